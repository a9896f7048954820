package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.utils.Card;
import com.utils.Log2;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The countdown in this screen ticks on a Timer thread and hands its view work back to the UI
 * thread. The full-house search keeps its working state in shared fields rather than locals.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    private ImageView[] cardViews;
    public  final int deckSize;
    /**
     * Remaining one-second ticks before dealing starts. It is decremented on the Timer thread and
     * read on the UI thread.
     */
    private int dialogDelay;
    private int dimColor;
    private ImageView avatarViewOne;
    private ImageView avatarViewTwo;
    private ImageView avatarViewThree;
    private ImageView bottomAvatar;
    private Timer countdownTimer;
    private ArrayList<Card> pairHistory;
    long[] bidTimes;
    private FrameLayout boardLayout;
    public final int baseBet;
    /**
     * A fresh copy of pairGroups, taken at the start of each collectFullHouses call. Full houses
     * are built by appending cards from these sets.
     */
    ArrayList<ArrayList<Card>> pairSets;
    /**
     * Scratch list for collectFullHouses. It holds a three of a kind plus the cards appended from
     * one pair set while a group is built.
     */
    ArrayList<Card> currentCombo;
    /**
     * Five-card groups found by the last collectFullHouses call, ordered by the rank of their
     * three of a kind.
     */
    ArrayList<ArrayList<Card>> fullHouseGroups;
    ArrayList<ArrayList<Card>> pairGroups;
    Button fullHouseButton;
    LinearLayout actionLayout2;
    public final int maxCards;

    // For every rank held three or more times, each three of a kind is joined with the pairs of other ranks.
    private void collectFullHouses(ArrayList<Card> cards, boolean showButton) {
        // These three lists are shared fields. Clearing them first keeps groups and cards from a
        // previous call out of this one.
        fullHouseGroups.clear();
        currentCombo.clear();
        pairSets.clear();
        // pairSets is filled from pairGroups right after findTipGroups runs with false. Each call
        // therefore works from that list's contents at this point, not from an earlier call.
        findTipGroups(cards,false);
        pairSets.addAll(pairGroups);
        // There is one list per rank. The blocks below run from rank 3 up to 14 and then rank 2,
        // so fullHouseGroups ends up ordered by the rank of the three of a kind in that sequence.
        ArrayList queen = new ArrayList();
        ArrayList king = new ArrayList();
        ArrayList ace = new ArrayList();
        ArrayList nine = new ArrayList();
        ArrayList ten = new ArrayList();
        ArrayList jack = new ArrayList();
        ArrayList eight = new ArrayList();
        ArrayList seven = new ArrayList();
        ArrayList six = new ArrayList();
        ArrayList five = new ArrayList();
        ArrayList four = new ArrayList();
        ArrayList three = new ArrayList();
        ArrayList two = new ArrayList();
        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 3 ) {
                three.add(cards.get(j));
            }
        }
        int counter5;
        // Fewer than three cards of a rank cannot form a three of a kind, so the whole block is
        // skipped.
        if ( three.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < three.size(); jjj++) {
                ((ArrayList) currentCombo).add(three.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            // A card is appended only when its rank differs from the first card of
                            // the three of a kind. Cards in a pair set that share the three's rank
                            // are passed over.
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 3 >>> " + currentCombo);
                        // A group is stored only when exactly two cards were appended, making
                        // five. It is stored as a copy, so the later removals from currentCombo do
                        // not change it.
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            // Removing index 3 twice drops both appended cards, because after the
                            // first call the former index 4 moves to 3. This leaves the three of a
                            // kind in place for the next pair set.
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    // Stepping back two, together with the loop's own increment, starts the next
                    // three of a kind one card later. The threes are therefore sliding windows
                    // over the order the cards had in the list. For four threes at positions 0 to
                    // 3, the windows are 0-2 and 1-3.
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                // Stop once size - 2 windows have been built, which covers every run of three
                // consecutive cards. With exactly three cards this breaks after the first window.
                // The counter only rises right after currentCombo is cleared, so the method always
                // returns with currentCombo empty.
                if ( counter5 == three.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> Three >>> " + three);
        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 4 ) {
                four.add(cards.get(j));
            }
        }
        if ( four.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < four.size(); jjj++) {
                ((ArrayList) currentCombo).add(four.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 4 >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 4 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == four.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> Four >>> " + four);

        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 5 ) {
                five.add(cards.get(j));
            }
        }
        if ( five.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < five.size(); jjj++) {
                ((ArrayList) currentCombo).add(five.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 5 >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 5 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == five.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> Five >>> " + five);

        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 6 ) {
                six.add(cards.get(j));
            }
        }
        if ( six.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < six.size(); jjj++) {
                ((ArrayList) currentCombo).add(six.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 6 >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 6 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == six.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> Six >>> " + six);

        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 7 ) {
                seven.add(cards.get(j));
            }
        }
        if ( seven.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < seven.size(); jjj++) {
                ((ArrayList) currentCombo).add(seven.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 7 >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 7 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == seven.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> Seven >>> " + seven);

        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 8 ) {
                eight.add(cards.get(j));
            }
        }
        if ( eight.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < eight.size(); jjj++) {
                ((ArrayList) currentCombo).add(eight.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 8 >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 8 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == eight.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> Eight >>> " + eight);

        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 9 ) {
                nine.add(cards.get(j));
            }
        }
        if ( nine.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < nine.size(); jjj++) {
                ((ArrayList) currentCombo).add(nine.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug(">>> FullHouseString Perform 9 >>> " );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 9 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == nine.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> Nine >>> " + nine);

        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 10 ) {
                ten.add(cards.get(j));
            }
        }
        if ( ten.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < ten.size(); jjj++) {
                ((ArrayList) currentCombo).add(ten.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 10 >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 10 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == ten.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> Ten >>> " + ten);

        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 11 ) {
                jack.add(cards.get(j));
            }
        }
        if ( jack.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < jack.size(); jjj++) {
                ((ArrayList) currentCombo).add(jack.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 11 >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 11  >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == jack.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> Jack >>> " + jack);
        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 12 ) {
                queen.add(cards.get(j));
            }
        }
        Log2.debug( ">>> Queeen Size >>> " + queen.size() + "Queen " + queen.toString());
        if ( queen.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < queen.size(); jjj++) {
                ((ArrayList) currentCombo).add(queen.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 12 >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 12 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == queen.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> Queeen >>> " + queen);
        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 13 ) {
                king.add(cards.get(j));
            }
        }
        if ( king.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < king.size(); jjj++) {
                ((ArrayList) currentCombo).add(king.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 13 >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 13 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == king.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> King >>> " + king);
        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 14 ) {
                ace.add(cards.get(j));
            }
        }
        if ( ace.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < ace.size(); jjj++) {
                ((ArrayList) currentCombo).add(ace.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 1 >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 1 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == ace.size() - 2 ) {
                    break;
                }
            }
        }
        Log2.debug( ">>> Ace >>> " + ace);
        // Rank 2 is handled after rank 14, so full houses built on twos come last in
        // fullHouseGroups.
        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 2 ) {
                two.add(cards.get(j));
            }
        }
        if ( two.size() >= 3 ) {
            currentCombo.clear();
            counter5 = 0;
            for ( int jjj = 0; jjj < two.size(); jjj++) {
                ((ArrayList) currentCombo).add(two.get(jjj));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + counter5 + " iiii " + jjj);
                    for ( int xx = 0; xx < pairSets.size(); xx++) {
                        for ( int ixx = 0; ixx < pairSets.get(xx).size(); ixx++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(xx).get(ixx).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 2 >>> "  );
                                currentCombo.add(pairSets.get(xx).get(ixx));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 2 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            ArrayList ary0 = new ArrayList(currentCombo);
                            fullHouseGroups.add(ary0);
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    counter5 = counter5 + 1;
                    jjj = jjj - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + counter5 + " iiii " + jjj);
                if ( counter5 == two.size() - 2 ) {
                    break;
                }
            }
        }
        // This only ever makes the action layout and the button visible. An empty result leaves
        // their visibility as it was.
        if ( showButton ) {
            if ( this.fullHouseGroups.size() > 0 ) {
                // Raising the layout above its siblings before showing it keeps the button from
                // being hidden behind other views in the same parent.
                this.actionLayout2.bringToFront();
                this.actionLayout2.setVisibility(View.VISIBLE);
                this.fullHouseButton.setVisibility(View.VISIBLE);
            }
        }
        Log2.debug( ">>> Two 333 >>> " + two);
        Log2.debug( ">>> cradsForFullHouse >>> " + fullHouseGroups);
    }

    /**
     * Shows all four avatars and clears the pair history. Dealing then starts either at once or
     * after dialogDelay one-second ticks.
     */
    @SuppressLint("SetTextI18n")
    private void startCountdown(boolean showDialog) {
        this.bottomAvatar.setVisibility(View.VISIBLE);
        this.avatarViewTwo.setVisibility(View.VISIBLE);
        this.avatarViewOne.setVisibility(View.VISIBLE);
        this.avatarViewThree.setVisibility(View.VISIBLE);
        // An earlier countdown is cancelled first so it does not keep decrementing dialogDelay
        // alongside the new one.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
        // pairHistory may still be null here, hence the check.
        if (this.pairHistory != null) {
            this.pairHistory.clear();
        }
        // Asks the board to redraw after the visibility changes above.
        this.boardLayout.invalidate();
        if (showDialog) {
            // dialogDelay is not reset here, so the countdown continues from its current value. If
            // it is already 0 or less, the first tick, which fires with no delay, starts dealing.
            this.countdownTimer = new Timer();
            // Ticks come every 1000 ms, starting at once. With dialogDelay at 3, the ticks at 0 s,
            // 1 s and 2 s bring it to 2, 1 and 0, so dealing starts at about 2 s.
            this.countdownTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // The decrement runs on the Timer thread. The check, the cancel and
                    // animateDealing are handed to the UI thread through runOnUiThread.
                    PlayingScreen.this.dialogDelay--;
                    PlayingScreen.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cancelling and nulling the timer once the count runs out stops
                            // further ticks. It also lets the next startCountdown call skip its
                            // own cancel.
                            if (PlayingScreen.this.dialogDelay <= 0) {
                                if (PlayingScreen.this.countdownTimer != null) {
                                    PlayingScreen.this.countdownTimer.cancel();
                                    PlayingScreen.this.countdownTimer = null;
                                }
                                PlayingScreen.this.animateDealing();
                            }
                        }
                    });
                }
            }, 0, 1000);
        } else {
            // Without the dialog, dealing starts at once and no timer is left running.
            animateDealing();
        }
    }

    /**
     * Dims the card with dimColor and makes it ignore taps. cardIndex must lie within cardViews,
     * or an ArrayIndexOutOfBoundsException is thrown before any change is made.
     */
    private void disableCard(int cardIndex) {
        this.cardViews[cardIndex].setColorFilter(this.dimColor);
        this.cardViews[cardIndex].setEnabled(false);
        this.cardViews[cardIndex].setClickable(false);
    }

    /**
     * Orders cards by getRank from high to low, because j is compared to i. For ranks 5 and 9,
     * compare returns a positive value and the 9 sorts first. Rank 14 sorts before 13, and rank 2
     * sorts last.
     */
    public class CardRankComparator implements Comparator {
        @Override
        public int compare(Object data1, Object data2) {
            // This is a raw Comparator, so anything other than a Card throws ClassCastException
            // here.
            return compareRank((Card) data1, (Card) data2);
        }

        public int compareRank(Card card1, Card card2) {
            int i = card1.getRank();
            int j = card2.getRank();
            // compareTo is used instead of subtraction, so the result always has the right sign.
            return new Integer(j).compareTo(new Integer(i));
        }
    }

    /**
     * Orders cards by getAceLowValue from low to high, so the order depends entirely on what Card
     * returns there.
     */
    public class AscendingComparator implements Comparator {
        @Override
        public int compare(Object data1, Object data2) {
            // Anything other than a Card throws ClassCastException here.
            return compareAscending((Card) data1, (Card) data2);
        }

        public int compareAscending(Card card1, Card card2) {
            int i = card1.getAceLowValue();
            int j = card2.getAceLowValue();
            return new Integer(i).compareTo(new Integer(j));
        }
    }

}
