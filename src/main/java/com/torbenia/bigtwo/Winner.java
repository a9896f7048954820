/*
 * Shows a finished round's results, passed as JSON strings in the intent, and relays the player's
 * next choice. onCreate styles the title, the boot line, four seat rows and three buttons, then
 * showResults fills them. onClick maps the tapped button to a message for PlayingScreen.uiHandler
 * and finishes whether or not the message could be sent.
 */
package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.utils.AppFont;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.PreferenceManager;
import com.utils.SoundManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The round's result that PlayingScreen opens at the end of a round. The chips are already
 * settled; the buttons answer through PlayingScreen.uiHandler (1017 next round, 3001 new round
 * with the same dealer, 2020 leave the table) and close this screen.
 */
public class Winner extends BaseScreen implements View.OnClickListener {
    TextView titleText, bootText;
    /**
     * The rows follow the order of usernew, with the winner in the first, and are tied to the
     * layout ids in seatTextIds by index.
     */
    TextView[] seatTexts = new TextView[4];
    int[] seatTextIds = {R.id.txt_seat1, R.id.txt_seat2, R.id.txt_seat3, R.id.txt_seat4};
    Button nextRoundButton, newGameButton, leaveButton;
    SoundManager tapFeedback;
    GameConfig sizeScaler = GameConfig.getInstance();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winner);
        tapFeedback = SoundManager.getInstance(getApplicationContext());
        initViews();
        // showResults needs the views that initViews has just found.
        showResults();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.txt_winner_title);
        bootText = (TextView) findViewById(R.id.txt_winner_boot);
        nextRoundButton = (Button) findViewById(R.id.btn_next_round);
        newGameButton = (Button) findViewById(R.id.btn_new_game);
        leaveButton = (Button) findViewById(R.id.btn_leave);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(45f));
        titleText.setTypeface(AppFont.font, Typeface.BOLD);
        bootText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30f));
        bootText.setTypeface(AppFont.font, Typeface.BOLD);
        for (int i = 0; i < seatTexts.length; i++) {
            seatTexts[i] = (TextView) findViewById(seatTextIds[i]);
            seatTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30f));
            seatTexts[i].setTypeface(AppFont.font, Typeface.BOLD);
        }
        Button[] buttons = {nextRoundButton, newGameButton, leaveButton};
        for (Button button : buttons) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30f));
            button.setTypeface(AppFont.font, Typeface.BOLD);
            button.setOnClickListener(this);
        }
    }

    /**
     * "jobj" holds the boot value under data.boot.bootvalue. "usernew" lists the four seats'
     * results, the winner first; only the winner's object has the totals it won, totalP and
     * totalC.
     */
    @SuppressLint("SetTextI18n")
    private void showResults() {
        // Boot and users are read in separate try blocks, so a bad jobj leaves the boot line unset
        // but still shows the seats.
        try {
            JSONObject tableData = new JSONObject(getIntent().getStringExtra("jobj"));
            bootText.setText("Boot : " + tableData.getJSONObject("data").getJSONObject("boot").getLong("bootvalue"));
        } catch (Exception e) {
            Log2.error("_WINNER_SCREEN : exception in reading boot value");
        }
        try {
            JSONArray users = new JSONArray(getIntent().getStringExtra("usernew"));
            // A fifth entry would index past seatTexts and throw. The catch keeps the rows already
            // set, and rows with no entry stay as the layout leaves them.
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.getJSONObject(i);
                // Cards left is the length of the seat's cards array. A missing key throws and
                // stops the loop at that seat.
                int cardsLeft = user.getJSONArray("cards").length();
                // Index 0 also sets the title, so usernew must list the winner first.
                if (i == 0) {
                    titleText.setText("Winner : " + user.getString("un"));
                    seatTexts[i].setText(user.getString("un") + "   Points : " + user.getInt("totalP")
                            + "   Chips : " + PreferenceManager.formatChips(user.getLong("totalC"))
                            + "   Cards Left : " + cardsLeft);
                } else {
                    seatTexts[i].setText(user.getString("un") + "   Points : " + user.getInt("point")
                            + "   Chips : " + PreferenceManager.formatChips(user.getLong("chips"))
                            + "   Cards Left : " + cardsLeft);
                }
            }
        } catch (Exception e) {
            Log2.error("_WINNER_SCREEN : exception in reading users");
        }
    }

    public void onClick(View v) {
        tapFeedback.playButtonClick();
        // Message.obtain reuses a pooled Message instead of allocating a new one.
        Message message = Message.obtain();
        if (v == nextRoundButton) {
            // The dealer moves on and the next round starts.
            message.what = 1017;
        } else if (v == newGameButton) {
            // Same dealer, and the history list is cleared.
            message.what = 3001;
        } else if (v == leaveButton) {
            // PlayingScreen leaves the table and finishes.
            message.what = 2020;
            // arg1 is 1001 only with 2020; the other two messages leave arg1 at 0.
            message.arg1 = 1001;
        }
        Log2.debug(">>>>>   winner screen sends " + message.what);
        // Without a live PlayingScreen handler the choice is dropped, and the screen still closes.
        if (PlayingScreen.uiHandler != null) {
            PlayingScreen.uiHandler.sendMessage(message);
        }
        finish();
    }
}
