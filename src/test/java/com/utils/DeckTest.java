/*
 * Checks Deck's move pickers on hand-built cards, comparing the printed list with labels such as
 * "K-5". This relies on Card.toString giving the same suit-rank label, and on equal cards counting
 * once in a HashSet. Each getHigher call takes the seat's hand and then the table's cards.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;

/** The computer seats' choices: the lowest set of the table's kind that beats it, or none. */
public class DeckTest {

    /**
     * Built with null, so the pickers tested here must work without the constructor's argument.
     */
    private final Deck deck = new Deck(null);

    private static ArrayList<Card> cards(String... labels) {
        ArrayList<Card> cards = new ArrayList<Card>();
        for (String label : labels) {
            Card card = new Card();
            // "S-5" splits into suit "S" and rank 5. A label without "-" throws
            // ArrayIndexOutOfBoundsException, and a non-numeric rank throws NumberFormatException.
            card.setSuit(label.split("-")[0]);
            card.setRank(Integer.parseInt(label.split("-")[1]));
            cards.add(card);
        }
        return cards;
    }

    @Test
    public void singlesPairsAndTriplesBeatByRankThenSuit() {
        // K-5 is picked over S-5 and L-9, so it is the lowest card in the hand that beats F-5.
        assertEquals("[K-5]", deck.getHigherSingle(cards("S-5", "K-5", "L-9"), cards("F-5")).toString());
        // S-2 beats K-14 and F-3 does not, so rank 2 is above 14.
        assertEquals("[S-2]", deck.getHigherSingle(cards("S-2", "F-3"), cards("K-14")).toString());
        // Neither L-2 nor S-14 beats K-2, so L is below K within rank 2.
        assertEquals("[]", deck.getHigherSingle(cards("L-2", "S-14"), cards("K-2")).toString());
        // The 9s pair beats the S-9/F-9 pair and comes before the 10s because it is lower. The
        // cards come out in their hand order.
        assertEquals("[L-9, K-9]", deck.getHigherPair(cards("L-9", "K-9", "S-10", "F-10"), cards("S-9", "F-9")).toString());
        // Triples go by rank alone: 4s cannot beat 5s.
        assertEquals("[]", deck.getHigherTriple(cards("S-4", "F-4", "K-4", "L-9"), cards("S-5", "F-5", "K-5")).toString());
        // The lower of the two pairs is picked: 3s over 8s.
        assertEquals("[S-3, F-3]", deck.getPair(cards("S-3", "F-3", "S-8", "F-8")).toString());
        // equal cards are one member of a set
        assertEquals(1, new HashSet<Card>(cards("S-5", "S-5")).size());
    }

    @Test
    public void fiveCardHandsAnswerOnlyWithAHigherHandOfTheirKind() {
        // The table's straight runs from 3 to 7, so the answer must be the 4 to 8 run, which holds
        // F-8.
        ArrayList<Card> straight = deck.getHigherStraight(cards("F-4", "K-5", "L-6", "S-7", "F-8", "S-3"),
                cards("S-3", "F-4", "K-5", "L-6", "K-7"));
        assertEquals(5, straight.size());
        assertTrue(straight.toString().contains("F-8"));
        // a full house goes by its triple: three 4s do not beat three 5s, three 6s do
        ArrayList<Card> fives = cards("S-5", "F-5", "K-5", "S-9", "F-9");
        assertEquals("[]", deck.getHigherFullHouse(cards("S-4", "F-4", "K-4", "L-13", "K-13"), fives).toString());
        assertEquals(5, deck.getHigherFullHouse(cards("S-6", "F-6", "K-6", "L-13", "K-13"), fives).size());
        // four of a kind is played with one more card
        assertEquals(5, deck.getFourOfAKind(cards("S-7", "F-7", "K-7", "L-7", "S-3")).size());
        // Four S cards and one F card make no flush, so the list is empty.
        assertEquals("[]", deck.getFlush(cards("S-3", "S-5", "S-7", "S-9", "F-11")).toString());
        // Five L cards in a run from 9 to 13 are found as a straight flush.
        assertEquals(5, deck.getStraightFlush(cards("L-9", "L-10", "L-11", "L-12", "L-13")).size());
    }
}
