/*
 * Picks plays for the computer seats by brute force. Each public method calls lowest with a kind
 * code and, for the Higher forms, the table's cards. lowest lists every choice of the kind's size
 * from the hand with collect, keeps those that isKind accepts and that strictly beat the table by
 * compare, and keeps the weakest, with compareCardByCard breaking ties, before ordering it for
 * play. No state is kept between calls, the hand is only read, and the returned list is new.
 */
package com.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Hand evaluator for the computer seats. Every method returns the cards it picks, the same Card
 * objects as in the hand, or an empty list when the hand holds no such set. getX picks the lowest
 * set of its kind, getHigherX the lowest set of its kind that beats the cards on the table.
 */
public class Deck {

    /**
     * The kinds up to TRIPLE also give the set size, 1 to 3 cards; every higher kind takes five
     * cards, as lowest and collect rely on.
     */
    private static final int SINGLE = 1, PAIR = 2, TRIPLE = 3, STRAIGHT = 4, FLUSH = 5,
            FULL_HOUSE = 6, FOUR_OF_A_KIND = 7, STRAIGHT_FLUSH = 8;

    /**
     * @param context not used
     */
    public Deck(Context context) {
    }

    public ArrayList<Card> getPair(ArrayList<Card> hand) {
        return lowest(hand, PAIR, null);
    }

    public ArrayList<Card> getThreeOfAKind(ArrayList<Card> hand) {
        return lowest(hand, TRIPLE, null);
    }

    public ArrayList<Card> getStraight(ArrayList<Card> hand) {
        return lowest(hand, STRAIGHT, null);
    }

    public ArrayList<Card> getFlush(ArrayList<Card> hand) {
        return lowest(hand, FLUSH, null);
    }

    public ArrayList<Card> getFullHouse(ArrayList<Card> hand) {
        return lowest(hand, FULL_HOUSE, null);
    }

    public ArrayList<Card> getFourOfAKind(ArrayList<Card> hand) {
        return lowest(hand, FOUR_OF_A_KIND, null);
    }

    public ArrayList<Card> getStraightFlush(ArrayList<Card> hand) {
        return lowest(hand, STRAIGHT_FLUSH, null);
    }

    /**
     * compare reads table by the requested kind's rules, so the caller passes a table of that
     * kind.
     */
    public ArrayList<Card> getHigherSingle(ArrayList<Card> hand, ArrayList<Card> table) {
        return lowest(hand, SINGLE, table);
    }

    public ArrayList<Card> getHigherPair(ArrayList<Card> hand, ArrayList<Card> table) {
        return lowest(hand, PAIR, table);
    }

    public ArrayList<Card> getHigherTriple(ArrayList<Card> hand, ArrayList<Card> table) {
        return lowest(hand, TRIPLE, table);
    }

    public ArrayList<Card> getHigherStraight(ArrayList<Card> hand, ArrayList<Card> table) {
        return lowest(hand, STRAIGHT, table);
    }

    public ArrayList<Card> getHigherFlush(ArrayList<Card> hand, ArrayList<Card> table) {
        return lowest(hand, FLUSH, table);
    }

    public ArrayList<Card> getHigherFullHouse(ArrayList<Card> hand, ArrayList<Card> table) {
        return lowest(hand, FULL_HOUSE, table);
    }

    public ArrayList<Card> getHigherFourOfAKind(ArrayList<Card> hand, ArrayList<Card> table) {
        return lowest(hand, FOUR_OF_A_KIND, table);
    }

    public ArrayList<Card> getHigherStraightFlush(ArrayList<Card> hand, ArrayList<Card> table) {
        return lowest(hand, STRAIGHT_FLUSH, table);
    }

