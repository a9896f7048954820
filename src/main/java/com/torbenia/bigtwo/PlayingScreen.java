package com.torbenia.bigtwo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lib.core.AdController;
import com.utils.AppFont;
import com.utils.Card;
import com.utils.Constants;
import com.utils.Deck;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.PreferenceManager;
import com.utils.SoundManager;
import com.utils.SquareProgressView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game table screen. It acts as the shared click listener for the board, the avatars, the bid
 * labels and every action button that initViews registers with "this".
 *
 * Screen for the bottom player's turn in Big Two: it detects which combos the selected cards form,
 * moves played cards from the hand to the table row, and runs the beat animations on the table
 * views.
 *
 * The countdown in this screen ticks on a Timer thread and hands its view work back to the UI
 * thread. The full-house search keeps its working state in shared fields rather than locals.
 *
 * Game screen state. The flags isStraight to isStraightFlush record the kind of a five-card play:
 * selectPlayableCards sets them from the five cards on the table before it answers them.
 *
 * Screen for a hand of play. It renders the cards shown for the side seats and tints the player's
 * hand by what can beat the cards on the table.
 *
 * Hand layout, combination hints and card raising for the four seats. cardViews, cardLeftMargins
 * and cardSelected are read with the same index as handCards, so they must stay aligned with it
 * and be at least as long.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {
    TextView rightPointText;
    TextView bottomPointText;
    TextView infoText;
    Button playButton;
    Button passButton;
    Button tipsButton;
    Button autoButton;
    int handHeight;
    int handHeightTop;
    int handWidth;
    AnimationDrawable dealAnimation;
    ImageView[] bottomCardViews;
    ImageView[] leftCardViews;
    ImageView[] topCardViews;
    ImageView[] rightCardViews;
    TextView topPointText;
    TextView leftPlayerLabel;
    TextView topPlayerLabel;
    TextView rightPlayerLabel;
    ImageView backImage;
    ImageView backBigTwoImage;
    ImageView backTopImage;
    ImageView backBigTwoTopImage;
    ImageView backRightImage;
    ImageView backBigTwoRightImage;
    ImageView backBigTwoLeftImage;
    ImageView backLeftImage;
    LinearLayout bottomThrowLayout;
    LinearLayout leftThrowLayout;
    LinearLayout rightThrowLayout;
    LinearLayout topThrowLayout;
    LinearLayout leftThrowsNewLayout;
    LinearLayout rightThrowsNewLayout;
    LinearLayout topThrowsNewLayout;
    LinearLayout bottomThrowsNewLayout;
    ArrayList<ArrayList<Card>> bottomPlayedGroups;
    ArrayList<ArrayList<Card>> leftPlayedGroups;
    ArrayList<ArrayList<Card>> topPlayedGroups;
    ArrayList<ArrayList<Card>> rightPlayedGroups;
    private FrameLayout chipsFrame;
    private FrameLayout bottomChipRowFrame;
    private ImageView dropZoneImage;
    private Button closeButton;
    private FrameLayout chipsFrame2;
    private ImageView bottomGlow;
    ArrayList<ArrayList<Card>> roundPiles;
    private ImageView leftFrameImage;
    private ImageView topFrameImage;
    private ImageView rightFrameImage;
    private ImageView bottomEmojiImage;
    private ImageView leftEmojiImage;
    private ImageView topEmojiImage;
    private ImageView rightEmojiImage;
    private ProgressBar topPicLoader;
    private TextView topPassLabel;
    private TextView rightPassLabel;
    private SquareProgressView bottomTimerView;
    private SquareProgressView leftTimerView;
    private SquareProgressView topTimerView;
    private SquareProgressView rightTimerView;
    private TextView topBidsText;
    private TextView leftBidsText;
    private TextView topPlayerName;
    private TextView rightPlayerName;
    private ImageView bonusImage;
    private ImageView coinImage;
    private ImageView chipImage;
    private ImageView bottomAvatar;
    private ImageView leftAvatar;
    private ImageView topAvatar;
    private ImageView rightAvatar;
    private ImageView bottomDealerIcon;
    private ImageView leftDealerIcon;
    private ImageView topDealerIcon;
    private ImageView rightDealerIcon;
    private ImageView bottomPassIcon;
    private ImageView leftPassIcon;
    private ImageView topPassIcon;
    private ImageView rightPassIcon;
    private ImageView bottomWinIcon;
    private ImageView leftWinIcon;
    private ImageView topWinIcon;
    private ImageView rightWinIcon;
    private ImageView bottomTurnArrow;
    private ImageView leftTurnArrow;
    private ImageView topTurnArrow;
    private ImageView rightTurnArrow;
    private ImageView tableImage;
    private RelativeLayout rightUserFrame;
    private RelativeLayout leftPlayedRow;
    private RelativeLayout topPlayedRow;
    private RelativeLayout rightPlayedRow;
    private ImageView bottomFrameImage;
    private TextView bottomScoreText;
    private TextView leftScoreText;
    private TextView topScoreText;
    private TextView rightScoreText;
    private ImageView loadingImage;
    private int rightCardY;
    private float cardWidth;
    private float cardHeight;
    private ImageView bannerImage;
    private LinearLayout bonusLayout;
    private TextView bootValueText;
    private TextView bootValueTitleText;
    private TextView counterText;
    private ImageView hintImage;
    private TextView bannerText;
    private TextView bannerSubText;
    private LinearLayout bootValueFrame;
    private TextView maintenanceText;
    private TextView resultTitleText;
    private TextView resultSubText;
    private ImageView resultImage;
    private LinearLayout topThrowRow;
    private AdController bannerAdController;
    private Timer countdownTimer;
    private Timer autoPlayTimer;
    private SoundManager soundManager;
    private Dialog dialog;
    private AdController adController;
    Deck deck;
    LinearLayout leftCardsLayout;
    TextView messageText;
    LinearLayout rightCardsLayout;
    LinearLayout actionLayout;
    LinearLayout topCardsLayout;
    Button fourOfAKindButton;
    Button fullHouseButton;
    Button flushButton;
    Button straightButton;
    Button resetButton;
    Button hintButton;
    public final int seatOne;
    public final int seatTwo;
    public final int seatThree;
    public final int seatFour;
    public final int playDelay;
    final int[] cardImageIds;
    final int[] selectedCardImageIds;
    private final int minPlayers;
    private final int maxPlayers;
    private final int cardsPerHand;
    private final int passMarker;
    public int currentPlayer;
    boolean animStopped;
    boolean isDealing;
    int turnCount;
    int bottomCardCount;
    int leftCardCount;
    int topCardCount;
    int rightCardCount;
    boolean gameOver;
    ArrayList<HashMap<String, BigDecimal>> scoreRows;
    Random random;
    boolean paused;
    long[] bootValues;
    long[] minBalances;
    int dealIndex;
    int dealDelay;
    int passCount;
    int roundCount;
    boolean leftPassed;
    boolean topPassed;
    boolean rightPassed;
    boolean bottomPassed;
    boolean roundOver;
    ArrayList<ArrayList<Card>> tripleGroups;
    /**
     * Each entry is one five-card play: four cards of one rank plus one card of another rank.
     * findFourOfAKind rebuilds it from scratch on every call.
     */
    ArrayList<ArrayList<Card>> fourOfAKindGroups;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> flushGroups;
    ArrayList<Card> pendingCards;
    ArrayList<Card> fullDeck;
    ArrayList<Card> leftPlayedCards;
    ArrayList<Card> topPlayedCards;
    ArrayList<Card> rightPlayedCards;
    int selectedCount;
    int comboType;
    ArrayList<ArrayList<Card>> comboOptions;
    ArrayList<Card> singleCards;
    ArrayList<Card> pairCards;
    ArrayList<Card> tripleCards;
    ArrayList<Card> fiveCardCombo;
    ArrayList<Card> hintCards;
    ArrayList<ArrayList<Card>> aiPairs;
    ArrayList<ArrayList<Card>> aiTriples;
    ArrayList<ArrayList<Card>> aiStraights;
    ArrayList<ArrayList<Card>> aiFlushes;
    ArrayList<ArrayList<Card>> aiFullHouses;
    ArrayList<ArrayList<Card>> aiFourOfAKinds;
    ArrayList<Card> aiSingles;
    ArrayList<Card> aiPlay;
    ArrayList<ArrayList<Card>> aiCombos;
    int passTag;
    int sortTag;
    int tagSelectTag;
    int playsTag;
    int gamePlayTag;
    int player2PlaysTag;
    int playerChangeTag;
    boolean sorted;
    ArrayList<Card> extraCards;
    int bottomPoints;
    int leftPoints;
    int topPoints;
    int rightPoints;
    ArrayList<ArrayList<Card>> playedHistory;
    long lastTurnTime;
    private ImageView[] coinImages;
    private ImageView[] leftBackCards;
    private ImageView[] topBackCards;
    private ImageView[] rightBackCards;
    private ArrayList<Card> dealtCards;
    private ArrayList<Card> bottomDealt;
    private ArrayList<Card> leftDealt;
    private ArrayList<Card> topDealt;
    private ArrayList<Card> rightDealt;
    private ArrayList<Card> sortedHand;
    private ArrayList<Card> kindSortedHand;
    private ArrayList<Card> suitSortedHand;
    private ArrayList<Card> removedCards;
    private boolean dealInProgress;
    private long delayMillis;
    private String gameMode;
    private int timerProgress;
    private boolean inputLocked;
    private boolean restartPending;
    private GameConfig config;
    private long lastClickMillis;
    private boolean canPlay;
    private int dimColor;
    private int dealStage;
    private int playerCount;
    private AlphaAnimation dimAnimation;
    private int cardSize;
    private ArrayList<Card> aiHand;
    private int cardLeft;
    private int cardLeftMargin;
    private ArrayList<Card> bottomSelection;
    private ArrayList<Card> leftSelection;
    private ArrayList<Card> topSelection;
    private ArrayList<Card> rightSelection;
    private View.OnTouchListener touchListener;
    private View.OnClickListener clickListener;

    /**
     * Sets fixed constants, starting counters and empty collections only. Every view field is left
     * null by this constructor.
     */
    public PlayingScreen() {
        seatOne = 1;
        seatTwo = 2;
        seatThree = 3;
        seatFour = 4;
        playDelay = 1000;
        // There are four blocks of 13 names, and each block runs 14, 2, 3 ... 13. A name's index
        // is block * 13 + (value == 14 ? 0 : value - 1). For example, "F-5" is at 13 + 4 = 17.
        cardNames = new String[]{"S-14", "S-2", "S-3", "S-4", "S-5", "S-6",
                "S-7", "S-8", "S-9", "S-10", "S-11", "S-12", "S-13", "F-14", "F-2", "F-3", "F-4",
                "F-5", "F-6", "F-7", "F-8", "F-9", "F-10", "F-11", "F-12", "F-13", "K-14", "K-2",
                "K-3", "K-4", "K-5", "K-6", "K-7", "K-8", "K-9", "K-10", "K-11", "K-12", "K-13",
                "L-14", "L-2", "L-3", "L-4", "L-5", "L-6", "L-7", "L-8", "L-9", "L-10", "L-11", "L-12", "L-13"};
        // This array is laid out in the same four blocks of 13 as cardNames, with _1 where
        // cardNames has 14. For example, card_f_5 is also at index 17. Reordering one array
        // without the others breaks that match.
        cardImageIds = new int[]{R.drawable.card_c_1, R.drawable.card_c_2,
                R.drawable.card_c_3, R.drawable.card_c_4, R.drawable.card_c_5,
                R.drawable.card_c_6, R.drawable.card_c_7, R.drawable.card_c_8,
                R.drawable.card_c_9, R.drawable.card_c_10, R.drawable.card_c_11,
                R.drawable.card_c_12, R.drawable.card_c_13, R.drawable.card_f_1,
                R.drawable.card_f_2, R.drawable.card_f_3, R.drawable.card_f_4,
                R.drawable.card_f_5, R.drawable.card_f_6, R.drawable.card_f_7,
                R.drawable.card_f_8, R.drawable.card_f_9, R.drawable.card_f_10,
                R.drawable.card_f_11, R.drawable.card_f_12, R.drawable.card_f_13,
                R.drawable.card_k_1, R.drawable.card_k_2, R.drawable.card_k_3,
                R.drawable.card_k_4, R.drawable.card_k_5, R.drawable.card_k_6,
                R.drawable.card_k_7, R.drawable.card_k_8, R.drawable.card_k_9,
                R.drawable.card_k_10, R.drawable.card_k_11, R.drawable.card_k_12,
                R.drawable.card_k_13, R.drawable.card_l_1, R.drawable.card_l_2, R.drawable.card_l_3,
                R.drawable.card_l_4, R.drawable.card_l_5,
                R.drawable.card_l_6, R.drawable.card_l_7, R.drawable.card_l_8,
                R.drawable.card_l_9, R.drawable.card_l_10, R.drawable.card_l_11,
                R.drawable.card_l_12, R.drawable.card_l_13};
        // This array has the same 52-entry layout as cardImageIds, so index 17 is card_select_f_5
        // here and card_f_5 there.
        selectedCardImageIds = new int[]{R.drawable.card_select_c_1, R.drawable.card_select_c_2,
                R.drawable.card_select_c_3, R.drawable.card_select_c_4, R.drawable.card_select_c_5,
                R.drawable.card_select_c_6, R.drawable.card_select_c_7,
                R.drawable.card_select_c_8, R.drawable.card_select_c_9, R.drawable.card_select_c_10,
                R.drawable.card_select_c_11, R.drawable.card_select_c_12, R.drawable.card_select_c_13,
                R.drawable.card_select_f_1, R.drawable.card_select_f_2,
                R.drawable.card_select_f_3, R.drawable.card_select_f_4, R.drawable.card_select_f_5,
                R.drawable.card_select_f_6, R.drawable.card_select_f_7, R.drawable.card_select_f_8,
                R.drawable.card_select_f_9, R.drawable.card_select_f_10, R.drawable.card_select_f_11,
                R.drawable.card_select_f_12, R.drawable.card_select_f_13, R.drawable.card_select_k_1,
                R.drawable.card_select_k_2, R.drawable.card_select_k_3,
                R.drawable.card_select_k_4, R.drawable.card_select_k_5,
                R.drawable.card_select_k_6, R.drawable.card_select_k_7,
                R.drawable.card_select_k_8, R.drawable.card_select_k_9,
                R.drawable.card_select_k_10, R.drawable.card_select_k_11,
                R.drawable.card_select_k_12, R.drawable.card_select_k_13,
                R.drawable.card_select_l_1,
                R.drawable.card_select_l_2, R.drawable.card_select_l_3,
                R.drawable.card_select_l_4, R.drawable.card_select_l_5,
                R.drawable.card_select_l_6, R.drawable.card_select_l_7,
                R.drawable.card_select_l_8, R.drawable.card_select_l_9,
                R.drawable.card_select_l_10, R.drawable.card_select_l_11,
                R.drawable.card_select_l_12, R.drawable.card_select_l_13};
        minPlayers = 1;
        maxPlayers = 4;
        cardsPerHand = 3;
        passMarker = 2;
        currentPlayer = 0;
        animStopped = false;
        isDealing = false;
        turnCount = 0;
        // All four seats start at 13 cards, and 4 * 13 = 52, the size of cardNames.
        bottomCardCount = 13;
        leftCardCount = 13;
        topCardCount = 13;
        rightCardCount = 13;
        gameOver = false;
        scoreRows = new ArrayList<>();
        random = new Random();
        paused = false;
        // Both this array and minBalances hold six entries in ascending order. Adding a level to
        // one without the other leaves them different lengths.
        bootValues = new long[]{100L, 250L, 500L, 1000L, 2500L, 5000L};
        minBalances = new long[]{300000L, 600000L, 1200000L, 2700000L, 5400000L, 7200000L};
        dealIndex = 0;
        dealDelay = 350;
        passCount = 0;
        roundCount = 0;
        leftPassed = false;
        topPassed = false;
        rightPassed = false;
        bottomPassed = false;
        roundOver = false;
        handCards = new ArrayList<>();
        leftCards = new ArrayList<>();
        topCards = new ArrayList<>();
        rightCards = new ArrayList<>();
        pairGroups = new ArrayList<>();
        tripleGroups = new ArrayList<>();
        fourOfAKindGroups = new ArrayList<>();
        straightGroups = new ArrayList<>();
        flushGroups = new ArrayList<>();
        fullHouseGroups = new ArrayList<>();
        selectedCards = new ArrayList<>();
        lastPlayedCards = new ArrayList<>();
        pendingCards = new ArrayList<>();
        fullDeck = new ArrayList<>();
        pairHistory = new ArrayList<>();
        // Sized 13 for one full hand, so valid indexes are 0 to 12. Any index of 13 or more throws
        // ArrayIndexOutOfBoundsException.
        cardSelected = new boolean[13];
        leftPlayedCards = new ArrayList<>();
        topPlayedCards = new ArrayList<>();
        rightPlayedCards = new ArrayList<>();
        // The pass-label positions use the same 13-slot bound as cardSelected.
        no_of_pass_margin_left_card_array = new int[13];
        no_of_pass_margin_top_card_array = new int[13];
        selectedCount = 0;
        comboType = 0;
        currentCombo = new ArrayList<>();
        comboOptions = new ArrayList<>();
        singleCards = new ArrayList<>();
        pairCards = new ArrayList<>();
        tripleCards = new ArrayList<>();
        fiveCardCombo = new ArrayList<>();
        hintCards = new ArrayList<>();
        aiPairs = new ArrayList<>();
        aiTriples = new ArrayList<>();
        aiStraights = new ArrayList<>();
        aiFlushes = new ArrayList<>();
        aiFullHouses = new ArrayList<>();
        aiFourOfAKinds = new ArrayList<>();
        aiSingles = new ArrayList<>();
        aiPlay = new ArrayList<>();
        aiCombos = new ArrayList<>();
        passTag = 0;
        sortTag = 0;
        tagSelectTag = 0;
        playsTag = 0;
        gamePlayTag = 0;
        player2PlaysTag = 0;
        playerChangeTag = 0;
        sorted = false;
        extraCards = new ArrayList<>();
        bottomPoints = 0;
        leftPoints = 0;
        topPoints = 0;
        rightPoints = 0;
        playedHistory = new ArrayList<>();
        lastTurnTime = 0L;
        // There is one view slot per card of a 13-card hand.
        cardViews = new ImageView[13];
        // Each seat gets three played-card slots.
        last_bottom_card = new ImageView[3];
        lbottom_card = new ImageView[3];
        bottom_card = new ImageView[3];
        rbottom_card = new ImageView[3];
        coinImages = new ImageView[10];
        // Each opponent seat gets 13 face-down card views, one for each card of its starting
        // count.
        leftBackCards = new ImageView[13];
        topBackCards = new ImageView[13];
        rightBackCards = new ImageView[13];
        // Same 13-slot bound as cardViews.
        cardLeftMargins = new int[13];
        dealtCards = new ArrayList<>();
        bottomDealt = new ArrayList<>();
        leftDealt = new ArrayList<>();
        topDealt = new ArrayList<>();
        rightDealt = new ArrayList<>();
        sortedHand = new ArrayList<>();
        kindSortedHand = new ArrayList<>();
        suitSortedHand = new ArrayList<>();
        removedCards = new ArrayList<>();
        dealInProgress = false;
        delayMillis = 300L;
        dialogDelay = 5000;
        gameMode = "N";
        timerProgress = 100;
        inputLocked = false;
        restartPending = false;
        // This must come before the cardSize line, which reads config.screenHeight.
        config = GameConfig.getInstance();
        autoPlay = false;
        lastClickMillis = 0L;
        canPlay = true;
        // The alpha is 0, so this color is fully transparent.
        dimColor = Color.argb(0, 0, 0, 0);
        dealStage = 0;
        playerCount = 4;
        // Fades from full opacity down to half opacity.
        dimAnimation = new AlphaAnimation(1.0F, 0.5F);
        // card size scaled from a 1280 px reference height
        cardSize = config.screenHeight * 160 / 1280;
        aiHand = new ArrayList<>();
        cardLeft = 0;
        cardLeftMargin = 0;
        bottomSelection = new ArrayList<>();
        leftSelection = new ArrayList<>();
        topSelection = new ArrayList<>();
        rightSelection = new ArrayList<>();
        upCards = new ArrayList<>();
        straightFlushGroups = new ArrayList<>();
        tipGroups = new ArrayList<>();
        scratchCards = new ArrayList<>();
        pairSets = new ArrayList<>();
        playableLeft = new ArrayList<>();
        pickedCards = new ArrayList<>();
        currentFour = new ArrayList<>();
        bestCombo1 = new ArrayList<>();
        bestCombo2 = new ArrayList<>();
        straightTemp = new ArrayList<>();
        straightTempAll = new ArrayList<>();
        currentRun = new ArrayList<>();
        kSuitCards = new ArrayList<>();
        lSuitCards = new ArrayList<>();
        sSuitCards = new ArrayList<>();
        fSuitCards = new ArrayList<>();
        candidateCards3 = new ArrayList<>();
        singleGroups = new ArrayList<>();
        bottomCards = new ArrayList<>();
        rightShownCards = new ArrayList<>();
        topShownCards = new ArrayList<>();
        leftShownCards = new ArrayList<>();
        rightThrownCards = new ArrayList<>();
        topThrownCards = new ArrayList<>();
        leftPrevThrown = new ArrayList<>();
        bottomThrownCards = new ArrayList<>();
        bottomRows = new ArrayList<>();
        rightRows = new ArrayList<>();
        leftRows = new ArrayList<>();
        topRows = new ArrayList<>();
        // The open hands of the left, top and right seats, one view per card of a 13-card hand.
        left_thro_card = new ImageView[13];
        top_thro_card = new ImageView[13];
        right_thro_card = new ImageView[13];
        maxCards = 13;
        deckSize = 52;
        // Treats a finger that lifts higher than it went down as a card click.
        touchListener = new View.OnTouchListener() {
            // Y position where the current touch went down
            private int touchDownY = -1;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // This is recorded on every press and is never reset after the release. The
                    // value from the last press stays until the next ACTION_DOWN.
                    touchDownY = (int) event.getY();
                }
                // an upward swipe on a card counts as a click on it
                if (event.getAction() == MotionEvent.ACTION_UP && (int) event.getY() < touchDownY) {
                    PlayingScreen.this.onCardClicked(view);
                }
                // Returning false does not consume the event, so the view's own touch handling,
                // including any click listener set on it, still runs.
                return false;
            }
        };
        // Ordinary taps take this path to the same onCardClicked handler as the upward swipe.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log2.log(">>>>>>  card click........: clicked");
                PlayingScreen.this.onCardClicked(view);
            }
        };
    }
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

    /**
     * Each inner list is one candidate combination. Its cards are looked up in upCards by label,
     * and a group is taken only when the match count reaches its size.
     */
    ArrayList<ArrayList<Card>> pairGroups;
    ArrayList<ArrayList<Card>> straightFlushGroups;

    boolean autoPlay;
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
                int groupSize = flushGroups.get(i).size();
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
                            if (ct == groupSize) {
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
                int groupSize = fourOfAKindGroups.get(i).size();
                for (int z = 0; z < fourOfAKindGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fourOfAKindGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>>  mycard FourCards Perform F4>>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == groupSize) {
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
                int groupSize = fullHouseGroups.get(i).size();
                for (int z = 0; z < fullHouseGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fullHouseGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard FullHouse Perform >>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            // Full house cards are not sorted. They stay in group order: each
                            // group card's matches, in up-card order.
                            if (ct == groupSize) {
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
                int groupSize = fourOfAKindGroups.get(i).size();
                for (int z = 0; z < fourOfAKindGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fourOfAKindGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>>  mycard FourCards Perform F4>>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == groupSize) {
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
                int groupSize = fullHouseGroups.get(i).size();
                for (int z = 0; z < fullHouseGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fullHouseGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard FullHouse Perform >>> " + selectedCards);
                            ct++;
                            selectedCards.add(upCards.get(k));
                            Log2.debug(">>> mycard FullHouse Perform 111 >>> " + selectedCards + ">> sdgfuy >> " + ct);

                            if (ct == groupSize) {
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
                int groupSize = fourOfAKindGroups.get(i).size();
                for (int z = 0; z < fourOfAKindGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fourOfAKindGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>>  mycard FourCards Perform F4>>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == groupSize) {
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
                int groupSize = flushGroups.get(i).size();
                for (int j = 0; j < flushGroups.get(i).size(); j++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((flushGroups.get(i).get(j).getLabel()))) {
                            Log2.debug(">>> mycard Flush Perform Fl >>> " + upCards.get(k) + ">>> dgfdh >>> " + selectedCards);
                            ct++;
                            selectedCards.add(upCards.get(k));
                            Log2.debug(">>> mycard Flush Perform Fl 111 >>> " + selectedCards);
                            if (ct == groupSize) {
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
                int groupSize = fourOfAKindGroups.get(i).size();
                for (int z = 0; z < fourOfAKindGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fourOfAKindGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>>  mycard FourCards Perform F4>>> ");
                            ct++;
                            selectedCards.add(upCards.get(k));
                            if (ct == groupSize) {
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
                int groupSize = fullHouseGroups.get(i).size();
                for (int z = 0; z < fullHouseGroups.get(i).size(); z++) {
                    for (int k = 0; k < upCards.size(); k++) {
                        if (upCards.get(k).getLabel().equals((fullHouseGroups.get(i).get(z).getLabel()))) {
                            Log2.debug(">>> mycard FullHouse Perform >>> " + selectedCards);
                            ct++;
                            selectedCards.add(upCards.get(k));
                            Log2.debug(">>> mycard FullHouse Perform 111 >>> " + selectedCards + ">> sdgfuy >> " + ct);

                            if (ct == groupSize) {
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
	TextView titleText;
	Button menuButton;
	int leftScore;
	int rightScore;
	private ImageView topUserImage;
	private ImageView leftUserImage;
	private ImageView rightUserImage;
	private ImageView bidCard1;
	private ImageView bidCard2;
	private ImageView bidCard3;
	private ImageView bidCard4;
	private ImageView topGlow;
	private ImageView leftGlow;
	LinearLayout topLayout;
	LinearLayout leftLayout;
	long[] stageDelays;

	private int[] cardLeftMargins;
	private FrameLayout boardFrame;
	private SoundManager dealSound;

	// The left seat (4) deals the first round, so the bottom seat leads it.
	private int dealerIndex = 4;
	private ArrayList<Card> handCards;
	private ArrayList<Card> topCards;

	private ArrayList<Card> leftCards;
	private ArrayList<Card> rightCards;

	AnimationDrawable cardAnimation;

	private void redrawCards() {

		Log2.debug(" NNNNNNNNNN REDRAW_CARDS ");

		try {

			boardFrame.setVisibility(View.VISIBLE);

			int k = (int) (config.designHeight / 7.0);
			int cardGap = (int) (cardWidth / 4);

			int type = 0;
			int size = handCards.size();
			// Each card short of 13 moves the first card right by a quarter card width. Cards
			// after it step by cardWidth / 1.8, so they overlap. For example, cardWidth 100 with
			// 10 cards gives type 3, a first margin of k + 75, then k + 130, k + 186 and so on.
			type = 13 - size;
			if (type < 0)
				type = 0;

			// Views past the hand size are hidden so cards left from a larger hand do not stay on
			// screen.
			for (int i = size; i < cardViews.length; i++) {
				cardViews[i].setVisibility(View.GONE);
			}

			if (handCards.size() > 0) {
				cardLeftMargins = new int[handCards.size()];

				cardLeftMargins[0] = (k + (cardGap * type));

				for (int i = 1; i < cardLeftMargins.length; i++) {
					cardLeftMargins[i] = (int) (cardLeftMargins[0] + i * (cardWidth / 1.8));
				}
			}

			for (int i = 0; i < cardViews.length; i++) {
				if (cardViews[i].getAnimation() != null) {
					cardViews[i].clearAnimation();
				}
				cardViews[i].bringToFront();
			}

			boardFrame.invalidate();

			// Sorted before the images are set, so each view shows the card at its index.
			this.handCards = sortCards(this.handCards);
			for (int i = 0; i < handCards.size(); i++) {

				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
				lp.leftMargin = cardLeftMargins[i];
				lp.gravity = Gravity.BOTTOM;
				cardViews[i].setLayoutParams(lp);
				cardViews[i].setVisibility(View.VISIBLE);
				cardViews[i].bringToFront();
				// Linear scan by label; a label not in cardNames leaves the view's previous image.
				for (int y = 0; y < cardNames.length; y++) {
					if (handCards.get(i).getLabel().equals(cardNames[y])) {
						cardViews[i].setImageResource(cardImageIds[y]);
					}
				}
			}
			boardFrame.invalidate();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}


	@SuppressLint("SetTextI18n")
	private void startRound() {
		clearBidCards();
		chipButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
		leftCardCount = 13;
		topCardCount = 13;
		rightCardCount = 13;
		bottomCardCount = 13;
		// Integer division truncates to whole seconds, for example 2500 becomes 2.
		this.dialogDelay = (this.dialogDelay / 1000);
		this.dialogDelay = Math.round(this.dialogDelay);
		resetTable(isShuffling);
		// The avatar intro plays only on the first round; later rounds go straight to the
		// countdown with false.
		if (this.dealStage == 0) {
			this.dealStage += 1;
			playIntroAnimations();
		} else
			startCountdown(false);
	}

	private void playIntroAnimations() {
		// Scale from nothing to full size about the view's centre; fillAfter keeps the full size
		// once done.
		Animation topAnim = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
		topAnim.setFillAfter(true);
		topAnim.setDuration(800);

		Animation leftAnim = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
		leftAnim.setFillAfter(true);
		leftAnim.setDuration(800);

		Animation rightAnim = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
		rightAnim.setFillAfter(true);
		rightAnim.setDuration(800);

		// The shared Handler is made on first use and posts to the looper of the thread that first
		// made it.
		if (uiHandler == null) {
			uiHandler = new Handler();
		}
		// The three avatars pop in one step apart and the countdown starts a step later; for
		// example, delayMillis 300 gives 300, 600, 900 and 1200 ms.
		uiHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				rightUserImage.startAnimation(topAnim);
			}
		}, delayMillis);

		uiHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				topUserImage.startAnimation(leftAnim);
			}
		}, delayMillis * 2);

		uiHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				leftUserImage.startAnimation(rightAnim);
			}
		}, delayMillis * 3);

		uiHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				startCountdown(true);
			}
		}, delayMillis * 4);
	}

	private ImageView middleCard2;
	private ImageView rightGlow;

	private void clearWinnerScreen() {
		// The timer is cancelled first so no scheduled auto-play fires while the screen is torn
		// down.
		if (autoPlayTimer != null) {
			autoPlayTimer.cancel();
			autoPlayTimer = null;
		}

		if (bonusImage.getAnimation() != null) {
			// Any failure while stopping the star animation is ignored so the rest of the views
			// still get hidden.
			try {
				Log2.debug("_WINNER_SCREEN : clearing star animation");
				bonusImage.getAnimation().cancel();
				bonusImage.getAnimation().reset();
				bonusImage.clearAnimation();
				Log2.debug("_STAR_ANIM clearAnimation() 1369");
			} catch (Exception e) {
			}
		}

		this.bonusImage.setVisibility(View.INVISIBLE);

		if (this.rightGlow.getAnimation() != null) {
			this.rightGlow.clearAnimation();
		}

		if (this.leftGlow.getAnimation() != null) {
			this.leftGlow.clearAnimation();
		}
		if (this.topGlow.getAnimation() != null) {
			this.topGlow.clearAnimation();
		}
		if (this.bottomGlow.getAnimation() != null) {
			this.bottomGlow.clearAnimation();
		}

		this.bonusImage.setVisibility(View.INVISIBLE);
		this.topUserProgress.setVisibility(View.GONE);
		this.rightUserProgress.setVisibility(View.GONE);
		this.bottomUserProgress.setVisibility(View.GONE);
		this.leftUserProgress.setVisibility(View.GONE);

		this.leftGlow.setVisibility(View.INVISIBLE);
		this.rightGlow.setVisibility(View.INVISIBLE);
		this.topGlow.setVisibility(View.INVISIBLE);
		this.bottomGlow.setVisibility(View.INVISIBLE);
	}


	private void clearBidCards() {

		if (this.bidCard4.getAnimation() != null) {
			this.bidCard4.clearAnimation();
		}

		if (this.bidCard2.getAnimation() != null) {
			this.bidCard2.clearAnimation();
		}

		if (this.bidCard1.getAnimation() != null) {
			this.bidCard1.clearAnimation();
		}
		if (this.bidCard3.getAnimation() != null) {
			this.bidCard3.clearAnimation();
		}

		this.bidCard4.setVisibility(View.GONE);
		this.bidCard2.setVisibility(View.GONE);
		this.bidCard1.setVisibility(View.GONE);
		this.bidCard3.setVisibility(View.GONE);
	}


	private void sortOpponentHands() {
		// sortCards returns the list to keep, so each hand is reassigned.
		this.leftCards = sortCards(this.leftCards);
		this.topCards = sortCards(this.topCards);
		this.rightCards = sortCards(this.rightCards);
	}

	private void dealCards() {
		for (int i = 0; i < cardNames.length; i++) {
			this.fullDeck.add(parseCard(cardNames[i]));
		}

		Log2.debug(">>>>>>   full deck array = " + this.fullDeck);
		Collections.shuffle(this.fullDeck);
		Log2.debug(">>>>>>   full deck array,,,,,,,shuffled= " + this.fullDeck);
		distributeCards();
		sortOpponentHands();
		this.handCards = sortCards(this.handCards);

		Log2.debug(">>>> MyCardsArray >>>> " + this.handCards);
	}

	private void distributeCards() {
		// Plain deal only when dealMode is not 3 and more than five games are played; otherwise
		// the player's hand is arranged. Either way pendingCards is the player's queue, moved into
		// handCards one card at a time by dealNextCard.
		if (PreferenceManager.getDealMode() != 3 && PreferenceManager.getGamesPlayed() > 5) {
			// Fill the player's hand first, then left, right and top, 13 cards each
			for (int i = 0; i < this.fullDeck.size(); i++) {
				ArrayList<Card> target;
				if (this.pendingCards.size() < 13) {
					target = this.pendingCards;
				} else if (this.leftCards.size() < 13) {
					Log2.info("Card user Left::: " + String.valueOf(this.fullDeck.get(i)));
					target = this.leftCards;
				} else if (this.rightCards.size() < 13) {
					Log2.info("Card user Right::: " + String.valueOf(this.fullDeck.get(i)));
					target = this.rightCards;
				} else {
					// Once all four hands hold 13, any further deck cards are skipped.
					if (this.topCards.size() >= 13) {
						continue;
					}
					Log2.info("Card user Top::: " + String.valueOf(this.fullDeck.get(i)));
					target = this.topCards;
				}
				target.add(this.fullDeck.get(i));
			}
		} else {
			// The player gets a five-card same-suit run plus a few picked cards
			String temp[] = new String[5];

			int rankArray[] = randomStraightRanks();

			int suitno1 = new Random().nextInt(4);

			if (suitno1 == 0) {
				temp[4] = "S-";
				temp[3] = "S-";
				temp[2] = "S-";
				temp[1] = "S-";
				temp[0] = "S-";

			} else if (suitno1 == 1) {
				temp[4] = "F-";
				temp[3] = "F-";
				temp[2] = "F-";
				temp[1] = "F-";
				temp[0] = "F-";

			} else if (suitno1 == 2) {
				temp[4] = "K-";
				temp[3] = "K-";
				temp[2] = "K-";
				temp[1] = "K-";
				temp[0] = "K-";
			} else if (suitno1 == 3) {
				temp[4] = "L-";
				temp[3] = "L-";
				temp[2] = "L-";
				temp[1] = "L-";
				temp[0] = "L-";
			}

			temp[0] = (temp[0] + rankArray[0]);
			temp[1] = (temp[1] + rankArray[1]);
			temp[2] = (temp[2] + rankArray[2]);
			temp[3] = (temp[3] + rankArray[3]);
			temp[4] = (temp[4] + rankArray[4]);

			for (int i = 0; i < 5; i++) {
				this.pendingCards.add(parseCard(temp[i]));
				this.fullDeck.remove(parseCard(temp[i]));
			}

			// Besides the run, the player gets two cards from getSeqColorLabels(14), two from
			// getSeqColorLabels(2) and cards from the front of the deck, each taken out of
			// fullDeck.
			String fifth[] = getSeqColorLabels(14);

			for (int ii = 0; ii < 2; ii++) {
				this.pendingCards.add(parseCard(fifth[ii]));
				this.fullDeck.remove(parseCard(fifth[ii]));
			}

			String sixth[] = getSeqColorLabels(2);

			for (int iii = 0; iii < 2; iii++) {
				this.pendingCards.add(parseCard(sixth[iii]));
				this.fullDeck.remove(parseCard(sixth[iii]));
			}

			for (int iv = 0; iv < 4; iv++) {
				this.pendingCards.add(this.fullDeck.get(iv));
				this.fullDeck.remove(this.fullDeck.get(iv));
			}

			Log2.info(">>> VVV Card user ::: " + this.pendingCards);
			// Shuffled again so the opponents' cards do not keep the order left by the removals.
			Collections.shuffle(this.fullDeck);

			// Left, right and top take indexes 0..12, 13..25 and 26..38 of what is left after the
			// player's picks, so at least 39 cards must remain.
			for (int i = 0; i < 13; i++) {
				this.leftCards.add(this.fullDeck.get(i));
				this.rightCards.add(this.fullDeck.get(i + 13));
				this.topCards.add(this.fullDeck.get(i + 26));

			}
			Log2.info("Card user Left::: " + this.leftCards);
			Log2.info("Card user Right::: " + this.rightCards);
			Log2.info("Card user Top::: " + this.topCards);
		}
	}

	private int[] pickTwoSuits() {
		Random rr = new Random();
		int suit1 = rr.nextInt(4);
		int suit2 = rr.nextInt(4);
		int[] temp = new int[2];

		// Always returns two different suits in 0..3. On a clash, suit2 steps down from 3,
		// otherwise suit1 steps up; for example, 1 and 1 become 2 and 1.
		if (suit1 == suit2) {
			if (suit2 == 3) {
				suit2 -= 1;
			} else
				suit1 += 1;
		}
		temp[0] = suit1;
		temp[1] = suit2;
		return temp;
	}

	private int[] randomStraightRanks() {
		Random rr = new Random();

		// The start rank is 3..12. From 10 and up the run goes down, otherwise up, so all five
		// ranks stay in 3..13. For example, 11 gives {10, 11, 9, 8, 7} and 5 gives {6, 5, 7, 8,
		// 9}; the start sits at index 1, not in order.
		int cardRank1 = rr.nextInt(10) + 3;
		rr.nextInt(10);
		rr.nextInt(10);
		rr.nextInt(10);
		rr.nextInt(10);
		int[] temp = new int[5];

		int n1 = 0;
		int n2 = 0;
		int n3 = 0;
		int n4 = 0;

		// High starting ranks run downwards so the run stays within the suit
		if (cardRank1 == 13 || cardRank1 == 12 || cardRank1 == 11 || cardRank1 == 10) {

			n1 = cardRank1 - 1;
			n2 = cardRank1 - 2;
			n3 = cardRank1 - 3;
			n4 = cardRank1 - 4;

		} else {

			n1 = cardRank1 + 1;
			n2 = cardRank1 + 2;
			n3 = cardRank1 + 3;
			n4 = cardRank1 + 4;
		}

		temp[0] = n1;
		temp[1] = cardRank1;
		temp[2] = n2;
		temp[3] = n3;
		temp[4] = n4;

		for (int ii = 0; ii < temp.length; ii++) {
			Log2.info(">>>MM VVV " + ii + " >>> " + temp[ii]);
		}

		return temp;
	}


	private void dealNextCard() {
		// With nothing queued the hand is only redrawn.
		if (this.pendingCards.size() > 0) {
			this.handCards.add(this.pendingCards.get(0));
			this.pendingCards.remove(0);
		}
		redrawCards();
	}

	private ImageView backCard1;
	private ImageView backCard2;
	private ImageView backCard3;
	private ImageView backCard4;

	int pairCount;
	boolean isShuffling;
	long[] stageTimes;
	int scoreA;

	private void animateDealing() {
		this.isDealing = true;
		// Every hint flag is cleared so the hints show again in the new game.
		PreferenceManager.setPlayHintShown(false);
		PreferenceManager.setPassHintShown(false);
		PreferenceManager.setComboHintShown(false);
		PreferenceManager.setSortHintShown(false);
		PreferenceManager.setBidHintShown(false);
		for (int i = 0; i < cardViews.length; i++) {
			cardViews[i].setVisibility(View.GONE);
		}
		Log2.debug("_ANIMATION method called");
		hideThrowLayouts();
		// A fresh queue, so distributeCards fills the player's cards from empty.
		this.pendingCards = new ArrayList<Card>();

		dealCards();
		clearBidCards();
		AnimationSet topSet = new AnimationSet(true);
		Animation topAnim = new ScaleAnimation(1.0F, 0.1F, 1.0F, 0.1F, 1, 0.5F, 1, 0.5F);
		topAnim.setFillAfter(true);
		topAnim.setDuration(this.dealDelay);
		topSet.addAnimation(topAnim);

		// Offsets are relative to the card's own top-left at the bottom seat, since
		// TranslateAnimation moves from where the view sits.
		float movePendant = this.last_card_y - this.card_middle_p1_top;
		TranslateAnimation moveAnimL = new TranslateAnimation(0.0F, 0.0F, 0.0F, movePendant);
		moveAnimL.setDuration(135);
		topSet.addAnimation(moveAnimL);

		// fillAfter is false so each card jumps back to the deck spot, ready for the next round of
		// the deal.
		topSet.setFillAfter(false);
		topSet.setDuration(135);

		float moveLinks = this.marginleft_thirteen - this.card_middle_p1_top;
		TranslateAnimation moveAnimB = new TranslateAnimation(0.0F, 0.0F, 0.0F, moveLinks);
		moveAnimB.setDuration(90);
		moveAnimB.setFillAfter(false);

		AnimationSet leftSet = new AnimationSet(true);
		// Side seats turn the card a quarter turn, left and right in opposite directions, while it
		// slides to that seat.
		RotateAnimation rotateLeftAnim = new RotateAnimation(0.0F, -90.0F, 1, 0.5F, 1, 0.5F);
		rotateLeftAnim.setDuration(90);
		leftSet.addAnimation(rotateLeftAnim);

		AnimationSet rightSet = new AnimationSet(true);
		RotateAnimation rotateRightAnim = new RotateAnimation(0.0F, 90.0F, 1, 0.5F, 1, 0.5F);
		rotateRightAnim.setDuration(90);
		rightSet.addAnimation(rotateRightAnim);

		float leftX = this.cards_x - this.card_middle_p1_left;

		float leftY = this.game_card_y - this.card_middle_p1_top;

		TranslateAnimation leftMoveNewA = new TranslateAnimation(0.0F, leftX, 0.0F, leftY);
		leftMoveNewA.setDuration(90);

		leftSet.addAnimation(leftMoveNewA);

		leftSet.setFillAfter(false);
		leftSet.setDuration(90);

		float rightX = this.marginleft - this.card_middle_p1_left;
		float rightY = this.margin_right - this.card_middle_p1_top;

		TranslateAnimation rightMoveNewA = new TranslateAnimation(0.0F, rightX, 0.0F, rightY);
		rightMoveNewA.setDuration(90);

		rightSet.addAnimation(rightMoveNewA);
		rightSet.setFillAfter(false);
		rightSet.setDuration(90);

		// The count is raised only after dealCards, so the gamesPlayed > 5 test in distributeCards
		// sees the games before this one. The == 8 test fires on the eighth game only.
		PreferenceManager.setGamesPlayed((int) PreferenceManager.getGamesPlayed() + 1);
		if (PreferenceManager.getGamesPlayed() == 8) {
			Log2.info(">>> Google SignIn Pop Up");
			GameConfig.signInPromptDue = true;
		}
		Log2.debug("_PlayingFrame cardDistribute 5337");
		this.boardFrame.invalidate();

		if (this.backCard2.getAnimation() != null) {
			this.backCard2.clearAnimation();
		}

		if (this.backCard3.getAnimation() != null) {
			this.backCard3.clearAnimation();
		}
		if (this.backCard4.getAnimation() != null) {
			this.backCard4.clearAnimation();
		}
		if (this.backCard1.getAnimation() != null) {
			this.backCard1.clearAnimation();
		}

		this.backCard1.setAnimation(null);
		this.backCard1.setVisibility(View.VISIBLE);
		this.backCard3.setAnimation(null);
		this.backCard3.setVisibility(View.VISIBLE);
		this.backCard4.setAnimation(null);
		this.backCard4.setVisibility(View.VISIBLE);
		this.backCard2.setAnimation(null);
		this.backCard2.setVisibility(View.VISIBLE);

		Log2.debug("_BACK_CARD : 6180");
		this.backCard2.setVisibility(View.VISIBLE);
		this.backCard4.setVisibility(View.VISIBLE);
		this.backCard3.setVisibility(View.VISIBLE);
		this.backCard1.setVisibility(View.VISIBLE);

		// The stop flag and round count are reset before the first animation so a stop from an
		// earlier deal does not end this one.
		this.animStopped = false;
		this.pairCount = 0;
		Log2.debug("isAnimStop : cardDistribute : " + this.animStopped);

		this.dealSound.playDealtCard();
		this.backCard4.startAnimation(topSet);
		this.backCard1.startAnimation(leftSet);
		this.backCard2.startAnimation(moveAnimB);
		this.backCard3.startAnimation(rightSet);
		Log2.debug("_DEALING_CARDS ");
		// Each finished round of the deal hands out the next card until the hand is full
		moveAnimL.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				PlayingScreen.this.backCard4.bringToFront();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Log2.debug("_ANIMATION bottom end");

				if (PlayingScreen.this.backCard4.getAnimation() != null) {
					PlayingScreen.this.backCard4.clearAnimation();
				}

				if (PlayingScreen.this.backCard3.getAnimation() != null) {
					PlayingScreen.this.backCard3.clearAnimation();
				}

				if (PlayingScreen.this.backCard1.getAnimation() != null) {
					PlayingScreen.this.backCard1.clearAnimation();
				}
				if (PlayingScreen.this.backCard2.getAnimation() != null) {
					PlayingScreen.this.backCard2.clearAnimation();
				}

				PlayingScreen.this.pairCount += 1;
				if (!PlayingScreen.this.animStopped) {
					if (PlayingScreen.this.handCards.size() >= 13) {
						if (PlayingScreen.this.backCard4.getAnimation() != null) {
							PlayingScreen.this.backCard4.clearAnimation();
						}

						if (PlayingScreen.this.backCard3.getAnimation() != null) {
							PlayingScreen.this.backCard3.clearAnimation();
						}

						if (PlayingScreen.this.backCard1.getAnimation() != null) {
							PlayingScreen.this.backCard1.clearAnimation();
						}
						if (PlayingScreen.this.backCard2.getAnimation() != null) {
							PlayingScreen.this.backCard2.clearAnimation();
						}

						PlayingScreen.this.backCard4.setVisibility(View.GONE);
						PlayingScreen.this.backCard2.setVisibility(View.GONE);
						PlayingScreen.this.backCard3.setVisibility(View.GONE);
						PlayingScreen.this.backCard1.setVisibility(View.GONE);

						PlayingScreen.this.middleCard2.setVisibility(View.GONE);
						Log2.debug(">>>>>    mycard array full and start bid-selectiion....at 1");
						// The full hand is drawn once more whoever leads.
						PlayingScreen.this.redrawCards();
						PlayingScreen.this.startBidSelection();
					} else {
						PlayingScreen.this.dealSound.playDealtCard();
						PlayingScreen.this.dealNextCard();
						PlayingScreen.this.backCard4.startAnimation(topSet);
						PlayingScreen.this.backCard1.startAnimation(leftSet);
						PlayingScreen.this.backCard2.startAnimation(moveAnimB);
						PlayingScreen.this.backCard3.startAnimation(rightSet);
					}
				} else {
					PlayingScreen.this.pairCount = 0;

					if (PlayingScreen.this.backCard4.getAnimation() != null) {
						PlayingScreen.this.backCard4.clearAnimation();
					}

					if (PlayingScreen.this.backCard3.getAnimation() != null) {
						PlayingScreen.this.backCard3.clearAnimation();
					}

					if (PlayingScreen.this.backCard1.getAnimation() != null) {
						PlayingScreen.this.backCard1.clearAnimation();
					}
					if (PlayingScreen.this.backCard2.getAnimation() != null) {
						PlayingScreen.this.backCard2.clearAnimation();
					}
					PlayingScreen.this.backCard4.setVisibility(View.GONE);
					PlayingScreen.this.backCard2.setVisibility(View.GONE);
					PlayingScreen.this.backCard3.setVisibility(View.GONE);
					PlayingScreen.this.backCard1.setVisibility(View.GONE);

					PlayingScreen.this.middleCard2.setVisibility(View.GONE);
				}
			}
		});

	}


	private void startBidSelection() {
		Log2.debug(">>>>> @startBidSelection dealer = " + this.dealerIndex);
		// The seat that opens the bidding follows from the dealer
		if (this.dealerIndex == 4) {
			animateSeatPlay(1);
		} else if ((this.dealerIndex == 1) || (this.dealerIndex == 5)) {
			animateSeatPlay(2);
		} else if (this.dealerIndex == 2) {
			animateSeatPlay(3);
		} else if (this.dealerIndex == 3) {
			animateSeatPlay(4);
		} else
			animateSeatPlay(0);
	}


	private void showLeftCards() {
		// All views are hidden first so only as many show as the hand holds.
		for (int i = 0; i < left_thro_card.length; i++) {
			left_thro_card[i].setVisibility(View.GONE);
		}

		for (int i = 0; i < leftCards.size(); i++) {
			// Every label must be in cardNames; otherwise indexOf gives -1 and the image lookup
			// throws. The hand may not exceed the view array length.
			int f = Arrays.asList(cardNames).indexOf(this.leftCards.get(i).getLabel());
			left_thro_card[i].setBackgroundResource(cardImageIds[f]);
			left_thro_card[i].setVisibility(View.VISIBLE);
		}
	}

	private void showRightCards() {
		for (int i = 0; i < right_thro_card.length; i++) {
			right_thro_card[i].setVisibility(View.GONE);
		}

		for (int i = 0; i < rightCards.size(); i++) {
			int f = Arrays.asList(cardNames).indexOf(this.rightCards.get(i).getLabel());
			right_thro_card[i].setBackgroundResource(cardImageIds[f]);
			right_thro_card[i].setVisibility(View.VISIBLE);
		}
	}

	private void showTopCards() {
		for (int i = 0; i < top_thro_card.length; i++) {
			top_thro_card[i].setVisibility(View.GONE);
		}

		for (int i = 0; i < topCards.size(); i++) {
			int f = Arrays.asList(cardNames).indexOf(this.topCards.get(i).getLabel());
			top_thro_card[i].setBackgroundResource(cardImageIds[f]);
			top_thro_card[i].setVisibility(View.VISIBLE);
		}
	}

    TextView txt_p2;
    TextView txt_wining;
    TextView txt_right;
    TextView txt_wining_bt;
    private ImageView backButton;
    private ImageView topCard;
    private ImageView rightCard;
    private ImageView leftCard;
    private ImageView bottomCard;
    private TextView bottomUserName;
    private ImageView topCardTop;
    private ImageView leftCardLeft;
    private ImageView rightCardRight;
    private ImageView middleCard1;
    private ImageView middleCard4;
    private ImageView middleCard5;
    private ImageView middleCard3;
    private ImageView middleCard6;
    private RelativeLayout bottomUserFrame;
    private RelativeLayout leftUserFrame;
    private RelativeLayout topUserFrame;
    private ImageView img_bottom_user_prof;
    private int last_card_y;
    private int card_middle_p1_left;
    private int card_middle_p1_top;
    private int cards_x;
    private int marginleft;
    private int game_card_y;
    private int margin_right;
    private int marginleft_thirteen;
    private TextView ll_laying_option;
    private TextView txt_hint_real;
    private LinearLayout lnr_play_option;
    private Button ibt_buy_in;
    int mheight;
    int mwidth;
    int[] no_of_pass_margin_left_card_array;
    int[] no_of_pass_margin_top_card_array;
    private ImageView[] lbottom_card;
    private ImageView[] rbottom_card;
    private ImageView[] bottom_card;
    private ImageView[] last_bottom_card;
    private ImageView[] left_thro_card;
    private ImageView[] top_thro_card;
    private ImageView[] right_thro_card;

    // Sizes and positions every view of the table relative to the screen dimensions.
    @SuppressLint("WrongViewCast")
    private void applyLayoutParams() {
        // Must run after config, handHeight, every view field and every array used below are
        // assigned. The loops index into the arrays without creating them, so a null array throws
        // NullPointerException. Example: screenHeight 720 and handHeight 140 give last_card_y =
        // 580 + 20 = 600.
        int lasthelper = (config.screenHeight - handHeight);
        int extra = handHeight / 7;
        last_card_y = lasthelper + extra;
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.gametxt).getLayoutParams();
        // Horizontal sizes scale designHeight against a 1280 reference, and vertical ones scale
        // screenHeight against 720. Multiplying before dividing keeps integer precision:
        // designHeight 1920 gives 1920*500/1280 = 750, whereas 500/1280 on its own would truncate
        // to 0.
        layoutParams2.width = config.designHeight *500/1280;
        // Keeps the 500:126 aspect of the width, so at 1280 the view is 500 by 126.
        layoutParams2.height = layoutParams2.width *126/500;

        // At 1280 the player panels are 124 by 175. mheight is reused below for margin1 and for
        // every panel height.
        mwidth = config.designHeight*124/1280;
        mheight = mwidth*175/124;
        int cardWidthPx = config.designHeight*130/1280;
        int cardHeightPx = cardWidthPx*154/130;
        cardHeight = cardHeightPx;
        cardWidth = cardWidthPx;

        // Half of designHeight minus one cardHeightPx, which is 640 - 154 = 486 at 1280.
        int margin2 = config.designHeight/2 - cardHeightPx;
        int margin1 = ((config.screenHeight * 40)/720) + mheight;

        // Centres a view that is cardHeight tall in the band from margin1 down to last_card_y.
        // Example with screenHeight 720, designHeight 1280 and handHeight 140: margin1 = 40 + 175
        // = 215 and last_card_y = 600. The midpoint is 215 + 385/2 = 407, and subtracting 77 gives
        // 330.
        int upper_card_M_top = (int) (margin1 + (last_card_y - margin1) / 2 - cardHeight / 2.0F);
        // FrameLayout.LayoutParams takes the width first, so these card views are cardWidthPx
        // wide and cardHeightPx tall. At designHeight 1280 that is 130 by 154. Every card params
        // object below that is built from these two values uses the same order.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(cardWidthPx, cardHeightPx);
        layoutParams1.leftMargin = margin2;
        layoutParams1.topMargin = upper_card_M_top;
        leftCard.setLayoutParams(layoutParams1);

        double v = cardWidthPx / 1.5d;
        // 130 / 1.5 = 86.67, truncated to 86 at 1280. The untruncated v is reused as the hand-card
        // step.
        cards_x = (int) v;

        // This is 323 at 720; the value is also reused as margin_right.
        game_card_y = (config.screenHeight * 323)/720;

        FrameLayout.LayoutParams layoutParamss = new FrameLayout.LayoutParams(config.designHeight * 80/1280, config.designHeight * 100/1280);
        layoutParamss.leftMargin = cards_x;
        layoutParamss.topMargin = game_card_y;
        leftCardLeft.setLayoutParams(layoutParamss);

        // The left margin is the whole designHeight value, the same span every horizontal size
        // here is scaled against.
        int pass_img_right = config.designHeight;

        FrameLayout.LayoutParams layoutParams21 = new FrameLayout.LayoutParams(cardWidthPx, cardHeightPx);
        layoutParams21.leftMargin = pass_img_right;
        layoutParams21.topMargin = upper_card_M_top;
        rightCard.setLayoutParams(layoutParams21);

        // At 1280, 1280 - 100 - 80 / 1.5 = 1126.67, which truncates to 1126. This mirrors
        // leftCardLeft (leftMargin cards_x = 86) from the right side.
        marginleft = (int) ((config.designHeight - (config.designHeight * 100)/1280)-((config.designHeight * 80)/1280)/1.5);
        // Used as a top margin equal to game_card_y, so leftCardLeft and rightCardRight sit at the same
        // height (323 at 720).
        margin_right = game_card_y;

        FrameLayout.LayoutParams layoutParams2two = new FrameLayout.LayoutParams((config.designHeight * 80)/1280, (config.designHeight * 100)/1280);
        layoutParams2two.leftMargin = marginleft;
        layoutParams2two.topMargin = margin_right;
        rightCardRight.setLayoutParams(layoutParams2two);

        // This horizontal start is shared by bottomCard and topCard: 640 - 86.67 truncates to
        // 553 at 1280.
        int margin_right1 = (int) (config.designHeight/2 - v);
        float upper_card_top = upper_card_M_top;
        // bottomCard starts half a card view below the upper card. With the example above, 330 +
        // 77 + 0.08 truncates to 407.
        int bottom_card_top = (int) (cardHeight / 2.0F + cardHeight / 2020.0F + upper_card_top);

        FrameLayout.LayoutParams layoutParams12 = new FrameLayout.LayoutParams(cardWidthPx, cardHeightPx);
        layoutParams12.leftMargin = margin_right1;
        layoutParams12.topMargin = bottom_card_top;
        bottomCard.setLayoutParams(layoutParams12);

        // topCard ends up above the upper card: 330 + 77 - 7.7 - 154 = 245.3, which truncates
        // to 245.
        int margin_top = (int) (upper_card_top + (cardHeight / 2.0F - cardHeight / 20.0F) - cardHeight);

        FrameLayout.LayoutParams layoutParams13 = new FrameLayout.LayoutParams(cardWidthPx, cardHeightPx);
        layoutParams13.topMargin = margin_top;
        layoutParams13.leftMargin = margin_right1;

        topCard.setLayoutParams(layoutParams13);

        int half_card = cardWidthPx / 2;
        // This is 56 at 720.
        marginleft_thirteen =(config.screenHeight * 56)/720;
        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(config.designHeight * 80/1280, (config.designHeight * 100)/1280);
        // 640 - 65 = 575 at 1280. half_card is half the 130-px card view width, not half of
        // topCardTop's 80-px width.
        layoutParams6.leftMargin = config.designHeight / 2 - half_card;
        layoutParams6.topMargin = marginleft_thirteen;

        topCardTop.setLayoutParams(layoutParams6);

        // hand cards
        double v1 = config.designHeight/5.7;
        cardLeftMargins[0] = (int)v1;
        // Each hand card after the first is placed v (cardWidthPx / 1.5) further right. That
        // step is smaller than the 130-px view width, so neighbouring cards overlap. At 1280,
        // cardLeftMargins[0] = (int)224.56 = 224, [1] = (int)(224 + 86.67) = 310 and [2] = 397.
        for (int i = 1; i < cardLeftMargins.length; i++) {
            cardLeftMargins[i] = (int) (cardLeftMargins[0] + ((double) i * v));

        }
        // cardLeftMargins is indexed with cardViews's indices, so it must be at least as long as
        // cardViews.
        for (int i = 0; i < cardViews.length; i++) {
            FrameLayout.LayoutParams layoutParama = new FrameLayout.LayoutParams(cardWidthPx, cardHeightPx);

            layoutParama.leftMargin = cardLeftMargins[i];
            // With Gravity.BOTTOM and no topMargin, hand cards rest on the bottom edge of their
            // FrameLayout, and only leftMargin places them.
            layoutParama.gravity = Gravity.BOTTOM;
            cardViews[i].setLayoutParams(layoutParama);
        }

        // cards thrown to the middle of the table
        card_middle_p1_left = config.designHeight/2 - half_card;
        int p1_top = config.screenHeight / 2;
        int halfCardHeight = cardHeightPx / 2;
        card_middle_p1_top = p1_top - halfCardHeight;
        // Example at screenHeight 720: (720 - 154)/2 = 283, plus 154 - 77, gives 360. The top edge
        // of the middle card therefore lands at the vertical centre.
        card_middle_p1_top = (config.screenHeight - cardHeightPx) / 2 + cardHeightPx - halfCardHeight;

        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(cardWidthPx, cardHeightPx);
        layoutParams5.leftMargin = card_middle_p1_left;
        layoutParams5.topMargin = card_middle_p1_top;
        // All six middle cards share one params object, so any later change to it moves all six
        // together.
        middleCard1.setLayoutParams(layoutParams5);
        middleCard2.setLayoutParams(layoutParams5);
        middleCard3.setLayoutParams(layoutParams5);
        middleCard4.setLayoutParams(layoutParams5);
        middleCard5.setLayoutParams(layoutParams5);
        middleCard6.setLayoutParams(layoutParams5);

        FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(cardWidthPx, cardHeightPx);
        layoutParams8.leftMargin = card_middle_p1_left;
        layoutParams8.topMargin = card_middle_p1_top;
        // The four card backs also share one params object and start at the same middle position
        // as the thrown cards.
        backCard1.setLayoutParams(layoutParams8);
        backCard2.setLayoutParams(layoutParams8);
        backCard3.setLayoutParams(layoutParams8);
        backCard4.setLayoutParams(layoutParams8);
        backCard1.setBackgroundResource(R.drawable.back_card);
        backCard2.setBackgroundResource(R.drawable.back_card);
        backCard3.setBackgroundResource(R.drawable.back_card);
        backCard4.setBackgroundResource(R.drawable.back_card);

        // Both pass arrays are filled using the left array's length, so the top array must be at
        // least as long. At 1280 the first slot is (281, 900), and each next slot steps 30 right
        // and 30 up: (311, 870), then (341, 840).
        no_of_pass_margin_left_card_array[0] = config.designHeight * 281/1280;
        no_of_pass_margin_top_card_array[0] = config.designHeight * 900/1280;
        int after_top_margin_offset = config.designHeight * 30/1280;

        for (int i = 1; i < no_of_pass_margin_left_card_array.length; i++) {
            no_of_pass_margin_top_card_array[i] = no_of_pass_margin_top_card_array[i - 1] - after_top_margin_offset;
            no_of_pass_margin_left_card_array[i] = no_of_pass_margin_left_card_array[i - 1] + after_top_margin_offset;
        }

        FrameLayout.LayoutParams tv_amount_Layoutparm_left = (FrameLayout.LayoutParams) findViewById(R.id.text_left_pass).getLayoutParams();
        tv_amount_Layoutparm_left.width = config.designHeight * 130/1280;
        tv_amount_Layoutparm_left.height = config.designHeight * 80/1280;
        tv_amount_Layoutparm_left.leftMargin = config.designHeight * 200/1280;


        FrameLayout.LayoutParams layoutParamsleft = (FrameLayout.LayoutParams) findViewById(R.id.text_right_pass).getLayoutParams();
        layoutParamsleft.width = config.designHeight * 130/1280;
        layoutParamsleft.height = config.designHeight * 80/1280;
        layoutParamsleft.rightMargin = config.screenHeight * 200/720;

        FrameLayout.LayoutParams layoutParamsleft1 = (FrameLayout.LayoutParams) findViewById(R.id.text_top_pass).getLayoutParams();
        layoutParamsleft1.width = config.designHeight * 130/1280;
        layoutParamsleft1.height = config.designHeight * 80/1280;
        layoutParamsleft1.topMargin = config.screenHeight * 210/720;

        FrameLayout.LayoutParams layoutParamslef2 = (FrameLayout.LayoutParams) findViewById(R.id.text_bottom_pass).getLayoutParams();
        layoutParamslef2.width = config.designHeight * 130/1280;
        layoutParamslef2.height = config.designHeight * 80/1280;
        layoutParamslef2.bottomMargin = config.screenHeight * 160/720;

        FrameLayout.LayoutParams layoutParamsleft2 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new).getLayoutParams();
        layoutParamsleft2.bottomMargin = config.screenHeight * 185/720;

        // bottom pass
        FrameLayout.LayoutParams siz_image = (FrameLayout.LayoutParams) findViewById(R.id.image_back).getLayoutParams();
        siz_image.width = config.designHeight * 500/1280;
        siz_image.height = config.screenHeight * 230/1280;
        siz_image.bottomMargin = config.screenHeight * 55/720;
        FrameLayout.LayoutParams siz_image1 = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo).getLayoutParams();
        siz_image1.width = config.designHeight * 550/1280;
        siz_image1.height = config.screenHeight * 550/1280;
        siz_image1.bottomMargin = config.screenHeight * 55/720;

        FrameLayout.LayoutParams layoutParamslef1 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card).getLayoutParams();
        layoutParamslef1.bottomMargin = config.screenHeight * 200/720;

        // left pass
        FrameLayout.LayoutParams layoutParamsleftview = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_left).getLayoutParams();
        layoutParamsleftview.leftMargin = config.designHeight * 190/1280;

        FrameLayout.LayoutParams layoutParamsleft_margin_right = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_left).getLayoutParams();
        layoutParamsleft_margin_right.bottomMargin = config.screenHeight * 20/720;
        layoutParamsleft_margin_right.leftMargin = config.designHeight * 220/1280;
        layoutParamsleft_margin_right.rightMargin = config.designHeight * 835/1280;

        FrameLayout.LayoutParams text1 = (FrameLayout.LayoutParams) findViewById(R.id.image_back_left).getLayoutParams();
        text1.width = config.designHeight * 300/1280;
        text1.height = config.screenHeight * 150/1280;
        text1.topMargin = config.screenHeight * 40/720;
        text1.leftMargin = config.designHeight * 180/1280;
        FrameLayout.LayoutParams text2 = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_left).getLayoutParams();
        text2.width = config.designHeight * 350/1280;
        text2.height = config.screenHeight * 350/1280;
        text2.topMargin = config.screenHeight * 10/720;
        text2.leftMargin = config.designHeight * 180/1280;

        // right pass
        FrameLayout.LayoutParams layoutParamslef12 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_right).getLayoutParams();
        layoutParamslef12.rightMargin = config.screenHeight * 170/720;

        FrameLayout.LayoutParams layoutParamsleft_margin_right2 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_right).getLayoutParams();
        layoutParamsleft_margin_right2.bottomMargin = config.screenHeight * 20/720;
        int right_new_card_center_margin = config.designHeight * 840/1280;
        int left_new_card_center_margin23 = config.screenHeight * 235/720;
        layoutParamsleft_margin_right2.rightMargin = left_new_card_center_margin23;
        layoutParamsleft_margin_right2.leftMargin = right_new_card_center_margin;
        FrameLayout.LayoutParams text03 = (FrameLayout.LayoutParams) findViewById(R.id.image_back_right).getLayoutParams();
        text03.width = config.designHeight * 300/1280;
        text03.height = config.screenHeight * 150/1280;
        text03.topMargin = config.screenHeight * 40/720;
        text03.rightMargin = config.screenHeight * 180/720;
        FrameLayout.LayoutParams text4 = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_right).getLayoutParams();
        text4.width = config.designHeight * 350/1280;
        text4.height = config.screenHeight * 350/1280;
        text4.topMargin = config.screenHeight * 10/720;
        text4.rightMargin = config.screenHeight * 165/720;

        // top pass

        FrameLayout.LayoutParams layoutParamsleft121 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_top).getLayoutParams();
        layoutParamsleft121.topMargin = config.screenHeight * 200/720;

        FrameLayout.LayoutParams layoutParamsleft_margin_right2test = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_top).getLayoutParams();
        layoutParamsleft_margin_right2test.topMargin = config.screenHeight * 220/720;


        FrameLayout.LayoutParams text43 = (FrameLayout.LayoutParams) findViewById(R.id.image_back_top).getLayoutParams();
        text43.width = config.designHeight * 300/1280;
        text43.height = config.screenHeight * 160/1280;
        text43.topMargin = config.screenHeight * 260/720;

        FrameLayout.LayoutParams text435 = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_top).getLayoutParams();
        text435.width = config.designHeight * 340/1280;
        text435.height = config.screenHeight * 340/1280;
        text435.topMargin = config.screenHeight * 210/720;

        FrameLayout.LayoutParams layoutParamsleft122 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_controls).getLayoutParams();
        layoutParamsleft122.bottomMargin = config.screenHeight * 220/720;

        LinearLayout.LayoutParams layoutParamsBtnReset = (LinearLayout.LayoutParams) findViewById(R.id.btn_reset).getLayoutParams();
        layoutParamsBtnReset.width = config.designHeight * 180/1280;
        // Button height is half the card view width: 65 at 1280, with buttons 180 wide.
        int btn_height = (cardWidthPx * 90)/180;
        layoutParamsBtnReset.height = btn_height;
        layoutParamsBtnReset.leftMargin = config.designHeight * 20/1280;

        LinearLayout.LayoutParams layoutParamsBtnplay = (LinearLayout.LayoutParams) findViewById(R.id.btn_pass).getLayoutParams();
        layoutParamsBtnplay.width = config.designHeight * 180/1280;
        layoutParamsBtnplay.height = btn_height;

        LinearLayout.LayoutParams layoutParamsBtnAuto = (LinearLayout.LayoutParams) findViewById(R.id.btn_play).getLayoutParams();
        layoutParamsBtnAuto.width = config.designHeight * 180/1280;
        layoutParamsBtnAuto.height = btn_height;
        layoutParamsBtnAuto.leftMargin = config.designHeight * 20/1280;
        LinearLayout.LayoutParams layoutParamsBtntips = (LinearLayout.LayoutParams) findViewById(R.id.btn_tips).getLayoutParams();
        layoutParamsBtntips.width = config.designHeight * 180/1280;
        layoutParamsBtntips.height = btn_height;
        layoutParamsBtntips.leftMargin = config.designHeight * 20/1280;

        FrameLayout.LayoutParams layoutParamsNoPlays = (FrameLayout.LayoutParams) findViewById(R.id.text_no_playable).getLayoutParams();
        layoutParamsNoPlays.width = config.designHeight *600/1280;
        layoutParamsNoPlays.height = config.designHeight *70/1280;
        layoutParamsNoPlays.bottomMargin = config.screenHeight * 20/720;

        // pair / triple / four ... buttons
        FrameLayout.LayoutParams layoutParamsbonuspp = (FrameLayout.LayoutParams) findViewById(R.id.lnr_Pair_buttons).getLayoutParams();
        layoutParamsbonuspp.bottomMargin = config.screenHeight * -12/720;
        layoutParamsbonuspp.leftMargin = config.designHeight * 70/1280;
        layoutParamsbonuspp.bottomMargin = config.screenHeight * 10/720;
        LinearLayout.LayoutParams layoutParamsbonus1 = (LinearLayout.LayoutParams) findViewById(R.id.btn_Pair).getLayoutParams();
        layoutParamsbonus1.width = config.designHeight * 100/1280;
        layoutParamsbonus1.height = config.designHeight * 100/1280;
        LinearLayout.LayoutParams layoutParamsbonus2 = (LinearLayout.LayoutParams) findViewById(R.id.btn_four).getLayoutParams();
        layoutParamsbonus2.width = config.designHeight * 100/1280;
        layoutParamsbonus2.height = config.designHeight * 100/1280;
        layoutParamsbonus2.leftMargin = config.designHeight * 10/1280;


        LinearLayout.LayoutParams layoutParamsbonus3 = (LinearLayout.LayoutParams) findViewById(R.id.btn_triple).getLayoutParams();
        layoutParamsbonus3.width = config.designHeight * 100/1280;
        layoutParamsbonus3.height = config.designHeight * 100/1280;
        layoutParamsbonus3.leftMargin = config.designHeight * 10/1280;

        LinearLayout.LayoutParams layoutParamsbonus4 = (LinearLayout.LayoutParams) findViewById(R.id.btn_straight).getLayoutParams();
        layoutParamsbonus4.width = config.designHeight * 100/1280;
        layoutParamsbonus4.height = config.designHeight * 100/1280;
        layoutParamsbonus4.leftMargin = config.designHeight * 10/1280;
        LinearLayout.LayoutParams layoutParamsbonus5 = (LinearLayout.LayoutParams) findViewById(R.id.btn_flush).getLayoutParams();
        layoutParamsbonus5.width = config.designHeight * 100/1280;
        layoutParamsbonus5.height = config.designHeight * 100/1280;
        layoutParamsbonus5.leftMargin = config.designHeight * 10/1280;
        LinearLayout.LayoutParams layoutParamsbonus6 = (LinearLayout.LayoutParams) findViewById(R.id.btn_straight_flush).getLayoutParams();
        layoutParamsbonus6.width = config.designHeight * 100/1280;
        layoutParamsbonus6.height = config.designHeight * 100/1280;
        layoutParamsbonus6.leftMargin = config.designHeight * 10/1280;
        LinearLayout.LayoutParams layoutParamsbonus7 = (LinearLayout.LayoutParams) findViewById(R.id.btn_full_house).getLayoutParams();
        layoutParamsbonus7.width = config.designHeight * 100/1280;
        layoutParamsbonus7.height = config.designHeight * 100/1280;
        layoutParamsbonus7.leftMargin = config.designHeight * 10/1280;

        int bottom_thor_dim = config.designHeight * 378/1280;
        int bottom_thor_dim_height = (bottom_thor_dim * 254)/378;
        FrameLayout.LayoutParams left_thor_lay = new FrameLayout.LayoutParams(bottom_thor_dim, bottom_thor_dim_height);

        int left_thor_dim = config.designHeight * 514/1280;
        int left_thor_dim_height = (left_thor_dim * 265)/514;
        FrameLayout.LayoutParams left_thor = new FrameLayout.LayoutParams(left_thor_dim, left_thor_dim_height);

        int hand_card_h = config.designHeight * 90/1280;
        int hand_card_dim_height = (hand_card_h * 123)/90;
        LinearLayout.LayoutParams hand_card_params = new LinearLayout.LayoutParams(hand_card_h, hand_card_dim_height);

        // left_thro_card and right_thro_card are indexed with top_thro_card's length, so both
        // must be at least that long.
        for (int i = 0; i < top_thro_card.length; i++) {
            if (i == 0) {
                LinearLayout.LayoutParams layoutParamsasa = new LinearLayout.LayoutParams(hand_card_h, hand_card_dim_height);
                top_thro_card[i] = new ImageView(getApplicationContext());
                left_thro_card[i] = new ImageView(getApplicationContext());
                right_thro_card[i] = new ImageView(getApplicationContext());

                top_thro_card[i].setLayoutParams(layoutParamsasa);
                left_thro_card[i].setLayoutParams(layoutParamsasa);
                right_thro_card[i].setLayoutParams(layoutParamsasa);

                top_thro_card[i].setBackgroundResource(R.drawable.card_c_1);
                left_thro_card[i].setBackgroundResource(R.drawable.card_c_1);
                right_thro_card[i].setBackgroundResource(R.drawable.card_c_1);

                bottomThrowLayout.addView(top_thro_card[i]);
                leftThrowRow.addView(left_thro_card[i]);
                rightThrowRow.addView(right_thro_card[i]);

                // Views are added as GONE, so the thrown-card rows take no space until cards are
                // shown.
                top_thro_card[i].setVisibility(View.GONE);
                left_thro_card[i].setVisibility(View.GONE);
                right_thro_card[i].setVisibility(View.GONE);

            } else {
                // A fresh params object is made for each index, and the three views of that index
                // share it.
                LinearLayout.LayoutParams layoutParamsasa = new LinearLayout.LayoutParams(hand_card_h, hand_card_dim_height);
                // Each card after the first is pulled left by half its width, so the thrown cards
                // fan out. At 1280 the cards are 90 by 123 and overlap by 45 px. The first card
                // keeps a zero margin so the row does not start before its own left edge.
                layoutParamsasa.leftMargin = -(hand_card_h / 2);
                top_thro_card[i] = new ImageView(getApplicationContext());
                left_thro_card[i] = new ImageView(getApplicationContext());
                right_thro_card[i] = new ImageView(getApplicationContext());

                top_thro_card[i].setLayoutParams(layoutParamsasa);
                left_thro_card[i].setLayoutParams(layoutParamsasa);
                right_thro_card[i].setLayoutParams(layoutParamsasa);

                top_thro_card[i].setBackgroundResource(R.drawable.card_c_1);
                left_thro_card[i].setBackgroundResource(R.drawable.card_c_1);
                right_thro_card[i].setBackgroundResource(R.drawable.card_c_1);

                bottomThrowLayout.addView(top_thro_card[i]);
                leftThrowRow.addView(left_thro_card[i]);
                rightThrowRow.addView(right_thro_card[i]);

                top_thro_card[i].setVisibility(View.GONE);
                left_thro_card[i].setVisibility(View.GONE);
                right_thro_card[i].setVisibility(View.GONE);
            }
        }
        int thro_h = 0;
        thro_h = config.screenHeight * 20/720;
        // Wrap-content lets the row grow as thrown cards become visible while it stays centred
        // horizontally, 20/720 of the height from the top.
        FrameLayout.LayoutParams throlayoutParamsasa = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        throlayoutParamsasa.topMargin = thro_h;
        bottomThrowLayout.setLayoutParams(throlayoutParamsasa);
        int profile_h = 0;
        profile_h = config.designHeight * 140/1280;
        FrameLayout.LayoutParams layoutParamsasa_bottom = (FrameLayout.LayoutParams) img_bottom_user_prof.getLayoutParams();
        layoutParamsasa_bottom.height = profile_h;
        layoutParamsasa_bottom.width = profile_h;
        // The left and right rows mirror each other: both sit 225/720 of the height down and
        // 20/1280 in from their own edge.
        FrameLayout.LayoutParams throlayoutParamsasa1 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
        throlayoutParamsasa1.topMargin = config.screenHeight * 225/720;
        throlayoutParamsasa1.leftMargin = config.designHeight * 20/1280;
        leftThrowRow.setLayoutParams(throlayoutParamsasa1);

        FrameLayout.LayoutParams throlayoutParamsasa2 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
        throlayoutParamsasa2.topMargin = config.screenHeight * 225/720;
        throlayoutParamsasa2.rightMargin = config.designHeight * 20/1280;
        rightThrowRow.setLayoutParams(throlayoutParamsasa2);
        RelativeLayout.LayoutParams left3 = (RelativeLayout.LayoutParams) txt_p2.getLayoutParams();
        left3.leftMargin = config.designHeight *90/1280;
        left3.bottomMargin = config.screenHeight * 200/720;

        RelativeLayout.LayoutParams left4 = (RelativeLayout.LayoutParams) leftUserFrame.getLayoutParams();
        left4.height =mheight;
        left4.width = mwidth;
        left4.leftMargin = config.designHeight * 40/1280;
        left4.bottomMargin = config.screenHeight * 30/720;
        FrameLayout.LayoutParams bottom_wining_img = (FrameLayout.LayoutParams) topUserFrame.getLayoutParams();
        bottom_wining_img.height =mheight;
        bottom_wining_img.width = mwidth;
        bottom_wining_img.topMargin = config.screenHeight * 20/720;
        RelativeLayout.LayoutParams layoutParamsbottomWining = (RelativeLayout.LayoutParams) rightUserFrame.getLayoutParams();
        layoutParamsbottomWining.height =mheight;
        layoutParamsbottomWining.width = mwidth;
        layoutParamsbottomWining.leftMargin = config.designHeight * 40/1280;
        int v3 = (config.designHeight * 180)/1280;
        int new_height_play = (v3* 230)/180;
        FrameLayout.LayoutParams layoutParamsimgPlay = (FrameLayout.LayoutParams) leftGlow.getLayoutParams();
        layoutParamsimgPlay.height =new_height_play;
        layoutParamsimgPlay.width = v3;
        layoutParamsimgPlay.leftMargin = config.designHeight * 12/1280;
        FrameLayout.LayoutParams layoutParamsimgPlay01 = (FrameLayout.LayoutParams) topGlow.getLayoutParams();
        layoutParamsimgPlay01.height =new_height_play;
        layoutParamsimgPlay01.width = v3;
        layoutParamsimgPlay01.topMargin = config.screenHeight * -5/720;
        FrameLayout.LayoutParams layoutParamsimgPla504 = (FrameLayout.LayoutParams) rightGlow.getLayoutParams();
        layoutParamsimgPla504.height =new_height_play;
        layoutParamsimgPla504.width = v3;
        // Integer division makes this -1 for designHeight 1280 to 2559 and 0 below 1280.
        layoutParamsimgPla504.rightMargin = -(config.designHeight/1280);
        RelativeLayout.LayoutParams layoutParamsimgPlay0 = (RelativeLayout.LayoutParams) bottomGlow.getLayoutParams();
        layoutParamsimgPlay0.height =new_height_play;
        layoutParamsimgPlay0.width = v3;
        layoutParamsimgPlay0.leftMargin = config.designHeight * 12/1280;
        layoutParamsimgPlay0.bottomMargin = config.screenHeight * 5/720;
        Log2.log(">>>>>>>  mydata.height =  " + config.screenHeight);
       // Only when screenHeight is exactly 1536 does the glow's bottom margin use 10/720 of the
       // height instead of 5/720.
       if (config.screenHeight == 1536) {
          layoutParamsimgPlay0.bottomMargin = config.screenHeight * 10/720;
       }
        int new_width = ((config.designHeight * 253)/1280* 81)/253;
        int  new_width_img = (config.designHeight * 500)/1280;
        // The height follows a 700:42 ratio applied to a width of 500/1280, so at 1280 the image
        // is 500 by 30.
        int  new_height_img = (new_width_img * 42)/700;
        LinearLayout.LayoutParams bonus_inflate_Layout = (LinearLayout.LayoutParams) tableLineImage.getLayoutParams();
        bonus_inflate_Layout.height =new_height_img;
        bonus_inflate_Layout.width = new_width_img;
        LinearLayout.LayoutParams bonus_inflate_bottow_Layout = (LinearLayout.LayoutParams) bannerSubText.getLayoutParams();
        bonus_inflate_bottow_Layout.topMargin = config.screenHeight * 15/720;
        LinearLayout.LayoutParams bonus_inflate_bottow_Layout2 = (LinearLayout.LayoutParams) bonusText3.getLayoutParams();
        bonus_inflate_bottow_Layout2.topMargin = config.screenHeight * 15/720;
        FrameLayout.LayoutParams right_layout = (FrameLayout.LayoutParams) bottomUserFrame.getLayoutParams();
        right_layout.height =mheight;
        right_layout.width = mwidth;
        right_layout.rightMargin = config.designHeight * 28/1280;
        int paddin1 = config.designHeight * 15/1280;
        leftPicLoader.setPadding(paddin1,paddin1,paddin1,paddin1);
        bottomPicLoader.setPadding(paddin1,paddin1,paddin1,paddin1);
        rightPicLoader.setPadding(paddin1,paddin1,paddin1,paddin1);
        topUserPicLoader.setPadding(paddin1,paddin1,paddin1,paddin1);
        RelativeLayout.LayoutParams top_image_layoutParams1 = (RelativeLayout.LayoutParams) rightUserImage.getLayoutParams();
        RelativeLayout.LayoutParams top_image_layoutParams2 = (RelativeLayout.LayoutParams) topUserImage.getLayoutParams();
        RelativeLayout.LayoutParams top_image_layoutParams3 = (RelativeLayout.LayoutParams) leftUserImage.getLayoutParams();
        RelativeLayout.LayoutParams top_image_layoutParams4 = (RelativeLayout.LayoutParams) bottomAvatar.getLayoutParams();

        // The profile frames take their width from designHeight (100 at 1280) and their height
        // from screenHeight (100 at 720).
        int profile_size = (config.designHeight * 100)/1280;
        int side_width = (config.screenHeight * 100)/720;
        top_image_layoutParams1.height = side_width;
        top_image_layoutParams3.height = side_width;
        top_image_layoutParams4.height = side_width;
        top_image_layoutParams2.height = side_width;
        top_image_layoutParams1.width = profile_size;
        top_image_layoutParams3.width = profile_size;
        top_image_layoutParams4.width = profile_size;
        top_image_layoutParams2.width = profile_size;
        // The top offset is 3% of the frame height, which is 3 px at 720.
        int stattop = (side_width * 3)/100;
        top_image_layoutParams1.topMargin = stattop;
        top_image_layoutParams3.topMargin = stattop;
        top_image_layoutParams4.topMargin = stattop;
        top_image_layoutParams2.topMargin = stattop;
        RelativeLayout.LayoutParams WINING_text = (RelativeLayout.LayoutParams) txt_right.getLayoutParams();
        txt_right.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams WINING_bt = (RelativeLayout.LayoutParams) txt_wining_bt.getLayoutParams();
        txt_wining_bt.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams WINING = (RelativeLayout.LayoutParams) txt_wining.getLayoutParams();
        txt_wining.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams player_info_bt = (RelativeLayout.LayoutParams) topBidsText.getLayoutParams();
        player_info_bt.height = config.scaleHeightInt(40);
        player_info_bt.topMargin = config.scaleHeightInt(5);
        topBidsText.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        topBidsText.setPadding(0, 0, 0, config.scaleHeightInt(2));

        RelativeLayout.LayoutParams player_info_top = (RelativeLayout.LayoutParams) bottomBidsText.getLayoutParams();
        player_info_top.height = config.scaleHeightInt(40);
        player_info_top.topMargin = config.scaleHeightInt(5);
        bottomBidsText.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        bottomBidsText.setPadding(0, 0, 0, config.scaleHeightInt(2));

        RelativeLayout.LayoutParams player_info_tp = (RelativeLayout.LayoutParams) rightBidsText.getLayoutParams();
        player_info_tp.height = config.scaleHeightInt(40);
        player_info_tp.topMargin = config.scaleHeightInt(5);
        rightBidsText.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        rightBidsText.setPadding(0, 0, 0, config.scaleHeightInt(2));
        RelativeLayout.LayoutParams player_info_lft = (RelativeLayout.LayoutParams) leftBidsText.getLayoutParams();
        player_info_lft.height = config.scaleHeightInt(40);
        player_info_lft.topMargin = config.scaleHeightInt(5);
        leftBidsText.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        leftBidsText.setPadding(0, 0, 0, config.scaleHeightInt(2));
        int side_img_dealer_w = (config.designHeight * 87)/1280;
        int side_img_dealer_h = (side_img_dealer_w * 105)/87;

        // One params object (Gravity.LEFT|CENTER_VERTICAL, 87 by 105 at 1280) is handed to every
        // small-card view created in the loop below.
        FrameLayout.LayoutParams top_image_layoutParams4test = new FrameLayout.LayoutParams( side_img_dealer_w,side_img_dealer_h, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams top_image_top = (RelativeLayout.LayoutParams) topUserDealer.getLayoutParams();
        RelativeLayout.LayoutParams imgTop = (RelativeLayout.LayoutParams) bottomUserDealer.getLayoutParams();
        RelativeLayout.LayoutParams imgLeft = (RelativeLayout.LayoutParams) leftUserDealer.getLayoutParams();
        RelativeLayout.LayoutParams imgRight= (RelativeLayout.LayoutParams) rightUserDealer.getLayoutParams();

        int dealer_s = (config.designHeight * 39)/1280;
        top_image_top.width = dealer_s;
        top_image_top.height = dealer_s;

        imgRight.width = dealer_s;
        imgRight.height = dealer_s;

        imgLeft.width = dealer_s;
        imgLeft.height = dealer_s;

        imgTop.width = dealer_s;
        imgTop.height = dealer_s;
        int off_f_a = (config.screenHeight * 70)/720;
        top_image_top.topMargin = off_f_a;
        imgLeft.topMargin = off_f_a;
        imgRight.topMargin = off_f_a;
        imgTop.topMargin = off_f_a;
        // The negative margin makes each dealer icon overhang its anchor by 15 px at 1280.
        int off_f = (config.designHeight * -15)/1280;
        top_image_top.leftMargin = off_f;
        imgLeft.leftMargin = off_f;
        imgRight.leftMargin = off_f;
        // imgTop holds bottomUserDealer's params, and it is the one icon offset through
        // rightMargin instead of leftMargin.
        imgTop.rightMargin = off_f;

        // Each index creates one view in each of the four player containers, so rbottom_card,
        // bottom_card and last_bottom_card must be at least as long as lbottom_card. INVISIBLE,
        // unlike GONE, keeps each view's space reserved.
        for (int j = 0; j < lbottom_card.length; j++) {
            lbottom_card[j] = new ImageView(getApplicationContext());
            lbottom_card[j].setLayoutParams(top_image_layoutParams4test);
            leftUserFrame.addView(lbottom_card[j]);

            lbottom_card[j].setVisibility(View.INVISIBLE);

            rbottom_card[j] = new ImageView(getApplicationContext());
            rbottom_card[j].setLayoutParams(top_image_layoutParams4test);
            rightUserFrame.addView(rbottom_card[j]);

            rbottom_card[j].setVisibility(View.INVISIBLE);

            bottom_card[j] = new ImageView(getApplicationContext());
            bottom_card[j].setLayoutParams(top_image_layoutParams4test);
            topUserFrame.addView(bottom_card[j]);

            bottom_card[j].setVisibility(View.INVISIBLE);

            last_bottom_card[j] = new ImageView(getApplicationContext());
            last_bottom_card[j].setLayoutParams(top_image_layoutParams4test);
            bottomUserFrame.addView(last_bottom_card[j]);

            last_bottom_card[j].setVisibility(View.INVISIBLE);
        }
        bottomUserFrame.invalidate();
        leftUserFrame.invalidate();
        topUserFrame.invalidate();
        rightUserFrame.invalidate();
        RelativeLayout.LayoutParams txt_right3 = (RelativeLayout.LayoutParams) rightNameLabel.getLayoutParams();
        txt_right3.topMargin = (config.screenHeight*5)/720;
        RelativeLayout.LayoutParams txt_wining_bt1 = (RelativeLayout.LayoutParams) bottomUserName.getLayoutParams();
        txt_wining_bt1.topMargin = (config.screenHeight*5)/720;
        RelativeLayout.LayoutParams txt_wining_bt14 = (RelativeLayout.LayoutParams) topNameLabel.getLayoutParams();
        txt_wining_bt14.topMargin = (config.screenHeight * 5)/720;
        RelativeLayout.LayoutParams txt_wining_bt15 = (RelativeLayout.LayoutParams) leftNameLabel.getLayoutParams();
        txt_wining_bt15.topMargin = (config.screenHeight*5)/720;

        // small cards shown next to each player
        double card_w_d = cardHeightPx;
        // The value is truncated before it becomes a float. 154 / 1.7 = 90.59 gives v7 = 90,
        // card_image_width = (int)(450 / 178) = 2 and card_image_height = 90 at 1280.
        float v7 = (int) (card_w_d / 1.7);
        int card_image_width = (int) (5.0F * v7 / 178.0F);
        int card_image_height = (int) v7;
        FrameLayout.LayoutParams layoutParams_bidOnCardOne = new FrameLayout.LayoutParams(card_image_width, card_image_height);

        // dealer_s / 10 is integer division done before widening, so 39 gives 3.0, not 3.9. The
        // same holds for dealer_s / 2 (19) and dealer_s / 12 (3) below.
        double dealer_offset = dealer_s / 10;
        double card_x = card_w_d / 1.5;
        double v8 = config.screenHeight;
        double card_part = card_w_d / 1.2;
        double card_rest = card_w_d - card_part;
        float half_bid_card = v7 / 2.0F;
        double half_bid_card_d = half_bid_card;
        double half_card_part = card_part / 2.0;

        // At 1280 by 720, leftMargin = 3 + 102.67, which truncates to 105. topMargin = 720 - 25.67
        // - 45 - 64.17, which truncates to 585 and sits near the bottom edge.
        layoutParams_bidOnCardOne.leftMargin = (int) (dealer_offset + card_x);
        layoutParams_bidOnCardOne.topMargin = (int) (v8 - card_rest - half_bid_card_d - half_card_part);
        bidCard1.setLayoutParams(layoutParams_bidOnCardOne);

        FrameLayout.LayoutParams layoutParams_bidOnCardTwo = new FrameLayout.LayoutParams(card_image_width, card_image_height);

        double half_dealer = dealer_s / 2;
        double mid_top = config.screenHeight / 2 - half_bid_card;
        double card_offset = card_part / 1.9;

        layoutParams_bidOnCardTwo.leftMargin = (int) (half_dealer + card_x);
        // At 1280 by 720, mid_top = 360 - 45 = 315 and card_offset = 128.33 / 1.9 = 67.54. That
        // gives a topMargin of 247 and a leftMargin of 19 + 102.67, truncated to 121.
        layoutParams_bidOnCardTwo.topMargin = (int) (mid_top - card_offset);
        bidCard2.setLayoutParams(layoutParams_bidOnCardTwo);

        FrameLayout.LayoutParams layoutParams_bidOnCardThree = new FrameLayout.LayoutParams(card_image_width, card_image_height);

        int card_margin_left_third = config.designHeight / 2 + dealer_s / 12;

        layoutParams_bidOnCardThree.leftMargin = card_margin_left_third;
        // This is measured from the card width rather than screenHeight, so the card sits near the
        // top: 154 - 25.67 - 45 - 64.17 truncates to 19 at 1280. Its leftMargin is 640 + 3 = 643.
        layoutParams_bidOnCardThree.topMargin = (int) (card_w_d - card_rest - half_bid_card_d - half_card_part);
        bidCard3.setLayoutParams(layoutParams_bidOnCardThree);

        FrameLayout.LayoutParams layoutParams_bidOnCardFour = new FrameLayout.LayoutParams(card_image_width, card_image_height);

        double right_edge = config.designHeight - dealer_s;
        double dealer_size_d = dealer_s;
        double mid_top_right = config.screenHeight / 2 - half_bid_card;

        // At 1280, 1241 - 39 / 3.2 = 1228.8, which truncates to 1228 near the right edge.
        layoutParams_bidOnCardFour.leftMargin = (int) (right_edge - dealer_size_d / 3.2);
        layoutParams_bidOnCardFour.topMargin = (int) (mid_top_right - card_offset);
        bidCard4.setLayoutParams(layoutParams_bidOnCardFour);

        int side_info_width = (config.designHeight * 48)/1280;

        RelativeLayout.LayoutParams game_info_params = (RelativeLayout.LayoutParams) rightUserBootAmount.getLayoutParams();
        game_info_params.width= side_info_width;
        game_info_params.height = side_info_width;
        RelativeLayout.LayoutParams bottom_left_1 = (RelativeLayout.LayoutParams) bottomUserBootAmount.getLayoutParams();
        bottom_left_1.width=side_info_width;
        bottom_left_1.height=side_info_width;

        RelativeLayout.LayoutParams bottom_left2_1 = (RelativeLayout.LayoutParams) leftUserBootAmount.getLayoutParams();
        bottom_left2_1.width=side_info_width;
        bottom_left2_1.height=side_info_width;
        RelativeLayout.LayoutParams bottom_right_1 = (RelativeLayout.LayoutParams) topUserBootAmount.getLayoutParams();
        bottom_right_1.width=side_info_width;
        bottom_right_1.height=side_info_width;

        LinearLayout.LayoutParams boot_Layoutparm = (LinearLayout.LayoutParams) betAmountChip.getLayoutParams();
        boot_Layoutparm.width = (int) config.scaleWidth(25.0f);
        // The cast covers only the product, and integer division by 21 follows. If
        // scaleWidth(25.0f) returns 25.0, the height is 500 / 21 = 23.
        boot_Layoutparm.height = (int) (config.scaleWidth(25.0f) * 20.0f)/21;

        int s = (config.designHeight * 84)/1280;
        int s1 = (s * 83)/84;
        LinearLayout.LayoutParams layoutParamsdealer = new LinearLayout.LayoutParams( s,s1);
        backButton.setLayoutParams(layoutParamsdealer);
        // The buy-in button is 2.5 avatar widths wide, 210 by 83 at 1280. Its left margin scales
        // screenHeight, not designHeight.
        FrameLayout.LayoutParams buy_layout = new FrameLayout.LayoutParams( (int)(s* 2.5),s1,Gravity.TOP|Gravity.LEFT);
        buy_layout.leftMargin = config.screenHeight * 15/720;
        buy_layout.topMargin = config.screenHeight* 15/720;
        ibt_buy_in.setLayoutParams(buy_layout);
        FrameLayout.LayoutParams layoutParamsdealer_new = new FrameLayout.LayoutParams(s,s1);
        layoutParamsdealer_new.leftMargin = s/20;
        int s2 = (config.designHeight * 30)/1280;
        int s3 = (s2 * 31)/30;
        FrameLayout.LayoutParams layoutParamsdealer_toepayers = new FrameLayout.LayoutParams(s2, s3,Gravity.TOP|Gravity.RIGHT);
        // Shifts the badge a quarter of its size past the top-right corner, -7 horizontally and -7
        // vertically at 1280.
        layoutParamsdealer_toepayers.rightMargin = -(s2/4);
        layoutParamsdealer_toepayers.topMargin = -(s3/4);
        int s4 = (config.designHeight * 84)/1280;
        int s5 = (s4 * 83)/84;
        FrameLayout.LayoutParams layoutParamsdealer2 = new FrameLayout.LayoutParams(s4,s5);
        layoutParamsdealer2.leftMargin = s4/20;
        int s6 = (config.designHeight * 30)/1280;
        int s7 = (s6 * 31)/30;
        FrameLayout.LayoutParams layoutParamsdealer_toepayers2 = new FrameLayout.LayoutParams(s6,s7,Gravity.TOP|Gravity.RIGHT);
        layoutParamsdealer_toepayers2.rightMargin = -(s6/4);
        layoutParamsdealer_toepayers2.topMargin = -(s7/4);

        int s8 = (config.designHeight * 270)/1280;
        int s9 = (s8 * 83)/270;
        LinearLayout.LayoutParams chipsLayoutParams = new LinearLayout.LayoutParams(s8,s9);
        int s10 = (config.designHeight * 15)/1280;
        int s11 = (config.designHeight * 5)/1280;
        chipsLayoutParams.leftMargin = s10;
        chipsLayoutParams.topMargin = s11;
        chipsFrame.setLayoutParams(chipsLayoutParams);

        int s12 = (config.designHeight * 280)/1280;
        int s13 = (s12 * 83)/280;
        // The exit button keeps a 280:83 ratio and is centred in its frame.
        FrameLayout.LayoutParams layoutParamsBtn = new FrameLayout.LayoutParams(s12,s13, Gravity.CENTER);
        chipButton.setLayoutParams(layoutParamsBtn);

        int s14 = (config.designHeight * 37)/1280;
        int s15 = (s14 * 34)/37;
        FrameLayout.LayoutParams layoutParamsdealer4 = new FrameLayout.LayoutParams(s14,s15,Gravity.LEFT|Gravity.CENTER_VERTICAL);
        layoutParamsdealer4.leftMargin = (config.designHeight * 22)/1280;
        int s16 = (config.designHeight * 88)/1280;
        int s17 = (s16 * 89)/88;
        LinearLayout.LayoutParams layoutParamsdealer3 = new LinearLayout.LayoutParams(s16,s17);
        layoutParamsdealer3.leftMargin = s16/17;

        int s18 = (config.designHeight * 84)/1280;
        int s19 = (s18 * 83)/84;
        LinearLayout.LayoutParams layoutParamsdealer5 = new LinearLayout.LayoutParams(s18,s19);
        layoutParamsdealer5.rightMargin = config.scaleWidthInt(15);

        FrameLayout.LayoutParams layoutParamsHitText = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The hint text is centred horizontally, 155 px above the bottom at 720.
        int hit_m = (config.screenHeight * 155)/720;
        layoutParamsHitText.bottomMargin = hit_m;
        txt_hint_real.setLayoutParams(layoutParamsHitText);

        int s20 = (config.designHeight * 200)/1280;
        int s21 = (s20 * 80)/200;
        FrameLayout.LayoutParams layoutParams_bottom_right = new FrameLayout.LayoutParams(s20,s21, Gravity.TOP|Gravity.RIGHT);
        layoutParamsdealer5.rightMargin = (config.designHeight * 15)/1280;
        layoutParams_bottom_right.topMargin = config.scaleHeightInt(10);
        // bootValueFrame is 200 by 80 at 1280 and is anchored to the top-right corner.
        bootValueFrame.setLayoutParams(layoutParams_bottom_right);


        LinearLayout.LayoutParams txt_lnr_contentLayoutParams = (LinearLayout.LayoutParams) bootValueText.getLayoutParams();
        txt_lnr_contentLayoutParams.width=config.scaleWidthInt(220);

        int s22 = (config.designHeight * 330)/1280;
        int s23 = (s22 * 115)/330;
        LinearLayout.LayoutParams layoutParamsplay_option = (LinearLayout.LayoutParams) lnr_play_option.getLayoutParams();
        layoutParamsplay_option.leftMargin =(config.designHeight * 30)/1280;
        layoutParamsplay_option.topMargin =config.scaleHeightInt(8);

        int s24 = (config.screenHeight * 75)/720;
        FrameLayout.LayoutParams cardLayout51 = new FrameLayout.LayoutParams(config.designHeight /2, s24, Gravity.CENTER);
        cardLayout51.topMargin = (config.screenHeight * 100)/720;
        FrameLayout.LayoutParams cardLayout54 = new FrameLayout.LayoutParams(config.designHeight /2, s24, Gravity.CENTER);
        cardLayout54.topMargin = (config.screenHeight * 250)/720;

        int s25 = (config.designHeight * 804)/1280;
        int s26 = (config.screenHeight * 195)/720;
        FrameLayout.LayoutParams playParameTwo = new FrameLayout.LayoutParams(s22, s23, Gravity.TOP|Gravity.LEFT);
        playParameTwo.leftMargin = s25;
        playParameTwo.topMargin = s26;
        // ll_laying_option is 330 by 115, placed at (804, 195) for a 1280 by 720 screen.
        ll_laying_option.setLayoutParams(playParameTwo);

        int s28 = (config.designHeight * 84)/1280;
        int s29 = (s28 * 83)/84;
        LinearLayout.LayoutParams layoutParamslcdealer6 = new LinearLayout.LayoutParams(s28,s29);
        layoutParamslcdealer6.leftMargin = s28/7;
        layoutParamslcdealer6.topMargin = s29/7;
        layoutParamslcdealer6.bottomMargin = s29/6;

        int s30 = (config.designHeight * 50)/1280;
        LinearLayout.LayoutParams layoutParamsleftIons = new LinearLayout.LayoutParams(s30,s30);
        layoutParamsleftIons.leftMargin = layoutParamsleftIons.rightMargin = (config.designHeight * 10)/1280;

        int s31 = (config.designHeight * 365)/1280;
        LinearLayout.LayoutParams layoutParams_left_ltplayer = new LinearLayout.LayoutParams(s31, LinearLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams layoutParamspointleft_ltplayer = (FrameLayout.LayoutParams) leftCardsLayout.getLayoutParams();
        layoutParamspointleft_ltplayer.bottomMargin = config.scaleHeightInt(150);

        FrameLayout.LayoutParams layoutParamspointhandplayer = (FrameLayout.LayoutParams) rightCardsLayout.getLayoutParams();
        layoutParamspointhandplayer.bottomMargin = config.scaleHeightInt(150);


        FrameLayout.LayoutParams layoutParamspointhandplayer1= (FrameLayout.LayoutParams) topCardsLayout.getLayoutParams();
        layoutParamspointhandplayer1.leftMargin = config.scaleHeightInt(20);

        for (int k = 0; k < left_thro_card.length; k++) {
            left_thro_card[k] = new ImageView(this);
            right_thro_card[k] = new ImageView(this);
            top_thro_card[k] = new ImageView(this);

            leftCardsLayout.addView(left_thro_card[k]);
            rightCardsLayout.addView(right_thro_card[k]);
            topCardsLayout.addView(top_thro_card[k]);


            if (k == 0) {
                LinearLayout.LayoutParams hand_card_params11 = new LinearLayout.LayoutParams(config.scaleWidthInt(80), config.scaleHeightInt(90));
                left_thro_card[k].setLayoutParams(hand_card_params11);
                right_thro_card[k].setLayoutParams(hand_card_params11);
                top_thro_card[k].setLayoutParams(hand_card_params11);
            } else {
                LinearLayout.LayoutParams hand_card_params11 = new LinearLayout.LayoutParams(config.scaleWidthInt(80), config.scaleHeightInt(90));
                hand_card_params11.leftMargin = -(config.scaleWidthInt(40));
                left_thro_card[k].setLayoutParams(hand_card_params11);
                right_thro_card[k].setLayoutParams(hand_card_params11);
                top_thro_card[k].setLayoutParams(hand_card_params11);
            }
        }
    }
	int roundNo;
	TextView leftPassLabel;
	TextView rightPassText;
	TextView topPassText;
	TextView bottomPassText;
	private ObjectAnimator beatAnimator;
	Button pairButton;
	Button tripleButton;
	Button straightFlushButton;
	public final int maxCards;
	int scoreB;
	boolean isFullHouse;
	ArrayList<Card> bottomCards;
	ArrayList<Card> rightShownCards;
	ArrayList<Card> topShownCards;
	ArrayList<Card> leftShownCards;
	int lastPlayerIndex;
	ArrayList<Card> rightThrownCards;
	ArrayList<Card> topThrownCards;
	ArrayList<Card> leftPrevThrown;
	ArrayList<ArrayList<Card>> tipGroups;
	int fFlushStart;
	int kFlushStart;
	private ArrayList<Card> lastPlayedCards;
	private ArrayList<Card> pickedCards;
	private String currentColor;
	private ArrayList<Card> bottomThrownCards;

	/**
	 * Expects "suit-rank", such as a suit text, a dash and a decimal rank. A missing dash or a
	 * non-numeric rank is caught and null is returned, so callers must handle null. Parts after
	 * the second are ignored.
	 */
	private Card parseCard(String input) {
		Card card = new Card();
		Log2.debug(">>>> String Crads " + input);
		try {
			String[] parts = input.split("-");
			Log2.debug(">>>> String 111 " + parts[0] + "...... " + parts[1]);
			card.setSuit(parts[0]);
			Log2.debug(">>>> String Crads22221 " + card.toString());
			card.setRank(Integer.parseInt(parts[1]));
			Log2.debug(">>>> String Crads11111 " + card.toString());
			return card;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Cards in the list that share the given card's rank, the card itself excluded.
	private ArrayList<Card> findSameRank(ArrayList<Card> list, Card card) {
		ArrayList<Card> sameRank = new ArrayList<>();
		for (Card other : list) {
			Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> same " + other + ">>> iCard " + card);
			// Identity (!=) excludes only the given instance; another object with the same rank is
			// kept even if it equals the card.
			if (card.getRank() == other.getRank() && card != other) {
				sameRank.add(other);
			}
		}
		return sameRank;
	}

	/**
	 * Runs one seat's turn for ii in 2, 3, 4 or 1; any other value does nothing. Each non-bottom
	 * seat posts its follow-up 1000 ms later on uiHandler, so uiHandler must be set first. On a
	 * pass the post calls the next seat directly (2 to 3, 3 to 4, 4 to 1); on a throw the next
	 * seat is not called here.
	 */
	private void startSeatTurn(final int seat) {
		Log2.info(">>>>>>===turn of === seat Number ====== " + seat + "=======");

		if (seat == 2) {
			if (bottomPassText.getVisibility() == View.VISIBLE) {
				bottomPassText.setVisibility(View.GONE);
			}

			showGlow(rightGlow);
			Log2.info(">>> Right Turn >>>>");
			Log2.info(">>>> UttarCards bottom >>>> " + lastPlayedCards);
			rightThrowLayout.removeAllViews();
			rightShownCards.clear();
			rightThrowLayout.setVisibility(View.GONE);
			Log2.info(">>>> RightThrown >>>> " + rightThrownCards);
			if (lastPlayedCards.size() > 0
					&& rightThrownCards.size() > 0) {
				Log2.info(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < rightThrownCards.size(); i++) {
					for (int j = 0; j < lastPlayedCards.size(); j++) {
						if (rightThrownCards.get(i)
								.equals(lastPlayedCards.get(j))) {
							lastPlayedCards.remove(j);
							// Setting j to -1 restarts the inner scan at 0 after a removal,
							// because remove(j) shifts later cards down and a plain j++ would skip
							// one. Every card in lastPlayedCards that equals a card in
							// rightThrownCards is removed.
							j = -1;
						}
					}
				}
			}
			final ArrayList<Card> thrown = selectPlayableCards(rightCards);

			if (thrown.size() == 5) {
				int first = thrown.get(0).getRank();
				int second = thrown.get(1).getRank();
				int third = thrown.get(2).getRank();
				int fourth = thrown.get(3).getRank();
				int fifth = thrown.get(4).getRank();

				// Checked only for exactly five cards, in the order selectPlayableCards returned
				// them: ranks 14, 5, 4, 3, 2. Those five are re-sorted by getAceLowValue; any
				// other order or hand is left as returned.
				if (first == 14 && second == 5 && third == 4 && fourth == 3
						&& fifth == 2) {
					Collections.sort(thrown, new AscendingComparator());
				}
			}
			Log2.info(">>>> cardtothrow 2222 >>>> " + thrown);

			if (thrown.size() > 0) {
				// lastPlayedCards is cleared only when this seat throws; a pass leaves it as it
				// was for the next seat.
				lastPlayedCards.clear();
				Log2.info(">>>>>>>>> Current-Color= " + currentColor
						+ " and thrown-card  = " + thrown);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							throwRightCards(thrown);
							if (autoPlay) {
								showRightCards();
							}
						}
					}, playDelay);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				rightPassText.setVisibility(View.VISIBLE);
				rightThrowLayout.setVisibility(View.GONE);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (autoPlay) {
								showRightCards();
							}
							startSeatTurn(3);
						}
					}, playDelay);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (seat == 3) {

			if (rightPassText.getVisibility() == View.VISIBLE) {
				rightPassText.setVisibility(View.GONE);
			}
			Log2.info(">>> Top Turn >>>>");
			Log2.info(">>>> UttarCards Right >>>> " + lastPlayedCards);

			showGlow(topGlow);
			topThrowLayout.removeAllViews();
			topShownCards.clear();
			topThrowLayout.setVisibility(View.GONE);
			if (lastPlayedCards.size() > 0 && topThrownCards.size() > 0) {
				Log2.info(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < topThrownCards.size(); i++) {
					for (int j = 0; j < lastPlayedCards.size(); j++) {
						if (topThrownCards.get(i).equals(lastPlayedCards.get(j))) {
							lastPlayedCards.remove(j);
							// Restart at index 0 after each removal so shifted cards are still
							// checked; all equal matches from topThrownCards are removed.
							j = -1;
						}
					}
				}
			}

			final ArrayList<Card> thrown = selectPlayableCards(topCards);
			if (thrown.size() == 5) {
				int first = thrown.get(0).getRank();
				int second = thrown.get(1).getRank();
				int third = thrown.get(2).getRank();
				int fourth = thrown.get(3).getRank();
				int fifth = thrown.get(4).getRank();

				if (first == 14 && second == 5 && third == 4 && fourth == 3 && fifth == 2) {
					Collections.sort(thrown, new AscendingComparator());

				}
			}

			if (thrown.size() > 0) {
				lastPlayedCards.clear();
				Log2.info(">>>>>>>>> Current-Color= " + currentColor
						+ " and thrown-card  = " + thrown);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								throwTopCards(thrown);
								if (autoPlay) {
									showTopCards();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}, playDelay);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				topPassText.setVisibility(View.VISIBLE);
				topThrowLayout.setVisibility(View.GONE);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {

								if (autoPlay) {
									showTopCards();
								}
								startSeatTurn(4);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}, playDelay);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		else if (seat == 4) {
			if (topPassText.getVisibility() == View.VISIBLE) {
				topPassText.setVisibility(View.GONE);
			}
			Log2.info(">>> Left Turn >>>>");
			Log2.info(">>>> UttarCards Top >>>> " + lastPlayedCards);

			showGlow(leftGlow);
			leftThrowLayout.setVisibility(View.GONE);
			leftThrowLayout.removeAllViews();
			leftShownCards.clear();
			if (lastPlayedCards.size() > 0 && leftPrevThrown.size() > 0) {
				Log2.info(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < leftPrevThrown.size(); i++) {
					for (int j = 0; j < lastPlayedCards.size(); j++) {
						if (leftPrevThrown.get(i)
								.equals(lastPlayedCards.get(j))) {
							lastPlayedCards.remove(j);
							// Restart at index 0 after each removal so shifted cards are still
							// checked; all equal matches from leftPrevThrown are removed.
							j = -1;
						}
					}
				}
			}
			final ArrayList<Card> thrown = selectPlayableCards(leftCards);
			if (thrown.size() == 5) {
				int first = thrown.get(0).getRank();
				int second = thrown.get(1).getRank();
				int third = thrown.get(2).getRank();
				int fourth = thrown.get(3).getRank();
				int fifth = thrown.get(4).getRank();

				if (first == 14 && second == 5 && third == 4 && fourth == 3 && fifth == 2) {
					Collections.sort(thrown, new AscendingComparator());
				}
			}
			if (thrown.size() > 0) {
				lastPlayedCards.clear();
				Log2.info(">>>>>>>>> Current-Color= " + currentColor
						+ " and thrown-card  = " + thrown);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {

							throwLeftCards(thrown);
							if (autoPlay) {
								showLeftCards();
							}

						}
					}, playDelay);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {

				leftPassLabel.setVisibility(View.VISIBLE);
				leftThrowLayout.setVisibility(View.GONE);

				try {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								if (autoPlay) {
									showLeftCards();
								}
								startSeatTurn(1);
								// actionLayout is shown once seat 1's turn has been set up, as
								// after seat 4's play (renderLeftDeck).
								actionLayout.setVisibility(View.VISIBLE);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}, playDelay);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		else if (seat == 1) {
			// Seat 1 is the bottom seat: it hides the previous pass label, resets per-turn state
			// and waits for card taps instead of posting a next turn.
			if (leftPassLabel.getVisibility() == View.VISIBLE) {
				leftPassLabel.setVisibility(View.GONE);
			}
			Log2.info(">>> Bottom Turn >>>>");
			Log2.info(">>>> UttarCards Left >>>> " + lastPlayedCards);
			Log2.info(">>>> UttarCards Left Size >>>> " + lastPlayedCards.size());
			vibrate();

			// Profile.handler is null-checked because that screen may not exist; the message is
			// sent only when it does.
			if (Profile.handler != null) {

				Profile.handler.sendEmptyMessage(2009);
			}
			showGlow(bottomGlow);
			bottomThrowLayout.removeAllViews();
			bottomCards.clear();
			bottomThrowLayout.setVisibility(View.GONE);
			backImage.setVisibility(View.GONE);
			backBigTwoImage.setVisibility(View.GONE);

			comboButtonsLayout.setVisibility(View.GONE);
			pairButton.setVisibility(View.GONE);
			tripleButton.setVisibility(View.GONE);
			fourOfAKindButton.setVisibility(View.GONE);
			flushButton.setVisibility(View.GONE);
			fullHouseButton.setVisibility(View.GONE);
			straightFlushButton.setVisibility(View.GONE);
			straightButton.setVisibility(View.GONE);
			// The play button starts each bottom turn disabled, while sort is enabled.
			playButton.setEnabled(false);
			playButton.setClickable(false);
			playButton.setBackgroundResource(R.drawable.playdisable);
			tipsButton.setEnabled(true);
			tipsButton.setClickable(true);
			tipsButton.setBackgroundResource(R.drawable.btn);

			// All per-turn counters and flush starts return to 0 here, so nothing from an earlier
			// bottom turn carries over.
			currentPlayer = 1;
			canPlay = true;
			inputLocked = false;
			lastPlayerIndex = 0;
			straightFlushHintIndex = 0;
			singleTipIndex = 0;
			pairTipIndex = 0;
			fullHouseHintIndex = 0;
			straightHintIndex = 0;
			tripleTipIndex = 0;
			pickedCards.clear();
			tipGroups.clear();
			comboTipIndex = 0;
			flushHintIndex = 0;
			fourOfAKindHintIndex = 0;
			kFlushStart = 0;
			sFlushStart = 0;
			fFlushStart = 0;
			lFlushStart = 0;
			Log2.info(">>>> ThrownCards >>> " + bottomThrownCards);
			if (lastPlayedCards.size() > 0 ) {
				Log2.info(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < bottomThrownCards.size(); i++) {
					for (int j = 0; j < lastPlayedCards.size(); j++) {
						if (bottomThrownCards.get(i).equals(lastPlayedCards.get(j))) {
							lastPlayedCards.remove(j);
							// Restart at index 0 after each removal; unlike the other seats this
							// runs whenever lastPlayedCards is non-empty, even if bottomThrownCards is
							// empty.
							j = -1;
						}
					}
				}
			}
			// Every selection flag is cleared before applyTintRules runs, so tinting starts from
			// no selected cards.
			for (int i = 0; i < cardSelected.length; i++) {
				cardSelected[i] = false;
			}
			applyTintRules();
			startTurnTimer();

		}
	}

	/**
	 * The bottom seat's turn timer: its ring runs timerProgress down from 100 over 30 seconds, and
	 * a seat that has neither played nor passed by then passes.
	 */
	private void startTurnTimer() {
		if (autoPlayTimer != null) {
			autoPlayTimer.cancel();
		}
		final Timer timer = new Timer();
		autoPlayTimer = timer;
		timerProgress = 100;
		bottomUserProgress.setProgress(timerProgress);
		bottomUserProgress.setVisibility(View.VISIBLE);
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (autoPlayTimer != timer) {
							return;
						}
						if (!canPlay || pendingTurnEnd) {
							timer.cancel();
							bottomUserProgress.setVisibility(View.GONE);
							return;
						}
						timerProgress--;
						bottomUserProgress.setProgress(timerProgress);
						if (timerProgress <= 0) {
							passButton.performClick();
						}
					}
				});
			}
		}, 300, 300);
	}

	private void onCardClicked(final View view) {
		try {
			Log2.info("_CARD_CLICK : clicked");
			// Taps within 100 ms of the last accepted tap are dropped. elapsedRealtime is
			// monotonic, so wall-clock changes do not affect this; the timestamp moves only on
			// accepted taps.
			if (SystemClock.elapsedRealtime() - lastClickMillis < 100L) {
				return;
			}
			lastClickMillis = SystemClock.elapsedRealtime();

			for (int ii = 0; ii < cardViews.length; ii++) {
				// A card toggles only if it is the tapped view, input is not locked, canPlay is
				// set and the view is enabled.
				if (view == cardViews[ii] && !inputLocked && canPlay
						&& cardViews[ii].isEnabled()) {

					toggleCard(ii);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Counts one more won game (the deal already counted it as played), raises the stored best
	 * score if score beats it, raises the stored chip high if current chips exceed it, then resets
	 * scoreA to 0.
	 */
	@SuppressLint("SetTextI18n")
	private void updateRecord(long score) {
		PreferenceManager.setGamesWon(PreferenceManager.getGamesWon() + 1L);

		if (score > (int) PreferenceManager.getBestScore()) {
			PreferenceManager.setBestScore(score);
		}

		long chips = PreferenceManager.getChips();
		if (chips > PreferenceManager.getHighestChips()) {
			PreferenceManager.setHighestChips(chips);
		}
		scoreA = 0;
		chipButton.setText(""
				+ PreferenceManager.formatChips(PreferenceManager.getChips()));

	}

	/**
	 * Hides all four glow images and cancels their animations before starting the new one, so only
	 * one seat glows at a time. The stored AnimationDrawable is stopped first so two never run
	 * together. user_glow_animation must be an AnimationDrawable, or the cast fails.
	 */
	private void showGlow(ImageView imageClicked) {
		rightGlow.setVisibility(View.INVISIBLE);
		bottomGlow.setVisibility(View.INVISIBLE);
		leftGlow.setVisibility(View.INVISIBLE);
		topGlow.setVisibility(View.INVISIBLE);

		if (rightGlow.getAnimation() != null) {
			rightGlow.getAnimation().cancel();
			rightGlow.getAnimation().reset();
			rightGlow.clearAnimation();
		}

		if (cardAnimation != null) {
			cardAnimation.stop();
		}

		if (leftGlow.getAnimation() != null) {
			leftGlow.getAnimation().cancel();
			leftGlow.getAnimation().reset();
			leftGlow.clearAnimation();
		}

		if (topGlow.getAnimation() != null) {
			topGlow.getAnimation().cancel();
			topGlow.getAnimation().reset();
			topGlow.clearAnimation();
		}

		if (bottomGlow.getAnimation() != null) {
			bottomGlow.getAnimation().cancel();
			bottomGlow.getAnimation().reset();
			bottomGlow.clearAnimation();
		}
		imageClicked.setBackgroundResource(R.drawable.user_glow_animation);
		imageClicked.setVisibility(View.VISIBLE);
		cardAnimation = (AnimationDrawable) imageClicked.getBackground();

		cardAnimation.start();

	}
	
	private ObjectAnimator bigBeatAnimator;
	
	/**
	 * Chains two scale steps on throwLayout, the second to 1.5 on both axes. When bigBeatAnimator
	 * ends, the back images and overlay are hidden 200 ms later and spreadMyCards runs.
	 */
	private void playHeartBeat(LinearLayout throwLayout) {
		bottomThrowsNewLayout.setVisibility(View.VISIBLE);
		Log2.debug(">>> HeartBeat Perform >>> ");
		beatAnimator = ObjectAnimator.ofPropertyValuesHolder(throwLayout,
				PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
		beatAnimator.setDuration(100L);
		beatAnimator.setStartDelay(300L);
		beatAnimator.setRepeatCount(1);
		beatAnimator.setRepeatMode(ValueAnimator.REVERSE);
		
		bigBeatAnimator = ObjectAnimator.ofPropertyValuesHolder(throwLayout,
				PropertyValuesHolder.ofFloat("scaleX", 1.5f), PropertyValuesHolder.ofFloat("scaleY", 1.5f));
		bigBeatAnimator.setDuration(500L);
		bigBeatAnimator.setStartDelay(10L);
		bigBeatAnimator.setRepeatCount(1);
		bigBeatAnimator.setRepeatMode(ValueAnimator.REVERSE);
		
		AnimatorSet chain = new AnimatorSet();
		chain.play(beatAnimator).before(bigBeatAnimator);
		chain.start();
		
		bigBeatAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// new Handler() binds to the looper of the thread running this callback.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						backImage.setVisibility(View.GONE);
						backBigTwoImage.setVisibility(View.GONE);
						bottomThrowsNewLayout.setVisibility(View.GONE);
						spreadMyCards();
					}
				}, 200);
				
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
	}
	
	/**
	 * Same chain as playHeartBeat, but after bigBeatAnimator ends it hides the right-side
	 * images 200 ms later and calls renderRightDeck. thrown is not read here.
	 */
	private void playHeartBeatWithCards(LinearLayout throwLayout, final ArrayList<Card> thrown) {
		rightThrowsNewLayout.setVisibility(View.VISIBLE);
		rightThrowLayout.setVisibility(View.VISIBLE);
		Log2.debug(">>> HeartBeat Perform >>> ");
		beatAnimator = ObjectAnimator.ofPropertyValuesHolder(throwLayout,
				PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
		beatAnimator.setDuration(100L);
		beatAnimator.setStartDelay(300L);
		beatAnimator.setRepeatCount(1);
		beatAnimator.setRepeatMode(ValueAnimator.REVERSE);
		
		bigBeatAnimator = ObjectAnimator.ofPropertyValuesHolder(throwLayout,
				PropertyValuesHolder.ofFloat("scaleX", 1.5f), PropertyValuesHolder.ofFloat("scaleY", 1.5f));
		bigBeatAnimator.setDuration(500L);
		bigBeatAnimator.setStartDelay(10L);
		bigBeatAnimator.setRepeatCount(1);
		bigBeatAnimator.setRepeatMode(ValueAnimator.REVERSE);
		
		AnimatorSet chain = new AnimatorSet();
		chain.play(beatAnimator).before(bigBeatAnimator);
		chain.start();
		
		bigBeatAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						backRightImage.setVisibility(View.GONE);
						backBigTwoRightImage.setVisibility(View.GONE);
						rightThrowsNewLayout.setVisibility(View.GONE);
						renderRightDeck();
					}
				}, 200);
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
	}

    /**
     * Scratch list for findFourOfAKind, reused across ranks and cleared at the start of each call.
     */
    ArrayList<Card> currentFour;

    private boolean isPlayerMove;

    private String mainColor;

    private boolean isUserInputLocked;

    // Collects every four-of-a-kind together with each possible fifth card into fourOfAKindGroups
    // and shows the four-of-a-kind button when one is found.
    private void findFourOfAKind(final ArrayList<Card> cards, boolean isValid) {
        // Both lists are emptied on every call, so fourOfAKindGroups reflects only the hand passed in. An
        // empty hand leaves both empty and touches no views.
        this.currentFour.clear();
        this.fourOfAKindGroups.clear();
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

        // Ranks are scanned 3 through 13, then 14, then 2. So fourOfAKindGroups lists combinations in that
        // rank order, and within one rank in the order of cards.
        for (int count = 0; count < cards.size(); ++count) {
            if (cards.get(count).getRank() == 3) {
                three.add(cards.get(count));
            }
        }
        // A rank held fewer than four times changes neither currentFour nor fourOfAKindGroups.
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
                            // fourOfAKindGroups entry would be the same list and would lose its fifth card on
                            // the next line.
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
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
            // hand holds only these four cards, in which case this rank adds nothing to fourOfAKindGroups.
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 4 " + this.currentFour);
                        }
                    }
                }
            }
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 5 " + this.currentFour);
                        }
                    }
                }
            }
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 6 " + this.currentFour);
                        }
                    }
                }
            }
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 7 " + this.currentFour);
                        }
                    }
                }
            }
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 8 " + this.currentFour);
                        }
                    }
                }
            }
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 9 " + this.currentFour);
                        }
                    }
                }
            }
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 10 " + this.currentFour);
                        }
                    }
                }
            }
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 11 " + this.currentFour);
                        }
                    }
                }
            }
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 12 " + this.currentFour);
                        }
                    }
                }
            }
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 13 " + this.currentFour);
                        }
                    }
                }
            }
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 1 " + this.currentFour);
                        }
                    }
                }
            }
            this.comboButtonsLayout.bringToFront();
            this.comboButtonsLayout.setVisibility(View.VISIBLE);
            this.fourOfAKindButton.setVisibility(View.VISIBLE);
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
                            this.fourOfAKindGroups.add(new ArrayList<Card>(this.currentFour));
                            this.currentFour.remove(4);
                            Log2.debug(">>> returnData 2 " + this.currentFour);
                        }
                    }
                }
            }
            // For twos alone the button is shown only when isValid is true. fourOfAKindGroups still receives
            // the twos combinations either way, and every other rank shows the button without
            // checking isValid.
            if (isValid) {
                this.comboButtonsLayout.bringToFront();
                this.comboButtonsLayout.setVisibility(View.VISIBLE);
                this.fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        Log2.debug(">>> Two 444 >>> " + two);
        // At this point currentFour holds every card of the last rank found at least four times
        // (twos, if present), or nothing if no rank qualified.
        Log2.debug(">>> ReturnData Four>>> " + this.currentFour);
        Log2.debug(">>>  FourCards  >>> " + this.fourOfAKindGroups);
    }

    /**
     * Returns the table to an empty state: card lists, flags, timer and every card view. Every
     * view field must already be bound, since none is null-checked.
     */
    private void resetTable(boolean isGameOver) {
        // fullDeck is dereferenced without a null check, unlike the hand lists below, so it must
        // exist before this is called; the hand lists may still be null.
        if (this.fullDeck.size() > 0) {
            this.fullDeck.clear();
        }

        int count = 0;
        // Both flags are reset so the next round starts with input unlocked and not marked as the
        // player's move. A big two seen in the last round doubles nothing in this one.
        this.isPlayerMove = false;
        this.isUserInputLocked = false;
        this.doublePoints = false;

        if (this.handCards != null) {
            this.handCards.clear();
        }

        if (this.leftCards != null) {
            this.leftCards.clear();
        }

        if (this.topCards != null) {
            this.topCards.clear();
        }

        if (this.rightCards != null) {
            this.rightCards.clear();
        }
        // The last round's plays leave the table, so the first seat of this one leads freely.
        this.lastPlayedCards.clear();
        this.rightThrownCards.clear();
        this.topThrownCards.clear();
        this.leftPrevThrown.clear();
        this.bottomThrownCards.clear();

        // These use INVISIBLE and keep their layout space, while the four card images below use
        // GONE and give theirs up.
        this.bottomUserDealer.setVisibility(View.INVISIBLE);
        this.leftUserDealer.setVisibility(View.INVISIBLE);
        this.topUserDealer.setVisibility(View.INVISIBLE);
        this.rightUserDealer.setVisibility(View.INVISIBLE);
        clearWinnerScreen();
        this.topBidsText.setText("");
        this.rightBidsText.setText("");
        this.bottomBidsText.setText("");
        this.leftBidsText.setText("");
        this.rightBidSelectedText.setVisibility(View.INVISIBLE);
        this.topBidSelectedText.setVisibility(View.INVISIBLE);
        this.bottomBidSelectedText.setVisibility(View.INVISIBLE);
        this.leftBidSelectedText.setVisibility(View.INVISIBLE);

        // Animations are cleared before the views are set GONE, so no card is left running an
        // animation once hidden.
        if (this.rightCardHide.getAnimation() != null) this.rightCardHide.clearAnimation();
        if (this.leftCardHide.getAnimation() != null) this.leftCardHide.clearAnimation();
        if (this.topCardHide.getAnimation() != null) this.topCardHide.clearAnimation();
        if (this.bottomCardHide.getAnimation() != null) this.bottomCardHide.clearAnimation();

        this.rightCardHide.setVisibility(View.GONE);
        this.leftCardHide.setVisibility(View.GONE);
        this.topCardHide.setVisibility(View.GONE);
        this.bottomCardHide.setVisibility(View.GONE);

        this.mainColor = "N";
        // A cancelled java.util.Timer cannot schedule again, so the reference is dropped and a new
        // Timer must be created for the next round.
        if (this.autoPlayTimer != null) {
            this.autoPlayTimer.cancel();
            this.autoPlayTimer = null;
        }

        // The loop leaves the method only through return, so any new reset step must go before it.
        // It indexes left_thro_card and right_thro_card with positions of top_thro_card,
        // so both must be at least as long.
        while (true) {
            if (count >= this.top_thro_card.length) {
                return;
            }
            this.top_thro_card[count].setVisibility(View.GONE);
            this.left_thro_card[count].setVisibility(View.GONE);
            this.right_thro_card[count].setVisibility(View.GONE);
            ++count;
        }
    }

    /**
     * This must run after every view is bound and AppFont.font is set, since nothing here is
     * null-checked. Calling it again only reapplies the same sizes and fonts.
     */
    private void applyFontsAndSizes() {

        // In COMPLEX_UNIT_PX each value from config.scaleHeight or config.scaleWidth
        // is applied as raw pixels, with no further density or font-scale adjustment.
        this.bottomUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(23.0f));
        this.topNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(23.0f));
        this.leftNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(23.0f));
        this.rightNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(23.0f));

        this.bottomBidsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(25.0f));
        this.topBidsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(25.0f));
        this.leftBidsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(25.0f));
        this.rightBidsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(25.0f));
        // Most sizes follow scaleHeight. chipButton, counterText and the info_text views use
        // scaleWidth instead, so their text follows the other screen dimension.
        this.chipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleWidth(32.0f));

        this.topPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(25.0f));
        this.leftPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(26.0f));
        this.rightPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(26.0f));
        this.bottomPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(26.0f));

        this.tipsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(40.0f));
        this.playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(40.0f));
        this.passButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(40.0f));
        this.resetSelectionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(40.0f));
        this.pairButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(30.0f));

        this.fourOfAKindButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(22.0f));
        this.tripleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(30.0f));

        this.fullHouseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(25.0f));
        this.straightFlushButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(20.0f));
        this.straightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(25.0f));
        this.flushButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(30.0f));


        this.bannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(50.0f));
        this.bannerSubText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(30.0f));
        this.bonusText3.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(30.0f));

        this.bootValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(28.0f));
        this.counterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleWidth(24.0f));
        this.bootValueTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(28.0f));
        this.pointValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(28.0f));
        this.pointValueTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(28.0f));

        this.maintenanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(22.0f));
        this.bottomHintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(25.0f));

        this.skip.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(35.0f));

        this.topBidSelectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleWidth(30.0f));
        this.bottomBidSelectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleWidth(30.0f));
        this.leftBidSelectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleWidth(30.0f));
        this.rightBidSelectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleWidth(30.0f));


        // Style 1 is Typeface.BOLD, so these views draw the font bold; Android synthesizes bold if
        // the font has no bold face.
        this.bottomUserName.setTypeface(AppFont.font, 1);
        this.topNameLabel.setTypeface(AppFont.font, 1);
        this.leftNameLabel.setTypeface(AppFont.font, 1);
        this.rightNameLabel.setTypeface(AppFont.font, 1);
        this.pairButton.setTypeface(AppFont.font, 1);
        this.fourOfAKindButton.setTypeface(AppFont.font, 1);
        this.tripleButton.setTypeface(AppFont.font, 1);
        this.flushButton.setTypeface(AppFont.font, 1);
        this.fullHouseButton.setTypeface(AppFont.font, 1);
        this.straightFlushButton.setTypeface(AppFont.font, 1);
        this.straightButton.setTypeface(AppFont.font, 1);
        this.flushButton.setTypeface(AppFont.font, 1);
        this.bottomBidsText.setTypeface(AppFont.font, 1);
        this.topBidsText.setTypeface(AppFont.font, 1);
        this.rightBidsText.setTypeface(AppFont.font, 1);
        this.leftBidsText.setTypeface(AppFont.font, 1);
        this.chipButton.setTypeface(AppFont.font, 1);
        // The one-argument setTypeface keeps the font's own style, so these views are not bolded.
        this.maintenanceText.setTypeface(AppFont.font);
        this.bannerText.setTypeface(AppFont.font);
        this.bannerSubText.setTypeface(AppFont.font);
        this.bonusText3.setTypeface(AppFont.font);
        this.bootValueText.setTypeface(AppFont.font, 1);
        this.counterText.setTypeface(AppFont.font, 1);
        this.bootValueTitleText.setTypeface(AppFont.font, 1);
        this.pointValueText.setTypeface(AppFont.font, 1);
        this.pointValueTitleText.setTypeface(AppFont.font, 1);
        this.bottomHintText.setTypeface(AppFont.font);
        this.skip.setTypeface(AppFont.font);
        this.topBidSelectedText.setTypeface(AppFont.font);
        this.bottomBidSelectedText.setTypeface(AppFont.font);
        this.leftBidSelectedText.setTypeface(AppFont.font);
        this.rightBidSelectedText.setTypeface(AppFont.font);

    }


    /**
     * Static, so one handler is shared by every instance of this screen. initViews creates it only
     * when it is still null.
     * Static, so it outlives any single screen. createMessageHandler sets it and releaseResources
     * clears it, so senders must check it for null.
     */
    public static Handler uiHandler;
    private Button chipButton;
    private ImageView topUserDealer, leftUserDealer, bottomUserDealer;
    private ProgressBar topUserPicLoader, leftPicLoader, rightPicLoader, bottomPicLoader;
    private SquareProgressView rightUserProgress, topUserProgress, bottomUserProgress, leftUserProgress;
    private TextView rightBidsText, bottomBidsText;
    private ImageView bottomUserBootAmount, topUserBootAmount, leftUserBootAmount;
    private ImageView topCardHide, leftCardHide, rightCardHide, bottomCardHide;
    private ImageView rightUserDealer;
    private TextView topBidSelectedText, bottomBidSelectedText, leftBidSelectedText, rightBidSelectedText;
    private Animation slideInRightAnimation, slideInLeftAnimation;
    private ImageView rightUserBootAmount;
    private TextView bottomHintText;
    private ImageView betAmountChip;
    private TextView pointValueText, pointValueTitleText;
    private TextView bonusText3;
    private ImageView tableLineImage;
    private LinearLayout topUserCardRow, leftThrowRow, rightThrowRow;
    private Button skip;
    public int tableSeatIndex;
    int backCardHeight, backCardWidth;
    boolean isStraight;

    /**
     * Orders cards by rank, highest first. For example, ranks 5, 12 and 9 sort to 12, 9, 5. Cards
     * with equal rank compare as 0, so a stable sort keeps their incoming order.
     */
    public class CardRankComparator implements Comparator {

        public int compareRank(Card c1, Card c2) {

            int rank1 = c1.getRank();
            int rank2 = c2.getRank();
            // The arguments are deliberately swapped (rank2 against rank1) to give descending
            // order. Swapping them back would sort low to high.
            return new Integer(rank2).compareTo(new Integer(rank1));
        }

        /**
         * Raw Comparator: each element is cast to Card, so sorting a collection that holds
         * anything else throws ClassCastException.
         */
        @Override
        public int compare(Object o1, Object o2) {
            return compareRank((Card) o1, (Card) o2);
        }
    }

    /**
     * ClickableViewAccessibility is raised by the touch listeners installed on the hand cards.
     * SetTextI18n is raised by the concatenated chip text.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    private void initViews() {
        comboButtonsLayout = findViewById(R.id.lnr_Pair_buttons);
        backImage = findViewById(R.id.image_back);
        backBigTwoImage = findViewById(R.id.image_backbigtwo);
        actionLayout = findViewById(R.id.lnr_controls);
        bottomThrowLayout = findViewById(R.id.lnr_throws_card);
        bottomThrowsNewLayout = findViewById(R.id.lnr_throws_card_new);
        backTopImage = findViewById(R.id.image_back_top);
        backBigTwoTopImage = findViewById(R.id.image_backbigtwo_top);
        topThrowsNewLayout = findViewById(R.id.lnr_throws_card_new_top);
        topThrowLayout = findViewById(R.id.lnr_throws_card_top);
        rightThrowLayout = findViewById(R.id.lnr_throws_card_right);
        backRightImage = findViewById(R.id.image_back_right);
        backBigTwoRightImage = findViewById(R.id.image_backbigtwo_right);
        rightThrowsNewLayout = findViewById(R.id.lnr_throws_card_new_right);
        leftThrowLayout = findViewById(R.id.lnr_throws_card_left);
        backLeftImage = findViewById(R.id.image_back_left);
        backBigTwoLeftImage = findViewById(R.id.image_backbigtwo_left);
        leftThrowsNewLayout = findViewById(R.id.lnr_throws_card_new_left);
        leftPassLabel = findViewById(R.id.text_left_pass);
        rightPassText = findViewById(R.id.text_right_pass);
        topPassText = findViewById(R.id.text_top_pass);
        bottomPassText = (TextView) findViewById(R.id.text_bottom_pass);
        leftPassLabel.setVisibility(View.GONE);
        rightPassText.setVisibility(View.GONE);
        topPassText.setVisibility(View.GONE);
        bottomPassText.setVisibility(View.GONE);
        backImage.setVisibility(View.GONE);
        backBigTwoImage.setVisibility(View.GONE);
        bottomThrowLayout.setVisibility(View.GONE);
        bottomThrowsNewLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        comboButtonsLayout.setVisibility(View.GONE);
        topThrowLayout.setVisibility(View.GONE);
        topThrowsNewLayout.setVisibility(View.GONE);
        backTopImage.setVisibility(View.GONE);
        backBigTwoTopImage.setVisibility(View.GONE);
        rightThrowLayout.setVisibility(View.GONE);
        rightThrowsNewLayout.setVisibility(View.GONE);
        backBigTwoRightImage.setVisibility(View.GONE);
        backRightImage.setVisibility(View.GONE);
        leftThrowLayout.setVisibility(View.GONE);
        leftThrowsNewLayout.setVisibility(View.GONE);
        backBigTwoLeftImage.setVisibility(View.GONE);
        backLeftImage.setVisibility(View.GONE);
        // bringToFront only raises a view above its siblings in the same parent. The combination
        // buttons and the message below stay on top only among those siblings.
        comboButtonsLayout.bringToFront();
        messageText = (TextView) findViewById(R.id.text_no_playable);
        messageText.setVisibility(View.GONE);
        messageText.bringToFront();
        passButton = findViewById(R.id.btn_pass);
        playButton = findViewById(R.id.btn_play);
        resetSelectionButton = findViewById(R.id.btn_reset);
        tipsButton = findViewById(R.id.btn_tips);
        pairButton = (Button) findViewById(R.id.btn_Pair);
        tripleButton = (Button) findViewById(R.id.btn_triple);
        fourOfAKindButton = (Button) findViewById(R.id.btn_four);
        flushButton = (Button) findViewById(R.id.btn_flush);
        fullHouseButton = (Button) findViewById(R.id.btn_full_house);
        straightButton = (Button) findViewById(R.id.btn_straight);
        straightFlushButton = (Button) findViewById(R.id.btn_straight_flush);
        pairButton.setVisibility(View.GONE);
        tripleButton.setVisibility(View.GONE);
        fourOfAKindButton.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        fullHouseButton.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);

        bottomPointText = (TextView) findViewById(R.id.bottom_point);
        topPointText = (TextView) findViewById(R.id.top_point);
        leftPointText = (TextView) findViewById(R.id.left_point);
        rightPointText = (TextView) findViewById(R.id.right_point);
        bottomPointText.setVisibility(View.GONE);
        topPointText.setVisibility(View.GONE);
        leftPointText.setVisibility(View.GONE);
        rightPointText.setVisibility(View.GONE);
        leftCardsLayout = (LinearLayout) findViewById(R.id.leftCards);
        rightCardsLayout = (LinearLayout) findViewById(R.id.rightCards);
        topCardsLayout = (LinearLayout) findViewById(R.id.topCards);
        bonusLayout = (LinearLayout) findViewById(R.id.roundLinear);
        bonusLayout.setVisibility(View.GONE);
        boardLayout = (FrameLayout) findViewById(R.id.main_frame);

        boardLayout.setOnClickListener(this);
        boardFrame = (FrameLayout) findViewById(R.id.playing_frame);
        topCard = (ImageView) findViewById(R.id.top_card);
        rightCard = (ImageView) findViewById(R.id.right_card);
        leftCard = (ImageView) findViewById(R.id.left_card);
        bottomCard = (ImageView) findViewById(R.id.bottom_card);
        middleCard1 = (ImageView) findViewById(R.id.middle_card);
        middleCard2 = (ImageView) findViewById(R.id.middle_card2);
        middleCard3 = (ImageView) findViewById(R.id.middle_card3);
        middleCard4 = (ImageView) findViewById(R.id.middle_card4);
        middleCard5 = (ImageView) findViewById(R.id.middle_card5);
        middleCard6 = (ImageView) findViewById(R.id.middle_card6);
        ibt_buy_in = (Button) findViewById(R.id.ibt_buy_in);
        txt_p2 = (TextView) findViewById(R.id.txt_p2);
        txt_wining = (TextView) findViewById(R.id.txt_wining);
        txt_wining_bt = (TextView) findViewById(R.id.txt_wining_bt);
        txt_right = (TextView) findViewById(R.id.txt_right);
        ll_laying_option = (TextView) findViewById(R.id.ll_laying_option);
        txt_hint_real = (TextView) findViewById(R.id.txt_hint_real);
        lnr_play_option = (LinearLayout) findViewById(R.id.lnr_play_option);
        img_bottom_user_prof = (ImageView) findViewById(R.id.img_bottom_user_prof);
        backCard1 = (ImageView) findViewById(R.id.left_anim_card);
        backCard2 = (ImageView) findViewById(R.id.top_anim_card);
        backCard3 = (ImageView) findViewById(R.id.right_anim_card);
        backCard4 = (ImageView) findViewById(R.id.bottom_anim_card);
        topCardTop = (ImageView) findViewById(R.id.top_card_top);
        rightCardRight = (ImageView) findViewById(R.id.right_card_right);
        leftCardLeft = (ImageView) findViewById(R.id.left_card_left);
        bidCard1 = (ImageView) findViewById(R.id.top_card_turn);
        bidCard2 = (ImageView) findViewById(R.id.left_card_turn);
        bidCard3 = (ImageView) findViewById(R.id.right_card_turn);
        bidCard4 = (ImageView) findViewById(R.id.bottom_card_turn);
        topCardHide = (ImageView) findViewById(R.id.top_card_hide);
        leftCardHide = (ImageView) findViewById(R.id.left_card_hide);
        rightCardHide = (ImageView) findViewById(R.id.right_card_hide);
        bottomCardHide = (ImageView) findViewById(R.id.bottom_card_hide);
        bootValueFrame = (LinearLayout) findViewById(R.id.boot_value_frame);
        bootValueText = (TextView) findViewById(R.id.boot_value_text);
        bootValueTitleText = (TextView) findViewById(R.id.boot_value_text_title);
        counterText = findViewById(R.id.lable_col);
        betAmountChip = (ImageView) findViewById(R.id.bet_amount_chip);
        pointValueText = (TextView) findViewById(R.id.point_value_text);
        pointValueTitleText = (TextView) findViewById(R.id.point_value_text_title);
        topUserDealer = (ImageView) findViewById(R.id.top_user_dealer);
        leftUserDealer = (ImageView) findViewById(R.id.left_user_dealer);
        rightUserDealer = (ImageView) findViewById(R.id.right_user_dealer);
        bottomUserDealer = (ImageView) findViewById(R.id.bottom_user_dealer);

        // INVISIBLE instead of GONE keeps the dealer icons' space in the layout, so the seat
        // frames do not shift when one is shown later.
        topUserDealer.setVisibility(View.INVISIBLE);
        leftUserDealer.setVisibility(View.INVISIBLE);
        rightUserDealer.setVisibility(View.INVISIBLE);
        bottomUserDealer.setVisibility(View.INVISIBLE);
        bootValueFrame.setVisibility(View.VISIBLE);
        topCardHide.setBackgroundResource(R.drawable.back_card);
        leftCardHide.setBackgroundResource(R.drawable.back_card);
        rightCardHide.setBackgroundResource(R.drawable.back_card);
        bottomCardHide.setBackgroundResource(R.drawable.back_card);
        middleCard1.setVisibility(View.GONE);
        middleCard2.setVisibility(View.GONE);
        backCard2.setVisibility(View.GONE);
        backCard1.setVisibility(View.GONE);
        backCard3.setVisibility(View.GONE);
        backCard4.setVisibility(View.GONE);
        rightCardHide.setVisibility(View.GONE);
        bottomCardHide.setVisibility(View.GONE);
        leftCardHide.setVisibility(View.GONE);

        // Ids are resolved by name, 1-based: index 0 looks up my_card_1, and the last index looks
        // up my_card_<length>. getIdentifier returns 0 for a name that does not exist. The
        // matching entry then stays null and fails when its listeners are set below. So every
        // my_card_N up to the array length must exist in the layout.
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i] = (ImageView) findViewById(getResources().getIdentifier("my_card_" + (i + 1), "id", getPackageName()));
        }
        bottomUserName = (TextView) findViewById(R.id.bottom_user_name);
        bottomGlow = (ImageView) findViewById(R.id.bottom_user_turn_bg);
        bottomUserFrame = (RelativeLayout) findViewById(R.id.bottom_user_frame);
        bottomAvatar = (ImageView) findViewById(R.id.bottom_user_image);
        bottomPicLoader = (ProgressBar) findViewById(R.id.bottom_pic_loader);
        bottomUserProgress = (SquareProgressView) findViewById(R.id.bottom_user_prgoress);
        bottomUserBootAmount = (ImageView) findViewById(R.id.bottom_user_boot_amount);
        bottomBidsText = (TextView) findViewById(R.id.bottom_user_bids);
        topGlow = (ImageView) findViewById(R.id.top_user_turn_bg);
        topUserFrame = (RelativeLayout) findViewById(R.id.top_user_frame);
        topUserImage = (ImageView) findViewById(R.id.top_user_image);
        topUserPicLoader = (ProgressBar) findViewById(R.id.top_pic_loader);
        topNameLabel = (TextView) findViewById(R.id.top_user_name);
        topUserProgress = (SquareProgressView) findViewById(R.id.top_user_progress);
        topUserBootAmount = (ImageView) findViewById(R.id.top_user_boot_amount);
        leftGlow = (ImageView) findViewById(R.id.left_user_turn_bg);
        leftUserFrame = (RelativeLayout) findViewById(R.id.left_user_frame);
        leftUserImage = (ImageView) findViewById(R.id.left_user_image);
        leftPicLoader = (ProgressBar) findViewById(R.id.left_pic_loader);
        leftNameLabel = (TextView) findViewById(R.id.left_user_name);
        leftUserProgress = (SquareProgressView) findViewById(R.id.left_user_progress);
        leftUserBootAmount = (ImageView) findViewById(R.id.left_user_boot_amount);
        rightGlow = (ImageView) findViewById(R.id.right_user_turn_bg);
        rightUserFrame = (RelativeLayout) findViewById(R.id.right_user_frame);
        rightUserImage = (ImageView) findViewById(R.id.right_user_image);
        rightPicLoader = (ProgressBar) findViewById(R.id.right_pic_loader);
        rightNameLabel = (TextView) findViewById(R.id.right_user_name);
        rightUserProgress = (SquareProgressView) findViewById(R.id.right_user_prgoress);
        topUserProgress = (SquareProgressView) findViewById(R.id.top_user_progress);
        bottomUserProgress = (SquareProgressView) findViewById(R.id.bottom_user_prgoress);
        bonusImage = (ImageView) findViewById(R.id.ic_star);
        rightUserProgress.setColor(getResources().getColor(R.color.user_progressbar));
        topUserProgress.setColor(getResources().getColor(R.color.user_progressbar));
        leftUserProgress.setColor(getResources().getColor(R.color.user_progressbar));
        bottomUserProgress.setColor(getResources().getColor(R.color.user_progressbar));
        // Ring stroke is 3 dp on tablets and 2 dp otherwise. The same choice is repeated for each
        // of the four seats.
        if (isTabletScreen()) {
            topUserProgress.setWidthInDp(3);
        } else {
            topUserProgress.setWidthInDp(2);

        }
        if (isTabletScreen()) {
            rightUserProgress.setWidthInDp(3);
        } else {
            rightUserProgress.setWidthInDp(2);
        }
        if (isTabletScreen()) {
            leftUserProgress.setWidthInDp(3);
        } else {
            leftUserProgress.setWidthInDp(2);
        }
        if (isTabletScreen()) {
            bottomUserProgress.setWidthInDp(3);
        } else {
            bottomUserProgress.setWidthInDp(2);
        }
        rightBidsText = findViewById(R.id.right_user_bids);
        leftBidsText = findViewById(R.id.left_user_bids);
        topBidsText = findViewById(R.id.top_user_bids);
        rightBidsText.setText("");
        leftBidsText.setText("");
        topBidsText.setText("");
        rightUserBootAmount = (ImageView) findViewById(R.id.right_user_boot_amount);
        bottomUserFrame.setVisibility(View.VISIBLE);
        topUserFrame.setVisibility(View.VISIBLE);
        leftUserFrame.setVisibility(View.VISIBLE);
        rightUserFrame.setVisibility(View.VISIBLE);
        maintenanceText = (TextView) findViewById(R.id.maintenance_text);
        maintenanceText.setVisibility(View.GONE);
        leftThrowRow = (LinearLayout) findViewById(R.id.left_user_card_linear);
        topUserCardRow = (LinearLayout) findViewById(R.id.top_user_card_linear);
        rightThrowRow = (LinearLayout) findViewById(R.id.right_user_card_linear);
        chipsFrame = (FrameLayout) findViewById(R.id.chips_frame);
        backButton = (ImageView) findViewById(R.id.back_btn);
        chipButton = (Button) findViewById(R.id.chip_btn);
        bottomHintText = (TextView) findViewById(R.id.private_lable);
        skip = findViewById(R.id.skip);
        bannerText = findViewById(R.id.tv_table_info);
        bannerSubText = findViewById(R.id.info1);
        bonusText3 = findViewById(R.id.info2);
        tableLineImage = (ImageView) findViewById(R.id.table_horizontal_line);

        topBidSelectedText = findViewById(R.id.txtBidSelectedTop);
        bottomBidSelectedText = (TextView) findViewById(R.id.txtBidSelectedBottom);
        leftBidSelectedText = findViewById(R.id.txtBidSelectedLeft);
        rightBidSelectedText = findViewById(R.id.txtBidSelectedRight);

        setButtonsEnabled(true);


        // boardLayout must already be found before this loop, because each coin is added to it.
        // The coins start GONE so they take no space until they are animated.
        for (int i = 0; i < coinImages.length; i++) { //Assign coin images
            coinImages[i] = new ImageView(getApplicationContext());
            //Set image
            coinImages[i].setImageResource(R.drawable.coin_icon);
            //Add imageview to layout
            boardLayout.addView(coinImages[i]);
            //Hide the coin
            coinImages[i].setVisibility(View.GONE);
        }
        slideInRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        slideInLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        applyFontsAndSizes();
        applyLayoutParams();
        topNameLabel.setText("CallBreak");
        rightNameLabel.setText("CrazyTwo");
        leftNameLabel.setText("Pop Bubble");
        // INVISIBLE rather than GONE, so hiding the boot-amount icons does not reflow the seat
        // frames.
        bottomUserBootAmount.setVisibility(View.INVISIBLE);
        topUserBootAmount.setVisibility(View.INVISIBLE);
        leftUserBootAmount.setVisibility(View.INVISIBLE);
        rightUserBootAmount.setVisibility(View.INVISIBLE);
        boardFrame.setVisibility(View.GONE);
        topBidSelectedText.setVisibility(View.INVISIBLE);
        bottomBidSelectedText.setVisibility(View.INVISIBLE);
        leftBidSelectedText.setVisibility(View.INVISIBLE);
        rightBidSelectedText.setVisibility(View.INVISIBLE);

        backButton.setOnClickListener(this);
        // The chip button only displays the balance set below. It does not take taps.
        chipButton.setClickable(false);
        bottomAvatar.setOnClickListener(this);
        leftUserImage.setOnClickListener(this);
        topUserImage.setOnClickListener(this);
        rightUserImage.setOnClickListener(this);
        tripleButton.setOnClickListener(this);
        pairButton.setOnClickListener(this);
        fourOfAKindButton.setOnClickListener(this);
        flushButton.setOnClickListener(this);
        straightFlushButton.setOnClickListener(this);

        straightButton.setOnClickListener(this);
        fullHouseButton.setOnClickListener(this);
        tipsButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        passButton.setOnClickListener(this);
        resetSelectionButton.setOnClickListener(this);
        skip.setOnClickListener(this);


        topBidSelectedText.setOnClickListener(this);
        leftBidSelectedText.setOnClickListener(this);
        bottomBidSelectedText.setOnClickListener(this);
        rightBidSelectedText.setOnClickListener(this);

        // Every hand card gets the same click and touch listener. A listener field that is still
        // null here leaves that event unhandled on the cards.
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i].setOnClickListener(clickListener);
            cardViews[i].setOnTouchListener(touchListener);
        }
        // The leading "" forces the formatted chip balance into a String for setText.
        chipButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
        setButtonsEnabled(true);
    }
    ArrayList<ArrayList<Card>> cardPairs;
    private ObjectAnimator smallBeatAnimator;
    LinearLayout buttonsLayout;
    boolean isStraightFlush;
    boolean isFourOfAKind;
    boolean isFlush;
    ArrayList<Card> candidateCards3;
    private ArrayList<Card> pairHistory;
    private boolean pendingTurnEnd;

    /**
     * Plays selectedCards for seat 1. It sets pendingTurnEnd so that the next spreadMyCards call
     * closes the turn. The combo flags must already be set by detectCombos or detectCombosFast.
     */
    private void showCombo() {
        dealSound.playThrowCard();
        currentPlayer = 1;
        Log2.debug(">>>>>>>>    check card ............ThrowCard= " + selectedCards);
        pendingTurnEnd = true;
        lastPlayedCards.clear();
        Log2.debug(">>> mycard pairCrads 3333>>>> " + selectedCards);
        bottomCard.setVisibility(View.GONE);
        ArrayList<Integer> myList = new ArrayList<Integer>();

        // Indices and copies are collected before any removal; removing first would shift
        // handCards and lose the matches.
        for (int i = 0; i < selectedCards.size(); i++) {
            for (int j = 0; j < handCards.size(); j++) {
                // Cards are matched by reference, not by label, so selectedCards must hold the
                // same Card objects that are in handCards.
                if (selectedCards.get(i) == handCards.get(j)) {
                    Log2.debug("<<<<<< BottomSpread 44:: " + myList.size());
                    myList.add(j);
                    lastPlayedCards.add(handCards.get(j));
                    pairHistory.add(handCards.get(j));
                    Log2.debug("<<<<<< BottomSpread 55:: " + myList);
                }
            }
        }
        for (int i = 0; i < selectedCards.size(); i++) {
            for (int j = 0; j < handCards.size(); j++) {
                if (handCards.get(j) == selectedCards.get(i)) {
                    handCards.remove(j);
                }
            }
        }
        // A single card shows a logo only when its label is "K-2". Any other single, and any pair,
        // leaves both logo views as they were.
        if (selectedCards.size() == 1) {
            String cardString = selectedCards.get(0).getLabel();
            if (cardString.equals("K-2")) {
                // The big-two and four-of-a-kind logos go on backBigTwoImage and the rest on
                // backImage. The other view is hidden because spreadBottomCards beats whichever
                // one is visible.
                backBigTwoImage.setBackgroundResource(R.drawable.bigtwologo);
                backBigTwoImage.setVisibility(View.VISIBLE);
                backBigTwoImage.bringToFront();
                bottomThrowsNewLayout.bringToFront();
                backImage.setVisibility(View.GONE);
            }
        } else if (selectedCards.size() == 3) {
            backImage.setBackgroundResource(R.drawable.threeakindlogo);
            backImage.setVisibility(View.VISIBLE);
            bottomThrowsNewLayout.bringToFront();
            backImage.bringToFront();
            backBigTwoImage.setVisibility(View.GONE);
        } else if (selectedCards.size() == 5) {
            // Only the first true flag, in the order straight, four of a kind, flush, straight
            // flush, full house, picks the logo.
            if (isStraight) {
                backImage.setBackgroundResource(R.drawable.straightlogo);
                backImage.setVisibility(View.VISIBLE);
                backBigTwoImage.setVisibility(View.GONE);
                bottomThrowsNewLayout.bringToFront();
                backImage.bringToFront();
            } else if (isFourOfAKind) {
                backBigTwoImage.setBackgroundResource(R.drawable.fourakindlogo);
                backBigTwoImage.setVisibility(View.VISIBLE);
                backImage.setVisibility(View.GONE);
                backBigTwoImage.bringToFront();
                bottomThrowsNewLayout.bringToFront();
            } else if (isFlush) {
                backImage.setBackgroundResource(R.drawable.flushlogo);
                backImage.setVisibility(View.VISIBLE);
                backBigTwoImage.setVisibility(View.GONE);
                bottomThrowsNewLayout.bringToFront();
                backImage.bringToFront();
            } else if (isStraightFlush) {
                backImage.setBackgroundResource(R.drawable.straightflushlogo);
                backImage.setVisibility(View.VISIBLE);
                backBigTwoImage.setVisibility(View.GONE);
                bottomThrowsNewLayout.bringToFront();
                backImage.bringToFront();
            } else if (isFullHouse) {
                backImage.setBackgroundResource(R.drawable.fullhouselogo);
                backImage.setVisibility(View.VISIBLE);
                backBigTwoImage.setVisibility(View.GONE);
                bottomThrowsNewLayout.bringToFront();
                backImage.bringToFront();
            }
        }

        // Must run after the hand removal, because it redraws and appends selectedCards to the
        // table row.
        spreadBottomCards();
    }


    /**
     * Clears any running view animation before hiding the seat views, then dims every hand card
     * with dimColor.
     */
    private void resetTurnViews() {
        comboButtonsLayout.setVisibility(View.GONE);
        Log2.info("_MY_TURN : 8365 " + (canPlay == true));
        if (leftCardLeft.getAnimation() != null) {
            leftCardLeft.clearAnimation();
        }
        if (topCardTop.getAnimation() != null) {
            topCardTop.clearAnimation();
        }
        if (rightCardRight.getAnimation() != null) {
            rightCardRight.clearAnimation();
        }
        if (bottomCard.getAnimation() != null) {
            bottomCard.clearAnimation();
        }
        if (leftCard.getAnimation() != null) {
            leftCard.clearAnimation();
        }
        if (topCard.getAnimation() != null) {
            topCard.clearAnimation();
        }
        if (rightCard.getAnimation() != null) {
            rightCard.clearAnimation();
        }

        leftCardLeft.setVisibility(View.GONE);
        topCardTop.setVisibility(View.GONE);
        rightCardRight.setVisibility(View.GONE);
        bottomCard.setVisibility(View.GONE);
        bottomCard.setVisibility(View.GONE);
        leftCard.setVisibility(View.GONE);
        topCard.setVisibility(View.GONE);
        rightCard.setVisibility(View.GONE);
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i].setColorFilter(dimColor);
        }
    }

    /**
     * Appends selectedCards to bottomCards. bottomCards is not cleared here, so the row grows with
     * every play. bottomCardViews is reallocated to the new size and the whole row is rebuilt.
     */
    private void spreadBottomCards() {
        bottomThrowsNewLayout.removeAllViews();
        Log2.debug("<<<<<< bottomSpread pairCrads: " + selectedCards);
        bottomCards.addAll(selectedCards);
        bottomCardViews = new ImageView[bottomCards.size()];
        Log2.debug("<<<<<< bottomSpread 3333: " + bottomCards.size());
        for (int i = 0; i < bottomCards.size(); i++) {
            LinearLayout.LayoutParams myparam;
            bottomCardViews[i] = new ImageView(this);
            // Integer math truncates. With designHeight 720: width 720*80/1280 = 45, height
            // 45*100/80 = 56, and the overlap is 720*40/1280 = 22.
            int width = config.designHeight * 80 / 1280;
            int height = width * 100 / 80;
            if (i == 0) {
                Log2.debug("<<<<<< bottomSpread 2222: ");
                myparam = new LinearLayout.LayoutParams(width, height);
                bottomCardViews[i].setLayoutParams(myparam);
            } else {
                Log2.debug("<<<<<< bottomSpread 4444: ");
                myparam = new LinearLayout.LayoutParams(width, height);
                // cards after the first overlap the previous one by half a card
                myparam.leftMargin = -(config.designHeight * 40 / 1280);
                bottomCardViews[i].setLayoutParams(myparam);
            }
            // cardNames and cardImageIds are parallel arrays. A label with no match in cardNames
            // leaves its view out of the layout.
            for (int j = 0; j < cardNames.length; j++) {
                if (bottomCards.get(i).getLabel().equals(cardNames[j])) {
                    bottomCardViews[i].setBackgroundResource(cardImageIds[j]);
                    bottomThrowsNewLayout.addView(bottomCardViews[i]);
                    Log2.debug("<<<<<< bottomSpread 5555: " + bottomThrowsNewLayout);
                }
            }
            Log2.debug("<<<< bottomSpread CARD ADDED: ");
        }

        redrawCards();
        // With zero delay the beat runs after this method returns, once the new card views are
        // already in the layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playHeartBeat(bottomThrowsNewLayout);
                // Beats whichever logo view showCombo left visible.
                if (backBigTwoImage.getVisibility() == View.VISIBLE) {
                    heartBeat(backBigTwoImage);
                } else {
                    heartBeat(backImage);
                }
            }
        }, 0L);

    }


    /**
     * Rebuilds the table row from bottomCards into bottomThrowLayout. It reuses bottomCardViews,
     * so spreadBottomCards must have sized that array to at least bottomCards.size() before this
     * runs.
     */
    @SuppressLint("SetTextI18n")
    private void spreadMyCards() {
        bottomThrowLayout.removeAllViews();
        bottomThrowsNewLayout.removeAllViews();
        Log2.debug("<<<<<< bottomSpread pairCrads: " + selectedCards);

        Log2.debug("<<<<<< bottomSpread 3333: " + bottomCards.size());
        for (int i = 0; i < bottomCards.size(); i++) {
            LinearLayout.LayoutParams myparam;
            bottomCardViews[i] = new ImageView(this);
            int width = config.designHeight * 80 / 1280;
            int height = width * 100 / 80;
            if (i == 0) {
                Log2.debug("<<<<<< bottomSpread 2222: ");
                myparam = new LinearLayout.LayoutParams(width, height);
                bottomCardViews[i].setLayoutParams(myparam);
            } else {
                Log2.debug("<<<<<< bottomSpread 4444: ");
                myparam = new LinearLayout.LayoutParams(width, height);
                myparam.leftMargin = -(config.designHeight * 40 / 1280);
                bottomCardViews[i].setLayoutParams(myparam);
            }
            for (int j = 0; j < cardNames.length; j++) {
                if (bottomCards.get(i).getLabel().equals(cardNames[j])) {
                    bottomCardViews[i].setBackgroundResource(cardImageIds[j]);
                    bottomThrowLayout.addView(bottomCardViews[i]);
                    Log2.debug("<<<<<< bottomSpread 5555: " + bottomThrowLayout);
                }
            }
            Log2.debug("<<<< bottomSpread CARD ADDED: ");
        }
        // pendingTurnEnd is cleared here, so the turn-ending work runs once per play; later calls
        // only rebuild and redraw.
        if (pendingTurnEnd) {
            pendingTurnEnd = false;
            canPlay = false;
            bottomThrowLayout.setVisibility(View.VISIBLE);
            bottomThrowLayout.bringToFront();
            actionLayout.setVisibility(View.GONE);
            comboButtonsLayout.setVisibility(View.GONE);
            try {
                bottomPointText.setText("" + handCards.size());
                bottomCardCount = handCards.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Assumes cardViews has at least handCards.size() entries; every remaining hand card
            // is dimmed and made unclickable.
            for (int i = 0; i < handCards.size(); i++) {
                cardViews[i].setColorFilter(dimColor);
                cardViews[i].setEnabled(false);
                cardViews[i].setClickable(false);
            }
            redrawCards();
            boardFrame.invalidate();
            System.out.println("_My turn ends......");
            // An empty hand ends the round; otherwise play passes to seat 2.
            if (handCards.size() <= 0) {
                endRoundDelayed();
            } else {
                startSeatTurn(2);
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                redrawCards();
            }
        }, delayMillis - (delayMillis / 10L));
    }

    /**
     * Sets a combo flag when every card of some group has a label match in candidateCards3. The
     * count adds up matches, so each label is assumed to appear at most once in candidateCards3.
     * Flags are only ever set true here, so the caller must reset them before each check.
     */
    private void detectCombos() {
        showNextTip();
        Log2.debug(">>> CheckCards >>> " + candidateCards3);
        // The labelled break stops at the first fully matched group in each category; later groups
        // are not examined.
        straightSearch:
        for (int i = 0; i < straightGroups.size(); i++) {
            int straightCounter = 0;
            for (int j = 0; j < straightGroups.get(i).size(); j++) {
                int straightSize = straightGroups.get(i).size();
                Log2.debug(">>> FinalArraynew Size >>> " + straightSize);
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(straightGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Straight Perform >>> ");
                        straightCounter++;
                        Log2.debug(">>> Counterrr 111 >>> " + straightCounter);
                        if (straightCounter == straightSize) {
                            Log2.debug(">>> isstraight Perform >>> ");
                            // The JDK reads this property once, when java.util.Arrays initialises,
                            // so it only matters if it is set before that happens.
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            // selectedCards is sorted, not candidateCards3. Straights, four of a
                            // kind and straight flushes sort by getRank, highest first.
                            Collections.sort(selectedCards, new CardRankComparator());
                            isStraight = true;
                            Log2.debug(">>> PairCrads Tips 11 >>>> " + selectedCards);
                            break straightSearch;
                        }
                    }
                }
            }
        }
        flushSearch:
        for (int i = 0; i < flushGroups.size(); i++) {
            int flushCounter = 0;
            for (int j = 0; j < flushGroups.get(i).size(); j++) {
                int flushSize = flushGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(flushGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Flush Perform >>> ");
                        flushCounter++;
                        if (flushCounter == flushSize) {
                            // Flushes sort by getRankValue, highest first, instead of getRank.
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            isFlush = true;
                            break flushSearch;
                        }
                    }
                }
            }
        }

        fourOfAKindSearch:
        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
            int fourOfAKindCounter = 0;
            for (int j = 0; j < fourOfAKindGroups.get(i).size(); j++) {
                int fourOfAKindSize = fourOfAKindGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(fourOfAKindGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Straight Perform >>> ");
                        fourOfAKindCounter++;
                        if (fourOfAKindCounter == fourOfAKindSize) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new CardRankComparator());
                            isFourOfAKind = true;
                            break fourOfAKindSearch;
                        }
                    }
                }
            }
        }
        fullHouseSearch:
        for (int i = 0; i < fullHouseGroups.size(); i++) {
            int fullHouseCounter = 0;
            for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                int fullHouseSize = fullHouseGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(fullHouseGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> FullHouse Perform >>> ");
                        fullHouseCounter++;
                        if (fullHouseCounter == fullHouseSize) {
                            // A full house leaves the order of selectedCards unchanged.
                            isFullHouse = true;
                            break fullHouseSearch;
                        }
                    }
                }
            }
        }
        straightFlushSearch:
        for (int i = 0; i < straightFlushGroups.size(); i++) {
            int straightFlushCounter = 0;
            for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                int straightFlushSize = straightFlushGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(straightFlushGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> StraightFlush Perform >>> ");
                        straightFlushCounter++;
                        if (straightFlushCounter == straightFlushSize) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new CardRankComparator());
                            isStraightFlush = true;
                            break straightFlushSearch;
                        }
                    }
                }
            }
        }

        enablePlayButton();

    }

    /**
     * Same checks and flag results as detectCombos; only the logging and the first property set
     * differ.
     */
    private void detectCombosFast() {
        showNextTip();
        Log2.debug(">>> CheckCards >>> " + candidateCards3);
        straightSearch:
        for (int i = 0; i < straightGroups.size(); i++) {
            int straightCounter = 0;
            for (int j = 0; j < straightGroups.get(i).size(); j++) {
                int straightSize = straightGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(straightGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Straight Perform >>> ");
                        straightCounter++;
                        if (straightCounter == straightSize) {
                            Collections.sort(selectedCards, new CardRankComparator());
                            isStraight = true;
                            break straightSearch;
                        }
                    }
                }
            }
        }
        flushSearch:
        for (int i = 0; i < flushGroups.size(); i++) {
            int flushCounter = 0;
            for (int j = 0; j < flushGroups.get(i).size(); j++) {
                int flushSize = flushGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(flushGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Flush Perform >>> ");
                        flushCounter++;
                        if (flushCounter == flushSize) {
                            Collections.sort(selectedCards, new DescendingRankComparator());
                            isFlush = true;
                            break flushSearch;
                        }
                    }
                }
            }
        }

        fourOfAKindSearch:
        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
            int fourOfAKindCounter = 0;
            for (int j = 0; j < fourOfAKindGroups.get(i).size(); j++) {
                int fourOfAKindSize = fourOfAKindGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(fourOfAKindGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> Straight Perform >>> ");
                        fourOfAKindCounter++;
                        if (fourOfAKindCounter == fourOfAKindSize) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new CardRankComparator());
                            isFourOfAKind = true;
                            break fourOfAKindSearch;
                        }
                    }
                }
            }
        }
        fullHouseSearch:
        for (int i = 0; i < fullHouseGroups.size(); i++) {
            int fullHouseCounter = 0;
            for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                int fullHouseSize = fullHouseGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(fullHouseGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> FullHouse Perform >>> ");
                        fullHouseCounter++;
                        if (fullHouseCounter == fullHouseSize) {
                            isFullHouse = true;
                            break fullHouseSearch;
                        }
                    }
                }
            }
        }
        straightFlushSearch:
        for (int i = 0; i < straightFlushGroups.size(); i++) {
            int straightFlushCounter = 0;
            for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                int straightFlushSize = straightFlushGroups.get(i).size();
                for (int k = 0; k < candidateCards3.size(); k++) {
                    if (candidateCards3.get(k).getLabel().equals(straightFlushGroups.get(i).get(j).getLabel())) {
                        Log2.debug(">>> StraightFlush Perform >>> ");
                        straightFlushCounter++;
                        if (straightFlushCounter == straightFlushSize) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(selectedCards, new CardRankComparator());
                            isStraightFlush = true;
                            break straightFlushSearch;
                        }
                    }
                }
            }
        }

        enablePlayButton();

    }

    /**
     * The index must be below cardViews.length. The card becomes clickable again but keeps the
     * dimColor filter.
     */
    private void enableCard(int card) {
        cardViews[card].setColorFilter(dimColor);
        cardViews[card].setEnabled(true);
        cardViews[card].setClickable(true);
    }

    /**
     * Each call overwrites smallBeatAnimator and bigBeatAnimator, so only the most recent target's
     * animators stay referenced. The listener attached here does nothing.
     */
    private void heartBeat(ImageView beatTarget) {
        Log2.debug(">>> HeartBeat Perform >>> ");
        smallBeatAnimator = ObjectAnimator.ofPropertyValuesHolder(beatTarget,
                PropertyValuesHolder.ofFloat("scaleX", 1f), PropertyValuesHolder.ofFloat("scaleY", 1f));
        smallBeatAnimator.setDuration(100L);
        smallBeatAnimator.setStartDelay(300L);
        smallBeatAnimator.setRepeatCount(1);
        smallBeatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        bigBeatAnimator = ObjectAnimator.ofPropertyValuesHolder(beatTarget,
                PropertyValuesHolder.ofFloat("scaleX", 1.5f), PropertyValuesHolder.ofFloat("scaleY", 1.5f));
        bigBeatAnimator.setDuration(500L);
        bigBeatAnimator.setStartDelay(10L);
        bigBeatAnimator.setRepeatCount(1);
        bigBeatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet chain = new AnimatorSet();
        chain.play(smallBeatAnimator).before(bigBeatAnimator);
        chain.start();
        bigBeatAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The pile and bottom layouts are shown first so the animated layout is visible during the
     * beat.
     */
    private void heartBeatLayout(final LinearLayout beatTarget, final ArrayList<Card> cards) {
        topThrowsNewLayout.setVisibility(View.VISIBLE);
        topThrowLayout.setVisibility(View.VISIBLE);
        Log2.debug(">>> HeartBeat Perform >>> ");
        smallBeatAnimator = ObjectAnimator.ofPropertyValuesHolder(beatTarget,
                PropertyValuesHolder.ofFloat("scaleX", 1f), PropertyValuesHolder.ofFloat("scaleY", 1f));
        smallBeatAnimator.setDuration(100L);
        smallBeatAnimator.setStartDelay(300L);
        smallBeatAnimator.setRepeatCount(1);
        smallBeatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        bigBeatAnimator = ObjectAnimator.ofPropertyValuesHolder(beatTarget,
                PropertyValuesHolder.ofFloat("scaleX", 1.5f), PropertyValuesHolder.ofFloat("scaleY", 1.5f));
        bigBeatAnimator.setDuration(500L);
        bigBeatAnimator.setStartDelay(10L);
        bigBeatAnimator.setRepeatCount(1);
        bigBeatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet chain = new AnimatorSet();
        chain.play(smallBeatAnimator).before(bigBeatAnimator);
        chain.start();
        bigBeatAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // once the beat ends, hide the pile views and redraw the given cards
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backTopImage.setVisibility(View.GONE);
                        backBigTwoTopImage.setVisibility(View.GONE);
                        topThrowsNewLayout.setVisibility(View.GONE);
                        topThrowLayout.setVisibility(View.GONE);
                        redrawTopCards(cards);
                    }
                }, 200L);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Replaces cardPairs on every call. iCard is paired with each other card of the same rank
     * and listed first in each pair; for example, iCard a 5 with two other 5s present gives two
     * pairs. iCard itself is skipped by reference. An empty finalCards gives an empty list.
     */
    private void findPairs(ArrayList<Card> finalCards, Card iCard) {
        cardPairs = new ArrayList<ArrayList<Card>>();
        for (Card sameCard : finalCards) {
            Log2.debug(">>> Counter3 card MMMMVVVVV>>>> same " + sameCard + ">>> iCard " + iCard);
            if ((iCard.getRank() == sameCard.getRank()) && (iCard != sameCard)) {
                ArrayList<Card> pairArray = new ArrayList<Card>();
                pairArray.add(iCard);
                pairArray.add(sameCard);
                cardPairs.add(pairArray);
            }
            Log2.debug(">>> Counter3 card MMMMVVVVV>>>> PairArry " + cardPairs);
        }
    }

    // Drops every group of the first list that shares five cards with a group of the second list.
    private void removeMatchingGroups(ArrayList<ArrayList<Card>> arrayOne, ArrayList<ArrayList<Card>> arrayTwo) {
        // If either list is empty, nothing is removed.
        if ((arrayOne.size() == 0) || (arrayTwo.size() == 0)) {
            return;
        }
        for (int i = 0; i < arrayOne.size(); i++) {
            for (int j = 0; j < arrayTwo.size(); j++) {
                // Counts matching label pairs between the two groups. With unique labels, 5 means
                // every card of a five-card group was found.
                int fourCount = 0;
                for (int k = 0; k < arrayOne.get(i).size(); k++) {
                    for (int l = 0; l < arrayTwo.get(j).size(); l++) {
                        if (arrayOne.get(i).get(k).getLabel().equals(arrayTwo.get(j).get(l).getLabel())) {
                            fourCount++;
                        }
                    }
                }
                // The check is for exactly 5, not 5 or more.
                if (fourCount == 5) {
                    arrayOne.remove(i);
                    // Stepping i back re-examines the group that shifted into index i. The break
                    // stops comparing the group that was just removed.
                    i--;
                    break;
                }
            }
        }
    }
    /**
     * Remaining one-second ticks before dealing starts. It is decremented on the Timer thread and
     * read on the UI thread.
     */
    private int dialogDelay;
    long[] bidTimes;
    private FrameLayout boardLayout;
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
        ArrayList<Card> queen = new ArrayList<Card>();
        ArrayList<Card> king = new ArrayList<Card>();
        ArrayList<Card> ace = new ArrayList<Card>();
        ArrayList<Card> nine = new ArrayList<Card>();
        ArrayList<Card> ten = new ArrayList<Card>();
        ArrayList<Card> jack = new ArrayList<Card>();
        ArrayList<Card> eight = new ArrayList<Card>();
        ArrayList<Card> seven = new ArrayList<Card>();
        ArrayList<Card> six = new ArrayList<Card>();
        ArrayList<Card> five = new ArrayList<Card>();
        ArrayList<Card> four = new ArrayList<Card>();
        ArrayList<Card> three = new ArrayList<Card>();
        ArrayList<Card> two = new ArrayList<Card>();
        for ( int j = 0; j < cards.size(); j++) {
            if ( cards.get(j).getRank() == 3 ) {
                three.add(cards.get(j));
            }
        }
        int windowCount;
        // Fewer than three cards of a rank cannot form a three of a kind, so the whole block is
        // skipped.
        if ( three.size() >= 3 ) {
            currentCombo.clear();
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < three.size(); cardIndex++) {
                currentCombo.add(three.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            // A card is appended only when its rank differs from the first card of
                            // the three of a kind. Cards in a pair set that share the three's rank
                            // are passed over.
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 3 >>> " + currentCombo);
                        // A group is stored only when exactly two cards were appended, making
                        // five. It is stored as a copy, so the later removals from currentCombo do
                        // not change it.
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            // Removing index 3 twice drops both appended cards, because after the
                            // first call the former index 4 moves to 3. This leaves the three of a
                            // kind in place for the next pair set.
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    // Stepping back two, together with the loop's own increment, starts the next
                    // three of a kind one card later. The threes are therefore sliding windows
                    // over the order the cards had in the list. For four threes at positions 0 to
                    // 3, the windows are 0-2 and 1-3.
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                // Stop once size - 2 windows have been built, which covers every run of three
                // consecutive cards. With exactly three cards this breaks after the first window.
                // The counter only rises right after currentCombo is cleared, so the method always
                // returns with currentCombo empty.
                if ( windowCount == three.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < four.size(); cardIndex++) {
                currentCombo.add(four.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 4 >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 4 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == four.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < five.size(); cardIndex++) {
                currentCombo.add(five.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 5 >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 5 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == five.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < six.size(); cardIndex++) {
                currentCombo.add(six.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 6 >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 6 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == six.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < seven.size(); cardIndex++) {
                currentCombo.add(seven.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 7 >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 7 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == seven.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < eight.size(); cardIndex++) {
                currentCombo.add(eight.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 8 >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 8 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == eight.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < nine.size(); cardIndex++) {
                currentCombo.add(nine.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug(">>> FullHouseString Perform 9 >>> " );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 9 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == nine.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < ten.size(); cardIndex++) {
                currentCombo.add(ten.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 10 >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 10 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == ten.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < jack.size(); cardIndex++) {
                currentCombo.add(jack.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 11 >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 11  >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == jack.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < queen.size(); cardIndex++) {
                currentCombo.add(queen.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 12 >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 12 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == queen.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < king.size(); cardIndex++) {
                currentCombo.add(king.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 13 >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 13 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == king.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < ace.size(); cardIndex++) {
                currentCombo.add(ace.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 1 >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 1 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == ace.size() - 2 ) {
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
            windowCount = 0;
            for ( int cardIndex = 0; cardIndex < two.size(); cardIndex++) {
                currentCombo.add(two.get(cardIndex));
                if ( currentCombo.size() == 3 ) {
                    Log2.debug( ">>> Counter3 jjj3>>> "  + windowCount + " iiii " + cardIndex);
                    for ( int pairSetIndex = 0; pairSetIndex < pairSets.size(); pairSetIndex++) {
                        for ( int pairCardIndex = 0; pairCardIndex < pairSets.get(pairSetIndex).size(); pairCardIndex++) {
                            if ( currentCombo.get(0).getRank() != pairSets.get(pairSetIndex).get(pairCardIndex).getRank() ) {
                                Log2.debug( ">>> FullHouseString Perform 2 >>> "  );
                                currentCombo.add(pairSets.get(pairSetIndex).get(pairCardIndex));
                            }
                        }
                        Log2.debug( ">>> FullHouseString 2 >>> " + currentCombo);
                        if ( currentCombo.size() == 5 ) {
                            fullHouseGroups.add(new ArrayList<Card>(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    windowCount = windowCount + 1;
                    cardIndex = cardIndex - 2;
                    currentCombo.clear();
                }
                Log2.debug( ">>> Counter3 >>> "  + windowCount + " iiii " + cardIndex);
                if ( windowCount == two.size() - 2 ) {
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
                this.comboButtonsLayout.bringToFront();
                this.comboButtonsLayout.setVisibility(View.VISIBLE);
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
        this.topUserImage.setVisibility(View.VISIBLE);
        this.leftUserImage.setVisibility(View.VISIBLE);
        this.rightUserImage.setVisibility(View.VISIBLE);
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
                            // own cancel. A check that a later tick queued before then finds no
                            // timer and does not deal a second time.
                            if (PlayingScreen.this.dialogDelay <= 0) {
                                if (PlayingScreen.this.countdownTimer != null) {
                                    PlayingScreen.this.countdownTimer.cancel();
                                    PlayingScreen.this.countdownTimer = null;
                                    PlayingScreen.this.animateDealing();
                                }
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
	 * Filled by generateFlushCombinations, which appends to it and does not clear it.
	 */
	ArrayList<ArrayList<Card>> fiveCardGroups;
	boolean flag;
	ArrayList<Card> scratchCards;

	
	public class AscendingComparator implements Comparator {
		 
		/**
		 * Orders by getAceLowValue from low to high, unlike CardRankComparator, which orders by
		 * getRank from high to low.
		 */
		public int compareAscending(Card card1, Card card2) {
			int rank1 = card1.getAceLowValue();
			int rank2 = card2.getAceLowValue();
			return new Integer(rank1).compareTo(rank2);
		}
		
		@Override
		public int compare(Object arg0, Object arg1) {
			return compareAscending((Card)arg0, (Card)arg1);
		}
	}
	ArrayList<Card> playableLeft;
	
	/**
	 * Shows the animation layouts and scales scaleLayout. It then hides the left logos and leftThrowLayout
	 * and renders leftDeck.
	 */
	private void playHeartBeat(LinearLayout scaleLayout, ArrayList<Card> leftDeck) {
		// Both layouts are made visible before animating. leftThrowLayout is hidden again only in the
		// delayed step below.
		leftThrowLayout.setVisibility(View.VISIBLE);
		leftThrowsNewLayout.setVisibility(View.VISIBLE);
		
		Log2.debug(">>> HeartBeat Perform >>> ");
		// Two scale animations target scaleLayout: this one to 1× and the next to 1.5×, on both
		// axes.
		bigBeatAnimator = ObjectAnimator.ofPropertyValuesHolder(scaleLayout,
				PropertyValuesHolder.ofFloat("scaleX", 1f), PropertyValuesHolder.ofFloat("scaleY", 1f));
		bigBeatAnimator.setDuration(100L);
		bigBeatAnimator.setStartDelay(300L);
		bigBeatAnimator.setRepeatCount(1);
		bigBeatAnimator.setRepeatMode(ValueAnimator.REVERSE);
		
		beatAnimator = ObjectAnimator.ofPropertyValuesHolder(scaleLayout,
				PropertyValuesHolder.ofFloat("scaleX", 1.5f), PropertyValuesHolder.ofFloat("scaleY", 1.5f));
		beatAnimator.setDuration(500L);
		beatAnimator.setStartDelay(10L);
		beatAnimator.setRepeatCount(1);
		beatAnimator.setRepeatMode(ValueAnimator.REVERSE);
		
		
		AnimatorSet bigBeat = new AnimatorSet();
		bigBeat.play(bigBeatAnimator).before(beatAnimator);
		bigBeat.start();
		beatAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			// Only this one of the four listener methods has a body.
			@Override
			public void onAnimationEnd(Animator animation) {
				// new Handler() binds to the looper of the calling thread, so this callback must
				// run on a thread that has one. The 200 ms delay postpones hiding the left logos and
				// rendering leftDeck.
				new Handler().postDelayed(new Runnable() {
				  @Override
				  public void run() {
					  backLeftImage.setVisibility(View.GONE);
					  backBigTwoLeftImage.setVisibility(View.GONE);
						
					  leftThrowLayout.setVisibility(View.GONE);
					  renderLeftDeck(leftDeck);
				  }
				}, 200);
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
	}
	@SuppressWarnings("unchecked")
	private void collectSameRank(ArrayList<Card> data, Card ref) {
		ArrayList<Card> countList = new ArrayList<Card>();
		// comboResults is replaced on every call and ends up holding exactly one list. That list
		// is empty when no other card shares ref's rank.
		comboResults = new ArrayList<ArrayList<Card>>();
		// Collect matching cards
		for (Card card : data) {
			// The identity check skips ref itself but keeps other cards of the same rank. Example:
			// ref is one of three sevens in data, so the other two are collected.
			if (card.getRank() == ref.getRank() && card != ref) {
				countList.add(card);
			}
		}

		comboResults.add(countList);
		Log2.debug(">>> Counter3 jjj3>>> " + comboResults);
	}

	// Builds variants of the five cards by swapping in each remaining computer card
	private void generateFlushCombinations(ArrayList<Card> fiveCards, ArrayList<Card>computerCards){
	
		// Works on a copy so that removing the five cards from the pool leaves the caller's
		// computerCards untouched. Results are appended to fiveCardGroups, which is not cleared
		// here, so it must already be non-null and keeps variants from earlier calls.
		ArrayList<Card> temp = new ArrayList<Card>(computerCards);
		ArrayList<Card> newArray;
		Log2.debug(">>>> VVVVV Flush flush >>> " + fiveCards + " >>> temp >>> " + temp);
		
		// Clean temp
		for (int j = 0; j < fiveCards.size(); j++) {
			// Drops pool cards equal to one of the five, so swaps draw from cards outside the
			// given five.
			for (int i = 0; i < temp.size(); i++) {
				if (fiveCards.get(j).equals(temp.get(i))) {
					temp.remove(i);
				}
			}
		}
		Log2.debug(">>>> VVVVV Flush tempFlushArrayS >>> " + temp);
		newArray = new ArrayList<Card>(fiveCards);
		Log2.debug(">>>> VVVVV Flush newArray >>> " + newArray);
			// The bound stops one short, so the last of the five cards is never replaced. Example:
			// five cards and three leftover computer cards give 4 × 3 = 12 variants.
			for (int i = 0; i < newArray.size() -1; i ++){
				for (int j = 0;j < temp.size(); j++){
					newArray.set(i, temp.get(j));
					Log2.debug(">>>> VVVVV Flush newArray 111 >>> " + newArray);
					// A copy is stored because newArray is overwritten on the next pass. Storing
					// newArray itself would leave every entry pointing at the same list.
					fiveCardGroups.add(new ArrayList<Card>(newArray));
					Log2.debug(">>>> VVVVV Flush ReturnArray >>> " + fiveCardGroups);
				}
				// Restoring the original five after each position means each variant differs from
				// fiveCards in exactly one slot.
				newArray.clear();
				newArray.addAll(fiveCards);
				Log2.debug(">>>> VVVVV Flush newArray 11 >>> " + newArray);
			}
			Log2.debug(">>>> VVVVV Flush ReturnArray Final >>> " + fiveCardGroups);
	}
	
	/**
	 * Builds tip groups from cardsToEvaluate. Ranks are scanned 3 through 14 and then 2, so
	 * playableLeft lists its groups in that order.
	 */
	private void findTipGroups(ArrayList<Card> cardsToEvaluate, boolean actionLayoutTouch){
		
		// The shared lists are emptied first so results describe only cardsToEvaluate. They must
		// be non-null before the call.
		playableLeft.clear();
		pairSets.clear();
		pairGroups.clear();
		scratchCards.clear();
		
		ArrayList<Card> queenCheckArray = new ArrayList<Card>();
		ArrayList<Card> kingCheckArray = new ArrayList<Card>();
		ArrayList<Card> aceCheckArray = new ArrayList<Card>();
		ArrayList<Card> nineCheckArray = new ArrayList<Card>();
		ArrayList<Card> tenCheckArray = new ArrayList<Card>();
		ArrayList<Card> jackCheckArray = new ArrayList<Card>();
		ArrayList<Card> eightCheckArray = new ArrayList<Card>();
		ArrayList<Card> sevenCheckArray = new ArrayList<Card>();
		ArrayList<Card> sixCheckArray = new ArrayList<Card>();
		ArrayList<Card> fiveCheckArray = new ArrayList<Card>();
		ArrayList<Card> fourCheckArray = new ArrayList<Card>();
		ArrayList<Card> threeCheckArray = new ArrayList<Card>();
		ArrayList<Card> twoCheckArray = new ArrayList<Card>();

		
		// Three 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 3) {
				threeCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		// Only ranks held at least twice count. All cards of such a rank go into playableLeft, not
		// just two of them.
		if(threeCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(threeCheckArray);
			for (int i = 0; i < threeCheckArray.size(); i++) {
				findPairs(threeCheckArray, threeCheckArray.get(i));
				// Deduplication only runs once pairGroups already holds something. On the first
				// rank with two or more cards, everything in cardPairs is kept.
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							// Counts label matches across every card pairing of the two groups.
							// With two-card groups of distinct labels, a count of 2 means both
							// cards already sit in an existing group, so the candidate is a
							// duplicate and is dropped.
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								// Stepping j back after the removal keeps the next candidate,
								// which has shifted into slot j, from being skipped. The break
								// stops comparing the removed group.
								j--;
								break;
							}
						}
					}
				}
				// Whatever survives deduplication is appended, so pairGroups gathers pairs from
				// all ranks in scan order.
				pairGroups.addAll(cardPairs);
			}
			// For threes the action layout is shown after pairs are collected; for the other ranks
			// it is shown before. Either way it is shown only when actionLayoutTouch is set and
			// some rank is held at least twice.
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
		}
		Log2.debug(">>> Three >>> " + threeCheckArray);
		
		
		// Four 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 4) {
				fourCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(fourCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(fourCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < fourCheckArray.size(); i++) {
				findPairs(fourCheckArray, fourCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		
		Log2.debug(">>> Four >>> " + fourCheckArray);
		
		// Five 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 5) {
				fiveCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(fiveCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(fiveCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < fiveCheckArray.size(); i++) {
				findPairs(fiveCheckArray, fiveCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		Log2.debug(">>> Five >>> " + fiveCheckArray);
		
		// Six 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 6) {
				sixCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(sixCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(sixCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < sixCheckArray.size(); i++) {
				findPairs(sixCheckArray, sixCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		Log2.debug(">>> Six >>> " + sixCheckArray);
		
		// Seven 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 7) {
				sevenCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(sevenCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(sevenCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < sevenCheckArray.size(); i++) {
				findPairs(sevenCheckArray, sevenCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		Log2.debug(">>> Seven >>> " + sevenCheckArray);
		
		// Eight 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 8) {
				eightCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(eightCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(eightCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < eightCheckArray.size(); i++) {
				findPairs(eightCheckArray, eightCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		Log2.debug(">>> Eight >>> " + eightCheckArray);
		
		// Nine 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 9) {
				nineCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(nineCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(nineCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < nineCheckArray.size(); i++) {
				findPairs(nineCheckArray, nineCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		Log2.debug(">>> Nine >>> " + nineCheckArray);
		
		// Ten 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 10) {
				tenCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(tenCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(tenCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < tenCheckArray.size(); i++) {
				findPairs(tenCheckArray, tenCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		
		// Keep an exact pair of tens
		if(tenCheckArray.size() == 2){
			// Only tens feed pairSets, and only when exactly two are held. The list itself is
			// stored, not a copy.
			pairSets.add(tenCheckArray);
		}
		
		Log2.debug(">>> Ten >>> " + tenCheckArray);
		
		// Jack 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 11) {
				jackCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(jackCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(jackCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < jackCheckArray.size(); i++) {
				findPairs(jackCheckArray, jackCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		
		Log2.debug(">>> Jack >>> " + jackCheckArray);
		
		// Queen 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 12) {
				queenCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		Log2.debug(">>> Queeen Size >>> " + queenCheckArray.size() + "Queen " + queenCheckArray.toString());
		if(queenCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(queenCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < queenCheckArray.size(); i++) {
				findPairs(queenCheckArray, queenCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		Log2.debug(">>> Queeen >>> " + queenCheckArray);
		
		
		// King 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 13) {
				kingCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(kingCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(kingCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < kingCheckArray.size(); i++) {
				findPairs(kingCheckArray, kingCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		Log2.debug(">>> King >>> " + kingCheckArray);
		
		
		// Ace 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 14) {
				aceCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(aceCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(aceCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < aceCheckArray.size(); i++) {
				findPairs(aceCheckArray, aceCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		Log2.debug(">>> Ace >>> " + aceCheckArray);
		
		// Two 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 2) {
				twoCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(twoCheckArray.size() >= 2){

			scratchCards.clear();
			playableLeft.addAll(twoCheckArray);
			if (actionLayoutTouch == true){
				comboButtonsLayout.bringToFront();
				comboButtonsLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < twoCheckArray.size(); i++) {
				findPairs(twoCheckArray, twoCheckArray.get(i));
				if (cardPairs.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < cardPairs.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < cardPairs.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (cardPairs.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								cardPairs.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(cardPairs);
			}
		}
		Log2.debug(">>> Two >>> " + twoCheckArray);
		Log2.debug(">>> ReturnData >>> " + playableLeft);
		Log2.debug(">>> Counter3 PairCardsForTips >>> " + pairGroups);
		Log2.debug(">>> Counter3 FinalFlushArray >>> " + comboResults);
		
	}
	
	
		/**
		 * Toggles all five avatar views together; each must be initialized before the call.
		 */
		private void setButtonsEnabled(boolean enabled){
		// 启用或禁用指定的按钮
		backButton.setEnabled(enabled);
		bottomAvatar.setEnabled(enabled);
		leftUserImage.setEnabled(enabled);
		topUserImage.setEnabled(enabled);
		rightUserImage.setEnabled(enabled);
	}


    // === 常量 ===
    public final int deckSize;
    int tripleCount;

    /**
     * Indexed the same way as handCards, cardViews and cardLeftMargins; these arrays must stay
     * aligned position by position.
     * Indexed by hand position, parallel to handCards, cardViews and cardLeftMargins.
     * Shares indices with handCards; a hint sets the flag of each hinted card.
     * Indexed like handCards: entry k is true while hand card k is raised.
     */
    boolean[] cardSelected;

    // === 顺子检测 ===
    ArrayList<Card> straightTemp;
    ArrayList<Card> straightTempAll;
    ArrayList<Card> bestCombo1;
    ArrayList<Card> bestCombo2;
    ArrayList<ArrayList<Card>> straightCandidates;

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
            // cardImageIds and selectedCardImageIds must share one order. A label not in cardNames gives
            // -1 and the array lookup throws.
            int cardValue = Arrays.asList(cardNames).indexOf(handCards.get(index).getLabel());
            Log2.debug(">>> mycard Index 1111 " + cardValue);

            cardViews[index].setImageResource(cardImageIds[cardValue]);
            cardSelected[index] = false;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
            params.leftMargin = cardLeftMargins[index];
            params.gravity = Gravity.BOTTOM;
            cardViews[index].setLayoutParams(params);
        } else {
            upCards.add(handCards.get(index));
            Log2.info(">>>>>>>  mycard Upcards >>>> " + upCards);
            for (int j = 0; j < cardNames.length; j++) {
                int cardValue = Arrays.asList(cardNames).indexOf(handCards.get(index).getLabel());

                cardViews[index].setImageResource(selectedCardImageIds[cardValue]);
                cardSelected[index] = true;
                // A raised card is drawn 20 px wider and taller than cardWidth x cardHeight at the
                // same left margin, bottom-aligned, so it stands above its neighbours.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
                params.leftMargin = cardLeftMargins[index];
                params.gravity = Gravity.BOTTOM;
                cardViews[index].setLayoutParams(params);
            }
        }
        countUpCards();

        // With nothing on the table any selection can lead, so only tips are shown and the play
        // button is left as is.
        if (lastPlayedCards.size() == 0) {
            Log2.debug(">>> mycard Size 0 Perform >>>> ");
            showTips();
            return;

        } else if (lastPlayedCards.size() == 1) {
            Log2.debug(">>> mycard Size 1 Perform >>>> ");
            // For 1, 2 and 3 card plays, a check runs only once the count from countUpCards
            // equals the size of the last play. Otherwise control falls through to disableButton.
            resetHandFlags();
            if (countUpCards() == 1) {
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
            if (countUpCards() == 2) {
                checkPairs();
                return;
            }

        } else if (lastPlayedCards.size() == 3) {
            Log2.debug(">>> mycard Size 3 Perform >>>> ");
            resetHandFlags();
            if (countUpCards() == 3) {
                checkMatchingGroups();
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
            if (countUpCards() == 5) {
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
                comboButtonsLayout.bringToFront();
                comboButtonsLayout.setVisibility(View.VISIBLE);
                straightFlushButton.setVisibility(View.VISIBLE);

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
     * Builds five-card runs of mixed suits into foundStraights, one card per rank, and leaves out runs
     * whose five cards share a suit.
     */
    private void findStraights(ArrayList<Card> hand, boolean convert) {
        // foundStraights gets a new list first, so clearing straightGroups next empties the list from the
        // previous call, not the one being built.
        foundStraights = new ArrayList<>();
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
                    if (straightCandidates.size() > 0 && foundStraights.size() > 0) {
                        for (int a = 0; a < straightCandidates.size(); a++) {

                            for (int b = 0; b < foundStraights.size(); b++) {
                                int count1 = 0;
                                for (int c = 0; c < straightCandidates.get(a).size(); c++) {
                                    for (int d = 0; d < foundStraights.get(b).size(); d++) {
                                        if (straightCandidates.get(a).get(c).getLabel().equals(foundStraights.get(b).get(d).getLabel())) {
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
                    foundStraights.addAll(straightCandidates);
                    Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> " + foundStraights);

                }

            }
            Log2.debug(">>> Straight TestArray size >>>> " + straightTemp.size());

            Log2.debug(">>> Straight FinalArraynew 2222>>>> " + straightGroups);

            Log2.debug(">>> Straight TestArray 2222>>>> " + straightTemp);

            // A new list, not clear(), because the previous one may now be held in foundStraights.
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
                        if (straightCandidates.size() > 0 && foundStraights.size() > 0) {
                            for (int a = 0; a < straightCandidates.size(); a++) {

                                for (int b = 0; b < foundStraights.size(); b++) {
                                    int count1 = 0;
                                    for (int c = 0; c < straightCandidates.get(a).size(); c++) {
                                        for (int d = 0; d < foundStraights.get(b).size(); d++) {
                                            if (straightCandidates.get(a).get(c).getLabel().equals(foundStraights.get(b).get(d).getLabel())) {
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
                            // not reach foundStraights.
                            foundStraights.add(new ArrayList<Card>(n));
                        }

                        Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> " + foundStraights);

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
        // straightGroups and foundStraights now refer to the same list; a change through either shows in
        // both.
        straightGroups = foundStraights;
        if (convert) {
            if (straightGroups.size() > 0) {
                comboButtonsLayout.bringToFront();
                comboButtonsLayout.setVisibility(View.VISIBLE);
                straightButton.setVisibility(View.VISIBLE);


            }


        }
        Log2.debug(">>> Straight FinalArraynew >>>> " + straightGroups);

    }

    /**
     * Builds two labels, one prefix letter per entry of pickTwoSuits, each followed by "-"
     * and number. For indexes {0, 2} and number 7 the result is {"K-7", "S-7"}.
     */
    private String[] getSeqColorLabels(int number) {
        String[] cardSeqColor = new String[2];
        int[] colorIndexes = pickTwoSuits();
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




    ArrayList<ArrayList<Card>> foundStraights;
    Deck handEvaluator;
    ArrayList<Card> currentRun;
    /**
     * Per-suit start index for the five-card windows in groupFlushes: sFlushStart for suit S,
     * fFlushStart for F and kFlushStart for K.
     */
    int sFlushStart;
    /**
     * Used by groupFlushes as the window start for suit L, the same way sFlushStart is used for
     * suit S.
     */
    int lFlushStart;
    private ArrayList<Card> kSuitCards;
    private ArrayList<Card> lSuitCards;
    private ArrayList<Card> sSuitCards;
    private ArrayList<Card> fSuitCards;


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
        ArrayList<Card> StraightNew = handEvaluator.getStraight(myCards);
        ArrayList<Card> FlushNew = handEvaluator.getFlush(myCards);
        ArrayList<Card> straightFlushNew = handEvaluator.getStraightFlush(myCards);
        ArrayList<Card> FullHouseNew = handEvaluator.getFullHouse(myCards);
        ArrayList<Card> FourAKindNew = handEvaluator.getFourOfAKind(myCards);
        ArrayList<Card> ThreeAKindNew = handEvaluator.getThreeOfAKind(myCards);
        ArrayList<Card> PairNew = handEvaluator.getPair(myCards);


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
                uttarCards = handEvaluator.getHigherSingle(myCards, lastPlayedCards);
            } else if (lastPlayedCards.size() == 2) {
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                Log2.log(">>>>>> pair Card if perform >>>> ");
                uttarCards = handEvaluator.getHigherPair(myCards, lastPlayedCards);

            } else if (lastPlayedCards.size() == 3) {
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                Log2.log(">>>>>> Triple Card if perform >>>> ");
                uttarCards = handEvaluator.getHigherTriple(myCards, lastPlayedCards);

            } else if (lastPlayedCards.size() == 5) {
                // The five-card kind is read from lastPlayedCards into the fields. If no set in
                // the hand beats it, the method returns the empty list.
                isStraight = handEvaluator.getStraight(lastPlayedCards).size() > 0;
                isFlush = handEvaluator.getFlush(lastPlayedCards).size() > 0;
                isFullHouse = handEvaluator.getFullHouse(lastPlayedCards).size() > 0;
                isFourOfAKind = handEvaluator.getFourOfAKind(lastPlayedCards).size() > 0;
                isStraightFlush = handEvaluator.getStraightFlush(lastPlayedCards).size() > 0;
                if (isStraight) {
                    ArrayList<Card> StraightNew1 = handEvaluator.getHigherStraight(myCards, lastPlayedCards);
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
                    ArrayList<Card> FlushNew1 = handEvaluator.getHigherFlush(myCards, lastPlayedCards);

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
                    ArrayList<Card> FullHouseNew1 = handEvaluator.getHigherFullHouse(myCards, lastPlayedCards);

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
                    ArrayList<Card> FourAKindNew1 = handEvaluator.getHigherFourOfAKind(myCards, lastPlayedCards);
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
                    ArrayList<Card> straightFlushNew1 = handEvaluator.getHigherStraightFlush(myCards, lastPlayedCards);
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


    private void animateSeatPlay(int seat) {
        // seat is folded once, so 5 to 8 become 1 to 4. For example, 9 becomes 5, which the test
        // below also treats as this phone's seat. Values above 9, and 0 or below, glow no seat but
        // still schedule decideFirstTurn.
        int foldedSeat = seat;
        if (foldedSeat > 4)
            foldedSeat = foldedSeat - 4;

        if (foldedSeat == 1 || foldedSeat == 5) {
            // current phone's player
            vibrate();


            showGlow(bottomGlow);
            redrawCards();
            actionLayout.setVisibility(View.VISIBLE);
            bottomPointText.setVisibility(View.GONE);
            topPointText.setVisibility(View.VISIBLE);
            leftPointText.setVisibility(View.VISIBLE);
            rightPointText.setVisibility(View.VISIBLE);
            // The three labels show topCards, leftCards and rightCards sizes, in that order.
            topPointText.setText("" + topCards.size());
            leftPointText.setText("" + leftCards.size());
            rightPointText.setText("" + rightCards.size());
            // This phone's seat decides the turn at once and enables the buttons. The other seats
            // wait 1500 ms.
            decideFirstTurn(dealerIndex);
            setButtonsEnabled(true);
        } else {
            if (foldedSeat == 2) {
                showGlow(rightGlow);
            } else if (foldedSeat == 3) {
                showGlow(topGlow);
            } else if (foldedSeat == 4) {
                showGlow(leftGlow);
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
        // All four suit lists, their window starts and flushGroups are cleared first, so nothing
        // from an earlier call carries into this one.
        sFlushStart = fFlushStart = lFlushStart = kFlushStart = 0;
        this.kSuitCards.clear();
        fSuitCards.clear();

        this.lSuitCards.clear();
        sSuitCards.clear();
        flushGroups.clear();

        // Suits are matched case-insensitively. A card whose suit is not K, F, S or L is left out
        // of every group.
        for (int i = 0; i < seqCards.size(); i++) {
            if (seqCards.get(i).getSuit().equalsIgnoreCase("K"))
                this.kSuitCards.add(seqCards.get(i));
            else if (seqCards.get(i).getSuit().equalsIgnoreCase("F"))
                fSuitCards.add(seqCards.get(i));
            else if (seqCards.get(i).getSuit().equalsIgnoreCase("S"))
                sSuitCards.add(seqCards.get(i));
            else if (seqCards.get(i).getSuit().equalsIgnoreCase("L"))
                lSuitCards.add(seqCards.get(i));
        }
        Log2.debug(">>>> VVV TempFlush K " + this.kSuitCards);
        Log2.debug(">>>> VVV TempFlush F " + fSuitCards);
        Log2.debug(">>>> VVV TempFlush L " + lSuitCards);
        Log2.debug(">>>> VVV TempFlush S " + sSuitCards);


        // Suit S
        if (sSuitCards.size() >= 5) {
            // With exactly five cards the whole suit is the one flush. The suit list itself is
            // sorted in place, then copied into flushGroups.
            if (sSuitCards.size() == 5) {
                Collections.sort(sSuitCards, new PlayingScreen.DescendingRankComparator());
                flushGroups.add(new ArrayList<Card>(sSuitCards));
                Log2.debug(">>>> VVV TempFlush S11 " + flushGroups);
            } else {
                currentRun.clear();
                // The loop walks the suit in circular windows of five. For 6 cards it yields
                // windows starting at 0, 1, 2, 3, 4 and 5, wrapping past the end, for example
                // 3,4,5,0,1. The loop stops once the window start passes the last index.
                for (int i = sFlushStart; i < sSuitCards.size(); i++) {
                    currentRun.add(sSuitCards.get(i));
                    Log2.debug(">>>> VVV TempFlush S 222 " + currentRun + ">>> Flush " + sFlushStart + ">>> iiii " + i);
                    // The test runs only while the window is short. Setting i to -1 lets the
                    // loop's i++ resume at index 0.
                    if (currentRun.size() < 5 && i == sSuitCards.size() - 1) {
                        i = -1;
                        Log2.debug(">>>> VVV TempFlush S iii " + i);
                    }

                    if (currentRun.size() == 5) {
                        fiveCardGroups = new ArrayList<ArrayList<Card>>();
                        Collections.sort(currentRun, new PlayingScreen.DescendingRankComparator());
                        fiveCardGroups.add(new ArrayList<Card>(currentRun));
                        // currentRun is sorted before the call, so generateFlushCombinations
                        // always receives the window highest first.
                        generateFlushCombinations(currentRun, sSuitCards);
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
        if (fSuitCards.size() >= 5) {
            if (fSuitCards.size() == 5) {
                Collections.sort(fSuitCards, new PlayingScreen.DescendingRankComparator());
                flushGroups.add(new ArrayList<Card>(fSuitCards));
                Log2.debug(">>>> VVV TempFlush F11 " + flushGroups);
            }


            else {
                currentRun.clear();
                for (int j = fFlushStart; j < fSuitCards.size(); j++) {
                    currentRun.add(fSuitCards.get(j));
                    Log2.debug(">>>> VVV TempFlush F 222 " + currentRun + ">>> Flush " + fFlushStart + ">>> iii " + j);

                    // The same wrap as for suit S: j set to -1 resumes at index 0 on the next j++.
                    if (currentRun.size() < 5 && j == fSuitCards.size() - 1) {
                        j = -1;
                        Log2.debug(">>>> VVV TempFlush F iii " + j);
                    }

                    if (currentRun.size() == 5) {
                        fiveCardGroups = new ArrayList<ArrayList<Card>>();
                        Collections.sort(currentRun, new PlayingScreen.DescendingRankComparator());
                        fiveCardGroups.add(new ArrayList<Card>(currentRun));
                        generateFlushCombinations(currentRun, fSuitCards);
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
        if (lSuitCards.size() >= 5) {


            if (lSuitCards.size() == 5) {
                Collections.sort(lSuitCards, new PlayingScreen.DescendingRankComparator());
                flushGroups.add(new ArrayList<Card>(lSuitCards));
                Log2.debug(">>>> VVV TempFlush L11 " + flushGroups);

            } else {


                currentRun.clear();
                for (int iii = lFlushStart; iii < lSuitCards.size(); iii++) {
                    currentRun.add(lSuitCards.get(iii));
                    Log2.debug(">>>> VVV TempFlush L 222 " + currentRun + ">>> Flush " + lFlushStart + ">>>> iiii " + iii);
                    // The same wrap as for suit S, with lFlushStart as the window start.
                    if (currentRun.size() < 5 && iii == lSuitCards.size() - 1) {
                        iii = -1;
                        Log2.debug(">>>> VVV TempFlush L iii " + iii);
                    }
                    if (currentRun.size() == 5) {
                        fiveCardGroups = new ArrayList<ArrayList<Card>>();

                        Collections.sort(currentRun, new PlayingScreen.DescendingRankComparator());
                        fiveCardGroups.add(new ArrayList<Card>(currentRun));
                        generateFlushCombinations(currentRun, lSuitCards);
                        removeMatchingGroups(fiveCardGroups, flushGroups);
                        for (int in = 0; in < fiveCardGroups.size(); in++) {
                            Collections.sort(fiveCardGroups.get(in), new PlayingScreen.DescendingRankComparator());
                            flushGroups.add(fiveCardGroups.get(in));
                        }

                        // The same post-increment step as for suit S, advancing lFlushStart.
                        iii = lFlushStart++;
                        Log2.debug(">>>> VVV TempFlush L 333 " + fiveCardGroups + ">>>> Flushhhh " + lFlushStart + " >>> FinalFlushReturnArry >> " + flushGroups);
                        currentRun = new ArrayList<Card>();
                    }

                }
            }


        }


        // Suit K
        if (kSuitCards.size() >= 5) {
            if (kSuitCards.size() == 5) {
                Collections.sort(kSuitCards, new PlayingScreen.DescendingRankComparator());
                flushGroups.add(new ArrayList<Card>(kSuitCards));
                Log2.debug(">>>> VVV TempFlush K11 " + flushGroups);
            } else {

                currentRun.clear();
                for (int k = kFlushStart; k < kSuitCards.size(); k++) {
                    currentRun.add(kSuitCards.get(k));
                    Log2.debug(">>>> VVV TempFlush K 222 " + currentRun + ">>> Flush " + kFlushStart + ">>> iii " + k);
                    // The same wrap as for suit S, with kFlushStart as the window start.
                    if (currentRun.size() < 5 && k == kSuitCards.size() - 1) {
                        k = -1;
                        Log2.debug(">>>> VVV TempFlush K iii " + k);
                    }
                    if (currentRun.size() == 5) {
                        fiveCardGroups = new ArrayList<ArrayList<Card>>();
                        Collections.sort(currentRun, new PlayingScreen.DescendingRankComparator());
                        fiveCardGroups.add(new ArrayList<Card>(currentRun));
                        generateFlushCombinations(currentRun, kSuitCards);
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
                comboButtonsLayout.bringToFront();
                comboButtonsLayout.setVisibility(View.VISIBLE);
                flushButton.setVisibility(View.VISIBLE);


            }
        }
    }
    ImageView[] topShownCardViews;
    ImageView[] rightShownCardViews;

    // Maps the previous round's seat to the seat that starts the next one.
    private void decideFirstTurn(int dealerSeat) {
        Log2.debug(">>>> DecideFirstTurn >>>>> ");
        int current;
        // Seat 4 wraps to 1, and 5 is handled like 1. Any value other than 1 to 5 starts seat 0.
        switch (dealerSeat) {
            case 4:
                current = 1;
                break;
            case 1:
            case 5:
                current = 2;
                break;
            case 2:
                current = 3;
                break;
            case 3:
                current = 4;
                break;
            default:
                current = 0;
                break;
        }
        startSeatTurn(current);
    }

    /**
     * Plays cards from the right seat. It sets currentPlayer to 4, records the cards in
     * lastPlayedCards, pairHistory and rightThrownCards, removes them from rightCards, shows the
     * combination logo and lays the cards out.
     */
    private void throwRightCards(ArrayList<Card> rightCardslist) {
        dealSound.playThrowCard();

        currentPlayer = 4;
        if (rightCard.getAnimation() != null) {
            rightCard.clearAnimation();
        }
        rightCard.setVisibility(View.GONE);

        rightThrownCards.clear();
        ArrayList<Integer> matchedIndexes = new ArrayList();

        // Cards are copied into the history lists before the loop below takes them out of
        // rightCards.
        for (int i = 0; i < rightCardslist.size(); i++) {
            for (int j = 0; j < rightCards.size(); j++) {
                // Cards are matched by reference (==), not by label, so rightCardslist must hold
                // the same Card objects that sit in rightCards; equal copies are never matched.
                if (rightCardslist.get(i) == rightCards.get(j)) {
                    Log2.debug("<<<<<< RightSpread 44:: " + matchedIndexes.size());
                    matchedIndexes.add(j);
                    lastPlayedCards.add(rightCards.get(j));
                    pairHistory.add(rightCards.get(j));
                    rightThrownCards.add(rightCards.get(j));

                    Log2.debug("<<<<<< RightSpread 55:: " + matchedIndexes);
                }

            }
        }


        Log2.debug("<<<<<< uttarCards in throw right:: " + lastPlayedCards);
        for (int i = 0; i < rightCardslist.size(); i++) {
            for (int j = 0; j < rightCards.size(); j++) {
                if (rightCards.get(j) == rightCardslist.get(i)) {
                    rightCards.remove(j);

                }
            }
        }

        for (int i = 0; i < rightCardslist.size(); i++) {
            for (int j = 0; j < cardNames.length; j++) {
                if (rightCardslist.get(i).getLabel().equals(cardNames[j])) {
                    // right_thro_card is indexed by position in the played list, so it needs
                    // at least as many entries as cards played in one turn.
                    right_thro_card[i].setBackgroundResource(cardImageIds[j]);
                }
            }
        }
        // Single cards other than K-2 and two-card plays change no logo view. Every path ends in
        // spreadRightCards.
        if (rightCardslist.size() == 1) {
            if (rightCardslist.get(0).getLabel().equals("K-2")) {
                backBigTwoRightImage.setBackgroundResource(R.drawable.bigtwologo);

                backBigTwoRightImage.setVisibility(View.VISIBLE);
                backBigTwoRightImage.bringToFront();
                rightThrowsNewLayout.bringToFront();
                backRightImage.setVisibility(View.GONE);
            }

        } else if (rightCardslist.size() == 3) {
            backRightImage.setBackgroundResource(R.drawable.threeakindlogo);
            backRightImage.setVisibility(View.VISIBLE);
            rightThrowsNewLayout.bringToFront();
            backRightImage.bringToFront();
            backBigTwoRightImage.setVisibility(View.GONE);

        } else if (rightCardslist.size() == 5) {
            // Only the first true flag in this chain picks the logo, in the order straight, four
            // of a kind, flush, straight flush, full house. The flags are fields that must already
            // be set for this play when the method is called.
            if (isStraight) {
                backRightImage.setBackgroundResource(R.drawable.straightlogo);
                backRightImage.setVisibility(View.VISIBLE);
                backBigTwoRightImage.setVisibility(View.GONE);
                rightThrowsNewLayout.bringToFront();
                backRightImage.bringToFront();


            } else if (isFourOfAKind) {
                backBigTwoRightImage.setBackgroundResource(R.drawable.fourakindlogo);
                backBigTwoRightImage.setVisibility(View.VISIBLE);
                backRightImage.setVisibility(View.GONE);
                backBigTwoRightImage.bringToFront();
                rightThrowsNewLayout.bringToFront();
                spreadRightCards(rightCardslist);
                return;
            } else if (isFlush) {
                backRightImage.setBackgroundResource(R.drawable.flushlogo);
                backRightImage.setVisibility(View.VISIBLE);
                backBigTwoRightImage.setVisibility(View.GONE);
                rightThrowsNewLayout.bringToFront();
                backRightImage.bringToFront();
            } else if (isStraightFlush) {
                backRightImage.setBackgroundResource(R.drawable.straightflushlogo);
                backRightImage.setVisibility(View.VISIBLE);
                backBigTwoRightImage.setVisibility(View.GONE);
                rightThrowsNewLayout.bringToFront();
                backRightImage.bringToFront();
            } else if (isFullHouse) {
                backRightImage.setBackgroundResource(R.drawable.fullhouselogo);
                backRightImage.setVisibility(View.VISIBLE);
                backBigTwoRightImage.setVisibility(View.GONE);
                rightThrowsNewLayout.bringToFront();
                backRightImage.bringToFront();

            } else {
                spreadRightCards(rightCardslist);
                return;

            }
        }
        spreadRightCards(rightCardslist);
    }


    private void createMessageHandler() {
        // A Handler made without a Looper binds to the calling thread's looper, so this must run
        // on a thread that has one, normally the main thread.
        uiHandler = new Handler(new Handler.Callback() {

            @Override
            @SuppressLint("SetTextI18n")
            public boolean handleMessage(Message msg) {
                Log2.info(">>>>> ============================" + msg.what);
                if (msg.what == 1017) {  //startShuffle

                    Log2.info(">>>>> =========================================== game start of new roundNo with same table = "
                            + (dealStage + 1)
                            + "--===================================================================================================");
                    isShuffling = true;
                    dealerIndex++;
                    // dealerIndex cycles through 1 to 4. From 4 it becomes 5 and is reset to 1.
                    if (dealerIndex == 5) {
                        dealerIndex = 1;
                    }
                    Log2.info(">>>>>>> dealer value = " + dealerIndex);
                    startRound();

                }
                // Starts a round without moving the dealer and clears the history list, unlike
                // message 1017.
                if (msg.what == 3001) {
                    isShuffling = true;
                    if (scoreRows != null) {
                        scoreRows.clear();
                    }

                    bootValueText.setText(config.bootValue + "");
                    startRound();

                }

                if (msg.what == 2020) {
                    config.returnedFromGame = true;
                    // isLoaded is true only when arg1 is 1001.
                    config.isLoaded = msg.arg1 == 1001;
                    Message message = new Message();
                    message.what = Constants.gameExitedMessage;
                    if (DashBoard.uiHandler != null) {
                        DashBoard.uiHandler.sendMessage(message);
                    }
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    // Released before finish, so queued messages and timers are dropped while the
                    // activity is still alive.
                    releaseResources();
                    PlayingScreen.this.finish();
                    PlayingScreen.this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                }
                // Returning false leaves the message unconsumed, so the Handler's own
                // handleMessage also runs.
                return false;
            }
        });
    }

    /**
     * Lays out the cards just played in one of two rows and starts their pulse animation.
     */
    private void spreadRightCards(ArrayList<Card> rightCardslist) {
        rightThrowsNewLayout.removeAllViews();
        rightThrowLayout.removeAllViews();

        // Cards are appended here, not replaced. The total size of rightShownCards decides the
        // array size and which row is used.
        rightShownCards.addAll(rightCardslist);

        rightShownCardViews = new ImageView[rightShownCards.size()];
        Log2.debug("<<<<<< RightSpread 3333: " + rightShownCards.size());
        for (int i = 0; i < rightShownCards.size(); i++) {
            rightShownCardViews[i] = new ImageView(getApplicationContext());
            // Card size follows designHeight with integer division. At 720 the card is 39 wide and
            // 50 tall (39*90/70), and the overlap margin is 22.
            int width = config.designHeight * 70 / 1280;
            int height = width * 90 / 70;


            LinearLayout.LayoutParams params;
            if (i == 0) {
                params = new LinearLayout.LayoutParams(width, height);
            } else {
                params = new LinearLayout.LayoutParams(width, height);
                // Each card after the first gets a negative left margin so it overlaps the one
                // before. At designHeight 1280, five cards span 70 + 4*30 = 190 pixels.
                params.leftMargin = -(config.designHeight * 40 / 1280);

            }

            rightShownCardViews[i].setLayoutParams(params);
            for (int j = 0; j < cardNames.length; j++) {
                if (rightShownCards.get(i).getLabel().equals(cardNames[j])) {
                    rightShownCardViews[i].setBackgroundResource(cardImageIds[j]);
                    // Pairs and single cards other than the big two go to the small row.
                    if (rightShownCardViews.length == 2 || (rightShownCardViews.length == 1 && !rightShownCards.get(i).getLabel().equals("K-2"))) {
                        rightThrowLayout.addView(rightShownCardViews[i]);
                        // Emptying the other row leaves cards in only one of the two rows at a
                        // time.
                        rightThrowsNewLayout.removeAllViews();
                    } else {
                        rightThrowsNewLayout.addView(rightShownCardViews[i]);
                        rightThrowLayout.removeAllViews();
                    }
                    Log2.debug("<<<<<< rightSpread 5555: " + rightThrowsNewLayout);

                }
            }

        }




        // With zero delay the animation still runs on a later pass of the message loop, after this
        // method has returned.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (rightShownCards.size() == 2 || (rightShownCards.size() == 1 && !rightShownCards.get(0).getLabel().equals("K-2"))) {
                    playHeartBeatWithCards(rightThrowLayout, rightCardslist);
                } else {
                    playHeartBeatWithCards(rightThrowsNewLayout, rightCardslist);
                }

                // Whichever logo view is visible is the one that pulses. If neither was made
                // visible, backRightImage is still passed.
                if (backBigTwoRightImage.getVisibility() == View.VISIBLE) {
                    heartBeat(backBigTwoRightImage);
                } else {
                    heartBeat(backRightImage);
                }
            }


        }, 0L);


    }

    private void releaseResources() {
        // Marks the game paused before tearing down timers and handlers.
        config.isPaused = true;

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (uiHandler != null) {
            // Drops messages already queued so none reach this screen after it is released.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        if (bottomAvatar.getAnimation() != null) {
            bottomAvatar.clearAnimation();
        }
        if (leftUserImage.getAnimation() != null) {
            leftUserImage.clearAnimation();
        }
        if (topUserImage.getAnimation() != null) {
            topUserImage.clearAnimation();
        }
        if (rightUserImage.getAnimation() != null) {
            rightUserImage.clearAnimation();
        }

        // Dialog dismissal is wrapped so a failure there does not stop the rest of the cleanup.
        try {
            if (this.dialog != null && dialog.isShowing()) {
                PreferenceManager.dismissDialog(this.dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Player text fields and autoPlayTimer are reset only when no restart is pending. During a
        // restart they are kept.
        if (!this.restartPending) {
            Log2.info("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");
            config.playerName = "";
            config.playerTag = "";
            config.playerNote = "";
            config.playerTitle = "";
            uiHandler = null;
            this.restartPending = false;

            if (this.autoPlayTimer != null) {
                this.autoPlayTimer.cancel();
                this.autoPlayTimer = null;
            }
        } else {
            Log2.info("WWWWWWWWWWWWWWW onDestroy ELSEEEEEEEEEEEEEEE ");
        }
        try {
            this.clearButtonBackgrounds();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Works like throwRightCards for the top seat. It sets currentPlayer to 3, records into
     * topThrownCards and shows logos on backTopImage or backBigTwoTopImage.
     */
    private void throwTopCards(ArrayList<Card> topCardslist) {


        dealSound.playThrowCard();

        currentPlayer = 3;
        if (topCard.getAnimation() != null) {
            topCard.clearAnimation();
        }
        topCard.setVisibility(View.GONE);

        topThrownCards.clear();
        ArrayList<Integer> matchedIndexes = new ArrayList();

        for (int i = 0; i < topCardslist.size(); i++) {
            for (int j = 0; j < topCards.size(); j++) {
                if (topCardslist.get(i) == topCards.get(j)) {
                    Log2.debug("<<<<<< TopSpread 44:: " + matchedIndexes.size());
                    matchedIndexes.add(j);
                    lastPlayedCards.add(topCards.get(j));
                    topThrownCards.add(topCards.get(j));
                    pairHistory.add(topCards.get(j));
                    Log2.debug("<<<<<< TopSpread 55:: " + matchedIndexes);
                }

            }
        }


        Log2.debug("<<<<<< uttarCards in throw top:: " + lastPlayedCards);
        for (int i = 0; i < topCardslist.size(); i++) {
            for (int j = 0; j < topCards.size(); j++) {
                if (topCards.get(j) == topCardslist.get(i)) {
                    topCards.remove(j);

                }
            }
        }

        for (int i = 0; i < topCardslist.size(); i++) {
            for (int j = 0; j < cardNames.length; j++) {
                if (topCardslist.get(i).getLabel().equals(cardNames[j])) {
                    top_thro_card[i].setBackgroundResource(cardImageIds[j]);
                }
            }
        }
        if (topCardslist.size() == 1) {
            if (topCardslist.get(0).getLabel().equals("K-2")) {
                backBigTwoTopImage.setBackgroundResource(R.drawable.bigtwologo);

                backBigTwoTopImage.setVisibility(View.VISIBLE);
                backBigTwoTopImage.bringToFront();
                topThrowsNewLayout.bringToFront();
                backTopImage.setVisibility(View.GONE);
            }

        } else if (topCardslist.size() == 3) {
            backTopImage.setBackgroundResource(R.drawable.threeakindlogo);
            backTopImage.setVisibility(View.VISIBLE);
            topThrowsNewLayout.bringToFront();
            backTopImage.bringToFront();
            backBigTwoTopImage.setVisibility(View.GONE);

        } else if (topCardslist.size() == 5) {
            if (isStraight) {
                backTopImage.setBackgroundResource(R.drawable.straightlogo);
                backTopImage.setVisibility(View.VISIBLE);
                backBigTwoTopImage.setVisibility(View.GONE);
                topThrowsNewLayout.bringToFront();
                backTopImage.bringToFront();


            } else if (isFourOfAKind) {
                backBigTwoTopImage.setBackgroundResource(R.drawable.fourakindlogo);
                backBigTwoTopImage.setVisibility(View.VISIBLE);
                backTopImage.setVisibility(View.GONE);
                backBigTwoTopImage.bringToFront();
                topThrowsNewLayout.bringToFront();
                spreadTopCards(topCardslist);
                return;
            } else if (isFlush) {
                backTopImage.setBackgroundResource(R.drawable.flushlogo);
                backTopImage.setVisibility(View.VISIBLE);
                backBigTwoTopImage.setVisibility(View.GONE);
                topThrowsNewLayout.bringToFront();
                backTopImage.bringToFront();
            } else if (isStraightFlush) {
                backTopImage.setBackgroundResource(R.drawable.straightflushlogo);
                backTopImage.setVisibility(View.VISIBLE);
                backBigTwoTopImage.setVisibility(View.GONE);
                topThrowsNewLayout.bringToFront();
                backTopImage.bringToFront();
            } else if (isFullHouse) {

                backTopImage.setBackgroundResource(R.drawable.fullhouselogo);
                backTopImage.setVisibility(View.VISIBLE);
                backBigTwoTopImage.setVisibility(View.GONE);
                topThrowsNewLayout.bringToFront();
                backTopImage.bringToFront();

            } else {
                spreadTopCards(topCardslist);
                return;

            }
        }
        spreadTopCards(topCardslist);
    }

    private void showTips() {
        // countUpCards is read up to four times, so it must return the same value across these
        // checks. Mode 4 and any unlisted mode disable the button.
        if (countUpCards() == 1) {
            resetHandFlags();
            // Tip mode 1 preselects every card in upCards and enables play.
            selectedCards.addAll(upCards);
            Log2.debug(">>> mycard paircards >>> " + selectedCards);

            enablePlayButton();

        } else if (countUpCards() == 2) {
            resetHandFlags();
            Log2.debug(">>> mycard PaircardForTips >>> " + pairGroups);

            if (pairGroups.size() > 0) {
                checkPairs();
            } else {

                disableButton();
            }
        } else if (countUpCards() == 3) {
            resetHandFlags();
            Log2.debug(">>> mycard TripleCardsForTips >>> " + tripleGroups);
            if (tripleGroups.size() > 0) {
                checkMatchingGroups();
            } else {
                disableButton();
            }
        } else if (countUpCards() == 5) {
            resetHandFlags();
            checkAllCombinations();
        } else {
            disableButton();
        }
    }

    /**
     * Same layout as spreadRightCards, for the top seat, using topShownCards, topThrowsNewLayout and
     * topThrowLayout.
     */
    private void spreadTopCards(ArrayList<Card> topCardslist) {

        topThrowsNewLayout.removeAllViews();
        topThrowLayout.removeAllViews();

        topShownCards.addAll(topCardslist);

        topShownCardViews = new ImageView[topShownCards.size()];
        Log2.debug("<<<<<< TopSpread 3333: " + topShownCards.size());
        for (int i = 0; i < topShownCards.size(); i++) {
            topShownCardViews[i] = new ImageView(getApplicationContext());
            int width = config.designHeight * 70 / 1280;
            int height = width * 90 / 70;


            LinearLayout.LayoutParams params;
            if (i == 0) {
                params = new LinearLayout.LayoutParams(width, height);
            } else {
                params = new LinearLayout.LayoutParams(width, height);
                params.leftMargin = -(config.designHeight * 40 / 1280);

            }

            topShownCardViews[i].setLayoutParams(params);
            for (int j = 0; j < cardNames.length; j++) {
                if (topShownCards.get(i).getLabel().equals(cardNames[j])) {
                    topShownCardViews[i].setBackgroundResource(cardImageIds[j]);


                    // Pairs and single cards other than the big two go to the small row.
                    if (topShownCardViews.length == 2 || (topShownCardViews.length == 1 && !topShownCards.get(i).getLabel().equals("K-2"))) {
                        topThrowLayout.addView(topShownCardViews[i]);
                        topThrowsNewLayout.removeAllViews();
                    } else {
                        topThrowsNewLayout.addView(topShownCardViews[i]);
                        topThrowLayout.removeAllViews();
                    }
                }

            }

        }




        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (topShownCards.size() == 2 || (topShownCards.size() == 1 && !topShownCards.get(0).getLabel().equals("K-2"))) {
                    heartBeatLayout(topThrowLayout, topCardslist);
                } else {
                    heartBeatLayout(topThrowsNewLayout, topCardslist);
                }

                if (backBigTwoTopImage.getVisibility() == View.VISIBLE) {
                    heartBeat(backBigTwoTopImage);
                } else {
                    heartBeat(backTopImage);
                }
            }


        }, 0L);


    }

    private void enablePlayButton() {
        playButton.setEnabled(true);
        playButton.setClickable(true);

        playButton.setBackgroundResource(R.drawable.btn);
    }

    /**
     * Redraws topShownCards into topThrowLayout, updates the top seat's card count, then either ends the
     * round or hands the turn to seat 4.
     */
    private void redrawTopCards(ArrayList<Card> topCardslist) {
        topThrowLayout.removeAllViews();
        topThrowsNewLayout.removeAllViews();

        Log2.debug("<<<<<< TopSpread 3333: " + topShownCards.size());
        for (int i = 0; i < topShownCards.size(); i++) {
            // Reuses topShownCardViews, so it must already have at least topShownCards.size() slots, as
            // left by the last spreadTopCards call.
            topShownCardViews[i] = new ImageView(getApplicationContext());
            int width = config.designHeight * 70 / 1280;
            int height = width * 90 / 70;


            LinearLayout.LayoutParams params;
            if (i == 0) {
                params = new LinearLayout.LayoutParams(width, height);

            } else {
                params = new LinearLayout.LayoutParams(width, height);
                params.leftMargin = -(config.designHeight * 40 / 1280);

            }

            topShownCardViews[i].setLayoutParams(params);
            for (int j = 0; j < cardNames.length; j++) {
                if (topShownCards.get(i).getLabel().equals(cardNames[j])) {
                    topShownCardViews[i].setBackgroundResource(cardImageIds[j]);

                    // Unlike spreadTopCards, every card goes to topThrowLayout whatever the count.
                    topThrowLayout.addView(topShownCardViews[i]);
                }

            }

        }
        topPointText.setText(topCards.size() + "");
        // topCardCount mirrors the number of cards left in the top hand.
        topCardCount = topCards.size();
        topCardTop.setVisibility(View.GONE);
        topThrowLayout.setVisibility(View.VISIBLE);
        topCard.setVisibility(View.VISIBLE);


        // An empty top hand ends the round. Otherwise the turn passes to seat 4.
        if (topCards.size() <= 0) {
            endRoundDelayed();
        } else {
            startSeatTurn(4);
            boardFrame.invalidate();
        }
    }


    private void enableTipsButton() {
        tipsButton.setEnabled(true);
        tipsButton.setClickable(true);

        tipsButton.setBackgroundResource(R.drawable.btn);
    }

    /**
     * Works like throwRightCards for the left seat. It sets currentPlayer to 2, records into
     * leftPrevThrown and shows logos on backBigTwoLeftImage or backLeftImage.
     */
    private void throwLeftCards(ArrayList<Card> leftCardslist) {
        dealSound.playThrowCard();

        currentPlayer = 2;
        leftCard.setVisibility(View.GONE);
        if (leftCard.getAnimation() != null) {
            leftCard.clearAnimation();
        }


        leftPrevThrown.clear();
        ArrayList<Integer> matchedIndexes = new ArrayList();

        for (int i = 0; i < leftCardslist.size(); i++) {
            for (int j = 0; j < leftCards.size(); j++) {
                if (leftCardslist.get(i) == leftCards.get(j)) {
                    Log2.debug("<<<<<< LeftSpread 44:: " + matchedIndexes.size());
                    matchedIndexes.add(j);
                    lastPlayedCards.add(leftCards.get(j));
                    leftPrevThrown.add(leftCards.get(j));
                    pairHistory.add(leftCards.get(j));
                    Log2.debug("<<<<<< LeftSpread 55:: " + matchedIndexes);
                }

            }
        }


        Log2.debug("<<<<<< uttarCards in throw left:: " + lastPlayedCards);
        for (int i = 0; i < leftCardslist.size(); i++) {
            for (int j = 0; j < leftCards.size(); j++) {
                if (leftCards.get(j) == leftCardslist.get(i)) {
                    leftCards.remove(j);

                }
            }
        }

        for (int i = 0; i < leftCardslist.size(); i++) {
            for (int j = 0; j < cardNames.length; j++) {
                if (leftCardslist.get(i).getLabel().equals(cardNames[j])) {
                    left_thro_card[i].setBackgroundResource(cardImageIds[j]);
                }
            }
        }
        if (leftCardslist.size() == 1) {
            if (leftCardslist.get(0).getLabel().equals("K-2")) {
                backBigTwoLeftImage.setBackgroundResource(R.drawable.bigtwologo);

                backBigTwoLeftImage.setVisibility(View.VISIBLE);
                backBigTwoLeftImage.bringToFront();
                leftThrowsNewLayout.bringToFront();
                backLeftImage.setVisibility(View.GONE);
            }

        } else if (leftCardslist.size() == 3) {
            backLeftImage.setBackgroundResource(R.drawable.threeakindlogo);
            backLeftImage.setVisibility(View.VISIBLE);
            leftThrowsNewLayout.bringToFront();
            backLeftImage.bringToFront();
            backBigTwoLeftImage.setVisibility(View.GONE);

        } else if (leftCardslist.size() == 5) {
            if (isStraight) {
                backLeftImage.setBackgroundResource(R.drawable.straightlogo);
                backLeftImage.setVisibility(View.VISIBLE);
                backBigTwoLeftImage.setVisibility(View.GONE);
                leftThrowsNewLayout.bringToFront();
                backLeftImage.bringToFront();


            } else if (isFourOfAKind) {
                backBigTwoLeftImage.setBackgroundResource(R.drawable.fourakindlogo);
                backBigTwoLeftImage.setVisibility(View.VISIBLE);
                backLeftImage.setVisibility(View.GONE);
                backBigTwoLeftImage.bringToFront();
                leftThrowsNewLayout.bringToFront();
                displayLeftCards(leftCardslist);
                return;
            } else if (isFlush) {
                backLeftImage.setBackgroundResource(R.drawable.flushlogo);
                backLeftImage.setVisibility(View.VISIBLE);
                backBigTwoLeftImage.setVisibility(View.GONE);
                leftThrowsNewLayout.bringToFront();
                backLeftImage.bringToFront();
            } else if (isStraightFlush) {
                backLeftImage.setBackgroundResource(R.drawable.straightflushlogo);
                backLeftImage.setVisibility(View.VISIBLE);
                backBigTwoLeftImage.setVisibility(View.GONE);
                leftThrowsNewLayout.bringToFront();
                backLeftImage.bringToFront();
            } else if (isFullHouse) {
                backLeftImage.setBackgroundResource(R.drawable.fullhouselogo);
                backLeftImage.setVisibility(View.VISIBLE);
                backBigTwoLeftImage.setVisibility(View.GONE);
                leftThrowsNewLayout.bringToFront();
                backLeftImage.bringToFront();

            } else {
                displayLeftCards(leftCardslist);
                return;

            }
        }
        displayLeftCards(leftCardslist);
    }

    // UI Elements
    TextView leftPointText;
    ImageView[] leftShownCardViews;

    // Game state
    private ImageView[] cardViews;

    /**
     * Greys out the tips button and makes it ignore taps until something enables it
     * again.
     */
    private void disableTipsButton() {
        tipsButton.setEnabled(false);
        tipsButton.setClickable(false);
        tipsButton.setBackgroundResource(R.drawable.playdisable);
    }

    /**
     * Appends leftCards to leftShownCards and draws leftShownCards as an overlapping fan. leftShownCards is not
     * cleared here, so cards from earlier calls stay in the fan.
     */
    private void displayLeftCards(ArrayList<Card> leftCards) {

        leftThrowsNewLayout.removeAllViews();
        leftThrowLayout.removeAllViews();
        for (int i = 0; i < leftCards.size(); i++) {

            leftShownCards.add(leftCards.get(i));
        }
        // The array is resized to the whole accumulated list, so renderLeftDeck can reuse it while
        // leftShownCards keeps the same size.
        leftShownCardViews = new ImageView[leftShownCards.size()];

        Log2.debug("<<<<<< LeftSpread 3333: " + leftShownCards.size());
        for (int i = 0; i < leftShownCards.size(); i++) {

            leftShownCardViews[i] = new ImageView(getApplicationContext());

            // Multiplies before dividing so integer truncation happens only once. With
            // designHeight 1280 the card is 70 x 90. With 1000 it is 54 wide and 54*90/70 = 69
            // high.
            int card_W2 = config.designHeight * 70 / 1280;
            int card_H2 = card_W2 * 90 / 70;
            if (i == 0) {

                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                leftShownCardViews[i].setLayoutParams(lparams);
            } else {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                // The negative margin stacks each card over the one before it. At designHeight
                // 1280 a 70-wide card overlaps by 40, so 30 of each earlier card stays visible.
                lparams.leftMargin = -(config.designHeight * 40 / 1280);
                leftShownCardViews[i].setLayoutParams(lparams);

            }

            // cardNames and cardImageIds are parallel arrays. A label that matches no name leaves
            // the view without a background and never adds it to a layout.
            for (int j = 0; j < cardNames.length; j++) {

                if (leftShownCards.get(i).getLabel().equals(cardNames[j])) {

                    leftShownCardViews[i].setBackgroundResource(cardImageIds[j]);
                    // Small sets go to the animated row, bigger ones to the bottom row
                    if ((leftShownCardViews.length == 1 && !leftShownCards.get(i).getLabel().equals("K-2")) || (leftShownCardViews.length == 2)) {
                        leftThrowLayout.addView(leftShownCardViews[i]);
                        // Only one row holds cards at a time. Adding to one row empties the other.
                        leftThrowsNewLayout.removeAllViews();

                    } else {
                        leftThrowsNewLayout.addView(leftShownCardViews[i]);
                        leftThrowLayout.removeAllViews();
                    }

                }

            }
        }

        // Posting with zero delay runs the animation after the current message, once the views
        // added above are attached. The no-argument Handler binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The heartbeat goes to the row the cards were put in above.
                if (leftShownCards.size() == 2 || (leftShownCards.size() == 1 && !leftShownCards.get(0).getLabel().equals("K-2"))) {
                    playHeartBeat(leftThrowLayout, leftCards);
                } else {
                    playHeartBeat(leftThrowsNewLayout, leftCards);
                }
                if (backBigTwoLeftImage.getVisibility() == View.VISIBLE) {
                    heartBeat(backBigTwoLeftImage);
                } else {
                    heartBeat(backLeftImage);
                }
            }
        }, 0);


    }

    /**
     * Tints the player's hand against lastPlayedCards and enables or disables the play controls.
     * The branch depends on the table size: 1, 2, 3, 5 or empty. Any other size matches no branch,
     * and the hand is left as it was.
     */
    private void applyTintRules() {
        Log2.info(">>>> UttarCrads Size >>> " + lastPlayedCards.size());
        Log2.debug(">>> mycard  isStraight >>>> " + PreferenceManager.isStraight());
        Log2.debug(">>> mycard  isFlush >>>> " + PreferenceManager.isFlush());
        Log2.debug(">>> mycard  isFullHouse >>>> " + PreferenceManager.isFullHouse());
        Log2.debug(">>> mycard  isForAkind >>>> " + PreferenceManager.isFourOfAKind());
        Log2.debug(">>> mycard  isStraightFlush >>>> " + PreferenceManager.isStraightFlush());
        if (canPlay) {
            Log2.info(">>>> Appluytint Perform >>>> ");
            // For a single card, every hand card is enabled. Only cards that beat the table card
            // are added to pickedCards.
            if (lastPlayedCards.size() == 1) {

                tipGroups.clear();
                pickedCards.clear();

                comboButtonsLayout.setVisibility(View.GONE);

                Log2.info(">>>> applyTint Size 1 Perform >>> ");
                for (int i = 0; i < handCards.size(); i++) {
                    for (int j = 0; j < lastPlayedCards.size(); j++) {
                        // A lower hand rank cannot beat the table. The card is enabled, but it is
                        // not picked.
                        if (lastPlayedCards.get(j).getRankValue() > handCards.get(i).getRankValue()) {

                            Log2.info(">>>> CardValue ApplyTint 111 >>>> " + handCards.get(i).getRank());
                            enableCard(i);
                            comboButtonsLayout.setEnabled(false);
                        } else if (lastPlayedCards.get(j).getRankValue() == handCards.get(i).getRankValue()) {
                            // Same rank: the suit decides whether the card beats the table
                            if (lastPlayedCards.get(j).getSuitOrder() > handCards.get(i).getSuitOrder()) {
                                Log2.info(">>>> CardValue ApplyTint 222 >>>> ");
                                enableCard(i);
                            } else {
                                Log2.info(">>>> CardValue ApplyTint 333 >>>> ");
                                // When the ranks are equal and the suit order is not lower than
                                // the table's, the card counts as beating it.
                                pickedCards.add(handCards.get(i));
                                enableCard(i);
                                Log2.debug(">>> OneCard 111 >>> " + pickedCards);
                            }
                        } else {
                            Log2.info(">>>> CardValue ApplyTint 444 >>>> ");
                            pickedCards.add(handCards.get(i));
                            enableCard(i);

                            Log2.debug(">>> OneCard 222 >>> " + pickedCards);
                        }
                    }
                }
                // pickedCards was cleared above, so only cards that beat this table keep the play
                // button enabled.
                if (pickedCards.size() <= 0) {
                    disableTipsButton();
                    for (int i = 0; i < cardViews.length; i++) {
                        // Loops over cardViews rather than handCards, so every card view is
                        // disabled.
                        disableCard(i);
                    }

                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                } else {
                    enableTipsButton();
                    messageText.setVisibility(View.GONE);
                }


                Log2.debug(">>> OneCard >>> " + pickedCards);
            } else if (lastPlayedCards.size() == 2) {
                tipGroups.clear();
                tripleButton.setVisibility(View.GONE);
                fourOfAKindButton.setVisibility(View.GONE);
                flushButton.setVisibility(View.GONE);
                fullHouseButton.setVisibility(View.GONE);
                straightButton.setVisibility(View.GONE);
                straightFlushButton.setVisibility(View.GONE);
                for (int i = 0; i < handCards.size(); i++) {


                    enableCard(i);
                }

                Log2.info(">>>> applyTint Size 2 Perform >>> ");
                ArrayList<Card> tempArray = new ArrayList<>();
                ArrayList<Card> tempArray2 = new ArrayList<>();
                ArrayList<Card> tempArray3 = new ArrayList<>();
                tempArray.addAll(handCards);
                Log2.debug(">>>>11 iiii TempArray Start>>>>  " + tempArray);
                if (tempArray.size() > 0) {
                    for (int i = 0; i < tempArray.size(); i++) {
                        // Compares against the second table card, get(1), so the table needs at
                        // least two entries.
                        if (tempArray.get(i).getRankValue() < lastPlayedCards.get(1).getRankValue()) {
                            tempArray3.add(tempArray.get(i));
                            Log2.debug(">>>>11 iiii TempArray less>>>>  " + tempArray3);

                        } else if (tempArray.get(i).getRankValue() == lastPlayedCards.get(1).getRankValue()) {
                            tempArray2.add(tempArray.get(i));
                            Log2.debug(">>>>11 iiii TempArray equal>>>>  " + tempArray2);

                        }
                    }
                }
                // Drop the cards ranked below the pair on the table
                if (tempArray3.size() > 0) {
                    Log2.debug(">>>>11 iiii TempArray perorm>>>>  ");
                    for (int i = 0; i < tempArray.size(); i++) {
                        for (int j = 0; j < tempArray3.size(); j++) {
                            // Matches by reference (==), not by label, so only the same Card
                            // objects copied from handCards are removed.
                            if (tempArray3.get(j) == tempArray.get(i)) {
                                tempArray.remove(i);
                                Log2.debug(">>>>11 iiii TempArray remove>>>>  " + tempArray);
                            }
                        }
                    }
                }
                // An equal pair only counts when its higher suit beats the table
                if (tempArray2.size() == 2) {
                    // Only the second card of each pair is compared. If the table's suit order is
                    // higher, both equal-rank cards are removed by label.
                    if (lastPlayedCards.get(1).getSuitOrder() > tempArray2.get(1).getSuitOrder()) {
                        for (int i = 0; i < tempArray2.size(); i++) {
                            for (int j = 0; j < tempArray.size(); j++) {
                                if (tempArray2.get(i).getLabel().equals(tempArray.get(j).getLabel())) {
                                    tempArray.remove(j);
                                }


                            }
                            Log2.debug(">>>>11 iiii TempArray cgg>>>>  " + tempArray);
                        }
                    }
                }

                Log2.debug(">>>>11 iiii TempArray last>>>>  " + tempArray);
                if (tempArray.size() > 0) {
                    // The play decision below reads playableLeft after findTipGroups runs on the
                    // cards that remain.
                    findTipGroups(tempArray, true);
                    if (playableLeft.size() > 0) {
                        enableTipsButton();
                        messageText.setVisibility(View.GONE);
                    } else {
                        Log2.debug(">>>> No playable Perform 11>>> ");
                        disableTipsButton();
                        for (int i = 0; i < cardViews.length; i++) {
                            disableCard(i);
                        }

                        messageText.setVisibility(View.VISIBLE);
                        messageText.bringToFront();
                    }
                } else {
                    disableTipsButton();
                    for (int i = 0; i < cardViews.length; i++) {
                        disableCard(i);
                    }

                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }
                // lastPlayerIndex becomes the handCards index of the first remaining candidate. If
                // no candidate is left, it keeps its previous value.
                for (int i = 0; i < handCards.size(); i++) {
                    if (tempArray.size() > 0) {
                        if (handCards.get(i) == tempArray.get(0)) {
                            lastPlayerIndex = i;
                            break;
                        }
                    }
                }

            } else if (lastPlayedCards.size() == 3) {

                tipGroups.clear();
                fullHouseButton.setVisibility(View.GONE);
                pairButton.setVisibility(View.GONE);
                flushButton.setVisibility(View.GONE);
                fourOfAKindButton.setVisibility(View.GONE);
                straightButton.setVisibility(View.GONE);
                straightFlushButton.setVisibility(View.GONE);
                for (int i = 0; i < handCards.size(); i++) {


                    enableCard(i);
                }

                Log2.info(">>>> applyTint Size 3 Perform >>> ");
                ArrayList<Card> tempArray = new ArrayList<>();
                ArrayList<Card> tempArray2 = new ArrayList<>();
                tempArray.addAll(handCards);

                Log2.debug(">>>>11 iiii TempArray Start 333>>>>  " + tempArray);
                if (tempArray.size() > 0) {
                    for (int i = 0; i < tempArray.size(); i++) {
                        // Uses the third table card, get(2), as the reference. Only lower ranks
                        // are dropped; equal ranks stay.
                        if (tempArray.get(i).getRankValue() < lastPlayedCards.get(2).getRankValue()) {

                            tempArray2.add(tempArray.get(i));
                            Log2.debug(">>>>11 iiii TempArray less 3333>>>>  " + tempArray2);

                        }
                    }
                }
                // Drop the cards ranked below the set on the table
                if (tempArray2.size() > 0) {
                    Log2.debug(">>>>11 iiii TempArray perorm 3333>>>>  ");
                    for (int i = 0; i < tempArray.size(); i++) {
                        for (int j = 0; j < tempArray2.size(); j++) {
                            if (tempArray2.get(j) == tempArray.get(i)) {
                                tempArray.remove(i);
                                Log2.debug(">>>>11 iiii TempArray remove 3333>>>>  " + tempArray);
                            }
                        }
                    }
                }
                if (tempArray.size() > 0) {
                    // The play decision below reads tripleCards after TriplesGrouping runs on the
                    // cards that remain.
                    TriplesGrouping(tempArray);

                    if (tripleCards.size() > 0) {
                        enableTipsButton();
                        messageText.setVisibility(View.GONE);
                    } else {
                        disableTipsButton();
                        for (int i = 0; i < cardViews.length; i++) {
                            disableCard(i);
                        }
                        Log2.debug(">>>> No playable Perform >>> ");
                        messageText.setVisibility(View.VISIBLE);
                        messageText.bringToFront();
                    }
                } else {

                    disableTipsButton();
                    for (int i = 0; i < cardViews.length; i++) {
                        disableCard(i);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();
                }
                for (int i = 0; i < handCards.size(); i++) {
                    if (tempArray.size() > 0) {
                        if (handCards.get(i) == tempArray.get(0)) {
                            lastPlayerIndex = i;
                            break;
                        }
                    }
                }
            } else if (lastPlayedCards.size() == 5) {
                tipGroups.clear();
                Log2.info(">>>> applyTint Size 5 Perform >>> ");
                tripleButton.setVisibility(View.GONE);
                pairButton.setVisibility(View.GONE);

                for (int i = 0; i < handCards.size(); i++) {


                    enableCard(i);
                }
                // The stored flags say what kind of five-card hand is on the table. They are
                // checked in order, and the first true flag wins. Each branch then gathers only
                // the same category and the stronger ones.
                if (PreferenceManager.isStraight()) {
                    Log2.debug(">>>> UUU Istraight Perform >>>> ");
                    collectStraightBeats(lastPlayedCards);
                    collectFullHouses(handCards, true);
                    findFourOfAKind(handCards, true);
                    findSameColorGroups(handCards, true);
                    groupFlushes(handCards, true);
                    if (straightGroups.size() > 0) {
                        for (int i = 0; i < straightGroups.size(); i++) {
                            // Each group is copied, so tipGroups holds its own lists separate
                            // from the source groups.
                            tipGroups.add(new ArrayList<>(straightGroups.get(i)));

                        }
                    }
                    if (flushGroups.size() > 0) {
                        for (int i = 0; i < flushGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(flushGroups.get(i)));

                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(fourOfAKindGroups.get(i)));

                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(fullHouseGroups.get(i)));

                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(straightFlushGroups.get(i)));

                        }
                    }
                } else if (PreferenceManager.isFlush()) {
                    Log2.debug(">>>> UUU IsFlush Perform >>>> ");

                    findSameColorGroups(handCards, true);
                    filterFlush(lastPlayedCards);
                    collectFullHouses(handCards, true);
                    findFourOfAKind(handCards, true);
                    if (flushGroups.size() > 0) {
                        for (int i = 0; i < flushGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(flushGroups.get(i)));

                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(fourOfAKindGroups.get(i)));

                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(fullHouseGroups.get(i)));

                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(straightFlushGroups.get(i)));

                        }
                    }
                } else if (PreferenceManager.isFullHouse()) {
                    Log2.debug(">>>> UUU IsFullHouse Perform >>>> ");

                    filterFullHouse(handCards, lastPlayedCards);
                    findFourOfAKind(handCards, true);
                    findSameColorGroups(handCards, true);
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(fullHouseGroups.get(i)));

                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(fourOfAKindGroups.get(i)));

                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(straightFlushGroups.get(i)));

                        }
                    }
                } else if (PreferenceManager.isFourOfAKind()) {
                    Log2.debug(">>>> UUU IsForAKind Perform >>>> ");

                    filterFourOfAKind(lastPlayedCards);
                    findSameColorGroups(handCards, true);
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(fourOfAKindGroups.get(i)));

                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(straightFlushGroups.get(i)));

                        }
                    }
                } else if (PreferenceManager.isStraightFlush()) {

                    Log2.debug(">>>> UUU IstraightFlush Perform >>>> ");
                    // A straight flush on the table can only be beaten by another straight flush.
                    collectStraightFlushBeats(lastPlayedCards);
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            tipGroups.add(new ArrayList<>(straightFlushGroups.get(i)));

                        }
                    }
                }

                // Playability is decided by whether comboButtonsLayout is visible, not by the size of
                // tipGroups.
                if (comboButtonsLayout.getVisibility() == View.VISIBLE) {
                    enableTipsButton();
                    Log2.debug(">>> pair button visible perform >>> ");
                    messageText.setVisibility(View.GONE);
                } else {
                    Log2.debug(">>> pair button Gone perform >>> ");
                    disableTipsButton();
                    for (int i = 0; i < cardViews.length; i++) {
                        disableCard(i);
                    }
                    messageText.setVisibility(View.VISIBLE);
                    messageText.bringToFront();

                }

            } else if (lastPlayedCards.size() <= 0) {
                // Free lead: collect every combination the hand can play
                tipGroups.clear();
                buildSingleGroups(handCards);

                findTipGroups(handCards, true);
                TriplesGrouping(handCards);
                findStraights(handCards, true);
                groupFlushes(handCards, true);
                findSameColorGroups(handCards, true);
                collectFullHouses(handCards, true);
                findFourOfAKind(handCards, true);
                if (straightFlushGroups.size() > 0) {
                    for (int i = 0; i < straightFlushGroups.size(); i++) {
                        tipGroups.add(new ArrayList<>(straightFlushGroups.get(i)));

                    }
                }
                if (fullHouseGroups.size() > 0) {
                    for (int i = 0; i < fullHouseGroups.size(); i++) {
                        tipGroups.add(new ArrayList<>(fullHouseGroups.get(i)));

                    }
                }
                if (fourOfAKindGroups.size() > 0) {
                    for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                        tipGroups.add(new ArrayList<>(fourOfAKindGroups.get(i)));

                    }
                }
                if (flushGroups.size() > 0) {
                    for (int i = 0; i < flushGroups.size(); i++) {
                        tipGroups.add(new ArrayList<>(flushGroups.get(i)));

                    }
                }
                if (straightGroups.size() > 0) {
                    for (int i = 0; i < straightGroups.size(); i++) {
                        tipGroups.add(new ArrayList<>(straightGroups.get(i)));

                    }
                }
                if (tripleGroups.size() > 0) {
                    for (int i = 0; i < tripleGroups.size(); i++) {
                        tipGroups.add(new ArrayList<>(tripleGroups.get(i)));

                    }
                }
                if (pairGroups.size() > 0) {
                    for (int i = 0; i < pairGroups.size(); i++) {
                        tipGroups.add(new ArrayList<>(pairGroups.get(i)));

                    }
                }
                if (singleGroups.size() > 0) {
                    for (int i = 0; i < singleGroups.size(); i++) {
                        tipGroups.add(new ArrayList<>(singleGroups.get(i)));

                    }
                }

                // On a free lead the whole hand is enabled, whatever combinations were found.
                for (int i = 0; i < handCards.size(); i++) {

                    enableCard(i);
                }
                Log2.info(">>>> applyTint Size 0 Perform >>> ");
            }
        } else {
            Log2.info(">>>> Appluytint Perform >>>> ");
            // When the player cannot play, every hand card is dimmed and made untappable.
            // cardViews must be at least as long as handCards.
            for (int i = 0; i < handCards.size(); i++) {

                cardViews[i].setColorFilter(dimColor);
                cardViews[i].setEnabled(false);
                cardViews[i].setClickable(false);

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void renderLeftDeck(ArrayList<Card> cards) {
        leftThrowLayout.removeAllViews();
        leftThrowsNewLayout.removeAllViews();
        Log2.debug("<<<<<< LeftSpread 3333: " + leftShownCards.size());
        for (int i = 0; i < leftShownCards.size(); i++) {

            leftShownCardViews[i] = new ImageView(getApplicationContext());

            int card_W2 = config.designHeight * 70 / 1280;
            int card_H2 = card_W2 * 90 / 70;
            if (i == 0) {

                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                leftShownCardViews[i].setLayoutParams(lparams);
            } else {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                lparams.leftMargin = -(config.designHeight * 40 / 1280);
                leftShownCardViews[i].setLayoutParams(lparams);

            }

            for (int j = 0; j < cardNames.length; j++) {

                if (leftShownCards.get(i).getLabel().equals(cardNames[j])) {

                    leftShownCardViews[i].setBackgroundResource(cardImageIds[j]);

                    // Unlike displayLeftCards, every card goes to the animated row, whatever the
                    // count.
                    leftThrowLayout.addView(leftShownCardViews[i]);
                }

            }
        }
        // The label shows the left seat's remaining cards, not the number of cards drawn in the
        // fan.
        leftPointText.setText("" + leftCards.size());
        leftCardCount = leftCards.size();
        leftCardLeft.setVisibility(View.GONE);
        leftThrowLayout.setVisibility(View.VISIBLE);
        leftCard.setVisibility(View.VISIBLE);
        // An empty left hand ends the round. Otherwise the turn passes to seat 1.
        if (leftCards.size() <= 0) {
            endRoundDelayed();
        } else {
            startSeatTurn(1);
            actionLayout.setVisibility(View.VISIBLE);
            leftCardsLayout.setVisibility(View.VISIBLE);

            boardFrame.invalidate();
        }
    }

    @SuppressLint("SetTextI18n")
    private void renderRightDeck() {

        rightThrowLayout.removeAllViews();
        rightThrowsNewLayout.removeAllViews();
        Log2.debug("<<<<<< RightSpread 3333: " + rightShownCards.size());
        for (int i = 0; i < rightShownCards.size(); i++) {

            rightShownCardViews[i] = new ImageView(getApplicationContext());

            int card_W2 = config.designHeight * 70 / 1280;
            int card_H2 = card_W2 * 90 / 70;
            if (i == 0) {

                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                rightShownCardViews[i].setLayoutParams(lparams);
            } else {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(card_W2, card_H2);
                lparams.leftMargin = -(config.designHeight * 40 / 1280);
                rightShownCardViews[i].setLayoutParams(lparams);

            }

            for (int j = 0; j < cardNames.length; j++) {

                if (rightShownCards.get(i).getLabel().equals(cardNames[j])) {

                    rightShownCardViews[i].setBackgroundResource(cardImageIds[j]);

                    rightThrowLayout.addView(rightShownCardViews[i]);
                    Log2.debug("<<<<<< rightSpread 5555: " + rightThrowLayout);
                }

            }
        }
        // The count label and rightCardCount track rightCards, which can differ from the cards
        // shown.
        rightPointText.setText("" + rightCards.size());
        rightCardCount = rightCards.size();
        rightCardRight.setVisibility(View.GONE);
        rightThrowLayout.setVisibility(View.VISIBLE);
        rightCard.setVisibility(View.VISIBLE);
        // An empty right hand ends the round. Otherwise the turn passes to seat 3.
        if (rightCards.size() <= 0) {
            endRoundDelayed();
        } else {
            startSeatTurn(3);
            boardFrame.invalidate();
        }
    }
	/**
	 * Rebuilt by collectSameRank on each call. findTipGroups only logs it.
	 */
	ArrayList<ArrayList<Card>> comboResults;
	ArrayList<ArrayList<Card>> singleGroups;
	/**
	 * Cursor into the single-card list for the next tip; pairTipIndex and tripleTipIndex do the
	 * same for pairGroups and tripleGroups.
	 */
	int singleTipIndex;
	int pairTipIndex;
	int tripleTipIndex;

	/*********** Tip: raise the next single card of the hand ***********/
	private void showSingleTip(ArrayList<Card> list) {
		resetCardLayout();
		Log2.debug(">>>> lastValueForOne >>>>  " + this.singleTipIndex);
		Log2.debug(">>>>MyCardsArray " + list);
		int lastValue = this.singleTipIndex;
		// When the cursor is not below list.size(), which includes an empty list, nothing is
		// raised and the cursor stays as it is.
		if (lastValue < list.size()) {
			// Every hand card whose label matches is raised, so a repeated label raises more than
			// one card.
			for (int i = 0; i < handCards.size(); i++) {
				if (list.get(lastValue).getLabel().equals(handCards.get(i).getLabel())) {
					selectedCards.add(handCards.get(i));
					upCards.add(handCards.get(i));
					cardSelected[i] = true;
					countUpCards();
					// A selected card is drawn 20 px wider and taller than cardWidth by
					// cardHeight. Gravity 80 is Gravity.BOTTOM, so the raised card stays anchored
					// to the bottom at its usual left margin.
					FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
							(int) cardWidth + 20, (int) cardHeight + 20);
					imageLayoutParams.leftMargin = cardLeftMargins[i];
					imageLayoutParams.gravity = Gravity.BOTTOM;
					cardViews[i].setLayoutParams(imageLayoutParams);
					cardViews[i].setVisibility(View.VISIBLE);
					for (int j = 0; j < cardNames.length; j++) {
						if (handCards.get(i).getLabel().equals(cardNames[j])) {
							cardViews[i].setImageResource(cardImageIds[j]);
						}
					}
				}
			}
			// cycle through the cards on each request
			if (this.singleTipIndex == list.size() - 1) {
				this.singleTipIndex = 0;
			} else {
				this.singleTipIndex++;
			}
		}
	}

	private void hideThrowLayouts() {
		bottomThrowLayout.setVisibility(View.GONE);
		topThrowLayout.setVisibility(View.GONE);
		rightThrowLayout.setVisibility(View.GONE);
		leftThrowLayout.setVisibility(View.GONE);
		comboButtonsLayout.setVisibility(View.GONE);
	}

	/*********** Tip: raise the cards of the next triple group ***********/
	private void showTripleTip(ArrayList<Card> list) {
		resetCardLayout();
		int tipIndex = this.tripleTipIndex;
		if (tipIndex < tripleGroups.size()) {
			for (int i = 0; i < tripleGroups.get(tipIndex).size(); i++) {
				for (int j = 0; j < list.size(); j++) {
					if (tripleGroups.get(tipIndex).get(i).getLabel().equals(list.get(j).getLabel())) {
						selectedCards.add(list.get(j));
						// selectedCards takes the card from list, but upCards takes
						// handCards at the same index j. So list must be in the same order as
						// handCards, and j also indexes cardSelected, cardLeftMargins and
						// cardViews.
						upCards.add(handCards.get(j));
						cardSelected[j] = true;
						countUpCards();
						FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
								(int) cardWidth + 20, (int) cardHeight + 20);
						imageLayoutParams.leftMargin = cardLeftMargins[j];
						imageLayoutParams.gravity = Gravity.BOTTOM;
						cardViews[j].setLayoutParams(imageLayoutParams);
						cardViews[j].setVisibility(View.VISIBLE);
						for (int k = 0; k < cardNames.length; k++) {
							if (list.get(j).getLabel().equals(cardNames[k])) {
								cardViews[j].setImageResource(cardImageIds[k]);
							}
						}
					}
				}
			}
			Log2.debug(">>> PairCrads Tips >>>> " + selectedCards);
			// Wraps like the single-card cursor, so repeated requests walk tripleGroups in the
			// order TriplesGrouping built them.
			if (this.tripleTipIndex == tripleGroups.size() - 1) {
				this.tripleTipIndex = 0;
			} else {
				this.tripleTipIndex++;
			}
		}
	}

	/*********** Clears the table and hands over to the next turn ***********/
	private void scheduleNextTurn() {
		try {
			uiHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Log2.info(">>>>>>------------- total uttarcards  = " + String.valueOf(PlayingScreen.this.lastPlayedCards));
					PlayingScreen.this.resetTurnViews();
					// The "K-2" check has to run before lastPlayedCards is cleared below. It sets
					// doublePoints only when that card was thrown on its own.
					if (PlayingScreen.this.lastPlayedCards.size() == 1) {
						for (int i = 0; i < PlayingScreen.this.lastPlayedCards.size(); i++) {
							if (PlayingScreen.this.lastPlayedCards.get(i).getLabel().equals("K-2")) {
								PlayingScreen.this.doublePoints = true;
							}
						}
					}
					PlayingScreen.this.bottomPointText.setVisibility(View.GONE);
					PlayingScreen.this.rightPointText.setVisibility(View.GONE);
					PlayingScreen.this.leftPointText.setVisibility(View.GONE);
					PlayingScreen.this.topPointText.setVisibility(View.GONE);
					PlayingScreen.this.lastPlayedCards.clear();
					PlayingScreen.this.redrawCards();
					Log2.info(">>>>>>---------leftCards  = " + PlayingScreen.this.leftCardCount);
					Log2.info(">>>>>>---------rightCards  = " + PlayingScreen.this.rightCardCount);
					Log2.info(">>>>>>---------topCards  = " + PlayingScreen.this.topCardCount);
					Log2.info(">>>>>>---------bottomCards  = " + PlayingScreen.this.bottomCardCount);
					try {
						// The second delay counts from when the table is cleared. With delayMillis
						// 1000 the table clears at 500 ms and startSeatTurn runs 1300 ms later, at 1800
						// ms.
						PlayingScreen.uiHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								PlayingScreen.this.startSeatTurn(PlayingScreen.this.currentPlayer % 4 + 1);
							}
						}, PlayingScreen.this.delayMillis + 300L);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, delayMillis / 2L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*********** Tip: raise the cards of the next pair group ***********/
	private void showPairTip(ArrayList<Card> list) {
		resetCardLayout();
		int tipIndex = this.pairTipIndex;
		if (tipIndex < pairGroups.size()) {
			for (int i = 0; i < pairGroups.get(tipIndex).size(); i++) {
				// j is used as a hand position for cardSelected, cardLeftMargins and cardViews,
				// so list must hold the hand cards in display order.
				for (int j = 0; j < list.size(); j++) {
					if (pairGroups.get(tipIndex).get(i).getLabel().equals(list.get(j).getLabel())) {
						selectedCards.add(list.get(j));
						upCards.add(list.get(j));
						cardSelected[j] = true;
						countUpCards();
						FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
								(int) cardWidth + 20, (int) cardHeight + 20);
						imageLayoutParams.leftMargin = cardLeftMargins[j];
						imageLayoutParams.gravity = Gravity.BOTTOM;
						cardViews[j].setLayoutParams(imageLayoutParams);
						cardViews[j].setVisibility(View.VISIBLE);
						for (int k = 0; k < cardNames.length; k++) {
							if (list.get(j).getLabel().equals(cardNames[k])) {
								cardViews[j].setImageResource(cardImageIds[k]);
							}
						}
					}
				}
			}
			Log2.debug(">>> PairCrads Tips >>>> " + selectedCards);
			Log2.debug(">>> mycard PairCrads Tips >>>> " + upCards);
			// Same wrap-around as the triple cursor, over pairGroups.
			if (this.pairTipIndex == pairGroups.size() - 1) {
				this.pairTipIndex = 0;
			} else {
				this.pairTipIndex++;
			}
		}
	}

	private void stopTurnIndicators() {
		// INVISIBLE keeps the glow views' space in the layout, unlike the GONE used for the throw
		// layouts.
		cardAnimation.stop();
		leftGlow.setVisibility(View.INVISIBLE);
		bottomGlow.setVisibility(View.INVISIBLE);
		topGlow.setVisibility(View.INVISIBLE);
		rightGlow.setVisibility(View.INVISIBLE);
	}

	// Every card becomes a group of its own
	private void buildSingleGroups(ArrayList<Card> list) {
		scratchCards.clear();
		singleGroups.clear();
		for (int i = 0; i < list.size(); i++) {
			scratchCards.add(list.get(i));
			// A copy is stored because scratchCards is reused and cleared right after; storing
			// scratchCards itself would leave every group empty. An empty list yields no groups.
			singleGroups.add(new ArrayList(scratchCards));
			scratchCards.clear();
		}
	}

	/*************** 3 of a Kind Group Function ***********************/
	private ArrayList<Card> TriplesGrouping(ArrayList<Card> list) {
		// All three shared lists are reset first so nothing from an earlier call carries over.
		tripleCards.clear();
		scratchCards.clear();
		tripleGroups.clear();
		ArrayList queens = new ArrayList<>();
		ArrayList kings = new ArrayList<>();
		ArrayList aces = new ArrayList<>();
		ArrayList nines = new ArrayList<>();
		ArrayList tens = new ArrayList<>();
		ArrayList jacks = new ArrayList<>();
		ArrayList eights = new ArrayList<>();
		ArrayList sevens = new ArrayList<>();
		ArrayList sixes = new ArrayList<>();
		ArrayList fives = new ArrayList<>();
		ArrayList fours = new ArrayList<>();
		ArrayList threes = new ArrayList<>();
		ArrayList twos = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 3) {
				threes.add(list.get(i));
			}
		}
		if (threes.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(threes);
			if (threes.size() == 3) {
				// With exactly three, the local bucket itself becomes the group; no later call
				// touches it because each call makes new buckets.
				tripleGroups.add(threes);
			} else {
				// With more than three, comboResults is appended after every collectSameRank
				// call, once per card of that rank.
				for (int i = 0; i < threes.size(); i++) {
					collectSameRank(threes, (Card) threes.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			// The action row and triple button are only ever shown here; hideThrowLayouts is what
			// hides the row.
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Three >>> " + threes);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 4) {
				fours.add(list.get(i));
			}
		}
		if (fours.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(fours);
			if (fours.size() == 3) {
				tripleGroups.add(fours);
			} else {
				for (int i = 0; i < fours.size(); i++) {
					collectSameRank(fours, (Card) fours.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Four >>> " + fours);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 5) {
				fives.add(list.get(i));
			}
		}
		if (fives.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(fives);
			if (fives.size() == 3) {
				tripleGroups.add(fives);
			} else {
				for (int i = 0; i < fives.size(); i++) {
					collectSameRank(fives, (Card) fives.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Five >>> " + fives);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 6) {
				sixes.add(list.get(i));
			}
		}
		if (sixes.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(sixes);
			if (sixes.size() == 3) {
				tripleGroups.add(sixes);
			} else {
				for (int i = 0; i < sixes.size(); i++) {
					collectSameRank(sixes, (Card) sixes.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Six >>> " + sixes);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 7) {
				sevens.add(list.get(i));
			}
		}
		if (sevens.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(sevens);
			if (sevens.size() == 3) {
				tripleGroups.add(sevens);
			} else {
				for (int i = 0; i < sevens.size(); i++) {
					collectSameRank(sevens, (Card) sevens.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Seven >>> " + sevens);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 8) {
				eights.add(list.get(i));
			}
		}
		if (eights.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(eights);
			if (eights.size() == 3) {
				tripleGroups.add(eights);
			} else {
				for (int i = 0; i < eights.size(); i++) {
					collectSameRank(eights, (Card) eights.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Eight >>> " + eights);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 9) {
				nines.add(list.get(i));
			}
		}
		if (nines.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(nines);
			if (nines.size() == 3) {
				tripleGroups.add(nines);
			} else {
				for (int i = 0; i < nines.size(); i++) {
					collectSameRank(nines, (Card) nines.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Nine >>> " + nines);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 10) {
				tens.add(list.get(i));
			}
		}
		if (tens.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(tens);
			if (tens.size() == 3) {
				tripleGroups.add(tens);
			} else {
				for (int i = 0; i < tens.size(); i++) {
					collectSameRank(tens, (Card) tens.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Ten >>> " + tens);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 11) {
				jacks.add(list.get(i));
			}
		}
		if (jacks.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(jacks);
			if (jacks.size() == 3) {
				tripleGroups.add(jacks);
			} else {
				for (int i = 0; i < jacks.size(); i++) {
					collectSameRank(jacks, (Card) jacks.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Jack >>> " + jacks);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 12) {
				queens.add(list.get(i));
			}
		}
		Log2.debug(">>> Queeen Size >>> " + queens.size() + "Queen " + queens.toString());
		if (queens.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(queens);
			if (queens.size() == 3) {
				tripleGroups.add(queens);
			} else {
				for (int i = 0; i < queens.size(); i++) {
					collectSameRank(queens, (Card) queens.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Queeen >>> " + queens);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 13) {
				kings.add(list.get(i));
			}
		}
		if (kings.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(kings);
			if (kings.size() == 3) {
				tripleGroups.add(kings);
			} else {
				for (int i = 0; i < kings.size(); i++) {
					collectSameRank(kings, (Card) kings.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> King >>> " + kings);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 14) {
				aces.add(list.get(i));
			}
		}
		if (aces.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(aces);
			if (aces.size() == 3) {
				tripleGroups.add(aces);
			} else {
				for (int i = 0; i < aces.size(); i++) {
					collectSameRank(aces, (Card) aces.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Ace >>> " + aces);
		for (int i = 0; i < list.size(); i++) {
			// Rank 2 is checked after rank 14, so its groups come last in tripleGroups and last in
			// the tip cycle.
			if (list.get(i).getRank() == 2) {
				twos.add(list.get(i));
			}
		}
		if (twos.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(twos);
			if (twos.size() == 3) {
				tripleGroups.add(twos);
			} else {
				for (int i = 0; i < twos.size(); i++) {
					collectSameRank(twos, (Card) twos.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			comboButtonsLayout.bringToFront();
			comboButtonsLayout.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Two 333 >>> " + twos);
		Log2.debug(">>> ReturnData Ttriple>>> " + tripleCards);
		Log2.debug(">>> TripleCardsForTips >>> " + tripleGroups);
		return tripleCards;
	}
	boolean isStarted;
	ArrayList<ArrayList<Card>> bottomRows;
	ArrayList<ArrayList<Card>> rightRows;
	ArrayList<ArrayList<Card>> leftRows;
	ArrayList<ArrayList<Card>> topRows;
	boolean doublePoints;
	private boolean roundEnded;
	private int flushHintIndex;
	private int fourOfAKindHintIndex;

	// Builds every player's result, settles the chips and opens the winner screen.
	private void showResults() {
		roundEnded = true;
		stopTurnIndicators();
		JSONArray usersArray = new JSONArray();
		try {
			JSONObject bottomResult = new JSONObject();
			JSONArray bottomCardsJson = new JSONArray();
			JSONArray bottomRowsJson = new JSONArray();
			bottomResult.put("pp", 0);
			bottomResult.put("un", bottomUserName.getText().toString());
			// This placeholder is overwritten by the computed "chips" value before the object is
			// added to the results.
			bottomResult.put("chips", 1);
			bottomResult.put("si", 0);
			long bottomChips;
			int bottomPoints;
			if (handCards.size() > 0) {
				for (int i = 0; i < handCards.size(); i++) {
					bottomCardsJson.put(handCards.get(i));
				}
				// The base is the count field times 10, while the 7-card rule below uses the list
				// size. The doublings stack: 8 cards holding one rank-2 card give 80, then 160,
				// then 320, and 640 with doublePoints.
				bottomPoints = bottomCardCount * 10;
				if (handCards.size() >= 7) {
					bottomPoints = bottomPoints * 2;
				}
				for (int i = 0; i < handCards.size(); i++) {
					if (handCards.get(i).getRank() == 2) {
						bottomPoints = bottomPoints * 2;
						Log2.debug(">>> bbbbbbb 111 >>>> " + bottomPoints);
					}
				}
				Log2.debug(">>> bbbbbbb >>>> " + bottomPoints);
				for (int i = 0; i < handCards.size(); i++) {
					// Each card labelled "F-3" triples the points; two such cards would give ×9.
					if (handCards.get(i).getLabel().equals("F-3")) {
						bottomPoints = bottomPoints * 3;
					}
				}
				if (doublePoints) {
					bottomPoints = bottomPoints * 2;
				}
				Log2.debug(">>>> arrryForBottom size >>> " + bottomRows.size());
				if (bottomRows.size() > 0) {
					// Every row after the first multiplies by 4, so three rows give ×16. A single
					// row or none leaves the points unchanged.
					for (int k = 0; k < bottomRows.size() - 1; k++) {
						bottomPoints = bottomPoints * 4;
					}
					for (int m = 0; m < bottomRows.size(); m++) {
						bottomRowsJson.put(bottomRows.get(m));
					}
				}
				Log2.debug(">>>> arraycB1  >>> " + bottomRowsJson);
				// Chips are points times bootValue, the same value sent as "bootvalue" to the
				// winner screen. Worked example: 640 points at 5 gives 3200.
				bottomChips = config.bootValue * bottomPoints;
			} else {
				// A player with no cards left scores zero points and zero chips. That zero is what
				// selects the winner branch further down.
				bottomChips = 0L;
				bottomPoints = 0;
			}
			bottomResult.put("point", bottomPoints);
			bottomResult.put("chips", bottomChips);
			bottomResult.put("cards", bottomCardsJson);
			bottomResult.put("cardsequence", bottomRowsJson);

			JSONObject leftResult = new JSONObject();
			JSONArray leftCardsJson = new JSONArray();
			JSONArray leftRowsJson = new JSONArray();
			leftResult.put("pp", leftAvatarIndex);
			leftResult.put("un", GameConfig.playerNames[leftAvatarIndex]);
			leftResult.put("chips", 1);
			leftResult.put("si", 1);
			int leftPoints;
			long leftChips;
			if (leftCards.size() > 0) {
				for (int k = 0; k < leftCards.size(); k++) {
					leftCardsJson.put(leftCards.get(k));
				}
				leftPoints = leftCardCount * 10;
				if (leftCards.size() >= 7) {
					leftPoints = leftPoints * 2;
				}
				for (int k = 0; k < leftCards.size(); k++) {
					if (leftCards.get(k).getRank() == 2) {
						leftPoints = leftPoints * 2;
						Log2.debug(">>> llllll 111 >>>> " + leftPoints);
					}
				}
				Log2.debug(">>> lllllll >>>> " + leftPoints);
				for (int k = 0; k < leftCards.size(); k++) {
					if (leftCards.get(k).getLabel().equals("F-3")) {
						leftPoints = leftPoints * 3;
					}
				}
				if (doublePoints) {
					leftPoints = leftPoints * 2;
				}
				if (leftRows.size() > 0) {
					for (int k = 0; k < leftRows.size() - 1; k++) {
						leftPoints = leftPoints * 4;
					}
					for (int k = 0; k < leftRows.size(); k++) {
						leftRowsJson.put(leftRows.get(k));
					}
				}
				Log2.debug(">>>> arraycL1  >>> " + leftRowsJson);
				leftChips = leftPoints * config.bootValue;
			} else {
				leftPoints = 0;
				leftChips = 0L;
			}
			leftResult.put("point", leftPoints);
			leftResult.put("chips", leftChips);
			leftResult.put("cards", leftCardsJson);
			leftResult.put("cardsequence", leftRowsJson);

			JSONObject topResult = new JSONObject();
			JSONArray topCardsJson = new JSONArray();
			JSONArray topRowsJson = new JSONArray();
			topResult.put("pp", topAvatarIndex);
			topResult.put("un", GameConfig.playerNames[topAvatarIndex]);
			topResult.put("chips", 1);
			topResult.put("si", 2);
			long topChips;
			int topPoints;
			if (topCards.size() > 0) {
				for (int p = 0; p < topCards.size(); p++) {
					topCardsJson.put(topCards.get(p));
				}
				topPoints = topCardCount * 10;
				if (topCards.size() >= 7) {
					topPoints = topPoints * 2;
				}
				for (int p = 0; p < topCards.size(); p++) {
					if (topCards.get(p).getRank() == 2) {
						topPoints = topPoints * 2;
						Log2.debug(">>> tttttt 111 >>>> " + topPoints);
					}
				}
				Log2.debug(">>> tttttt >>>> " + topPoints);
				for (int p = 0; p < topCards.size(); p++) {
					if (topCards.get(p).getLabel().equals("F-3")) {
						topPoints = topPoints * 3;
					}
				}
				if (doublePoints) {
					topPoints = topPoints * 2;
				}
				if (topRows.size() > 0) {
					for (int p = 0; p < topRows.size() - 1; p++) {
						topPoints = topPoints * 4;
					}
					for (int i = 0; i < topRows.size(); i++) {
						topRowsJson.put(topRows.get(i));
					}
				}
				Log2.debug(">>>> arraycT1  >>> " + topRowsJson);
				topChips = topPoints * config.bootValue;
			} else {
				topPoints = 0;
				topChips = 0L;
			}
			topResult.put("point", topPoints);
			topResult.put("chips", topChips);
			topResult.put("cards", topCardsJson);
			topResult.put("cardsequence", topRowsJson);

			JSONObject rightResult = new JSONObject();
			JSONArray rightCardsJson = new JSONArray();
			JSONArray rightRowsJson = new JSONArray();
			rightResult.put("pp", rightAvatarIndex);
			rightResult.put("un", GameConfig.playerNames[rightAvatarIndex]);
			rightResult.put("chips", 1);
			rightResult.put("si", 3);
			long rightChips;
			int rightPoints;
			if (rightCards.size() > 0) {
				for (int r = 0; r < rightCards.size(); r++) {
					rightCardsJson.put(rightCards.get(r));
				}
				rightPoints = rightCardCount * 10;
				if (rightCards.size() >= 7) {
					rightPoints = rightPoints * 2;
				}
				for (int r = 0; r < rightCards.size(); r++) {
					if (rightCards.get(r).getRank() == 2) {
						rightPoints = rightPoints * 2;
						Log2.debug(">>> rrrrrr 111 >>>> " + rightPoints);
					}
				}
				Log2.debug(">>> rrrrrr >>>> " + rightPoints);
				for (int r = 0; r < rightCards.size(); r++) {
					if (rightCards.get(r).getLabel().equals("F-3")) {
						rightPoints = rightPoints * 3;
					}
				}
				if (doublePoints) {
					rightPoints = rightPoints * 2;
				}
				if (rightRows.size() > 0) {
					for (int r = 0; r < rightRows.size() - 1; r++) {
						rightPoints = rightPoints * 4;
					}
					for (int s = 0; s < rightRows.size(); s++) {
						rightRowsJson.put(rightRows.get(s));
					}
				}
				Log2.debug(">>>> arraycR1  >>> " + rightRowsJson);
				rightChips = rightPoints * config.bootValue;
			} else {
				rightPoints = 0;
				rightChips = 0L;
			}
			rightResult.put("point", rightPoints);
			rightResult.put("chips", rightChips);
			rightResult.put("cards", rightCardsJson);
			rightResult.put("cardsequence", rightRowsJson);

			// The player without cards left wins the others' points and chips.
			if (handCards.size() <= 0) {
				bottomResult.put("totalP", leftPoints + rightPoints + topPoints);
				long totalChips = rightChips + leftChips + topChips;
				bottomResult.put("totalC", totalChips);
				// Results are listed from the winner onward in the fixed cycle bottom, right, top,
				// left.
				usersArray.put(bottomResult);
				usersArray.put(rightResult);
				usersArray.put(topResult);
				usersArray.put(leftResult);
				// Only the bottom player's stored chips change. A win adds the other three
				// players' chips.
				PreferenceManager.setChips(PreferenceManager.getChips() + totalChips);
				PreferenceManager.setLossStreak(0L);
				config.winStreak = config.winStreak + 1;
				Log2.debug(">>> GameWon >>>> " + PreferenceManager.getGamesWon());
				updateRecord(totalChips);
				Log2.debug(">>> GameWon 111 >>>> " + PreferenceManager.getGamesWon());
				// The rating prompt is shown only when the win streak reaches exactly 2 and the
				// app is not yet rated.
				config.showRateDialog = config.winStreak == 2 && !PreferenceManager.hasRatedApp();
				Log2.debug(">>> Chipssssmmm >>>> " + PreferenceManager.getChips());
			} else if (rightCards.size() <= 0) {
				rightResult.put("totalP", leftPoints + bottomPoints + topPoints);
				rightResult.put("totalC", bottomChips + leftChips + topChips);
				usersArray.put(rightResult);
				usersArray.put(topResult);
				usersArray.put(leftResult);
				usersArray.put(bottomResult);
				config.winStreak = 0;
				// On any loss the bottom player pays only their own chips, not the winner's total.
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
				config.showRateDialog = false;
				Log2.debug(">>> Chipssssrrrr >>>> " + PreferenceManager.getChips());
			} else if (topCards.size() <= 0) {
				topResult.put("totalP", leftPoints + bottomPoints + rightPoints);
				topResult.put("totalC", bottomChips + leftChips + rightChips);
				usersArray.put(topResult);
				usersArray.put(leftResult);
				usersArray.put(bottomResult);
				usersArray.put(rightResult);
				config.winStreak = 0;
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
				config.showRateDialog = false;
				Log2.debug(">>> Chipssssttttt >>>> " + PreferenceManager.getChips());
			} else if (leftCards.size() <= 0) {
				leftResult.put("totalP", rightPoints + bottomPoints + topPoints);
				leftResult.put("totalC", bottomChips + rightChips + topChips);
				usersArray.put(leftResult);
				usersArray.put(bottomResult);
				usersArray.put(rightResult);
				usersArray.put(topResult);
				config.winStreak = 0;
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
				config.showRateDialog = false;
				Log2.debug(">>> Chipsssslllll >>>> " + PreferenceManager.getChips());
			}
		} catch (JSONException e1) {
			Log2.error("_SCORE_SCREEN : exception in setting user");
		}

		JSONObject jsonTotalObject = new JSONObject();
		Intent intent = new Intent(this, Winner.class);
		try {
			JSONObject objDataSetting = new JSONObject();
			objDataSetting.put("bootvalue", config.bootValue);
			JSONObject objAllTableSetting = new JSONObject();
			objAllTableSetting.put("boot", objDataSetting);
			jsonTotalObject.put("data", objAllTableSetting);
		} catch (JSONException e) {
			Log2.error("_SCORE_SCREEN : exception in merging");
		}

		intent.putExtra("jobj", String.valueOf(jsonTotalObject));
		intent.putExtra("usernew", usersArray.toString());
		intent.putExtra("IsFromWiFi", false);
		// roundEnded was set at the top of this method, so this flag is always true here.
		intent.putExtra("IsRoundEnd", roundEnded);
		startActivity(intent);
	}

	// Adds every variant of the known candidates with one card swapped for a same-rank card from the hand.
	private ArrayList<ArrayList<Card>> groupCards(ArrayList<Card> hand) {
		// Indexed by position within a group, so groups are expected to have at most 5 cards.
		boolean repositioned[] = new boolean[5];
		for (ArrayList<Card> group : straightCandidates) {
			Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 1 " + group);
			for (int i = 0; i < group.size(); i++) {
				Card suspect = group.get(i);
				Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 2 " + suspect);
				ArrayList<Card> results = findSameRank(hand, suspect);
				Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 3 " + results);
				if (results.size() > 0) {
					repositioned[i] = true;
					boolean breakLoop = false;
					for (Card result : results) {
						ArrayList<Card> clone = (ArrayList<Card>) group
								.clone();
						clone.remove(suspect);
						clone.add(result);
						// Sets a process-wide system property for java.util sorting before every
						// sort in this class.
						System.setProperty("java.util.Arrays.useLegacyMergeSort",
								"true");
						// Sorting by rank puts variants holding the same cards into the same
						// order, so the contains check below can find them.
						Collections.sort(clone, new CardRankComparator());
						Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 11111 "
								+ straightCandidates);
						// The contains check uses list equality, which relies on Card.equals. A
						// swap that brings back the same card yields an equal list and adds
						// nothing.
						if (!straightCandidates.contains(clone)) {
							straightCandidates.add(clone);
							breakLoop = true;
						}
						Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 22222 "
								+ straightCandidates);
					}
					if (breakLoop) {
						// After any new variant is added, the scan restarts from the first
						// candidate. The recursion ends only when a full pass adds nothing.
						straightCandidates = groupCards(hand);
						Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 33333 "
								+ straightCandidates);
						return straightCandidates;
					}
				}
			}

		}
		return straightCandidates;
	}

	// Raises the cards of the next group in turn, wrapping around after the last one.
	private void showNextFlushHint() {
		// Lowers all cards first, so only the group shown this time stays raised.
		resetCardLayout();
		selectedCards.clear();
		Log2.debug(">>> Stratight Counter Start >>>> " + flushHintIndex);

		// With no groups, the hand is still lowered and the selection still cleared, but nothing
		// is raised.
		if (flushHintIndex < flushGroups.size()) {
			// Hand cards are matched by label. A group card missing from the hand is skipped.
			for (int i = 0; i < flushGroups.get(flushHintIndex).size(); i++) {
				for (int j = 0; j < handCards.size(); j++) {
					if (flushGroups.get(flushHintIndex).get(i).getLabel()
							.equals(handCards.get(j).getLabel())) {
						selectedCards.add(handCards.get(j));
						upCards.add(handCards.get(j));
						cardSelected[j] = true;
						countUpCards();
						// Raised cards are drawn 20 px wider and taller than normal and use the
						// alternate image set.
						FrameLayout.LayoutParams dealerHand1 = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
						dealerHand1.leftMargin = cardLeftMargins[j];
						dealerHand1.gravity = Gravity.BOTTOM;
						cardViews[j].setLayoutParams(dealerHand1);
						cardViews[j].setVisibility(View.VISIBLE);

						for (int h = 0; h < cardNames.length; h++) {
							if (handCards.get(j).getLabel()
									.equals(cardNames[h])) {
								cardViews[j]
										.setImageResource(selectedCardImageIds[h]);
							}
						}

					}
				}
			}
			// The counter wraps to 0 after the last group, so repeated presses cycle through all
			// groups.
			if (flushHintIndex == (flushGroups.size() - 1)) {
				flushHintIndex = 0;
			} else {
				flushHintIndex++;
			}
		}
	}

	private ArrayList<Card> sortCards(ArrayList<Card> listCards) {
		// Collections.sort sorts the list in place, so the caller's list is reordered and the same
		// list is returned.
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		Collections.sort(listCards);
		return listCards;
	}

	/**
	 * Works like showNextFlushHint, but steps through fourOfAKindGroups with its own counter,
	 * fourOfAKindHintIndex.
	 */
	private void showNextFourOfAKindHint() {
		resetCardLayout();
		selectedCards.clear();
		Log2.debug(">>> Stratight Counter Start >>>> " + fourOfAKindHintIndex);

		if (fourOfAKindHintIndex < fourOfAKindGroups.size()) {
			for (int i = 0; i < fourOfAKindGroups.get(fourOfAKindHintIndex).size(); i++) {
				for (int j = 0; j < handCards.size(); j++) {
					if (fourOfAKindGroups.get(fourOfAKindHintIndex).get(i).getLabel()
							.equals(handCards.get(j).getLabel())) {
						selectedCards.add(handCards.get(j));
						upCards.add(handCards.get(j));
						cardSelected[j] = true;
						countUpCards();
						FrameLayout.LayoutParams dealerHand1 = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
						dealerHand1.leftMargin = cardLeftMargins[j];
						dealerHand1.gravity = Gravity.BOTTOM;
						cardViews[j].setLayoutParams(dealerHand1);
						cardViews[j].setVisibility(View.VISIBLE);

						for (int h = 0; h < cardNames.length; h++) {
							if (handCards.get(j).getLabel().equals(cardNames[h])) {
								cardViews[j].setImageResource(selectedCardImageIds[h]);
							}
						}
					}
				}
			}
			if (fourOfAKindHintIndex == (fourOfAKindGroups.size() - 1)) {
				fourOfAKindHintIndex = 0;
			} else {
				fourOfAKindHintIndex++;
			}
		}
	}

	// Lowers all hand cards and shows their normal images.
	private void resetCardLayout() {
		// selectedCards is not cleared here. Callers that need an empty selection clear it
		// themselves.
		upCards.clear();
		for (int j = 0; j < cardSelected.length; j++) {
			cardSelected[j] = false;
		}
		for (int j = 0; j < handCards.size(); j++) {
			FrameLayout.LayoutParams dealerHand = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
			dealerHand.leftMargin = cardLeftMargins[j];
			dealerHand.gravity = Gravity.BOTTOM;
			cardViews[j].setLayoutParams(dealerHand);
			cardViews[j].setVisibility(View.VISIBLE);

			for (int i = 0; i < cardNames.length; i++) {
				if (handCards.get(j).getLabel().equals(cardNames[i])) {
					// Normal-size cards use cardImageIds. A label with no match in cardNames keeps
					// its previous image.
					cardViews[j].setImageResource(cardImageIds[i]);
				}
			}
		}
	}

	@SuppressLint({"SetTextI18n"})
	private void showExitDialog() {
		// Held in a one-element final array so the Yes listener below can read the amount computed
		// later in this method.
		final long[] bootAmount;
		String exitMessage;
		if (Profile.uiHandler != null) {
			Profile.uiHandler.sendEmptyMessage(2009);
		}
		// The dialog is built once and reused, so text, sizes and listeners are set again on every
		// call.
		if (this.dialog == null) {
			this.dialog = new Dialog(this, R.style.Theme_Transparent);
			this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.dialog.setContentView(R.layout.alert);
			this.dialog.setCancelable(false);
			this.dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		}
		TextView titleView = (TextView) this.dialog.findViewById(R.id.txt_title);
		TextView messageView = (TextView) this.dialog.findViewById(R.id.txt_message);
		Button yesButton = (Button) this.dialog.findViewById(R.id.button1);
		Button noButton = (Button) this.dialog.findViewById(R.id.button2);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(40.0F));
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(30.0F));
		yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(30.0F));
		noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scaleHeight(30.0F));
		titleView.setTypeface(AppFont.font);
		messageView.setTypeface(AppFont.font);
		yesButton.setTypeface(AppFont.font);
		noButton.setTypeface(AppFont.font);
		// Reset on every show because the same dialog instance is reused.
		noButton.setVisibility(View.VISIBLE);
		bootAmount = new long[]{0L};
		// Outside a deal no penalty is computed and the amount stays 0.
		if (!this.isDealing) {
			titleView.setText("Confirmation");
			exitMessage = getResources().getString(R.string.exit_message_1);
		} else {
			groupHands();
			int index;
			// The loop runs once because the size is exactly 1. doublePoints stays set for the
			// rest of the round; resetTable clears it for the next one.
			if (this.lastPlayedCards.size() == 1) {
				for (index = 0; index < this.lastPlayedCards.size(); index++) {
					if ((this.lastPlayedCards.get(index)).getLabel().equals("K-2")) {
						this.doublePoints = true;
					}
				}
			}
			// With an empty hand the amount stays 0, even during a deal.
			if (this.handCards.size() > 0) {
				// The penalty is scored like a lost round. Example: 8 cards, one of rank 2, no
				// "F-3", one bottom row: 8*10=80, *2 for 7+ cards =160, *2 for the 2 =320, no row
				// factor, 320 < 1000, so 320 * bootValue.
				bootAmount[0] = this.bottomCardCount * 10;
				if (this.handCards.size() >= 7) {
					bootAmount[0] = bootAmount[0] * 2L;
				}
				// Doubles once per rank-2 card, so two of them give x4.
				for (index = 0; index < this.handCards.size(); index++) {
					if ((this.handCards.get(index)).getRank() == 2) {
						bootAmount[0] = bootAmount[0] * 2L;
						Log2.debug(">>> bbbbbbb 111 >>>> " + bootAmount[0]);
					}
				}
				Log2.debug(">>> bbbbbbb >>>> " + bootAmount[0]);
				// Triples for each card labelled "F-3".
				for (index = 0; index < this.handCards.size(); index++) {
					if ((this.handCards.get(index)).getLabel().equals("F-3")) {
						bootAmount[0] = bootAmount[0] * 3L;
					}
				}
				if (this.doublePoints) {
					bootAmount[0] = bootAmount[0] * 2L;
				}
				Log2.debug(">>>> arrryForBottom size >>> " + this.bottomRows.size());
				Log2.debug(">>>> arrryForBottom  >>> " + this.bottomRows);
				if (this.bottomRows.size() > 0) {
					// Runs size-1 times: one row adds nothing, three rows give x16.
					for (index = 0; index < this.bottomRows.size() - 1; index++) {
						bootAmount[0] = bootAmount[0] * 4L;
					}
				}
				Log2.debug(">>> btttttttt >>> " + bootAmount[0]);
				// The cap is applied before the bootValue factor, so the final amount is at
				// most 1000 * bootValue.
				if (bootAmount[0] >= 1000L) {
					bootAmount[0] = 1000L * this.config.bootValue;
				} else {
					bootAmount[0] = bootAmount[0] * this.config.bootValue;
				}
				Log2.debug(">>> btttttttt 11 >>> " + bootAmount[0]);
			}
			titleView.setText("Exit");
			exitMessage = "If you leave, you will lose " + bootAmount[0] + " your bet amount.\n Are you sure?";
		}
		messageView.setText(exitMessage);
		yesButton.setText("Yes");
		noButton.setText("No");
		int dialogWidth = GameConfig.scaleFromDesignHeight(900);
		int dialogHeight = GameConfig.scaleFromDesignWidth(520);
		ConstraintLayout.LayoutParams containerParams = (ConstraintLayout.LayoutParams) this.dialog.findViewById(R.id.const_back).getLayoutParams();
		containerParams.width = dialogWidth;
		containerParams.height = dialogHeight;
		ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
		titleParams.topMargin = GameConfig.scaleFromDesignWidth(10);
		ConstraintLayout.LayoutParams messageParams = (ConstraintLayout.LayoutParams) messageView.getLayoutParams();
		messageParams.leftMargin = messageParams.rightMargin = GameConfig.scaleFromDesignHeight(20);
		ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) this.dialog.findViewById(R.id.const_buttons).getLayoutParams();
		buttonsParams.topMargin = GameConfig.scaleFromDesignWidth(60);
		int buttonWidth = GameConfig.scaleFromDesignHeight(185);
		int buttonHeight = GameConfig.scaleFromDesignHeight(77);
		// noButton gets the left margin. yesButton gets only width and height.
		ConstraintLayout.LayoutParams noParams = (ConstraintLayout.LayoutParams) noButton.getLayoutParams();
		noParams.width = buttonWidth;
		noParams.height = buttonHeight;
		noParams.leftMargin = GameConfig.scaleFromDesignHeight(30);
		ConstraintLayout.LayoutParams yesParams = (ConstraintLayout.LayoutParams) yesButton.getLayoutParams();
		yesParams.width = buttonWidth;
		yesParams.height = buttonHeight;
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PlayingScreen.this.dealSound.playButtonClick();
				// Stopped before finishing so the timer does not fire on a finished screen.
				if (PlayingScreen.this.autoPlayTimer != null) {
					PlayingScreen.this.autoPlayTimer.cancel();
					PlayingScreen.this.autoPlayTimer = null;
				}
				PreferenceManager.dismissDialog(PlayingScreen.this.dialog);
				PreferenceManager.setLaunchCount(PreferenceManager.getLaunchCount() + 1);
				// Chips are deducted only during a deal, but the game count goes up on every exit.
				if (PlayingScreen.this.isDealing) {
					PreferenceManager.setChips(PreferenceManager.getChips() - bootAmount[0]);
					Log2.debug(">>> Chipsss >>> " + PreferenceManager.getChips());
					Message message = new Message();
					message.what = Constants.gameExitedMessage;
					if (DashBoard.uiHandler != null) {
						DashBoard.uiHandler.sendMessage(message);
					}
				}
				if (PlayingScreen.this.countdownTimer != null) {
					PlayingScreen.this.countdownTimer.cancel();
					PlayingScreen.this.countdownTimer = null;
				}
				PlayingScreen.this.config.returnedFromGame = true;
				PlayingScreen.this.releaseResources();
				PlayingScreen.this.finish();
				PlayingScreen.this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
			}
		});
		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PlayingScreen.this.dealSound.playButtonClick();
				PreferenceManager.dismissDialog(PlayingScreen.this.dialog);
				Log2.debug(">>> calling NewRoundTime >> " + PlayingScreen.this.dialogDelay);
				// A positive dialogDelay restarts the countdown that was cancelled when the dialog
				// opened. Otherwise applyTintRules runs instead.
				if (PlayingScreen.this.dialogDelay > 0) {
					Log2.debug(">>>>> calling NewRoundStartIn()......");
					PlayingScreen.this.startCountdown(true);
				} else {
					PlayingScreen.this.applyTintRules();
				}
			}
		});
		// Paused while the dialog is open. The reference is kept here and only cleared by the Yes
		// path.
		if (this.countdownTimer != null) {
			this.countdownTimer.cancel();
		}
		if (this.dialog != null) {
			// Avoids showing the same dialog twice.
			if (!this.dialog.isShowing()) {
				PreferenceManager.showDialog(this.dialog);
			}
		}
	}

	/**
	 * Drops drawables and listeners. Any exception skips the remaining views and the listener
	 * reset, and it is only printed.
	 */
	private void clearButtonBackgrounds() {
		try {
			skip.setBackgroundResource(0);
			chipButton.setBackgroundResource(0);
			resetSelectionButton.setBackgroundResource(0);
			playButton.setBackgroundResource(0);
			passButton.setBackgroundResource(0);
			tipsButton.setBackgroundResource(0);
			topCardTop.setBackgroundResource(0);
			leftCardLeft.setBackgroundResource(0);
			rightCardRight.setBackgroundResource(0);
			bottomCard.setBackgroundResource(0);
			topGlow.setBackgroundResource(0);
			leftGlow.setBackgroundResource(0);
			rightGlow.setBackgroundResource(0);
			bottomGlow.setBackgroundResource(0);
			topUserFrame.setBackgroundResource(0);
			bottomUserFrame.setBackgroundResource(0);
			leftUserFrame.setBackgroundResource(0);
			rightUserFrame.setBackgroundResource(0);
			topUserDealer.setImageResource(0);
			leftUserDealer.setImageResource(0);
			bottomUserDealer.setImageResource(0);
			rightUserDealer.setImageResource(0);
			pairButton.setBackgroundResource(0);
			fullHouseButton.setBackgroundResource(0);
			straightFlushButton.setBackgroundResource(0);
			straightButton.setBackgroundResource(0);
			flushButton.setBackgroundResource(0);
			tripleButton.setBackgroundResource(0);
			fourOfAKindButton.setBackgroundResource(0);
			leftPointText.setBackgroundResource(0);
			bottomPointText.setBackgroundResource(0);
			topPassText.setBackgroundResource(0);
			rightPassText.setBackgroundResource(0);
			topCard.setBackgroundResource(0);
			rightCard.setBackgroundResource(0);
			leftCard.setBackgroundResource(0);
			bottomCard.setBackgroundResource(0);
			middleCard1.setBackgroundResource(0);
			middleCard2.setBackgroundResource(0);
			backCard1.setImageResource(0);
			backCard2.setImageResource(0);
			backCard3.setImageResource(0);
			backCard4.setImageResource(0);
			bidCard1.setBackgroundResource(0);
			bidCard2.setBackgroundResource(0);
			bidCard3.setBackgroundResource(0);
			bidCard4.setBackgroundResource(0);
			topCardHide.setBackgroundResource(0);
			leftCardHide.setBackgroundResource(0);
			rightCardHide.setBackgroundResource(0);
			bottomCardHide.setBackgroundResource(0);
			bootValueFrame.setBackgroundResource(0);
			maintenanceText.setBackgroundResource(0);
			Log2.info("WWWWWW : ended");
			this.clickListener = null;
			this.touchListener = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the number of true entries in cardSelected, 0 if the array is empty.
	 */
	private int countUpCards() {
		int count = 0;
		// count how many cards user selected
		for (int i = 0; i < this.cardSelected.length; i++) {
			Log2.debug(" <<< Upcard Count >>> " + this.cardSelected[i]);
			if (this.cardSelected[i]) {
				count++;
			}
		}
		Log2.debug(">>>> mycard Count >>>> " + count);
		return count;

	}

	/**
	 * Check if currently selected/raised cards match any pile group of 3 cards.
	 * If found, enable play button; otherwise disable it.
	 */
	private void checkMatchingGroups() {
		// iterate over each pile group
		for (int group = 0; group < tripleGroups.size(); group++) {
			// Cleared per group, so after an early break it holds only the matching group's cards.
			selectedCards.clear();
			int matchCount = 0;
			// check each card in the group against raised up-cards
			for (int j = 0; j < tripleGroups.get(group).size(); j++) {
				for (int k = 0; k < upCards.size(); k++) {
					// Labels are compared, not object identity. The inner break counts each group
					// card at most once.
					if (tripleGroups.get(group).get(j).getLabel().equals(upCards.get(k).getLabel())) {
						Log2.info(">>>>>>>  mycard Count increse T >>> " + matchCount);
						matchCount++;
						selectedCards.add(upCards.get(k));
						Log2.info(">>>>>>>  mycard Count increse 11 T >>> " + matchCount + " >>> OPAircards " + selectedCards);
						break;
					}
				}
			}
			// Needs exactly 3 matches. A group with 4 matching cards does not enable the button.
			if (matchCount == 3) {
				Log2.info(">>>>>>>  mycard Count 2222 T >>> ");
				enablePlayButton();
				break;
			}
			else disableButton();
		}
	}
	public int firstOpponent;
	public int secondOpponent;
	public int thirdOpponent;
	int baseBet;
	Button resetSelectionButton;

    // Layout holding the combination buttons
    LinearLayout comboButtonsLayout;

    /**
     * cardNames and selectedCardImageIds are parallel: the image for the label at cardNames[i] is
     * selectedCardImageIds[i], so both must keep the same order and length.
     */
    final String[] cardNames;
    /**
     * Cursor into tipGroups for showNextTip; it returns to 0 after the last group.
     */
    int comboTipIndex;
    /**
     * Cursor into fullHouseGroups for showNextFullHouseHint, wrapping the same way.
     */
    int fullHouseHintIndex;

    // Splits each player's hand into rows: straight flush, four of a kind,
    // full house, flush, straight, then the remaining cards.
    public void groupHands() {

        // Rows are rebuilt from scratch on every call, so rows from an earlier hand never survive.
        // A seat holding fewer than five cards ends up with no rows at all, not even a row of
        // leftovers.
        topRows.clear();
        leftRows.clear();
        rightRows.clear();
        bottomRows.clear();
        comboButtonsLayout.setVisibility(View.GONE);// Hide the combination buttons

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
                bottomRows.add(new ArrayList<Card>(
                        straightFlushGroups.get(straightFlushGroups.size() - 1)));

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
                bottomRows.add(new ArrayList<Card>(
                        fourOfAKindGroups.get(fourOfAKindGroups.size() - 1)));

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
                bottomRows.add(new ArrayList<Card>(
                        fullHouseGroups.get(fullHouseGroups.size() - 1)));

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
                bottomRows.add(new ArrayList<Card>(
                        flushGroups.get(flushGroups.size() - 1)));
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
                bottomRows.add(new ArrayList<Card>(
                        straightGroups.get(straightGroups.size() - 1)));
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
                rightRows.add(new ArrayList<Card>(
                        straightFlushGroups.get(straightFlushGroups.size() - 1)));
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
                rightRows.add(new ArrayList<Card>(
                        fourOfAKindGroups.get(fourOfAKindGroups.size() - 1)));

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
                rightRows.add(new ArrayList<Card>(
                        fullHouseGroups.get(fullHouseGroups.size() - 1)));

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
                rightRows.add(new ArrayList<Card>(
                        flushGroups.get(flushGroups.size() - 1)));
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
                rightRows.add(new ArrayList<Card>(
                        straightGroups.get(straightGroups.size() - 1)));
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
                leftRows.add(new ArrayList<Card>(
                        straightFlushGroups.get(straightFlushGroups.size() - 1)));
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
                leftRows.add(new ArrayList<Card>(
                        fourOfAKindGroups.get(fourOfAKindGroups.size() - 1)));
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
                leftRows.add(new ArrayList<Card>(
                        fullHouseGroups.get(fullHouseGroups.size() - 1)));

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
                leftRows.add(new ArrayList<Card>(
                        flushGroups.get(flushGroups.size() - 1)));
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
                leftRows.add(new ArrayList<Card>(
                        straightGroups.get(straightGroups.size() - 1)));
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

        // Same steps as the bottom seat; the top seat's rows go into topRows.
        if (topCards.size() >= 5) {
            // Top Player
            myCrads22.addAll(topCards);
            Log2.debug(">>> TTTT MyCrads >>> " + myCrads22);

            findSameColorGroups(myCrads22, false);
            if (straightFlushGroups.size() > 0) {
                topRows.add(new ArrayList<Card>(
                        straightFlushGroups.get(straightFlushGroups.size() - 1)));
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
                topRows.add(new ArrayList<Card>(
                        fourOfAKindGroups.get(fourOfAKindGroups.size() - 1)));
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
                topRows.add(new ArrayList<Card>(
                        fullHouseGroups.get(fullHouseGroups.size() - 1)));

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
                topRows.add(new ArrayList<Card>(
                        flushGroups.get(flushGroups.size() - 1)));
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
                topRows.add(new ArrayList<Card>(
                        straightGroups.get(straightGroups.size() - 1)));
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
                topRows.add(myCrads22);
            }

            Log2.debug(">>>> arrryForTop >>> " + topRows);

        }

    }

    /**
     * Offers only four-of-a-kind groups from handCards that beat cardsToBeat. The argument is
     * used only for the comparison. The card at index 1 of each side is compared, so cardsToBeat
     * and every group need at least two cards.
     */
    public void filterFourOfAKind(ArrayList<Card> cardsToBeat) {

        findFourOfAKind(handCards, true);

        // The buttons are hidden first, so they stay hidden when nothing qualifies.
        comboButtonsLayout.setVisibility(View.GONE);// Hide the combination buttons
        fourOfAKindButton.setVisibility(View.GONE);

        ArrayList<ArrayList<Card>> newCards = new ArrayList<ArrayList<Card>>();

        // FOUROFKIND
        newCards.addAll(fourOfAKindGroups);
        // The shared list is emptied and refilled with the qualifying groups only, so later
        // readers of fourOfAKindGroups see the filtered set.
        fourOfAKindGroups.clear();

        for (int i = 0; i < newCards.size(); i++) {

            // The rank must be strictly higher. Example: with a 9 at index 1 of cardsToBeat, a
            // group of 10s is kept and a group of 9s is dropped.
            if (cardsToBeat.get(1).getRank() < newCards.get(i).get(1).getRank()) {
                fourOfAKindGroups.add(new ArrayList<Card>(newCards.get(i)));

                Log2.debug(">>> FourCards Second newCards 111 >>> "
                        + fourOfAKindGroups);

            }

        }

        if (fourOfAKindGroups.size() > 0) {
            // bringToFront puts the layout above its siblings so the buttons are not covered.
            comboButtonsLayout.bringToFront();// Show the combination buttons
            comboButtonsLayout.setVisibility(View.VISIBLE);
            fourOfAKindButton.setVisibility(View.VISIBLE);
        }

        Log2.debug(">>> FullHouse Second cradsForFullHouse 222 >>> "
                + fullHouseGroups);
    }

    /**
     * Full houses are searched in cardsToSearch, not handCards. They are kept only when their
     * first card has a strictly higher getRankValue than the first card of cardsToBeat, so both
     * lists must be non-empty.
     */
    public void filterFullHouse(ArrayList<Card> cardsToSearch, ArrayList<Card> cardsToBeat) {

        collectFullHouses(cardsToSearch, true);

        comboButtonsLayout.setVisibility(View.GONE);// Hide the combination buttons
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
            if (cardsToBeat.get(0).getRankValue() < newCards.get(i).get(0)
                    .getRankValue()) {
                fullHouseGroups.add(new ArrayList<Card>(newCards.get(i)));

                Log2.debug(">>> FullHouse Second newCards 111 >>> "
                        + fullHouseGroups);

            }

        }
        if (fullHouseGroups.size() > 0) {
            comboButtonsLayout.bringToFront();// Show the combination buttons
            comboButtonsLayout.setVisibility(View.VISIBLE);
            fullHouseButton.setVisibility(View.VISIBLE);

        }
        Log2.debug(">>> FullHouse Second cradsForFullHouse 222 >>> "
                + fullHouseGroups);
    }

    /**
     * Raises one full-house group per call. Repeated calls step through the groups and start over
     * after the last. If fullHouseHintIndex is at or past the group count, nothing is shown and fullHouseHintIndex is left
     * as it is.
     */
    public void showNextFullHouseHint() {
        // Starts from an empty selection, so cards from the previous hint are not carried into
        // this one.
        selectedCards.clear();
        resetCardLayout();

        int i = fullHouseHintIndex;
        if (i < fullHouseGroups.size()) {
            {

                for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
                    for (int k = 0; k < handCards.size(); k++) {
                        if (fullHouseGroups.get(i).get(j).getLabel()
                                .equals(handCards.get(k).getLabel())) {
                            selectedCards.add(handCards.get(k));
                            upCards.add(handCards.get(k));

                            cardSelected[k] = true;
                            countUpCards();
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
                                            .setImageResource(selectedCardImageIds[mm]);
                                }
                            }
                        }

                    }
                }

                // After the last group the cursor goes back to 0, so repeated taps cycle through
                // the hints.
                if (fullHouseHintIndex == fullHouseGroups.size() - 1) {
                    fullHouseHintIndex = 0;

                } else {
                    fullHouseHintIndex++;

                }

            }
        }
    }

    /**
     * Keeps flush groups from handCards that beat cardsToBeat. The first cards' getRankValue is
     * compared, and getSuitOrder breaks a tie. Both comparisons are strict, so a group with equal
     * rank and equal suit is not offered. cardsToBeat must be non-empty.
     */
    public void filterFlush(ArrayList<Card> cardsToBeat) {

        groupFlushes(handCards, true);

        comboButtonsLayout.setVisibility(View.GONE);// Hide the combination buttons
        flushButton.setVisibility(View.GONE);

        ArrayList<ArrayList<Card>> newCards = new ArrayList<ArrayList<Card>>();

        newCards.addAll(flushGroups);
        // Emptied and refilled with the qualifying groups only.
        flushGroups.clear();

        for (int i = 0; i < newCards.size(); i++) {

            // Example: against a first card of rank value 8 and suit order 1, a group starting
            // with rank 8 and suit order 2 is kept, rank 8 and suit order 1 is dropped, and rank 9
            // of any suit is kept.
            if (cardsToBeat.get(0).getRankValue() == newCards.get(i).get(0)
                    .getRankValue()) {
                if (cardsToBeat.get(0).getSuitOrder() < newCards.get(i).get(0)
                        .getSuitOrder()) {

                    flushGroups.add(new ArrayList<Card>(
                            newCards.get(i)));

                    Log2.debug(">>> Flush Second FinalFlushArrayNew 111 >>> "
                            + flushGroups);

                }

            } else if (cardsToBeat.get(0).getRankValue() < newCards.get(i)
                    .get(0).getRankValue()) {

                flushGroups.add(new ArrayList<Card>(
                        newCards.get(i)));

                Log2.debug(">>> Flush Second FinalFlushArrayNew 222 >>> "
                        + flushGroups);

            }

        }

        if (flushGroups.size() > 0) {
            comboButtonsLayout.bringToFront();// Show the combination buttons
            comboButtonsLayout.setVisibility(View.VISIBLE);
            flushButton.setVisibility(View.VISIBLE);

        }

        Log2.debug(">>> Flush Second FinalFlushArrayNew 333 >>> " + flushGroups);
    }

    /**
     * Works like showNextFullHouseHint, but over tipGroups with comboTipIndex. The hinted cards are
     * also collected into candidateCards3.
     */
    public void showNextTip() {
        selectedCards.clear();
        // Cleared on every call, so it holds only the current hint's cards.
        candidateCards3.clear();
        resetCardLayout();

        Log2.debug(">>> Tipss Counter Start >>>> " + comboTipIndex);
        Log2.debug(">>> TipsArray >>>> " + tipGroups);
        int i = comboTipIndex;
        // If comboTipIndex is at or past the group count, nothing is shown and comboTipIndex is left as it is.
        if (i < tipGroups.size()) {
            {

                for (int j = 0; j < tipGroups.get(i).size(); j++) {
                    for (int k = 0; k < handCards.size(); k++) {
                        if (tipGroups.get(i).get(j).getLabel()
                                .equals(handCards.get(k).getLabel())) {
                            selectedCards.add(handCards.get(k));
                            candidateCards3.add(handCards.get(k));
                            upCards.add(handCards.get(k));

                            cardSelected[k] = true;
                            countUpCards();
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
                                            .setImageResource(selectedCardImageIds[mm]);
                                }
                            }
                        }

                    }
                }

                Log2.debug(">>> PairCrads Tips >>>> " + selectedCards);
                Log2.debug(">>> CheckCrads Tips >>>> " + candidateCards3);
                // After the last group the cursor goes back to 0, so repeated taps cycle through
                // the tips.
                if (comboTipIndex == tipGroups.size() - 1) {
                    comboTipIndex = 0;

                } else {
                    comboTipIndex++;

                }

            }
        }
    }
    /**
     * Cursor into straightGroups for the straight button. See highlightStraightGroup.
     */
    int straightHintIndex;
    /**
     * Cursor into straightFlushGroups for the straight-flush button.
     */
    int straightFlushHintIndex;
    private TextView leftNameLabel;
    private TextView topNameLabel;
    private TextView rightNameLabel;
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
        comboButtonsLayout.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);
        ArrayList<ArrayList<Card>> newArray = new ArrayList<>();
        newArray.addAll(straightFlushGroups);
        straightFlushGroups.clear();
        Log2.debug(">>> Straightflush Second newCards 000 >>> " + newArray);
        for (int i = 0; i < newArray.size(); i++) {
            Log2.debug(">>> Straightflush Second First >>> ");
            for (int j = 0; j < newArray.get(i).size(); j++) {
                Log2.debug(">>> Straightflush Second >>> ");

                // Groups are compared by their first cards. A higher rank value wins, and on an
                // equal rank value the suit order of the first card breaks the tie. newCards must
                // not be empty, and when its first rank value is 14 it needs a second card too.
                if (newCards.get(0).getRankValue() == newArray.get(i).get(0).getRankValue()) {
                    Log2.debug(">>> Straightflush Second Third >>> ");
                    // When both first cards have rank value 14, the second cards' ranks decide. A
                    // group is kept if its second rank is higher, and on equal second ranks the
                    // first card's suit order decides.
                    if (newCards.get(0).getRankValue() == 14) {
                        Log2.debug(">>> Straightflush Second Forth >>> ");
                        if (newCards.get(1).getRank() == newArray.get(i).get(1).getRank()) {
                            Log2.debug(">>> Straightflush Second Fifth >>> ");
                            if (newCards.get(0).getSuitOrder() < newArray.get(i).get(0).getSuitOrder()) {
                                straightFlushGroups.add(new ArrayList<>(newArray.get(i)));
                                Log2.debug(">>> Straightflush Second FinalArraySameColornew 111 >>> " + straightFlushGroups);
                            }
                        } else {
                            if (newCards.get(1).getRank() < newArray.get(i).get(1).getRank()) {
                                straightFlushGroups.add(new ArrayList<>(newArray.get(i)));
                                Log2.debug(">>> Straightflush Second FinalArraySameColornew 222 >>> " + straightFlushGroups);
                            }
                        }
                    } else {
                        Log2.debug(">>> Straightflush Second Six >>> ");
                        if (newCards.get(0).getSuitOrder() < newArray.get(i).get(0).getSuitOrder()) {
                            straightFlushGroups.add(new ArrayList<>(newArray.get(i)));
                            Log2.debug(">>> Straightflush Second FinalArraySameColornew 333 >>> " + straightFlushGroups);
                        }
                    }
                } else {
                    if (newCards.get(0).getRankValue() < newArray.get(i).get(0).getRankValue()) {
                        straightFlushGroups.add(new ArrayList<>(newArray.get(i)));
                        Log2.debug(">>> Straightflush Second FinalArraySameColornew 555 >>> " + straightFlushGroups);
                    }
                }
                // The group is judged by its first cards, so it is added once, not once per card.
                break;
            }
        }
        if (straightFlushGroups.size() > 0) {
            comboButtonsLayout.bringToFront();
            comboButtonsLayout.setVisibility(View.VISIBLE);
            straightFlushButton.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Straightflush Second FinalArraySameColornew 444 >>> " + straightFlushGroups);
    }

    public void highlightStraightFlushGroup() {
        resetCardLayout();
        selectedCards.clear();
        // straightFlushHintIndex is a cursor. Each tap raises the next group and wraps to 0 after the last, so
        // repeated taps cycle through the groups. An index at or past the list size selects
        // nothing and leaves the cursor as it is.
        int i = straightFlushHintIndex;
        Log2.debug(">>> StratightFlush Counter Start >>>> " + straightFlushHintIndex);
        if (i < straightFlushGroups.size()) {
            for (int j = 0; j < straightFlushGroups.get(i).size(); j++) {
                for (int k = 0; k < handCards.size(); k++) {
                    // Hand cards are matched by label, so each raised card is the instance from
                    // handCards. cardSelected, cardViews and cardLeftMargins share its index k.
                    if (straightFlushGroups.get(i).get(j).getLabel().equals(handCards.get(k).getLabel())) {
                        selectedCards.add(handCards.get(k));
                        upCards.add(handCards.get(k));
                        cardSelected[k] = true;
                        countUpCards();
                        // A raised card is drawn 20 px larger on each side, keeps its own left
                        // margin and takes the selectedCardImageIds image matching its name.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
                        params.leftMargin = cardLeftMargins[k];
                        params.gravity = Gravity.BOTTOM;
                        cardViews[k].setLayoutParams(params);
                        cardViews[k].setVisibility(View.VISIBLE);
                        for (int l = 0; l < cardNames.length; l++) {
                            if (handCards.get(k).getLabel().equals(cardNames[l])) {
                                cardViews[k].setImageResource(selectedCardImageIds[l]);
                            }
                        }
                    }
                }
            }
            if (straightFlushHintIndex == straightFlushGroups.size() - 1) {
                straightFlushHintIndex = 0;
            } else {
                straightFlushHintIndex += 1;
            }
        }
    }

    /**
     * Same beat rule as collectStraightFlushBeats, applied to straightGroups
     * after findStraights.
     */
    public void collectStraightBeats(ArrayList<Card> newCards) {
        findStraights(handCards, true);
        comboButtonsLayout.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        ArrayList<ArrayList<Card>> newArray = new ArrayList<>();
        if (straightGroups.size() > 0) {
            newArray.addAll(straightGroups);
        }

        straightGroups.clear();
        for (int i = 0; i < newArray.size(); i++) {

            Log2.debug(">>> Straight Second First >>> ");

            for (int j = 0; j < newArray.get(i).size(); j++) {
                Log2.debug(">>> Straight Second >>> ");

                if (newCards.get(0).getRankValue() == newArray.get(i).get(0).getRankValue()) {
                    Log2.debug(">>> Straight Second Third >>> ");
                    if (newCards.get(0).getRankValue() == 14) {
                        Log2.debug(">>> Straight Second Forth >>> ");
                        if (newCards.get(1).getRank() == newArray.get(i).get(1).getRank()) {
                            Log2.debug(">>> Straight Second Fifth >>> ");
                            if (newCards.get(0).getSuitOrder() < newArray.get(i).get(0).getSuitOrder()) {
                                straightGroups.add(new ArrayList<>(newArray.get(i)));
                                Log2.debug(">>> Straight Second FinalArraynew 111 >>> " + straightGroups);
                            }
                        } else {
                            if (newCards.get(1).getRank() < newArray.get(i).get(1).getRank()) {
                                straightGroups.add(new ArrayList<>(newArray.get(i)));
                                Log2.debug(">>> Straight Second FinalArraynew 222 >>> " + straightGroups);
                            }
                        }
                    } else {
                        Log2.debug(">>> Straight Second Six >>> ");
                        if (newCards.get(0).getSuitOrder() < newArray.get(i).get(0).getSuitOrder()) {
                            straightGroups.add(new ArrayList<>(newArray.get(i)));
                            Log2.debug(">>> Straight Second FinalArraynew 333 >>> " + straightGroups);
                        }
                    }
                } else {
                    if (newCards.get(0).getRankValue() < newArray.get(i).get(0).getRankValue()) {
                        straightGroups.add(new ArrayList<>(newArray.get(i)));
                        Log2.debug(">>> Straight Second FinalArraynew 555 >>> " + straightGroups);
                    }
                }
                // The group is judged by its first cards, so it is added once, not once per card.
                break;
            }
        }
        if (straightGroups.size() > 0) {
            comboButtonsLayout.bringToFront();
            comboButtonsLayout.setVisibility(View.VISIBLE);
            straightButton.setVisibility(View.VISIBLE);
        }
        Log2.debug(">>> Straight Second PairCaards 444 >>> " + straightGroups);
    }

    public void highlightStraightGroup() {
        selectedCards.clear();
        resetCardLayout();
        // straightHintIndex is the cursor for straight groups and cycles the same way straightFlushHintIndex does for
        // straight flushes.
        int i = straightHintIndex;
        Log2.debug(">>> Stratight Counter Start >>>> " + straightHintIndex);
        if (i < straightGroups.size()) {
            for (int j = 0; j < straightGroups.get(i).size(); j++) {
                for (int k = 0; k < handCards.size(); k++) {
                    if (straightGroups.get(i).get(j).getLabel().equals(handCards.get(k).getLabel())) {
                        selectedCards.add(handCards.get(k));
                        upCards.add(handCards.get(k));
                        cardSelected[k] = true;
                        countUpCards();
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
                        params.leftMargin = cardLeftMargins[k];
                        params.gravity = Gravity.BOTTOM;
                        cardViews[k].setLayoutParams(params);
                        cardViews[k].setVisibility(View.VISIBLE);
                        for (int l = 0; l < cardNames.length; l++) {
                            if (handCards.get(k).getLabel().equals(cardNames[l])) {
                                cardViews[k].setImageResource(selectedCardImageIds[l]);
                            }
                        }
                    }
                }
            }
            Log2.debug(">>> Stratight  iiiii >>>> " + i);
            if (straightHintIndex == straightGroups.size() - 1) {
                straightHintIndex = 0;
            } else {
                straightHintIndex += 1;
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

    int leftAvatarIndex, topAvatarIndex, rightAvatarIndex;

    @SuppressLint("SetTextI18n")
    public void setupAvatars() {

        // Three distinct indices in 0..59 are drawn by retrying on a clash, so
        // GameConfig.avatarResIds and playerNames need at least 60 entries each. If the first seat
        // gets 7 and the next draw is also 7, the second seat draws again.
        leftAvatarIndex = random.nextInt(GameConfig.avatarResIds.length);
        Log2.debug(">>>>>avatra image number = RI1=" + leftAvatarIndex);
        leftUserImage.setImageResource(GameConfig.avatarResIds[leftAvatarIndex]);
        leftUserImage.setVisibility(View.VISIBLE);

        leftNameLabel.setText(GameConfig.playerNames[leftAvatarIndex]);

        do {
            topAvatarIndex = random.nextInt(GameConfig.avatarResIds.length);
        } while (topAvatarIndex == leftAvatarIndex);

        Log2.debug(">>>>>avatra image number = RI2=" + topAvatarIndex);
        topUserImage.setImageResource(GameConfig.avatarResIds[topAvatarIndex]);
        topUserImage.setVisibility(View.VISIBLE);

        topNameLabel.setText(GameConfig.playerNames[topAvatarIndex]);

        do {
            rightAvatarIndex = random.nextInt(GameConfig.avatarResIds.length);
        } while (topAvatarIndex == rightAvatarIndex || rightAvatarIndex == leftAvatarIndex);

        Log2.debug(">>>>>avatra image number = RI3=" + rightAvatarIndex);
        rightUserImage.setImageResource(GameConfig.avatarResIds[rightAvatarIndex]);
        rightUserImage.setVisibility(View.VISIBLE);

        rightNameLabel.setText(GameConfig.playerNames[rightAvatarIndex]);

        // An empty getProfileImagePath() uses the resource from getAvatarResource(). Otherwise the path is passed to
        // BitmapFactory.decodeFile and the result is scaled to 256 by 256.
        if (PreferenceManager.getProfileImagePath().equals("")) {
            bottomAvatar.setImageResource(PreferenceManager.getAvatarResource());
        } else {

            // decodeFile returns null for a file it cannot read, and the scaling then throws. The
            // catch leaves the bottom avatar showing whatever image it had.
            try {
                Bitmap bmImg = BitmapFactory.decodeFile(PreferenceManager.getProfileImagePath());
                Bitmap bmp = Bitmap.createScaledBitmap(bmImg, 256, 256, false);
                bottomAvatar.setImageBitmap(bmp);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        bottomUserName.setText(PreferenceManager.getDisplayName(PreferenceManager.getUserName()));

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

        } else if (v == backButton) {
            dealSound.playButtonClick();
            showExitDialog();
            backButton.setVisibility(View.VISIBLE);
            setButtonsEnabled(true);
        } else if (v == chipButton) {
            config.initBundle();
            dealSound.playButtonClick();
            Intent intent = new Intent(getApplicationContext(), Store.class);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_transition_in, R.anim.activity_transition_out);
        } else if (v == bottomAvatar) {

            config.initBundle();
            dealSound.playButtonClick();

            Intent intent = new Intent(getApplicationContext(), Profile.class);
            intent.putExtra("MyProfile", true);
            intent.putExtra("FromWhere", true);
            intent.putExtra("user", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

        } else if (v == playButton) {

            resetCardLayout();
            bottomThrownCards.clear();

            if (selectedCards.size() == 5) {
                // The ace-low check matches only when the five cards are already in exactly the
                // order 14, 5, 4, 3, 2.
                int first = selectedCards.get(0).getRank();
                int second = selectedCards.get(1).getRank();
                int third = selectedCards.get(2).getRank();
                int fourth = selectedCards.get(3).getRank();
                int fifth = selectedCards.get(4).getRank();

                // an A-5-4-3-2 straight is ordered with the ace low
                if (first == 14 && second == 5 && third == 4 && fourth == 3 && fifth == 2) {
                    Collections.sort(selectedCards, new AscendingComparator());
                }

            }
            showCombo();
            // bottomThrownCards is cleared before showCombo and refilled afterwards, so it holds
            // lastPlayedCards as they stand after this play.
            bottomThrownCards.addAll(lastPlayedCards);
            actionLayout.setVisibility(View.GONE);
            comboButtonsLayout.setVisibility(View.GONE);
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
            new Handler().postDelayed(new Runnable() {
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
            comboButtonsLayout.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);

        } else if (v == resetSelectionButton) {

            // This button clears the combo flags and the raised cards without handing the turn to
            // another seat.
            isStraight = false;
            isStraightFlush = false;
            isFlush = false;
            isFullHouse = false;
            isFourOfAKind = false;

            resetCardLayout();
            disableButton();

        } else if (v == tipsButton) {
            // Without a turn, hints are ignored. Otherwise the hint follows the size of the last
            // play: 1, 2, 3 and 5 cards get matching hints, 0 runs detectCombos, and any other
            // size does nothing.
            if (!canPlay) {
                return;
            } else if (lastPlayedCards.size() == 1) {
                resetHandFlags();
                // The single-card hint reads pickedCards, while the pair and triple hints read
                // handCards.
                showSingleTip(pickedCards);
                enablePlayButton();
            } else if (lastPlayedCards.size() == 2) {
                resetHandFlags();
                showPairTip(handCards);
                enablePlayButton();
            } else if (lastPlayedCards.size() == 3) {
                resetHandFlags();
                showTripleTip(handCards);
                enablePlayButton();
            } else if (lastPlayedCards.size() == 5) {
                detectCombosFast();
            } else if (lastPlayedCards.size() == 0) {
                detectCombos();
            }

        } else if (v == pairButton) {
            resetHandFlags();
            showPairTip(handCards);
            enablePlayButton();
        } else if (v == tripleButton) {
            resetHandFlags();
            showTripleTip(handCards);
            enablePlayButton();
        } else if (v == fourOfAKindButton) {

            isStraight = false;
            isStraightFlush = false;
            isFlush = false;
            isFullHouse = false;
            // Each combo button sets exactly one combo flag before its hint call.
            isFourOfAKind = true;
            showNextFourOfAKindHint();
            enablePlayButton();

        } else if (v == flushButton) {

            isStraight = false;
            isStraightFlush = false;
            isFlush = true;
            isFullHouse = false;
            isFourOfAKind = false;
            showNextFlushHint();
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
        if (config.designHeight == 0 || config.designWidth == 0) {
            bannerText.setText("");
        }

        handEvaluator = new Deck(this);
        config.isPaused = true;
        // uiHandler is static, so the message handler is created only by the first screen and then
        // shared.
        if (uiHandler == null)
            this.createMessageHandler();

        // A failing initBundle is printed and creation continues.
        try {
            config.initBundle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.dealSound = SoundManager.getInstance(this.getApplicationContext());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Views are set up before the boot value is shown and the round starts. The avatars are
        // picked after the round starts.
        this.initViews();
        this.bootValueText.setText(config.bootValue + "");
        this.startRound();

        config.chipsAtGameStart = PreferenceManager.getChips();
        setupAvatars();

        config.isRoundOver = false;

    }

    // A hand has emptied: the turn stops, the hands are grouped into rows for scoring and the
    // results show once the last play has been seen.
    private void endRoundDelayed() {
        isDealing = false;
        canPlay = false;
        inputLocked = true;
        actionLayout.setVisibility(View.GONE);
        groupHands();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showResults();
            }
        }, 1500);
    }
}
