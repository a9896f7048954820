package com.torbenia.bigtwo;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppFont;
import com.utils.Card;
import com.utils.GameConfig;
import com.utils.Log2;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Timer;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    // Orders cards by rank, highest first.
    public class CardRankComparator implements Comparator {

        /**
         * The arguments are passed to compareTo in reverse, which gives descending order. For
         * ranks 9 and 5 the call with 9 first returns a negative value, so 9 sorts first. An ace
         * (14) sorts before a king (13), and a two (2) sorts last.
         */
        public int compareRank(Card param1, Card param2) {
            int i = param1.getRank();
            int j = param2.getRank();
            return new Integer(j).compareTo(new Integer(i));
        }

        /**
         * This is a raw Comparator, so any element that is not a Card throws ClassCastException.
         * Equal ranks return 0, so a stable sort such as Collections.sort keeps same-rank cards in
         * their previous order.
         */
        @Override
        public int compare(Object param1, Object param2) {
            return compareRank((Card) param1, (Card) param2);
        }
    }

    public static Handler uiHandler;

    TextView bottomPlayerLabel;
    TextView countLabel;
    TextView statusLabel;
    TextView bottomLabel;

    Button passButton;
    Button button2;
    Button playButton;
    Button sortButton;

    private Button exitBtn;

    private ImageView left_corner;
    private ImageView mBottomHide;
    private ImageView r_corner;

    private TextView right_name_text;
    private TextView left_name_label_two;
    private TextView left_name_label;
    private TextView right_name_label_two;
    private TextView left_txt_label;
    private TextView left_txt;
    private TextView right_name_label;
    private TextView left_name_text;

    private ImageView card_image18;
    private ImageView card_image19;
    private ImageView card_image21;
    private ImageView card_image20;
    private ImageView avatar_View;

    private TextView info_text_1;
    private TextView info_text_4;
    private TextView info_text_2;
    private TextView info_text_3;

    private TextView tipText;
    private TextView turnText;
    private TextView bootValue;
    private TextView bootValueTitle;
    private TextView counterText;
    private TextView point;
    private TextView Title_point;
    private TextView banner;
    private TextView bannerSub;
    private TextView bonusText;

    private Timer time;

    private Button confirmNo;

    LinearLayout ll_multiButton;

    Button l_ButtonSort_middle;
    Button l_ButtonPlay;
    Button l_ButtonFourOfAKind;
    Button l_ButtonFlush;
    Button l_ButtonStright;
    Button l_ButtonFullHouse;
    Button l_ButtonPass;

    public final int deckSize;
    int backCardWidth;

    /**
     * Each entry is one five-card play: four cards of one rank plus one card of another rank.
     * findFourOfAKind rebuilds it from scratch on every call.
     */
    ArrayList<ArrayList<Card>> fold3;
    /**
     * Scratch list for findFourOfAKind, reused across ranks and cleared at the start of each call.
     */
    ArrayList<Card> currentFour;

    private ImageView[] mHandImageView;
    private ImageView[] bottomThrowCards;
    private ImageView[] bottomThrowCardViews;

    private ArrayList<Card> mHandList;
    private ArrayList<Card> deck_Array;
    private ArrayList<Card> mlCardList;
    private ArrayList<Card> mbCardList;
    private ArrayList<Card> mrCardList;

    private boolean isPlayerMove;

    private String mainColor;

    private GameConfig mc;

    private boolean isUserInputLocked;

    // Collects every four-of-a-kind together with each possible fifth card into fold3
    // and shows the four-of-a-kind button when one is found.
    private void findFourOfAKind(final ArrayList<Card> cards, boolean isValid) {
        // Both lists are emptied on every call, so fold3 reflects only the hand passed in. An
        // empty hand leaves both empty and touches no views.
        this.currentFour.clear();
        this.fold3.clear();
        final ArrayList<Card> queen = new ArrayList<Card>();
        final ArrayList<Card> king = new ArrayList<Card>();
        final ArrayList<Card> ace = new ArrayList<Card>();
        final ArrayList<Card> nine = new ArrayList<Card>();
        final ArrayList<Card> ten = new ArrayList<Card>();
        final ArrayList<Card> jack = new ArrayList<Card>();
        final ArrayList<Card> eight = new ArrayList<Card>();
        final ArrayList<Card> seven = new ArrayList<Card>();
        final ArrayList<Card> six = new ArrayList<Card>();
        final ArrayList<Card> five = new ArrayList<Card>();
        final ArrayList<Card> four = new ArrayList<Card>();
        final ArrayList<Card> three = new ArrayList<Card>();
        final ArrayList<Card> two = new ArrayList<Card>();

        // Ranks are scanned 3 through 13, then 14, then 2. So fold3 lists combinations in that
        // rank order, and within one rank in the order of cards.
        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 3) {
                three.add(cards.get(count));
            }
        }
        // A rank held fewer than four times changes neither currentFour nor fold3.
        if (three.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < three.size(); ++count) {
                this.currentFour.add(three.get(count));
                // If a rank appears more than four times, only the first four in hand order form
                // the quad. Later ones are appended after the size has passed 4 and add no
                // entries.
                if (this.currentFour.size() == 4) {
                    // This runs once, when the fourth card of the rank is added. Each card of
                    // another rank yields one entry: a 13-card hand with four 7s gives 9 entries,
                    // each the four 7s plus one of the other nine cards.
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        // Cards of the quad's own rank are skipped, so the fifth card always
                        // differs in rank from the four.
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            // A copy is stored because currentFour is reused; without it every
                            // fold3 entry would be the same list and would lose its fifth card on
                            // the next line.
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            // remove with the int literal 4 takes the index overload, so it drops
                            // the fifth card and leaves currentFour holding the four matching
                            // cards before the next candidate is tried.
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 3 " + this.currentFour);
                        }
                    }
                }
            }
            // This method only ever shows the button row and never hides it, so a button made
            // visible by an earlier call stays visible for a hand with no quad. bringToFront
            // raises the row above overlapping views before it is shown. It is shown even when the
            // hand holds only these four cards, in which case this rank adds nothing to fold3.
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Three >>> " + three);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 4) {
                four.add(cards.get(count));
            }
        }
        if (four.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < four.size(); ++count) {
                this.currentFour.add(four.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 4 " + this.currentFour);
                        }
                    }
                }
            }
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Four >>> " + four);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 5) {
                five.add(cards.get(count));
            }
        }
        if (five.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < five.size(); ++count) {
                this.currentFour.add(five.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 5 " + this.currentFour);
                        }
                    }
                }
            }
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Five >>> " + five);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 6) {
                six.add(cards.get(count));
            }
        }
        if (six.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < six.size(); ++count) {
                this.currentFour.add(six.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 6 " + this.currentFour);
                        }
                    }
                }
            }
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Six >>> " + six);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 7) {
                seven.add(cards.get(count));
            }
        }
        if (seven.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < seven.size(); ++count) {
                this.currentFour.add(seven.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 7 " + this.currentFour);
                        }
                    }
                }
            }
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Seven >>> " + seven);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 8) {
                eight.add(cards.get(count));
            }
        }
        if (eight.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < eight.size(); ++count) {
                this.currentFour.add(eight.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 8 " + this.currentFour);
                        }
                    }
                }
            }
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Eight >>> " + eight);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 9) {
                nine.add(cards.get(count));
            }
        }
        if (nine.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < nine.size(); ++count) {
                this.currentFour.add(nine.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 9 " + this.currentFour);
                        }
                    }
                }
            }
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Nine >>> " + nine);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 10) {
                ten.add(cards.get(count));
            }
        }
        if (ten.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < ten.size(); ++count) {
                this.currentFour.add(ten.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 10 " + this.currentFour);
                        }
                    }
                }
            }
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Ten >>> " + ten);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 11) {
                jack.add(cards.get(count));
            }
        }
        if (jack.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < jack.size(); ++count) {
                this.currentFour.add(jack.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 11 " + this.currentFour);
                        }
                    }
                }
            }
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Jack >>> " + jack);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 12) {
                queen.add(cards.get(count));
            }
        }
        Log2.debug(">>> Queeen Size >>> " + queen.size() + "Queen " + queen.toString());
        if (queen.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < queen.size(); ++count) {
                this.currentFour.add(queen.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 12 " + this.currentFour);
                        }
                    }
                }
            }
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Queeen >>> " + queen);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 13) {
                king.add(cards.get(count));
            }
        }
        if (king.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < king.size(); ++count) {
                this.currentFour.add(king.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 13 " + this.currentFour);
                        }
                    }
                }
            }
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> King >>> " + king);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 14) {
                ace.add(cards.get(count));
            }
        }
        if (ace.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < ace.size(); ++count) {
                this.currentFour.add(ace.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 1 " + this.currentFour);
                        }
                    }
                }
            }
            this.ll_multiButton.bringToFront();
            this.ll_multiButton.setVisibility(View.VISIBLE);
            this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Ace >>> " + ace);

        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 2) {
                two.add(cards.get(count));
            }
        }
        if (two.size() >= 4) {
            this.currentFour.clear();
            for (int count = 0; count < two.size(); ++count) {
                this.currentFour.add(two.get(count));
                if (this.currentFour.size() == 4) {
                    for (int count1 = 0; count1 < cards.size(); ++count1) {
                        if (this.currentFour.get(0).getRank() != cards.get(count1).getRank()) {
                            this.currentFour.add(cards.get(count1));
                            this.fold3.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 2 " + this.currentFour);
                        }
                    }
                }
            }
            // For twos alone the button is shown only when isValid is true. fold3 still receives
            // the twos combinations either way, and every other rank shows the button without
            // checking isValid.
            if (isValid) {
                this.ll_multiButton.bringToFront();
                this.ll_multiButton.setVisibility(View.VISIBLE);
                this.l_ButtonFourOfAKind.setVisibility(View.VISIBLE);
            }
        }
        Log2.debug(">>> Two 444 >>> " + two);
        // At this point currentFour holds every card of the last rank found at least four times
        // (twos, if present), or nothing if no rank qualified.
        Log2.debug(">>> ReturnData Four>>> " + this.currentFour);
        Log2.debug(">>>  FourCards  >>> " + this.fold3);
    }

    /**
     * Returns the table to an empty state: card lists, flags, timer and every card view. Every
     * view field must already be bound, since none is null-checked.
     */
    private void resetTable(boolean isGameOver) {
        // deck_Array is dereferenced without a null check, unlike the hand lists below, so it must
        // exist before this is called; the hand lists may still be null.
        if (this.deck_Array.size() > 0) {
            this.deck_Array.clear();
        }

        int count = 0;
        // Both flags are reset so the next round starts with input unlocked and not marked as the
        // player's move.
        this.isPlayerMove = false;
        this.isUserInputLocked = false;

        if (this.mHandList != null) {
            this.mHandList.clear();
        }

        if (this.mlCardList != null) {
            this.mlCardList.clear();
        }

        if (this.mbCardList != null) {
            this.mbCardList.clear();
        }

        if (this.mrCardList != null) {
            this.mrCardList.clear();
        }

        // These use INVISIBLE and keep their layout space, while the four card images below use
        // GONE and give theirs up.
        this.mBottomHide.setVisibility(View.INVISIBLE);
        this.left_corner.setVisibility(View.INVISIBLE);
        this.avatar_View.setVisibility(View.INVISIBLE);
        this.r_corner.setVisibility(View.INVISIBLE);
        clearWinnerScreen();
        this.left_name_text.setText("");
        this.left_txt.setText("");
        this.left_txt_label.setText("");
        this.right_name_label.setText("");
        this.info_text_4.setVisibility(View.INVISIBLE);
        this.info_text_1.setVisibility(View.INVISIBLE);
        this.info_text_2.setVisibility(View.INVISIBLE);
        this.info_text_3.setVisibility(View.INVISIBLE);

        // Animations are cleared before the views are set GONE, so no card is left running an
        // animation once hidden.
        if (this.card_image20.getAnimation() != null) this.card_image20.clearAnimation();
        if (this.card_image19.getAnimation() != null) this.card_image19.clearAnimation();
        if (this.card_image18.getAnimation() != null) this.card_image18.clearAnimation();
        if (this.card_image21.getAnimation() != null) this.card_image21.clearAnimation();

        this.card_image20.setVisibility(View.GONE);
        this.card_image19.setVisibility(View.GONE);
        this.card_image18.setVisibility(View.GONE);
        this.card_image21.setVisibility(View.GONE);

        this.mainColor = "N";
        // A cancelled java.util.Timer cannot schedule again, so the reference is dropped and a new
        // Timer must be created for the next round.
        if (this.time != null) {
            this.time.cancel();
            this.time = null;
        }

        // The loop leaves the method only through return, so any new reset step must go before it.
        // It indexes mHandImageView and bottomThrowCardViews with positions of bottomThrowCards,
        // so both must be at least as long.
        while (true) {
            if (count >= this.bottomThrowCards.length) {
                return;
            }
            this.bottomThrowCards[count].setVisibility(View.GONE);
            this.mHandImageView[count].setVisibility(View.GONE);
            this.bottomThrowCardViews[count].setVisibility(View.GONE);
            ++count;
        }
    }

    /**
     * This must run after every view is bound and AppFont.font is set, since nothing here is
     * null-checked. Calling it again only reapplies the same sizes and fonts.
     */
    private void applyFontsAndSizes() {

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so each value from mc.scaleHeight or mc.scaleWidth
        // is applied as raw pixels, with no further density or font-scale adjustment.
        this.left_name_label_two.setTextSize(0, this.mc.scaleHeight(23.0f));
        this.left_name_label.setTextSize(0, this.mc.scaleHeight(23.0f));
        this.right_name_label_two.setTextSize(0, this.mc.scaleHeight(23.0f));
        this.right_name_text.setTextSize(0, this.mc.scaleHeight(23.0f));

        this.left_txt_label.setTextSize(0, this.mc.scaleHeight(25.0f));
        this.left_name_text.setTextSize(0, this.mc.scaleHeight(25.0f));
        this.right_name_label.setTextSize(0, this.mc.scaleHeight(25.0f));
        this.left_txt.setTextSize(0, this.mc.scaleHeight(25.0f));
        // Most sizes follow scaleHeight. exitBtn, counterText and the info_text views use
        // scaleWidth instead, so their text follows the other screen dimension.
        this.exitBtn.setTextSize(0, this.mc.scaleWidth(32.0f));

        this.bottomPlayerLabel.setTextSize(0, this.mc.scaleHeight(25.0f));
        this.bottomLabel.setTextSize(0, this.mc.scaleHeight(26.0f));
        this.countLabel.setTextSize(0, this.mc.scaleHeight(26.0f));
        this.statusLabel.setTextSize(0, this.mc.scaleHeight(26.0f));

        this.sortButton.setTextSize(0, this.mc.scaleHeight(40.0f));
        this.playButton.setTextSize(0, this.mc.scaleHeight(40.0f));
        this.passButton.setTextSize(0, this.mc.scaleHeight(40.0f));
        this.button2.setTextSize(0, this.mc.scaleHeight(40.0f));
        this.l_ButtonSort_middle.setTextSize(0, this.mc.scaleHeight(30.0f));

        this.l_ButtonFourOfAKind.setTextSize(0, this.mc.scaleHeight(22.0f));
        this.l_ButtonPlay.setTextSize(0, this.mc.scaleHeight(30.0f));

        this.l_ButtonFullHouse.setTextSize(0, this.mc.scaleHeight(25.0f));
        this.l_ButtonPass.setTextSize(0, this.mc.scaleHeight(20.0f));
        this.l_ButtonStright.setTextSize(0, this.mc.scaleHeight(25.0f));
        this.l_ButtonFlush.setTextSize(0, this.mc.scaleHeight(30.0f));


        this.banner.setTextSize(0, this.mc.scaleHeight(50.0f));
        this.bannerSub.setTextSize(0, this.mc.scaleHeight(30.0f));
        this.bonusText.setTextSize(0, this.mc.scaleHeight(30.0f));

        this.bootValue.setTextSize(0, this.mc.scaleHeight(28.0f));
        this.counterText.setTextSize(0, this.mc.scaleWidth(24.0f));
        this.bootValueTitle.setTextSize(0, this.mc.scaleHeight(28.0f));
        this.point.setTextSize(0, this.mc.scaleHeight(28.0f));
        this.Title_point.setTextSize(0, this.mc.scaleHeight(28.0f));

        this.tipText.setTextSize(0, this.mc.scaleHeight(22.0f));
        this.turnText.setTextSize(0, this.mc.scaleHeight(25.0f));

        this.confirmNo.setTextSize(0, this.mc.scaleHeight(35.0f));

        this.info_text_1.setTextSize(0, this.mc.scaleWidth(30.0f));
        this.info_text_2.setTextSize(0, this.mc.scaleWidth(30.0f));
        this.info_text_3.setTextSize(0, this.mc.scaleWidth(30.0f));
        this.info_text_4.setTextSize(0, this.mc.scaleWidth(30.0f));


        // Style 1 is Typeface.BOLD, so these views draw the font bold; Android synthesizes bold if
        // the font has no bold face.
        this.left_name_label_two.setTypeface(AppFont.font, 1);
        this.left_name_label.setTypeface(AppFont.font, 1);
        this.right_name_label_two.setTypeface(AppFont.font, 1);
        this.right_name_text.setTypeface(AppFont.font, 1);
        this.l_ButtonSort_middle.setTypeface(AppFont.font, 1);
        this.l_ButtonFourOfAKind.setTypeface(AppFont.font, 1);
        this.l_ButtonPlay.setTypeface(AppFont.font, 1);
        this.l_ButtonFlush.setTypeface(AppFont.font, 1);
        this.l_ButtonFullHouse.setTypeface(AppFont.font, 1);
        this.l_ButtonPass.setTypeface(AppFont.font, 1);
        this.l_ButtonStright.setTypeface(AppFont.font, 1);
        this.l_ButtonFlush.setTypeface(AppFont.font, 1);
        this.left_txt_label.setTypeface(AppFont.font, 1);
        this.left_name_text.setTypeface(AppFont.font, 1);
        this.left_txt.setTypeface(AppFont.font, 1);
        this.right_name_label.setTypeface(AppFont.font, 1);
        this.exitBtn.setTypeface(AppFont.font, 1);
        // The one-argument setTypeface keeps the font's own style, so these views are not bolded.
        this.tipText.setTypeface(AppFont.font);
        this.banner.setTypeface(AppFont.font);
        this.bannerSub.setTypeface(AppFont.font);
        this.bonusText.setTypeface(AppFont.font);
        this.bootValue.setTypeface(AppFont.font, 1);
        this.counterText.setTypeface(AppFont.font, 1);
        this.bootValueTitle.setTypeface(AppFont.font, 1);
        this.point.setTypeface(AppFont.font, 1);
        this.Title_point.setTypeface(AppFont.font, 1);
        this.turnText.setTypeface(AppFont.font);
        this.confirmNo.setTypeface(AppFont.font);
        this.info_text_1.setTypeface(AppFont.font);
        this.info_text_2.setTypeface(AppFont.font);
        this.info_text_3.setTypeface(AppFont.font);
        this.info_text_4.setTypeface(AppFont.font);

    }

}
