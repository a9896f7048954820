package com.torbenia.bigtwo;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.utils.PreferenceManager;
import com.utils.Card;
import com.utils.Log2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    TextView bottomLabel, bottomLeftLabel, countLabel;
    Button playButton;
    /**
     * Filled by the check methods with the cards of the hand found, and cleared at the start of
     * each group tried.
     */
    ArrayList<Card> selectedCards;
    /**
     * The cards that candidate groups are matched against, by label. Matched entries are added to
     * selectedCards as the same objects.
     */
    ArrayList<Card> upCards;

    int pairCount, tripleCount, fullHouseCount, rightCardCount, leftCardCount;

    /**
     * Each inner list is one candidate combination. Its cards are looked up in upCards by label,
     * and a group is taken only when the match count reaches its size.
     */
    ArrayList<ArrayList<Card>> pairGroups;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> flushGroups;
    ArrayList<ArrayList<Card>> fullHouseGroups;
    ArrayList<ArrayList<Card>> fourOfAKindGroups;
    ArrayList<ArrayList<Card>> straightFlushGroups;

    boolean autoPlay;
    /**
     * Set by the check methods when a complete group of that kind is selected, and cleared only by
     * resetHandFlags.
     */
    boolean isFourOfAKind, isStraightFlush, isStraight, isFlush, isFullHouse;


    // Orders cards by rank value, highest first.
    public class DescendingRankComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            // This is a raw Comparator, so an element that is not a Card throws
            // ClassCastException.
            return compareDescending((Card) o1, (Card) o2);
        }

        public int compareDescending(Card card1, Card card2) {
            int card1Value = card1.getRankValue();
            int card2Value = card2.getRankValue();
            // The arguments are swapped so the larger value sorts first: values 13 and 2 order as
            // 13, 2. Equal values compare as 0.
            return new Integer(card2Value).compareTo(card1Value);
        }
    }
    // Orders cards by rank, highest first.
    public class CardRankComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareRank((Card) o1, (Card) o2);
        }

        public int compareRank(Card card1, Card card2) {
            int card1Value = card1.getRank();
            int card2Value = card2.getRank();
            // The same reversal, keyed on getRank rather than getRankValue.
            return new Integer(card2Value).compareTo(card1Value);
        }
    }
    /**
     * Tries flushes, then four of a kind, full houses and straight flushes, and stops at the first
     * group whose every card is found among the up cards. selectedCards then holds those cards,
     * the matching flag is set and the play button is enabled. If none completes, selectedCards
     * keeps the partial matches of the last group tried and no flag changes.
     */
    private void findBestHand() {

        if (flushGroups.size() > 0) {
            Log2.debug(">>> mycard FinalFlushArrayNew >>> " + flushGroups);
            for (int i = 0; i < flushGroups.size(); i++) {
                // Cleared per group so a failed group's partial matches never carry into the next
                // one.
                selectedCards.clear();
                int ct = 0;
                int FlushPairSize = flushGroups.get(i).size();
                for (int j = 0; j < flushGroups.get(i).size(); j++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        // There is no break after a match, so every up card sharing a label with
                        // this group card is added and counted. Two up cards with one label add
                        // two to ct.
                        if (upCards.get(k).getLabel().equals((flushGroups.get(i).get(j).getLabel()))) {
                            Log2.debug(">>> mycard Flush Perform Fl >>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            // The group counts as complete as soon as ct equals its size, even
                            // when the matches came from a repeated label rather than from
                            // distinct group cards.
                            if (ct == FlushPairSize) {
                                // Sets a process-wide system property asking Arrays.sort to use
                                // the legacy merge sort instead of TimSort, which throws when a
                                // comparator breaks its contract.
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                // Flush cards are ordered by getRankValue, while the other sorted
                                // hands use getRank.
                                Collections.sort(selectedCards, new DescendingRankComparator());
                                isFlush = true;
                                enablePlayButton();
                                Log2.debug(">>> mycard isFlush Perform Fl >>> " + isFlush);
                                return;
                            }
                        }
                    }
                }
                // A complete group returns inside the inner loop, and ct is checked after each
                // single step. So ct can end at 5 here only when the group holds more than five
                // cards, and then the remaining groups of this kind are skipped.
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 Fl >>> ");
                    break;
                }
            }
        }

        if (fourOfAKindGroups.size() > 0) {
            Log2.debug(">>> mycard FourCards >>> " + fourOfAKindGroups);
            for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int FourCardSize = fourOfAKindGroups.get(i).size();
                for (int z = 0; z < fourOfAKindGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fourOfAKindGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>>  mycard FourCards Perform F4>>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == FourCardSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator());
                                isFourOfAKind = true;
                                enablePlayButton();
                                Log2.debug(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }
        if (fullHouseGroups.size() > 0) {
            Log2.debug(">>> mycard cradsForFullHouse >>> " + fullHouseGroups);
            for (int i = 0; i < fullHouseGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int cradsForFullHouseDubSize = fullHouseGroups.get(i).size();
                for (int z = 0; z < fullHouseGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fullHouseGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard FullHouse Perform >>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            // Full house cards are not sorted. They stay in group order: each
                            // group card's matches, in up-card order.
                            if (ct == cradsForFullHouseDubSize) {
                                isFullHouse = true;
                                enablePlayButton();
                                Log2.debug(">>> mycard isFullHouse Perform >>> " + isFullHouse);
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 FH >>> ");
                    break;
                }
            }
        }
        if (straightFlushGroups.size() > 0) {
            Log2.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);
            for (int i = 0; i < straightFlushGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int straightFlushsize = straightFlushGroups.get(i).size();
                for (int z = 0; z < straightFlushGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((straightFlushGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard StraightFlush Perform >>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == straightFlushsize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator());
                                isStraightFlush = true;
                                enablePlayButton();
                                Log2.debug(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 SF >>> ");
                    break;
                }
            }
        }
    }

    /**
     * The same search over straight flush groups only. If none completes, selectedCards keeps the
     * last group's partial matches.
     */
    private void checkStraightFlush() {
        if (straightFlushGroups.size() > 0) {
            Log2.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);
            for (int i = 0; i < straightFlushGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int straightFlushsize = straightFlushGroups.get(i).size();
                for (int z = 0; z < straightFlushGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((straightFlushGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard StraightFlush Perform >>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == straightFlushsize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator());
                                isStraightFlush = true;
                                enablePlayButton();
                                Log2.debug(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 SF >>> ");
                    break;
                }
            }
        }
    }
    /**
     * The same search in the order four of a kind, full house, straight flush. The first complete
     * group wins and the rest are not examined.
     */
    private void checkCombinations() {

        if (fourOfAKindGroups.size() > 0) {
            Log2.debug(">>> mycard FourCards >>> " + fourOfAKindGroups);
            for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int FourCardSize = fourOfAKindGroups.get(i).size();
                for (int z = 0; z < fourOfAKindGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fourOfAKindGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>>  mycard FourCards Perform F4>>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == FourCardSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator());
                                isFourOfAKind = true;
                                enablePlayButton();
                                Log2.debug(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }
        if (fullHouseGroups.size() > 0) {
            Log2.debug(">>> mycard cradsForFullHouse >>> " + fullHouseGroups + ">>> upcards >> " + upCards);
            for (int i = 0; i < fullHouseGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int cradsForFullHouseDubSize = fullHouseGroups.get(i).size();
                for (int z = 0; z < fullHouseGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fullHouseGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard FullHouse Perform >>> " + selectedCards);
                            ct++;
                            selectedCards.add(upCards.get(k));
                            Log2.debug(">>> mycard FullHouse Perform 111 >>> " + selectedCards + ">> sdgfuy >> " + ct);

                            if (ct == cradsForFullHouseDubSize) {
                                isFullHouse = true;
                                enablePlayButton();
                                Log2.debug(">>> mycard isFullHouse Perform 222 >>> " + isFullHouse + ">>> pasidf >>>" + selectedCards);
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 FH >>> ");
                    break;

                }
            }
        }
        if (straightFlushGroups.size() > 0) {
            Log2.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);
            for (int i = 0; i < straightFlushGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int straightFlushsize = straightFlushGroups.get(i).size();
                for (int z = 0; z < straightFlushGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((straightFlushGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard StraightFlush Perform >>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == straightFlushsize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator());
                                isStraightFlush = true;
                                Log2.debug(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 SF >>> ");
                    break;
                }
            }
        }
    }

    /**
     * Four of a kind is tried before straight flush, so a complete four of a kind wins even if a
     * straight flush is also present.
     */
    private void checkFourOrStraightFlush() {
        if (fourOfAKindGroups.size() > 0) {
            Log2.debug(">>> mycard FourCards >>> " + fourOfAKindGroups);
            for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int FourCardSize = fourOfAKindGroups.get(i).size();
                for (int z = 0; z < fourOfAKindGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fourOfAKindGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>>  mycard FourCards Perform F4>>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == FourCardSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator());
                                isFourOfAKind = true;
                                enablePlayButton();
                                Log2.debug(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 F4 >>> ");
                    // Only in this method does stopping at five matches also enable the play
                    // button, though no hand flag is set.
                    enablePlayButton();
                    break;
                }
            }
        }
        //===For Straight Flush
        if (straightFlushGroups.size() > 0) {
            Log2.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);
            for (int i = 0; i < straightFlushGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int straightFlushsize = straightFlushGroups.get(i).size();
                for (int z = 0; z < straightFlushGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((straightFlushGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard StraightFlush Perform >>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == straightFlushsize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator());
                                isStraightFlush = true;
                                enablePlayButton();
                                Log2.debug(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 SF >>> ");
                    break;
                }
            }
        }
    }
    /**
     * Tries straight, flush, four of a kind, full house, then straight flush. An earlier kind wins
     * over a later one even when the later kind is also complete.
     */
    private void checkAllCombinations() {
        if (straightGroups.size() > 0) {
            Log2.debug(">>> mycard FinalArraynew >>> " + straightGroups);
            for (int i = 0; i < straightGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int straightsize = straightGroups.get(i).size();
                for (int z = 0; z < straightGroups.get(i).size(); z++) {
                    Log2.debug(">>> mycard FinalArraynew Size >>> " + straightsize);
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((straightGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard Straight Perform >>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            Log2.info(">>>>>>>  mycard Count increse 11 S >>> " + ct + " >>> OPAircards " + selectedCards);
                            if (ct == straightsize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator());
                                isStraight = true;
                                enablePlayButton();
                                Log2.debug(">>> mycard isstraight Perform >>> " + isStraight);
                                Log2.debug(">>> mycard PairCrads  11 S >>>> " + selectedCards);

                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 S >>> ");
                    break;
                }
            }
        }
        if (flushGroups.size() > 0) {
            Log2.debug(">>> mycard FinalFlushArrayNew >>> " + flushGroups + ">>> Upcard >> " + upCards);
            for (int i = 0; i < flushGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int FlushPairSize = flushGroups.get(i).size();
                for (int j = 0; j < flushGroups.get(i).size(); j++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((flushGroups.get(i).get(j).getLabel()))) {
                            Log2.debug(">>> mycard Flush Perform Fl >>> " + upCards.get(k) + ">>> dgfdh >>> " + selectedCards);
                            ct++;
                            selectedCards.add(upCards.get(k));
                            Log2.debug(">>> mycard Flush Perform Fl 111 >>> " + selectedCards);
                            if (ct == FlushPairSize) {
                                Collections.sort(selectedCards, new DescendingRankComparator());
                                isFlush = true;
                                enablePlayButton();
                                Log2.debug(">>> mycard isFlush Perform Fl 222 >>> " + isFlush + ">>> PairCrads >>> " + selectedCards);
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.debug(">>>>>>>  mycard Count 2222 Fl >>> ");
                    break;
                }
            }
        }
        if (fourOfAKindGroups.size() > 0) {
            Log2.debug(">>> mycard FourCards >>> " + fourOfAKindGroups);
            for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int FourCardSize = fourOfAKindGroups.get(i).size();
                for (int z = 0; z < fourOfAKindGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fourOfAKindGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>>  mycard FourCards Perform F4>>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == FourCardSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator());
                                isFourOfAKind = true;
                                Log2.debug(">>>  mycard isFourCards Perform F4>>> " + "true");
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }
        if (fullHouseGroups.size() > 0) {
            Log2.debug(">>> mycard cradsForFullHouse >>> " + fullHouseGroups + ">>> shcd >> " + upCards);
            for (int i = 0; i < fullHouseGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int cradsForFullHouseDubSize = fullHouseGroups.get(i).size();
                for (int z = 0; z < fullHouseGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fullHouseGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard FullHouse Perform >>> " + selectedCards);
                            ct++;
                            selectedCards.add(upCards.get(k));
                            Log2.debug(">>> mycard FullHouse Perform 111 >>> " + selectedCards + ">> sdgfuy >> " + ct);

                            if (ct == cradsForFullHouseDubSize) {
                                isFullHouse = true;
                                Log2.debug(">>> mycard isFullHouse Perform 222 >>> " + isFullHouse + ">>> pasidf >>>" + selectedCards);
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 FH >>> ");
                    break;
                }
            }
        }
        if (straightFlushGroups.size() > 0) {
            Log2.debug(">>> mycard FinalArraySameColornew >>> " + straightFlushGroups);
            for (int i = 0; i < straightFlushGroups.size(); i++) {
                selectedCards.clear();
                int ct = 0;
                int straightFlushsize = straightFlushGroups.get(i).size();
                for (int z = 0; z < straightFlushGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((straightFlushGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard StraightFlush Perform >>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == straightFlushsize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator());
                                isStraightFlush = true;
                                Log2.debug(">>> mycard isStraightFlush Perform >>> " + "true");
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                }
                if (ct == 5) {
                    Log2.info(">>>>>>>  mycard Count 2222 SF >>> ");
                    break;
                }
            }
        }
    }
    /**
     * The check methods only ever set hand flags to true. This is where they go back to false,
     * together with the selection.
     */
    private void resetHandFlags() {
        selectedCards.clear();
        isStraight = false;
        isStraightFlush = false;
        isFourOfAKind = false;
        isFlush = false;
        isFullHouse = false;

    }

    /**
     * Turns off both the enabled and the clickable state and swaps to the disabled drawable, so
     * the button looks and acts inactive.
     */
    private void disableButton() {
        playButton.setEnabled(false);
        playButton.setClickable(false);
        playButton.setBackgroundResource(R.drawable.playdisable);
    }

    /**
     * Accepts the first pair group whose two cards are both among the up cards, and selectedCards
     * then holds them. Unlike the combination checks, this one also disables the button on
     * failure.
     */
    private void checkPairs() {
        for (int i = 0; i < pairGroups.size(); i++) {

            selectedCards.clear();
            int ct = 0;
            for (int j = 0; j < pairGroups.get(i).size(); j++) {
                for (int k = 0; k < upCards.size(); k++) {
                    if (pairGroups.get(i).get(j).getLabel().equals(upCards.get(k).getLabel())) {
                        Log2.info(">>>>>>>  mycard Count increse >>> " + ct);
                        ct++;
                        selectedCards.add(upCards.get(k));
                        Log2.info(">>>>>>>  mycard Count increse 11  >>> " + ct + " >>> OPAircards " + selectedCards);
                        // Only the first up card with this label is taken, so each group card
                        // counts at most once.
                        break;
                    } else {
                        Log2.debug(">>> UpcardSize Perform >>>  ");
                    }
                }
                Log2.debug(">>> PairCardsForTips.get(j) Perform >>>  " + pairGroups.get(i));
            }
            // A pair needs exactly two matches. A group of three whose cards are all present gives
            // ct 3 and is not accepted.
            if (ct == 2) {
                Log2.info(">>>>>>>  mycard Count 2222 >>> ");
                enablePlayButton();
                break;

            } else {
                // Each failed group disables the button, so it ends disabled unless some group
                // reaches two. With no pair groups, the button and selectedCards are left as they
                // were.
                disableButton();
            }
        }
    }

    /**
     * Vibrates for 400 ms, and only when the vibration preference is on.
     */
    private void vibrate() {
        if (PreferenceManager.isVibrationEnabled()) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Java assertions run only when enabled. With them off, a null service is not caught
            // here and the vibrate call throws NullPointerException.
            assert v != null;
            v.vibrate(400);
        }
    }

}
