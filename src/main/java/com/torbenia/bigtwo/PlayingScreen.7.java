package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.PreferenceManager;
import com.utils.SquareProgressView;
import java.util.Comparator;

/**
 * Game table screen. It acts as the shared click listener for the board, the avatars, the bid
 * labels and every action button that initViews registers with "this".
 */
public class PlayingScreen extends BaseScreen implements android.view.View.OnClickListener {

    /**
     * Static, so one handler is shared by every instance of this screen. initViews creates it only
     * when it is still null.
     */
    public static Handler uiHandler;
    TextView bottomLeftLabel, bottomLabel, countLabel, bottomPlayerLabel;
    Button passButton, passButton2, playButton, sortButton;
    int pendingCount;
    TextView leftPassLabel, playerNameLabel2, playerNameLabel3, bottomPassText;
    ImageView backImage, backBigTwoImage, backTopImage, backBigTwoTopImage,
            avatarImage, backBigTwoRightImage, arrowImage, arrowImage2;
    LinearLayout bottomThrowLayout, animLayout, rightLayout, bottomLayout, bottomLayout2, bottomRowLayout,
            pileLayout, bottomThrowsNewLayout;
    private FrameLayout boardLayout, boardFrame;
    private ImageView avatarImage2;
    private Button chipButton;
    private FrameLayout chipsFrame;
    private ImageView cardImage1, bottomThrowView, cardImage3, bottomCard;
    private ImageView cornerIconTopRight, cornerIconBottomLeft, bottomUserDealer;
    private ImageView avatarViewTwo, avatarViewOne, avatarViewThree, bottomAvatar;
    private ProgressBar seatProgressBottom, leftPicLoader, rightPicLoader, bottomPicLoader;
    private TextView bottomUserName, nameTwoText, leftNameLabel, bottomNameLabel;
    private SquareProgressView progressRing1, progressRing2, progressRing3, progressRing4;
    private TextView nameText3, leftPlayerName, bottomPlayerName, bottomCardCount;
    private ImageView bottomUserBootAmount, cardSlotB, cardSlotC;
    private ImageView cardImage5, cardImage6, cardImage7, bottomCardA, bottomCardB;
    private ImageView backCard1, backCard2, backCard3, backCard4;
    private ImageView bidCard1, bidCard2, bidCard3, bidCard4;
    private ImageView cardImage18, cardImage19, cardImage20, bottomCardHide;
    private ImageView cardImage22, bottomGlow, cardImage24, cardImage25;
    private RelativeLayout bottomPlayedRow, cardLayout1, cardLayout3, cardLayout4;
    private ImageView avatarView;
    private TextView infoText1, bottomBidSelectedText, infoText3, bottomScore;
    private ImageView bonusImage;
    private Animation fadeInAnimation, fadeOutAnimation;
    private ImageView cardSlotY;
    private LinearLayout bootValueFrame;
    private TextView bottomHintText, hintText, bootValueText, bootValueTitleText, counterText;
    private ImageView betAmountChip;
    private TextView pointValueText, pointValueTitleText;
    private LinearLayout bonusLayout;
    private TextView bannerText, bannerSubText, bonusText3;
    private ImageView cardImage1b;
    private LinearLayout bottomThrowRow, leftThrowRow, rightThrowRow;
    private Button skip;
    LinearLayout actionLayout;
    TextView messageText;
    LinearLayout leftPanel, handLayout, centerPanel;
    LinearLayout actionLayout2;
    Button sortButton2, button2, fourOfAKindButton, flushButton, straightButton, fullHouseButton, passButton3;
    public final int tableSeatIndex;
    public int currentPlayer;
    int backCardHeight, backCardWidth;
    boolean isStraight;
    private ImageView[] cardViews;
    private ImageView[] coinImages;
    private int dealerIndex;
    private View.OnTouchListener touchListener;
    private View.OnClickListener clickListener;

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
     * Orders cards from lowest to highest by getAceLowValue, not by getRank, so the order follows
     * whatever value Card assigns there for aces.
     */
    public class AscendingComparator implements Comparator {

        public int compareAscending(Card c1, Card c2) {

            int value1 = c1.getAceLowValue();
            int value2 = c2.getAceLowValue();
            return new Integer(value1).compareTo(new Integer(value2));
        }

