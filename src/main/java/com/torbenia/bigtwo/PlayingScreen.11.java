package com.torbenia.bigtwo;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Log2;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    // === 常量 ===
    public final int deckSize;
    final int[] cardImageIds6;
    final int[] cardImageIds2;
    final String[] cardNames;

    public int currentPlayer;

    boolean animStopped;

    int pairCount;
    int tripleCount;
    int fullHouseCount;

    int leftCardCount;
    int rightCardCount;

    boolean autoPlay;

    /**
     * Indexed the same way as handCards, cardViews and cardLeftMargins; these arrays must stay
     * aligned position by position.
     */
    boolean[] cardSelected;
    ArrayList<Card> selectedCards;
    ArrayList<Card> upCards;

    // === 顺子检测 ===
    ArrayList<Card> straightTemp;
    ArrayList<Card> straightTempAll;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<Card> bestCombo1;
    ArrayList<Card> bestCombo2;
    ArrayList<ArrayList<Card>> straightFlushGroups;
    ArrayList<ArrayList<Card>> straightCandidates;

    TextView bottomLabel;
    TextView bottomLeftLabel;
    int roundCount;
    private float cardWidth;
    private float cardHeight;
    private ArrayList<Card> handCards;
    private int[] cardLeftMargins;
    private ImageView[] cardViews;

    private ArrayList<Card> pickedCards;

    private ArrayList<Card> lastPlayedCards;


    Button sortButton2, button2, passButton3, straightButton;
    LinearLayout actionLayout2;

    /**
     * Orders cards by rank only, highest first; suit is ignored, so equal ranks compare as 0 and
     * keep their relative order in a stable sort.
     */
    public class CardRankComparator implements Comparator {
        /**
         * Compares two cards by rank so that the higher rank comes first.
         *
         * @param d1 the card object.
         * @param d2 the card object.
         * @return a negative value if the first card has the higher rank, a positive value if it has the lower rank, else 0.
         */
        public int compareRank(Card d1, Card d2) {
            // The ranks are compared as boxed Integers rather than subtracted, so no overflow can
            // flip the sign.
            int a1 = d1.getRank();
            int a2 = d2.getRank();
            return new Integer(a2).compareTo(new Integer(a1));
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return compareRank((Card) obj1, (Card) obj2);
        }


    }

    /**
     * Flips the raised state of one hand card, then checks the current selection against the size
     * of the last play.
     */
    private void toggleCard(int index) {

        Log2.debug(">>>> mycard Upcards flag >>>> " + cardSelected[index]);
        // On lowering, the card is dropped by label from both upCards and selectedCards, so labels
        // must be unique within the hand.
        if (cardSelected[index]) {
            Log2.debug(">>> mycard index String >>> " + handCards.get(index).getLabel());
            for (int j = 0; j < upCards.size(); j++) {
                if (handCards.get(index).getLabel().equals(upCards.get(j).getLabel())) {
                    upCards.remove(j);
                }
            }

            for (int j = 0; j < selectedCards.size(); j++) {
                if (handCards.get(index).getLabel().equals(selectedCards.get(j).getLabel())) {
                    selectedCards.remove(j);
                }
            }

            Log2.info(">>>>>>>  mycard Upcards 111 >>>> " + upCards);
            // The label's position in cardNames indexes both image arrays, so cardNames,
            // cardImageIds6 and cardImageIds2 must share one order. A label not in cardNames gives
            // -1 and the array lookup throws.
            int cardValue = Arrays.asList(cardNames).indexOf(handCards.get(index).getLabel());
            Log2.debug(">>> mycard Index 1111 " + cardValue);

            cardViews[index].setImageResource(cardImageIds6[cardValue]);
            cardSelected[index] = false;
            FrameLayout.LayoutParams plp = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
            plp.leftMargin = cardLeftMargins[index];
            plp.gravity = Gravity.BOTTOM;
            cardViews[index].setLayoutParams(plp);
        } else {
            upCards.add(handCards.get(index));
            Log2.info(">>>>>>>  mycard Upcards >>>> " + upCards);
            for (int j = 0; j < cardNames.length; j++) {
                int cardValue = Arrays.asList(cardNames).indexOf(handCards.get(index).getLabel());

                cardViews[index].setImageResource(cardImageIds2[cardValue]);
                cardSelected[index] = true;
                // A raised card is drawn 20 px wider and taller than cardWidth x cardHeight at the
                // same left margin, bottom-aligned, so it stands above its neighbours.
                FrameLayout.LayoutParams plp = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
                plp.leftMargin = cardLeftMargins[index];
                plp.gravity = Gravity.BOTTOM;
                cardViews[index].setLayoutParams(plp);
            }
        }
        getUpCardCount();

        // With nothing on the table any selection can lead, so only tips are shown and the play
        // button is left as is.
        if (lastPlayedCards.size() == 0) {
            Log2.debug(">>> mycard Size 0 Perform >>>> ");
            showTips();
            return;

        } else if (lastPlayedCards.size() == 1) {
            Log2.debug(">>> mycard Size 1 Perform >>>> ");
            // For 1, 2 and 3 card plays, a check runs only once the count from getUpCardCount
            // equals the size of the last play. Otherwise control falls through to disableButton.
            resetHandFlags();
            if (getUpCardCount() == 1) {
                for (int j = 0; j < pickedCards.size(); j++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (pickedCards.get(j).getLabel().equals(upCards.get(k).getLabel())) {
                            selectedCards.add(upCards.get(k));
                            enablePlayButton();
                        }
                    }

                }
                return;
            }

        } else if (lastPlayedCards.size() == 2) {
            Log2.debug(">>> mycard Size 2 Perform >>>> ");
            resetHandFlags();
            if (getUpCardCount() == 2) {
                checkPairs();
                return;
            }

        } else if (lastPlayedCards.size() == 3) {
            Log2.debug(">>> mycard Size 3 Perform >>>> ");
            resetHandFlags();
            if (getUpCardCount() == 3) {
                checkTriples();
                return;
            }

        } else if (lastPlayedCards.size() == 5) {
            // A five-card reply rebuilds selectedCards from scratch. The first preference flag
            // that is set picks the single check that runs.
            selectedCards.clear();
            Log2.debug(">>> mycard Size 5 Perform isStraight >>>> " + PreferenceManager.isStraight());
            Log2.debug(">>> mycard Size 5 Perform isFlush >>>> " + PreferenceManager.isFlush());
            Log2.debug(">>> mycard Size 5 Perform isFullHouse >>>> " + PreferenceManager.isFullHouse());
            Log2.debug(">>> mycard Size 5 Perform isForAkind >>>> " + PreferenceManager.isFourOfAKind());
            Log2.debug(">>> mycard Size 5 Perform isStraightFlush >>>> " + PreferenceManager.isStraightFlush());
            if (getUpCardCount() == 5) {
                Log2.debug(">>> mycard getCountUpCrad Perform >>>> ");
                if (PreferenceManager.isStraight()) {
                    Log2.debug(">>> mycard isStraight Perform >>>> ");
                    checkAllCombinations();

                } else if (PreferenceManager.isFlush()) {
                    Log2.debug(">>> mycard getFlush Perform >>>> ");

                    findBestHand();

                } else if (PreferenceManager.isFullHouse()) {
                    Log2.debug(">>> mycard getFullHouse Perform >>>> ");

                    checkCombinations();

                } else if (PreferenceManager.isFourOfAKind()) {
                    Log2.debug(">>> mycard getForAKind Perform >>>> ");
                    checkFourOrStraightFlush();


                } else if (PreferenceManager.isStraightFlush()) {
                    Log2.debug(">>> mycard getStraightFlush Perform >>>> ");
                    checkStraightFlush();

                }

                return;
            }

        } else {
            // Four-card plays and plays over five cards return here, so disableButton is not
            // reached for them.
            return;

        }
        // Reached only for plays of 1, 2, 3 or 5 cards when the number of raised cards does not
        // match.
        disableButton();
    }


    /**
     * Collects five-card same-suit runs into straightFlushGroups and, flattened, into bestCombo2.
     * bestCombo1 is scratch space and must be empty on entry.
     */
    private void findSameColorGroups(ArrayList<Card> hand, boolean convert) {
        bestCombo2.clear();
        straightFlushGroups.clear();
        for (int i = 0; i < hand.size(); i++) {
            Log2.debug(">>> TestArraySameColor 3333>>>> " + bestCombo1);
            bestCombo1.add(hand.get(i));
            for (int j = 0; j < hand.size(); j++) {

                int sumValue = hand.get(j).getRank();
                // Each card is treated as the top of a run, and any same-suit card one to four
                // ranks below it joins. Exactly five collected means the run is complete.
                int valOne = hand.get(i).getRank() - 1;
                int valTwo = hand.get(i).getRank() - 2;
                int valThree = hand.get(i).getRank() - 3;
                int valFour = hand.get(i).getRank() - 4;
                // A 也可作为小顺子的起点
                if (hand.get(i).getRank() == 14) {
                    // An ace also counts as the bottom of a run, matching cards one to four above
                    // its low value.
                    valOne = hand.get(i).getAceLowValue() + 1;
                    valTwo = hand.get(i).getAceLowValue() + 2;
                    valThree = hand.get(i).getAceLowValue() + 3;
                    valFour = hand.get(i).getAceLowValue() + 4;
                }

                String InitialSuit = hand.get(i).getSuit();

                String FirstSuit = hand.get(j).getSuit();
                Log2.debug(">>> TestArraySameColor FirstColor>>>> " + FirstSuit);
                Log2.debug(">>> TestArraySameColor InitialClor>>>> " + InitialSuit);

                if ((valOne == sumValue || valTwo == sumValue
                        || valThree == sumValue || valFour == sumValue)

                        && InitialSuit.contentEquals(FirstSuit)) {

                    bestCombo1.add(hand.get(j));
                    Log2.debug(">>> TestArraySameColor 111>>>> " + bestCombo1);
                }

            }
            Log2.debug(">>> TestArraySameColor size >>>> " + bestCombo1.size());

            // A size other than 5 is discarded. A gap gives fewer than five cards, and since each
            // rank joins at most once per suit the count cannot go above five.
            if (bestCombo1.size() == 5) {

                // A copy is stored because bestCombo1 is cleared right after.
                straightFlushGroups.add(new ArrayList<Card>(bestCombo1));
                bestCombo2.addAll(bestCombo1);

            }
            Log2.debug(">>> FinalArraySameColor 2222>>>> " + bestCombo2);

            Log2.debug(">>> TestArraySameColor 2222>>>> " + bestCombo1);

            Log2.debug(">>> FinalArraySameColornew 2222>>>> " + straightFlushGroups);

            bestCombo1.clear();

        }
        // Second pass: each ace is also taken as a high top of rank 14, matching ranks 13 down to
        // 10 of its suit.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getRank() == 14) {
                bestCombo1.add(hand.get(i));
                for (int j = 0; j < hand.size(); j++) {

                    int sumValue = hand.get(j).getRank();
                    int valOne = hand.get(i).getRank() - 1;
                    int valTwo = hand.get(i).getRank() - 2;
                    int valThree = hand.get(i).getRank() - 3;
                    int valFour = hand.get(i).getRank() - 4;


                    String InitialSuit = hand.get(i).getSuit();
                    String FirstSuit = hand.get(j).getSuit();


                    if ((valOne == sumValue || valTwo == sumValue
                            || valThree == sumValue || valFour == sumValue)

                            && InitialSuit.contentEquals(FirstSuit)) {
                        bestCombo1.add(hand.get(j));
                        Log2.debug(">>> TestArraySameColor aaa>>>> " + bestCombo1);
                    }
                }
                Log2.debug(">>> TestArraySameColor size aaa>>>> " + bestCombo1.size());
                if (bestCombo1.size() == 5) {


                    straightFlushGroups.add(new ArrayList<Card>(bestCombo1));
                    bestCombo2.addAll(bestCombo1);


                }
                Log2.debug(">>> FinalArraySameColor aaa2222>>>> " + bestCombo2);

                Log2.debug(">>> TestArraySameColor aaa2222>>>> " + bestCombo1);

                Log2.debug(">>> FinalArraySameColornew aaa2222>>>> " + straightFlushGroups);

                bestCombo1.clear();
            }
        }

        // When convert is false the groups are only computed and the action layout is left
        // untouched.
        if (convert) {
            if (straightFlushGroups.size() > 0) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                passButton3.setVisibility(View.VISIBLE);

            }


        }
        Log2.debug(">>> FinalArraySameColornew >>>> " + straightFlushGroups);
    }

    /**
     * Returns a new one-element list; an empty group throws IndexOutOfBoundsException.
     */
    private ArrayList<Card> firstCardOf(ArrayList<Card> group) {
        ArrayList<Card> result = new ArrayList<Card>();
        result.add(group.get(0));
        return result;
    }

    /**
     * Builds five-card runs of mixed suits into piles1, one card per rank, and leaves out runs
     * whose five cards share a suit.
     */
    private void findStraights(ArrayList<Card> hand, boolean convert) {
        // piles1 gets a new list first, so clearing straightGroups next empties the list from the
        // previous call, not the one being built.
        piles1 = new ArrayList<>();
        straightGroups.clear();
        for (int i = 0; i < hand.size(); i++) {
            Log2.debug(">>> Straight TestArray 3333>>>> " + straightTemp);
            straightTemp.add(hand.get(i));
            straightTempAll.add(hand.get(i));
            for (int j = 0; j < hand.size(); j++) {

                int sumValue = hand.get(j).getRank();
                int valOne = hand.get(i).getRank() - 1;
                int valTwo = hand.get(i).getRank() - 2;
                int valThree = hand.get(i).getRank() - 3;
                int valFour = hand.get(i).getRank() - 4;
                // A 也可作为小顺子的起点
                if (hand.get(i).getRank() == 14) {
                    valOne = hand.get(i).getAceLowValue() + 1;
                    valTwo = hand.get(i).getAceLowValue() + 2;
                    valThree = hand.get(i).getAceLowValue() + 3;
                    valFour = hand.get(i).getAceLowValue() + 4;
                }


                if ((valOne == sumValue || valTwo == sumValue
                        || valThree == sumValue || valFour == sumValue)

                ) {
                    // 同点数的牌只收一张
                    boolean ifCheck = true;
                    // The first card of a rank found in hand order is kept; later cards of that
                    // rank are skipped.
                    for (int a = 0; a < straightTemp.size(); a++) {
                        if (hand.get(j).getRank() == straightTemp.get(a).getRank()) {
                            ifCheck = false;
                        }
                    }

                    if (ifCheck) {
                        straightTemp.add(hand.get(j));
                        straightTempAll.add(hand.get(j));
                    }
                    Log2.debug(">>> Straight TestArray 111>>>> " + straightTemp);
                }

            }


            if (straightTemp.size() == 5) {
                boolean ifCheck = true;
                // Five cards of one suit form a straight flush, which findSameColorGroups handles,
                // so they are not listed here.
                if (straightTemp.get(0).getSuit().equals(straightTemp.get(1).getSuit()) && straightTemp.get(0).getSuit().equals(straightTemp.get(2).getSuit()) &&
                        straightTemp.get(0).getSuit().equals(straightTemp.get(3).getSuit()) && straightTemp.get(0).getSuit().equals(straightTemp.get(4).getSuit())
                ) {
                    Log2.debug(">>> Straight TestArray ifCheck Perform >>>> ");
                    ifCheck = false;

                }
                if (ifCheck) {
                    straightCandidates = new ArrayList<ArrayList<Card>>();
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    // The run is stored highest rank first, e.g. 9, 8, 7, 6, 5 whatever order the
                    // hand was in.
                    Collections.sort(straightTemp, new CardRankComparator());
                    straightCandidates.add(straightTemp);
                    Log2.debug(">>> Straight TestArray MMMMVVVVV 11 >>>> " + straightCandidates);
                    groupCards(hand);
                    Log2.debug(">>> Straight TestArray MMMMVVVVV 22 >>>> " + straightCandidates);
                    // A new run is dropped if all five of its labels already appear in one stored
                    // pile, so the same straight found from different starting cards is kept once.
                    if (straightCandidates.size() > 0 && piles1.size() > 0) {
                        for (int a = 0; a < straightCandidates.size(); a++) {

                            for (int b = 0; b < piles1.size(); b++) {
                                int count1 = 0;
                                for (int c = 0; c < straightCandidates.get(a).size(); c++) {
                                    for (int d = 0; d < piles1.get(b).size(); d++) {
                                        if (straightCandidates.get(a).get(c).getLabel().equals(piles1.get(b).get(d).getLabel())) {
                                            count1++;
                                        }
                                    }
                                }
                                if (count1 == 5) {
                                    // Stepping a back after removal keeps the next candidate from
                                    // being skipped.
                                    straightCandidates.remove(a);
                                    a--;
                                    break;
                                }
                            }
                        }
                    }
                    Log2.debug(">>> Straight TestArray MMMMVVVVV 33 >>>> " + straightCandidates);
                    // The straightTemp list itself is stored here, which is why straightTemp gets
                    // a new list below instead of being cleared.
                    piles1.addAll(straightCandidates);
                    Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> " + piles1);

                }

            }
            Log2.debug(">>> Straight TestArray size >>>> " + straightTemp.size());

            Log2.debug(">>> Straight FinalArraynew 2222>>>> " + straightGroups);

            Log2.debug(">>> Straight TestArray 2222>>>> " + straightTemp);

            // A new list, not clear(), because the previous one may now be held in piles1.
            straightTemp = new ArrayList<Card>(); // 当前分组
            straightTempAll = new ArrayList<Card>();
        }
        // Second pass: each ace is taken as the high top, matching ranks 13 down to 10 in any
        // suit.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getRank() == 14) {

                straightTemp.add(hand.get(i));
                straightTempAll.add(hand.get(i));
                for (int j = 0; j < hand.size(); j++) {

                    int sumValue = hand.get(j).getRank();
                    int valOne = hand.get(i).getRank() - 1;
                    int valTwo = hand.get(i).getRank() - 2;
                    int valThree = hand.get(i).getRank() - 3;
                    int valFour = hand.get(i).getRank() - 4;




                    if ((valOne == sumValue || valTwo == sumValue
                            || valThree == sumValue || valFour == sumValue)

                    ) {
                        boolean ifCheck = true;
                        for (int a = 0; a < straightTemp.size(); a++) {
                            if (hand.get(j).getRank() == straightTemp.get(a).getRank()) {
                                ifCheck = false;
                            }
                        }

                        if (ifCheck) {
                            straightTemp.add(hand.get(j));
                            straightTempAll.add(hand.get(j));
                        }
                        Log2.debug(">>> Straight TestArray aaa>>>> " + straightTemp);
                    }

                }


                if (straightTemp.size() == 5) {
                    boolean ifCheck = true;
                    if (straightTemp.get(0).getSuit().equals(straightTemp.get(1).getSuit()) && straightTemp.get(0).getSuit().equals(straightTemp.get(2).getSuit()) &&
                            straightTemp.get(0).getSuit().equals(straightTemp.get(3).getSuit()) && straightTemp.get(0).getSuit().equals(straightTemp.get(4).getSuit())
                    ) {
                        Log2.debug(">>> Straight TestArray ifCheck Perform >>>> ");
                        ifCheck = false;

                    }
                    if (ifCheck) {
                        straightCandidates = new ArrayList<ArrayList<Card>>();
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        Collections.sort(straightTemp, new CardRankComparator());
                        straightCandidates.add(straightTemp);
                        groupCards(hand);
                        if (straightCandidates.size() > 0 && piles1.size() > 0) {
                            for (int a = 0; a < straightCandidates.size(); a++) {

                                for (int b = 0; b < piles1.size(); b++) {
                                    int count1 = 0;
                                    for (int c = 0; c < straightCandidates.get(a).size(); c++) {
                                        for (int d = 0; d < piles1.get(b).size(); d++) {
                                            if (straightCandidates.get(a).get(c).getLabel().equals(piles1.get(b).get(d).getLabel())) {
                                                count1++;
                                            }
                                        }
                                    }
                                    if (count1 == 5) {
                                        straightCandidates.remove(a);
                                        a--;
                                        break;
                                    }
                                }
                            }
                        }
                        for (ArrayList<Card> n : straightCandidates
                                ) {

                            // Copies are stored in this pass, so later changes to straightTemp do
                            // not reach piles1.
                            piles1.add(new ArrayList<Card>(n));
                        }

                        Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> " + piles1);

                    }

                }
                Log2.debug(">>> Straight TestArray size aaa>>>> " + straightTemp.size());

                Log2.debug(">>> Straight FinalArraynew 2222aaa>>>> " + straightGroups);

                Log2.debug(">>> Straight TestArray 2222aaa>>>> " + straightTemp);

                straightTemp = new ArrayList<Card>(); // 当前分组

                straightTempAll = new ArrayList<Card>();
            }
        }

        straightGroups = new ArrayList<>();
        // straightGroups and piles1 now refer to the same list; a change through either shows in
        // both.
        straightGroups = piles1;
        if (convert) {
            if (straightGroups.size() > 0) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                straightButton.setVisibility(View.VISIBLE);


            }


        }
        Log2.debug(">>> Straight FinalArraynew >>>> " + straightGroups);

    }

    /**
     * Builds two labels, one prefix letter per entry of getSeqColorIndexes, each followed by "-"
     * and number. For indexes {0, 2} and number 7 the result is {"K-7", "S-7"}.
     */
    private String[] getSeqColorLabels(int number) {
        String[] cardSeqColor = new String[2];
        int[] colorIndexes = getSeqColorIndexes();
        // Only indexes 0 to 3 set a prefix. Any other value leaves the entry null, and string
        // concatenation then yields "null" followed by the number.
        if (colorIndexes[0] == 0) {
            cardSeqColor[0] = "K" + "-";
        } else if (colorIndexes[0] == 1) {
            cardSeqColor[0] = "F" + "-";
        } else if (colorIndexes[0] == 2) {
            cardSeqColor[0] = "S" + "-";
        } else if (colorIndexes[0] == 3) {
            cardSeqColor[0] = "L" + "-";
        }
        if (colorIndexes[1] == 0) {
            cardSeqColor[1] = "K" + "-";
        } else if (colorIndexes[1] == 1) {
            cardSeqColor[1] = "F" + "-";
        } else if (colorIndexes[1] == 2) {
            cardSeqColor[1] = "S" + "-";
        } else if (colorIndexes[1] == 3) {
            cardSeqColor[1] = "L" + "-";
        }
        cardSeqColor[0] = cardSeqColor[0] + number;
        cardSeqColor[1] = cardSeqColor[1] + number;
        Log2.debug(">>> VVV CardSeqColor[0]>>>:::" + " " + cardSeqColor[0] + " " + ">>> cardSeqColor[1] >>>" + " " + cardSeqColor[1]);
        return cardSeqColor;

    }




    ArrayList<ArrayList<Card>> piles1;


}