    /**
     * The lowest set of the kind in hand that beats table (any set when table is null), ordered
     * for play: singles, pairs and triples lowest first, full houses and four of a kinds with
     * their triple or quad first, other five-card sets highest first (A-5-4-3-2 for the ace-low
     * straight, as PlayingScreen expects).
     */
    private static ArrayList<Card> lowest(ArrayList<Card> hand, int kind, ArrayList<Card> table) {
        ArrayList<Card> best = new ArrayList<Card>();
        ArrayList<ArrayList<Card>> sets = new ArrayList<ArrayList<Card>>();
        // The size sets the cost: a 13-card hand gives 13 singles, 78 pairs, 286 triples or 1287
        // five-card choices, each built as a new list.
        collect(hand, 0, kind <= TRIPLE ? kind : 5, new ArrayList<Card>(), sets);
        for (ArrayList<Card> cards : sets) {
            // A set equal to the table does not beat it; compare must return more than 0.
            if (!isKind(cards, kind) || (table != null && compare(cards, table, kind) <= 0))
                continue;
            // The first kept set seeds best. Comparing it with itself gives 0 on both tests below,
            // so it stays.
            if (best.isEmpty())
                best = cards;
            int d = compare(cards, best, kind);
            // Ties in strength go to the lower cards: 7-7-7-4-4 and 7-7-7-3-3 share the triple, so
            // compareCardByCard meets 4 against 3 and keeps the threes.
            if (d < 0 || (d == 0 && compareCardByCard(cards, best) < 0))
                best = cards;
        }
        if (kind <= TRIPLE) {
            Collections.sort(best, new AscendingComparator());
        } else if (kind == FULL_HOUSE || kind == FOUR_OF_A_KIND) {
            ArrayList<Card> main = new ArrayList<Card>();
            // An empty best gives 0 and skips mainRankValue, which would fail on get(0).
            int value = best.isEmpty() ? 0 : mainRankValue(best);
            for (Card card : best) {
                if (card.getRankValue() == value)
                    main.add(card);
            }
            // removeAll followed by addAll(0) puts the triple or quad first, so 3-3-7-7-7 comes
            // back as 7-7-7-3-3.
            best.removeAll(main);
            best.addAll(0, main);
        } else if (kind == FLUSH) {
            sortHighestFirst(best);
        } else {
            // What is left here is straights and straight flushes, sorted by getRank with the
            // highest first.
            sortByRank(best);
        }
        return best;
    }

    /**
     * Adds to sets every choice of size cards from hand.
     */
    private static void collect(ArrayList<Card> hand, int start, int size, ArrayList<Card> current,
                                ArrayList<ArrayList<Card>> sets) {
        // A copy is stored because current keeps changing as the search backs up.
        if (current.size() == size) {
            sets.add(new ArrayList<Card>(current));
            return;
        }
        // Starting at start keeps hand order inside each choice and never yields the same cards
        // twice.
        for (int i = start; i < hand.size(); i++) {
            current.add(hand.get(i));
            collect(hand, i + 1, size, current, sets);
            current.remove(current.size() - 1);
        }
    }

    /**
     * Straights are five ranks in a row by getRank, so a 2 is low here: A-2-3-4-5 (ace as 1),
     * 2-3-4-5-6 up to 10-J-Q-K-A, as findStraights builds them. Five in a row of one suit are a
     * straight flush only, neither a straight nor a flush.
     */
    private static boolean isKind(ArrayList<Card> cards, int kind) {
        switch (kind) {
            case SINGLE:
                return true;
            case PAIR:
            case TRIPLE:
                // Every card must be of one rank; the size already equals the kind, so a pair is
                // two of a rank.
                return mostOfOneRank(cards) == cards.size();
            case STRAIGHT:
                return isRun(cards) && !isOneSuit(cards);
            case FLUSH:
                return isOneSuit(cards) && !isRun(cards);
            case FULL_HOUSE:
                // Five cards with three of one rank and two of another; 3-3-3-3-x gives a most of
                // 4 and is refused.
                return mostOfOneRank(cards) == 3 && fewestOfOneRank(cards) == 2;
            case FOUR_OF_A_KIND:
                // Four of a rank, with any other card as the fifth.
                return mostOfOneRank(cards) == 4;
            default:
                // Only STRAIGHT_FLUSH reaches here.
                return isRun(cards) && isOneSuit(cards);
        }
    }

    /**
     * Compares two sets of one kind. Singles, pairs, triples and flushes go by their highest card
     * (Card.compareCards). Full houses and four of a kinds go by the rank value of the triple or
     * quad. Straights and straight flushes go as collectStraightBeats compares them: the top card
     * by getRank (the ace tops A-2-3-4-5 as well), for two ace tops the second card (K above 5),
     * then the top card's suit.
     */
    private static int compare(ArrayList<Card> first, ArrayList<Card> second, int kind) {
        switch (kind) {
            case STRAIGHT:
            case STRAIGHT_FLUSH:
                ArrayList<Card> one = new ArrayList<Card>(first);
                ArrayList<Card> two = new ArrayList<Card>(second);
                sortByRank(one);
                sortByRank(two);
                // The ace-low straight sorts as A-5-4-3-2 and so tops at 14. It outranks every
                // straight of other ranks except 10-J-Q-K-A, which wins on the second card, 13
                // against 5.
                int d = Integer.compare(one.get(0).getRank(), two.get(0).getRank());
                if (d == 0)
                    d = Integer.compare(one.get(1).getRank(), two.get(1).getRank());
                if (d == 0)
                    d = Integer.compare(one.get(0).getSuitOrder(), two.get(0).getSuitOrder());
                return d;
            case FULL_HOUSE:
            case FOUR_OF_A_KIND:
                // Goes by getRankValue, not getRank. The pair or kicker never counts here; lowest
                // settles such ties with compareCardByCard.
                return Integer.compare(mainRankValue(first), mainRankValue(second));
            default:
                // The highest card alone decides, so a flush with a higher top card wins whatever
                // its other four cards are.
                return highest(first).compareCards(highest(second));
        }
    }

