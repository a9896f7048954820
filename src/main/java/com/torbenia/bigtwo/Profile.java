/*
 * Shows the stored player profile from PreferenceManager and closes itself on request. onCreate
 * finds and styles the views, fills them once with refreshProfileView, then installs two static
 * handlers that share one callback, so another screen can post message 2009 to close it. The close
 * button and that message both finish with the same slide-out transition. onDestroy clears the
 * handlers.
 */
package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.AppFont;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.PreferenceManager;
import com.utils.SoundManager;

/**
 * The player's own profile: the name, avatar, chips and record that PreferenceManager holds.
 * DashBoard and PlayingScreen open it; nothing is sent back, DashBoard re-reads the profile in
 * onResume.
 */
public class Profile extends BaseScreen {
    /**
     * Both handlers are static so PlayingScreen can close this screen with message 2009. They are
     * cleared in onDestroy, and callers null-check them.
     */
    public static Handler handler;
    public static Handler uiHandler;
    ImageView avatarImage;
    TextView nameText, chipsText, gamesPlayedText, gamesWonText, biggestWinText, highestChipsText;
    Button closeButton;
    SoundManager tapFeedback;
    GameConfig sizeScaler = GameConfig.getInstance();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        tapFeedback = SoundManager.getInstance(getApplicationContext());
        // The views must be found before refreshProfileView writes to them, and the handlers are
        // set last, once the screen is ready to be closed.
        initViews();
        refreshProfileView();
        initHandlers();
    }

    private void initViews() {
        avatarImage = (ImageView) findViewById(R.id.img_profile_avatar);
        nameText = (TextView) findViewById(R.id.txt_profile_name);
        chipsText = (TextView) findViewById(R.id.txt_profile_chips);
        gamesPlayedText = (TextView) findViewById(R.id.txt_games_played);
        gamesWonText = (TextView) findViewById(R.id.txt_games_won);
        biggestWinText = (TextView) findViewById(R.id.txt_biggest_win);
        highestChipsText = (TextView) findViewById(R.id.txt_highest_chips);
        closeButton = (Button) findViewById(R.id.btn_profile_close);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(45f));
        nameText.setTypeface(AppFont.font, Typeface.BOLD);
        // The five stat lines share one size and font, so a stat added to the layout must be added
        // here as well.
        TextView[] statTexts = {chipsText, gamesPlayedText, gamesWonText, biggestWinText, highestChipsText};
        for (TextView statText : statTexts) {
            statText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30f));
            statText.setTypeface(AppFont.font, Typeface.BOLD);
        }
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30f));
        closeButton.setTypeface(AppFont.font, Typeface.BOLD);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapFeedback.playButtonClick();
                finish();
                // Calling overridePendingTransition straight after finish applies these animations
                // to this exit instead of the default ones.
                overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void refreshProfileView() {
        nameText.setText(PreferenceManager.getDisplayName(PreferenceManager.getUserName()));
        chipsText.setText("Chips : " + PreferenceManager.formatChips(PreferenceManager.getChips()));
        gamesPlayedText.setText("Games Played : " + PreferenceManager.getGamesPlayed());
        gamesWonText.setText("Games Won : " + PreferenceManager.getGamesWon());
        biggestWinText.setText("Biggest Win : " + PreferenceManager.formatChips(PreferenceManager.getBiggestWin()));
        highestChipsText.setText("Highest Chips : " + PreferenceManager.formatChips(PreferenceManager.getHighestChips()));
        try {
            // An empty path means no picture was chosen. A null path throws here, and the catch
            // below then shows the avatar resource as well.
            if (PreferenceManager.getProfileImagePath().equals("")) {
                avatarImage.setImageResource(PreferenceManager.getAvatarResource());
            } else {
                // Scaled to 256x256 as on the DashBoard. An unreadable file makes decodeFile
                // return null and createScaledBitmap throw, and the avatar resource is shown.
                Bitmap bitmap = BitmapFactory.decodeFile(PreferenceManager.getProfileImagePath());
                // With the filter flag false the bitmap is scaled without smoothing.
                avatarImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 256, 256, false));
            }
        } catch (Exception e) {
            e.printStackTrace();
            avatarImage.setImageResource(PreferenceManager.getAvatarResource());
        }
        Log2.debug(">>>>>   profile shown for " + nameText.getText());
    }

    /**
     * Message 2009 on either handler closes the screen: PlayingScreen sends it when the player's
     * turn starts and when its exit dialog opens.
     */
    private void initHandlers() {
        // One callback serves both handlers, so the two differ only in the name a sender uses.
        Handler.Callback closeCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 2009) {
                    // isFinishing stops a second 2009, for example one on each handler, from
                    // finishing again and replaying the transition.
                    if (!isFinishing()) {
                        Profile.this.finish();
                        Profile.this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                    }
                }
                // Returning false lets Handler go on to its own handleMessage, which a plain
                // Handler leaves empty, so nothing more happens.
                return false;
            }
        };
        // A Handler made without a Looper binds to the calling thread's Looper. onCreate runs on
        // the main thread, so the close runs there whichever thread sends the message.
        handler = new Handler(closeCallback);
        uiHandler = new Handler(closeCallback);
    }

    protected void onDestroy() {
        super.onDestroy();
        // The static handlers are dropped so they no longer reach this finished activity.
        handler = null;
        uiHandler = null;
    }
}
