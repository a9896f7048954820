package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Random;

/**
 * Screen for a hand of play. It renders the cards shown for the side seats and tints the player's
 * hand by what can beat the cards on the table.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    public static Handler uiHandler;

    // UI Elements
    TextView bottomLabel;
    TextView countLabel;
    Button sortButton;
    ImageView[] bottomCardViews2;
    ImageView[] bottomRowCards;
    ImageView arrowImage;
    ImageView arrowImage2;
    LinearLayout animLayout;
    LinearLayout rightLayout;
    LinearLayout bottomLayout2;
    LinearLayout bottomRowLayout;
    private FrameLayout boardFrame;
    private ImageView bottomThrowView;
    private ImageView cardImage3;
    private ImageView cardImage6;
    private ImageView cardImage7;
    LinearLayout leftPanel;
    TextView messageText;
    LinearLayout centerPanel;
    LinearLayout actionLayout;
    LinearLayout actionLayout2;
    Button sortButton2;
    Button button2;
    Button fullHouseButton;
    Button flushButton;
    Button straightButton;
    Button fourOfAKindButton;
    Button passButton3;

    // Constants
    public final int baseBet;
    public final int maxCards;
    public final int deckSize;

    // Card assets: a card name and its drawable share the same index
    final String[] cardNames;
    final int[] cardImageIds;

    boolean isDealing;
    int rightCardCount;
    int leftCardCount;
    Random random;
    ArrayList<Card> bottomShownCards;
    ArrayList<Card> handList4;
    ArrayList<ArrayList<Card>> fullHouseGroups;
    ArrayList<ArrayList<Card>> groups2;
    ArrayList<ArrayList<Card>> groups4;
    ArrayList<ArrayList<Card>> groups5;
    ArrayList<ArrayList<Card>> fourOfAKindGroups;
    ArrayList<Card> playableLeft;
    ArrayList<Card> playableCards;
    int lastPlayerIndex;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> tempGroups2;
    ArrayList<ArrayList<Card>> straightFlushGroups;
    ArrayList<ArrayList<Card>> flushGroups;

    // Game state
    private ImageView[] cardViews;
    private ArrayList<Card> handCards;
    private ArrayList<Card> leftCards;
    private ArrayList<Card> rightCards;
    private ArrayList<Card> lastPlayedCards;
    private ArrayList<Card> pickedCards;
    private boolean canPlay;
    private GameConfig gameState;
    private int dimColor;

    // Comparators
    public class CardRankComparator implements Comparator {
        public int compareRank(Card d1, Card d2) {
            int a1 = d1.getRank();
            int a2 = d2.getRank();
            // The arguments are swapped (a2 before a1) to reverse the natural order. Swapping them
            // back gives ascending order.
            return (new Integer(a2)).compareTo(new Integer(a1));
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareRank((Card) o1, (Card) o2);
        }
    }

    /**
     * Sorts cards by getAceLowValue in ascending order, so the lowest value comes first.
     */
    public class AscendingComparator implements Comparator {
        public int compareAscending(Card d1, Card d2) {
            int f1 = d1.getAceLowValue();
            int f2 = d2.getAceLowValue();
            return (new Integer(f1)).compareTo(new Integer(f2));
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareAscending((Card) o1, (Card) o2);
        }
    }

    /**
     * Greys out the play button (sortButton) and makes it ignore taps until something enables it
     * again.
     */
    private void disablePlayButton() {
        sortButton.setEnabled(false);
        sortButton.setClickable(false);
        sortButton.setBackgroundResource(R.drawable.playdisable);
    }

    /**
     * Appends leftCards to handList4 and draws handList4 as an overlapping fan. handList4 is not
     * cleared here, so cards from earlier calls stay in the fan.
     */
    private void displayLeftCards(ArrayList<Card> leftCards) {

        bottomLayout2.removeAllViews();
        animLayout.removeAllViews();
        for (int i = 0; i < leftCards.size(); i++) {

            handList4.add(leftCards.get(i));
        }
        // The array is resized to the whole accumulated list, so renderLeftDeck can reuse it while
        // handList4 keeps the same size.
        bottomRowCards = new ImageView[handList4.size()];

        Log2.debug("<<<<<< LeftSpread 3333: " + handList4.size());
        for (int i = 0; i < handList4.size(); i++) {

            bottomRowCards[i] = new ImageView(getApplicationContext());

            // Multiplies before dividing so integer truncation happens only once. With
            // designHeight 1280 the card is 70 x 90. With 1000 it is 54 wide and 54*90/70 = 69
            // high.
            int card_W2 = gameState.designHeight * 70 / 1280;
            int card_H2 = card_W2 * 90 / 70;
            if (i == 0) {

                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                bottomRowCards[i].setLayoutParams(lparams);
            } else {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                // The negative margin stacks each card over the one before it. At designHeight
                // 1280 a 70-wide card overlaps by 40, so 30 of each earlier card stays visible.
                lparams.leftMargin = -(gameState.designHeight * 40 / 1280);
                bottomRowCards[i].setLayoutParams(lparams);

            }

            // cardNames and cardImageIds are parallel arrays. A label that matches no name leaves
            // the view without a background and never adds it to a layout.
            for (int j = 0; j < cardNames.length; j++) {

                if (handList4.get(i).getLabel().equals(cardNames[j])) {

                    bottomRowCards[i].setBackgroundResource(cardImageIds[j]);
                    // Small sets go to the animated row, bigger ones to the bottom row
                    if ((bottomRowCards.length == 1 && !handList4.get(i).getLabel().equals("K-2")) || (bottomRowCards.length == 2)) {
                        animLayout.addView(bottomRowCards[i]);
                        // Only one row holds cards at a time. Adding to one row empties the other.
                        bottomLayout2.removeAllViews();

                    } else {
                        bottomLayout2.addView(bottomRowCards[i]);
                        animLayout.removeAllViews();
                    }

                }

            }
        }

        Handler han = new Handler();
        // Posting with zero delay runs the animation after the current message, once the views
        // added above are attached. The no-argument Handler binds to the calling thread's looper.
        han.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The heartbeat target follows the card count only. The routing above also checks
                // the "K-2" label.
                if (handList4.size() == 2 || handList4.size() == 1) {
                    playHeartBeat(animLayout, leftCards);
                } else {
                    playHeartBeat(bottomLayout2, leftCards);
                }
                if (arrowImage.getVisibility() == View.VISIBLE) {
                    heartBeat(arrowImage);
                } else {
                    heartBeat(arrowImage2);
                }
            }
        }, 0);


    }

    /**
     * Tints the player's hand against lastPlayedCards and enables or disables the play controls.
     * The branch depends on the table size: 1, 2, 3, 5 or empty. Any other size matches no branch,
     * and the hand is left as it was.
     */
    private void applyTintRules() {
        Log2.info(">>>> UttarCrads Size >>> " + lastPlayedCards.size());
        Log2.debug(">>> mycard  isStraight >>>> " + PreferenceManager.isStraight());
        Log2.debug(">>> mycard  isFlush >>>> " + PreferenceManager.isFlush());
        Log2.debug(">>> mycard  isFullHouse >>>> " + PreferenceManager.isFullHouse());
        Log2.debug(">>> mycard  isForAkind >>>> " + PreferenceManager.isFourOfAKind());
        Log2.debug(">>> mycard  isStraightFlush >>>> " + PreferenceManager.isStraightFlush());
        if (canPlay) {
            Log2.info(">>>> Appluytint Perform >>>> ");
            // For a single card, every hand card is enabled. Only cards that beat the table card
            // are added to pickedCards.
            if (lastPlayedCards.size() == 1) {

                tempGroups2.clear();

                actionLayout2.setVisibility(View.GONE);

                Log2.info(">>>> applyTint Size 1 Perform >>> ");
                for (int i = 0; i < handCards.size(); i++) {
                    for (int j = 0; j < lastPlayedCards.size(); j++) {
                        // A lower hand rank cannot beat the table. The card is enabled, but it is
                        // not picked.
                        if (lastPlayedCards.get(j).getRankValue() > handCards.get(i).getRankValue()) {

                            Log2.info(">>>> CardValue ApplyTint 111 >>>> " + handCards.get(i).getRank());
                            enableCard(i);
                            actionLayout2.setEnabled(false);
                        } else if (lastPlayedCards.get(j).getRankValue() == handCards.get(i).getRankValue()) {
                            // Same rank: the suit decides whether the card beats the table
                            if (lastPlayedCards.get(j).getSuitOrder() > handCards.get(i).getSuitOrder()) {
                                Log2.info(">>>> CardValue ApplyTint 222 >>>> ");
                                enableCard(i);
                            } else {
                                Log2.info(">>>> CardValue ApplyTint 333 >>>> ");
                                // When the ranks are equal and the suit order is not lower than
                                // the table's, the card counts as beating it.
                                pickedCards.add(handCards.get(i));
                                enableCard(i);
                                Log2.debug(">>> OneCard 111 >>> " + pickedCards);
                            }
                        } else {
                            Log2.info(">>>> CardValue ApplyTint 444 >>>> ");
                            pickedCards.add(handCards.get(i));
                            enableCard(i);

                            Log2.debug(">>> OneCard 222 >>> " + pickedCards);
                        }
                    }
                }
                // pickedCards is not cleared here, so cards picked on an earlier call also keep
                // the play button enabled.
                if (pickedCards.size() <= 0) {
                    disablePlayButton();
                    for (int i = 0; i < cardViews.length; i++) {
                        // Loops over cardViews rather than handCards, so every card view is
                        // disabled.
                        disableCard(i);
                    }

                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                } else {
                    enableNextButton();
                    messageText.setVisibility(View.GONE);
                }


                Log2.debug(">>> OneCard >>> " + pickedCards);
            } else if (lastPlayedCards.size() == 2) {
                tempGroups2.clear();
                button2.setVisibility(View.GONE);
                fourOfAKindButton.setVisibility(View.GONE);
                flushButton.setVisibility(View.GONE);
                fullHouseButton.setVisibility(View.GONE);
                straightButton.setVisibility(View.GONE);
                passButton3.setVisibility(View.GONE);
                for (int i = 0; i < handCards.size(); i++) {


                    enableCard(i);
                }

                Log2.info(">>>> applyTint Size 2 Perform >>> ");
                ArrayList<Card> tempArray = new ArrayList<>();
                ArrayList<Card> tempArray2 = new ArrayList<>();
                ArrayList<Card> tempArray3 = new ArrayList<>();
                tempArray.addAll(handCards);
                Log2.debug(">>>>11 iiii TempArray Start>>>>  " + tempArray);
                if (tempArray.size() > 0) {
                    for (int i = 0; i < tempArray.size(); i++) {
                        // Compares against the second table card, get(1), so the table needs at
                        // least two entries.
                        if (tempArray.get(i).getRankValue() < lastPlayedCards.get(1).getRankValue()) {
                            tempArray3.add(tempArray.get(i));
                            Log2.debug(">>>>11 iiii TempArray less>>>>  " + tempArray3);

                        } else if (tempArray.get(i).getRankValue() == lastPlayedCards.get(1).getRankValue()) {
                            tempArray2.add(tempArray.get(i));
                            Log2.debug(">>>>11 iiii TempArray equal>>>>  " + tempArray2);

                        }
                    }
                }
                // Drop the cards ranked below the pair on the table
                if (tempArray3.size() > 0) {
                    Log2.debug(">>>>11 iiii TempArray perorm>>>>  ");
                    for (int i = 0; i < tempArray.size(); i++) {
                        for (int j = 0; j < tempArray3.size(); j++) {
                            // Matches by reference (==), not by label, so only the same Card
                            // objects copied from handCards are removed.
                            if (tempArray3.get(j) == tempArray.get(i)) {
                                tempArray.remove(i);
                                Log2.debug(">>>>11 iiii TempArray remove>>>>  " + tempArray);
                            }
                        }
                    }
                }
                // An equal pair only counts when its higher suit beats the table
                if (tempArray2.size() == 2) {
                    // Only the second card of each pair is compared. If the table's suit order is
                    // higher, both equal-rank cards are removed by label.
                    if (lastPlayedCards.get(1).getSuitOrder() > tempArray2.get(1).getSuitOrder()) {
                        for (int i = 0; i < tempArray2.size(); i++) {
                            for (int j = 0; j < tempArray.size(); j++) {
                                if (tempArray2.get(i).getLabel().equals(tempArray.get(j).getLabel())) {
                                    tempArray.remove(j);
                                }


                            }
                            Log2.debug(">>>>11 iiii TempArray cgg>>>>  " + tempArray);
                        }
                    }
                }

                Log2.debug(">>>>11 iiii TempArray last>>>>  " + tempArray);
                if (tempArray.size() > 0) {
                    // The play decision below reads playableLeft after findTipGroups runs on the
                    // cards that remain.
                    findTipGroups(tempArray, true);
                    if (playableLeft.size() > 0) {
                        enableNextButton();
                        messageText.setVisibility(View.GONE);
                    } else {
                        Log2.debug(">>>> No playable Perform 11>>> ");
                        disablePlayButton();
                        for (int i = 0; i < cardViews.length; i++) {
                            disableCard(i);
                        }

                        messageText.setVisibility(View.VISIBLE);
                        messageText.bringToFront();
                    }
                } else {
                    disablePlayButton();
                    for (int i = 0; i < cardViews.length; i++) {
                        disableCard(i);
                    }

                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }
                // lastPlayerIndex becomes the handCards index of the first remaining candidate. If
                // no candidate is left, it keeps its previous value.
                for (int i = 0; i < handCards.size(); i++) {
                    if (tempArray.size() > 0) {
                        if (handCards.get(i) == tempArray.get(0)) {
                            lastPlayerIndex = i;
                            break;
                        }
                    }
                }

            } else if (lastPlayedCards.size() == 3) {

                tempGroups2.clear();
                fullHouseButton.setVisibility(View.GONE);
                sortButton2.setVisibility(View.GONE);
                flushButton.setVisibility(View.GONE);
                fourOfAKindButton.setVisibility(View.GONE);
                straightButton.setVisibility(View.GONE);
                passButton3.setVisibility(View.GONE);
                for (int i = 0; i < handCards.size(); i++) {


                    enableCard(i);
                }

                Log2.info(">>>> applyTint Size 3 Perform >>> ");
                ArrayList<Card> tempArray = new ArrayList<>();
                ArrayList<Card> tempArray2 = new ArrayList<>();
                tempArray.addAll(handCards);

                Log2.debug(">>>>11 iiii TempArray Start 333>>>>  " + tempArray);
                if (tempArray.size() > 0) {
                    for (int i = 0; i < tempArray.size(); i++) {
                        // Uses the third table card, get(2), as the reference. Only lower ranks
                        // are dropped; equal ranks stay.
                        if (tempArray.get(i).getRankValue() < lastPlayedCards.get(2).getRankValue()) {

                            tempArray2.add(tempArray.get(i));
                            Log2.debug(">>>>11 iiii TempArray less 3333>>>>  " + tempArray2);

                        }
                    }
                }
                // Drop the cards ranked below the set on the table
                if (tempArray2.size() > 0) {
                    Log2.debug(">>>>11 iiii TempArray perorm 3333>>>>  ");
                    for (int i = 0; i < tempArray.size(); i++) {
                        for (int j = 0; j < tempArray2.size(); j++) {
                            if (tempArray2.get(j) == tempArray.get(i)) {
                                tempArray.remove(i);
                                Log2.debug(">>>>11 iiii TempArray remove 3333>>>>  " + tempArray);
                            }
                        }
                    }
                }
                if (tempArray.size() > 0) {
                    // The play decision below reads playableCards after sortCards runs on the
                    // cards that remain.
                    sortCards(tempArray);

                    if (playableCards.size() > 0) {
                        enableNextButton();
                        messageText.setVisibility(View.GONE);
                    } else {
                        disablePlayButton();
                        for (int i = 0; i < cardViews.length; i++) {
                            disableCard(i);
                        }
                        Log2.debug(">>>> No playable Perform >>> ");
                        messageText.setVisibility(View.VISIBLE);
                        messageText.bringToFront();
                    }
                } else {

                    disablePlayButton();
                    for (int i = 0; i < cardViews.length; i++) {
                        disableCard(i);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }
                for (int i = 0; i < handCards.size(); i++) {
                    if (tempArray.size() > 0) {
                        if (handCards.get(i) == tempArray.get(0)) {
                            lastPlayerIndex = i;
                            break;
                        }
                    }
                }
            } else if (lastPlayedCards.size() == 5) {
                tempGroups2.clear();
                Log2.info(">>>> applyTint Size 5 Perform >>> ");
                button2.setVisibility(View.GONE);
                sortButton2.setVisibility(View.GONE);

                for (int i = 0; i < handCards.size(); i++) {


                    enableCard(i);
                }
                // The stored flags say what kind of five-card hand is on the table. They are
                // checked in order, and the first true flag wins. Each branch then gathers only
                // the same category and the stronger ones.
                if (PreferenceManager.isStraight()) {
                    Log2.debug(">>>> UUU Istraight Perform >>>> ");
                    collectStraightBeats(lastPlayedCards);
                    collectFullHouses(handCards, true);
                    findFourOfAKind(handCards, true);
                    findSameColorGroups(handCards, true);
                    groupFlushes(handCards, true);
                    if (straightGroups.size() > 0) {
                        for (int i = 0; i < straightGroups.size(); i++) {
                            // Each group is copied, so tempGroups2 holds its own lists separate
                            // from the source groups.
                            tempGroups2.add(new ArrayList<>(straightGroups.get(i)));

                        }
                    }
                    if (flushGroups.size() > 0) {
                        for (int i = 0; i < flushGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(flushGroups.get(i)));

                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(fourOfAKindGroups.get(i)));

                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(fullHouseGroups.get(i)));

                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(straightFlushGroups.get(i)));

                        }
                    }
                } else if (PreferenceManager.isFlush()) {
                    Log2.debug(">>>> UUU IsFlush Perform >>>> ");

                    findSameColorGroups(handCards, true);
                    filterFlush(lastPlayedCards);
                    collectFullHouses(handCards, true);
                    findFourOfAKind(handCards, true);
                    if (flushGroups.size() > 0) {
                        for (int i = 0; i < flushGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(flushGroups.get(i)));

                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(fourOfAKindGroups.get(i)));

                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(fullHouseGroups.get(i)));

                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(straightFlushGroups.get(i)));

                        }
                    }
                } else if (PreferenceManager.isFullHouse()) {
                    Log2.debug(">>>> UUU IsFullHouse Perform >>>> ");

                    filterFullHouse(handCards, lastPlayedCards);
                    findFourOfAKind(handCards, true);
                    findSameColorGroups(handCards, true);
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(fullHouseGroups.get(i)));

                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(fourOfAKindGroups.get(i)));

                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(straightFlushGroups.get(i)));

                        }
                    }
                } else if (PreferenceManager.isFourOfAKind()) {
                    Log2.debug(">>>> UUU IsForAKind Perform >>>> ");

                    filterFourOfAKind(lastPlayedCards);
                    findSameColorGroups(handCards, true);
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(fourOfAKindGroups.get(i)));

                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(straightFlushGroups.get(i)));

                        }
                    }
                } else if (PreferenceManager.isStraightFlush()) {

                    Log2.debug(">>>> UUU IstraightFlush Perform >>>> ");
                    // A straight flush on the table can only be beaten by another straight flush.
                    collectStraightFlushBeats(lastPlayedCards);
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            tempGroups2.add(new ArrayList<>(straightFlushGroups.get(i)));

                        }
                    }
                }

                // Playability is decided by whether actionLayout2 is visible, not by the size of
                // tempGroups2.
                if (actionLayout2.getVisibility() == View.VISIBLE) {
                    enableNextButton();
                    Log2.debug(">>> pair button visible perform >>> ");
                    messageText.setVisibility(View.GONE);
                } else {
                    Log2.debug(">>> pair button Gone perform >>> ");
                    disablePlayButton();
                    for (int i = 0; i < cardViews.length; i++) {
                        disableCard(i);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();

                }

            } else if (lastPlayedCards.size() <= 0) {
                // Free lead: collect every combination the hand can play
                tempGroups2.clear();
                buildSingleGroups(handCards);

                findTipGroups(handCards, true);
                sortCards(handCards);
                findStraights(handCards, true);
                groupFlushes(handCards, true);
                findSameColorGroups(handCards, true);
                collectFullHouses(handCards, true);
                findFourOfAKind(handCards, true);
                if (straightFlushGroups.size() > 0) {
                    for (int i = 0; i < straightFlushGroups.size(); i++) {
                        tempGroups2.add(new ArrayList<>(straightFlushGroups.get(i)));

                    }
                }
                if (fullHouseGroups.size() > 0) {
                    for (int i = 0; i < fullHouseGroups.size(); i++) {
                        tempGroups2.add(new ArrayList<>(fullHouseGroups.get(i)));

                    }
                }
                if (fourOfAKindGroups.size() > 0) {
                    for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                        tempGroups2.add(new ArrayList<>(fourOfAKindGroups.get(i)));

                    }
                }
                if (flushGroups.size() > 0) {
                    for (int i = 0; i < flushGroups.size(); i++) {
                        tempGroups2.add(new ArrayList<>(flushGroups.get(i)));

                    }
                }
                if (straightGroups.size() > 0) {
                    for (int i = 0; i < straightGroups.size(); i++) {
                        tempGroups2.add(new ArrayList<>(straightGroups.get(i)));

                    }
                }
                if (groups4.size() > 0) {
                    for (int i = 0; i < groups4.size(); i++) {
                        tempGroups2.add(new ArrayList<>(groups4.get(i)));

                    }
                }
                if (groups2.size() > 0) {
                    for (int i = 0; i < groups2.size(); i++) {
                        tempGroups2.add(new ArrayList<>(groups2.get(i)));

                    }
                }
                if (groups5.size() > 0) {
                    for (int i = 0; i < groups5.size(); i++) {
                        tempGroups2.add(new ArrayList<>(groups5.get(i)));

                    }
                }

                // On a free lead the whole hand is enabled, whatever combinations were found.
                for (int i = 0; i < handCards.size(); i++) {

                    enableCard(i);
                }
                Log2.info(">>>> applyTint Size 0 Perform >>> ");
            }
        } else {
            Log2.info(">>>> Appluytint Perform >>>> ");
            // When the player cannot play, every hand card is dimmed and made untappable.
            // cardViews must be at least as long as handCards.
            for (int i = 0; i < handCards.size(); i++) {

                cardViews[i].setColorFilter(dimColor);
                cardViews[i].setEnabled(false);
                cardViews[i].setClickable(false);

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void renderLeftDeck(ArrayList<Card> cards) {
        animLayout.removeAllViews();
        bottomLayout2.removeAllViews();
        Log2.debug("<<<<<< LeftSpread 3333: " + handList4.size());
        for (int i = 0; i < handList4.size(); i++) {

            bottomRowCards[i] = new ImageView(getApplicationContext());

            int card_W2 = gameState.designHeight * 70 / 1280;
            int card_H2 = card_W2 * 90 / 70;
            if (i == 0) {

                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                bottomRowCards[i].setLayoutParams(lparams);
            } else {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                lparams.leftMargin = -(gameState.designHeight * 40 / 1280);
                bottomRowCards[i].setLayoutParams(lparams);

            }

            for (int j = 0; j < cardNames.length; j++) {

                if (handList4.get(i).getLabel().equals(cardNames[j])) {

                    bottomRowCards[i].setBackgroundResource(cardImageIds[j]);

                    // Unlike displayLeftCards, every card goes to the animated row, whatever the
                    // count.
                    animLayout.addView(bottomRowCards[i]);
                }

            }
        }
        // The label shows the left seat's remaining cards, not the number of cards drawn in the
        // fan.
        bottomLabel.setText("" + leftCards.size());
        leftCardCount = leftCards.size();
        cardImage6.setVisibility(View.GONE);
        animLayout.setVisibility(View.VISIBLE);
        cardImage3.setVisibility(View.VISIBLE);
        // An empty left hand ends the round. Otherwise the turn passes to seat 1.
        if (leftCards.size() <= 0) {
            endRoundDelayed();
        } else {
            startSeatTurn(1);
            leftPanel.setVisibility(View.VISIBLE);

            boardFrame.invalidate();
        }
    }

    @SuppressLint("SetTextI18n")
    private void renderRightDeck() {

        rightLayout.removeAllViews();
        bottomRowLayout.removeAllViews();
        Log2.debug("<<<<<< RightSpread 3333: " + bottomShownCards.size());
        for (int i = 0; i < bottomShownCards.size(); i++) {

            bottomCardViews2[i] = new ImageView(getApplicationContext());

            int card_W2 = gameState.designHeight * 70 / 1280;
            int card_H2 = card_W2 * 90 / 70;
            if (i == 0) {

                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                bottomCardViews2[i].setLayoutParams(lparams);
            } else {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                lparams.leftMargin = -(gameState.designHeight * 40 / 1280);
                bottomCardViews2[i].setLayoutParams(lparams);

            }

            for (int j = 0; j < cardNames.length; j++) {

                if (bottomShownCards.get(i).getLabel().equals(cardNames[j])) {

                    bottomCardViews2[i].setBackgroundResource(cardImageIds[j]);

                    rightLayout.addView(bottomCardViews2[i]);
                    Log2.debug("<<<<<< rightSpread 5555: " + rightLayout);
                }

            }
        }
        // The count label and rightCardCount track rightCards, which can differ from the cards
        // shown.
        countLabel.setText("" + rightCards.size());
        rightCardCount = rightCards.size();
        cardImage7.setVisibility(View.GONE);
        rightLayout.setVisibility(View.VISIBLE);
        bottomThrowView.setVisibility(View.VISIBLE);
        // An empty right hand ends the round. Otherwise the turn passes to seat 3.
        if (rightCards.size() <= 0) {
            endRoundDelayed();
        } else {
            startSeatTurn(3);
            boardFrame.invalidate();
        }
    }
}
