package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.utils.AppFont;
import com.utils.Card;
import com.utils.Constants;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.PreferenceManager;
import com.utils.SoundManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Timer;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {
	private View.OnClickListener clickListener;

	private View.OnTouchListener touchListener;

	@SuppressLint({"SetTextI18n"})
	private void showExitDialog() {
		// Held in a one-element final array so the Yes listener below can read the amount computed
		// later in this method.
		final long[] bootAmount;
		String messageText;
		if (Profile.uiHandler != null) {
			Profile.uiHandler.sendEmptyMessage(2009);
		}
		// The dialog is built once and reused, so text, sizes and listeners are set again on every
		// call.
		if (this.dialog == null) {
			this.dialog = new Dialog(this, R.style.Theme_Transparent);
			this.dialog.requestWindowFeature(1);
			this.dialog.setContentView(R.layout.alert);
			this.dialog.setCancelable(false);
			this.dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		}
		TextView titleView = (TextView) this.dialog.findViewById(R.id.txt_title);
		TextView messageView = (TextView) this.dialog.findViewById(R.id.txt_message);
		Button yesButton = (Button) this.dialog.findViewById(R.id.button1);
		Button noButton = (Button) this.dialog.findViewById(R.id.button2);
		titleView.setTextSize(0, this.gameState.scaleTextSize(40.0F));
		messageView.setTextSize(0, this.gameState.scaleTextSize(30.0F));
		yesButton.setTextSize(0, this.gameState.scaleTextSize(30.0F));
		noButton.setTextSize(0, this.gameState.scaleTextSize(30.0F));
		titleView.setTypeface(AppFont.font);
		messageView.setTypeface(AppFont.font);
		yesButton.setTypeface(AppFont.font);
		noButton.setTypeface(AppFont.font);
		// Reset on every show because the same dialog instance is reused.
		noButton.setVisibility(View.VISIBLE);
		bootAmount = new long[]{0L};
		// Outside a deal no penalty is computed and the amount stays 0.
		if (!this.dealInProgress) {
			titleView.setText("Confirmation");
			messageText = getResources().getString(R.string.exit_message_1);
		} else {
			groupHands();
			int index;
			// The loop runs once because the size is exactly 1. doublePoints is only ever set
			// here, never cleared.
			if (this.lastPlayedCards.size() == 1) {
				for (index = 0; index < this.lastPlayedCards.size(); index++) {
					if ((this.lastPlayedCards.get(index)).getLabel().equals("K-2")) {
						this.doublePoints = true;
					}
				}
			}
			// With an empty hand the amount stays 0, even during a deal.
			if (this.handCards.size() > 0) {
				// Penalty example: baseBet 5 and 8 cards, one of rank 2, no "F-3", one bottom row:
				// 5*10=50, *2 for 7+ cards =100, *2 for the 2 =200, no row factor, 200 < 1000, so
				// 200 * timeoutSeconds.
				bootAmount[0] = this.baseBet * 10;
				if (this.handCards.size() >= 7) {
					bootAmount[0] = bootAmount[0] * 2L;
				}
				// Doubles once per rank-2 card, so two of them give x4.
				for (index = 0; index < this.handCards.size(); index++) {
					if ((this.handCards.get(index)).getRank() == 2) {
						bootAmount[0] = bootAmount[0] * 2L;
						Log2.debug(">>> bbbbbbb 111 >>>> " + bootAmount[0]);
					}
				}
				Log2.debug(">>> bbbbbbb >>>> " + bootAmount[0]);
				// Triples for each card labelled "F-3".
				for (index = 0; index < this.handCards.size(); index++) {
					if ((this.handCards.get(index)).getLabel().equals("F-3")) {
						bootAmount[0] = bootAmount[0] * 3L;
					}
				}
				if (this.doublePoints) {
					bootAmount[0] = bootAmount[0] * 2L;
				}
				Log2.debug(">>>> arrryForBottom size >>> " + this.bottomRows.size());
				Log2.debug(">>>> arrryForBottom  >>> " + this.bottomRows);
				if (this.bottomRows.size() > 0) {
					// Runs size-1 times: one row adds nothing, three rows give x16.
					for (index = 0; index < this.bottomRows.size() - 1; index++) {
						bootAmount[0] = bootAmount[0] * 4L;
					}
				}
				Log2.debug(">>> btttttttt >>> " + bootAmount[0]);
				// The cap is applied before the timeoutSeconds factor, so the final amount is at
				// most 1000 * timeoutSeconds.
				if (bootAmount[0] >= 1000L) {
					bootAmount[0] = 1000L * this.gameState.timeoutSeconds;
				} else {
					bootAmount[0] = bootAmount[0] * this.gameState.timeoutSeconds;
				}
				Log2.debug(">>> btttttttt 11 >>> " + bootAmount[0]);
			}
			titleView.setText("Exit");
			messageText = "If you leave, you will lose " + bootAmount[0] + " your bet amount.\n Are you sure?";
		}
		messageView.setText(messageText);
		yesButton.setText("Yes");
		noButton.setText("No");
		int dialogWidth = GameConfig.scaleFromDesignHeight(900);
		int dialogHeight = GameConfig.scaleFromDesignWidth(520);
		ConstraintLayout.LayoutParams containerParams = (ConstraintLayout.LayoutParams) this.dialog.findViewById(R.id.const_back).getLayoutParams();
		containerParams.width = dialogWidth;
		containerParams.height = dialogHeight;
		ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
		titleParams.topMargin = GameConfig.scaleFromDesignWidth(10);
		ConstraintLayout.LayoutParams messageParams = (ConstraintLayout.LayoutParams) messageView.getLayoutParams();
		messageParams.leftMargin = messageParams.rightMargin = GameConfig.scaleFromDesignHeight(20);
		ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) this.dialog.findViewById(R.id.const_buttons).getLayoutParams();
		buttonsParams.topMargin = GameConfig.scaleFromDesignWidth(60);
		int buttonWidth = GameConfig.scaleFromDesignHeight(185);
		int buttonHeight = GameConfig.scaleFromDesignHeight(77);
		// noButton gets the left margin. yesButton gets only width and height.
		ConstraintLayout.LayoutParams yesParams = (ConstraintLayout.LayoutParams) noButton.getLayoutParams();
		yesParams.width = buttonWidth;
		yesParams.height = buttonHeight;
		yesParams.leftMargin = GameConfig.scaleFromDesignHeight(30);
		ConstraintLayout.LayoutParams noParams = (ConstraintLayout.LayoutParams) yesButton.getLayoutParams();
		noParams.width = buttonWidth;
		noParams.height = buttonHeight;
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PlayingScreen.this.dealSound.playButtonClick();
				// Stopped before finishing so the timer does not fire on a finished screen.
				if (PlayingScreen.this.autoPlayTimer != null) {
					PlayingScreen.this.autoPlayTimer.cancel();
					PlayingScreen.this.autoPlayTimer = null;
				}
				PreferenceManager.dismissDialog(PlayingScreen.this.dialog);
				PreferenceManager.setGameCount(PreferenceManager.getGameCount() + 1);
				// Chips are deducted only during a deal, but the game count goes up on every exit.
				if (PlayingScreen.this.dealInProgress) {
					PreferenceManager.setChips(PreferenceManager.getChips() - bootAmount[0]);
					Log2.debug(">>> Chipsss >>> " + PreferenceManager.getChips());
					Message message = new Message();
					message.what = Constants.requestCode;
					if (DashBoard.uiHandler != null) {
						DashBoard.uiHandler.sendMessage(message);
					}
				}
				if (PlayingScreen.this.countdownTimer != null) {
					PlayingScreen.this.countdownTimer.cancel();
					PlayingScreen.this.countdownTimer = null;
				}
				PlayingScreen.this.gameState.isMuted = true;
				PlayingScreen.this.releaseResources();
				PlayingScreen.this.finish();
				PlayingScreen.this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
			}
		});
		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PlayingScreen.this.dealSound.playButtonClick();
				PreferenceManager.dismissDialog(PlayingScreen.this.dialog);
				Log2.debug(">>> calling NewRoundTime >> " + PlayingScreen.this.dialogDelay);
				// A positive dialogDelay restarts the countdown that was cancelled when the dialog
				// opened. Otherwise applyTintRules runs instead.
				if (PlayingScreen.this.dialogDelay > 0) {
					Log2.debug(">>>>> calling NewRoundStartIn()......");
					PlayingScreen.this.startCountdown(true);
				} else {
					PlayingScreen.this.applyTintRules();
				}
			}
		});
		// Paused while the dialog is open. The reference is kept here and only cleared by the Yes
		// path.
		if (this.countdownTimer != null) {
			this.countdownTimer.cancel();
		}
		if (this.dialog != null) {
			// Avoids showing the same dialog twice.
			if (!this.dialog.isShowing()) {
				PreferenceManager.showDialog(this.dialog);
			}
		}
	}

	/**
	 * Drops drawables and listeners. Any exception skips the remaining views and the listener
	 * reset, and it is only printed.
	 */
	private void clearButtonBackgrounds() {
		try {
			confirmButton.setBackgroundResource(0);
			exitButton.setBackgroundResource(0);
			passButton2.setBackgroundResource(0);
			playButton.setBackgroundResource(0);
			passButton.setBackgroundResource(0);
			sortButton.setBackgroundResource(0);
			cardImage5.setBackgroundResource(0);
			cardImage6.setBackgroundResource(0);
			cardImage7.setBackgroundResource(0);
			bottomCard.setBackgroundResource(0);
			cardImage24.setBackgroundResource(0);
			cardImage25.setBackgroundResource(0);
			cardImage22.setBackgroundResource(0);
			bottomGlow.setBackgroundResource(0);
			cardLayout3.setBackgroundResource(0);
			cardLayout1.setBackgroundResource(0);
			cardLayout4.setBackgroundResource(0);
			bottomPlayedRow.setBackgroundResource(0);
			cornerIconTopRight.setImageResource(0);
			cornerIconBottomLeft.setImageResource(0);
			bottomUserDealer.setImageResource(0);
			avatarView.setImageResource(0);
			sortButton2.setBackgroundResource(0);
			fullHouseButton.setBackgroundResource(0);
			passButton3.setBackgroundResource(0);
			straightButton.setBackgroundResource(0);
			flushButton.setBackgroundResource(0);
			button2.setBackgroundResource(0);
			fourOfAKindButton.setBackgroundResource(0);
			bottomLabel.setBackgroundResource(0);
			bottomLeftLabel.setBackgroundResource(0);
			playerNameLabel3.setBackgroundResource(0);
			playerNameLabel2.setBackgroundResource(0);
			cardImage1.setBackgroundResource(0);
			bottomThrowView.setBackgroundResource(0);
			cardImage3.setBackgroundResource(0);
			bottomCard.setBackgroundResource(0);
			bottomCardA.setBackgroundResource(0);
			bottomCardB.setBackgroundResource(0);
			backCard1.setImageResource(0);
			backCard2.setImageResource(0);
			backCard3.setImageResource(0);
			backCard4.setImageResource(0);
			bidCard1.setBackgroundResource(0);
			bidCard2.setBackgroundResource(0);
			bidCard3.setBackgroundResource(0);
			bidCard4.setBackgroundResource(0);
			cardImage18.setBackgroundResource(0);
			cardImage19.setBackgroundResource(0);
			cardImage20.setBackgroundResource(0);
			bottomCardHide.setBackgroundResource(0);
			bootValueFrame.setBackgroundResource(0);
			hintText.setBackgroundResource(0);
			Log2.info("WWWWWW : ended");
			this.clickListener = null;
			this.touchListener = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the number of true entries in cardSelected, 0 if the array is empty.
	 */
	private int countUpCards() {
		int count = 0;
		// count how many cards user selected
		for (int i = 0; i < this.cardSelected.length; i++) {
			Log2.debug(" <<< Upcard Count >>> " + this.cardSelected[i]);
			if (this.cardSelected[i]) {
				count++;
			}
		}
		Log2.debug(">>>> mycard Count >>>> " + count);
		return count;

	}

	/**
	 * Check if currently selected/raised cards match any pile group of 3 cards.
	 * If found, enable play button; otherwise disable it.
	 */
	private void checkMatchingGroups() {
		// iterate over each pile group
		for (int group = 0; group < pileGroups4.size(); group++) {
			// Cleared per group, so after an early break it holds only the matching group's cards.
			selectedCards.clear();
			int matchCount = 0;
			// check each card in the group against raised up-cards
			for (int j = 0; j < pileGroups4.get(group).size(); j++) {
				for (int k = 0; k < upCards.size(); k++) {
					// Labels are compared, not object identity. The inner break counts each group
					// card at most once.
					if (pileGroups4.get(group).get(j).getLabel().equals(upCards.get(k).getLabel())) {
						Log2.info(">>>>>>>  mycard Count increse T >>> " + matchCount);
						matchCount++;
						selectedCards.add(upCards.get(k));
						Log2.info(">>>>>>>  mycard Count increse 11 T >>> " + matchCount + " >>> OPAircards " + selectedCards);
						break;
					}
				}
			}
			// Needs exactly 3 matches. A group with 4 matching cards does not enable the button.
			if (matchCount == 3) {
				Log2.info(">>>>>>>  mycard Count 2222 T >>> ");
				enablePlayButton();
				break;
			}
			else disableButton();
		}
	}

	/**
	 * Sorts by getAceLowValue, smallest first. Non-Card elements fail with ClassCastException.
	 */
	public class AscendingComparator implements Comparator {
		public int compareCards(Card card1, Card card2) {
			int val1 = card1.getAceLowValue();
			int val2 = card2.getAceLowValue();
			return (new Integer(val1)).compareTo(new Integer(val2));
		}

		@Override
		public int compare(Object arg0, Object arg1) {
			return compareCards((Card) arg0, (Card) arg1);
		}
	}

	/**
	 * Sorts by getRank, largest first.
	 */
	public class CardRankComparator implements Comparator {
		public int compareCards(Card card1, Card card2) {
			int rank1 = card1.getRank();
			int rank2 = card2.getRank();
			return (new Integer(rank2)).compareTo(new Integer(rank1));
		}

		@Override
		public int compare(Object obj, Object obj2) {
			return compareCards((Card) obj, (Card) obj2);
		}
	}

	/**
	 * Sorts by getRankValue, largest first.
	 */
	public class DescendingRankComparator implements Comparator {
		public int compareCards(Card card1, Card card2) {
			int val1 = card1.getRankValue();
			int val2 = card2.getRankValue();
			return (new Integer(val2)).compareTo(new Integer(val1));
		}

		@Override
		public int compare(Object arg0, Object arg1) {
			return compareCards((Card) arg0, (Card) arg1);
		}
	}

	public static Handler uiHandler;
	public final int firstOpponent;
	public final int secondOpponent;
	public final int thirdOpponent;
	int baseBet;
	private GameConfig gameState;
	private Button exitButton;
	Button sortButton2;

	Button playButton;
	Button passButton;
	Button sortButton;
	ArrayList<HashMap<String, BigDecimal>> scoreList;
	private Dialog dialog;
	Button passButton2;
	private ImageView cardImage1;
	private ImageView bottomThrowView;
	private ImageView cardImage3;
	private ImageView bottomCard;
	private ImageView bottomCardA;
	private ImageView bottomCardB;
	private ImageView backCard1;
	private ImageView backCard2;
	private ImageView backCard3;
	private ImageView backCard4;
	private ImageView cardImage5;
	private ImageView cardImage6;
	private ImageView cardImage7;
	private ImageView cardImage18;
	private ImageView cardImage19;
	private ImageView cardImage20;
	private ImageView bottomCardHide;
	private ImageView cardImage22;
	private ImageView bottomGlow;
	private ImageView cardImage24;
	private ImageView cardImage25;
	private RelativeLayout cardLayout3;
	private RelativeLayout cardLayout1;
	private RelativeLayout cardLayout4;
	private RelativeLayout bottomPlayedRow;
	private boolean dealInProgress;
	private Timer countdownTimer;
	private ImageView cornerIconTopRight;
	private ImageView cornerIconBottomLeft;
	private ImageView bottomUserDealer;
	private ImageView avatarView;
	private ArrayList<Card> lastPlayedCards;
	boolean animStopped = false;
	private ArrayList<Card> handCards;
	private Timer autoPlayTimer;
	Button passButton3;
	Button fullHouseButton;
	Button straightButton;
	Button flushButton;
	Button fourOfAKindButton;
	Button button2;
	private Button confirmButton;
	private LinearLayout bootValueFrame;
	TextView bottomLabel;
	TextView bottomLeftLabel;
	TextView playerNameLabel3;
	TextView playerNameLabel2;
	TextView leftPassLabel;
	TextView bottomPassText;
	private TextView hintText;
	private int dialogDelay;
	private ImageView bidCard1;
	private ImageView bidCard2;
	private ImageView bidCard3;
	private ImageView bidCard4;
	final int[] cardImageIds;
	private SoundManager dealSound;
	ArrayList<ArrayList<Card>> bottomRows;
	ArrayList<Card> selectedCards;
	ArrayList<Card> upCards;
	boolean[] cardSelected;
	boolean isDealing = false;
	int roundCount;
	ArrayList<ArrayList<Card>> pileGroups4;
	boolean doublePoints;
}
