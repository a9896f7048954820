package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.core.AdController;
import com.utils.Card;
import com.utils.Deck;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.SoundManager;
import com.utils.SquareProgressView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    /**
     * Orders cards by getRank() from high to low. It is a raw Comparator, so it accepts any Object
     * but casts each one to Card.
     */
    public class CardRankComparator implements Comparator {
        // sorts cards in descending order of rank
        public int compareRank(Card c1, Card c2) {
            int r1 = c1.getRank();
            int r2 = c2.getRank();
            // Cards of equal rank compare as 0, so a stable sort such as Collections.sort leaves
            // them in their prior order.
            return new Integer(r2).compareTo(r1); // sort higher numbers first
        }

        @Override
        public int compare(Object o1, Object o2) {
            // A non-Card element throws ClassCastException here, and a null element throws
            // NullPointerException inside compareRank.
            return compareRank((Card) o1, (Card) o2);
        }

    } // end class CardRankComparator

    /**
     * Orders by getAceLowValue(), not getRank(), so this comparator and CardRankComparator can
     * place the same cards in different orders, not just reversed ones.
     */
    public class AscendingComparator implements Comparator {
        // sorts cards low to high
        public int compareAscending(Card c1, Card c2) {
            int a1 = c1.getAceLowValue();
            int a2 = c2.getAceLowValue();
            // Equal values return 0, and a stable sort keeps those cards in their prior order.
            return new Integer(a1).compareTo(a2);
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Same cast rules as CardRankComparator: a non-Card element throws ClassCastException,
            // and a null element throws NullPointerException.
            return compareAscending((Card) o1, (Card) o2);
        }
    } // end class AscendingComparator

    public static Handler uiHandler;
    TextView countLabel;
    TextView bottomLabel;
    TextView bottomLeftLabel;
    TextView infoText;
    Button playButton;
    Button passButton;
    Button sortButton;
    Button autoButton;
    int handHeight;
    int handHeightTop;
    int handWidth;
    AnimationDrawable dealAnimation;
    ImageView[] bottomCardViews;
    ImageView[] leftCardViews;
    ImageView[] topCardViews;
    ImageView[] rightCardViews;
    TextView bottomPlayerLabel;
    TextView leftPlayerLabel;
    TextView topPlayerLabel;
    TextView rightPlayerLabel;
    ImageView backImage;
    ImageView backBigTwoImage;
    ImageView backTopImage;
    ImageView backBigTwoTopImage;
    ImageView avatarImage;
    ImageView backBigTwoRightImage;
    ImageView arrowImage;
    ImageView arrowImage2;
    LinearLayout bottomThrowLayout;
    LinearLayout animLayout;
    LinearLayout rightLayout;
    LinearLayout bottomLayout;
    LinearLayout bottomLayout2;
    LinearLayout bottomRowLayout;
    LinearLayout pileLayout;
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
    private ImageView leftGlow;
    private ImageView bottomGlow;
    private ImageView rightGlow;
    private ImageView topGlow;
    ArrayList<ArrayList<Card>> roundPiles;
    private ImageView leftFrameImage;
    private ImageView topFrameImage;
    private ImageView rightFrameImage;
    private ImageView bottomEmojiImage;
    private ImageView leftEmojiImage;
    private ImageView topEmojiImage;
    private ImageView rightEmojiImage;
    private ProgressBar bottomPicLoader;
    private ProgressBar leftPicLoader;
    private ProgressBar topPicLoader;
    private ProgressBar rightPicLoader;
    private TextView bottomPassText;
    private TextView leftPassLabel;
    private TextView topPassLabel;
    private TextView rightPassLabel;
    private SquareProgressView bottomTimerView;
    private SquareProgressView leftTimerView;
    private SquareProgressView topTimerView;
    private SquareProgressView rightTimerView;
    private TextView bottomPlayerName;
    private TextView leftPlayerName;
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
    private RelativeLayout bottomPlayedRow;
    private RelativeLayout leftPlayedRow;
    private RelativeLayout topPlayedRow;
    private RelativeLayout rightPlayedRow;
    private ImageView bottomFrameImage;
    private TextView bottomScoreText;
    private TextView leftScoreText;
    private TextView topScoreText;
    private TextView rightScoreText;
    private ImageView loadingImage;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private int bottomCardTop;
    private int baseOffset;
    private int cardGapY;
    private int leftCardY;
    private int rightCardY;
    private int marginLeft;
    private int marginRight;
    private int bottomY;
    private float cardWidth;
    private float cardHeight;
    private ImageView bannerImage;
    private LinearLayout bonusLayout;
    private TextView bootValueText;
    private TextView bootValueTitleText;
    private TextView pointValueText;
    private TextView pointValueTitleText;
    private TextView counterText;
    private ImageView hintImage;
    private TextView bannerText;
    private TextView bannerSubText;
    private LinearLayout bootValueFrame;
    private TextView hintText;
    private TextView resultTitleText;
    private TextView resultSubText;
    private ImageView resultImage;
    private LinearLayout leftThrowRow;
    private LinearLayout rightThrowRow;
    private LinearLayout topThrowRow;
    private AdController bannerAdController;
    private Timer countdownTimer;
    private Timer autoPlayTimer;
    private Button confirmButton;
    private SoundManager soundManager;
    private Dialog dialog;
    private AdController adController;
    Deck deck;
    LinearLayout leftPanel;
    TextView messageText;
    LinearLayout handLayout;
    LinearLayout actionLayout;
    LinearLayout centerPanel;
    LinearLayout actionLayout2;
    Button fourOfAKindButton;
    Button fullHouseButton;
    Button flushButton;
    Button straightButton;
    Button straightFlushButton;
    Button resetButton;
    Button hintButton;
    public final int seatOne;
    public final int seatTwo;
    public final int seatThree;
    public final int seatFour;
    public final int playDelay;
    final String[] cardNames;
    final int[] cardImageIds;
    final int[] cardImageIds2;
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
    ArrayList<Card> handCards;
    ArrayList<Card> leftCards;
    ArrayList<Card> topCards;
    ArrayList<Card> rightCards;
    ArrayList<ArrayList<Card>> pairGroups;
    ArrayList<ArrayList<Card>> tripleGroups;
    ArrayList<ArrayList<Card>> fourOfAKindGroups;
    ArrayList<ArrayList<Card>> straightGroups;
    ArrayList<ArrayList<Card>> flushGroups;
    ArrayList<ArrayList<Card>> fullHouseGroups;
    ArrayList<Card> selectedCards;
    ArrayList<Card> lastPlayedCards;
    ArrayList<Card> pendingCards;
    ArrayList<Card> fullDeck;
    ArrayList<Card> pairHistory;
    boolean[] selectedFlags;
    ArrayList<Card> leftPlayedCards;
    ArrayList<Card> topPlayedCards;
    ArrayList<Card> rightPlayedCards;
    int[] cardPositions;
    int[] cardOffsets;
    int selectedCount;
    int comboType;
    ArrayList<Card> currentCombo;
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
    private ImageView[] handCardViews;
    private ImageView[] bottomPlayedSlots;
    private ImageView[] leftPlayedSlots;
    private ImageView[] topPlayedSlots;
    private ImageView[] rightPlayedSlots;
    private ImageView[] coinImages;
    private ImageView[] leftBackCards;
    private ImageView[] topBackCards;
    private ImageView[] rightBackCards;
    private int[] cardLefts;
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
    private int dialogDelay;
    private String gameMode;
    private int timerProgress;
    private boolean inputLocked;
    private boolean restartPending;
    private GameConfig config;
    private boolean autoPlay;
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
        cardImageIds2 = new int[]{R.drawable.card_select_c_1, R.drawable.card_select_c_2,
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
        selectedFlags = new boolean[13];
        leftPlayedCards = new ArrayList<>();
        topPlayedCards = new ArrayList<>();
        rightPlayedCards = new ArrayList<>();
        // cardPositions and cardOffsets use the same 13-slot bound as selectedFlags.
        cardPositions = new int[13];
        cardOffsets = new int[13];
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
        handCardViews = new ImageView[13];
        // Each seat gets three played-card slots.
        bottomPlayedSlots = new ImageView[3];
        leftPlayedSlots = new ImageView[3];
        topPlayedSlots = new ImageView[3];
        rightPlayedSlots = new ImageView[3];
        coinImages = new ImageView[10];
        // Each opponent seat gets 13 face-down card views, one for each card of its starting
        // count.
        leftBackCards = new ImageView[13];
        topBackCards = new ImageView[13];
        rightBackCards = new ImageView[13];
        // Same 13-slot bound as handCardViews.
        cardLefts = new int[13];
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
        // Treats a finger that lifts higher than it went down as a card click.
        touchListener = new View.OnTouchListener() {
            // Y position where the current touch went down
            private int imagePressedIndex = -1;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // This is recorded on every press and is never reset after the release. The
                    // value from the last press stays until the next ACTION_DOWN.
                    imagePressedIndex = (int) event.getY();
                }
                // an upward swipe on a card counts as a click on it
                if (event.getAction() == MotionEvent.ACTION_UP && (int) event.getY() < imagePressedIndex) {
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
}
