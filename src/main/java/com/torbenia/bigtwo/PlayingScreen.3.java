package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.PreferenceManager;
import com.utils.SoundManager;
import com.utils.SquareProgressView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

	public static Handler uiHandler;
	TextView titleText;
	Button playButton;
	Button passButton;
	Button hintButton;
	Button menuButton;
	int bottomScore;
	int leftScore;
	int rightScore;
	private ImageView avatarViewTwo;
	private ImageView avatarViewOne;
	private ImageView avatarViewThree;
	private SquareProgressView progressRing1;
	private SquareProgressView progressRing2;
	private SquareProgressView progressRing3;
	private SquareProgressView progressRing4;
	private ImageView bidCard1;
	private ImageView bidCard2;
	private ImageView bidCard3;
	private ImageView bidCard4;
	private ImageView bottomGlow;
	private ImageView cardImage24;
	private ImageView cardImage25;
	private ImageView bottomAvatarCard;
	LinearLayout topLayout;
	TextView infoText;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	int leftCardCount;
	int bottomCardCount;
	int rightCardCount;
	int topCardCount;
	ArrayList<HashMap<String, BigDecimal>> scoreHistory;
	Random random;
	long[] stageDelays;
	private int dialogDelay;

	private int[] cardLeftMargins;

	private GameConfig gameState;
	private FrameLayout boardFrame;
	private SoundManager dealSound;

	private int dealerIndex;

	private int baseOffset;
	private int marginLeft;
	private int leftCardY;
	private int marginRight;
	private int bottomY;
	private int cardGapY;
	private int bottomCardTop;
	private int bottomCardLeft;

	private Button bottomPlayerLabel;

	int animDuration;
	public final int baseBet;
	private float cardHeight;
	private float cardWidth;

	private long delayMillis;

	private ArrayList<Card> fullDeck;
	private ArrayList<Card> pendingCards;
	private ArrayList<Card> handCards;
	private ArrayList<Card> topCards;

	private ArrayList<Card> leftCards;
	private ArrayList<Card> rightCards;
	boolean dealInProgress;

	private Timer autoPlayTimer;

	private ImageView[] cardViews;
	private ImageView[] handView1;
	private ImageView[] bottomThrowCards;
	private ImageView[] bottomThrowCardViews;

	final String[] cardNames;
	final int[] cardImageIds;
	private int dealStage;

	AnimationDrawable cardAnimation;
	Button exitButton;

	/**
	 * Orders cards by rank, highest first.
	 */
	public class CardRankComparator implements Comparator {

		public int compareRank(Card cr1, Card cr2) {
			int rank1 = cr1.getRank();
			int rank2 = cr2.getRank();
			return new Integer(rank2).compareTo(new Integer(rank1));
		}

		@Override
		public int compare(Object o1, Object o2) {
			return compareRank((Card) o1, (Card) o2);
		}
	}

	private void redrawCards() {

		Log2.debug(" NNNNNNNNNN REDRAW_CARDS ");

		try {

			boardFrame.setVisibility(View.VISIBLE);

			Double cd = ((double) gameState.designHeight) / 7;
			int k = (int) cd.intValue();
			int cardGap = (int) (cardWidth / 4);

			int type = 0;
			int size = handCards.size();
			// Each card short of 13 moves the first card right by a quarter card width. Cards
			// after it step by cardWidth / 1.8, so they overlap. For example, cardWidth 100 with
			// 10 cards gives type 3, a first margin of k + 75, then k + 130, k + 186 and so on.
			int diff = 13 - size;
			type = diff + 0;
			if (type < 0)
				type = 0;

			int cc = handCards.size();

			// Views past the hand size are hidden so cards left from a larger hand do not stay on
			// screen.
			for (int i = cc; i < cardViews.length; i++) {
				cardViews[i].setVisibility(View.GONE);
			}

			if (handCards.size() > 0) {
				cardLeftMargins = new int[handCards.size()];

				cardLeftMargins[0] = (k + (cardGap * type));

				for (int i = 1; i < cardLeftMargins.length; i++) {
					int z = (int) (cardLeftMargins[0] + i * (cardWidth / 1.8));
					cardLeftMargins[i] = z;
				}
			}

			for (int i = 0; i < cardViews.length; i++) {
				if (cardViews[i].getAnimation() != null) {
					cardViews[i].clearAnimation();
				}
				cardViews[i].bringToFront();
			}

			boardFrame.invalidate();

			for (int i = 0; i < handCards.size(); i++) {

				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
				lp.leftMargin = cardLeftMargins[i];
				lp.gravity = Gravity.BOTTOM;
				cardViews[i].setLayoutParams(lp);
				cardViews[i].setVisibility(View.VISIBLE);
				cardViews[i].bringToFront();
				// Linear scan by label; a label not in cardNames leaves the view's previous image.
				for (int y = 0; y < cardNames.length; y++) {
					if (handCards.get(i).getLabel().equals(cardNames[y])) {
						cardViews[i].setImageResource(cardImageIds[y]);
					}
				}
			}
			// Sorting comes after the images are set, so a new order shows only on the next
			// redraw.
			this.handCards = sortCards(this.handCards);
			boardFrame.invalidate();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}


	@SuppressLint("SetTextI18n")
	private void startRound() {
		clearBidCards();
		bottomPlayerLabel.setText("" + PreferenceManager.formatAmount(PreferenceManager.getCoins()));
		leftCardCount = 13;
		topCardCount = 13;
		rightCardCount = 13;
		bottomCardCount = 13;
		// Integer division truncates to whole seconds, for example 2500 becomes 2.
		this.dialogDelay = (this.dialogDelay / 1000);
		this.dialogDelay = Math.round(this.dialogDelay);
		resetTable(isShuffling);
		// The avatar intro plays only on the first round; later rounds go straight to the
		// countdown with false.
		if (this.dealStage == 0) {
			this.dealStage += 1;
			playIntroAnimations();
		} else
			startCountdown(false);
	}

	private void playIntroAnimations() {
		// Scale from nothing to full size about the view's centre; fillAfter keeps the full size
		// once done.
		Animation topAnim = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
		topAnim.setFillAfter(true);
		topAnim.setDuration(800);

		Animation leftAnim = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
		leftAnim.setFillAfter(true);
		leftAnim.setDuration(800);

		Animation rightAnim = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
		rightAnim.setFillAfter(true);
		rightAnim.setDuration(800);

		// The shared Handler is made on first use and posts to the looper of the thread that first
		// made it.
		if (uiHandler == null) {
			uiHandler = new Handler();
		}
		// The three avatars pop in one step apart and the countdown starts a step later; for
		// example, delayMillis 300 gives 300, 600, 900 and 1200 ms.
		uiHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				avatarViewThree.startAnimation(topAnim);
			}
		}, delayMillis);

		uiHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				avatarViewTwo.startAnimation(leftAnim);
			}
		}, delayMillis * 2);

		uiHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				avatarViewOne.startAnimation(rightAnim);
			}
		}, delayMillis * 3);

		uiHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				startCountdown(true);
			}
		}, delayMillis * 4);
	}

	private ImageView bottomCardB;
	private ImageView cardImage22;

	private void clearWinnerScreen() {
		// The timer is cancelled first so no scheduled auto-play fires while the screen is torn
		// down.
		if (autoPlayTimer != null) {
			autoPlayTimer.cancel();
			autoPlayTimer = null;
		}

		if (bottomAvatarCard.getAnimation() != null) {
			// Any failure while stopping the star animation is ignored so the rest of the views
			// still get hidden.
			try {
				Log2.debug("_WINNER_SCREEN : clearing star animation");
				bottomAvatarCard.getAnimation().cancel();
				bottomAvatarCard.getAnimation().reset();
				bottomAvatarCard.clearAnimation();
				Log2.debug("_STAR_ANIM clearAnimation() 1369");
			} catch (Exception e) {
			}
		}

		this.bottomAvatarCard.setVisibility(View.INVISIBLE);

		if (this.cardImage22.getAnimation() != null) {
			this.cardImage22.clearAnimation();
		}

		if (this.cardImage25.getAnimation() != null) {
			this.cardImage25.clearAnimation();
		}
		if (this.cardImage24.getAnimation() != null) {
			this.cardImage24.clearAnimation();
		}
		if (this.bottomGlow.getAnimation() != null) {
			this.bottomGlow.clearAnimation();
		}

		this.bottomAvatarCard.setVisibility(View.INVISIBLE);
		this.progressRing2.setVisibility(View.GONE);
		this.progressRing1.setVisibility(View.GONE);
		this.progressRing3.setVisibility(View.GONE);
		this.progressRing4.setVisibility(View.GONE);

		this.cardImage25.setVisibility(View.INVISIBLE);
		this.cardImage22.setVisibility(View.INVISIBLE);
		this.cardImage24.setVisibility(View.INVISIBLE);
		this.bottomGlow.setVisibility(View.INVISIBLE);
	}


	private void clearBidCards() {

		if (this.bidCard4.getAnimation() != null) {
			this.bidCard4.clearAnimation();
		}

		if (this.bidCard2.getAnimation() != null) {
			this.bidCard2.clearAnimation();
		}

		if (this.bidCard1.getAnimation() != null) {
			this.bidCard1.clearAnimation();
		}
		if (this.bidCard3.getAnimation() != null) {
			this.bidCard3.clearAnimation();
		}

		this.bidCard4.setVisibility(View.GONE);
		this.bidCard2.setVisibility(View.GONE);
		this.bidCard1.setVisibility(View.GONE);
		this.bidCard3.setVisibility(View.GONE);
	}


	private void sortOpponentHands() {
		// sortCards returns the list to keep, so each hand is reassigned.
		this.leftCards = sortCards(this.leftCards);
		this.topCards = sortCards(this.topCards);
		this.rightCards = sortCards(this.rightCards);
	}

	private void dealCards() {
		for (int i = 0; i < cardNames.length; i++) {
			this.fullDeck.add(parseCard(cardNames[i]));
		}

		Log2.debug(">>>>>>   full deck array = " + this.fullDeck);
		Collections.shuffle(this.fullDeck);
		Log2.debug(">>>>>>   full deck array,,,,,,,shuffled= " + this.fullDeck);
		distributeCards();
		sortOpponentHands();
		this.handCards = sortCards(this.handCards);

		Log2.debug(">>>> MyCardsArray >>>> " + this.handCards);
	}

	private void distributeCards() {
		// Plain deal only when dealMode is not 3 and more than five games are played; otherwise
		// the player's hand is arranged. Either way pendingCards is the player's queue, moved into
		// handCards one card at a time by dealNextCard.
		if (PreferenceManager.getDealMode() != 3 && PreferenceManager.getGamesPlayed() > 5) {
			// Fill the player's hand first, then left, right and top, 13 cards each
			for (int i = 0; i < this.fullDeck.size(); i++) {
				ArrayList<Card> target;
				if (this.pendingCards.size() < 13) {
					target = this.pendingCards;
				} else if (this.leftCards.size() < 13) {
					Log2.info("Card user Left::: " + String.valueOf(this.fullDeck.get(i)));
					target = this.leftCards;
				} else if (this.rightCards.size() < 13) {
					Log2.info("Card user Right::: " + String.valueOf(this.fullDeck.get(i)));
					target = this.rightCards;
				} else {
					// Once all four hands hold 13, any further deck cards are skipped.
					if (this.topCards.size() >= 13) {
						continue;
					}
					Log2.info("Card user Top::: " + String.valueOf(this.fullDeck.get(i)));
					target = this.topCards;
				}
				target.add(this.fullDeck.get(i));
			}
		} else {
			// The player gets a five-card same-suit run plus a few picked cards
			String temp[] = new String[5];

			int rankArray[] = randomStraightRanks();

			int suitno1 = new Random().nextInt(4);

			if (suitno1 == 0) {
				temp[4] = "S-";
				temp[3] = "S-";
				temp[2] = "S-";
				temp[1] = "S-";
				temp[0] = "S-";

			} else if (suitno1 == 1) {
				temp[4] = "F-";
				temp[3] = "F-";
				temp[2] = "F-";
				temp[1] = "F-";
				temp[0] = "F-";

			} else if (suitno1 == 2) {
				temp[4] = "K-";
				temp[3] = "K-";
				temp[2] = "K-";
				temp[1] = "K-";
				temp[0] = "K-";
			} else if (suitno1 == 3) {
				temp[4] = "L-";
				temp[3] = "L-";
				temp[2] = "L-";
				temp[1] = "L-";
				temp[0] = "L-";
			}

			temp[0] = (temp[0] + rankArray[0]);
			temp[1] = (temp[1] + rankArray[1]);
			temp[2] = (temp[2] + rankArray[2]);
			temp[3] = (temp[3] + rankArray[3]);
			temp[4] = (temp[4] + rankArray[4]);

			for (int i = 0; i < 5; i++) {
				this.pendingCards.add(parseCard(temp[i]));
				this.fullDeck.remove(parseCard(temp[i]));
			}

			// Besides the run, the player gets two cards from getSeqColorLabels(14), two from
			// getSeqColorLabels(2) and cards from the front of the deck, each taken out of
			// fullDeck.
			String fifth[] = getSeqColorLabels(14);

			for (int ii = 0; ii < 2; ii++) {
				this.pendingCards.add(parseCard(fifth[ii]));
				this.fullDeck.remove(parseCard(fifth[ii]));
			}

			String sixth[] = getSeqColorLabels(2);

			for (int iii = 0; iii < 2; iii++) {
				this.pendingCards.add(parseCard(sixth[iii]));
				this.fullDeck.remove(parseCard(sixth[iii]));
			}

			for (int iv = 0; iv < 4; iv++) {
				this.pendingCards.add(this.fullDeck.get(iv));
				this.fullDeck.remove(this.fullDeck.get(iv));
			}

			Log2.info(">>> VVV Card user ::: " + this.pendingCards);
			// Shuffled again so the opponents' cards do not keep the order left by the removals.
			Collections.shuffle(this.fullDeck);

			// Left, right and top take indexes 0..12, 13..25 and 26..38 of what is left after the
			// player's picks, so at least 39 cards must remain.
			for (int i = 0; i < 13; i++) {
				this.leftCards.add(this.fullDeck.get(i));
				this.rightCards.add(this.fullDeck.get(i + 13));
				this.topCards.add(this.fullDeck.get(i + 26));

			}
			Log2.info("Card user Left::: " + this.leftCards);
			Log2.info("Card user Right::: " + this.rightCards);
			Log2.info("Card user Top::: " + this.topCards);
		}
	}

	private int[] pickTwoSuits() {
		Random rr = new Random();
		int suit1 = rr.nextInt(4);
		int suit2 = rr.nextInt(4);
		int[] temp = new int[2];

		// Always returns two different suits in 0..3. On a clash, suit2 steps down from 3,
		// otherwise suit1 steps up; for example, 1 and 1 become 2 and 1.
		if (suit1 == suit2) {
			if (suit2 == 3) {
				suit2 -= 1;
			} else
				suit1 += 1;
		}
		temp[0] = suit1;
		temp[1] = suit2;
		return temp;
	}

	private int[] randomStraightRanks() {
		Random rr = new Random();

		// The start rank is 3..12. From 10 and up the run goes down, otherwise up, so all five
		// ranks stay in 3..13. For example, 11 gives {10, 11, 9, 8, 7} and 5 gives {6, 5, 7, 8,
		// 9}; the start sits at index 1, not in order.
		int cardRank1 = rr.nextInt(10) + 3;
		rr.nextInt(10);
		rr.nextInt(10);
		rr.nextInt(10);
		rr.nextInt(10);
		int[] temp = new int[5];

		int n1 = 0;
		int n2 = 0;
		int n3 = 0;
		int n4 = 0;

		// High starting ranks run downwards so the run stays within the suit
		if (cardRank1 == 13 || cardRank1 == 12 || cardRank1 == 11 || cardRank1 == 10) {

			n1 = cardRank1 - 1;
			n2 = cardRank1 - 2;
			n3 = cardRank1 - 3;
			n4 = cardRank1 - 4;

		} else {

			n1 = cardRank1 + 1;
			n2 = cardRank1 + 2;
			n3 = cardRank1 + 3;
			n4 = cardRank1 + 4;
		}

		temp[0] = n1;
		temp[1] = cardRank1;
		temp[2] = n2;
		temp[3] = n3;
		temp[4] = n4;

		for (int ii = 0; ii < temp.length; ii++) {
			Log2.info(">>>MM VVV " + ii + " >>> " + temp[ii]);
		}

		return temp;
	}


	private void dealNextCard() {
		// With nothing queued the hand is only redrawn.
		if (this.pendingCards.size() > 0) {
			this.handCards.add(this.pendingCards.get(0));
			this.pendingCards.remove(0);
		}
		redrawCards();
	}

	private ImageView backCard1;
	private ImageView backCard2;
	private ImageView backCard3;
	private ImageView backCard4;
	private boolean isDealing;
	boolean animStopped;

	int pairCount;
	boolean isShuffling;
	long[] stageTimes;
	int scoreA;

	private void animateDealing() {
		this.isDealing = true;
		// Every hint flag is cleared so the hints show again in the new game.
		PreferenceManager.setPlayHintShown(false);
		PreferenceManager.setPassHintShown(false);
		PreferenceManager.setComboHintShown(false);
		PreferenceManager.setSortHintShown(false);
		PreferenceManager.setBidHintShown(false);
		for (int i = 0; i < cardViews.length; i++) {
			cardViews[i].setVisibility(View.GONE);
		}
		Log2.debug("_ANIMATION method called");
		hideTipPanels();
		// A fresh queue, so distributeCards fills the player's cards from empty.
		this.pendingCards = new ArrayList<Card>();

		dealCards();
		clearBidCards();
		AnimationSet topSet = new AnimationSet(true);
		Animation topAnim = new ScaleAnimation(1.0F, 0.1F, 1.0F, 0.1F, 1, 0.5F, 1, 0.5F);
		topAnim.setFillAfter(true);
		topAnim.setDuration(this.animDuration);
		topSet.addAnimation(topAnim);

		// Offsets are relative to the card's own top-left at the bottom seat, since
		// TranslateAnimation moves from where the view sits.
		float movePendant = this.baseOffset - this.bottomCardTop;
		TranslateAnimation moveAnimL = new TranslateAnimation(0.0F, 0.0F, 0.0F, movePendant);
		moveAnimL.setDuration(135);
		topSet.addAnimation(moveAnimL);

		// fillAfter is false so each card jumps back to the deck spot, ready for the next round of
		// the deal.
		topSet.setFillAfter(false);
		topSet.setDuration(135);

		float moveLinks = this.bottomY - this.bottomCardTop;
		TranslateAnimation moveAnimB = new TranslateAnimation(0.0F, 0.0F, 0.0F, moveLinks);
		moveAnimB.setDuration(90);
		moveAnimB.setFillAfter(false);

		AnimationSet leftSet = new AnimationSet(true);
		// Side seats turn the card a quarter turn, left and right in opposite directions, while it
		// slides to that seat.
		RotateAnimation rotateLeftAnim = new RotateAnimation(0.0F, -90.0F, 1, 0.5F, 1, 0.5F);
		rotateLeftAnim.setDuration(90);
		leftSet.addAnimation(rotateLeftAnim);

		AnimationSet rightSet = new AnimationSet(true);
		RotateAnimation rotateRightAnim = new RotateAnimation(0.0F, 90.0F, 1, 0.5F, 1, 0.5F);
		rotateRightAnim.setDuration(90);
		rightSet.addAnimation(rotateRightAnim);

		float leftX = this.cardGapY - this.bottomCardLeft;

		float leftY = this.leftCardY - this.bottomCardTop;

		TranslateAnimation leftMoveNewA = new TranslateAnimation(0.0F, leftX, 0.0F, leftY);
		leftMoveNewA.setDuration(90);

		leftSet.addAnimation(leftMoveNewA);

		leftSet.setFillAfter(false);
		leftSet.setDuration(90);

		float rightX = this.marginLeft - this.bottomCardLeft;
		float rightY = this.marginRight - this.bottomCardTop;

		TranslateAnimation rightMoveNewA = new TranslateAnimation(0.0F, rightX, 0.0F, rightY);
		rightMoveNewA.setDuration(90);

		rightSet.addAnimation(rightMoveNewA);
		rightSet.setFillAfter(false);
		rightSet.setDuration(90);

		// The count is raised only after dealCards, so the gamesPlayed > 5 test in distributeCards
		// sees the games before this one. The == 8 test fires on the eighth game only.
		PreferenceManager.setGamesPlayed((int) PreferenceManager.getGamesPlayed() + 1);
		if (PreferenceManager.getGamesPlayed() == 8) {
			Log2.info(">>> Google SignIn Pop Up");
			GameConfig.isEnabled = true;
		}
		Log2.debug("_PlayingFrame cardDistribute 5337");
		this.boardFrame.invalidate();

		if (this.backCard2.getAnimation() != null) {
			this.backCard2.clearAnimation();
		}

		if (this.backCard3.getAnimation() != null) {
			this.backCard3.clearAnimation();
		}
		if (this.backCard4.getAnimation() != null) {
			this.backCard4.clearAnimation();
		}
		if (this.backCard1.getAnimation() != null) {
			this.backCard1.clearAnimation();
		}

		this.backCard1.setAnimation(null);
		this.backCard1.setVisibility(View.VISIBLE);
		this.backCard3.setAnimation(null);
		this.backCard3.setVisibility(View.VISIBLE);
		this.backCard4.setAnimation(null);
		this.backCard4.setVisibility(View.VISIBLE);
		this.backCard2.setAnimation(null);
		this.backCard2.setVisibility(View.VISIBLE);

		Log2.debug("_BACK_CARD : 6180");
		this.backCard2.setVisibility(View.VISIBLE);
		this.backCard4.setVisibility(View.VISIBLE);
		this.backCard3.setVisibility(View.VISIBLE);
		this.backCard1.setVisibility(View.VISIBLE);

		// The stop flag and round count are reset before the first animation so a stop from an
		// earlier deal does not end this one.
		this.animStopped = false;
		this.pairCount = 0;
		Log2.debug("isAnimStop : cardDistribute : " + this.animStopped);

		this.dealSound.playDealtCard();
		this.backCard4.startAnimation(topSet);
		this.backCard1.startAnimation(leftSet);
		this.backCard2.startAnimation(moveAnimB);
		this.backCard3.startAnimation(rightSet);
		Log2.debug("_DEALING_CARDS ");
		// Each finished round of the deal hands out the next card until the hand is full
		moveAnimL.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				PlayingScreen.this.backCard4.bringToFront();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Log2.debug("_ANIMATION bottom end");

				if (PlayingScreen.this.backCard4.getAnimation() != null) {
					PlayingScreen.this.backCard4.clearAnimation();
				}

				if (PlayingScreen.this.backCard3.getAnimation() != null) {
					PlayingScreen.this.backCard3.clearAnimation();
				}

				if (PlayingScreen.this.backCard1.getAnimation() != null) {
					PlayingScreen.this.backCard1.clearAnimation();
				}
				if (PlayingScreen.this.backCard2.getAnimation() != null) {
					PlayingScreen.this.backCard2.clearAnimation();
				}

				PlayingScreen.this.pairCount += 1;
				if (!PlayingScreen.this.animStopped) {
					if (PlayingScreen.this.handCards.size() >= 13) {
						if (PlayingScreen.this.backCard4.getAnimation() != null) {
							PlayingScreen.this.backCard4.clearAnimation();
						}

						if (PlayingScreen.this.backCard3.getAnimation() != null) {
							PlayingScreen.this.backCard3.clearAnimation();
						}

						if (PlayingScreen.this.backCard1.getAnimation() != null) {
							PlayingScreen.this.backCard1.clearAnimation();
						}
						if (PlayingScreen.this.backCard2.getAnimation() != null) {
							PlayingScreen.this.backCard2.clearAnimation();
						}

						PlayingScreen.this.backCard4.setVisibility(View.GONE);
						PlayingScreen.this.backCard2.setVisibility(View.GONE);
						PlayingScreen.this.backCard3.setVisibility(View.GONE);
						PlayingScreen.this.backCard1.setVisibility(View.GONE);

						PlayingScreen.this.bottomCardB.setVisibility(View.GONE);
						Log2.debug(">>>>>    mycard array full and start bid-selectiion....at 1");
						PlayingScreen.this.startBidSelection();
					} else {
						PlayingScreen.this.dealSound.playDealtCard();
						PlayingScreen.this.dealNextCard();
						PlayingScreen.this.backCard4.startAnimation(topSet);
						PlayingScreen.this.backCard1.startAnimation(leftSet);
						PlayingScreen.this.backCard2.startAnimation(moveAnimB);
						PlayingScreen.this.backCard3.startAnimation(rightSet);
					}
				} else {
					PlayingScreen.this.pairCount = 0;

					if (PlayingScreen.this.backCard4.getAnimation() != null) {
						PlayingScreen.this.backCard4.clearAnimation();
					}

					if (PlayingScreen.this.backCard3.getAnimation() != null) {
						PlayingScreen.this.backCard3.clearAnimation();
					}

					if (PlayingScreen.this.backCard1.getAnimation() != null) {
						PlayingScreen.this.backCard1.clearAnimation();
					}
					if (PlayingScreen.this.backCard2.getAnimation() != null) {
						PlayingScreen.this.backCard2.clearAnimation();
					}
					PlayingScreen.this.backCard4.setVisibility(View.GONE);
					PlayingScreen.this.backCard2.setVisibility(View.GONE);
					PlayingScreen.this.backCard3.setVisibility(View.GONE);
					PlayingScreen.this.backCard1.setVisibility(View.GONE);

					PlayingScreen.this.bottomCardB.setVisibility(View.GONE);
				}
			}
		});

	}


	private void startBidSelection() {
		Log2.debug(">>>>> @startBidSelection dealer = " + this.dealerIndex);
		// The seat that opens the bidding follows from the dealer
		if (this.dealerIndex == 4) {
			animateSeatPlay(1);
		} else if ((this.dealerIndex == 1) || (this.dealerIndex == 5)) {
			animateSeatPlay(4);
		} else if (this.dealerIndex == 2) {
			animateSeatPlay(3);
		} else if (this.dealerIndex == 3) {
			animateSeatPlay(2);
		} else
			animateSeatPlay(0);
	}


	private void showLeftCards() {
		// All views are hidden first so only as many show as the hand holds.
		for (int i = 0; i < handView1.length; i++) {
			handView1[i].setVisibility(View.GONE);
		}

		for (int i = 0; i < leftCards.size(); i++) {
			// Every label must be in cardNames; otherwise indexOf gives -1 and the image lookup
			// throws. The hand may not exceed the view array length.
			int f = Arrays.asList(cardNames).indexOf(this.leftCards.get(i).getLabel());
			handView1[i].setBackgroundResource(cardImageIds[f]);
			handView1[i].setVisibility(View.VISIBLE);
		}
	}

	private void showRightCards() {
		for (int i = 0; i < bottomThrowCardViews.length; i++) {
			bottomThrowCardViews[i].setVisibility(View.GONE);
		}

		for (int i = 0; i < rightCards.size(); i++) {
			int f = Arrays.asList(cardNames).indexOf(this.rightCards.get(i).getLabel());
			bottomThrowCardViews[i].setBackgroundResource(cardImageIds[f]);
			bottomThrowCardViews[i].setVisibility(View.VISIBLE);
		}
	}

	private void showTopCards() {
		for (int i = 0; i < bottomThrowCards.length; i++) {
			bottomThrowCards[i].setVisibility(View.GONE);
		}

		for (int i = 0; i < topCards.size(); i++) {
			int f = Arrays.asList(cardNames).indexOf(this.topCards.get(i).getLabel());
			bottomThrowCards[i].setBackgroundResource(cardImageIds[f]);
			bottomThrowCards[i].setVisibility(View.VISIBLE);
		}
	}
}
