package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.GameConfig;
import com.utils.Log2;
import java.util.Comparator;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {
    TextView txt_p2;
    TextView txt_wining;
    TextView txt_right;
    TextView txt_wining_bt;
    private ImageView avatarImage2;
    private Button ibt_exit;
    private FrameLayout chipsFrame;
    private ImageView cardImage1;
    private ImageView bottomThrowView;
    private ImageView cardImage3;
    private ImageView bottomCard;
    private ImageView dealer_icon_right;
    private ImageView dealer_icon_left;
    private ImageView dealer_icon_top;
    private ImageView img_top;
    private ImageView img_left;
    private ImageView img_right;
    private ImageView img_bottom;
    private ProgressBar pro4;
    private ProgressBar pro1;
    private ProgressBar pro3;
    private ProgressBar pro2;
    private TextView bottomUserName;
    private TextView leftUserName;
    private TextView topUserName;
    private TextView rightUserName;
    private TextView bottomPlayerName;
    private TextView txt_left_information;
    private TextView txt_top_infomation;
    private TextView tvNo_of_card;
    private ImageView img_information2;
    private ImageView img_information;
    private ImageView img_information3;
    private ImageView cardImage5;
    private ImageView cardImage6;
    private ImageView cardImage7;
    private ImageView bottomCardA;
    private ImageView bottomCardB;
    private ImageView bottomCardD;
    private ImageView bottomCardE;
    private ImageView bottomCardC;
    private ImageView bottomCardF;
    private ImageView backCard1;
    private ImageView backCard2;
    private ImageView backCard3;
    private ImageView backCard4;
    private ImageView bidCard3;
    private ImageView bidCard2;
    private ImageView bidCard4;
    private ImageView bidCard1;
    private ImageView cardImage22;
    private ImageView bottomGlow;
    private ImageView cardImage24;
    private ImageView cardImage25;
    private RelativeLayout cardLayout1;
    private RelativeLayout cardLayout4;
    private RelativeLayout cardLayout3;
    private RelativeLayout cardLayout2;
    private ImageView dealer_icon_bottom;
    private ImageView img_bottom_user_prof;
    private int last_card_y;
    private int card_middle_p1_left;
    private int card_middle_p1_top;
    private int cards_x;
    private int marginleft;
    private int game_card_y;
    private int margin_right;
    private int marginleft_thirteen;
    private float card_width;
    private float card_height;
    private ImageView txt_infromation;
    private LinearLayout ll_content;
    private TextView ll_laying_option;
    private TextView txt_hint_real;
    private TextView txt_lnr_content;
    private ImageView bootamounticon;
    private LinearLayout lnr_play_option;
    private TextView txt_bonus_text1;
    private TextView txt_bonus_text2;
    private ImageView bounsImageView;
    private LinearLayout lnr_throws_card;
    private LinearLayout left_thrown_cards;
    private LinearLayout right_thrown_cards;
    private Button ibt_buy_in;
    LinearLayout id_left_lt_player;
    LinearLayout hand_player;
    LinearLayout center_player;
    int mheight;
    int mwidth;
    int[] no_of_pass_margin_left_card_array;
    int[] no_of_pass_margin_top_card_array;
    private ImageView[] hand_card;
    private ImageView[] lbottom_card;
    private ImageView[] rbottom_card;
    private ImageView[] bottom_card;
    private ImageView[] last_bottom_card;
    private ImageView[] left_thro_card;
    private ImageView[] bottom_thro_card;
    private ImageView[] right_thro_card;
    private int[] marginleft_card;
    private GameConfig mydata;
    private int handHeight;

    /**
     * Orders cards by rank only, so cards of equal rank compare as 0 and suit never breaks a tie.
     */
    public class CardRankComparator implements Comparator {

        public int compareRank(Card param1, Card param2) {
            int rank1 = param1.getRank();
            int rank2 = param2.getRank();
            // The arguments are swapped so that higher ranks come first. Comparing a rank-10 card
            // with a rank-3 card returns -1, which puts the 10 before the 3.
            return new Integer(rank2).compareTo(new Integer(rank1));
        }

        @Override
        public int compare(Object param1, Object param2) {
            // This is a raw Comparator, so any element that is not a Card throws
            // ClassCastException here.
            return compareRank((Card) param1, (Card) param2);
        }
    }

    // Sizes and positions every view of the table relative to the screen dimensions.
    @SuppressLint("WrongViewCast")
    private void applyLayoutParams() {
        // Must run after mydata, handHeight, every view field and every array used below are
        // assigned. The loops index into the arrays without creating them, so a null array throws
        // NullPointerException. Example: screenHeight 720 and handHeight 140 give last_card_y =
        // 580 + 20 = 600.
        int lasthelper = (mydata.screenHeight - handHeight);
        int extra = handHeight / 7;
        last_card_y = lasthelper + extra;
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.gametxt).getLayoutParams();
        // Horizontal sizes scale designHeight against a 1280 reference, and vertical ones scale
        // screenHeight against 720. Multiplying before dividing keeps integer precision:
        // designHeight 1920 gives 1920*500/1280 = 750, whereas 500/1280 on its own would truncate
        // to 0.
        layoutParams2.width = mydata.designHeight *500/1280;
        // Keeps the 500:126 aspect of the width, so at 1280 the view is 500 by 126.
        layoutParams2.height = layoutParams2.width *126/500;

        // At 1280 the player panels are 124 by 175. mheight is reused below for margin1 and for
        // every panel height.
        mwidth = mydata.designHeight*124/1280;
        mheight = mwidth*175/124;
        int card_height_px = mydata.designHeight*130/1280;
        // card_height_px is the smaller of the pair (130 against 154 at 1280); see the argument
        // order where the card params are built.
        int card_width_px = card_height_px*154/130;
        card_width = card_width_px;
        card_height = card_height_px;

        // Half of designHeight minus one card_width_px, which is 640 - 154 = 486 at 1280.
        int margin2 = mydata.designHeight/2 - card_width_px;
        int margin1 = ((mydata.screenHeight * 40)/720) + mheight;

        // Centres a view that is card_width tall in the band from margin1 down to last_card_y.
        // Example with screenHeight 720, designHeight 1280 and handHeight 140: margin1 = 40 + 175
        // = 215 and last_card_y = 600. The midpoint is 215 + 385/2 = 407, and subtracting 77 gives
        // 330.
        int upper_card_M_top = (int) (margin1 + (last_card_y - margin1) / 2 - card_width / 2.0F);
        // FrameLayout.LayoutParams takes the width first, so these card views are card_height_px
        // wide and card_width_px tall. At designHeight 1280 that is 130 by 154. Every card params
        // object below that is built from these two values uses the same order.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(card_height_px, card_width_px);
        layoutParams1.leftMargin = margin2;
        layoutParams1.topMargin = upper_card_M_top;
        cardImage3.setLayoutParams(layoutParams1);

        double v = card_height_px / 1.5d;
        // 130 / 1.5 = 86.67, truncated to 86 at 1280. The untruncated v is reused as the hand-card
        // step.
        cards_x = (int) v;

        // This is 323 at 720; the value is also reused as margin_right.
        game_card_y = (mydata.screenHeight * 323)/720;

        FrameLayout.LayoutParams layoutParamss = new FrameLayout.LayoutParams(mydata.designHeight * 80/1280, mydata.designHeight * 100/1280);
        layoutParamss.leftMargin = cards_x;
        layoutParamss.topMargin = game_card_y;
        cardImage6.setLayoutParams(layoutParamss);

        // The left margin is the whole designHeight value, the same span every horizontal size
        // here is scaled against.
        int pass_img_right = mydata.designHeight;

        FrameLayout.LayoutParams layoutParams21 = new FrameLayout.LayoutParams(card_height_px, card_width_px);
        layoutParams21.leftMargin = pass_img_right;
        layoutParams21.topMargin = upper_card_M_top;
        bottomThrowView.setLayoutParams(layoutParams21);

        // At 1280, 1280 - 100 - 80 / 1.5 = 1126.67, which truncates to 1126. This mirrors
        // cardImage6 (leftMargin cards_x = 86) from the right side.
        marginleft = (int) ((mydata.designHeight - (mydata.designHeight * 100)/1280)-((mydata.designHeight * 80)/1280)/1.5);
        // Used as a top margin equal to game_card_y, so cardImage6 and cardImage7 sit at the same
        // height (323 at 720).
        margin_right = game_card_y;

        FrameLayout.LayoutParams layoutParams2two = new FrameLayout.LayoutParams((mydata.designHeight * 80)/1280, (mydata.designHeight * 100)/1280);
        layoutParams2two.leftMargin = marginleft;
        layoutParams2two.topMargin = margin_right;
        cardImage7.setLayoutParams(layoutParams2two);

        // This horizontal start is shared by bottomCard and cardImage1: 640 - 86.67 truncates to
        // 553 at 1280.
        int margin_right1 = (int) (mydata.designHeight/2 - v);
        float upper_card_top = upper_card_M_top;
        // bottomCard starts half a card view below the upper card. With the example above, 330 +
        // 77 + 0.08 truncates to 407.
        int bottom_card_top = (int) (card_width / 2.0F + card_width / 2020.0F + upper_card_top);

        FrameLayout.LayoutParams layoutParams12 = new FrameLayout.LayoutParams(card_height_px, card_width_px);
        layoutParams12.leftMargin = margin_right1;
        layoutParams12.topMargin = bottom_card_top;
        bottomCard.setLayoutParams(layoutParams12);

        // cardImage1 ends up above the upper card: 330 + 77 - 7.7 - 154 = 245.3, which truncates
        // to 245.
        int margin_top = (int) (upper_card_top + (card_width / 2.0F - card_width / 20.0F) - card_width);

        FrameLayout.LayoutParams layoutParams13 = new FrameLayout.LayoutParams(card_height_px, card_width_px);
        layoutParams13.topMargin = margin_top;
        layoutParams13.leftMargin = margin_right1;

        cardImage1.setLayoutParams(layoutParams13);

        int half_card = card_height_px / 2;
        // This is 56 at 720.
        marginleft_thirteen =(mydata.screenHeight * 56)/720;
        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(mydata.designHeight * 80/1280, (mydata.designHeight * 100)/1280);
        // 640 - 65 = 575 at 1280. half_card is half the 130-px card view width, not half of
        // cardImage5's 80-px width.
        layoutParams6.leftMargin = mydata.designHeight / 2 - half_card;
        layoutParams6.topMargin = marginleft_thirteen;

        cardImage5.setLayoutParams(layoutParams6);

        // hand cards
        double v1 = mydata.designHeight/5.7;
        marginleft_card[0] = (int)v1;
        // Each hand card after the first is placed v (card_height_px / 1.5) further right. That
        // step is smaller than the 130-px view width, so neighbouring cards overlap. At 1280,
        // marginleft_card[0] = (int)224.56 = 224, [1] = (int)(224 + 86.67) = 310 and [2] = 397.
        for (int i = 1; i < marginleft_card.length; i++) {
            marginleft_card[i] = (int) (marginleft_card[0] + ((double) i * v));

        }
        // marginleft_card is indexed with hand_card's indices, so it must be at least as long as
        // hand_card.
        for (int i = 0; i < hand_card.length; i++) {
            FrameLayout.LayoutParams layoutParama = new FrameLayout.LayoutParams(card_height_px, card_width_px);

            layoutParama.leftMargin = marginleft_card[i];
            // With Gravity.BOTTOM and no topMargin, hand cards rest on the bottom edge of their
            // FrameLayout, and only leftMargin places them.
            layoutParama.gravity = Gravity.BOTTOM;
            hand_card[i].setLayoutParams(layoutParama);
        }

        // cards thrown to the middle of the table
        card_middle_p1_left = mydata.designHeight/2 - half_card;
        int p1_top = mydata.screenHeight / 2;
        int half_card_width = card_width_px / 2;
        card_middle_p1_top = p1_top - half_card_width;
        // Example at screenHeight 720: (720 - 154)/2 = 283, plus 154 - 77, gives 360. The top edge
        // of the middle card therefore lands at the vertical centre.
        card_middle_p1_top = (mydata.screenHeight - card_width_px) / 2 + card_width_px - half_card_width;

        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(card_height_px, card_width_px);
        layoutParams5.leftMargin = card_middle_p1_left;
        layoutParams5.topMargin = card_middle_p1_top;
        // All six middle cards share one params object, so any later change to it moves all six
        // together.
        bottomCardA.setLayoutParams(layoutParams5);
        bottomCardB.setLayoutParams(layoutParams5);
        bottomCardC.setLayoutParams(layoutParams5);
        bottomCardD.setLayoutParams(layoutParams5);
        bottomCardE.setLayoutParams(layoutParams5);
        bottomCardF.setLayoutParams(layoutParams5);

        FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(card_height_px, card_width_px);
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
        no_of_pass_margin_left_card_array[0] = mydata.designHeight * 281/1280;
        no_of_pass_margin_top_card_array[0] = mydata.designHeight * 900/1280;
        int after_top_margin_offset = mydata.designHeight * 30/1280;

        for (int i = 1; i < no_of_pass_margin_left_card_array.length; i++) {
            no_of_pass_margin_top_card_array[i] = no_of_pass_margin_top_card_array[i - 1] - after_top_margin_offset;
            no_of_pass_margin_left_card_array[i] = no_of_pass_margin_left_card_array[i - 1] + after_top_margin_offset;
        }

        FrameLayout.LayoutParams tv_amount_Layoutparm_left = (FrameLayout.LayoutParams) findViewById(R.id.text_left_pass).getLayoutParams();
        tv_amount_Layoutparm_left.width = mydata.designHeight * 130/1280;
        tv_amount_Layoutparm_left.height = mydata.designHeight * 80/1280;
        tv_amount_Layoutparm_left.leftMargin = mydata.designHeight * 200/1280;


        FrameLayout.LayoutParams layoutParamsleft = (FrameLayout.LayoutParams) findViewById(R.id.text_right_pass).getLayoutParams();
        layoutParamsleft.width = mydata.designHeight * 130/1280;
        layoutParamsleft.height = mydata.designHeight * 80/1280;
        layoutParamsleft.rightMargin = mydata.screenHeight * 200/720;

        FrameLayout.LayoutParams layoutParamsleft1 = (FrameLayout.LayoutParams) findViewById(R.id.text_top_pass).getLayoutParams();
        layoutParamsleft1.width = mydata.designHeight * 130/1280;
        layoutParamsleft1.height = mydata.designHeight * 80/1280;
        layoutParamsleft1.topMargin = mydata.screenHeight * 210/720;

        FrameLayout.LayoutParams layoutParamslef2 = (FrameLayout.LayoutParams) findViewById(R.id.text_bottom_pass).getLayoutParams();
        layoutParamslef2.width = mydata.designHeight * 130/1280;
        layoutParamslef2.height = mydata.designHeight * 80/1280;
        layoutParamslef2.bottomMargin = mydata.screenHeight * 160/720;

        FrameLayout.LayoutParams layoutParamsleft2 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new).getLayoutParams();
        layoutParamsleft2.bottomMargin = mydata.screenHeight * 185/720;

        // bottom pass
        FrameLayout.LayoutParams siz_image = (FrameLayout.LayoutParams) findViewById(R.id.image_back).getLayoutParams();
        siz_image.width = mydata.designHeight * 500/1280;
        siz_image.height = mydata.screenHeight * 230/1280;
        siz_image.bottomMargin = mydata.screenHeight * 55/720;
        FrameLayout.LayoutParams siz_image1 = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo).getLayoutParams();
        siz_image1.width = mydata.designHeight * 550/1280;
        siz_image1.height = mydata.screenHeight * 550/1280;
        siz_image1.bottomMargin = mydata.screenHeight * 55/720;

        FrameLayout.LayoutParams layoutParamslef1 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card).getLayoutParams();
        layoutParamslef1.bottomMargin = mydata.screenHeight * 200/720;

        // left pass
        FrameLayout.LayoutParams layoutParamsleftview = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_left).getLayoutParams();
        layoutParamsleftview.leftMargin = mydata.designHeight * 190/1280;

        FrameLayout.LayoutParams layoutParamsleft_margin_right = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_left).getLayoutParams();
        layoutParamsleft_margin_right.bottomMargin = mydata.screenHeight * 20/720;
        layoutParamsleft_margin_right.leftMargin = mydata.designHeight * 220/1280;
        layoutParamsleft_margin_right.rightMargin = mydata.designHeight * 835/1280;

        FrameLayout.LayoutParams text1 = (FrameLayout.LayoutParams) findViewById(R.id.image_back_left).getLayoutParams();
        text1.width = mydata.designHeight * 300/1280;
        text1.height = mydata.screenHeight * 150/1280;
        text1.topMargin = mydata.screenHeight * 40/720;
        text1.leftMargin = mydata.designHeight * 180/1280;
        FrameLayout.LayoutParams text2 = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_left).getLayoutParams();
        text2.width = mydata.designHeight * 350/1280;
        text2.height = mydata.screenHeight * 350/1280;
        text2.topMargin = mydata.screenHeight * 10/720;
        text2.leftMargin = mydata.designHeight * 180/1280;

        // right pass
        FrameLayout.LayoutParams layoutParamslef12 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_right).getLayoutParams();
        layoutParamslef12.rightMargin = mydata.screenHeight * 170/720;

        FrameLayout.LayoutParams layoutParamsleft_margin_right2 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_right).getLayoutParams();
        layoutParamsleft_margin_right2.bottomMargin = mydata.screenHeight * 20/720;
        int right_new_card_center_margin = mydata.designHeight * 840/1280;
        int left_new_card_center_margin23 = mydata.screenHeight * 235/720;
        layoutParamsleft_margin_right2.rightMargin = left_new_card_center_margin23;
        layoutParamsleft_margin_right2.leftMargin = right_new_card_center_margin;
        FrameLayout.LayoutParams text03 = (FrameLayout.LayoutParams) findViewById(R.id.image_back_right).getLayoutParams();
        text03.width = mydata.designHeight * 300/1280;
        text03.height = mydata.screenHeight * 150/1280;
        text03.topMargin = mydata.screenHeight * 40/720;
        text03.rightMargin = mydata.screenHeight * 180/720;
        FrameLayout.LayoutParams text4 = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_right).getLayoutParams();
        text4.width = mydata.designHeight * 350/1280;
        text4.height = mydata.screenHeight * 350/1280;
        text4.topMargin = mydata.screenHeight * 10/720;
        text4.rightMargin = mydata.screenHeight * 165/720;

        // top pass

        FrameLayout.LayoutParams layoutParamsleft121 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_top).getLayoutParams();
        layoutParamsleft121.topMargin = mydata.screenHeight * 200/720;

        FrameLayout.LayoutParams layoutParamsleft_margin_right2test = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_top).getLayoutParams();
        layoutParamsleft_margin_right2test.topMargin = mydata.screenHeight * 220/720;


        FrameLayout.LayoutParams text43 = (FrameLayout.LayoutParams) findViewById(R.id.image_back_top).getLayoutParams();
        text43.width = mydata.designHeight * 300/1280;
        text43.height = mydata.screenHeight * 160/1280;
        text43.topMargin = mydata.screenHeight * 260/720;

        FrameLayout.LayoutParams text435 = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_top).getLayoutParams();
        text435.width = mydata.designHeight * 340/1280;
        text435.height = mydata.screenHeight * 340/1280;
        text435.topMargin = mydata.screenHeight * 210/720;

        FrameLayout.LayoutParams layoutParamsleft122 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_controls).getLayoutParams();
        layoutParamsleft122.bottomMargin = mydata.screenHeight * 220/720;

        LinearLayout.LayoutParams layoutParamsBtnReset = (LinearLayout.LayoutParams) findViewById(R.id.btn_reset).getLayoutParams();
        layoutParamsBtnReset.width = mydata.designHeight * 180/1280;
        // Button height is half the card view width: 65 at 1280, with buttons 180 wide.
        int btn_height = (card_height_px * 90)/180;
        layoutParamsBtnReset.height = btn_height;
        layoutParamsBtnReset.leftMargin = mydata.designHeight * 20/1280;

        LinearLayout.LayoutParams layoutParamsBtnplay = (LinearLayout.LayoutParams) findViewById(R.id.btn_pass).getLayoutParams();
        layoutParamsBtnplay.width = mydata.designHeight * 180/1280;
        layoutParamsBtnplay.height = btn_height;

        LinearLayout.LayoutParams layoutParamsBtnAuto = (LinearLayout.LayoutParams) findViewById(R.id.btn_play).getLayoutParams();
        layoutParamsBtnAuto.width = mydata.designHeight * 180/1280;
        layoutParamsBtnAuto.height = btn_height;
        layoutParamsBtnAuto.leftMargin = mydata.designHeight * 20/1280;
        LinearLayout.LayoutParams layoutParamsBtntips = (LinearLayout.LayoutParams) findViewById(R.id.btn_tips).getLayoutParams();
        layoutParamsBtntips.width = mydata.designHeight * 180/1280;
        layoutParamsBtntips.height = btn_height;
        layoutParamsBtntips.leftMargin = mydata.designHeight * 20/1280;

        FrameLayout.LayoutParams layoutParamsNoPlays = (FrameLayout.LayoutParams) findViewById(R.id.text_no_playable).getLayoutParams();
        layoutParamsNoPlays.width = mydata.designHeight *600/1280;
        layoutParamsNoPlays.height = mydata.designHeight *70/1280;
        layoutParamsNoPlays.bottomMargin = mydata.screenHeight * 20/720;

        // pair / triple / four ... buttons
        FrameLayout.LayoutParams layoutParamsbonuspp = (FrameLayout.LayoutParams) findViewById(R.id.lnr_Pair_buttons).getLayoutParams();
        layoutParamsbonuspp.bottomMargin = mydata.screenHeight * -12/720;
        layoutParamsbonuspp.leftMargin = mydata.designHeight * 70/1280;
        layoutParamsbonuspp.bottomMargin = mydata.screenHeight * 10/720;
        LinearLayout.LayoutParams layoutParamsbonus1 = (LinearLayout.LayoutParams) findViewById(R.id.btn_Pair).getLayoutParams();
        layoutParamsbonus1.width = mydata.designHeight * 100/1280;
        layoutParamsbonus1.height = mydata.designHeight * 100/1280;
        LinearLayout.LayoutParams layoutParamsbonus2 = (LinearLayout.LayoutParams) findViewById(R.id.btn_four).getLayoutParams();
        layoutParamsbonus2.width = mydata.designHeight * 100/1280;
        layoutParamsbonus2.height = mydata.designHeight * 100/1280;
        layoutParamsbonus2.leftMargin = mydata.designHeight * 10/1280;


        LinearLayout.LayoutParams layoutParamsbonus3 = (LinearLayout.LayoutParams) findViewById(R.id.btn_triple).getLayoutParams();
        layoutParamsbonus3.width = mydata.designHeight * 100/1280;
        layoutParamsbonus3.height = mydata.designHeight * 100/1280;
        layoutParamsbonus3.leftMargin = mydata.designHeight * 10/1280;

        LinearLayout.LayoutParams layoutParamsbonus4 = (LinearLayout.LayoutParams) findViewById(R.id.btn_straight).getLayoutParams();
        layoutParamsbonus4.width = mydata.designHeight * 100/1280;
        layoutParamsbonus4.height = mydata.designHeight * 100/1280;
        layoutParamsbonus4.leftMargin = mydata.designHeight * 10/1280;
        LinearLayout.LayoutParams layoutParamsbonus5 = (LinearLayout.LayoutParams) findViewById(R.id.btn_flush).getLayoutParams();
        layoutParamsbonus5.width = mydata.designHeight * 100/1280;
        layoutParamsbonus5.height = mydata.designHeight * 100/1280;
        layoutParamsbonus5.leftMargin = mydata.designHeight * 10/1280;
        LinearLayout.LayoutParams layoutParamsbonus6 = (LinearLayout.LayoutParams) findViewById(R.id.btn_straight_flush).getLayoutParams();
        layoutParamsbonus6.width = mydata.designHeight * 100/1280;
        layoutParamsbonus6.height = mydata.designHeight * 100/1280;
        layoutParamsbonus6.leftMargin = mydata.designHeight * 10/1280;
        LinearLayout.LayoutParams layoutParamsbonus7 = (LinearLayout.LayoutParams) findViewById(R.id.btn_full_house).getLayoutParams();
        layoutParamsbonus7.width = mydata.designHeight * 100/1280;
        layoutParamsbonus7.height = mydata.designHeight * 100/1280;
        layoutParamsbonus7.leftMargin = mydata.designHeight * 10/1280;

        int bottom_thor_dim = mydata.designHeight * 378/1280;
        int bottom_thor_dim_height = (bottom_thor_dim * 254)/378;
        FrameLayout.LayoutParams left_thor_lay = new FrameLayout.LayoutParams(bottom_thor_dim, bottom_thor_dim_height);

        int left_thor_dim = mydata.designHeight * 514/1280;
        int left_thor_dim_height = (left_thor_dim * 265)/514;
        FrameLayout.LayoutParams left_thor = new FrameLayout.LayoutParams(left_thor_dim, left_thor_dim_height);

        int hand_card_h = mydata.designHeight * 90/1280;
        int hand_card_dim_height = (hand_card_h * 123)/90;
        LinearLayout.LayoutParams hand_card_params = new LinearLayout.LayoutParams(hand_card_h, hand_card_dim_height);

        // left_thro_card and right_thro_card are indexed with bottom_thro_card's length, so both
        // must be at least that long.
        for (int i = 0; i < bottom_thro_card.length; i++) {
            if (i == 0) {
                LinearLayout.LayoutParams layoutParamsasa = new LinearLayout.LayoutParams(hand_card_h, hand_card_dim_height);
                bottom_thro_card[i] = new ImageView(getApplicationContext());
                left_thro_card[i] = new ImageView(getApplicationContext());
                right_thro_card[i] = new ImageView(getApplicationContext());

                bottom_thro_card[i].setLayoutParams(layoutParamsasa);
                left_thro_card[i].setLayoutParams(layoutParamsasa);
                right_thro_card[i].setLayoutParams(layoutParamsasa);

                bottom_thro_card[i].setBackgroundResource(R.drawable.card_c_1);
                left_thro_card[i].setBackgroundResource(R.drawable.card_c_1);
                right_thro_card[i].setBackgroundResource(R.drawable.card_c_1);

                lnr_throws_card.addView(bottom_thro_card[i]);
                left_thrown_cards.addView(left_thro_card[i]);
                right_thrown_cards.addView(right_thro_card[i]);

                // Views are added as GONE, so the thrown-card rows take no space until cards are
                // shown.
                bottom_thro_card[i].setVisibility(View.GONE);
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
                bottom_thro_card[i] = new ImageView(getApplicationContext());
                left_thro_card[i] = new ImageView(getApplicationContext());
                right_thro_card[i] = new ImageView(getApplicationContext());

                bottom_thro_card[i].setLayoutParams(layoutParamsasa);
                left_thro_card[i].setLayoutParams(layoutParamsasa);
                right_thro_card[i].setLayoutParams(layoutParamsasa);

                bottom_thro_card[i].setBackgroundResource(R.drawable.card_c_1);
                left_thro_card[i].setBackgroundResource(R.drawable.card_c_1);
                right_thro_card[i].setBackgroundResource(R.drawable.card_c_1);

                lnr_throws_card.addView(bottom_thro_card[i]);
                left_thrown_cards.addView(left_thro_card[i]);
                right_thrown_cards.addView(right_thro_card[i]);

                bottom_thro_card[i].setVisibility(View.GONE);
                left_thro_card[i].setVisibility(View.GONE);
                right_thro_card[i].setVisibility(View.GONE);
            }
        }
        int thro_h = 0;
        thro_h = mydata.screenHeight * 20/720;
        // Wrap-content lets the row grow as thrown cards become visible while it stays centred
        // horizontally, 20/720 of the height from the top.
        FrameLayout.LayoutParams throlayoutParamsasa = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        throlayoutParamsasa.topMargin = thro_h;
        lnr_throws_card.setLayoutParams(throlayoutParamsasa);
        int profile_h = 0;
        profile_h = mydata.designHeight * 140/1280;
        FrameLayout.LayoutParams layoutParamsasa_bottom = (FrameLayout.LayoutParams) img_bottom_user_prof.getLayoutParams();
        layoutParamsasa_bottom.height = profile_h;
        layoutParamsasa_bottom.width = profile_h;
        // The left and right rows mirror each other: both sit 225/720 of the height down and
        // 20/1280 in from their own edge.
        FrameLayout.LayoutParams throlayoutParamsasa1 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
        throlayoutParamsasa1.topMargin = mydata.screenHeight * 225/720;
        throlayoutParamsasa1.leftMargin = mydata.designHeight * 20/1280;
        left_thrown_cards.setLayoutParams(throlayoutParamsasa1);

        FrameLayout.LayoutParams throlayoutParamsasa2 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
        throlayoutParamsasa2.topMargin = mydata.screenHeight * 225/720;
        throlayoutParamsasa2.rightMargin = mydata.designHeight * 20/1280;
        right_thrown_cards.setLayoutParams(throlayoutParamsasa2);
        RelativeLayout.LayoutParams left3 = (RelativeLayout.LayoutParams) txt_p2.getLayoutParams();
        left3.leftMargin = mydata.designHeight *90/1280;
        left3.bottomMargin = mydata.screenHeight * 200/720;

        RelativeLayout.LayoutParams left4 = (RelativeLayout.LayoutParams) cardLayout4.getLayoutParams();
        left4.height =mheight;
        left4.width = mwidth;
        left4.leftMargin = mydata.designHeight * 40/1280;
        left4.bottomMargin = mydata.screenHeight * 30/720;
        FrameLayout.LayoutParams bottom_wining_img = (FrameLayout.LayoutParams) cardLayout3.getLayoutParams();
        bottom_wining_img.height =mheight;
        bottom_wining_img.width = mwidth;
        bottom_wining_img.topMargin = mydata.screenHeight * 20/720;
        RelativeLayout.LayoutParams layoutParamsbottomWining = (RelativeLayout.LayoutParams) cardLayout2.getLayoutParams();
        layoutParamsbottomWining.height =mheight;
        layoutParamsbottomWining.width = mwidth;
        layoutParamsbottomWining.leftMargin = mydata.designHeight * 40/1280;
        int v3 = (mydata.designHeight * 180)/1280;
        int new_height_play = (v3* 230)/180;
        FrameLayout.LayoutParams layoutParamsimgPlay = (FrameLayout.LayoutParams) cardImage25.getLayoutParams();
        layoutParamsimgPlay.height =new_height_play;
        layoutParamsimgPlay.width = v3;
        layoutParamsimgPlay.leftMargin = mydata.designHeight * 12/1280;
        FrameLayout.LayoutParams layoutParamsimgPlay01 = (FrameLayout.LayoutParams) cardImage24.getLayoutParams();
        layoutParamsimgPlay01.height =new_height_play;
        layoutParamsimgPlay01.width = v3;
        layoutParamsimgPlay01.topMargin = mydata.screenHeight * -5/720;
        FrameLayout.LayoutParams layoutParamsimgPla504 = (FrameLayout.LayoutParams) cardImage22.getLayoutParams();
        layoutParamsimgPla504.height =new_height_play;
        layoutParamsimgPla504.width = v3;
        // Integer division makes this -1 for designHeight 1280 to 2559 and 0 below 1280.
        layoutParamsimgPla504.rightMargin = -(mydata.designHeight/1280);
        RelativeLayout.LayoutParams layoutParamsimgPlay0 = (RelativeLayout.LayoutParams) bottomGlow.getLayoutParams();
        layoutParamsimgPlay0.height =new_height_play;
        layoutParamsimgPlay0.width = v3;
        layoutParamsimgPlay0.leftMargin = mydata.designHeight * 12/1280;
        layoutParamsimgPlay0.bottomMargin = mydata.screenHeight * 5/720;
        Log2.log(">>>>>>>  mydata.height =  " + mydata.screenHeight);
       // Only when screenHeight is exactly 1536 does the glow's bottom margin use 10/720 of the
       // height instead of 5/720.
       if (mydata.screenHeight == 1536) {
          layoutParamsimgPlay0.bottomMargin = mydata.screenHeight * 10/720;
       }
        int new_width = ((mydata.designHeight * 253)/1280* 81)/253;
        int  new_width_img = (mydata.designHeight * 500)/1280;
        // The height follows a 700:42 ratio applied to a width of 500/1280, so at 1280 the image
        // is 500 by 30.
        int  new_height_img = (new_width_img * 42)/700;
        LinearLayout.LayoutParams bonus_inflate_Layout = (LinearLayout.LayoutParams) bounsImageView.getLayoutParams();
        bonus_inflate_Layout.height =new_height_img;
        bonus_inflate_Layout.width = new_width_img;
        LinearLayout.LayoutParams bonus_inflate_bottow_Layout = (LinearLayout.LayoutParams) txt_bonus_text1.getLayoutParams();
        bonus_inflate_bottow_Layout.topMargin = mydata.screenHeight * 15/720;
        LinearLayout.LayoutParams bonus_inflate_bottow_Layout2 = (LinearLayout.LayoutParams) txt_bonus_text2.getLayoutParams();
        bonus_inflate_bottow_Layout2.topMargin = mydata.screenHeight * 15/720;
        FrameLayout.LayoutParams right_layout = (FrameLayout.LayoutParams) cardLayout1.getLayoutParams();
        right_layout.height =mheight;
        right_layout.width = mwidth;
        right_layout.rightMargin = mydata.designHeight * 28/1280;
        int paddin1 = mydata.designHeight * 15/1280;
        pro3.setPadding(paddin1,paddin1,paddin1,paddin1);
        pro1.setPadding(paddin1,paddin1,paddin1,paddin1);
        pro4.setPadding(paddin1,paddin1,paddin1,paddin1);
        pro2.setPadding(paddin1,paddin1,paddin1,paddin1);
        RelativeLayout.LayoutParams top_image_layoutParams1 = (RelativeLayout.LayoutParams) img_right.getLayoutParams();
        RelativeLayout.LayoutParams top_image_layoutParams2 = (RelativeLayout.LayoutParams) img_top.getLayoutParams();
        RelativeLayout.LayoutParams top_image_layoutParams3 = (RelativeLayout.LayoutParams) img_left.getLayoutParams();
        RelativeLayout.LayoutParams top_image_layoutParams4 = (RelativeLayout.LayoutParams) img_bottom.getLayoutParams();

        // The profile frames take their width from designHeight (100 at 1280) and their height
        // from screenHeight (100 at 720).
        int profile_size = (mydata.designHeight * 100)/1280;
        int side_width = (mydata.screenHeight * 100)/720;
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
        RelativeLayout.LayoutParams player_info_bt = (RelativeLayout.LayoutParams) bottomPlayerName.getLayoutParams();
        player_info_bt.height = mydata.scaledHeight(40);
        player_info_bt.topMargin = mydata.scaledHeight(5);
        bottomPlayerName.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        bottomPlayerName.setPadding(0, 0, 0, mydata.scaledHeight(2));

        RelativeLayout.LayoutParams player_info_top = (RelativeLayout.LayoutParams) tvNo_of_card.getLayoutParams();
        player_info_top.height = mydata.scaledHeight(40);
        player_info_top.topMargin = mydata.scaledHeight(5);
        tvNo_of_card.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        tvNo_of_card.setPadding(0, 0, 0, mydata.scaledHeight(2));

        RelativeLayout.LayoutParams player_info_tp = (RelativeLayout.LayoutParams) txt_top_infomation.getLayoutParams();
        player_info_tp.height = mydata.scaledHeight(40);
        player_info_tp.topMargin = mydata.scaledHeight(5);
        txt_top_infomation.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        txt_top_infomation.setPadding(0, 0, 0, mydata.scaledHeight(2));
        RelativeLayout.LayoutParams player_info_lft = (RelativeLayout.LayoutParams) txt_left_information.getLayoutParams();
        player_info_lft.height = mydata.scaledHeight(40);
        player_info_lft.topMargin = mydata.scaledHeight(5);
        txt_left_information.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        txt_left_information.setPadding(0, 0, 0, mydata.scaledHeight(2));
        int side_img_dealer_w = (mydata.designHeight * 87)/1280;
        int side_img_dealer_h = (side_img_dealer_w * 105)/87;

        // One params object (Gravity.LEFT|CENTER_VERTICAL, 87 by 105 at 1280) is handed to every
        // small-card view created in the loop below.
        FrameLayout.LayoutParams top_image_layoutParams4test = new FrameLayout.LayoutParams( side_img_dealer_w,side_img_dealer_h, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams top_image_top = (RelativeLayout.LayoutParams) dealer_icon_top.getLayoutParams();
        RelativeLayout.LayoutParams imgTop = (RelativeLayout.LayoutParams) dealer_icon_bottom.getLayoutParams();
        RelativeLayout.LayoutParams imgLeft = (RelativeLayout.LayoutParams) dealer_icon_left.getLayoutParams();
        RelativeLayout.LayoutParams imgRight= (RelativeLayout.LayoutParams) dealer_icon_right.getLayoutParams();

        int dealer_s = (mydata.designHeight * 39)/1280;
        top_image_top.width = dealer_s;
        top_image_top.height = dealer_s;

        imgRight.width = dealer_s;
        imgRight.height = dealer_s;

        imgLeft.width = dealer_s;
        imgLeft.height = dealer_s;

        imgTop.width = dealer_s;
        imgTop.height = dealer_s;
        int off_f_a = (mydata.screenHeight * 70)/720;
        top_image_top.topMargin = off_f_a;
        imgLeft.topMargin = off_f_a;
        imgRight.topMargin = off_f_a;
        imgTop.topMargin = off_f_a;
        // The negative margin makes each dealer icon overhang its anchor by 15 px at 1280.
        int off_f = (mydata.designHeight * -15)/1280;
        top_image_top.leftMargin = off_f;
        imgLeft.leftMargin = off_f;
        imgRight.leftMargin = off_f;
        // imgTop holds dealer_icon_bottom's params, and it is the one icon offset through
        // rightMargin instead of leftMargin.
        imgTop.rightMargin = off_f;

        // Each index creates one view in each of the four player containers, so rbottom_card,
        // bottom_card and last_bottom_card must be at least as long as lbottom_card. INVISIBLE,
        // unlike GONE, keeps each view's space reserved.
        for (int j = 0; j < lbottom_card.length; j++) {
            lbottom_card[j] = new ImageView(getApplicationContext());
            lbottom_card[j].setLayoutParams(top_image_layoutParams4test);
            cardLayout4.addView(lbottom_card[j]);

            lbottom_card[j].setVisibility(View.INVISIBLE);

            rbottom_card[j] = new ImageView(getApplicationContext());
            rbottom_card[j].setLayoutParams(top_image_layoutParams4test);
            cardLayout2.addView(rbottom_card[j]);

            rbottom_card[j].setVisibility(View.INVISIBLE);

            bottom_card[j] = new ImageView(getApplicationContext());
            bottom_card[j].setLayoutParams(top_image_layoutParams4test);
            cardLayout3.addView(bottom_card[j]);

            bottom_card[j].setVisibility(View.INVISIBLE);

            last_bottom_card[j] = new ImageView(getApplicationContext());
            last_bottom_card[j].setLayoutParams(top_image_layoutParams4test);
            cardLayout1.addView(last_bottom_card[j]);

            last_bottom_card[j].setVisibility(View.INVISIBLE);
        }
        cardLayout1.invalidate();
        cardLayout4.invalidate();
        cardLayout3.invalidate();
        cardLayout2.invalidate();
        RelativeLayout.LayoutParams txt_right3 = (RelativeLayout.LayoutParams) rightUserName.getLayoutParams();
        txt_right3.topMargin = (mydata.screenHeight*5)/720;
        RelativeLayout.LayoutParams txt_wining_bt1 = (RelativeLayout.LayoutParams) bottomUserName.getLayoutParams();
        txt_wining_bt1.topMargin = (mydata.screenHeight*5)/720;
        RelativeLayout.LayoutParams txt_wining_bt14 = (RelativeLayout.LayoutParams) topUserName.getLayoutParams();
        txt_wining_bt14.topMargin = (mydata.screenHeight * 5)/720;
        RelativeLayout.LayoutParams txt_wining_bt15 = (RelativeLayout.LayoutParams) leftUserName.getLayoutParams();
        txt_wining_bt15.topMargin = (mydata.screenHeight*5)/720;

        // small cards shown next to each player
        double card_w_d = card_width_px;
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
        double v8 = mydata.screenHeight;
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
        double mid_top = mydata.screenHeight / 2 - half_bid_card;
        double card_offset = card_part / 1.9;

        layoutParams_bidOnCardTwo.leftMargin = (int) (half_dealer + card_x);
        // At 1280 by 720, mid_top = 360 - 45 = 315 and card_offset = 128.33 / 1.9 = 67.54. That
        // gives a topMargin of 247 and a leftMargin of 19 + 102.67, truncated to 121.
        layoutParams_bidOnCardTwo.topMargin = (int) (mid_top - card_offset);
        bidCard2.setLayoutParams(layoutParams_bidOnCardTwo);

        FrameLayout.LayoutParams layoutParams_bidOnCardThree = new FrameLayout.LayoutParams(card_image_width, card_image_height);

        int card_margin_left_third = mydata.designHeight / 2 + dealer_s / 12;

        layoutParams_bidOnCardThree.leftMargin = card_margin_left_third;
        // This is measured from the card width rather than screenHeight, so the card sits near the
        // top: 154 - 25.67 - 45 - 64.17 truncates to 19 at 1280. Its leftMargin is 640 + 3 = 643.
        layoutParams_bidOnCardThree.topMargin = (int) (card_w_d - card_rest - half_bid_card_d - half_card_part);
        bidCard3.setLayoutParams(layoutParams_bidOnCardThree);

        FrameLayout.LayoutParams layoutParams_bidOnCardFour = new FrameLayout.LayoutParams(card_image_width, card_image_height);

        double right_edge = mydata.designHeight - dealer_s;
        double dealer_size_d = dealer_s;
        double mid_top_right = mydata.screenHeight / 2 - half_bid_card;

        // At 1280, 1241 - 39 / 3.2 = 1228.8, which truncates to 1228 near the right edge.
        layoutParams_bidOnCardFour.leftMargin = (int) (right_edge - dealer_size_d / 3.2);
        layoutParams_bidOnCardFour.topMargin = (int) (mid_top_right - card_offset);
        bidCard4.setLayoutParams(layoutParams_bidOnCardFour);

        int side_info_width = (mydata.designHeight * 48)/1280;

        RelativeLayout.LayoutParams game_info_params = (RelativeLayout.LayoutParams) txt_infromation.getLayoutParams();
        game_info_params.width= side_info_width;
        game_info_params.height = side_info_width;
        RelativeLayout.LayoutParams bottom_left_1 = (RelativeLayout.LayoutParams) img_information.getLayoutParams();
        bottom_left_1.width=side_info_width;
        bottom_left_1.height=side_info_width;

        RelativeLayout.LayoutParams bottom_left2_1 = (RelativeLayout.LayoutParams) img_information3.getLayoutParams();
        bottom_left2_1.width=side_info_width;
        bottom_left2_1.height=side_info_width;
        RelativeLayout.LayoutParams bottom_right_1 = (RelativeLayout.LayoutParams) img_information2.getLayoutParams();
        bottom_right_1.width=side_info_width;
        bottom_right_1.height=side_info_width;

        LinearLayout.LayoutParams boot_Layoutparm = (LinearLayout.LayoutParams) bootamounticon.getLayoutParams();
        boot_Layoutparm.width = (int) mydata.scaleWidth(25.0f);
        // The cast covers only the product, and integer division by 21 follows. If
        // scaleWidth(25.0f) returns 25.0, the height is 500 / 21 = 23.
        boot_Layoutparm.height = (int) (mydata.scaleWidth(25.0f) * 20.0f)/21;

        int s = (mydata.designHeight * 84)/1280;
        int s1 = (s * 83)/84;
        LinearLayout.LayoutParams layoutParamsdealer = new LinearLayout.LayoutParams( s,s1);
        avatarImage2.setLayoutParams(layoutParamsdealer);
        // The buy-in button is 2.5 avatar widths wide, 210 by 83 at 1280. Its left margin scales
        // screenHeight, not designHeight.
        FrameLayout.LayoutParams buy_layout = new FrameLayout.LayoutParams( (int)(s* 2.5),s1,Gravity.TOP|Gravity.LEFT);
        buy_layout.leftMargin = mydata.screenHeight * 15/720;
        buy_layout.topMargin = mydata.screenHeight* 15/720;
        ibt_buy_in.setLayoutParams(buy_layout);
        FrameLayout.LayoutParams layoutParamsdealer_new = new FrameLayout.LayoutParams(s,s1);
        layoutParamsdealer_new.leftMargin = s/20;
        int s2 = (mydata.designHeight * 30)/1280;
        int s3 = (s2 * 31)/30;
        FrameLayout.LayoutParams layoutParamsdealer_toepayers = new FrameLayout.LayoutParams(s2, s3,Gravity.TOP|Gravity.RIGHT);
        // Shifts the badge a quarter of its size past the top-right corner, -7 horizontally and -7
        // vertically at 1280.
        layoutParamsdealer_toepayers.rightMargin = -(s2/4);
        layoutParamsdealer_toepayers.topMargin = -(s3/4);
        int s4 = (mydata.designHeight * 84)/1280;
        int s5 = (s4 * 83)/84;
        FrameLayout.LayoutParams layoutParamsdealer2 = new FrameLayout.LayoutParams(s4,s5);
        layoutParamsdealer2.leftMargin = s4/20;
        int s6 = (mydata.designHeight * 30)/1280;
        int s7 = (s6 * 31)/30;
        FrameLayout.LayoutParams layoutParamsdealer_toepayers2 = new FrameLayout.LayoutParams(s6,s7,Gravity.TOP|Gravity.RIGHT);
        layoutParamsdealer_toepayers2.rightMargin = -(s6/4);
        layoutParamsdealer_toepayers2.topMargin = -(s7/4);

        int s8 = (mydata.designHeight * 270)/1280;
        int s9 = (s8 * 83)/270;
        LinearLayout.LayoutParams chipsLayoutParams = new LinearLayout.LayoutParams(s8,s9);
        int s10 = (mydata.designHeight * 15)/1280;
        int s11 = (mydata.designHeight * 5)/1280;
        chipsLayoutParams.leftMargin = s10;
        chipsLayoutParams.topMargin = s11;
        chipsFrame.setLayoutParams(chipsLayoutParams);

        int s12 = (mydata.designHeight * 280)/1280;
        int s13 = (s12 * 83)/280;
        // The exit button keeps a 280:83 ratio and is centred in its frame.
        FrameLayout.LayoutParams layoutParamsBtn = new FrameLayout.LayoutParams(s12,s13, Gravity.CENTER);
        ibt_exit.setLayoutParams(layoutParamsBtn);

        int s14 = (mydata.designHeight * 37)/1280;
        int s15 = (s14 * 34)/37;
        FrameLayout.LayoutParams layoutParamsdealer4 = new FrameLayout.LayoutParams(s14,s15,Gravity.LEFT|Gravity.CENTER_VERTICAL);
        layoutParamsdealer4.leftMargin = (mydata.designHeight * 22)/1280;
        int s16 = (mydata.designHeight * 88)/1280;
        int s17 = (s16 * 89)/88;
        LinearLayout.LayoutParams layoutParamsdealer3 = new LinearLayout.LayoutParams(s16,s17);
        layoutParamsdealer3.leftMargin = s16/17;

        int s18 = (mydata.designHeight * 84)/1280;
        int s19 = (s18 * 83)/84;
        LinearLayout.LayoutParams layoutParamsdealer5 = new LinearLayout.LayoutParams(s18,s19);
        layoutParamsdealer5.rightMargin = mydata.scaledWidth(15);

        FrameLayout.LayoutParams layoutParamsHitText = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The hint text is centred horizontally, 155 px above the bottom at 720.
        int hit_m = (mydata.screenHeight * 155)/720;
        layoutParamsHitText.bottomMargin = hit_m;
        txt_hint_real.setLayoutParams(layoutParamsHitText);

        int s20 = (mydata.designHeight * 200)/1280;
        int s21 = (s20 * 80)/200;
        FrameLayout.LayoutParams layoutParams_bottom_right = new FrameLayout.LayoutParams(s20,s21, Gravity.TOP|Gravity.RIGHT);
        layoutParamsdealer5.rightMargin = (mydata.designHeight * 15)/1280;
        layoutParams_bottom_right.topMargin = mydata.scaledHeight(10);
        // ll_content is 200 by 80 at 1280 and is anchored to the top-right corner.
        ll_content.setLayoutParams(layoutParams_bottom_right);


        LinearLayout.LayoutParams txt_lnr_contentLayoutParams = (LinearLayout.LayoutParams) txt_lnr_content.getLayoutParams();
        txt_lnr_contentLayoutParams.width=mydata.scaledWidth(220);

        int s22 = (mydata.designHeight * 330)/1280;
        int s23 = (s22 * 115)/330;
        LinearLayout.LayoutParams layoutParamsplay_option = (LinearLayout.LayoutParams) lnr_play_option.getLayoutParams();
        layoutParamsplay_option.leftMargin =(mydata.designHeight * 30)/1280;
        layoutParamsplay_option.topMargin =mydata.scaledHeight(8);

        int s24 = (mydata.screenHeight * 75)/720;
        FrameLayout.LayoutParams cardLayout51 = new FrameLayout.LayoutParams(mydata.designHeight /2, s24, Gravity.CENTER);
        cardLayout51.topMargin = (mydata.screenHeight * 100)/720;
        FrameLayout.LayoutParams cardLayout54 = new FrameLayout.LayoutParams(mydata.designHeight /2, s24, Gravity.CENTER);
        cardLayout54.topMargin = (mydata.screenHeight * 250)/720;

        int s25 = (mydata.designHeight * 804)/1280;
        int s26 = (mydata.screenHeight * 195)/720;
        FrameLayout.LayoutParams playParameTwo = new FrameLayout.LayoutParams(s22, s23, Gravity.TOP|Gravity.LEFT);
        playParameTwo.leftMargin = s25;
        playParameTwo.topMargin = s26;
        // ll_laying_option is 330 by 115, placed at (804, 195) for a 1280 by 720 screen.
        ll_laying_option.setLayoutParams(playParameTwo);

        int s28 = (mydata.designHeight * 84)/1280;
        int s29 = (s28 * 83)/84;
        LinearLayout.LayoutParams layoutParamslcdealer6 = new LinearLayout.LayoutParams(s28,s29);
        layoutParamslcdealer6.leftMargin = s28/7;
        layoutParamslcdealer6.topMargin = s29/7;
        layoutParamslcdealer6.bottomMargin = s29/6;

        int s30 = (mydata.designHeight * 50)/1280;
        LinearLayout.LayoutParams layoutParamsleftIons = new LinearLayout.LayoutParams(s30,s30);
        layoutParamsleftIons.leftMargin = layoutParamsleftIons.rightMargin = (mydata.designHeight * 10)/1280;

        int s31 = (mydata.designHeight * 365)/1280;
        LinearLayout.LayoutParams layoutParams_left_ltplayer = new LinearLayout.LayoutParams(s31, LinearLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams layoutParamspointleft_ltplayer = (FrameLayout.LayoutParams) id_left_lt_player.getLayoutParams();
        layoutParamspointleft_ltplayer.bottomMargin = mydata.scaledHeight(150);

        FrameLayout.LayoutParams layoutParamspointhandplayer = (FrameLayout.LayoutParams) hand_player.getLayoutParams();
        layoutParamspointhandplayer.bottomMargin = mydata.scaledHeight(150);


        FrameLayout.LayoutParams layoutParamspointhandplayer1= (FrameLayout.LayoutParams) center_player.getLayoutParams();
        layoutParamspointhandplayer1.leftMargin = mydata.scaledHeight(20);

        for (int k = 0; k < left_thro_card.length; k++) {
            left_thro_card[k] = new ImageView(this);
            right_thro_card[k] = new ImageView(this);
            bottom_thro_card[k] = new ImageView(this);

            id_left_lt_player.addView(left_thro_card[k]);
            hand_player.addView(right_thro_card[k]);
            center_player.addView(bottom_thro_card[k]);


            if (k == 0) {
                LinearLayout.LayoutParams hand_card_params11 = new LinearLayout.LayoutParams(mydata.scaledWidth(80), mydata.scaledHeight(90));
                left_thro_card[k].setLayoutParams(hand_card_params11);
                right_thro_card[k].setLayoutParams(hand_card_params11);
                bottom_thro_card[k].setLayoutParams(hand_card_params11);
            } else {
                LinearLayout.LayoutParams hand_card_params11 = new LinearLayout.LayoutParams(mydata.scaledWidth(80), mydata.scaledHeight(90));
                hand_card_params11.leftMargin = -(mydata.scaledWidth(40));
                left_thro_card[k].setLayoutParams(hand_card_params11);
                right_thro_card[k].setLayoutParams(hand_card_params11);
                bottom_thro_card[k].setLayoutParams(hand_card_params11);
            }
        }
    }
}
