package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Deck;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.PreferenceManager;
import com.utils.SoundManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    public static Handler uiHandler;
    public final int baseBet;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> straightFlushGroups;
    ArrayList<Card> upCards;
    Button sortButton;
    /**
     * Cursor into straightGroups for the straight button. See highlightStraightGroup.
     */
    int bombCount;
    /**
     * Cursor into straightFlushGroups for the straight-flush button.
     */
    int countF;
    Button playButton, passButton, passButton2;
    public final int maxCards;
    public final int deckSize;
    final String[] cardNames;
    final int[] cardImageIds;
    final int[] cardImageIds2;
    Random random;
    boolean autoPlay;
    boolean isStraight;
    boolean isStraightFlush;
    boolean isFourOfAKind;
    boolean isFlush;
    boolean isFullHouse;
    TextView bottomPassText;
    TextView leftPassLabel;
    TextView messageText;
    TextView playerNameLabel2;
    TextView bottomLeftLabel;
    private int[] cardLeftMargins;
    private ArrayList<Card> lastPlayedCards;
    private Button exitButton;
    private ImageView avatarViewOne;
    private TextView leftNameLabel;
    private ArrayList<Card> pendingCards2;
    private TextView bottomUserName;
    private ImageView avatarViewTwo;
    private TextView nameTwoText;
    private ImageView avatarViewThree;
    private TextView bottomNameLabel;
    private ImageView avatarImage2;
    private ImageView bottomAvatar;

    private FrameLayout boardLayout;
    private TextView bannerText;
    private SoundManager dealSound;
    /**
     * Indexed like handCards: entry k is true while hand card k is raised.
     */
    boolean[] cardSelected;

    ArrayList<Card> selectedCards;
    private ArrayList<Card> handCards;
    private ArrayList<Card> pickedCards;

    private boolean inputLocked;
    private TextView bootValueText;
    private float cardWidth;
    private float cardHeight;
    private ImageView[] cardViews;
    private GameConfig gameState;
    private boolean canPlay;
    Deck bannerHelper;

    LinearLayout handLayout, actionLayout, actionLayout2, leftPanel, centerPanel;
    Button flushButton, fullHouseButton, fourOfAKindButton, straightButton, pairButton, tripleButton, straightFlushButton;
    /**
     * Time of the last accepted click, in SystemClock.elapsedRealtime milliseconds.
     */
    long lastClickTime;

    public void collectStraightFlushBeats(ArrayList<Card> newCards) {
        // straightFlushGroups is copied after findSameColorGroups runs, then cleared and refilled
        // with only the groups that beat newCards.
        findSameColorGroups(handCards, true);
        // The panel and button are hidden first and shown again only if at least one group passes
        // the filter.
        actionLayout2.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);
        ArrayList<ArrayList<Card>> newArray = new ArrayList<>();
        newArray.addAll(straightFlushGroups);
        straightFlushGroups.clear();
        Log2.b(">>> Straightflush Second newCards 000 >>> " + newArray);
        for (int i = 0; i < newArray.size(); i++) {
            Log2.b(">>> Straightflush Second First >>> ");
            for (int j = 0; j < newArray.get(i).size(); j++) {
                Log2.b(">>> Straightflush Second >>> ");

                // Groups are compared by their first cards. A higher rank value wins, and on an
                // equal rank value the suit order of the first card breaks the tie. newCards must
                // not be empty, and when its first rank value is 14 it needs a second card too.
                if (newCards.get(0).getRankValue() == newArray.get(i).get(0).getRankValue()) {
                    Log2.b(">>> Straightflush Second Third >>> ");
                    // When both first cards have rank value 14, the second cards' ranks decide. A
                    // group is kept if its second rank is higher, and on equal second ranks the
                    // first card's suit order decides.
                    if (newCards.get(0).getRankValue() == 14) {
                        Log2.b(">>> Straightflush Second Forth >>> ");
                        if (newCards.get(1).getRank() == newArray.get(i).get(1).getRank()) {
                            Log2.b(">>> Straightflush Second Fifth >>> ");
                            if (newCards.get(0).getSuitOrder() < newArray.get(i).get(0).getSuitOrder()) {
                                straightFlushGroups.add(new ArrayList<>(newArray.get(i)));
                                Log2.b(">>> Straightflush Second FinalArraySameColornew 111 >>> " + straightFlushGroups);
                            }
                        } else {
                            if (newCards.get(1).getRank() < newArray.get(i).get(1).getRank()) {
                                straightFlushGroups.add(new ArrayList<>(newArray.get(i)));
                                Log2.b(">>> Straightflush Second FinalArraySameColornew 222 >>> " + straightFlushGroups);
                            }
                        }
                    } else {
                        Log2.b(">>> Straightflush Second Six >>> ");
                        if (newCards.get(0).getSuitOrder() < newArray.get(i).get(0).getSuitOrder()) {
                            straightFlushGroups.add(new ArrayList<>(newArray.get(i)));
                            Log2.b(">>> Straightflush Second FinalArraySameColornew 333 >>> " + straightFlushGroups);
                        }
                    }
                } else {
                    if (newCards.get(0).getRankValue() < newArray.get(i).get(0).getRankValue()) {
                        straightFlushGroups.add(new ArrayList<>(newArray.get(i)));
                        Log2.b(">>> Straightflush Second FinalArraySameColornew 555 >>> " + straightFlushGroups);
                    }
                }
            }
        }
        if (straightFlushGroups.size() > 0) {
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            straightFlushButton.setVisibility(View.VISIBLE);
        }
        Log2.b(">>> Straightflush Second FinalArraySameColornew 444 >>> " + straightFlushGroups);
    }

    public void highlightStraightFlushGroup() {
        resetCardLayout();
        selectedCards.clear();
        // countF is a cursor. Each tap raises the next group and wraps to 0 after the last, so
        // repeated taps cycle through the groups. An index at or past the list size selects
        // nothing and leaves the cursor as it is.
        int i = countF;
        Log2.b(">>> StratightFlush Counter Start >>>> " + countF);
        if (i < straightFlushGroups.size()) {
            for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                for (int k = 0; k < handCards.size(); k++) {
                    // Hand cards are matched by label, so each raised card is the instance from
                    // handCards. cardSelected, cardViews and cardLeftMargins share its index k.
                    if (straightFlushGroups.get(i).get(j).getLabel().equals(handCards.get(k).getLabel())) {
                        selectedCards.add(handCards.get(k));
                        upCards.add(handCards.get(k));
                        cardSelected[k] = true;
                        selectedCount();
                        // A raised card is drawn 20 px larger on each side, keeps its own left
                        // margin and takes the cardImageIds2 image matching its name.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
                        params.leftMargin = cardLeftMargins[k];
                        params.gravity = Gravity.BOTTOM;
                        cardViews[k].setLayoutParams(params);
                        cardViews[k].setVisibility(View.VISIBLE);
                        for (int l = 0; l < cardNames.length; l++) {
                            if (handCards.get(k).getLabel().equals(cardNames[l])) {
                                cardViews[k].setImageResource(cardImageIds2[l]);
                            }
                        }
                    }
                }
            }
            if (countF == straightFlushGroups.size() - 1) {
                countF = 0;
            } else {
                countF += 1;
            }
        }
    }

    /**
     * Same beat rule as collectStraightBeats' twin for straight flushes, applied to straightGroups
     * after findStraights.
     */
    public void collectStraightBeats(ArrayList<Card> newCards) {
        findStraights(handCards, true);
        actionLayout2.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        ArrayList<ArrayList<Card>> newArray = new ArrayList<>();
        if (straightGroups.size() > 0) {
            newArray.addAll(straightGroups);
        }

        straightGroups.clear();
        for (int i = 0; i < newArray.size(); i++) {

            Log2.b(">>> Straight Second First >>> ");

            for (int j = 0; j < newArray.get(i).size(); j++) {
                Log2.b(">>> Straight Second >>> ");

                if (newCards.get(0).getRankValue() == newArray.get(i).get(0).getRankValue()) {
                    Log2.b(">>> Straight Second Third >>> ");
                    if (newCards.get(0).getRankValue() == 14) {
                        Log2.b(">>> Straight Second Forth >>> ");
                        if (newCards.get(1).getRank() == newArray.get(i).get(1).getRank()) {
                            Log2.b(">>> Straight Second Fifth >>> ");
                            if (newCards.get(0).getSuitOrder() < newArray.get(i).get(0).getSuitOrder()) {
                                straightGroups.add(new ArrayList<>(newArray.get(i)));
                                Log2.b(">>> Straight Second FinalArraynew 111 >>> " + straightGroups);
                            }
                        } else {
                            if (newCards.get(1).getRank() < newArray.get(i).get(1).getRank()) {
                                straightGroups.add(new ArrayList<>(newArray.get(i)));
                                Log2.b(">>> Straight Second FinalArraynew 222 >>> " + straightGroups);
                            }
                        }
                    } else {
                        Log2.b(">>> Straight Second Six >>> ");
                        if (newCards.get(0).getSuitOrder() < newArray.get(i).get(0).getSuitOrder()) {
                            straightGroups.add(new ArrayList<>(newArray.get(i)));
                            Log2.b(">>> Straight Second FinalArraynew 333 >>> " + straightGroups);
                        }
                    }
                } else {
                    if (newCards.get(0).getRankValue() < newArray.get(i).get(0).getRankValue()) {
                        straightGroups.add(new ArrayList<>(newArray.get(i)));
                        Log2.b(">>> Straight Second FinalArraynew 555 >>> " + straightGroups);
                    }
                }
            }
        }
        if (straightGroups.size() > 0) {
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            straightButton.setVisibility(View.VISIBLE);
        }
        Log2.b(">>> Straight Second PairCaards 444 >>> " + straightGroups);
    }

    public void highlightStraightGroup() {
        selectedCards.clear();
        resetCardLayout();
        // bombCount is the cursor for straight groups and cycles the same way countF does for
        // straight flushes.
        int i = bombCount;
        Log2.b(">>> Stratight Counter Start >>>> " + bombCount);
        if (i < straightGroups.size()) {
            for (int j = 0; j < straightGroups.get(i).size(); j++) {
                for (int k = 0; k < handCards.size(); k++) {
                    if (straightGroups.get(i).get(j).getLabel().equals(handCards.get(k).getLabel())) {
                        selectedCards.add(handCards.get(k));
                        upCards.add(handCards.get(k));
                        cardSelected[k] = true;
                        selectedCount();
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
                        params.leftMargin = cardLeftMargins[k];
                        params.gravity = Gravity.BOTTOM;
                        cardViews[k].setLayoutParams(params);
                        cardViews[k].setVisibility(View.VISIBLE);
                        for (int l = 0; l < cardNames.length; l++) {
                            if (handCards.get(k).getLabel().equals(cardNames[l])) {
                                cardViews[k].setImageResource(cardImageIds2[l]);
                            }
                        }
                    }
                }
            }
            Log2.b(">>> Stratight  iiiii >>>> " + i);
            if (bombCount == straightGroups.size() - 1) {
                bombCount = 0;
            } else {
                bombCount += 1;
            }
        }
    }

    public boolean isTabletScreen() {
        // Large and extra-large screen layouts count as tablets. All other sizes, including
        // undefined, do not.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return true;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return true;
            default:
                return false;
        }
    }

    int avatarIndexOne, avatarIndexTwo, avatarIndexThree;

    @SuppressLint("SetTextI18n")
    public void setupAvatars() {

        // Three distinct indices in 0..59 are drawn by retrying on a clash, so
        // GameConfig.avatarResIds and playerNames need at least 60 entries each. If the first seat
        // gets 7 and the next draw is also 7, the second seat draws again.
        avatarIndexOne = random.nextInt(60);
        Log2.b(">>>>>avatra image number = RI1=" + avatarIndexOne);
        avatarViewOne.setImageResource(GameConfig.avatarResIds[avatarIndexOne]);
        avatarViewOne.setVisibility(View.VISIBLE);

        leftNameLabel.setText(GameConfig.playerNames[avatarIndexOne] + "");

        do {
            avatarIndexTwo = random.nextInt(60);
        } while (avatarIndexTwo == avatarIndexOne);

        Log2.b(">>>>>avatra image number = RI2=" + avatarIndexTwo);
        avatarViewTwo.setImageResource(GameConfig.avatarResIds[avatarIndexTwo]);
        avatarViewTwo.setVisibility(View.VISIBLE);

        nameTwoText.setText(GameConfig.playerNames[avatarIndexTwo] + "");

        do {
            avatarIndexThree = random.nextInt(60);
        } while (avatarIndexTwo == avatarIndexThree || avatarIndexThree == avatarIndexOne);

        Log2.b(">>>>>avatra image number = RI3=" + avatarIndexThree);
        avatarViewThree.setImageResource(GameConfig.avatarResIds[avatarIndexThree]);
        avatarViewThree.setVisibility(View.VISIBLE);

        bottomNameLabel.setText(GameConfig.playerNames[avatarIndexThree] + "");

        // An empty k() value uses the resource from o(). Otherwise the value is passed to
        // BitmapFactory.decodeFile and the result is scaled to 256 by 256.
        if (PreferenceManager.k().equals("")) {
            bottomAvatar.setImageResource(PreferenceManager.o());
        } else {

            // decodeFile returns null for a file it cannot read, and the scaling then throws. The
            // catch leaves the bottom avatar showing whatever image it had.
            try {
                Bitmap bmImg = BitmapFactory.decodeFile(PreferenceManager.k());
                Bitmap bmp = Bitmap.createScaledBitmap(bmImg, 256, 256, false);
                bottomAvatar.setImageBitmap(bmp);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        bottomUserName.setText(PreferenceManager.g(PreferenceManager.j()) + "");

        bottomAvatar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        // ignore clicks that follow within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // The timestamp moves only on accepted clicks, so taps stay blocked until one second after
        // the last accepted one.
        lastClickTime = SystemClock.elapsedRealtime();
        // Board taps do nothing but still use up the one-second window.
        if (v == boardLayout) {

        } else if (v == avatarImage2) {
            dealSound.playButtonClick();
            resetBoard();
            avatarImage2.setVisibility(View.VISIBLE);
            setButtonsEnabled(true);
        } else if (v == exitButton) {
            gameState.initBundle();
            dealSound.playButtonClick();
            Intent intent = new Intent(getApplicationContext(), Store.class);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_transition_in, R.anim.activity_transition_out);
        } else if (v == bottomAvatar) {

            gameState.initBundle();
            dealSound.playButtonClick();

            Intent intent = new Intent(getApplicationContext(), Profile.class);
            intent.putExtra("MyProfile", true);
            intent.putExtra("FromWhere", true);
            intent.putExtra("user", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

        } else if (v == playButton) {

            resetCardLayout();
            pendingCards2.clear();

            if (selectedCards.size() == 5) {
                // The ace-low check matches only when the five cards are already in exactly the
                // order 14, 5, 4, 3, 2.
                int x = selectedCards.get(0).getRank();
                int y = selectedCards.get(1).getRank();
                int z = selectedCards.get(2).getRank();
                int w = selectedCards.get(3).getRank();
                int j = selectedCards.get(4).getRank();

                // an A-5-4-3-2 straight is ordered with the ace low
                if (x == 14 && y == 5 && z == 4 && w == 3 && j == 2) {
                    Collections.sort(selectedCards, new AscendingComparator());
                }

            }
            showCombo();
            // pendingCards2 is cleared before showCombo and refilled afterwards, so it holds
            // lastPlayedCards as they stand after this play.
            pendingCards2.addAll(lastPlayedCards);
            actionLayout.setVisibility(View.GONE);
            actionLayout2.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);

        } else if (v == this.passButton) {
            resetCardLayout();
            canPlay = false;
            // Passing locks input and disables every hand card at once. The next seat's turn
            // starts after 1000 ms, and an exception from that turn is printed and dropped.
            inputLocked = true;

            for (int i = 0; i < handCards.size(); i++) {
                this.disableCard(i);
            }

            this.bottomPassText.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        startSeatTurn(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 1000);
            actionLayout.setVisibility(View.GONE);
            actionLayout2.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);

        } else if (v == passButton2) {

            // This button clears the combo flags and the raised cards without handing the turn to
            // another seat.
            isStraight = false;
            isStraightFlush = false;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = false;

            resetCardLayout();
            disableButton();

        } else if (v == sortButton) {
            // Without a turn, hints are ignored. Otherwise the hint follows the size of the last
            // play: 1, 2, 3 and 5 cards get matching hints, 0 runs detectCombos, and any other
            // size does nothing.
            if (!canPlay) {
                return;
            } else if (lastPlayedCards.size() == 1) {
                resetHandFlags();
                // The single-card hint reads pickedCards, while the pair and triple hints read
                // handCards.
                showSingleHint(pickedCards);
                enablePlayButton();
            } else if (lastPlayedCards.size() == 2) {
                resetHandFlags();
                showPairHint(handCards);
                enablePlayButton();
            } else if (lastPlayedCards.size() == 3) {
                resetHandFlags();
                showTripleHint(handCards);
                enablePlayButton();
            } else if (lastPlayedCards.size() == 5) {
                detectCombosFast();
            } else if (lastPlayedCards.size() == 0) {
                detectCombos();
            }

        } else if (v == pairButton) {
            resetHandFlags();
            showPairHint(handCards);
            enablePlayButton();
        } else if (v == tripleButton) {
            resetHandFlags();
            showTripleHint(handCards);
            enablePlayButton();
        } else if (v == fourOfAKindButton) {

            isStraight = false;
            isStraightFlush = false;
            isFlush = false;
            isFullHouse = false;
            // Each combo button sets exactly one combo flag before its hint call.
            isFourOfAKind = true;
            showNextStraightHintAlt();
            enablePlayButton();

        } else if (v == flushButton) {

            isStraight = false;
            isStraightFlush = false;
            isFlush = true;
            isFullHouse = false;
            isFourOfAKind = false;
            showNextStraightHint();
            // After the flush hint, the selection is reordered by rank value, highest first.
            Collections.sort(selectedCards, new DescendingRankComparator());
            enablePlayButton();
        } else if (v == fullHouseButton) {

            isStraight = false;
            isStraightFlush = false;
            isFlush = false;
            isFullHouse = true;
            isFourOfAKind = false;
            showNextFullHouseHint();
            enablePlayButton();
        } else if (v == straightFlushButton) {
            isStraight = false;
            isStraightFlush = true;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = false;

            highlightStraightFlushGroup();
            // This JDK property selects the older merge sort in java.util.Arrays, which does not
            // reject a comparator that breaks the compare contract.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(selectedCards, new CardRankComparator());
            enablePlayButton();
        } else if (v == straightButton) {
            isStraight = true;
            isStraightFlush = false;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = false;

            highlightStraightGroup();
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            // CardRankComparator puts the highest rank first, so ranks 3, 13, 7 become 13, 7, 3.
            Collections.sort(selectedCards, new CardRankComparator());
            enablePlayButton();

        }

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);
        // bannerText is blanked when either side of the design size is zero.
        if (gameState.designHeight == 0 || gameState.designWidth == 0) {
            bannerText.setText("");
        }

        bannerHelper = new Deck(this);
        gameState.isPaused = true;
        // uiHandler is static, so the message handler is created only by the first screen and then
        // shared.
        if (uiHandler == null)
            this.createMessageHandler();

        // A failing initBundle is printed and creation continues.
        try {
            gameState.initBundle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.dealSound = SoundManager.getInstance(this.getApplicationContext());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Views are set up before the boot value is shown and the round starts. The avatars are
        // picked after the round starts.
        this.initViews();
        this.bootValueText.setText(gameState.timeoutSeconds + "");
        this.startRound();

        gameState.totalTime = PreferenceManager.w();
        setupAvatars();

        gameState.isRoundOver = false;

    }

    /**
     * Sorts by getRank, highest first. The raw Comparator casts both items, so a list holding
     * anything but Card throws ClassCastException.
     */
    public class CardRankComparator implements Comparator {
        @Override
        public int compare(Object left, Object right) {
            return compareRank((Card) left, (Card) right);
        }

        public int compareRank(Card left, Card right) {
            int k = left.getRank();
            int j = right.getRank();
            return new Integer(j).compareTo(new Integer(k));
        }
    }

    /**
     * Sorts by getAceLowValue, lowest first. onClick uses it to reorder the A-5-4-3-2 straight.
     */
    public class AscendingComparator implements Comparator {
        @Override
        public int compare(Object left, Object right) {
            return compareAscending((Card) left, (Card) right);
        }

        public int compareAscending(Card left, Card right) {
            int k = left.getAceLowValue();
            int j = right.getAceLowValue();
            return new Integer(k).compareTo(new Integer(j));

        }
    }

    /**
     * Sorts by getRankValue, highest first, a different key from the getRank used by
     * CardRankComparator.
     */
    public class DescendingRankComparator implements Comparator {
        @Override
        public int compare(Object left, Object right) {
            return compareDescending((Card) left, (Card) right);
        }

        public int compareDescending(Card left, Card right) {
            int k = left.getRankValue();
            int j = right.getRankValue();
            return new Integer(j).compareTo(new Integer(k));

        }
    }
}
