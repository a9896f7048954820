package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import java.util.Random;
import java.util.Timer;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    private GameConfig gameState;
    TextView bottomLabel;
    TextView bottomLeftLabel;
    ImageView[] rightColumnCards;
    private ImageView avatarViewOne;
    public final int baseBet;
    public final int maxCards;
    public int currentPlayer;
    public final int deckSize;
    final String[] cardNames;
    final int[] cardImageIds;
    boolean isDealing;
    boolean animStopped;
    int fullHouseCount;
    int leftCardCount;
    boolean autoPlay;
    LinearLayout rightLayout;
    LinearLayout bottomLayout;
    LinearLayout bottomLayout2;
    LinearLayout bottomRowLayout;
    LinearLayout pileLayout;
    Button passButton;
    Button playButton;
    Button sortButton;
    int roundCount;
    ImageView[] bottomCardViews2;
    ArrayList<HashMap<String, BigDecimal>> historyList;
    Random random;
    boolean isShuffling;
    boolean isStraight;
    boolean isStraightFlush;
    boolean isFourOfAKind;
    boolean isFlush;
    ArrayList<Card> bottomShownCards;
    ImageView backTopImage;
    ImageView backBigTwoTopImage;
    ImageView avatarImage;
    ImageView backBigTwoRightImage;
    boolean isFullHouse;
    ImageView arrowImage;
    ImageView arrowImage2;
    ArrayList<Card> handList3;
    TextView messageText;
    ArrayList<ArrayList<Card>> pairGroups;
    ArrayList<ArrayList<Card>> pileGroups4;
    ArrayList<Card> selectedCards;
    ArrayList<Card> upCards;
    LinearLayout actionLayout;
    LinearLayout centerPanel;
    Button fullHouseButton;
    Button passButton3;
    ArrayList<Card> bottomThrownCards;
    /**
     * Static, so it outlives any single screen. createMessageHandler sets it and releaseResources
     * clears it, so senders must check it for null.
     */
    public static Handler uiHandler;
    ArrayList<Card> tempCards2;
    ArrayList<Card> leftPrevThrown;
    private FrameLayout boardFrame;
    private ArrayList<Card> leftCards;
    private ArrayList<Card> topCards;
    private ArrayList<Card> rightCards;
    private ArrayList<Card> pairHistory;
    private ArrayList<Card> lastPlayedCards;
    private ImageView[] handView1;
    private ImageView[] bottomThrowCards;
    private ImageView[] bottomThrowCardViews;
    private ImageView cardImage1;
    private Timer countdownTimer;
    private Dialog dialog;
    private TextView bootValueText;
    private SoundManager dealSound;
    private Timer autoPlayTimer;
    private ImageView bottomAvatar;
    private boolean restartPending;
    private int dealStage;
    private int dealerIndex;
    private ImageView bottomThrowView;
    private ImageView cardImage3;
    private ImageView avatarViewTwo;
    private ImageView avatarViewThree;
    private ImageView cardImage5;
    private TextView bottomPlayerLabel;

    // Maps the previous round's seat to the seat that starts the next one.
    private void decideFirstTurn(int previousLoser) {
        Log2.debug(">>>> DecideFirstTurn >>>>> ");
        int current;
        // Seat 4 wraps to 1, and 5 is handled like 1. Any value other than 1 to 5 starts seat 0.
        switch (previousLoser) {
            case 4:
                current = 1;
                break;
            case 1:
            case 5:
                current = 2;
                break;
            case 2:
                current = 3;
                break;
            case 3:
                current = 4;
                break;
            default:
                current = 0;
                break;
        }
        startSeatTurn(current);
    }

    /**
     * Plays cards from the right seat. It sets currentPlayer to 4, records the cards in
     * lastPlayedCards, pairHistory and bottomThrownCards, removes them from rightCards, shows the
     * combination logo and lays the cards out.
     */
    private void spreadRightCards(ArrayList<Card> rightCardslist) {
        dealSound.playThrowCard();

        currentPlayer = 4;
        if (bottomThrowView.getAnimation() != null) {
            bottomThrowView.clearAnimation();
        }
        bottomThrowView.setVisibility(View.GONE);

        bottomThrownCards.clear();
        ArrayList<Integer> ind1 = new ArrayList();

        // Cards are copied into the history lists before the loop below takes them out of
        // rightCards.
        for (int i = 0; i < rightCardslist.size(); i++) {
            for (int j = 0; j < rightCards.size(); j++) {
                // Cards are matched by reference (==), not by label, so rightCardslist must hold
                // the same Card objects that sit in rightCards; equal copies are never matched.
                if (rightCardslist.get(i) == rightCards.get(j)) {
                    Log2.debug("<<<<<< RightSpread 44:: " + ind1.size());
                    ind1.add(j);
                    lastPlayedCards.add(rightCards.get(j));
                    pairHistory.add(rightCards.get(j));
                    bottomThrownCards.add(rightCards.get(j));

                    Log2.debug("<<<<<< RightSpread 55:: " + ind1);
                }

            }
        }


        Log2.debug("<<<<<< uttarCards in throw right:: " + lastPlayedCards);
        for (int i = 0; i < rightCardslist.size(); i++) {
            for (int j = 0; j < rightCards.size(); j++) {
                if (rightCards.get(j) == rightCardslist.get(i)) {
                    rightCards.remove(j);

                }
            }
        }

        for (int i = 0; i < rightCardslist.size(); i++) {
            for (int j = 0; j < cardNames.length; j++) {
                if (rightCardslist.get(i).getLabel().equals(cardNames[j])) {
                    // bottomThrowCardViews is indexed by position in the played list, so it needs
                    // at least as many entries as cards played in one turn.
                    bottomThrowCardViews[i].setBackgroundResource(cardImageIds[j]);
                }
            }
        }
        // Single cards other than K-2 and two-card plays change no logo view. Every path ends in
        // spreadBottomCards.
        if (rightCardslist.size() == 1) {
            if (rightCardslist.get(0).getLabel().equals("K-2")) {
                backBigTwoRightImage.setBackgroundResource(R.drawable.bigtwologo);

                backBigTwoRightImage.setVisibility(View.VISIBLE);
                backBigTwoRightImage.bringToFront();
                bottomRowLayout.bringToFront();
                avatarImage.setVisibility(View.GONE);
            }

        } else if (rightCardslist.size() == 3) {
            avatarImage.setBackgroundResource(R.drawable.threeakindlogo);
            avatarImage.setVisibility(View.VISIBLE);
            bottomRowLayout.bringToFront();
            avatarImage.bringToFront();
            backBigTwoRightImage.setVisibility(View.GONE);

        } else if (rightCardslist.size() == 5) {
            // Only the first true flag in this chain picks the logo, in the order straight, four
            // of a kind, flush, straight flush, full house. The flags are fields that must already
            // be set for this play when the method is called.
            if (isStraight) {
                avatarImage.setBackgroundResource(R.drawable.straightlogo);
                avatarImage.setVisibility(View.VISIBLE);
                backBigTwoRightImage.setVisibility(View.GONE);
                bottomRowLayout.bringToFront();
                avatarImage.bringToFront();


            } else if (isFourOfAKind) {
                backBigTwoRightImage.setBackgroundResource(R.drawable.fourakindlogo);
                backBigTwoRightImage.setVisibility(View.VISIBLE);
                avatarImage.setVisibility(View.GONE);
                backBigTwoRightImage.bringToFront();
                bottomRowLayout.bringToFront();
                spreadBottomCards(rightCardslist);
                return;
            } else if (isFlush) {
                avatarImage.setBackgroundResource(R.drawable.flushlogo);
                avatarImage.setVisibility(View.VISIBLE);
                backBigTwoRightImage.setVisibility(View.GONE);
                bottomRowLayout.bringToFront();
                avatarImage.bringToFront();
            } else if (isStraightFlush) {
                avatarImage.setBackgroundResource(R.drawable.straightflushlogo);
                avatarImage.setVisibility(View.VISIBLE);
                backBigTwoRightImage.setVisibility(View.GONE);
                bottomRowLayout.bringToFront();
                avatarImage.bringToFront();
            } else if (isFullHouse) {
                avatarImage.setBackgroundResource(R.drawable.fullhouselogo);
                avatarImage.setVisibility(View.VISIBLE);
                backBigTwoRightImage.setVisibility(View.GONE);
                bottomRowLayout.bringToFront();
                avatarImage.bringToFront();

            } else {
                spreadBottomCards(rightCardslist);
                return;

            }
        }
        spreadBottomCards(rightCardslist);
    }


    private void createMessageHandler() {
        // A Handler made without a Looper binds to the calling thread's looper, so this must run
        // on a thread that has one, normally the main thread.
        uiHandler = new Handler(new Handler.Callback() {

            @Override
            @SuppressLint("SetTextI18n")
            public boolean handleMessage(Message msg) {
                Log2.info(">>>>> ============================" + msg.what);
                if (msg.what == 1017) {  //startShuffle

                    Log2.info(">>>>> =========================================== game start of new roundNo with same table = "
                            + (dealStage + 1)
                            + "--===================================================================================================");
                    isShuffling = true;
                    dealerIndex++;
                    // dealerIndex cycles through 1 to 4. From 4 it becomes 5 and is reset to 1,
                    // and a starting value of 0 becomes 1 on the first shuffle.
                    if (dealerIndex == 5) {
                        dealerIndex = 1;
                    }
                    Log2.info(">>>>>>> dealer value = " + dealerIndex);
                    startRound();

                }
                // Starts a round without moving the dealer and clears the history list, unlike
                // message 1017.
                if (msg.what == 3001) {
                    isShuffling = true;
                    if (historyList != null) {
                        historyList.clear();
                    }

                    bootValueText.setText(gameState.timeoutSeconds + "");
                    startRound();

                }

                if (msg.what == 2020) {
                    gameState.isMuted = true;
                    // isLoaded is true only when arg1 is 1001.
                    gameState.isLoaded = msg.arg1 == 1001;
                    Message message = new Message();
                    message.what = Constants.requestCode;
                    if (DashBoard.uiHandler != null) {
                        DashBoard.uiHandler.sendMessage(message);
                    }
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    // Released before finish, so queued messages and timers are dropped while the
                    // activity is still alive.
                    releaseResources();
                    PlayingScreen.this.finish();
                    PlayingScreen.this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                }
                // Returning false leaves the message unconsumed, so the Handler's own
                // handleMessage also runs.
                return false;
            }
        });
    }

    /**
     * Lays out the cards just played in one of two rows and starts their pulse animation.
     */
    private void spreadBottomCards(ArrayList<Card> rightCardslist) {
        bottomRowLayout.removeAllViews();
        rightLayout.removeAllViews();

        // Cards are appended here, not replaced. The total size of bottomShownCards decides the
        // array size and which row is used.
        bottomShownCards.addAll(rightCardslist);

        bottomCardViews2 = new ImageView[bottomShownCards.size()];
        Log2.debug("<<<<<< RightSpread 3333: " + bottomShownCards.size());
        for (int i = 0; i < bottomShownCards.size(); i++) {
            bottomCardViews2[i] = new ImageView(getApplicationContext());
            // Card size follows designHeight with integer division. At 720 the card is 39 wide and
            // 50 tall (39*90/70), and the overlap margin is 22.
            int width = gameState.designHeight * 70 / 1280;
            int height = width * 90 / 70;


            LinearLayout.LayoutParams params;
            if (i == 0) {
                params = new LinearLayout.LayoutParams(width, height);
            } else {
                params = new LinearLayout.LayoutParams(width, height);
                // Each card after the first gets a negative left margin so it overlaps the one
                // before. At designHeight 1280, five cards span 70 + 4*30 = 190 pixels.
                params.leftMargin = -(gameState.designHeight * 40 / 1280);

            }

            bottomCardViews2[i].setLayoutParams(params);
            for (int j = 0; j < cardNames.length; j++) {
                if (bottomShownCards.get(i).getLabel().equals(cardNames[j])) {
                    bottomCardViews2[i].setBackgroundResource(cardImageIds[j]);
                    // Pairs and single cards other than the big two go to the small row.
                    if (bottomCardViews2.length == 2 || (bottomCardViews2.length == 1 && !bottomShownCards.get(i).getLabel().equals("K-2"))) {
                        rightLayout.addView(bottomCardViews2[i]);
                        // Emptying the other row leaves cards in only one of the two rows at a
                        // time.
                        bottomRowLayout.removeAllViews();
                    } else {
                        bottomRowLayout.addView(bottomCardViews2[i]);
                        rightLayout.removeAllViews();
                    }
                    Log2.debug("<<<<<< rightSpread 5555: " + bottomRowLayout);

                }
            }

        }


        Handler handler2 = new Handler();


        // With zero delay the animation still runs on a later pass of the message loop, after this
        // method has returned.
        handler2.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (bottomShownCards.size() == 2 || bottomShownCards.size() == 1) {
                    playHeartBeatWithCards(rightLayout, rightCardslist);
                } else {
                    playHeartBeatWithCards(bottomRowLayout, rightCardslist);
                }

                // Whichever logo view is visible is the one that pulses. If neither was made
                // visible, avatarImage is still passed.
                if (backBigTwoRightImage.getVisibility() == View.VISIBLE) {
                    heartBeat(backBigTwoRightImage);
                } else {
                    heartBeat(avatarImage);
                }
            }


        }, 0L);


    }

    private void releaseResources() {
        // Marks the game paused before tearing down timers and handlers.
        gameState.isPaused = true;

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (uiHandler != null) {
            // Drops messages already queued so none reach this screen after it is released.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        if (bottomAvatar.getAnimation() != null) {
            bottomAvatar.clearAnimation();
        }
        if (avatarViewOne.getAnimation() != null) {
            avatarViewOne.clearAnimation();
        }
        if (avatarViewTwo.getAnimation() != null) {
            avatarViewTwo.clearAnimation();
        }
        if (avatarViewThree.getAnimation() != null) {
            avatarViewThree.clearAnimation();
        }

        // Dialog dismissal is wrapped so a failure there does not stop the rest of the cleanup.
        try {
            if (this.dialog != null && dialog.isShowing()) {
                PreferenceManager.dismissDialog(this.dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Player text fields and autoPlayTimer are reset only when no restart is pending. During a
        // restart they are kept.
        if (!this.restartPending) {
            Log2.info("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");
            gameState.playerName = "";
            gameState.playerTag = "";
            gameState.playerNote = "";
            gameState.playerTitle = "";
            uiHandler = null;
            this.restartPending = false;

            if (this.autoPlayTimer != null) {
                this.autoPlayTimer.cancel();
                this.autoPlayTimer = null;
            }
        } else {
            Log2.info("WWWWWWWWWWWWWWW onDestroy ELSEEEEEEEEEEEEEEE ");
        }
        try {
            this.stopCardAnimations();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Works like spreadRightCards for the top seat. It sets currentPlayer to 3, records into
     * tempCards2 and shows logos on backTopImage or backBigTwoTopImage.
     */
    private void throwTopCards(ArrayList<Card> topCardslist) {


        dealSound.playThrowCard();

        currentPlayer = 3;
        if (cardImage1.getAnimation() != null) {
            cardImage1.clearAnimation();
        }
        cardImage1.setVisibility(View.GONE);

        tempCards2.clear();
        ArrayList<Integer> ind1 = new ArrayList();

        for (int i = 0; i < topCardslist.size(); i++) {
            for (int j = 0; j < topCards.size(); j++) {
                if (topCardslist.get(i) == topCards.get(j)) {
                    Log2.debug("<<<<<< TopSpread 44:: " + ind1.size());
                    ind1.add(j);
                    lastPlayedCards.add(topCards.get(j));
                    tempCards2.add(topCards.get(j));
                    pairHistory.add(topCards.get(j));
                    Log2.debug("<<<<<< TopSpread 55:: " + ind1);
                }

            }
        }


        Log2.debug("<<<<<< uttarCards in throw top:: " + lastPlayedCards);
        for (int i = 0; i < topCardslist.size(); i++) {
            for (int j = 0; j < topCards.size(); j++) {
                if (topCards.get(j) == topCardslist.get(i)) {
                    topCards.remove(j);

                }
            }
        }

        for (int i = 0; i < topCardslist.size(); i++) {
            for (int j = 0; j < cardNames.length; j++) {
                if (topCardslist.get(i).getLabel().equals(cardNames[j])) {
                    bottomThrowCards[i].setBackgroundResource(cardImageIds[j]);
                }
            }
        }
        if (topCardslist.size() == 1) {
            if (topCardslist.get(0).getLabel().equals("K-2")) {
                backBigTwoTopImage.setBackgroundResource(R.drawable.bigtwologo);

                backBigTwoTopImage.setVisibility(View.VISIBLE);
                backBigTwoTopImage.bringToFront();
                pileLayout.bringToFront();
                backTopImage.setVisibility(View.GONE);
            }

        } else if (topCardslist.size() == 3) {
            backTopImage.setBackgroundResource(R.drawable.threeakindlogo);
            backTopImage.setVisibility(View.VISIBLE);
            pileLayout.bringToFront();
            backTopImage.bringToFront();
            backBigTwoTopImage.setVisibility(View.GONE);

        } else if (topCardslist.size() == 5) {
            if (isStraight) {
                backTopImage.setBackgroundResource(R.drawable.straightlogo);
                backTopImage.setVisibility(View.VISIBLE);
                backBigTwoTopImage.setVisibility(View.GONE);
                pileLayout.bringToFront();
                backTopImage.bringToFront();


            } else if (isFourOfAKind) {
                backBigTwoTopImage.setBackgroundResource(R.drawable.fourakindlogo);
                backBigTwoTopImage.setVisibility(View.VISIBLE);
                backTopImage.setVisibility(View.GONE);
                backBigTwoTopImage.bringToFront();
                pileLayout.bringToFront();
                spreadTopCards(topCardslist);
                return;
            } else if (isFlush) {
                backTopImage.setBackgroundResource(R.drawable.flushlogo);
                backTopImage.setVisibility(View.VISIBLE);
                backBigTwoTopImage.setVisibility(View.GONE);
                pileLayout.bringToFront();
                backTopImage.bringToFront();
            } else if (isStraightFlush) {
                backTopImage.setBackgroundResource(R.drawable.straightflushlogo);
                backTopImage.setVisibility(View.VISIBLE);
                backBigTwoTopImage.setVisibility(View.GONE);
                pileLayout.bringToFront();
                backTopImage.bringToFront();
            } else if (isFullHouse) {

                backTopImage.setBackgroundResource(R.drawable.fullhouselogo);
                backTopImage.setVisibility(View.VISIBLE);
                backBigTwoTopImage.setVisibility(View.GONE);
                pileLayout.bringToFront();
                backTopImage.bringToFront();

            } else {
                spreadTopCards(topCardslist);
                return;

            }
        }
        spreadTopCards(topCardslist);
    }

    private void showTips() {
        // getTipMode is read up to four times, so it must return the same value across these
        // checks. Mode 4 and any unlisted mode disable the button.
        if (getTipMode() == 1) {
            resetHandFlags();
            // Tip mode 1 preselects every card in upCards and enables play.
            selectedCards.addAll(upCards);
            Log2.debug(">>> mycard paircards >>> " + selectedCards);

            enablePlayButton();

        } else if (getTipMode() == 2) {
            resetHandFlags();
            Log2.debug(">>> mycard PaircardForTips >>> " + pairGroups);

            if (pairGroups.size() > 0) {
                checkPairs();
            } else {

                disableButton();
            }
        } else if (getTipMode() == 3) {
            resetHandFlags();
            Log2.debug(">>> mycard TripleCardsForTips >>> " + pileGroups4);
            if (pileGroups4.size() > 0) {
                showTripleTips();
            } else {
                disableButton();
            }
        } else if (getTipMode() == 5) {
            resetHandFlags();
            checkAllCombinations();
        } else {
            disableButton();
        }
    }

    /**
     * Same layout as spreadBottomCards, for the top seat, using handList3, pileLayout and
     * bottomLayout.
     */
    private void spreadTopCards(ArrayList<Card> topCardslist) {

        pileLayout.removeAllViews();
        bottomLayout.removeAllViews();

        handList3.addAll(topCardslist);

        rightColumnCards = new ImageView[handList3.size()];
        Log2.debug("<<<<<< TopSpread 3333: " + handList3.size());
        for (int i = 0; i < handList3.size(); i++) {
            rightColumnCards[i] = new ImageView(getApplicationContext());
            int width = gameState.designHeight * 70 / 1280;
            int height = width * 90 / 70;


            LinearLayout.LayoutParams params;
            if (i == 0) {
                params = new LinearLayout.LayoutParams(width, height);
            } else {
                params = new LinearLayout.LayoutParams(width, height);
                params.leftMargin = -(gameState.designHeight * 40 / 1280);

            }

            rightColumnCards[i].setLayoutParams(params);
            for (int j = 0; j < cardNames.length; j++) {
                if (handList3.get(i).getLabel().equals(cardNames[j])) {
                    rightColumnCards[i].setBackgroundResource(cardImageIds[j]);


                    // Pairs and single cards other than the big two go to the small row.
                    if (rightColumnCards.length == 2 || (rightColumnCards.length == 1 && !handList3.get(i).getLabel().equals("K-2"))) {
                        bottomLayout.addView(rightColumnCards[i]);
                        pileLayout.removeAllViews();
                    } else {
                        pileLayout.addView(rightColumnCards[i]);
                        bottomLayout.removeAllViews();
                    }
                }

            }

        }


        Handler handler2 = new Handler();


        handler2.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (handList3.size() == 2 || handList3.size() == 1) {
                    heartBeatLayout(bottomLayout, topCardslist);
                } else {
                    heartBeatLayout(pileLayout, topCardslist);
                }

                if (backBigTwoTopImage.getVisibility() == View.VISIBLE) {
                    heartBeat(backBigTwoTopImage);
                } else {
                    heartBeat(backTopImage);
                }
            }


        }, 0L);


    }

    private void enablePlayButton() {
        playButton.setEnabled(true);
        playButton.setClickable(true);

        playButton.setBackgroundResource(R.drawable.btn);
    }

    /**
     * Redraws handList3 into bottomLayout, updates the top seat's card count, then either ends the
     * round or hands the turn to seat 4.
     */
    private void redrawTopCards(ArrayList<Card> topCardslist) {
        bottomLayout.removeAllViews();
        pileLayout.removeAllViews();

        Log2.debug("<<<<<< TopSpread 3333: " + handList3.size());
        for (int i = 0; i < handList3.size(); i++) {
            // Reuses rightColumnCards, so it must already have at least handList3.size() slots, as
            // left by the last spreadTopCards call.
            rightColumnCards[i] = new ImageView(getApplicationContext());
            int width = gameState.designHeight * 70 / 1280;
            int height = width * 90 / 70;


            LinearLayout.LayoutParams params;
            if (i == 0) {
                params = new LinearLayout.LayoutParams(width, height);

            } else {
                params = new LinearLayout.LayoutParams(width, height);
                params.leftMargin = -(gameState.designHeight * 40 / 1280);

            }

            rightColumnCards[i].setLayoutParams(params);
            for (int j = 0; j < cardNames.length; j++) {
                if (handList3.get(i).getLabel().equals(cardNames[j])) {
                    rightColumnCards[i].setBackgroundResource(cardImageIds[j]);

                    // Unlike spreadTopCards, every card goes to bottomLayout whatever the count.
                    bottomLayout.addView(rightColumnCards[i]);
                }

            }

        }
        bottomPlayerLabel.setText(topCards.size() + "");
        // fullHouseCount mirrors the number of cards left in the top hand.
        fullHouseCount = topCards.size();
        cardImage5.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        cardImage1.setVisibility(View.VISIBLE);


        // An empty top hand ends the round. Otherwise the turn passes to seat 4.
        if (topCards.size() <= 0) {
            endRoundDelayed();
        } else {
            startSeatTurn(4);
            boardFrame.invalidate();
        }
    }


    private void enableNextButton() {
        sortButton.setEnabled(true);
        sortButton.setClickable(true);

        sortButton.setBackgroundResource(R.drawable.btn);
    }

    /**
     * Works like spreadRightCards for the left seat. It sets currentPlayer to 2, records into
     * leftPrevThrown and shows logos on arrowImage or arrowImage2.
     */
    private void throwLeftCards(ArrayList<Card> leftCardslist) {
        dealSound.playThrowCard();

        currentPlayer = 2;
        cardImage3.setVisibility(View.GONE);
        if (cardImage3.getAnimation() != null) {
            cardImage3.clearAnimation();
        }


        leftPrevThrown.clear();
        ArrayList<Integer> ind1 = new ArrayList();

        for (int i = 0; i < leftCardslist.size(); i++) {
            for (int j = 0; j < leftCards.size(); j++) {
                if (leftCardslist.get(i) == leftCards.get(j)) {
                    Log2.debug("<<<<<< LeftSpread 44:: " + ind1.size());
                    ind1.add(j);
                    lastPlayedCards.add(leftCards.get(j));
                    leftPrevThrown.add(leftCards.get(j));
                    pairHistory.add(leftCards.get(j));
                    Log2.debug("<<<<<< LeftSpread 55:: " + ind1);
                }

            }
        }


        Log2.debug("<<<<<< uttarCards in throw left:: " + lastPlayedCards);
        for (int i = 0; i < leftCardslist.size(); i++) {
            for (int j = 0; j < leftCards.size(); j++) {
                if (leftCards.get(j) == leftCardslist.get(i)) {
                    leftCards.remove(j);

                }
            }
        }

        for (int i = 0; i < leftCardslist.size(); i++) {
            for (int j = 0; j < cardNames.length; j++) {
                if (leftCardslist.get(i).getLabel().equals(cardNames[j])) {
                    handView1[i].setBackgroundResource(cardImageIds[j]);
                }
            }
        }
        if (leftCardslist.size() == 1) {
            if (leftCardslist.get(0).getLabel().equals("K-2")) {
                arrowImage.setBackgroundResource(R.drawable.bigtwologo);

                arrowImage.setVisibility(View.VISIBLE);
                arrowImage.bringToFront();
                bottomLayout2.bringToFront();
                arrowImage2.setVisibility(View.GONE);
            }

        } else if (leftCardslist.size() == 3) {
            arrowImage2.setBackgroundResource(R.drawable.threeakindlogo);
            arrowImage2.setVisibility(View.VISIBLE);
            bottomLayout2.bringToFront();
            arrowImage2.bringToFront();
            arrowImage.setVisibility(View.GONE);

        } else if (leftCardslist.size() == 5) {
            if (isStraight) {
                arrowImage2.setBackgroundResource(R.drawable.straightlogo);
                arrowImage2.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.GONE);
                bottomLayout2.bringToFront();
                arrowImage2.bringToFront();


            } else if (isFourOfAKind) {
                arrowImage.setBackgroundResource(R.drawable.fourakindlogo);
                arrowImage.setVisibility(View.VISIBLE);
                arrowImage2.setVisibility(View.GONE);
                arrowImage.bringToFront();
                bottomLayout2.bringToFront();
                displayLeftCards(leftCardslist);
                return;
            } else if (isFlush) {
                arrowImage2.setBackgroundResource(R.drawable.flushlogo);
                arrowImage2.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.GONE);
                bottomLayout2.bringToFront();
                arrowImage2.bringToFront();
            } else if (isStraightFlush) {
                arrowImage2.setBackgroundResource(R.drawable.straightflushlogo);
                arrowImage2.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.GONE);
                bottomLayout2.bringToFront();
                arrowImage2.bringToFront();
            } else if (isFullHouse) {
                arrowImage2.setBackgroundResource(R.drawable.fullhouselogo);
                arrowImage2.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.GONE);
                bottomLayout2.bringToFront();
                arrowImage2.bringToFront();

            } else {
                displayLeftCards(leftCardslist);
                return;

            }
        }
        displayLeftCards(leftCardslist);
    }

    /**
     * Sorts by getRank in descending order, so a card of rank 7 comes before one of rank 3. As an
     * inner class it needs a PlayingScreen instance to be created.
     */
    public class CardRankComparator implements Comparator {

        public int compareRank(Card mc1, Card mc2) {
            int rank1 = mc1.getRank();
            int rank2 = mc2.getRank();
            return new Integer(rank2).compareTo(new Integer(rank1));
        }

        @Override
        public int compare(Object o1, Object o2) {
            Card mc1 = (Card) o1;
            Card mc2 = (Card) o2;
            return compareRank(mc1, mc2);
        }
    }

    /**
     * Sorts by getAceLowValue in ascending order, so values 2, 9, 5 come out as 2, 5, 9.
     */
    public class AscendingComparator implements Comparator {

        public int compareAscending(Card mc1, Card mc2) {
            int cv1 = mc1.getAceLowValue();
            int cv2 = mc2.getAceLowValue();
            return new Integer(cv1).compareTo(new Integer(cv2));
        }

        @Override
        public int compare(Object o1, Object o2) {
            Card mc1 = (Card) o1;
            Card mc2 = (Card) o2;
            return compareAscending(mc1, mc2);
        }
    }
}
