package com.torbenia.bigtwo;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.utils.Card;
import com.utils.Log2;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Hand layout, combination hints and card raising for the four seats. cardViews, cardLeftMargins
 * and cardSelected are read with the same index as handCards, so they must stay aligned with it
 * and be at least as long.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    // --- States ---
    public static Handler game_uiHandler;
    private float cardHeight;
    private float cardWidth;

    // Layout holding the combination buttons
    LinearLayout actionLayout2;

    // --- Buttons ---
    Button straightFlushButton;
    Button fourOfAKindButton;
    Button flushButton;
    Button fullHouseButton;
    Button straightButton;

    // --- Constants ---
    public final int deckSize;
    public final int maxCards;
    public final int playerCount;

    /**
     * cardNames and cardImageIds2 are parallel: the image for the label at cardNames[i] is
     * cardImageIds2[i], so both must keep the same order and length.
     */
    final String[] cardNames;
    final int[] cardImageIds2;
    ArrayList<ArrayList<Card>> fullHouseGroups;
    ArrayList<ArrayList<Card>> fourOfAKindGroups;
    /**
     * Shares indices with handCards; a hint sets the flag of each hinted card.
     */
    boolean[] cardSelected;
    ArrayList<Card> selectedCards;
    ArrayList<Card> upCards;
    ArrayList<Card> candidateCards3;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> tempGroups2;
    ArrayList<ArrayList<Card>> bottomRows;
    ArrayList<ArrayList<Card>> rightRows;
    ArrayList<ArrayList<Card>> leftRows;
    ArrayList<ArrayList<Card>> sequenceTop;
    ArrayList<ArrayList<Card>> straightFlushGroups;
    /**
     * Cursor into tempGroups2 for showNextTip; it returns to 0 after the last group.
     */
    int countC;
    /**
     * Cursor into fullHouseGroups for showNextFullHouseHint, wrapping the same way.
     */
    int countG;
    ArrayList<ArrayList<Card>> flushGroups;
    private ImageView[] cardViews;
    private int[] cardLeftMargins;
    private ArrayList<Card> handCards;
    private ArrayList<Card> leftCards;
    private ArrayList<Card> topCards;
    private ArrayList<Card> rightCards;

    /**
     * Orders cards by getRank, highest first. It casts to Card, so sorting a list that holds
     * anything else throws ClassCastException.
     */
    public class DescendingRankComparator implements Comparator {

        public int compareDescending(Card dCad, Card dCad1) {
            int rank = dCad.getRank();
            int rank1 = dCad1.getRank();
            // The swapped operands make the order descending: a card of rank 13 sorts before one
            // of rank 2.
            return new Integer(rank1).compareTo(new Integer(rank));
        }

        @Override
        public int compare(Object o, Object o1) {
            return compareDescending((Card) o, (Card) o1);
        }
    }

    /**
     * Orders cards by getAceLowValue, smallest first, with the same Card cast rule.
     */
    public class AscendingComparator implements Comparator {
        public int compareAscending(Card posi, Card posi11) {
            int posName = posi.getAceLowValue();
            int posName11 = posi11.getAceLowValue();
            return new Integer(posName).compareTo(new Integer(posName11));
        }

        @Override
        public int compare(Object o, Object o1) {
            return compareAscending((Card) o, (Card) o1);
        }
    }

    // Splits each player's hand into rows: straight flush, four of a kind,
    // full house, flush, straight, then the remaining cards.
    public void groupHands() {

        // Rows are rebuilt from scratch on every call, so rows from an earlier hand never survive.
        // A seat holding fewer than five cards ends up with no rows at all, not even a row of
        // leftovers.
        sequenceTop.clear();
        leftRows.clear();
        rightRows.clear();
        bottomRows.clear();
        actionLayout2.setVisibility(View.GONE);// Hide the combination buttons

        // Works on a copy, so the removals below never change handCards itself.
        ArrayList<Card> myCrads = new ArrayList<Card>();

        if (handCards.size() >= 5) {
            // Bottom Player

            myCrads.addAll(handCards);
            Log2.debug(">>> CCCC MyCrads >>> " + myCrads);

            // Each finder runs only on what the earlier ones left, so a card taken by a stronger
            // combination is not offered again to a weaker one. Only the last group a finder
            // produces becomes a row.
            findSameColorGroups(myCrads, false);
            if (straightFlushGroups.size() > 0) {
                // The row is a new list holding the group's cards, so later changes to the shared
                // group list do not reach the row.
                ArrayList<Card> row2 = new ArrayList<Card>(
                        straightFlushGroups.get(straightFlushGroups.size() - 1));
                bottomRows.add(row2);

                for (int j = 0; j < straightFlushGroups.get(
                        straightFlushGroups.size() - 1).size(); j++) {
                    // Cards are matched by label, not by reference, so two Card objects with equal
                    // labels count as the same card.
                    for (int k = 0; k < myCrads.size(); k++) {
                        if (straightFlushGroups
                                .get(straightFlushGroups.size() - 1).get(j)
                                .getLabel().equals(myCrads.get(k).getLabel())) {
                            myCrads.remove(k);
                        }
                        Log2.debug(">>> CCCC MyCrads 111 >>> " + myCrads);

                    }
                }
            }
            Log2.debug(">>> CCCC MyCrads 222 >>> " + myCrads);

            findFourOfAKind(myCrads, false);
            if (fourOfAKindGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        fourOfAKindGroups.get(fourOfAKindGroups.size() - 1));
                bottomRows.add(row2);

                for (int j = 0; j < fourOfAKindGroups.get(
                        fourOfAKindGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < myCrads.size(); k++) {
                        if (fourOfAKindGroups
                                .get(fourOfAKindGroups.size() - 1).get(j)
                                .getLabel().equals(myCrads.get(k).getLabel())) {
                            myCrads.remove(k);
                        }
                        Log2.debug(">>> CCCC MyCrads 333 >>> " + myCrads);

                    }
                }
            }

            Log2.debug(">>> CCCC MyCrads 444 >>> " + myCrads);

            collectFullHouses(myCrads, false);
            if (fullHouseGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        fullHouseGroups.get(fullHouseGroups.size() - 1));
                bottomRows.add(row2);

                for (int j = 0; j < fullHouseGroups.get(
                        fullHouseGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < myCrads.size(); k++) {
                        if (fullHouseGroups
                                .get(fullHouseGroups.size() - 1).get(j)
                                .getLabel().equals(myCrads.get(k).getLabel())) {
                            myCrads.remove(k);// Remove the selected cards from
                            // the hands.
                        }
                        Log2.debug(">>> CCCC MyCrads 555 >>> " + myCrads);

                    }
                }
            }

            Log2.debug(">>> CCCC MyCrads 666 >>> " + myCrads);

            groupFlushes(myCrads, false);
            if (flushGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        flushGroups.get(flushGroups.size() - 1));
                bottomRows.add(row2);
                for (int j = 0; j < flushGroups.get(flushGroups.size() - 1)
                        .size(); j++) {
                    for (int k = 0; k < myCrads.size(); k++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(j)
                                .getLabel().equals(myCrads.get(k).getLabel())) {
                            myCrads.remove(k);
                        }
                        Log2.debug(">>> CCCC MyCrads 777 >>> " + myCrads);

                    }
                }
            }

            Log2.debug(">>> CCCC MyCrads 888 >>> " + myCrads);

            findStraights(myCrads, false);
            if (straightGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        straightGroups.get(straightGroups.size() - 1));
                bottomRows.add(row2);
                for (int j = 0; j < straightGroups.get(
                        straightGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < myCrads.size(); k++) {
                        if (straightGroups.get(straightGroups.size() - 1)
                                .get(j).getLabel()
                                .equals(myCrads.get(k).getLabel())) {
                            myCrads.remove(k);
                        }
                        Log2.debug(">>> CCCC MyCrads 999 >>> " + myCrads);
                    }
                }
            }
            Log2.debug(">>> CCCC MyCrads 0000 >>> " + myCrads);

            // Whatever no combination took becomes the final row. It is skipped when empty, so a
            // fully grouped hand gets no empty row.
            if (myCrads.size() > 0) {
                // Added without copying; this is a new local list on every call, so no later call
                // changes it.
                bottomRows.add(myCrads);
            }

            Log2.debug(">>>> arrryForBottom >>> " + bottomRows);

        }
        // Right Player
        ArrayList<Card> rightCrads = new ArrayList<Card>();

        // Same steps as the bottom seat, filling rightRows.
        if (rightCards.size() >= 5) {

            rightCrads.addAll(rightCards);
            Log2.debug(">>> RRRR RightCrads >>> " + rightCrads);

            findSameColorGroups(rightCrads, false);
            if (straightFlushGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        straightFlushGroups.get(straightFlushGroups.size() - 1));
                rightRows.add(row2);
                for (int j = 0; j < straightFlushGroups.get(
                        straightFlushGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < rightCrads.size(); k++) {
                        if (straightFlushGroups
                                .get(straightFlushGroups.size() - 1).get(j)
                                .getLabel().equals(rightCrads.get(k).getLabel())) {
                            rightCrads.remove(k);
                        }
                        Log2.debug(">>> RRRR RightCrads 111 >>> " + rightCrads);

                    }
                }

            }

            Log2.debug(">>> RRRR RightCrads 222 >>> " + rightCrads);

            findFourOfAKind(rightCrads, false);
            if (fourOfAKindGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        fourOfAKindGroups.get(fourOfAKindGroups.size() - 1));
                rightRows.add(row2);

                for (int j = 0; j < fourOfAKindGroups.get(
                        fourOfAKindGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < rightCrads.size(); k++) {
                        if (fourOfAKindGroups
                                .get(fourOfAKindGroups.size() - 1).get(j)
                                .getLabel().equals(rightCrads.get(k).getLabel())) {
                            rightCrads.remove(k);
                        }
                        Log2.debug(">>> RRRR RightCrads 333 >>> " + rightCrads);

                    }
                }

            }

            Log2.debug(">>> RRRR RightCrads 444 >>> " + rightCrads);

            collectFullHouses(rightCrads, false);
            if (fullHouseGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        fullHouseGroups.get(fullHouseGroups.size() - 1));
                rightRows.add(row2);

                for (int j = 0; j < fullHouseGroups.get(
                        fullHouseGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < rightCrads.size(); k++) {
                        if (fullHouseGroups
                                .get(fullHouseGroups.size() - 1).get(j)
                                .getLabel().equals(rightCrads.get(k).getLabel())) {
                            rightCrads.remove(k);
                        }
                        Log2.debug(">>> RRRR RightCrads 555 >>> " + rightCrads);

                    }
                }

            }
            Log2.debug(">>> RRRR RightCrads 666 >>> " + rightCrads);

            groupFlushes(rightCrads, false);
            if (flushGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        flushGroups.get(flushGroups.size() - 1));
                rightRows.add(row2);
                for (int j = 0; j < flushGroups.get(flushGroups.size() - 1)
                        .size(); j++) {
                    for (int k = 0; k < rightCrads.size(); k++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(j)
                                .getLabel().equals(rightCrads.get(k).getLabel())) {
                            rightCrads.remove(k);
                        }
                        Log2.debug(">>> RRRR RightCrads 777 >>> " + rightCrads);

                    }
                }

            }

            Log2.debug(">>> RRRR RightCrads 888 >>> " + rightCrads);
            findStraights(rightCrads, false);
            if (straightGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        straightGroups.get(straightGroups.size() - 1));
                rightRows.add(row2);
                for (int j = 0; j < straightGroups.get(
                        straightGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < rightCrads.size(); k++) {
                        if (straightGroups.get(straightGroups.size() - 1)
                                .get(j).getLabel()
                                .equals(rightCrads.get(k).getLabel())) {
                            rightCrads.remove(k);
                        }
                        Log2.debug(">>> RRRR RightCrads 999 >>> " + rightCrads);

                    }
                }

            }

            Log2.debug(">>> RRRR RightCrads 0000 >>> " + rightCrads);

            if (rightCrads.size() > 0) {
                rightRows.add(rightCrads);
            }

            Log2.debug(">>>> arrryForRight >>> " + rightRows);

        }

        // Left Player
        ArrayList<Card> leftCrads = new ArrayList<Card>();

        // Same steps as the bottom seat, filling leftRows.
        if (leftCards.size() >= 5) {

            leftCrads.addAll(leftCards);
            Log2.debug(">>> LLLL LeftCrads >>> " + leftCrads);
            findSameColorGroups(leftCrads, false);
            if (straightFlushGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        straightFlushGroups.get(straightFlushGroups.size() - 1));
                leftRows.add(row2);
                for (int j = 0; j < straightFlushGroups.get(
                        straightFlushGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < leftCrads.size(); k++) {
                        if (straightFlushGroups
                                .get(straightFlushGroups.size() - 1).get(j)
                                .getLabel().equals(leftCrads.get(k).getLabel())) {
                            leftCrads.remove(k);
                        }
                        Log2.debug(">>> LLLL LeftCrads 111 >>> " + leftCrads);

                    }
                }

            }

            Log2.debug(">>> LLLL LeftCrads 222 >>> " + leftCrads);
            findFourOfAKind(leftCrads, false);
            if (fourOfAKindGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        fourOfAKindGroups.get(fourOfAKindGroups.size() - 1));
                leftRows.add(row2);
                for (int j = 0; j < fourOfAKindGroups.get(
                        fourOfAKindGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < leftCrads.size(); k++) {
                        if (fourOfAKindGroups
                                .get(fourOfAKindGroups.size() - 1).get(j)
                                .getLabel().equals(leftCrads.get(k).getLabel())) {
                            leftCrads.remove(k);
                        }
                        Log2.debug(">>> LLLL LeftCrads 333 >>> " + leftCrads);

                    }
                }

            }

            Log2.debug(">>> LLLL LeftCrads 444 >>> " + leftCrads);

            collectFullHouses(leftCrads, false);
            if (fullHouseGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        fullHouseGroups.get(fullHouseGroups.size() - 1));
                leftRows.add(row2);

                for (int j = 0; j < fullHouseGroups.get(
                        fullHouseGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < leftCrads.size(); k++) {
                        if (fullHouseGroups
                                .get(fullHouseGroups.size() - 1).get(j)
                                .getLabel().equals(leftCrads.get(k).getLabel())) {
                            leftCrads.remove(k);
                        }
                        Log2.debug(">>> LLLL LeftCrads 555 >>> " + leftCrads);

                    }
                }

            }
            Log2.debug(">>> LLLL LeftCrads 666 >>> " + leftCrads);

            groupFlushes(leftCrads, false);
            if (flushGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        flushGroups.get(flushGroups.size() - 1));
                leftRows.add(row2);
                for (int j = 0; j < flushGroups.get(flushGroups.size() - 1)
                        .size(); j++) {
                    for (int k = 0; k < leftCrads.size(); k++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(j)
                                .getLabel().equals(leftCrads.get(k).getLabel())) {
                            leftCrads.remove(k);
                        }
                        Log2.debug(">>> LLLL LeftCrads 777 >>> " + leftCrads);

                    }
                }

            }

            Log2.debug(">>> LLLL LeftCrads 888 >>> " + leftCrads);
            findStraights(leftCrads, false);
            if (straightGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        straightGroups.get(straightGroups.size() - 1));
                leftRows.add(row2);
                for (int j = 0; j < straightGroups.get(
                        straightGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < leftCrads.size(); k++) {
                        if (straightGroups.get(straightGroups.size() - 1)
                                .get(j).getLabel()
                                .equals(leftCrads.get(k).getLabel())) {
                            leftCrads.remove(k);
                        }
                        Log2.debug(">>> LLLL LeftCrads 999 >>> " + leftCrads);
                    }
                }

            }

            Log2.debug(">>> LLLL LeftCrads 0000 >>> " + leftCrads);

            if (leftCrads.size() > 0) {
                leftRows.add(leftCrads);
            }

            Log2.debug(">>>> arrryForLeft >>> " + leftRows);

        }

        ArrayList<Card> myCrads22 = new ArrayList<Card>();

        // Same steps as the bottom seat; the top seat's rows go into sequenceTop.
        if (topCards.size() >= 5) {
            // Top Player
            myCrads22.addAll(topCards);
            Log2.debug(">>> TTTT MyCrads >>> " + myCrads22);

            findSameColorGroups(myCrads22, false);
            if (straightFlushGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        straightFlushGroups.get(straightFlushGroups.size() - 1));
                sequenceTop.add(row2);
                for (int j = 0; j < straightFlushGroups.get(
                        straightFlushGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < myCrads22.size(); k++) {
                        if (straightFlushGroups
                                .get(straightFlushGroups.size() - 1).get(j)
                                .getLabel().equals(myCrads22.get(k).getLabel())) {
                            myCrads22.remove(k);
                        }
                        Log2.debug(">>> TTTT TopCrads 111 >>> " + myCrads22);

                    }
                }

            }

            Log2.debug(">>> TTTT TopCrads 222 >>> " + myCrads22);
            findFourOfAKind(myCrads22, false);
            if (fourOfAKindGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        fourOfAKindGroups.get(fourOfAKindGroups.size() - 1));
                sequenceTop.add(row2);
                for (int j = 0; j < fourOfAKindGroups.get(
                        fourOfAKindGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < myCrads22.size(); k++) {
                        if (fourOfAKindGroups
                                .get(fourOfAKindGroups.size() - 1).get(j)
                                .getLabel().equals(myCrads22.get(k).getLabel())) {
                            myCrads22.remove(k);
                        }
                        Log2.debug(">>> TTTT TopCrads 333 >>> " + myCrads22);

                    }
                }

            }

            Log2.debug(">>> TTTT TopCrads 444 >>> " + myCrads22);

            collectFullHouses(myCrads22, false);
            if (fullHouseGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        fullHouseGroups.get(fullHouseGroups.size() - 1));
                sequenceTop.add(row2);

                for (int j = 0; j < fullHouseGroups.get(
                        fullHouseGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < myCrads22.size(); k++) {
                        if (fullHouseGroups
                                .get(fullHouseGroups.size() - 1).get(j)
                                .getLabel().equals(myCrads22.get(k).getLabel())) {
                            myCrads22.remove(k);// Remove the selected cards
                            // from the hands.
                        }
                        Log2.debug(">>> TTTT TopCrads 555 >>> " + myCrads22);

                    }
                }

            }

            Log2.debug(">>> TTTT TopCrads 666 >>> " + myCrads22);

            groupFlushes(myCrads22, false);
            if (flushGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        flushGroups.get(flushGroups.size() - 1));
                sequenceTop.add(row2);
                for (int j = 0; j < flushGroups.get(flushGroups.size() - 1)
                        .size(); j++) {
                    for (int k = 0; k < myCrads22.size(); k++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(j)
                                .getLabel().equals(myCrads22.get(k).getLabel())) {
                            myCrads22.remove(k);
                        }
                        Log2.debug(">>> TTTT TopCrads 777 >>> " + myCrads22);

                    }
                }

            }
            Log2.debug(">>> TTTT TopCrads 888 >>> " + myCrads22);

            findStraights(myCrads22, false);
            if (straightGroups.size() > 0) {
                ArrayList<Card> row2 = new ArrayList<Card>(
                        straightGroups.get(straightGroups.size() - 1));
                sequenceTop.add(row2);
                for (int j = 0; j < straightGroups.get(
                        straightGroups.size() - 1).size(); j++) {
                    for (int k = 0; k < myCrads22.size(); k++) {
                        if (straightGroups.get(straightGroups.size() - 1)
                                .get(j).getLabel()
                                .equals(myCrads22.get(k).getLabel())) {
                            myCrads22.remove(k);
                        }
                        Log2.debug(">>> TTTT TopCrads 999 >>> " + myCrads22);
                    }
                }

            }

            Log2.debug(">>> CCCC TopCrads 0000 >>> " + myCrads22);

            if (myCrads22.size() > 0) {
                sequenceTop.add(myCrads22);
            }

            Log2.debug(">>>> arrryForTop >>> " + sequenceTop);

        }

    }

    /**
     * Offers only four-of-a-kind groups from handCards that beat cradsForPair. The argument is
     * used only for the comparison. The card at index 1 of each side is compared, so cradsForPair
     * and every group need at least two cards.
     */
    public void filterFourOfAKind(ArrayList<Card> cradsForPair) {

        findFourOfAKind(handCards, true);

        // The buttons are hidden first, so they stay hidden when nothing qualifies.
        actionLayout2.setVisibility(View.GONE);// Hide the combination buttons
        fourOfAKindButton.setVisibility(View.GONE);

        ArrayList<ArrayList<Card>> newCards = new ArrayList<ArrayList<Card>>();

        // FOUROFKIND
        newCards.addAll(fourOfAKindGroups);
        // The shared list is emptied and refilled with the qualifying groups only, so later
        // readers of fourOfAKindGroups see the filtered set.
        fourOfAKindGroups.clear();

        for (int i = 0; i < newCards.size(); i++) {

            // The rank must be strictly higher. Example: with a 9 at index 1 of cradsForPair, a
            // group of 10s is kept and a group of 9s is dropped.
            if (cradsForPair.get(1).getRank() < newCards.get(i).get(1).getRank()) {
                ArrayList<Card> addFourOfAKind = new ArrayList<Card>(newCards.get(i));
                fourOfAKindGroups.add(addFourOfAKind);

                Log2.debug(">>> FourCards Second newCards 111 >>> "
                        + fourOfAKindGroups);

            }

        }

        if (fourOfAKindGroups.size() > 0) {
            // bringToFront puts the layout above its siblings so the buttons are not covered.
            actionLayout2.bringToFront();// Show the combination buttons
            actionLayout2.setVisibility(View.VISIBLE);
            fourOfAKindButton.setVisibility(View.VISIBLE);
        }

        Log2.debug(">>> FullHouse Second cradsForFullHouse 222 >>> "
                + fullHouseGroups);
    }

    /**
     * Full houses are searched in cradsForFullHouse, not handCards. They are kept only when their
     * first card has a strictly higher getRankValue than the first card of cradsForPair, so both
     * lists must be non-empty.
     */
    public void filterFullHouse(ArrayList<Card> cradsForFullHouse, ArrayList<Card> cradsForPair) {

        collectFullHouses(cradsForFullHouse, true);

        actionLayout2.setVisibility(View.GONE);// Hide the combination buttons
        fullHouseButton.setVisibility(View.GONE);

        ArrayList<ArrayList<Card>> newCards = new ArrayList<ArrayList<Card>>();

        // FULLHOUSE
        newCards.addAll(fullHouseGroups);
        // Emptied and refilled with the qualifying groups only, as in filterFourOfAKind.
        fullHouseGroups.clear();

        for (int i = 0; i < newCards.size(); i++) {

            // Example: against rank value 5, a group whose first card is 5 is dropped and one
            // starting at 7 is kept. Which card sits at index 0 depends on the order
            // collectFullHouses produces.
            if (cradsForPair.get(0).getRankValue() < newCards.get(i).get(0)
                    .getRankValue()) {
                ArrayList<Card> addFullHouse = new ArrayList<Card>(newCards.get(i));
                fullHouseGroups.add(addFullHouse);

                Log2.debug(">>> FullHouse Second newCards 111 >>> "
                        + fullHouseGroups);

            }

        }
        if (fullHouseGroups.size() > 0) {
            actionLayout2.bringToFront();// Show the combination buttons
            actionLayout2.setVisibility(View.VISIBLE);
            fullHouseButton.setVisibility(View.VISIBLE);

        }
        Log2.debug(">>> FullHouse Second cradsForFullHouse 222 >>> "
                + fullHouseGroups);
    }

    /**
     * Raises one full-house group per call. Repeated calls step through the groups and start over
     * after the last. If countG is at or past the group count, nothing is shown and countG is left
     * as it is.
     */
    public void showNextFullHouseHint() {
        // Starts from an empty selection, so cards from the previous hint are not carried into
        // this one.
        selectedCards.clear();
        resetCardLayout();

        int i = countG;
        if (i < fullHouseGroups.size()) {
            {

                for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                    for (int k = 0; k < handCards.size(); k++) {
                        if (fullHouseGroups.get(i).get(j).getLabel()
                                .equals(handCards.get(k).getLabel())) {
                            selectedCards.add(handCards.get(k));
                            upCards.add(handCards.get(k));

                            cardSelected[k] = true;
                            getSelectedCount();
                            // The hinted card is laid out 20 px larger in both directions with
                            // bottom gravity, so it grows upward from its bottom edge. Example:
                            // cardWidth 100.7 and cardHeight 140 give 120 by 160, because the cast
                            // drops the fraction before the offset is added.
                            int offset = 20;

                            // Raise the hinted card
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                    (int) cardWidth + offset,
                                    (int) cardHeight + offset);
                            lp.leftMargin = cardLeftMargins[k];
                            lp.gravity = Gravity.BOTTOM;

                            cardViews[k].setLayoutParams(lp);
                            cardViews[k].setVisibility(View.VISIBLE);
                            // Looks up the card's image by label. If no name matches, the view
                            // keeps its current image.
                            for (int mm = 0; mm < cardNames.length; mm++) {

                                if (handCards.get(k).getLabel()
                                        .equals(cardNames[mm])) {
                                    cardViews[k]
                                            .setImageResource(cardImageIds2[mm]);
                                }
                            }
                        }

                    }
                }

                // After the last group the cursor goes back to 0, so repeated taps cycle through
                // the hints.
                if (countG == fullHouseGroups.size() - 1) {
                    countG = 0;

                } else {
                    countG++;

                }

            }
        }
    }

    /**
     * Keeps flush groups from handCards that beat cradsForPair. The first cards' getRankValue is
     * compared, and getSuitOrder breaks a tie. Both comparisons are strict, so a group with equal
     * rank and equal suit is not offered. cradsForPair must be non-empty.
     */
    public void filterFlush(ArrayList<Card> cradsForPair) {

        groupFlushes(handCards, true);

        actionLayout2.setVisibility(View.GONE);// Hide the combination buttons
        flushButton.setVisibility(View.GONE);

        ArrayList<ArrayList<Card>> newCards = new ArrayList<ArrayList<Card>>();

        newCards.addAll(flushGroups);
        // Emptied and refilled with the qualifying groups only.
        flushGroups.clear();

        for (int i = 0; i < newCards.size(); i++) {

            // Example: against a first card of rank value 8 and suit order 1, a group starting
            // with rank 8 and suit order 2 is kept, rank 8 and suit order 1 is dropped, and rank 9
            // of any suit is kept.
            if (cradsForPair.get(0).getRankValue() == newCards.get(i).get(0)
                    .getRankValue()) {
                if (cradsForPair.get(0).getSuitOrder() < newCards.get(i).get(0)
                        .getSuitOrder()) {

                    ArrayList<Card> addFlush = new ArrayList<Card>(
                            newCards.get(i));
                    flushGroups.add(addFlush);

                    Log2.debug(">>> Flush Second FinalFlushArrayNew 111 >>> "
                            + flushGroups);

                }

            } else if (cradsForPair.get(0).getRankValue() < newCards.get(i)
                    .get(0).getRankValue()) {

                ArrayList<Card> addFullHouse = new ArrayList<Card>(
                        newCards.get(i));
                flushGroups.add(addFullHouse);

                Log2.debug(">>> Flush Second FinalFlushArrayNew 222 >>> "
                        + flushGroups);

            }

        }

        if (flushGroups.size() > 0) {
            actionLayout2.bringToFront();// Show the combination buttons
            actionLayout2.setVisibility(View.VISIBLE);
            flushButton.setVisibility(View.VISIBLE);

        }

        Log2.debug(">>> Flush Second FinalFlushArrayNew 333 >>> " + flushGroups);
    }

    /**
     * Works like showNextFullHouseHint, but over tempGroups2 with countC. The hinted cards are
     * also collected into candidateCards3.
     */
    public void showNextTip() {
        selectedCards.clear();
        // Cleared on every call, so it holds only the current hint's cards.
        candidateCards3.clear();
        resetCardLayout();

        Log2.debug(">>> Tipss Counter Start >>>> " + countC);
        Log2.debug(">>> TipsArray >>>> " + tempGroups2);
        int i = countC;
        // If countC is at or past the group count, nothing is shown and countC is left as it is.
        if (i < tempGroups2.size()) {
            {

                for (int j = 0; j < tempGroups2.get(i).size(); j++) {
                    for (int k = 0; k < handCards.size(); k++) {
                        if (tempGroups2.get(i).get(j).getLabel()
                                .equals(handCards.get(k).getLabel())) {
                            selectedCards.add(handCards.get(k));
                            candidateCards3.add(handCards.get(k));
                            upCards.add(handCards.get(k));

                            cardSelected[k] = true;
                            getSelectedCount();
                            int offset = 20;

                            // Raise the hinted card
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                    (int) cardWidth + offset,
                                    (int) cardHeight + offset);
                            lp.leftMargin = cardLeftMargins[k];
                            lp.gravity = Gravity.BOTTOM;

                            cardViews[k].setLayoutParams(lp);
                            cardViews[k].setVisibility(View.VISIBLE);
                            for (int mm = 0; mm < cardNames.length; mm++) {

                                if (handCards.get(k).getLabel()
                                        .equals(cardNames[mm])) {
                                    cardViews[k]
                                            .setImageResource(cardImageIds2[mm]);
                                }
                            }
                        }

                    }
                }

                Log2.debug(">>> PairCrads Tips >>>> " + selectedCards);
                Log2.debug(">>> CheckCrads Tips >>>> " + candidateCards3);
                // After the last group the cursor goes back to 0, so repeated taps cycle through
                // the tips.
                if (countC == tempGroups2.size() - 1) {
                    countC = 0;

                } else {
                    countC++;

                }

            }
        }
    }

}
