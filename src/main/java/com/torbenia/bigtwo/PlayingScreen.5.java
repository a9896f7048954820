package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c.a.i;
import com.c.a.k;
import com.utils.Card;
import com.utils.Log2;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

	public class AscendingComparator implements Comparator {
		@Override
		public int compare(Object card1, Object card2) {
			return compareAscending((Card)card1, (Card)card2);
		}

		/**
		 * Orders cards ascending by getAceLowValue.
		 */
		public int compareAscending(Card leftCard, Card rightCard) {
			int leftValue = leftCard.getAceLowValue();
			int rightValue = rightCard.getAceLowValue();
			return new Integer(leftValue).compareTo(new Integer(rightValue));
		}
	}

	public class CardRankComparator implements Comparator {
		@Override
		public int compare(Object card1, Object card2) {
			return compareRank((Card)card1, (Card)card2);
		}

		/**
		 * Orders by rank descending: right is compared to left, so ranks 3 and 9 sort as 9, 3.
		 */
		public int compareRank(Card leftCard, Card rightCard) {
			int leftRank = leftCard.getRank();
			int rightRank = rightCard.getRank();
			return new Integer(rightRank).compareTo(new Integer(leftRank));
		}
	}

	public static Handler uiHandler;
	TextView infoText;
	Button playButton;
	Button sortButton;
	int roundNo;
	AnimationDrawable cardAnimation;
	TextView leftPassLabel;
	TextView playerNameLabel2;
	TextView playerNameLabel3;
	TextView bottomPassText;
	ImageView backImage;
	ImageView backBigTwoImage;
	ImageView avatarImage;
	ImageView backBigTwoRightImage;
	LinearLayout bottomThrowLayout;
	LinearLayout animLayout;
	LinearLayout rightLayout;
	LinearLayout bottomLayout;
	LinearLayout bottomRowLayout;
	LinearLayout bottomThrowsNewLayout;
	private Button exitButton;
	private ImageView cardImage22;
	private ImageView bottomGlow;
	private ImageView cardImage24;
	private ImageView cardImage25;
	private i adManager;
	LinearLayout actionLayout;
	LinearLayout handLayout;
	LinearLayout actionLayout2;
	Button sortButton2;
	Button button2;
	Button fourOfAKindButton;
	Button flushButton;
	Button straightButton;
	Button fullHouseButton;
	Button passButton3;
	public final int baseBet;
	public final int maxCards;
	public final int deckSize;
	public int currentPlayer;
	boolean isDealing;
	boolean autoPlay;
	int scoreA;
	int scoreB;
	boolean isFullHouse;
	ArrayList<Card> bottomCards;
	ArrayList<Card> bottomShownCards;
	ArrayList<Card> handList3;
	ArrayList<Card> handList4;
	boolean[] cardSelected;
	int lastPlayerIndex;
	int lastPileSize;
	ArrayList<Card> bottomThrownCards;
	ArrayList<Card> tempCards2;
	ArrayList<Card> leftPrevThrown;
	ArrayList<ArrayList<Card>> tempGroups2;
	int bombCount;
	int countC;
	int countD;
	int countE;
	int countF;
	int countG;
	int sFlushStart;
	int fFlushStart;
	int kFlushStart;
	int comboCount;
	private ArrayList<Card> leftCards;
	private ArrayList<Card> topCards;
	private ArrayList<Card> rightCards;
	private ArrayList<Card> lastPlayedCards;
	private ArrayList<Card> pickedCards;
	private boolean canPlay;
	private String currentColor;
	private boolean inputLocked;
	private long lastClickMillis;
	private ArrayList<Card> pendingCards2;
	private int pendingCount;
	private int scoreDeltaB;

	/**
	 * Expects "suit-rank", such as a suit text, a dash and a decimal rank. A missing dash or a
	 * non-numeric rank is caught and null is returned, so callers must handle null. Parts after
	 * the second are ignored.
	 */
	private Card parseCard(String input) {
		Card card = new Card();
		Log2.debug(">>>> String Crads " + input);
		try {
			String[] parts = input.split("-");
			Log2.debug(">>>> String 111 " + parts[0] + "...... " + parts[1]);
			card.setSuit(parts[0]);
			Log2.debug(">>>> String Crads22221 " + card.toString());
			card.setRank(Integer.parseInt(parts[1]));
			Log2.debug(">>>> String Crads11111 " + card.toString());
			return card;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	private ImageView[] cardViews;

	// Cards in the list that share the given card's rank, the card itself excluded.
	private ArrayList<Card> findSameRank(ArrayList<Card> list, Card card) {
		ArrayList<Card> sameRank = new ArrayList<>();
		for (Card other : list) {
			Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> same " + other + ">>> iCard " + card);
			// Identity (!=) excludes only the given instance; another object with the same rank is
			// kept even if it equals the card.
			if (card.getRank() == other.getRank() && card != other) {
				sameRank.add(other);
			}
		}
		return sameRank;
	}

	/**
	 * Runs one seat's turn for ii in 2, 3, 4 or 1; any other value does nothing. Each non-bottom
	 * seat posts its follow-up 1000 ms later on uiHandler, so uiHandler must be set first. On a
	 * pass the post calls the next seat directly (2 to 3, 3 to 4, 4 to 1); on a throw the next
	 * seat is not called here.
	 */
	private void startSeatTurn(final int ii) {
		Log2.info(">>>>>>===turn of === seat Number ====== " + ii + "=======");

		if (ii == 2) {
			if (bottomPassText.getVisibility() == View.VISIBLE) {
				bottomPassText.setVisibility(View.GONE);
			}

			showGlow(cardImage22);
			Log2.info(">>> Right Turn >>>>");
			Log2.info(">>>> UttarCards bottom >>>> " + lastPlayedCards);
			rightLayout.removeAllViews();
			bottomShownCards.clear();
			rightLayout.setVisibility(View.GONE);
			Log2.info(">>>> RightThrown >>>> " + bottomThrownCards);
			if (lastPlayedCards.size() > 0
					&& bottomThrownCards.size() > 0) {
				Log2.info(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < bottomThrownCards.size(); i++) {
					for (int j = 0; j < lastPlayedCards.size(); j++) {
						if (bottomThrownCards.get(i)
								.equals(lastPlayedCards.get(j))) {
							lastPlayedCards.remove(j);
							// Setting j to -1 restarts the inner scan at 0 after a removal,
							// because remove(j) shifts later cards down and a plain j++ would skip
							// one. Every card in lastPlayedCards that equals a card in
							// bottomThrownCards is removed.
							j = -1;
						}
					}
				}
			}
			final ArrayList<Card> thrown = selectPlayableCards(rightCards);

			if (thrown.size() == 5) {
				int first = thrown.get(0).getRank();
				int second = thrown.get(1).getRank();
				int third = thrown.get(2).getRank();
				int fourth = thrown.get(3).getRank();
				int fifth = thrown.get(4).getRank();

				// Checked only for exactly five cards, in the order selectPlayableCards returned
				// them: ranks 14, 5, 4, 3, 2. Those five are re-sorted by getAceLowValue; any
				// other order or hand is left as returned.
				if (first == 14 && second == 5 && third == 4 && fourth == 3
						&& fifth == 2) {
					Collections.sort(thrown, new AscendingComparator());
				}
			}
			Log2.info(">>>> cardtothrow 2222 >>>> " + thrown);

			if (thrown.size() > 0) {
				// lastPlayedCards is cleared only when this seat throws; a pass leaves it as it
				// was for the next seat.
				lastPlayedCards.clear();
				Log2.info(">>>>>>>>> Current-Color= " + currentColor
						+ " and thrown-card  = " + thrown);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							spreadRightCards(thrown);
							if (autoPlay) {
								showRightCards();
							}
						}
					}, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				playerNameLabel2.setVisibility(View.VISIBLE);
				rightLayout.setVisibility(View.GONE);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (autoPlay) {
								showRightCards();
							}
							startSeatTurn(3);
						}
					}, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (ii == 3) {

			if (playerNameLabel2.getVisibility() == View.VISIBLE) {
				playerNameLabel2.setVisibility(View.GONE);
			}
			Log2.info(">>> Top Turn >>>>");
			Log2.info(">>>> UttarCards Right >>>> " + lastPlayedCards);

			showGlow(cardImage24);
			bottomLayout.removeAllViews();
			handList3.clear();
			bottomLayout.setVisibility(View.GONE);
			if (lastPlayedCards.size() > 0 && tempCards2.size() > 0) {
				Log2.info(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < tempCards2.size(); i++) {
					for (int j = 0; j < lastPlayedCards.size(); j++) {
						if (tempCards2.get(i).equals(lastPlayedCards.get(j))) {
							lastPlayedCards.remove(j);
							// Restart at index 0 after each removal so shifted cards are still
							// checked; all equal matches from tempCards2 are removed.
							j = -1;
						}
					}
				}
			}

			final ArrayList<Card> thrown = selectPlayableCards(topCards);
			if (thrown.size() == 5) {
				int a = thrown.get(0).getRank();
				int b = thrown.get(1).getRank();
				int c = thrown.get(2).getRank();
				int d = thrown.get(3).getRank();
				int e = thrown.get(4).getRank();

				if (a == 14 && b == 5 && c == 4 && d == 3 && e == 2) {
					Collections.sort(thrown, new AscendingComparator());

				}
			}

			if (thrown.size() > 0) {
				lastPlayedCards.clear();
				Log2.info(">>>>>>>>> Current-Color= " + currentColor
						+ " and thrown-card  = " + thrown);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								throwTopCards(thrown);
								if (autoPlay) {
									showTopCards();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				playerNameLabel3.setVisibility(View.VISIBLE);
				bottomLayout.setVisibility(View.GONE);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {

								if (autoPlay) {
									showTopCards();
								}
								startSeatTurn(4);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		else if (ii == 4) {
			if (playerNameLabel3.getVisibility() == View.VISIBLE) {
				playerNameLabel3.setVisibility(View.GONE);
			}
			Log2.info(">>> Left Turn >>>>");
			Log2.info(">>>> UttarCards Top >>>> " + lastPlayedCards);

			showGlow(cardImage25);
			animLayout.setVisibility(View.GONE);
			animLayout.removeAllViews();
			handList4.clear();
			if (lastPlayedCards.size() > 0 && leftPrevThrown.size() > 0) {
				Log2.info(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < leftPrevThrown.size(); i++) {
					for (int j = 0; j < lastPlayedCards.size(); j++) {
						if (leftPrevThrown.get(i)
								.equals(lastPlayedCards.get(j))) {
							lastPlayedCards.remove(j);
							// Restart at index 0 after each removal so shifted cards are still
							// checked; all equal matches from leftPrevThrown are removed.
							j = -1;
						}
					}
				}
			}
			final ArrayList<Card> thrown = selectPlayableCards(leftCards);
			if (thrown.size() == 5) {
				int a = thrown.get(0).getRank();
				int b = thrown.get(1).getRank();
				int c = thrown.get(2).getRank();
				int d = thrown.get(3).getRank();
				int e = thrown.get(4).getRank();

				if (a == 14 && b == 5 && c == 4 && d == 3 && e == 2) {
					Collections.sort(thrown, new AscendingComparator());
				}
			}
			if (thrown.size() > 0) {
				lastPlayedCards.clear();
				Log2.info(">>>>>>>>> Current-Color= " + currentColor
						+ " and thrown-card  = " + thrown);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {

							throwLeftCards(thrown);
							if (autoPlay) {
								showLeftCards();
							}

						}
					}, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {

				leftPassLabel.setVisibility(View.VISIBLE);
				animLayout.setVisibility(View.GONE);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								if (autoPlay) {
									showLeftCards();
								}
								startSeatTurn(1);
								// actionLayout is shown only after seat 1's turn has been set up,
								// on the pass path from seat 4.
								actionLayout.setVisibility(View.VISIBLE);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		else if (ii == 1) {
			// Seat 1 is the bottom seat: it hides the previous pass label, resets per-turn state
			// and waits for card taps instead of posting a next turn.
			if (leftPassLabel.getVisibility() == View.VISIBLE) {
				leftPassLabel.setVisibility(View.GONE);
			}
			Log2.info(">>> Bottom Turn >>>>");
			Log2.info(">>>> UttarCards Left >>>> " + lastPlayedCards);
			Log2.info(">>>> UttarCards Left Size >>>> " + lastPlayedCards.size());
			vibrate();

			// Profile.handler is null-checked because that screen may not exist; the message is
			// sent only when it does.
			if (Profile.handler != null) {

				Profile.handler.sendEmptyMessage(2009);
			}
			showGlow(bottomGlow);
			bottomThrowLayout.removeAllViews();
			bottomCards.clear();
			bottomThrowLayout.setVisibility(View.GONE);
			backImage.setVisibility(View.GONE);
			backBigTwoImage.setVisibility(View.GONE);

			actionLayout2.setVisibility(View.GONE);
			sortButton2.setVisibility(View.GONE);
			button2.setVisibility(View.GONE);
			fourOfAKindButton.setVisibility(View.GONE);
			flushButton.setVisibility(View.GONE);
			fullHouseButton.setVisibility(View.GONE);
			passButton3.setVisibility(View.GONE);
			straightButton.setVisibility(View.GONE);
			// The play button starts each bottom turn disabled, while sort is enabled.
			playButton.setEnabled(false);
			playButton.setClickable(false);
			playButton.setBackgroundResource(R.drawable.playdisable);
			sortButton.setEnabled(true);
			sortButton.setClickable(true);
			sortButton.setBackgroundResource(R.drawable.btn);

			// All per-turn counters and flush starts return to 0 here, so nothing from an earlier
			// bottom turn carries over.
			currentPlayer = 1;
			canPlay = true;
			inputLocked = false;
			lastPlayerIndex = 0;
			countF = 0;
			pendingCount = 0;
			scoreDeltaB = 0;
			countG = 0;
			bombCount = 0;
			lastPileSize = 0;
			pickedCards.clear();
			tempGroups2.clear();
			countC = 0;
			countD = 0;
			countE = 0;
			kFlushStart = 0;
			sFlushStart = 0;
			fFlushStart = 0;
			comboCount = 0;
			Log2.info(">>>> ThrownCards >>> " + pendingCards2);
			if (lastPlayedCards.size() > 0 ) {
				Log2.info(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < pendingCards2.size(); i++) {
					for (int j = 0; j < lastPlayedCards.size(); j++) {
						if (pendingCards2.get(i).equals(lastPlayedCards.get(j))) {
							lastPlayedCards.remove(j);
							// Restart at index 0 after each removal; unlike the other seats this
							// runs whenever lastPlayedCards is non-empty, even if pendingCards2 is
							// empty.
							j = -1;
						}
					}
				}
			}
			// Every selection flag is cleared before applyTintRules runs, so tinting starts from
			// no selected cards.
			for (int i = 0; i < cardSelected.length; i++) {
				cardSelected[i] = false;
			}
			applyTintRules();

		}
	}

	private void onCardClicked(final View view) {
		try {
			Log2.info("_CARD_CLICK : clicked");
			// Taps within 100 ms of the last accepted tap are dropped. elapsedRealtime is
			// monotonic, so wall-clock changes do not affect this; the timestamp moves only on
			// accepted taps.
			if (SystemClock.elapsedRealtime() - lastClickMillis < 100L) {
				return;
			}
			lastClickMillis = SystemClock.elapsedRealtime();

			for (int ii = 0; ii < cardViews.length; ii++) {
				// A card toggles only if it is the tapped view, input is not locked, canPlay is
				// set and the view is enabled.
				if (view == cardViews[ii] && !inputLocked && canPlay
						&& cardViews[ii].isEnabled()) {

					toggleCard(ii);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Counts one more game, raises the stored best score if score beats it, raises the stored chip
	 * high if current chips exceed it, then resets scoreA to 0.
	 */
	@SuppressLint("SetTextI18n")
	private void updateRecord(long score) {
		PreferenceManager.setGamesPlayed(PreferenceManager.getGamesPlayed() + 1L);

		if (score > (int) PreferenceManager.getBestScore()) {
			PreferenceManager.setBestScore(score);
		}

		long chips = (int) PreferenceManager.getChips();
		if (chips > (int) PreferenceManager.getHighestChips()) {
			PreferenceManager.setHighestChips(chips);
		}
		scoreA = 0;
		exitButton.setText(""
				+ PreferenceManager.formatAmount(PreferenceManager.getChips()));

	}

	/**
	 * Hides all four glow images and cancels their animations before starting the new one, so only
	 * one seat glows at a time. The stored AnimationDrawable is stopped first so two never run
	 * together. user_glow_animation must be an AnimationDrawable, or the cast fails.
	 */
	private void showGlow(ImageView imageClicked) {
		cardImage22.setVisibility(View.INVISIBLE);
		bottomGlow.setVisibility(View.INVISIBLE);
		cardImage25.setVisibility(View.INVISIBLE);
		cardImage24.setVisibility(View.INVISIBLE);

		if (cardImage22.getAnimation() != null) {
			cardImage22.getAnimation().cancel();
			cardImage22.getAnimation().reset();
			cardImage22.clearAnimation();
		}

		if (cardAnimation != null) {
			cardAnimation.stop();
		}

		if (cardImage25.getAnimation() != null) {
			cardImage25.getAnimation().cancel();
			cardImage25.getAnimation().reset();
			cardImage25.clearAnimation();
		}

		if (cardImage24.getAnimation() != null) {
			cardImage24.getAnimation().cancel();
			cardImage24.getAnimation().reset();
			cardImage24.clearAnimation();
		}

		if (bottomGlow.getAnimation() != null) {
			bottomGlow.getAnimation().cancel();
			bottomGlow.getAnimation().reset();
			bottomGlow.clearAnimation();
		}
		imageClicked.setBackgroundResource(R.drawable.user_glow_animation);
		imageClicked.setVisibility(View.VISIBLE);
		cardAnimation = (AnimationDrawable) imageClicked.getBackground();

		cardAnimation.start();

	}
	
	private i bigBeatAnimator;
	
	/**
	 * Chains two scale steps on rlMainLoc, the second to 1.5 on both axes. When bigBeatAnimator
	 * reports c, the back images and overlay are hidden 200 ms later and spreadMyCards runs.
	 */
	private void playHeartBeat(LinearLayout rlMainLoc) {
		bottomThrowsNewLayout.setVisibility(View.VISIBLE);
		Log2.debug(">>> HeartBeat Perform >>> ");
		adManager = i.a(rlMainLoc, new k[] {
				k.a("scaleX", new float[] { 1.0f }),
				k.a("scaleY", new float[] { 1.0f }) });
		adManager.b(100L);
		adManager.e(300L);
		adManager.a(1);
		adManager.b(2);
		
		bigBeatAnimator = i.a(rlMainLoc, new k[] {
				k.a("scaleX", new float[] { 1.5f }),
				k.a("scaleY", new float[] { 1.5f }) });
		bigBeatAnimator.b(500L);
		bigBeatAnimator.e(10L);
		bigBeatAnimator.a(1);
		bigBeatAnimator.b(2);
		
		com.c.a.c chain = new com.c.a.c();
		chain.a(adManager).b(bigBeatAnimator);
		chain.a();
		
		bigBeatAnimator.a(new com.c.a.a_2.a_3() {
			@Override
			public void a(com.c.a.a_2 animation) {
			}

			@Override
			public void b(com.c.a.a_2 animation) {
			}

			@Override
			public void c(com.c.a.a_2 animation) {
				if(bottomCards.size() == 1) {
					
				} else {
					
				}
				// new Handler() binds to the looper of the thread running this callback.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						backImage.setVisibility(View.GONE);
						backBigTwoImage.setVisibility(View.GONE);
						bottomThrowsNewLayout.setVisibility(View.GONE);
						spreadMyCards();
					}
				}, 200);
				
			}

			@Override
			public void d(com.c.a.a_2 animation) {
			}
		});
	}
	
	/**
	 * Same chain as playHeartBeat, but after bigBeatAnimator reports c it hides the right-side
	 * images 200 ms later and calls renderRightDeck. thrown is not read here.
	 */
	private void playHeartBeatWithCards(LinearLayout rlMainLoc, final ArrayList<Card> thrown) {
		bottomRowLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		Log2.debug(">>> HeartBeat Perform >>> ");
		adManager = i.a(rlMainLoc, new k[] {
				k.a("scaleX", new float[] { 1.0f }),
				k.a("scaleY", new float[] { 1.0f }) });
		adManager.b(100L);
		adManager.e(300L);
		adManager.a(1);
		adManager.b(2);
		
		bigBeatAnimator = i.a(rlMainLoc, new k[] {
				k.a("scaleX", new float[] { 1.5f }),
				k.a("scaleY", new float[] { 1.5f }) });
		bigBeatAnimator.b(500L);
		bigBeatAnimator.e(10L);
		bigBeatAnimator.a(1);
		bigBeatAnimator.b(2);
		
		com.c.a.c chain = new com.c.a.c();
		chain.a(adManager).b(bigBeatAnimator);
		chain.a();
		
		bigBeatAnimator.a(new com.c.a.a_2.a_3() {
			@Override
			public void a(com.c.a.a_2 animation) {
			}

			@Override
			public void b(com.c.a.a_2 animation) {
			}

			@Override
			public void c(com.c.a.a_2 animation) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						avatarImage.setVisibility(View.GONE);
						backBigTwoRightImage.setVisibility(View.GONE);
						bottomRowLayout.setVisibility(View.GONE);
						renderRightDeck();
					}
				}, 200);
			}

			@Override
			public void d(com.c.a.a_2 animation) {
			}
		});
	}
	
}
