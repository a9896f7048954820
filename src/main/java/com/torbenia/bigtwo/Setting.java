/*
 * Lets the player toggle the stored sound, vibration and notification flags. onCreate styles the
 * title and switches, loads each switch's state from PreferenceManager and only then registers
 * this class as their listener. onCheckedChanged maps the switch that changed to its setter, logs
 * the change and plays the click. The close icon finishes with the slide-out transition.
 */
package com.torbenia.bigtwo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.utils.AppFont;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.PreferenceManager;
import com.utils.SoundManager;

/**
 * Switches for the stored sound, vibration and notification flags, which SoundManager,
 * PlayingScreen and NotifyUser read. Each change is written at once.
 */
public class Setting extends BaseScreen implements CompoundButton.OnCheckedChangeListener {
    TextView titleText;
    ImageView closeIcon;
    Switch soundSwitch, vibrationSwitch, notificationSwitch;
    SoundManager tapFeedback;
    GameConfig sizeScaler = GameConfig.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        // This is the shared SoundManager, which also reads the sound flag this screen stores.
        tapFeedback = SoundManager.getInstance(getApplicationContext());

        titleText = (TextView) findViewById(R.id.txt_title);
        closeIcon = (ImageView) findViewById(R.id.img_close);
        soundSwitch = (Switch) findViewById(R.id.switch_sound);
        vibrationSwitch = (Switch) findViewById(R.id.switch_vibration);
        notificationSwitch = (Switch) findViewById(R.id.switch_notification);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(45f));
        titleText.setTypeface(AppFont.font, Typeface.BOLD);
        for (Switch s : new Switch[]{soundSwitch, vibrationSwitch, notificationSwitch}) {
            s.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30f));
            s.setTypeface(AppFont.font, Typeface.BOLD);
        }

        // The stored values are shown before the listeners are set, so showing them writes nothing.
        soundSwitch.setChecked(PreferenceManager.isSoundEnabled());
        vibrationSwitch.setChecked(PreferenceManager.isVibrationEnabled());
        notificationSwitch.setChecked(PreferenceManager.isNotificationsEnabled());
        soundSwitch.setOnCheckedChangeListener(this);
        vibrationSwitch.setOnCheckedChangeListener(this);
        notificationSwitch.setOnCheckedChangeListener(this);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapFeedback.playButtonClick();
                finish();
                // Called straight after finish so the slide-out replaces the default exit
                // animation.
                overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switches are matched by identity, so each call writes exactly one flag. A view not
        // listed here only logs and plays the click.
        if (buttonView == soundSwitch) {
            PreferenceManager.setSoundEnabled(isChecked);
        } else if (buttonView == vibrationSwitch) {
            PreferenceManager.setVibrationEnabled(isChecked);
        } else if (buttonView == notificationSwitch) {
            PreferenceManager.setNotificationsEnabled(isChecked);
        }
        // getText is the switch's label from the layout, used only for the log.
        Log2.debug(">>> Setting changed >> " + buttonView.getText() + " = " + isChecked);
        // Played after the write, so switching sound off is silent.
        tapFeedback.playButtonClick();
    }
}
