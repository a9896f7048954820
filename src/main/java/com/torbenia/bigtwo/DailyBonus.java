/*
 * Credits a daily chip bonus. onCreate takes the pending amount from the launching intent, falling
 * back to dailyChips, and shows it in text sized to the screen, then waits for the one button.
 * onClick adds the chips to the stored total, marks the day and the pending bonus as collected,
 * tells DashBoard through its static handler and closes.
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

/**
 * The bonus DashBoard opens on the first launch of a day. Collect credits the chips, records the
 * day and the pending bonus as collected, and sends DashBoard message 7777 with the chips in arg1
 * so it records today in its history and shows the reward dialog.
 */
public class DailyBonus extends BaseScreen implements View.OnClickListener {
    /**
     * Given when DashBoard passes no pending chips. Five times the first Play on Table target
     * (650) is 3250, so one bonus lets a new player sit at the first table of Play and of Play on
     * Table, with chips to spare for a lost round.
     */
    static final int dailyChips = 5000;
    TextView titleText, bonusText;
    Button collectButton;
    SoundManager tapFeedback;
    /**
     * This is the shared GameConfig singleton, whose screen size BaseScreen.onCreate set, so
     * scaleHeight is valid once super.onCreate has run.
     */
    GameConfig appState = GameConfig.getInstance();
    int bonusChips;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailybonus);
        tapFeedback = SoundManager.getInstance(getApplicationContext());

        // DashBoard passes 0 for a new day's bonus, or the stored pending chips.
        bonusChips = getIntent().getIntExtra("PendingChips", 0);
        // Zero or a negative extra both give the full dailyChips, so a missing extra pays 5000.
        if (bonusChips <= 0) {
            bonusChips = dailyChips;
        }

        titleText = (TextView) findViewById(R.id.txt_title);
        bonusText = (TextView) findViewById(R.id.txt_bonus);
        collectButton = (Button) findViewById(R.id.btn_collect);
        // The sizes are given in pixels from scaleHeight, so they follow the screen height
        // GameConfig measured.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleHeight(45f));
        bonusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleHeight(40f));
        collectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleHeight(30f));
        titleText.setTypeface(AppFont.font, Typeface.BOLD);
        bonusText.setTypeface(AppFont.font, Typeface.BOLD);
        collectButton.setTypeface(AppFont.font, Typeface.BOLD);
        bonusText.setText(PreferenceManager.formatChips(bonusChips) + " Chips");
        collectButton.setOnClickListener(this);
        Log2.debug(">>> Daily bonus >> " + bonusChips);
    }

    @Override
    public void onClick(View v) {
        tapFeedback.playButtonClick();

        // The chips are stored before DashBoard is told, so the credit holds even when no message
        // can be sent.
        PreferenceManager.setChips(PreferenceManager.getChips() + bonusChips);
        // DashBoard compares this day of month with today's before opening the bonus again.
        PreferenceManager.setLastBonusDay(appState.dayOfMonth);
        PreferenceManager.setPendingBonusCollected(true);
        Log2.debug(">>> Daily bonus collected >> " + PreferenceManager.getChips());

        // Without a live DashBoard handler only the stored values change, and no reward dialog is
        // shown.
        if (DashBoard.uiHandler != null) {
            Message msg = new Message();
            msg.what = 7777;
            msg.arg1 = bonusChips;
            DashBoard.uiHandler.sendMessage(msg);
        }
        finish();
    }
}
