package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c.a.i;
import com.c.a.k;
import com.utils.Card;
import com.utils.ElementManager;
import com.utils.GameConfig;
import com.utils.Log2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Screen for the bottom player's turn in Big Two: it detects which combos the selected cards form,
 * moves played cards from the hand to the table row, and runs the beat animations on the table
 * views.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    public static Handler uiHandler;
    TextView bottomLeftLabel;
    TextView bottomPlayerLabel;
    ImageView[] bottomCardViews;
    TextView leftPassLabel;
    TextView playerNameLabel2;
    ImageView backImage;
    ImageView backBigTwoImage;
    ImageView backTopImage;
    ImageView backBigTwoTopImage;
    LinearLayout bottomThrowLayout;
    LinearLayout bottomLayout;
    LinearLayout pileLayout;
    LinearLayout bottomThrowsNewLayout;
    ArrayList<ArrayList<Card>> pairGroups2;
    private FrameLayout boardFrame;
    private ImageView cardImage1;
    private ImageView bottomThrowView;
    private ImageView cardImage3;
    private ImageView bottomCard;
    private ImageView cardImage5;
    private ImageView cardImage6;
    private ImageView cardImage7;
    private i bigBeatAnimator;
    private ElementManager em;
    private i smallBeatAnimator;
    LinearLayout actionLayout;
    LinearLayout buttonsLayout;
    LinearLayout actionLayout2;
    public final int baseBet;
    public final int deckSize;
    public final int maxCards;
    final String[] cardNames;
    final int[] cardImageIds;
    public int currentPlayer;
    int handCount;
    Random random;
    boolean isStraight;
    boolean isStraightFlush;
    boolean isFourOfAKind;
    boolean isFlush;
    boolean isFullHouse;
    ArrayList<Card> bottomCards;
    ArrayList<ArrayList<Card>> fullHouseGroups;
    ArrayList<ArrayList<Card>> fourOfAKindGroups;
    ArrayList<Card> selectedCards;
    ArrayList<Card> candidateCards3;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> straightFlushGroups;
    ArrayList<ArrayList<Card>> flushGroups;
    private ImageView[] cardViews;
    private ArrayList<Card> handCards;
    private ArrayList<Card> pairHistory;
    private ArrayList<Card> lastPlayedCards;
    private boolean canPlay;
    private long delayMillis;
    private GameConfig gameState;
    private boolean pendingTurnEnd;
    private int dimColor;

    /**
     * Orders cards by getRankValue, highest first; for example, values 12 and 3 sort as 12, 3.
     */
    public class DescendingRankComparator implements Comparator<Card> {
        public int compareDescending(Card left, Card right) {
            int leftRank = left.getRankValue();
            int rightRank = right.getRankValue();
            // The operands are swapped (right against left) to get descending order.
            return new Integer(rightRank).compareTo(leftRank);
        }

        @Override
        public int compare(Card o1, Card o2) {
            return compareDescending(o1, o2);
        }
    }

    /**
     * Orders cards by getRank, highest first.
     */
    public class CardRankComparator implements Comparator<Card> {
        public int compareRank(Card left, Card right) {
            int leftRank = left.getRank();
            int rightRank = right.getRank();
            return new Integer(rightRank).compareTo(leftRank);
        }

        @Override
        public int compare(Card o1, Card o2) {
            return compareRank(o1, o2);
        }
    }

    /**
     * Orders cards by getAceLowValue, lowest first.
     */
    public class AscendingComparator implements Comparator<Card> {
        public int compareAscending(Card left, Card right) {
            int leftRank = left.getAceLowValue();
            int rightRank = right.getAceLowValue();
            return new Integer(leftRank).compareTo(rightRank);
        }

        @Override
        public int compare(Card o1, Card o2) {
            return compareAscending(o1, o2);
        }
    }

    /**
     * Plays selectedCards for seat 1. It sets pendingTurnEnd so that the next spreadMyCards call
     * closes the turn. The combo flags must already be set by detectCombos or detectCombosFast.
     */
    private void showCombo() {
        em.playThrowCard();
        currentPlayer = 1;
        Log2.debug(">>>>>>>>    check card ............ThrowCard= " + selectedCards);
        pendingTurnEnd = true;
        lastPlayedCards.clear();
        Log2.debug(">>> mycard pairCrads 3333>>>> " + selectedCards);
        bottomCard.setVisibility(View.GONE);
        ArrayList<Integer> myList = new ArrayList<Integer>();

        // Indices and copies are collected before any removal; removing first would shift
        // handCards and lose the matches.
        for (int i = 0; i < selectedCards.size(); i++) {
            for (int j = 0; j < handCards.size(); j++) {
                // Cards are matched by reference, not by label, so selectedCards must hold the
                // same Card objects that are in handCards.
                if (selectedCards.get(i) == handCards.get(j)) {
                    Log2.debug("<<<<<< BottomSpread 44:: " + myList.size());
                    myList.add(j);
                    lastPlayedCards.add(handCards.get(j));
                    pairHistory.add(handCards.get(j));
                    Log2.debug("<<<<<< BottomSpread 55:: " + myList);
                }
            }
        }
        for (int i = 0; i < selectedCards.size(); i++) {
            for (int j = 0; j < handCards.size(); j++) {
                if (handCards.get(j) == selectedCards.get(i)) {
                    handCards.remove(j);
                }
            }
        }
        // A single card shows a logo only when its label is "K-2". Any other single, and any pair,
        // leaves both logo views as they were.
        if (selectedCards.size() == 1) {
            String cardString = selectedCards.get(0).getLabel();
            if (cardString.equals("K-2")) {
                // The big-two and four-of-a-kind logos go on backBigTwoImage and the rest on
                // backImage. The other view is hidden because spreadBottomCards beats whichever
                // one is visible.
                backBigTwoImage.setBackgroundResource(R.drawable.bigtwologo);
                backBigTwoImage.setVisibility(View.VISIBLE);
                backBigTwoImage.bringToFront();
                bottomThrowsNewLayout.bringToFront();
                backImage.setVisibility(View.GONE);
            }
        } else if (selectedCards.size() == 3) {
            backImage.setBackgroundResource(R.drawable.threeakindlogo);
            backImage.setVisibility(View.VISIBLE);
            bottomThrowsNewLayout.bringToFront();
            backImage.bringToFront();
            backBigTwoImage.setVisibility(View.GONE);
        } else if (selectedCards.size() == 5) {
            // Only the first true flag, in the order straight, four of a kind, flush, straight
            // flush, full house, picks the logo.
            if (isStraight) {
                backImage.setBackgroundResource(R.drawable.straightlogo);
                backImage.setVisibility(View.VISIBLE);
                backBigTwoImage.setVisibility(View.GONE);
                bottomThrowsNewLayout.bringToFront();
                backImage.bringToFront();
            } else if (isFourOfAKind) {
                backBigTwoImage.setBackgroundResource(R.drawable.fourakindlogo);
                backBigTwoImage.setVisibility(View.VISIBLE);
                backImage.setVisibility(View.GONE);
                backBigTwoImage.bringToFront();
                bottomThrowsNewLayout.bringToFront();
            } else if (isFlush) {
                backImage.setBackgroundResource(R.drawable.flushlogo);
                backImage.setVisibility(View.VISIBLE);
                backBigTwoImage.setVisibility(View.GONE);
                bottomThrowsNewLayout.bringToFront();
                backImage.bringToFront();
            } else if (isStraightFlush) {
                backImage.setBackgroundResource(R.drawable.straightflushlogo);
                backImage.setVisibility(View.VISIBLE);
                backBigTwoImage.setVisibility(View.GONE);
                bottomThrowsNewLayout.bringToFront();
                backImage.bringToFront();
            } else if (isFullHouse) {
                backImage.setBackgroundResource(R.drawable.fullhouselogo);
                backImage.setVisibility(View.VISIBLE);
                backBigTwoImage.setVisibility(View.GONE);
                bottomThrowsNewLayout.bringToFront();
                backImage.bringToFront();
            }
        }

        // Must run after the hand removal, because it redraws and appends selectedCards to the
        // table row.
        spreadBottomCards();
    }


    /**
     * Clears any running view animation before hiding the seat views, then dims every hand card
     * with dimColor.
     */
    private void resetTurnViews() {
        actionLayout2.setVisibility(View.GONE);
        Log2.info("_MY_TURN : 8365 " + (canPlay == true));
        if (cardImage6.getAnimation() != null) {
            cardImage6.clearAnimation();
        }
        if (cardImage5.getAnimation() != null) {
            cardImage5.clearAnimation();
        }
        if (cardImage7.getAnimation() != null) {
            cardImage7.clearAnimation();
        }
        if (bottomCard.getAnimation() != null) {
            bottomCard.clearAnimation();
        }
        if (cardImage3.getAnimation() != null) {
            cardImage3.clearAnimation();
        }
        if (cardImage1.getAnimation() != null) {
            cardImage1.clearAnimation();
        }
        if (bottomThrowView.getAnimation() != null) {
            bottomThrowView.clearAnimation();
        }

        cardImage6.setVisibility(View.GONE);
        cardImage5.setVisibility(View.GONE);
        cardImage7.setVisibility(View.GONE);
        bottomCard.setVisibility(View.GONE);
        bottomCard.setVisibility(View.GONE);
        cardImage3.setVisibility(View.GONE);
        cardImage1.setVisibility(View.GONE);
        bottomThrowView.setVisibility(View.GONE);
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i].setColorFilter(dimColor);
        }
    }

    /**
     * Appends selectedCards to bottomCards. bottomCards is not cleared here, so the row grows with
     * every play. bottomCardViews is reallocated to the new size and the whole row is rebuilt.
     */
    private void spreadBottomCards() {
        bottomThrowsNewLayout.removeAllViews();
        Log2.debug("<<<<<< bottomSpread pairCrads: " + selectedCards);
        bottomCards.addAll(selectedCards);
        bottomCardViews = new ImageView[bottomCards.size()];
        Log2.debug("<<<<<< bottomSpread 3333: " + bottomCards.size());
        for (int i = 0; i < bottomCards.size(); i++) {
            LinearLayout.LayoutParams myparam;
            bottomCardViews[i] = new ImageView(this);
            // Integer math truncates. With designHeight 720: width 720*80/1280 = 45, height
            // 45*100/80 = 56, and the overlap is 720*40/1280 = 22.
            int width = gameState.designHeight * 80 / 1280;
            int height = width * 100 / 80;
            if (i == 0) {
                Log2.debug("<<<<<< bottomSpread 2222: ");
                myparam = new LinearLayout.LayoutParams(width, height);
                bottomCardViews[i].setLayoutParams(myparam);
            } else {
                Log2.debug("<<<<<< bottomSpread 4444: ");
                myparam = new LinearLayout.LayoutParams(width, height);
                // cards after the first overlap the previous one by half a card
                myparam.leftMargin = -(gameState.designHeight * 40 / 1280);
                bottomCardViews[i].setLayoutParams(myparam);
            }
            // cardNames and cardImageIds are parallel arrays. A label with no match in cardNames
            // leaves its view out of the layout.
            for (int j = 0; j < cardNames.length; j++) {
                if (bottomCards.get(i).getLabel().equals(cardNames[j])) {
                    bottomCardViews[i].setBackgroundResource(cardImageIds[j]);
                    bottomThrowsNewLayout.addView(bottomCardViews[i]);
                    Log2.debug("<<<<<< bottomSpread 5555: " + bottomThrowsNewLayout);
                }
            }
            Log2.debug("<<<< bottomSpread CARD ADDED: ");
        }

        redrawCards();
        Handler bottomBackMyCardsHandler = new Handler();
        // With zero delay the beat runs after this method returns, once the new card views are
        // already in the layout.
        bottomBackMyCardsHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playHeartBeat(bottomThrowsNewLayout);
                // Beats whichever logo view showCombo left visible.
                if (backBigTwoImage.getVisibility() == View.VISIBLE) {
                    heartBeat(backBigTwoImage);
                } else {
                    heartBeat(backImage);
                }
            }
        }, 0L);

    }


    /**
     * Rebuilds the table row from bottomCards into bottomThrowLayout. It reuses bottomCardViews,
     * so spreadBottomCards must have sized that array to at least bottomCards.size() before this
     * runs.
     */
    @SuppressLint("SetTextI18n")
    private void spreadMyCards() {
        bottomThrowLayout.removeAllViews();
        bottomThrowsNewLayout.removeAllViews();
        Log2.debug("<<<<<< bottomSpread pairCrads: " + selectedCards);

        Log2.debug("<<<<<< bottomSpread 3333: " + bottomCards.size());
        for (int i = 0; i < bottomCards.size(); i++) {
            LinearLayout.LayoutParams myparam;
            bottomCardViews[i] = new ImageView(this);
            int width = gameState.designHeight * 80 / 1280;
            int height = width * 100 / 80;
            if (i == 0) {
                Log2.debug("<<<<<< bottomSpread 2222: ");
                myparam = new LinearLayout.LayoutParams(width, height);
                bottomCardViews[i].setLayoutParams(myparam);
            } else {
                Log2.debug("<<<<<< bottomSpread 4444: ");
                myparam = new LinearLayout.LayoutParams(width, height);
                myparam.leftMargin = -(gameState.designHeight * 40 / 1280);
                bottomCardViews[i].setLayoutParams(myparam);
            }
            for (int j = 0; j < cardNames.length; j++) {
                if (bottomCards.get(i).getLabel().equals(cardNames[j])) {
                    bottomCardViews[i].setBackgroundResource(cardImageIds[j]);
                    bottomThrowLayout.addView(bottomCardViews[i]);
                    Log2.debug("<<<<<< bottomSpread 5555: " + bottomThrowLayout);
                }
            }
            Log2.debug("<<<< bottomSpread CARD ADDED: ");
        }
        // pendingTurnEnd is cleared here, so the turn-ending work runs once per play; later calls
        // only rebuild and redraw.
        if (pendingTurnEnd) {
            pendingTurnEnd = false;
            canPlay = false;
            bottomThrowLayout.setVisibility(View.VISIBLE);
            bottomThrowLayout.bringToFront();
            actionLayout.setVisibility(View.GONE);
            actionLayout2.setVisibility(View.GONE);
            try {
                bottomLeftLabel.setText("" + handCards.size());
                handCount = handCards.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Assumes cardViews has at least handCards.size() entries; every remaining hand card
            // is dimmed and made unclickable.
            for (int i = 0; i < handCards.size(); i++) {
                cardViews[i].setColorFilter(dimColor);
                cardViews[i].setEnabled(false);
                cardViews[i].setClickable(false);
            }
            redrawCards();
            boardFrame.invalidate();
            System.out.println("_My turn ends......");
            // An empty hand ends the round; otherwise play passes to seat 2.
            if (handCards.size() <= 0) {
                endRoundDelayed();
            } else {
                startSeatTurn(2);
            }
        }
        Handler bottomHandler = new Handler();
        bottomHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                redrawCards();
            }
        }, delayMillis - (delayMillis / 10L));
    }

    /**
     * Sets a combo flag when every card of some group has a label match in candidateCards3. The
     * count adds up matches, so each label is assumed to appear at most once in candidateCards3.
     * Flags are only ever set true here, so the caller must reset them before each check.
     */
    private void detectCombos() {
        showNextTip();
        Log2.debug(">>> CheckCards >>> " + candidateCards3);
        // The labelled break stops at the first fully matched group in each category; later groups
        // are not examined.
        straightSearch:
        for (int i = 0; i < straightGroups.size(); i++) {
            int straightCounter = 0;
            for (int j = 0; j < straightGroups.get(i).size(); j++) {
                int straightSize = straightGroups.get(i).size();
                Log2.debug(">>> FinalArraynew Size >>> " + straightSize);
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(straightGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Straight Perform >>> ");
                        straightCounter++;
                        Log2.debug(">>> Counterrr 111 >>> " + straightCounter);
                        if (straightCounter == straightSize) {
                            Log2.debug(">>> isstraight Perform >>> ");
                            // The JDK reads this property once, when java.util.Arrays initialises,
                            // so it only matters if it is set before that happens.
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            // selectedCards is sorted, not candidateCards3. Straights, four of a
                            // kind and straight flushes sort by getRank, highest first.
                            Collections.sort(selectedCards, new CardRankComparator());
                            isStraight = true;
                            Log2.debug(">>> PairCrads Tips 11 >>>> " + selectedCards);
                            break straightSearch;
                        }
                    }
                }
            }
        }
        flushSearch:
        for (int i = 0; i < flushGroups.size(); i++) {
            int flushCounter = 0;
            for (int j = 0; j < flushGroups.get(i).size(); j++) {
                int flushSize = flushGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(flushGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Flush Perform >>> ");
                        flushCounter++;
                        if (flushCounter == flushSize) {
                            // Flushes sort by getRankValue, highest first, instead of getRank.
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            isFlush = true;
                            break flushSearch;
                        }
                    }
                }
            }
        }

        fourOfAKindSearch:
        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
            int fourOfAKindCounter = 0;
            for (int j = 0; j < fourOfAKindGroups.get(i).size(); j++) {
                int fourOfAKindSize = fourOfAKindGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(fourOfAKindGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Straight Perform >>> ");
                        fourOfAKindCounter++;
                        if (fourOfAKindCounter == fourOfAKindSize) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new CardRankComparator());
                            isFourOfAKind = true;
                            break fourOfAKindSearch;
                        }
                    }
                }
            }
        }
        fullHouseSearch:
        for (int i = 0; i < fullHouseGroups.size(); i++) {
            int fullHouseCounter = 0;
            for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                int fullHouseSize = fullHouseGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(fullHouseGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> FullHouse Perform >>> ");
                        fullHouseCounter++;
                        if (fullHouseCounter == fullHouseSize) {
                            // A full house leaves the order of selectedCards unchanged.
                            isFullHouse = true;
                            break fullHouseSearch;
                        }
                    }
                }
            }
        }
        straightFlushSearch:
        for (int i = 0; i < straightFlushGroups.size(); i++) {
            int straightFlushCounter = 0;
            for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                int straightFlushSize = straightFlushGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(straightFlushGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> StraightFlush Perform >>> ");
                        straightFlushCounter++;
                        if (straightFlushCounter == straightFlushSize) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new CardRankComparator());
                            isStraightFlush = true;
                            break straightFlushSearch;
                        }
                    }
                }
            }
        }

        enablePlayButton();

    }

    /**
     * Same checks and flag results as detectCombos; only the logging and the first property set
     * differ.
     */
    private void detectCombosFast() {
        showNextTip();
        Log2.debug(">>> CheckCards >>> " + candidateCards3);
        straightSearch:
        for (int i = 0; i < straightGroups.size(); i++) {
            int straightCounter = 0;
            for (int j = 0; j < straightGroups.get(i).size(); j++) {
                int straightSize = straightGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(straightGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Straight Perform >>> ");
                        straightCounter++;
                        if (straightCounter == straightSize) {
                            Collections.sort(selectedCards, new CardRankComparator());
                            isStraight = true;
                            break straightSearch;
                        }
                    }
                }
            }
        }
        flushSearch:
        for (int i = 0; i < flushGroups.size(); i++) {
            int flushCounter = 0;
            for (int j = 0; j < flushGroups.get(i).size(); j++) {
                int flushSize = flushGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(flushGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Flush Perform >>> ");
                        flushCounter++;
                        if (flushCounter == flushSize) {
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            isFlush = true;
                            break flushSearch;
                        }
                    }
                }
            }
        }

        fourOfAKindSearch:
        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
            int fourOfAKindCounter = 0;
            for (int j = 0; j < fourOfAKindGroups.get(i).size(); j++) {
                int fourOfAKindSize = fourOfAKindGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(fourOfAKindGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Straight Perform >>> ");
                        fourOfAKindCounter++;
                        if (fourOfAKindCounter == fourOfAKindSize) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new CardRankComparator());
                            isFourOfAKind = true;
                            break fourOfAKindSearch;
                        }
                    }
                }
            }
        }
        fullHouseSearch:
        for (int i = 0; i < fullHouseGroups.size(); i++) {
            int fullHouseCounter = 0;
            for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                int fullHouseSize = fullHouseGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(fullHouseGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> FullHouse Perform >>> ");
                        fullHouseCounter++;
                        if (fullHouseCounter == fullHouseSize) {
                            isFullHouse = true;
                            break fullHouseSearch;
                        }
                    }
                }
            }
        }
        straightFlushSearch:
        for (int i = 0; i < straightFlushGroups.size(); i++) {
            int straightFlushCounter = 0;
            for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                int straightFlushSize = straightFlushGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(straightFlushGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> StraightFlush Perform >>> ");
                        straightFlushCounter++;
                        if (straightFlushCounter == straightFlushSize) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new CardRankComparator());
                            isStraightFlush = true;
                            break straightFlushSearch;
                        }
                    }
                }
            }
        }

        enablePlayButton();

    }

    /**
     * The index must be below cardViews.length. The card becomes clickable again but keeps the
     * dimColor filter.
     */
    private void enableCard(int card) {
        cardViews[card].setColorFilter(dimColor);
        cardViews[card].setEnabled(true);
        cardViews[card].setClickable(true);
    }

    /**
     * Each call overwrites smallBeatAnimator and bigBeatAnimator, so only the most recent target's
     * animators stay referenced. The listener attached here does nothing.
     */
    private void heartBeat(ImageView backPress) {
        Log2.debug(">>> HeartBeat Perform >>> ");
        smallBeatAnimator = i.a(backPress, new k[]{
                k.a("scaleX", new float[]{1f}), k.a(
                "scaleY", new float[]{1f})});
        smallBeatAnimator.b(100L);
        smallBeatAnimator.e(300L);
        smallBeatAnimator.a(1);
        smallBeatAnimator.b(2);
        bigBeatAnimator = i.a(backPress, new k[]{
                k.a("scaleX", new float[]{1.5f}), k.a(
                "scaleY", new float[]{1.5f})});
        bigBeatAnimator.b(500L);
        bigBeatAnimator.e(10L);
        bigBeatAnimator.a(1);
        bigBeatAnimator.b(2);
        com.c.a.c chain = new com.c.a.c();
        chain.a(smallBeatAnimator).b(bigBeatAnimator);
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
            }

            @Override
            public void d(com.c.a.a_2 animation) {

            }
        });
    }

    /**
     * The pile and bottom layouts are shown first so the animated layout is visible during the
     * beat.
     */
    private void heartBeatLayout(final LinearLayout backPress, final ArrayList<Card> cards) {
        pileLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        Log2.debug(">>> HeartBeat Perform >>> ");
        smallBeatAnimator = i.a(backPress, new k[]{
                k.a("scaleX", new float[]{1f}), k.a(
                "scaleY", new float[]{1f})});
        smallBeatAnimator.b(100L);
        smallBeatAnimator.e(300L);
        smallBeatAnimator.a(1);
        smallBeatAnimator.b(2);
        bigBeatAnimator = i.a(backPress, new k[]{
                k.a("scaleX", new float[]{1.5f}), k.a(
                "scaleY", new float[]{1.5f})});
        bigBeatAnimator.b(500L);
        bigBeatAnimator.e(10L);
        bigBeatAnimator.a(1);
        bigBeatAnimator.b(2);
        com.c.a.c chain = new com.c.a.c();
        chain.a(smallBeatAnimator).b(bigBeatAnimator);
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
                // once the beat ends, hide the pile views and redraw the given cards
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backTopImage.setVisibility(View.GONE);
                        backBigTwoTopImage.setVisibility(View.GONE);
                        pileLayout.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                        redrawTopCards(cards);
                    }
                }, 200L);
            }

            @Override
            public void d(com.c.a.a_2 animation) {

            }
        });
    }

    /**
     * Replaces pairGroups2 on every call. iCard is paired with each other card of the same rank
     * and listed first in each pair; for example, iCard a 5 with two other 5s present gives two
     * pairs. iCard itself is skipped by reference. An empty finalCards gives an empty list.
     */
    private void findPairs(ArrayList<Card> finalCards, Card iCard) {
        pairGroups2 = new ArrayList<ArrayList<Card>>();
        for (Card sameCard : finalCards) {
            Log2.debug(">>> Counter3 card MMMMVVVVV>>>> same " + sameCard + ">>> iCard " + iCard);
            if ((iCard.getRank() == sameCard.getRank()) && (iCard != sameCard)) {
                ArrayList<Card> pairArray = new ArrayList<Card>();
                pairArray.add(iCard);
                pairArray.add(sameCard);
                pairGroups2.add(pairArray);
            }
            Log2.debug(">>> Counter3 card MMMMVVVVV>>>> PairArry " + pairGroups2);
        }
    }

    // Drops every group of the first list that shares five cards with a group of the second list.
    private void removeMatchingGroups(ArrayList<ArrayList<Card>> arrayOne, ArrayList<ArrayList<Card>> arrayTwo) {
        // If either list is empty, nothing is removed.
        if ((arrayOne.size() == 0) || (arrayTwo.size() == 0)) {
            return;
        }
        for (int i = 0; i < arrayOne.size(); i++) {
            for (int j = 0; j < arrayTwo.size(); j++) {
                // Counts matching label pairs between the two groups. With unique labels, 5 means
                // every card of a five-card group was found.
                int fourCount = 0;
                for (int k = 0; k < arrayOne.get(i).size(); k++) {
                    for (int l = 0; l < arrayTwo.get(j).size(); l++) {
                        if (arrayOne.get(i).get(k).getLabel().equals(arrayTwo.get(j).get(l).getLabel())) {
                            fourCount++;
                        }
                    }
                }
                // The check is for exactly 5, not 5 or more.
                if (fourCount == 5) {
                    arrayOne.remove(i);
                    // Stepping i back re-examines the group that shifted into index i. The break
                    // stops comparing the group that was just removed.
                    i--;
                    break;
                }
            }
        }
    }

}