        /**
         * Same raw-type rule as above: only Card elements may be compared.
         */
        @Override
        public int compare(Object o1, Object o2) {
            return compareAscending((Card) o1, (Card) o2);
        }
    }

    /**
     * ClickableViewAccessibility is raised by the touch listeners installed on the hand cards.
     * SetTextI18n is raised by the concatenated chip text.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    private void initViews() {
        actionLayout2 = findViewById(R.id.lnr_Pair_buttons);
        backImage = findViewById(R.id.image_back);
        backBigTwoImage = findViewById(R.id.image_backbigtwo);
        actionLayout = findViewById(R.id.lnr_controls);
        bottomThrowLayout = findViewById(R.id.lnr_throws_card);
        bottomThrowsNewLayout = findViewById(R.id.lnr_throws_card_new);
        backTopImage = findViewById(R.id.image_back_top);
        backBigTwoTopImage = findViewById(R.id.image_backbigtwo_top);
        pileLayout = findViewById(R.id.lnr_throws_card_new_top);
        bottomLayout = findViewById(R.id.lnr_throws_card_top);
        rightLayout = findViewById(R.id.lnr_throws_card_right);
        avatarImage = findViewById(R.id.image_back_right);
        backBigTwoRightImage = findViewById(R.id.image_backbigtwo_right);
        bottomRowLayout = findViewById(R.id.lnr_throws_card_new_right);
        animLayout = findViewById(R.id.lnr_throws_card_left);
        arrowImage2 = findViewById(R.id.image_back_left);
        arrowImage = findViewById(R.id.image_backbigtwo_left);
        bottomLayout2 = findViewById(R.id.lnr_throws_card_new_left);
        leftPassLabel = findViewById(R.id.text_left_pass);
        playerNameLabel2 = findViewById(R.id.text_right_pass);
        playerNameLabel3 = findViewById(R.id.text_top_pass);
        bottomPassText = (TextView) findViewById(R.id.text_bottom_pass);
        leftPassLabel.setVisibility(View.GONE);
        playerNameLabel2.setVisibility(View.GONE);
        playerNameLabel3.setVisibility(View.GONE);
        bottomPassText.setVisibility(View.GONE);
        backImage.setVisibility(View.GONE);
        backBigTwoImage.setVisibility(View.GONE);
        bottomThrowLayout.setVisibility(View.GONE);
        bottomThrowsNewLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        actionLayout2.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        pileLayout.setVisibility(View.GONE);
        backTopImage.setVisibility(View.GONE);
        backBigTwoTopImage.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);
        bottomRowLayout.setVisibility(View.GONE);
        backBigTwoRightImage.setVisibility(View.GONE);
        avatarImage.setVisibility(View.GONE);
        animLayout.setVisibility(View.GONE);
        bottomLayout2.setVisibility(View.GONE);
        arrowImage.setVisibility(View.GONE);
        arrowImage2.setVisibility(View.GONE);
        // bringToFront only raises a view above its siblings in the same parent. The combination
        // buttons and the message below stay on top only among those siblings.
        actionLayout2.bringToFront();
        messageText = (TextView) findViewById(R.id.text_no_playable);
        messageText.setVisibility(View.GONE);
        messageText.bringToFront();
        passButton = findViewById(R.id.btn_pass);
        playButton = findViewById(R.id.btn_play);
        passButton2 = findViewById(R.id.btn_reset);
        sortButton = findViewById(R.id.btn_tips);
        sortButton2 = (Button) findViewById(R.id.btn_Pair);
        button2 = (Button) findViewById(R.id.btn_triple);
        fourOfAKindButton = (Button) findViewById(R.id.btn_four);
        flushButton = (Button) findViewById(R.id.btn_flush);
        fullHouseButton = (Button) findViewById(R.id.btn_full_house);
        straightButton = (Button) findViewById(R.id.btn_straight);
        passButton3 = (Button) findViewById(R.id.btn_straight_flush);
        sortButton2.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        fourOfAKindButton.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        fullHouseButton.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        passButton3.setVisibility(View.GONE);

        bottomLeftLabel = (TextView) findViewById(R.id.bottom_point);
        bottomPlayerLabel = (TextView) findViewById(R.id.top_point);
        bottomLabel = (TextView) findViewById(R.id.left_point);
        countLabel = (TextView) findViewById(R.id.right_point);
        bottomLeftLabel.setVisibility(View.GONE);
        bottomPlayerLabel.setVisibility(View.GONE);
        bottomLabel.setVisibility(View.GONE);
        countLabel.setVisibility(View.GONE);
        leftPanel = (LinearLayout) findViewById(R.id.leftCards);
        handLayout = (LinearLayout) findViewById(R.id.rightCards);
        centerPanel = (LinearLayout) findViewById(R.id.topCards);
        bonusLayout = (LinearLayout) findViewById(R.id.roundLinear);
        bonusLayout.setVisibility(View.GONE);
        boardLayout = (FrameLayout) findViewById(R.id.main_frame);

        boardLayout.setOnClickListener(this);
        boardFrame = (FrameLayout) findViewById(R.id.playing_frame);
        cardImage1 = (ImageView) findViewById(R.id.top_card);
        bottomThrowView = (ImageView) findViewById(R.id.right_card);
        cardImage3 = (ImageView) findViewById(R.id.left_card);
        bottomCard = (ImageView) findViewById(R.id.bottom_card);
        bottomCardA = (ImageView) findViewById(R.id.middle_card);
        bottomCardB = (ImageView) findViewById(R.id.middle_card2);
        backCard1 = (ImageView) findViewById(R.id.left_anim_card);
        backCard2 = (ImageView) findViewById(R.id.top_anim_card);
        backCard3 = (ImageView) findViewById(R.id.right_anim_card);
        backCard4 = (ImageView) findViewById(R.id.bottom_anim_card);
        cardImage5 = (ImageView) findViewById(R.id.top_card_top);
        cardImage7 = (ImageView) findViewById(R.id.right_card_right);
        cardImage6 = (ImageView) findViewById(R.id.left_card_left);
        bidCard1 = (ImageView) findViewById(R.id.top_card_turn);
        bidCard2 = (ImageView) findViewById(R.id.left_card_turn);
        bidCard3 = (ImageView) findViewById(R.id.right_card_turn);
        bidCard4 = (ImageView) findViewById(R.id.bottom_card_turn);
        cardImage18 = (ImageView) findViewById(R.id.top_card_hide);
        cardImage19 = (ImageView) findViewById(R.id.left_card_hide);
        cardImage20 = (ImageView) findViewById(R.id.right_card_hide);
        bottomCardHide = (ImageView) findViewById(R.id.bottom_card_hide);
        bootValueFrame = (LinearLayout) findViewById(R.id.boot_value_frame);
        bootValueText = (TextView) findViewById(R.id.boot_value_text);
        bootValueTitleText = (TextView) findViewById(R.id.boot_value_text_title);
        counterText = findViewById(R.id.lable_col);
        betAmountChip = (ImageView) findViewById(R.id.bet_amount_chip);
        pointValueText = (TextView) findViewById(R.id.point_value_text);
        pointValueTitleText = (TextView) findViewById(R.id.point_value_text_title);
        cornerIconTopRight = (ImageView) findViewById(R.id.top_user_dealer);
        cornerIconBottomLeft = (ImageView) findViewById(R.id.left_user_dealer);
        avatarView = (ImageView) findViewById(R.id.right_user_dealer);
        bottomUserDealer = (ImageView) findViewById(R.id.bottom_user_dealer);

        // INVISIBLE instead of GONE keeps the dealer icons' space in the layout, so the seat
        // frames do not shift when one is shown later.
        cornerIconTopRight.setVisibility(View.INVISIBLE);
        cornerIconBottomLeft.setVisibility(View.INVISIBLE);
        avatarView.setVisibility(View.INVISIBLE);
        bottomUserDealer.setVisibility(View.INVISIBLE);
        bootValueFrame.setVisibility(View.VISIBLE);
        cardImage18.setBackgroundResource(R.drawable.back_card);
        cardImage19.setBackgroundResource(R.drawable.back_card);
        cardImage20.setBackgroundResource(R.drawable.back_card);
        bottomCardHide.setBackgroundResource(R.drawable.back_card);
        bottomCardA.setVisibility(View.GONE);
        bottomCardB.setVisibility(View.GONE);
        backCard2.setVisibility(View.GONE);
        backCard1.setVisibility(View.GONE);
        backCard3.setVisibility(View.GONE);
        backCard4.setVisibility(View.GONE);
        cardImage20.setVisibility(View.GONE);
        bottomCardHide.setVisibility(View.GONE);
        cardImage19.setVisibility(View.GONE);

        // Ids are resolved by name, 1-based: index 0 looks up my_card_1, and the last index looks
        // up my_card_<length>. getIdentifier returns 0 for a name that does not exist. The
        // matching entry then stays null and fails when its listeners are set below. So every
        // my_card_N up to the array length must exist in the layout.
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i] = (ImageView) findViewById(getResources().getIdentifier("my_card_" + (i + 1), "id", getPackageName()));
        }
        bottomUserName = (TextView) findViewById(R.id.bottom_user_name);
        bottomGlow = (ImageView) findViewById(R.id.bottom_user_turn_bg);
        cardLayout1 = (RelativeLayout) findViewById(R.id.bottom_user_frame);
        bottomAvatar = (ImageView) findViewById(R.id.bottom_user_image);
        bottomPicLoader = (ProgressBar) findViewById(R.id.bottom_pic_loader);
        progressRing3 = (SquareProgressView) findViewById(R.id.bottom_user_prgoress);
        bottomUserBootAmount = (ImageView) findViewById(R.id.bottom_user_boot_amount);
        bottomCardCount = (TextView) findViewById(R.id.bottom_user_bids);
        cardImage24 = (ImageView) findViewById(R.id.top_user_turn_bg);
        cardLayout3 = (RelativeLayout) findViewById(R.id.top_user_frame);
        avatarViewTwo = (ImageView) findViewById(R.id.top_user_image);
        seatProgressBottom = (ProgressBar) findViewById(R.id.top_pic_loader);
        nameTwoText = (TextView) findViewById(R.id.top_user_name);
        progressRing2 = (SquareProgressView) findViewById(R.id.top_user_progress);
        cardSlotB = (ImageView) findViewById(R.id.top_user_boot_amount);
        cardImage25 = (ImageView) findViewById(R.id.left_user_turn_bg);
        cardLayout4 = (RelativeLayout) findViewById(R.id.left_user_frame);
        avatarViewOne = (ImageView) findViewById(R.id.left_user_image);
        leftPicLoader = (ProgressBar) findViewById(R.id.left_pic_loader);
        leftNameLabel = (TextView) findViewById(R.id.left_user_name);
        progressRing4 = (SquareProgressView) findViewById(R.id.left_user_progress);
        cardSlotC = (ImageView) findViewById(R.id.left_user_boot_amount);
        cardImage22 = (ImageView) findViewById(R.id.right_user_turn_bg);
        bottomPlayedRow = (RelativeLayout) findViewById(R.id.right_user_frame);
        avatarViewThree = (ImageView) findViewById(R.id.right_user_image);
        rightPicLoader = (ProgressBar) findViewById(R.id.right_pic_loader);
        bottomNameLabel = (TextView) findViewById(R.id.right_user_name);
        progressRing1 = (SquareProgressView) findViewById(R.id.right_user_prgoress);
        progressRing2 = (SquareProgressView) findViewById(R.id.top_user_progress);
        progressRing3 = (SquareProgressView) findViewById(R.id.bottom_user_prgoress);
        bonusImage = (ImageView) findViewById(R.id.ic_star);
        progressRing1.setColor(getResources().getColor(R.color.user_progressbar));
        progressRing2.setColor(getResources().getColor(R.color.user_progressbar));
        progressRing4.setColor(getResources().getColor(R.color.user_progressbar));
        progressRing3.setColor(getResources().getColor(R.color.user_progressbar));
        // Ring stroke is 3 dp on tablets and 2 dp otherwise. The same choice is repeated for each
        // of the four seats.
        if (isTabletScreen()) {
            progressRing2.setWidthInDp(3);
        } else {
            progressRing2.setWidthInDp(2);

        }
        if (isTabletScreen()) {
            progressRing1.setWidthInDp(3);
        } else {
            progressRing1.setWidthInDp(2);
        }
        if (isTabletScreen()) {
            progressRing4.setWidthInDp(3);
        } else {
            progressRing4.setWidthInDp(2);
        }
        if (isTabletScreen()) {
            progressRing3.setWidthInDp(3);
        } else {
            progressRing3.setWidthInDp(2);
        }
        nameText3 = findViewById(R.id.right_user_bids);
        leftPlayerName = findViewById(R.id.left_user_bids);
        bottomPlayerName = findViewById(R.id.top_user_bids);
        nameText3.setText("");
        leftPlayerName.setText("");
        bottomPlayerName.setText("");
        cardSlotY = (ImageView) findViewById(R.id.right_user_boot_amount);
        cardLayout1.setVisibility(View.VISIBLE);
        cardLayout3.setVisibility(View.VISIBLE);
        cardLayout4.setVisibility(View.VISIBLE);
        bottomPlayedRow.setVisibility(View.VISIBLE);
        hintText = (TextView) findViewById(R.id.maintenance_text);
        hintText.setVisibility(View.GONE);
        leftThrowRow = (LinearLayout) findViewById(R.id.left_user_card_linear);
        bottomThrowRow = (LinearLayout) findViewById(R.id.top_user_card_linear);
        rightThrowRow = (LinearLayout) findViewById(R.id.right_user_card_linear);
        chipsFrame = (FrameLayout) findViewById(R.id.chips_frame);
        avatarImage2 = (ImageView) findViewById(R.id.back_btn);
        chipButton = (Button) findViewById(R.id.chip_btn);
        bottomHintText = (TextView) findViewById(R.id.private_lable);
        skip = findViewById(R.id.skip);
        bannerText = findViewById(R.id.tv_table_info);
        bannerSubText = findViewById(R.id.info1);
        bonusText3 = findViewById(R.id.info2);
        cardImage1b = (ImageView) findViewById(R.id.table_horizontal_line);

        infoText1 = findViewById(R.id.txtBidSelectedTop);
        bottomBidSelectedText = (TextView) findViewById(R.id.txtBidSelectedBottom);
        infoText3 = findViewById(R.id.txtBidSelectedLeft);
        bottomScore = findViewById(R.id.txtBidSelectedRight);

        // Turn selection runs only after the seat views above are found, and before the coin views
        // and listeners are set up.
        setButtonsEnabled(true);
        decideFirstTurn(dealerIndex);
        // new Handler() binds to the looper of the calling thread. This must therefore run on the
        // UI thread, because the posted Runnable touches views.
        if (uiHandler == null)
            uiHandler = new Handler();
        // The first seat animation starts 1.5 s (1500 ms) after setup. It is posted to the static
        // handler, so it still fires if this screen is left within that time.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateSeatPlay(2);
            }
        }, 1500);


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
        // The fade fields are loaded from slide resources. fadeInAnimation uses slide_in_right and
        // fadeOutAnimation uses slide_in_left.
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        applyFontsAndSizes();
        applyLayoutParams();
        nameTwoText.setText("CallBreak");
        bottomNameLabel.setText("CrazyTwo");
        leftNameLabel.setText("Pop Bubble");
        // INVISIBLE rather than GONE, so hiding the boot-amount icons does not reflow the seat
        // frames.
        bottomUserBootAmount.setVisibility(View.INVISIBLE);
        cardSlotB.setVisibility(View.INVISIBLE);
        cardSlotC.setVisibility(View.INVISIBLE);
        cardSlotY.setVisibility(View.INVISIBLE);
        boardFrame.setVisibility(View.GONE);
        infoText1.setVisibility(View.INVISIBLE);
        bottomBidSelectedText.setVisibility(View.INVISIBLE);
        infoText3.setVisibility(View.INVISIBLE);
        bottomScore.setVisibility(View.INVISIBLE);

        avatarImage2.setOnClickListener(this);
        // The chip button only displays the balance set below. It does not take taps.
        chipButton.setClickable(false);
        bottomAvatar.setOnClickListener(this);
        avatarViewOne.setOnClickListener(this);
        avatarViewTwo.setOnClickListener(this);
        avatarViewThree.setOnClickListener(this);
        button2.setOnClickListener(this);
        sortButton2.setOnClickListener(this);
        fourOfAKindButton.setOnClickListener(this);
        flushButton.setOnClickListener(this);
        passButton3.setOnClickListener(this);

        straightButton.setOnClickListener(this);
        fullHouseButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        passButton.setOnClickListener(this);
        passButton2.setOnClickListener(this);
        skip.setOnClickListener(this);


        infoText1.setOnClickListener(this);
        infoText3.setOnClickListener(this);
        bottomBidSelectedText.setOnClickListener(this);
        bottomScore.setOnClickListener(this);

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

}
