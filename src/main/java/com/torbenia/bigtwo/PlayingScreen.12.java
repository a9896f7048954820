package com.torbenia.bigtwo;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Deck;
import com.utils.Log2;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Game screen state. The flags isStraight to isStraightFlush record the kind of the last five-card
 * play chosen in selectPlayableCards, and they steer its next call.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    LinearLayout actionLayout;
    LinearLayout actionLayout2;

    Button sortButton2;
    Button flushButton;
    private ImageView cardImage22;
    private ImageView cardImage24;
    private ImageView cardImage25;

    public static Handler uiHandler;
    private ImageView bottomGlow;
    Deck bannerHelper;
    public final int maxCards, deckSize, baseBet;
    private ArrayList<Card> leftCards;
    private ArrayList<Card> topCards;
    private ArrayList<Card> rightCards;
    private ArrayList<Card> lastPlayedCards;
    TextView bottomLabel;
    TextView bottomPlayerLabel;
    TextView bottomLeftLabel;
    TextView countLabel;
    private int dealerIndex;
    ArrayList<ArrayList<Card>> fiveCardGroups;
    ArrayList<ArrayList<Card>> straightFlushGroups;
    ArrayList<Card> currentRun;
    /**
     * Per-suit start index for the five-card windows in groupFlushes: sFlushStart for suit S,
     * fFlushStart for F and kFlushStart for K.
     */
    int sFlushStart;
    int fFlushStart;
    int kFlushStart;
    /**
     * Used by groupFlushes as the window start for suit L, the same way sFlushStart is used for
     * suit S.
     */
    int comboCount;
    ArrayList<ArrayList<Card>> flushGroups;
    /**
     * After any five-card or lead branch of selectPlayableCards returns, at most one of these is
     * true.
     */
    boolean isStraight, isFlush, isStraightFlush, isFullHouse, isFourOfAKind;
    private ArrayList<Card> animCards1;
    private ArrayList<Card> animCards2;
    private ArrayList<Card> animCards3;
    private ArrayList<Card> animCards4;


    /**
     * Orders cards by getRankValue, highest first. The raw Comparator casts both arguments, so
     * anything that is not a Card throws ClassCastException.
     */
    public class DescendingRankComparator implements Comparator {
        public int compareDescending(Card card1, Card card2) {
            int rank1 = card1.getRankValue();
            int rank2 = card2.getRankValue();

            // compareTo is used instead of subtraction, so no pair of int values can overflow the
            // result.
            return new Integer(rank2).compareTo(new Integer(rank1));// descending
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return compareDescending((Card) obj1, (Card) obj2);
        }
    }

    /**
     * Also highest first, but it compares getRank, not getRankValue.
     */
    public class CardRankComparator implements Comparator {
        public int compareRank(Card card1, Card card2) {
            int rank1 = card1.getRank();
            int rank2 = card2.getRank();

            return new Integer(rank2).compareTo(new Integer(rank1));
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return compareRank((Card) obj1, (Card) obj2);
        }
    }


    /**
     * Orders cards by getAceLowValue, lowest first.
     */
    public class AscendingComparator implements Comparator {
        public int compareAscending(Card card1, Card card2) {
            int rank1 = card1.getAceLowValue();
            int rank2 = card2.getAceLowValue();

            return new Integer(rank1).compareTo(new Integer(rank2));// ascending
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return compareAscending((Card) obj1, (Card) obj2);
        }
    }


    /**
     * Check for playability of cards in your hand
     *
     * @param myCards The cards in your hand
     * @return The cards that can be played
     */
    private ArrayList<Card> selectPlayableCards(ArrayList<Card> myCards) {
        // An empty lastPlayedCards means this hand leads. Otherwise the answer follows the size of
        // that play. Sizes 4 and above 5 match no branch and get the empty list from the next
        // line.
        Log2.log(">>>>>> UttarCradsNew >>>> " + lastPlayedCards);
        ArrayList<Card> uttarCards = new ArrayList<Card>();
        // All seven candidate sets are built up front, though each branch reads only some of them.
        ArrayList<Card> StraightNew = bannerHelper.getStraight(myCards);
        ArrayList<Card> FlushNew = bannerHelper.getFlush(myCards);
        ArrayList<Card> straightFlushNew = bannerHelper.getStraightFlush(myCards);
        ArrayList<Card> FullHouseNew = bannerHelper.getFullHouse(myCards);
        ArrayList<Card> FourAKindNew = bannerHelper.getFourOfAKind(myCards);
        ArrayList<Card> ThreeAKindNew = bannerHelper.getThreeOfAKind(myCards);
        ArrayList<Card> PairNew = bannerHelper.getPair(myCards);


        Log2.log(">>>>>> VV fullHouse 111 >>>> " + FullHouseNew);
        Log2.log(">>>>>> VV straight 111 >>>> " + StraightNew);
        Log2.log(">>>>>> VV straightFlush 111 >>>> " + straightFlushNew);
        Log2.log(">>>>>> VV Flush 111 >>>> " + FlushNew);
        Log2.log(">>>>>> VV ForAKind 111 >>>> " + FourAKindNew);

        if (lastPlayedCards.size() > 0) {
            if (lastPlayedCards.size() == 1) {
                // The single, pair and triple branches clear only the stored PreferenceManager
                // flags. The fields isStraight and the others keep their earlier values.
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);


                Log2.log(">>>>>> single Card if perform >>>> ");
                uttarCards = bannerHelper.getHigherSingle(myCards, lastPlayedCards);
            } else if (lastPlayedCards.size() == 2) {
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                Log2.log(">>>>>> pair Card if perform >>>> ");
                uttarCards = bannerHelper.getHigherPair(myCards, lastPlayedCards);

            } else if (lastPlayedCards.size() == 3) {
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                Log2.log(">>>>>> Triple Card if perform >>>> ");
                uttarCards = bannerHelper.getHigherTriple(myCards, lastPlayedCards);

            } else if (lastPlayedCards.size() == 5) {
                // The five-card kind comes from the fields set on the previous call, not from
                // inspecting lastPlayedCards. If none is true, the method returns the empty list.
                if (isStraight) {
                    ArrayList<Card> StraightNew1 = bannerHelper.getHigherStraight(myCards, lastPlayedCards);
                    Log2.log(">>>>>> VV Five Cards isStraight if perform >>>> ");

                    // A higher straight is tried first. The fallbacks return the unranked sets
                    // built at the top, so any flush, four of a kind, full house or straight flush
                    // is returned whatever lastPlayedCards holds. The order is flush, four of a
                    // kind, full house, straight flush.
                    if (StraightNew1.size() > 0) {
                        isStraight = true;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;
                        Log2.log(">>>>>> VV StraightNew 222 >>>> " + StraightNew1);
                        PreferenceManager.setStraight(true);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(isFullHouse);
                        return StraightNew1;
                    } else if (FlushNew.size() > 0) {
                        isStraight = false;
                        isFlush = true;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;
                        Log2.log(">>>>>> VV Flush 222 >>>> " + FlushNew);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(true);
                        PreferenceManager.setFullHouse(isFullHouse);
                        return FlushNew;
                    } else if (FourAKindNew.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;
                        Log2.log(">>>>>> VV ForAKind 222 >>>> " + FourAKindNew);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(isFullHouse);
                        return FourAKindNew;
                    } else if (FullHouseNew.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;
                        Log2.log(">>>>>> VV fullHouse 222 >>>> " + FullHouseNew);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(true);
                        return FullHouseNew;
                    } else if (straightFlushNew.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;
                        Log2.log(">>>>>> VV straightFlush 222 >>>> " + straightFlushNew);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(isFullHouse);
                        return straightFlushNew;
                    }
                } else if (isFlush) {
                    Log2.log(">>>>>> VV Five Cards isFlush  perform >>>> ");
                    ArrayList<Card> FlushNew1 = bannerHelper.getHigherFlush(myCards, lastPlayedCards);

                    Log2.log(">>>>>> VV Flushnew 333111 >>>> " + FlushNew1);


                    if (FlushNew1.size() > 0) {
                        isStraight = false;
                        isFlush = true;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        Log2.log(">>>>>> VV Flush 333 >>>> " + FlushNew1);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(true);
                        PreferenceManager.setFullHouse(isFullHouse);
                        return FlushNew1;
                    } else if (FourAKindNew.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;
                        Log2.log(">>>>>> VV ForAKind 333 >>>> " + FourAKindNew);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(isFullHouse);
                        return FourAKindNew;
                    } else if (FullHouseNew.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;
                        Log2.log(">>>>>> VV fullHouse 333 >>>> " + FullHouseNew);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(true);
                        return FullHouseNew;
                    } else if (straightFlushNew.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;
                        Log2.log(">>>>>> VV straightFlush 333 >>>> " + straightFlushNew);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(isFullHouse);
                        return straightFlushNew;
                    }
                } else if (isFullHouse) {
                    Log2.log(">>>>>> VV Five Cards isFullHouse  perform >>>> ");
                    ArrayList<Card> FullHouseNew1 = bannerHelper.getHigherFullHouse(myCards, lastPlayedCards);

                    Log2.log(">>>>>> VV fullHouse 555 >>>> " + FullHouseNew1);


                    if (FullHouseNew1.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;
                        Log2.log(">>>>>> VV fullHouse 555 >>>> " + FullHouseNew1);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(true);
                        return FullHouseNew1;
                    } else if (FourAKindNew.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;
                        Log2.log(">>>>>> VV ForAKind 333 >>>> " + FourAKindNew);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(false);
                        return FourAKindNew;
                    } else if (straightFlushNew.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;
                        Log2.log(">>>>>> VV straightFlush 555 >>>> " + straightFlushNew);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(isFullHouse);
                        return straightFlushNew;
                    }
                } else if (isFourOfAKind) {
                    Log2.log(">>>>>> VV Five Cards isForAkind  perform >>>> ");
                    ArrayList<Card> FourAKindNew1 = bannerHelper.getHigherFourOfAKind(myCards, lastPlayedCards);
                    Log2.log(">>>>>> VV ForAKind 444000 >>>> " + FourAKindNew1);


                    if (FourAKindNew1.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;
                        Log2.log(">>>>>> VV ForAKind 444 >>>> " + FourAKindNew1);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(isFullHouse);
                        return FourAKindNew1;

                    } else if (straightFlushNew.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;
                        Log2.log(">>>>>> VV straightFlush 444 >>>> " + straightFlushNew);
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(isFullHouse);
                        return straightFlushNew;
                    }

                } else if (isStraightFlush) {
                    Log2.log(">>>>>> VV Five Cards isStraightFlush  perform >>>> ");
                    ArrayList<Card> straightFlushNew1 = bannerHelper.getHigherStraightFlush(myCards, lastPlayedCards);
                    Log2.log(">>>>>> VV straightflushNew 666 >>>> " + straightFlushNew1);


                    if (straightFlushNew1.size() > 0) {
                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;
                        PreferenceManager.setStraight(isStraight);
                        PreferenceManager.setStraightFlush(isStraightFlush);
                        PreferenceManager.setFourOfAKind(isFourOfAKind);
                        PreferenceManager.setFlush(isFlush);
                        PreferenceManager.setFullHouse(isFullHouse);
                        return straightFlushNew1;
                    }


                }
            }
            // Reached with the single, pair or triple result, or empty when the five-card branch
            // found nothing or the size matched no branch.
            Log2.log(">>>>>> CardsssssNew...11 >>>> " + uttarCards + ">>>> sizeeeee >>> " + uttarCards.size());
            return uttarCards;
        } else {
            Log2.log(">>>>>> if perform >>>> ");


            // When leading, the strongest kind found wins, in this order: straight flush, four of
            // a kind, full house, flush, straight, three of a kind, pair, single card.
            if (straightFlushNew.size() > 0) {
                isStraight = false;
                isFlush = false;
                isFullHouse = false;
                isFourOfAKind = false;
                isStraightFlush = true;
                Log2.log(">>>>>> straightFlush perform >>>> ");
                PreferenceManager.setStraightFlush(isStraightFlush);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                return straightFlushNew;
            } else if (FourAKindNew.size() > 0) {
                isStraight = false;
                isFlush = false;
                isFullHouse = false;
                isFourOfAKind = true;
                isStraightFlush = false;
                Log2.log(">>>>>> ForAKind perform >>>> ");
                PreferenceManager.setFourOfAKind(isFourOfAKind);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                return FourAKindNew;
            } else if (FullHouseNew.size() > 0) {
                isStraight = false;
                isFlush = false;
                isFullHouse = true;
                isFourOfAKind = false;
                isStraightFlush = false;
                Log2.log(">>>>>> fullHouse perform >>>> ");
                PreferenceManager.setFullHouse(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                return FullHouseNew;
            } else if (FlushNew.size() > 0) {
                Log2.log(">>>>>> Flush perform >>>> ");
                isStraight = false;
                isFlush = true;
                isFullHouse = false;
                isFourOfAKind = false;
                isStraightFlush = false;
                PreferenceManager.setFlush(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFullHouse(false);
                return FlushNew;
            } else if (StraightNew.size() > 0) {

                Log2.log(">>>>>> straight perform >>>> ");
                isStraight = true;
                isFlush = false;
                isFullHouse = false;
                isFourOfAKind = false;
                isStraightFlush = false;
                PreferenceManager.setStraight(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                return StraightNew;
            } else if (ThreeAKindNew.size() > 0) {
                Log2.log(">>>>>> ThreeAKind perform >>>> ");
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                return ThreeAKindNew;
            } else if (PairNew.size() > 0) {
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                Log2.log(">>>>>> Pair perform >>>> ");

                return PairNew;
            } else {
                Log2.log(">>>>>> one perform >>>> ");
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                return firstCardOf(myCards);
            }
        }
    }


    private void animateSeatPlay(int np) {
        // np is folded once, so 5 to 8 become 1 to 4. For example, 9 becomes 5, which the test
        // below also treats as this phone's seat. Values above 9, and 0 or below, glow no seat but
        // still schedule decideFirstTurn.
        int np2;
        np2 = np;
        if (np2 > 4)
            np2 = np2 - 4;

        if (np2 == 1 || np2 == 4 + 1) {
            // current phone's player
            vibrate();


            showGlow(bottomGlow);
            redrawCards();
            actionLayout.setVisibility(View.VISIBLE);
            bottomLeftLabel.setVisibility(View.GONE);
            bottomPlayerLabel.setVisibility(View.VISIBLE);
            bottomLabel.setVisibility(View.VISIBLE);
            countLabel.setVisibility(View.VISIBLE);
            // The three labels show topCards, leftCards and rightCards sizes, in that order.
            bottomPlayerLabel.setText("" + topCards.size());
            bottomLabel.setText("" + leftCards.size());
            countLabel.setText("" + rightCards.size());
            // This phone's seat decides the turn at once and enables the buttons. The other seats
            // wait 1500 ms.
            decideFirstTurn(dealerIndex);
            setButtonsEnabled(true);
        } else {
            ImageView player = null;
            if (np2 == 2) {
                player = cardImage22;
                showGlow(player);
            } else if (np2 == 3) {
                player = cardImage24;
                showGlow(player);
            } else if (np2 == 4) {
                player = cardImage25;
                showGlow(player);
            }


            // The handler is static, so every instance shares it. It is made lazily, and new
            // Handler() binds to the calling thread's Looper, so the first call must come from a
            // thread that has one, such as the UI thread.
            if (uiHandler == null)
                uiHandler = new Handler();


            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    decideFirstTurn(dealerIndex);

                }
            }, 1500);
        }

    }



    // Sorts the cards by suit and collects every five-card flush candidate into flushGroups
    private void groupFlushes(ArrayList<Card> seqCards,boolean showPanel) {
        // All four suit lists and flushGroups are cleared first, so nothing from an earlier call
        // carries into this one.
        this.animCards1.clear();
        animCards4.clear();

        this.animCards2.clear();
        animCards3.clear();
        flushGroups.clear();

        // Suits are matched case-insensitively. A card whose suit is not K, F, S or L is left out
        // of every group.
        for (int i = 0; i < seqCards.size(); i++) {
            if (seqCards.get(i).getSuit().equalsIgnoreCase("K"))
                this.animCards1.add(seqCards.get(i));
            else if (seqCards.get(i).getSuit().equalsIgnoreCase("F"))
                animCards4.add(seqCards.get(i));
            else if (seqCards.get(i).getSuit().equalsIgnoreCase("S"))
                animCards3.add(seqCards.get(i));
            else if (seqCards.get(i).getSuit().equalsIgnoreCase("L"))
                animCards2.add(seqCards.get(i));
        }
        Log2.debug(">>>> VVV TempFlush K " + this.animCards1);
        Log2.debug(">>>> VVV TempFlush F " + animCards4);
        Log2.debug(">>>> VVV TempFlush L " + animCards2);
        Log2.debug(">>>> VVV TempFlush S " + animCards3);


        // Suit S
        if (animCards3.size() >= 5) {
            // With exactly five cards the whole suit is the one flush. The suit list itself is
            // sorted in place, then copied into flushGroups.
            if (animCards3.size() == 5) {
                Collections.sort(animCards3, new PlayingScreen.DescendingRankComparator());
                flushGroups.add(new ArrayList<Card>(animCards3));
                Log2.debug(">>>> VVV TempFlush S11 " + flushGroups);
            } else {
                currentRun.clear();
                // The loop walks the suit in circular windows of five. For 6 cards it yields
                // windows starting at 0, 1, 2, 3, 4 and 5, wrapping past the end, for example
                // 3,4,5,0,1. The loop stops once the window start passes the last index.
                for (int i = sFlushStart; i < animCards3.size(); i++) {
                    currentRun.add(animCards3.get(i));
                    Log2.debug(">>>> VVV TempFlush S 222 " + currentRun + ">>> Flush " + sFlushStart + ">>> iiii " + i);
                    // The test runs only while the window is short. Setting i to -1 lets the
                    // loop's i++ resume at index 0.
                    if (currentRun.size() < 5 && i == animCards3.size() - 1) {
                        i = -1;
                        Log2.debug(">>>> VVV TempFlush S iii " + i);
                    }

                    if (currentRun.size() == 5) {
                        fiveCardGroups = new ArrayList<ArrayList<Card>>();
                        Collections.sort(currentRun, new PlayingScreen.DescendingRankComparator());
                        fiveCardGroups.add(new ArrayList<Card>(currentRun));
                        // currentRun is sorted before the call, so generateFlushCombinations
                        // always receives the window highest first.
                        generateFlushCombinations(currentRun, animCards3);
                        // The new groups are checked against flushGroups before they are appended
                        // to it.
                        removeMatchingGroups(fiveCardGroups, flushGroups);
                        for (int in = 0; in < fiveCardGroups.size(); in++) {
                            Collections.sort(fiveCardGroups.get(in), new PlayingScreen.DescendingRankComparator());
                            flushGroups.add(fiveCardGroups.get(in));
                        }
                        // The post-increment gives i the old start, and the loop's i++ then lands
                        // on the new start. Each window therefore begins one card later than the
                        // one before.
                        i = sFlushStart++;
                        Log2.debug(">>>> VVV TempFlush S 333 " + fiveCardGroups + ">>>> Flushhhh " + sFlushStart + " >>>> FinalFlushReturnArry >> " + flushGroups);

                        // A new list is used instead of clear(), so the old list object is left as
                        // it stands for anything still holding it.
                        currentRun = new ArrayList<Card>();
                    }
                }
            }
        }


        // Suit F
        if (animCards4.size() >= 5) {
            if (animCards4.size() == 5) {
                Collections.sort(animCards4, new PlayingScreen.DescendingRankComparator());
                flushGroups.add(new ArrayList<Card>(animCards4));
                Log2.debug(">>>> VVV TempFlush F11 " + flushGroups);
            }


            else {
                currentRun.clear();
                for (int j = fFlushStart; j < animCards4.size(); j++) {
                    currentRun.add(animCards4.get(j));
                    Log2.debug(">>>> VVV TempFlush F 222 " + currentRun + ">>> Flush " + fFlushStart + ">>> iii " + j);

                    // The same wrap as for suit S: j set to -1 resumes at index 0 on the next j++.
                    if (currentRun.size() < 5 && j == animCards4.size() - 1) {
                        j = -1;
                        Log2.debug(">>>> VVV TempFlush F iii " + j);
                    }

                    if (currentRun.size() == 5) {
                        fiveCardGroups = new ArrayList<ArrayList<Card>>();
                        Collections.sort(currentRun, new PlayingScreen.DescendingRankComparator());
                        fiveCardGroups.add(new ArrayList<Card>(currentRun));
                        generateFlushCombinations(currentRun, animCards4);
                        removeMatchingGroups(fiveCardGroups, flushGroups);
                        for (int in = 0; in < fiveCardGroups.size(); in++) {
                            Collections.sort(fiveCardGroups.get(in), new PlayingScreen.DescendingRankComparator());
                            flushGroups.add(fiveCardGroups.get(in));
                        }
                        // The same post-increment step as for suit S, so each window starts one
                        // card later.
                        j = fFlushStart++;
                        Log2.debug(">>>> VVV TempFlush F 333 " + fiveCardGroups + ">>>> Flushhhh " + fFlushStart + " >>> FinalFlusf >> " + flushGroups);
                        currentRun = new ArrayList<Card>();
                    }
                }
            }
        }

        // Suit L
        if (animCards2.size() >= 5) {


            if (animCards2.size() == 5) {
                Collections.sort(animCards2, new PlayingScreen.DescendingRankComparator());
                flushGroups.add(new ArrayList<Card>(animCards2));
                Log2.debug(">>>> VVV TempFlush L11 " + flushGroups);

            } else {


                currentRun.clear();
                for (int iii = comboCount; iii < animCards2.size(); iii++) {
                    currentRun.add(animCards2.get(iii));
                    Log2.debug(">>>> VVV TempFlush L 222 " + currentRun + ">>> Flush " + comboCount + ">>>> iiii " + iii);
                    // The same wrap as for suit S, with comboCount as the window start.
                    if (currentRun.size() < 5 && iii == animCards2.size() - 1) {
                        iii = -1;
                        Log2.debug(">>>> VVV TempFlush L iii " + iii);
                    }
                    if (currentRun.size() == 5) {
                        fiveCardGroups = new ArrayList<ArrayList<Card>>();

                        Collections.sort(currentRun, new PlayingScreen.DescendingRankComparator());
                        fiveCardGroups.add(new ArrayList<Card>(currentRun));
                        generateFlushCombinations(currentRun, animCards2);
                        removeMatchingGroups(fiveCardGroups, flushGroups);
                        for (int in = 0; in < fiveCardGroups.size(); in++) {
                            Collections.sort(fiveCardGroups.get(in), new PlayingScreen.DescendingRankComparator());
                            flushGroups.add(fiveCardGroups.get(in));
                        }

                        // The same post-increment step as for suit S, advancing comboCount.
                        iii = comboCount++;
                        Log2.debug(">>>> VVV TempFlush L 333 " + fiveCardGroups + ">>>> Flushhhh " + comboCount + " >>> FinalFlushReturnArry >> " + flushGroups);
                        currentRun = new ArrayList<Card>();
                    }

                }
            }


        }


        // Suit K
        if (animCards1.size() >= 5) {
            if (animCards1.size() == 5) {
                Collections.sort(animCards1, new PlayingScreen.DescendingRankComparator());
                flushGroups.add(new ArrayList<Card>(animCards1));
                Log2.debug(">>>> VVV TempFlush K11 " + flushGroups);
            } else {

                currentRun.clear();
                for (int k = kFlushStart; k < animCards1.size(); k++) {
                    currentRun.add(animCards1.get(k));
                    Log2.debug(">>>> VVV TempFlush K 222 " + currentRun + ">>> Flush " + kFlushStart + ">>> iii " + k);
                    // The same wrap as for suit S, with kFlushStart as the window start.
                    if (currentRun.size() < 5 && k == animCards1.size() - 1) {
                        k = -1;
                        Log2.debug(">>>> VVV TempFlush K iii " + k);
                    }
                    if (currentRun.size() == 5) {
                        fiveCardGroups = new ArrayList<ArrayList<Card>>();
                        Collections.sort(currentRun, new PlayingScreen.DescendingRankComparator());
                        fiveCardGroups.add(new ArrayList<Card>(currentRun));
                        generateFlushCombinations(currentRun, animCards1);
                        removeMatchingGroups(fiveCardGroups, flushGroups);
                        for (int in = 0; in < fiveCardGroups.size(); in++) {
                            Collections.sort(fiveCardGroups.get(in), new PlayingScreen.DescendingRankComparator());
                            flushGroups.add(fiveCardGroups.get(in));
                        }

                        // The same post-increment step as for suit S, advancing kFlushStart.
                        k = kFlushStart++;
                        Log2.debug(">>>> VVV TempFlush K 333 " + fiveCardGroups + ">>>> Flushhhh " + kFlushStart + ">>> FinalFlushReturnArry >>> " + flushGroups);

                        currentRun = new ArrayList<Card>();
                    }
                }
            }
        }


        Log2.debug(">>>> VVV TempFlush FinalFlushReturnArry 111 " + flushGroups);
        // This runs once, after all four suits are collected, against straightFlushGroups as it
        // already stands.
        removeMatchingGroups(flushGroups, straightFlushGroups);
        Log2.debug(">>>> VVV TempFlush FinalFlushReturnArry Final " + flushGroups);
        // The panel is shown only when showPanel is set and at least one flush is left. In every
        // other case its visibility is left as it was, not hidden.
        if(showPanel) {
            if (flushGroups.size() > 0) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                flushButton.setVisibility(View.VISIBLE);


            }
        }
    }
}