    /**
     * Among sets of equal strength the one with the lower cards, compared highest first.
     */
    private static int compareCardByCard(ArrayList<Card> first, ArrayList<Card> second) {
        ArrayList<Card> one = new ArrayList<Card>(first);
        ArrayList<Card> two = new ArrayList<Card>(second);
        sortHighestFirst(one);
        sortHighestFirst(two);
        // Both lists have the kind's size, because lowest only passes sets from collect.
        for (int i = 0; i < one.size(); i++) {
            int d = one.get(i).compareCards(two.get(i));
            if (d != 0)
                return d;
        }
        return 0;
    }

    private static Card highest(ArrayList<Card> cards) {
        Card highest = cards.get(0);
        for (Card card : cards) {
            if (card.compareCards(highest) > 0)
                highest = card;
        }
        return highest;
    }

    /**
     * The number of cards of the rank held most often.
     */
    private static int mostOfOneRank(ArrayList<Card> cards) {
        int most = 0;
        for (Card card : cards) {
            // Counting once for each card is quadratic, but the sets hold at most five cards.
            most = Math.max(most, countRank(cards, card.getRank()));
        }
        return most;
    }

    /**
     * The number of cards of the rank held least often.
     */
    private static int fewestOfOneRank(ArrayList<Card> cards) {
        // Starts at size, the most a rank can be held, so the first count lowers it.
        int fewest = cards.size();
        for (Card card : cards) {
            fewest = Math.min(fewest, countRank(cards, card.getRank()));
        }
        return fewest;
    }

    /**
     * The rank value of the rank held most often: a full house's triple, a four of a kind's quad.
     */
    private static int mainRankValue(ArrayList<Card> cards) {
        Card main = cards.get(0);
        for (Card card : cards) {
            // Strictly greater keeps the first card seen among ranks held equally often.
            if (countRank(cards, card.getRank()) > countRank(cards, main.getRank()))
                main = card;
        }
        return main.getRankValue();
    }

    private static int countRank(ArrayList<Card> cards, int rank) {
        int count = 0;
        for (Card card : cards) {
            if (card.getRank() == rank)
                count++;
        }
        return count;
    }

    private static boolean isOneSuit(ArrayList<Card> cards) {
        for (Card card : cards) {
            // Suits are compared with equals against the first card's suit.
            if (!card.getSuit().equals(cards.get(0).getSuit()))
                return false;
        }
        return true;
    }

    private static boolean isRun(ArrayList<Card> cards) {
        ArrayList<Card> sorted = new ArrayList<Card>(cards);
        sortByRank(sorted);
        for (int i = 1; i < sorted.size(); i++) {
            if (sorted.get(i - 1).getRank() - sorted.get(i).getRank() != 1) {
                // A-5-4-3-2: the ace may stand below the 2 instead
                if (i != 1 || sorted.get(0).getRank() != 14 || sorted.get(1).getRank() != 5)
                    return false;
            }
        }
        return true;
    }

    /**
     * Highest getRank first, so the ace leads A-5-4-3-2 and the 2 comes last.
     */
    private static void sortByRank(ArrayList<Card> cards) {
        Collections.sort(cards, new RankComparator());
    }

    private static void sortHighestFirst(ArrayList<Card> cards) {
        Collections.sort(cards, new DescendingComparator());
    }

    /**
     * Orders cards by compareCards, lowest first.
     */
    private static class AscendingComparator implements Comparator {
        @Override
        public int compare(Object obj1, Object obj2) {
            // This is a raw Comparator, so the casts fail on anything but Card.
            return ((Card) obj1).compareCards((Card) obj2);
        }
    }

    /**
     * Orders cards by compareCards, highest first.
     */
    private static class DescendingComparator implements Comparator {
        @Override
        public int compare(Object obj1, Object obj2) {
            return ((Card) obj2).compareCards((Card) obj1);
        }
    }

    /**
     * Orders cards by getRank, highest first.
     */
    private static class RankComparator implements Comparator {
        @Override
        public int compare(Object obj1, Object obj2) {
            // The arguments are swapped, which puts the highest rank first.
            return Integer.compare(((Card) obj2).getRank(), ((Card) obj1).getRank());
        }
    }
}
