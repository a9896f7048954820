package com.utils;

import java.util.Objects;

@SuppressWarnings({"WeakerAccess", "BooleanMethodIsAlwaysInverted"})
public class Card implements Cloneable, Comparable {

    public int getRank() {
        return rank;
    }

    /**
     * compare 2 cards by their rank value, then by their suit order
     * @param card second card
     * @return  if return value is negative, this card is smaller than second card,
     * if return value is 0, both cards has the same rank
     * if return value is positive, this card is greater compared to second card
     */

    public int compareCards(Card card) {
        try {
            // Sets a JVM-wide property asking Arrays and Collections sorting for the legacy merge
            // sort, and it is set again on every comparison.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            // Compares rank first, with 2 counted as 15 so it beats every other rank. Equal ranks
            // fall back to suit order K > L > F > S > anything else.
            int rankOrder = new Integer(this.getRankValue()).compareTo(card.getRankValue());
            switch (rankOrder){
                case 0:
                    return new Integer(this.getSuitOrder()).compareTo(card.getSuitOrder());
                default:
                    return rankOrder;
            }
        } catch (Exception ex){
            ex.printStackTrace();
            return 0;
        }
    }

    private int rank;

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public String getSuit() {
        return suit;
    }

    public int getSuitOrder() {
        if (this.suit.contentEquals("K"))
            return 4;
        else if (this.suit.contentEquals("L"))
            return 3;
        else if (this.suit.contentEquals("F"))
            return 2;
        else if (this.suit.contentEquals("S"))
            return 1;
        else
            return 0;
    }

    private String suit;

    @Override
    public Object clone()
    {
        return this.copy();
    }

    @Override
    public int compareTo(Object other)
    {
        return compareCards((Card)other);
    }

    public String getLabel() {
        return getSuit() + "-" + getRank();
    }

    public int getRankValue(){
        if (this.rank == 2)
            return 15;
        return this.rank;
    }

    @Override
    public boolean equals(Object obj) {

        Card card = (Card)obj;

        try {
            return (card.suit.equals(this.suit) && card.rank == this.rank);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

    // Equal cards share a hash code, so hash sets and map keys find them.
    @Override
    public int hashCode() {
        return Objects.hash(suit, rank);
    }

    /**
     * used to convert ACE into lowest slot (Ace to Five Straight)
     * @return int
     */
    public int getAceLowValue(){
        // Ace is stored as 14 and only reports 1 here.
        if (this.rank == 14)
            return 1;
        return this.rank;
    }

    // Shallow copy, so the suit String is shared, not copied.
    public Card copy()
    {
        try
        {
            return (Card) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString()
    {
        return this.suit + "-" + this.rank;
    }
}
