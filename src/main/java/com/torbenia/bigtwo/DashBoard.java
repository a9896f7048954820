/*
 * Runs the main menu screen of a card game. onCreate binds the views, connects the in-app billing
 * service and helper, and copies today's calendar fields into the shared GameConfig singleton. It
 * then schedules two daily reminder alarms and opens the daily-bonus screen when no stored history
 * row matches today. onClick debounces taps and either starts another screen or shows a dialog
 * built on the shared alert layout; other code reports back through the static uiHandler, whose
 * message codes save a claimed reward, refresh the chip label, show the out-of-chips or rate
 * dialog, or finish the activity. onDestroy tears down ads, animations, billing, dialogs, sound
 * and view images, then clears uiHandler.
 */
package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.core.AdController;
import com.billing.util.BillingHelper;
import com.billing.util.BillingPurchase;
import com.billing.util.BillingResult;
import com.utils.AppFont;
import com.utils.CircularImageView;
import com.utils.Constants;
import com.utils.DataLoader;
import com.utils.GameConfig;
import com.utils.HistoryStore;
import com.utils.Log2;
import com.utils.NotifyUser;
import com.utils.PreferenceManager;
import com.utils.SoundManager;
import com.vending.billing.aidl.InAppBillingService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the menu screen and the listener for all of its tappable views. Chip balance, boot
 * amount and most flags are read from PreferenceManager when needed; GameConfig (appState) carries
 * calendar fields, scale helpers and the reward tables shared with other screens.
 */
@SuppressWarnings("deprecation")
@SuppressLint("SimpleDateFormat")
public class DashBoard extends BaseScreen implements View.OnClickListener
{
    /**
     * Filled by loadProfileBitmap from the saved profile image path, or from the avatar resource
     * when there is no path or it cannot be read. Being static, it outlives any one instance of
     * this activity.
     */
    private static Bitmap profileBitmap;
    /**
     * Set to the current instance in onCreate; static, so it holds the most recently created
     * dashboard.
     */
    static Context appContext;
    /**
     * Request code that onClick passes to launchPurchaseFlow when buying the ad-removal pack.
     */
    final int purchaseRequestCode = 10001;
    /**
     * Static so that the static buildUserJson can reach it. It stays null until the first
     * onCreate, and while it is null buildUserJson returns an empty string.
     */
    public static DataLoader dataLoader ;
    /**
     * shareApp keeps only the chooser entries whose visible label equals one of these strings,
     * ignoring case.
     */
    public static final String[] shareTargetApps = { "Messaging", "Gmail", "WhatsApp", "Hangouts", "Messenger", "Snapchat", "Instagram", "hike messenger", "Facebook"};
    /**
     * The finish message in uiHandler finishes the activity only while this is true; the exit
     * dialog's "No" button sets it back to false.
     */
    public boolean finishRequested = false;
    /**
     * Static handler that other screens and tasks post to. createMessageHandler replaces it with
     * one bound to this instance's callback, and onDestroy sets it to null.
     */
    public static Handler uiHandler = new Handler();
    ImageView[] imageViews = new ImageView[10];

    /**
     * onDestroy resets and cancels whichever of these three animations are non-null.
     */
    RotateAnimation firstSpin, secondSpin, thirdSpin;
    /**
     * Each point is set to (300, 1000) in onCreate.
     */
    Point firstPoint, secondPoint, thirdPoint, fourthPoint,fifthPoint;
    boolean pausedFlag = false ;
    private Timer refreshTimer = null;
    boolean readyFlag = false ;

    Animation fadeInAnimation;
    int limit = 100;
    /**
     * onResume only clears this flag when it is set.
     */
    boolean refreshNeeded = false;
    SoundManager effectsPlayer;
    HistoryStore historyStore;
    public static  boolean active = false;

    /**
     * Shared singleton that holds today's date parts, the design-size scaling helpers, the column
     * keys for reward history rows and the reward and chip tables.
     */
    GameConfig appState = GameConfig.getInstance();
    private HorizontalScrollView GameScroll;

    private boolean initialized;
    private TextView bootAmountLabel, bootAmountText;
    private Button chipButton;
    private CircularImageView profileImage;
    private TextView profileName;
    private ImageView Shareimg , removeAdsImage , rateUsImage, settingsBtn,playNormalImg,playOntableImg;

    /**
     * Static map that buildUserJson resets and then fills from dataLoader on each call.
     */
    static HashMap<String, String> userInfo = new HashMap<>();

    AdController adController;
    /**
     * Alpha, red, green and blue are all 0, which gives a fully transparent color.
     */
    int transparentColor = Color.argb(0,0,0,0);
    Random random = new Random();
    Random randomGenerator = new Random();
    private InAppBillingService billingService;
    ServiceConnection serviceConnection;
    TextView videoChipsText,versionText;
    /**
     * Reward-claim history rows loaded in onCreate. Each map stores day of month, month, year and
     * day of year as decimal strings under the column keys from appState.
     */
    ArrayList<HashMap<String , String >> savedEntries = new ArrayList<>();

    /**
     * adsEnabled is recomputed at the end of onCreate from the music and video-reward flags.
     */
    boolean bannerReady =false,adsEnabled =true;
    private boolean adsPaused = false, videoReady = true, videoRequested = false;
    private Dialog outOfChipsDialog;
    Bundle extras=new Bundle();
    int pendingChips = 0;
    int lastIndex = -1;
    int spinDuration = 150;
    private BillingHelper billingHelper;
    /**
     * Product ids. onServiceConnected copies them in lower case into a list, and the last id is
     * the one that the purchase and inventory listeners check.
     */
    String[] bigTwoPackIds = {"freecell.bigtwopack4","freecell.bigtwopack3","freecell.bigtworemoveads"};
    String shareTargetLabel;
    boolean rateShown = false;
    private Handler delayHandler = new Handler();
    /**
     * Time of the last accepted tap, in elapsedRealtime milliseconds. onResume can set it in the
     * future to stretch the debounce window.
     */
    private long lastClickTime = 0L;
    /**
     * One alpha animation, from full to half opacity, shared by every tapped view and dialog
     * button.
     */
    private AlphaAnimation pressAnimation = new AlphaAnimation(1.0F, 0.5F);

    /**
     * Joins the prefix and the index, so 0 gives "BigTwo-0".
     */
    private static String makeLogTag(int index) {
        return "BigTwo-" + index;
    }

    /**
     * Receives the result of the purchase flow that onClick starts. A failed result shows an error
     * dialog only when clickCount equals 7; clickCount is an int field that starts at 0. A
     * successful purchase is acknowledged only when its product id matches the ad-removal id,
     * ignoring case; other products get no handling here.
     */
    BillingHelper.PurchaseListener purchaseListener = new BillingHelper.PurchaseListener() {

        int clickCount;
        @Override
        public void onPurchaseFinished(BillingResult result, BillingPurchase purchase) {

            Log2.debug(result != null ? "YYYYYYYYY:: " + result : "YYYYYYYYY IS NULL ");
            assert result != null;
            if (result.isFailure()) {

                if (clickCount==7){

                    showError("There is Some Problem Purchasing This Pack");
                }

                return;
            }
            else
            {
                Log2.debug("YYYYYYYYY 11111111");

                // equalsIgnoreCase also matches the id when the store returns it in different
                // case.
                if ("freecell.bigtworemoveads".equalsIgnoreCase(purchase.getSku()))
                {

                    Log2.debug("YYYYYYYYY 22222222222 ");
                    purchase.acknowledge();
                }
            }

        }
    };


    /**
     * Built once by showExitDialog and then reused, so its views and listeners are set up again on
     * each back press.
     */
    Dialog exitDialog=null;
    private Dialog extraDialog;
    AlarmManager alarmManager;

    /**
     * A null result is treated like success, so the inventory is still checked. A found ad-removal
     * purchase sets both stored ad flags to true; when no purchase is found, the flags keep their
     * earlier values. Any exception during the check, including one from a null inventory, is
     * swallowed. A failed result shows an error dialog that includes the result text.
     */
    BillingHelper.InventoryListener inventoryListener = new BillingHelper.InventoryListener() {
        @Override
        public void onInventoryLoaded(BillingResult result, com.billing.util.BillingInventory inventory) {
            if (result == null || !result.isFailure()) {
                try
                {
                    assert inventory != null;
                    boolean isPackPurchased = inventory.hasPurchase("freecell.bigtworemoveads");
                    if (isPackPurchased)
                    {

                        PreferenceManager.setRemoveAdsPurchased(true);
                        PreferenceManager.setAdsRemoved(true);
                    }

                }
                catch (Exception ignored){}
            }
            else
                {
                showError("Failed to query inventory: " + result);
            }
        }
    };

    /**
     * The order of steps matters. Billing comes first, and a failure there is only logged.
     * bindViews must run before loadAppVersion, showVersionName and the brightness filters, which
     * use the bound views. savedEntries and the calendar fields must be loaded before
     * isRewardClaimedToday reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);

        // A negative stored balance is clamped to zero before anything reads it; onResume repeats
        // the same check.
        if(PreferenceManager.getChips()<0)
        {
            PreferenceManager.setChips(0L);
        }

        initialized = true;
        dataLoader = new DataLoader(getApplicationContext());
        appContext = this;
        appState.returnedFromGame = false;
        GameConfig.signInPromptDue = false;
        Log2.debug(">>>> PreferenceManager.GetId()"+PreferenceManager.getId());
        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        appState.typeface = AppFont.font;
        effectsPlayer = SoundManager.getInstance(getApplicationContext());

        appState.isRoundOver = false;
        // createServiceConnection must run before setupBilling, because bindService needs the
        // connection. If either throws, the error is logged and the screen continues; after an
        // early throw billingHelper stays null, and the remove-ads tap then only logs.
        try
        {
            createServiceConnection();
            setupBilling();
        }
        catch (Exception e)
            {
            Log2.debug(">>>>   exception at catch in initapp  ,,,error =="+e );
            e.printStackTrace();
        }

        bindViews();
        createMessageHandler();
        loadFadeAnimation();
        loadAppVersion();
        // The same (300, 1000) position is used for all five points.
        firstPoint = new Point(300, 1000);
        secondPoint = new Point(300, 1000);
        thirdPoint = new Point(300, 1000);
        fourthPoint = new Point(300, 1000);
        fifthPoint=new Point(300,1000);

        int designHeight = appState.designHeight;
        int designWidth = appState.designWidth;
        historyStore = new HistoryStore(getApplicationContext());
        savedEntries = historyStore.getEntries();
        appState.roundCount = PreferenceManager.getRoundCount();

        // Calendar.MONTH counts from 0, so 1 is added: for March the call returns 2 and
        // monthNumber stores 3. dayOfYear is later compared with the stored start day and with
        // history rows.
        Calendar calendar = Calendar.getInstance();
        appState.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        appState.monthNumber = calendar.get(Calendar.MONTH) + 1;
        appState.yearNumber = calendar.get(Calendar.YEAR);
        appState.dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // A stored start day of 0 means nothing has been recorded yet, so today's day of year and
        // year are saved once. isRewardClaimedToday then treats any earlier date as already
        // claimed.
        if(PreferenceManager.getStartDay()==0) {
            PreferenceManager.setStartDay(appState.dayOfYear);

            PreferenceManager.setStartYear(appState.yearNumber);
        }

        boolean isClaimedToday=isRewardClaimedToday();



        // The reminders are rescheduled only when the day of month differs from the one stored at
        // the last open. The new day is stored first, so reopening on the same day skips this
        // branch.
        if (appState.dayOfMonth != PreferenceManager.getLastOpenDay())
        {
            PreferenceManager.setLastOpenDay(appState.dayOfMonth);
            scheduleNotifications();

        }
        // Case one: the bonus day differs and no history row matches today, so the bonus screen
        // opens with 0 pending chips and the alarms are set again. Case two: a pending bonus with
        // a nonzero day count is uncollected, so the screen opens with the stored pending chips
        // instead.
        if (appState.dayOfMonth != PreferenceManager.getLastBonusDay() && !isClaimedToday)
        {

            openDailyBonus(0);
            scheduleNotifications();
        } else if (!PreferenceManager.isPendingBonusCollected() && PreferenceManager.getPendingBonusDays() != 0)
        {

            openDailyBonus(1);
        }
        showVersionName();

        //noinspection deprecation
        playNormalImg.setColorFilter((brightnessFilter(20)));
        playOntableImg.setColorFilter((brightnessFilter(20)));



        boolean isLimitReached=PreferenceManager.isLimitReached();
        boolean isUserVideoRewarded=PreferenceManager.isVideoRewarded();



        // The result works out to musicEnabled and no recorded video reward. A recorded video
        // reward turns ads off whatever the limit flag holds.
        if (appState.musicEnabled && !(isLimitReached && isUserVideoRewarded) && !PreferenceManager.isVideoRewarded()) {

            adsEnabled = true;
        }
        else
        {

            adsEnabled = false;
        }
    }

    // Adds the given amount to the red, green and blue channels
    public static ColorMatrixColorFilter brightnessFilter(int bright) {
        // Row order is red, green, blue, alpha; the fifth column is the offset added to each
        // channel. Alpha gets 0, so transparency is unchanged. With bright = 20, red becomes red +
        // 20, clamped to the 0 to 255 range.
        ColorMatrix matrix = new ColorMatrix(new float[]
                { 1, 0, 0, 0, bright,
                        0, 1, 0, 0, bright,
                        0, 0, 1, 0, bright,
                        0, 0, 0, 1, 0 });

        // The values are copied into a second matrix before the filter is built from it.
        ColorMatrix filterMatrix = new ColorMatrix();
        filterMatrix.set(matrix);
        return new ColorMatrixColorFilter(filterMatrix);
    }

    /**
     * Teardown order: ads, animations, billing, timer, the three cached dialogs, sound, view
     * images, and last the shared handler. Each risky step is wrapped in its own try, so one
     * failure does not skip the steps after it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(adController!=null)
        {
            // The ad controller is stopped before it is destroyed.
            adController.stop();
            adController.destroy();
        }
        if (firstSpin != null) {
            firstSpin.reset();
            firstSpin.cancel();
        }
        if (secondSpin != null) {
            secondSpin.reset();
            secondSpin.cancel();
        }
        if (thirdSpin != null) {
            thirdSpin.reset();
            thirdSpin.cancel();
        }

        try
        {
            // The helper is disposed before the service is unbound. The connection is unbound
            // whether or not the service ever connected, since bindService registered it.
            if (billingHelper != null)
                billingHelper.dispose();
            if (serviceConnection != null)
                unbindService(serviceConnection);
            billingHelper = null;
        }
        catch (Exception e){e.printStackTrace();}

        try
        {
            // When a timer exists it is cancelled and replaced with a new one; the block further
            // down cancels that replacement and sets the field to null.
            if(refreshTimer!=null) {
                refreshTimer.cancel();
                refreshTimer = new Timer();
            }
        }
        catch (Exception e){e.printStackTrace();}



        try
        {
            // Each cached dialog is dismissed only if it is showing, which keeps a visible window
            // from outliving the activity.
            if (exitDialog != null && exitDialog.isShowing())
            {
                PreferenceManager.dismissDialog(exitDialog);
            }
        }
        catch (Exception e) {e.printStackTrace();}
        try
        {
            if (outOfChipsDialog != null && outOfChipsDialog.isShowing())
            {
                PreferenceManager.dismissDialog(outOfChipsDialog);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }


        try
        {
            if (extraDialog != null && extraDialog.isShowing())
            {
                PreferenceManager.dismissDialog(extraDialog);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }



        try
        {
            // Releases the sound player; a failure is logged so that the steps after it still run.
            effectsPlayer.release();
        }
        catch (Exception e) { e.printStackTrace();}

        // Marks the app as not running in stored preferences before the view memory is released.
        PreferenceManager.setAppRunning(false);

        Log2.debug("_isAppisRunning : Class : "+getClass().getName()+" : destroy : "+PreferenceManager.isAppRunning());

        if(refreshTimer!=null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        try {
            // releaseStartTime is set just before the walk begins, so the 8000 ms limit inside
            // releaseViewImages is measured from this moment.
            FrameLayout views = findViewById(R.id.main_frame);
            releaseStartTime = SystemClock.elapsedRealtime();
            releaseViewImages(views);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Because uiHandler is static, this drops the reference to this instance's callback. The
        // dialog code in this class checks for null before posting to it.
        uiHandler=null;



    }

    /**
     * Only calls through to the platform; no state is saved or paused here.
     */
    @Override
    protected void onPause() {
        super.onPause();





    }

    /**
     * Coming back from a game clears the sign-in prompt flag and the returned-from-game flag. The
     * boot amount label and chip balance are then refreshed, and the profile views and bitmap are
     * reloaded.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onResume() {
        super.onResume();

        if (appState.returnedFromGame) {
            Log2.info(">>> Google SignIn Pop Up DashBoard 111 >>> ");

            if (GameConfig.signInPromptDue) {
                Log2.info(">>> Google SignIn Pop Up DashBoard >>> ");

                GameConfig.signInPromptDue = false;
            }
            appState.returnedFromGame = false;
        }
        bootAmountText.setText(""+PreferenceManager.getBootAmount());
        Log2.info(">>> Boot Amount OnResume >>> "+PreferenceManager.getBootAmount());

        if (PreferenceManager.getChips()<0)
        {
            PreferenceManager.setChips(0L);
        }

        // After a pause, the next accepted tap is pushed back. The resume time plus 500 is stored,
        // and onClick needs 1000 ms past that value, so taps are ignored for 1.5 s: resuming at
        // 10000 stores 10500, a tap at 11400 is dropped and a tap at 11500 is handled.
        if (appState.isPaused) {
            appState.isPaused = false;
            lastClickTime=(SystemClock.elapsedRealtime()+500);
        }

        if (refreshNeeded)
        {
            refreshNeeded = false;

        }

        // Reloads the chip label, the name and picture views, and the static profile bitmap.
        loadProfileBitmap();
    }

    /**
     * If the platform onStop throws, it is called a second time from the catch. After that the
     * activity asks itself to trim memory at the UI-hidden level, with any error only logged.
     */
    @Override
    protected void onStop()
    {
        try
        {
            super.onStop();
        }
        catch (Exception e){ e.printStackTrace();
            super.onStop();

        }
        try
        {
            onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Back is routed to the exit confirmation dialog and does not finish the activity directly.
     */
    @Override
    public void onBackPressed() {
        try
        {
            showExitDialog();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Builds the user JSON through buildUserJson. When the string is not empty, it builds it again
     * and encodes that copy to bytes with the platform default charset.
     */
    public static void syncUserData() {
        makeLogTag(0);
        if (!buildUserJson().equals(""))
        {
            buildUserJson().getBytes();
        }
    }

    /**
     * Resets userInfo, then returns an empty string when dataLoader is null or a JSON put throws.
     * Otherwise it returns an object holding username, chips, games played, games won, biggest win
     * and highest chips, under the keys from Constants and with the values read from
     * PreferenceManager at call time.
     */
    private static String buildUserJson() {
        JSONObject json = new JSONObject();
        userInfo = new HashMap<>();
        if (dataLoader != null)
        {
            {
            userInfo = dataLoader.loadUser(PreferenceManager.getUserKey());
                try
                {
                    userInfo = dataLoader.loadUser(PreferenceManager.getUserKey());
                    json.put(Constants.unKey,PreferenceManager.getUserName());
                    json.put(Constants.chipsKey, PreferenceManager.getChips());
                    json.put(Constants.userPlayedKey, PreferenceManager.getGamesPlayed());
                    json.put(Constants.userWonKey, PreferenceManager.getGamesWon());
                    json.put(Constants.userBigWinKey, PreferenceManager.getBiggestWin());
                    json.put(Constants.highestChipKey, PreferenceManager.getHighestChips());
                    return String.valueOf(json);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }
        else
            {
            return "";
        }
    }

    /**
     * Builds a new dialog from the shared alert layout on every call. The platform cancel setting
     * is always false; isCancelable only decides whether the second button, labeled "Not Now", and
     * the close image are shown. The type string is both the title and a selector: "Rate our App"
     * and "Tutorial" change the labels, and "Rate our App" also changes what the OK button does.
     */
    @SuppressLint("SetTextI18n")
    private void showMessageDialog(boolean isCancelable , final String message , final String type)
    {

        final Dialog dialog = new Dialog(DashBoard.this, R.style.Theme_Transparent );
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations= R.style.PauseDialogAnimation;

        TextView title=dialog.findViewById(R.id.txt_title);
        TextView messageTxt = dialog.findViewById(R.id.txt_message);
        Button btnOk=dialog.findViewById(R.id.button1);
        Button cancelBtn=dialog.findViewById(R.id.button2);
        Button neutralBtn=dialog.findViewById(R.id.button3);
        ImageView cancelImg=dialog.findViewById(R.id.img_close);

        // Text sizes are given in raw pixels scaled from the design height, so they follow the
        // screen size rather than the user's font scale.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(40));
        messageTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(28));
        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(30));
        cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(32));
        neutralBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(32));


        title.setTypeface(AppFont.font,Typeface.BOLD);
        messageTxt.setTypeface(AppFont.font,Typeface.BOLD);
        btnOk.setTypeface(AppFont.font,Typeface.BOLD);
        cancelBtn.setTypeface(AppFont.font,Typeface.BOLD);
        neutralBtn.setTypeface(AppFont.font,Typeface.BOLD);

        neutralBtn.setVisibility(View.GONE);
        title.setText(""+type);
        messageTxt.setText(""+message);



        btnOk.setText("Ok");
        cancelBtn.setText("Buy Chips");


        int boxWidth = appState.scaleFromDesignHeight(900);
        int boxHeight = appState.scaleFromDesignWidth(520);

        ConstraintLayout.LayoutParams boxParams = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_back).getLayoutParams();
        boxParams.width = boxWidth;
        boxParams.height = boxHeight;

        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
        titleParams.topMargin = appState.scaleFromDesignWidth(10);

        ConstraintLayout.LayoutParams messageparam = (ConstraintLayout.LayoutParams) messageTxt.getLayoutParams();
        messageparam.width = appState.scaleFromDesignHeight(800);

        ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_buttons).getLayoutParams();
        buttonsParams.topMargin = appState.scaleFromDesignWidth(60);

        int buttonwidth = appState.scaleFromDesignHeight(225);
        int buttonHeight = appState.scaleFromDesignHeight(77);

        ConstraintLayout.LayoutParams cancelButtonParams =(ConstraintLayout.LayoutParams)  cancelBtn.getLayoutParams();
        cancelButtonParams.width = buttonwidth;
        cancelButtonParams.height = buttonHeight;
        cancelButtonParams.leftMargin = appState.scaleFromDesignHeight(30);

        ConstraintLayout.LayoutParams okButtonParams = (ConstraintLayout.LayoutParams) btnOk.getLayoutParams();
        okButtonParams.width = buttonwidth;
        okButtonParams.height = buttonHeight;

        int cancelImgWidth = appState.scaleFromDesignHeight(80);
        int cancelImgHeight = appState.scaleFromDesignHeight(89);
        ConstraintLayout.LayoutParams cancelImageParams = (ConstraintLayout.LayoutParams) cancelImg.getLayoutParams();
        cancelImageParams.width = cancelImgWidth;
        cancelImageParams.height = cancelImgHeight;
        cancelImageParams.topMargin = appState.scaleFromDesignWidth(30);


        // Without this branch the second button would keep the "Buy Chips" label set above; when
        // not cancelable it is hidden instead.
        if(isCancelable)
        {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText("Not Now");
            cancelImg.setVisibility(View.VISIBLE);
        }
        else
        {
            cancelBtn.setVisibility(View.GONE);
        }

        // For the rate prompt the second button is hidden even when the dialog is cancelable,
        // leaving the "Rate" button and the close image.
        if(type.equals("Rate our App"))
        {
            cancelBtn.setText("Feedback");
            cancelBtn.setVisibility(View.GONE);
            btnOk.setText("Rate");
            neutralBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(26));
            cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(26));
            btnOk.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(26));

        }
        else if(type.equalsIgnoreCase("Tutorial"))
        {
            cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(24));
            btnOk.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(25));

            cancelBtn.setText("No,I Am Expert");
            cancelBtn.setVisibility(View.VISIBLE);
            cancelImg.setVisibility(View.GONE);
            btnOk.setText("Yes, Sure!");
        }

        // The dialog is dismissed before any action. For the rate prompt, the app is marked as
        // rated before the store opens; with no network, a new non-cancelable dialog titled "No
        // Internet Available" opens instead. Other types only dismiss the dialog and log.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectsPlayer.playButtonClick();
                v.startAnimation(pressAnimation);
                dialog.dismiss();
                if(type.equals("Reward"))
                {
                    Log2.debug(">>>>>>>   t ="+type);
                }
                else if(type.equals("No Internet"))
                {
                    Log2.debug(">>>>>>>   t....else no internet ="+type);
                }
                else if(type.equals("Rate our App"))
                {
                    Log2.debug(">>>>>>>   t....else ="+type);

                    if(isNetworkConnected())
                    {
                        PreferenceManager.setRated(true);
                        openPlayStore();
                    }
                    else
                    {
                        String message="No network is available. Please check your network connections..";
                        showMessageDialog(false,message,"No Internet Available");
                    }
                }
            }
        });

        // For the rate prompt this opens the feedback email. For any other type it posts message
        // code 23395 to uiHandler, but only when the handler still exists.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(pressAnimation);
                dialog.dismiss();
                effectsPlayer.playButtonClick();

                if(type.equals("Rate our App"))
                {
                    Log2.debug(">>>>>>>   t....else ="+type);

                sendFeedbackEmail();
                }
                else
                {
                    Message msg=new Message();
                    msg.what = 23395;
                    if(uiHandler!=null) {
                        uiHandler.sendMessage(msg);
                    }
                }
            }
        });

        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                effectsPlayer.playButtonClick();
                v.startAnimation(pressAnimation);
            }
        });

        // The dialog is skipped while the activity is finishing. The window is made non-focusable
        // while it is shown and given the activity's system UI visibility, then made focusable
        // again, so that showing it does not bring back system bars that the activity had hidden.
        if(!isFinishing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Type 1 sends the stored pending chips under the extra "PendingChips"; any other type sends
     * 0.
     */
    private void openDailyBonus(int type) {
        int chips = 0;

        if(type==1) {
            chips = PreferenceManager.getPendingChips();
        }

        Intent intent = new Intent(DashBoard.this, DailyBonus.class);
        intent.putExtra("PendingChips",chips);
        startActivity(intent);
    }

    /**
     * billingService is non-null only between connect and disconnect.
     */
    private void createServiceConnection()
    {
        // When the service connects, its binder is wrapped as the billing interface and the
        // product ids are collected into a lower-case list. On disconnect the interface is set
        // back to null.
        serviceConnection = new ServiceConnection()
        {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service)
            {
                billingService = InAppBillingService.Stub.asInterface(service);

                ArrayList<String> skuList = new ArrayList<>();

                for(int i=0;i<bigTwoPackIds.length;i++)
                {
                    skuList.add(bigTwoPackIds[i].toLowerCase());
                }
                Bundle querySkus = new Bundle();
            }

            @Override
            public void onServiceDisconnected(ComponentName name)
            {
                billingService = null;
            }
        };
    }

    /**
     * Updates the chip label and the profile views, then loads profileBitmap. A non-empty path
     * that decodes into a drawable supplies the bitmap. A path that decodes to nothing, an empty
     * path, or any exception, such as a drawable that is not a BitmapDrawable, falls back to
     * decoding the avatar resource.
     */
    @SuppressLint("SetTextI18n")
    private void loadProfileBitmap()
    {

        chipButton.setText(""+PreferenceManager.formatChips(PreferenceManager.getChips()));
        refreshProfileView();

        try
        {
            if(PreferenceManager.getProfileImagePath().length()>0) {
                Drawable d = Drawable.createFromPath(PreferenceManager.getProfileImagePath());
                if (d != null) {
                    profileBitmap = ((BitmapDrawable) d).getBitmap();
                }
                else{
                    profileBitmap = BitmapFactory.decodeResource(getResources(), PreferenceManager.getAvatarResource());
                }
            }
            else{
                profileBitmap = BitmapFactory.decodeResource(getResources(), PreferenceManager.getAvatarResource());
            }

        }catch (Exception e){e.printStackTrace();
            profileBitmap = BitmapFactory.decodeResource(getResources(), PreferenceManager.getAvatarResource());
        }
    }

    /**
     * Returns true when today comes before the recorded start. For example, with a start of day
     * 100 of a year, day 90 of that same year counts as claimed. Otherwise it returns true only if
     * some history row matches all four of today's fields, so an empty history gives false. A
     * missing or non-numeric field makes Integer.valueOf throw, and the exception reaches the
     * caller.
     */
    private boolean isRewardClaimedToday()
    {
        boolean isClaimed=false;

        if (appState.yearNumber < PreferenceManager.getStartYear()) {
            isClaimed=true;
        } else if (appState.yearNumber == PreferenceManager.getStartYear() && appState.dayOfYear < PreferenceManager.getStartDay()) {
            isClaimed=true;
        } else if (savedEntries.size() > 0) {
            for (int i = 0; i < savedEntries.size(); i++) {

                int date = Integer.valueOf(savedEntries.get(i).get(appState.dateColumn));
                int month = Integer.valueOf(savedEntries.get(i).get(appState.monthColumn));
                int year = Integer.valueOf(savedEntries.get(i).get(appState.yearColumn));
                int day = Integer.valueOf(savedEntries.get(i).get(appState.dayColumn));
                if (appState.dayOfMonth == date && appState.monthNumber == month && appState.yearNumber == year && appState.dayOfYear == day) {
                    isClaimed=true;
                    break;
                }
            }
        }

        return isClaimed;
    }

    /**
     * Binds the billing service with the connection made by createServiceConnection, creates the
     * helper with the key string from resources, and starts setup. Only after setup succeeds does
     * it query the inventory asynchronously through inventoryListener. A failed setup or a
     * throwing query shows an error dialog and goes no further.
     */
    private void setupBilling()
    {

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);


        String base64EncodedPublicKey = getResources().getString(R.string.inapp_key);


        billingHelper = new BillingHelper(DashBoard.this, base64EncodedPublicKey);

        billingHelper.enableDebugLogging(true);

        Log2.debug(">>>>>>> Starting setup.");

        billingHelper.startSetup(new BillingHelper.SetupListener() {
            @Override
            public void onSetupFinished(BillingResult result) {

                if (!result.isSuccess()) {

                    showError("Problem setting up in-app billing: " + result);
                    return;
                }


                try {

                    billingHelper.queryInventoryAsync(false, inventoryListener);
                } catch (Exception e) {
                    showError("Problem setting up In-App Billing");
                }


            }
        });
    }

    /**
     * Sets both daily reminders, at 13:00 and at 21:00.
     */
    private void scheduleNotifications() {

        scheduleNoonNotification();
        scheduleEveningNotification();
    }

    /**
     * The trigger is today at 13:00, keeping the current seconds and milliseconds. If that time
     * has already passed, the repeating alarm goes off right away and then every day. Request code
     * 13 keeps this PendingIntent separate from the 21:00 one, so cancelling it leaves the other
     * alarm untouched.
     */
    private void scheduleNoonNotification() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);



        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY,13);
        calendar.set(Calendar.MINUTE, 0);

        Intent intent = new Intent(this, NotifyUser.class);
        // The PendingIntent for this request code is fetched and any alarm set with it is
        // cancelled before a new daily repeat is set, so calling this again leaves one alarm for
        // code 13.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        boolean alarmUp = (PendingIntent.getBroadcast(this, 13, intent, PendingIntent.FLAG_NO_CREATE) != null);

        if(alarmUp)
        {
            alarmManager.cancel(alarmIntent);
        }
        PendingIntent newalarmIntent = PendingIntent.getBroadcast(this, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,newalarmIntent);


    }

    /**
     * Same steps as the 13:00 reminder, using 21:00 and request code 21, so the two alarms can be
     * replaced independently.
     */
    private void scheduleEveningNotification() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);



        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY,21);
        calendar.set(Calendar.MINUTE, 0);

        Intent intent = new Intent(this, NotifyUser.class);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 21, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        boolean alarmUp = (PendingIntent.getBroadcast(this, 21, intent, PendingIntent.FLAG_NO_CREATE) != null);

        if(alarmUp)
        {
            alarmManager.cancel(alarmIntent);
        }
        PendingIntent newalarmIntent = PendingIntent.getBroadcast(this, 21, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,newalarmIntent);


    }

    /**
     * Bumps the stored prompt count by one and reads the shown flag, then opens a cancelable
     * dialog. The title must stay exactly "Rate our App", since showMessageDialog chooses its
     * buttons and actions by that string.
     */
    private void showRateDialog()
    {
        rateShown=PreferenceManager.isRatePromptShown();
        int count=(int)PreferenceManager.getRateCount()+1;
        PreferenceManager.setRateCount(count);

        String rateMsg="If you love our app, please take a moment to rate it in the Play Store";
        String title="Rate our App";
        showMessageDialog(true,rateMsg,title);
    }

    /**
     * Stores the package version in appState.versionName and shows it. loadAppVersion fills
     * versionLabel, which the feedback subject uses. Both write versionText, and in onCreate this
     * one runs last. A missing package is only logged.
     */
    private void showVersionName()
    {
        try
        {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getPackageName(), 0);
            appState.versionName = info.versionName;
            versionText.setText(appState.versionName);

        }
        catch (PackageManager.NameNotFoundException e2) {

            e2.printStackTrace();

        }
    }

    /**
     * Finds every view by id and routes its taps to this activity's onClick. The typeface and
     * label updates come after all lookups because they use the bound fields.
     */
    @SuppressLint("SetTextI18n")
    private void bindViews()
    {
        bootAmountLabel = (TextView) findViewById(R.id.txtAmount);
        bootAmountText = (TextView) findViewById(R.id.txtAmountValue);
        videoChipsText=(TextView) findViewById(R.id.txt_video_chips);
        videoChipsText.setOnClickListener(this);
        bootAmountLabel.setOnClickListener(this);
        bootAmountText.setText(""+PreferenceManager.getBootAmount());


        Shareimg=findViewById(R.id.Shareimg);
        removeAdsImage=findViewById(R.id.removeAdsImg);
        rateUsImage=findViewById(R.id.rateUsImg);

        profileName=(TextView)findViewById(R.id.profile_name);
        profileImage=(CircularImageView)findViewById(R.id.profile_image);
        chipButton=(Button)findViewById(R.id.chip_btn);
        settingsBtn=(ImageView)findViewById(R.id.setting_btn);
        GameScroll = findViewById(R.id.hsl_view);
        playNormalImg=(ImageView)findViewById(R.id.play_normal);
        playOntableImg=(ImageView)findViewById(R.id.play_on_table);
        versionText=(TextView)findViewById(R.id.version);
        versionText.setText(appState.versionName);




        applyTypeface();
        profileImage.setOnClickListener(this);
        profileName.setOnClickListener(this);
        removeAdsImage.setOnClickListener(this);
        rateUsImage.setOnClickListener(this);
        Shareimg.setOnClickListener(this);
        chipButton.setOnClickListener(this);
        settingsBtn.setOnClickListener(this);
        playNormalImg.setOnClickListener(this);
        playOntableImg.setOnClickListener(this);
        refreshProfileView();
        chipButton.setText(""+PreferenceManager.formatChips(PreferenceManager.getChips()));

    }

    /**
     * Applies the shared font in bold to the labels and the chip button.
     */
    private void applyTypeface() {
        bootAmountLabel.setTypeface(AppFont.font, Typeface.BOLD);
        profileName.setTypeface(AppFont.font,Typeface.BOLD);
    chipButton.setTypeface(AppFont.font,Typeface.BOLD);
        versionText.setTypeface(AppFont.font,Typeface.BOLD);
        videoChipsText.setTypeface(AppFont.font,Typeface.BOLD);
    }

    /**
     * With an empty path, the avatar resource is shown. Otherwise the file is decoded and scaled
     * to 256 by 256 without filtering, and the scaled copy is shown and passed to
     * appState.encodeImage. An unreadable file decodes to null, so the scaling step throws; that
     * is logged and the image is left as it was.
     */
    private void refreshProfileView()
    {

        profileName.setText(PreferenceManager.getDisplayName(PreferenceManager.getUserName()));
        try {
            if(PreferenceManager.getProfileImagePath().equals("")){
                profileImage.setImageResource(PreferenceManager.getAvatarResource());
            }
            else {
                Bitmap bitmap=BitmapFactory.decodeFile(PreferenceManager.getProfileImagePath());
                Bitmap scaledBitmap=Bitmap.createScaledBitmap(bitmap,256,256,false);
                profileImage.setImageBitmap(scaledBitmap);
                appState.encodeImage(scaledBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Writes today's four date fields as decimal strings under the same column keys that
     * isRewardClaimedToday reads, so the key names and the number format must stay in step between
     * the two methods. A failed write is logged and not reported to the caller.
     */
    private void saveClaimDate() {
        try {
            HashMap<String, String> row = new HashMap<>();
            row.put(appState.dateColumn, "" + appState.dayOfMonth);
            row.put(appState.monthColumn, "" + appState.monthNumber);
            row.put(appState.yearColumn, "" + appState.yearNumber);
            row.put(appState.dayColumn, "" + appState.dayOfYear);

            historyStore.addEntry(row);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs saveClaimDate off the UI thread; nothing is returned to the caller.
     */
    class SaveClaimDateTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            saveClaimDate();


            return null;
        }
    }

    /**
     * The handler is created on the thread that runs onCreate and dispatches on msg.what. The
     * callback always returns false, so the handler's own handleMessage runs after it.
     */
    private void createMessageHandler() {
        uiHandler = new Handler(new Handler.Callback() {

            @Override
            @SuppressLint("SetTextI18n")
            public boolean handleMessage(Message msg) {

                // Code 7777 saves today's claim in the background and reads the reward amount from
                // arg1. A non-null obj also opens the rate prompt before the reward dialog is
                // shown.
                if (msg.what == 7777) {
                    new SaveClaimDateTask().execute();
                    long rewardAmount=msg.arg1;
                    if (msg.obj!=null){
                        showRateDialog();
                    }
                    showMessageDialog(false,"You Have Collect "+rewardAmount+" Chips. Come Back Tomorrow For More..!","Daily Reward");

                } else if(msg.what==1022){
                    // Code 1022 parses obj as JSON. If "err" is false, it copies name, id and
                    // chips from "data", plus the optional "vtr" threshold. The "vi", "su" and
                    // "noti" flags become true only when equal to 1, so {"vi":0} turns video off.
                    // A new dashboard is then started. A missing key throws, which skips the
                    // remaining writes while keeping the earlier ones; a null obj is also caught.
                    try {
                        JSONObject obj = new JSONObject(msg.obj.toString());

                        boolean isError = obj.getBoolean("err");
                        if (!isError) {
                            JSONObject info = obj.getJSONObject("data");
                            PreferenceManager.setUserName(info.getString("un"));
                            PreferenceManager.setId(info.getString("_id"));
                            PreferenceManager.setChips(info.getLong("chips"));

                            if(info.has("vtr")){
                                appState.threshold=info.getInt("vtr");
                            }

                            if (info.getInt("vi")==1) {
                                PreferenceManager.setVideoEnabled(true);
                            }else {
                                PreferenceManager.setVideoEnabled(false);
                            }
                            if (info.getInt("su")==1) {
                                PreferenceManager.setSoundEnabled(true);
                            }
                            else {
                                PreferenceManager.setSoundEnabled(false);
                            }
                            if (info.getInt("noti")==1) {
                                PreferenceManager.setNotificationsEnabled(true);
                            }
                            else{
                                PreferenceManager.setNotificationsEnabled(false);
                            }
                            Log2.debug("_D_LOADER : 831");
                            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if(msg.what==1023){
                    Log2.debug("_D_LOADER : 857");
                    Intent intent = new Intent(getApplicationContext(), Profile.class);
                    intent.putExtra("DATA",msg.obj.toString());
                    intent.putExtra("MyProfile",true);
                    intent.putExtra("FromWhere",false);
                    startActivity(intent);
                    overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                }
                else if(msg.what==1053) {
                    chipButton.setText(""+PreferenceManager.formatChips(PreferenceManager.getChips()));

                }  else if (msg.what == 2009) {
                    if (msg.arg1 == 2) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    showOutOfChipsDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                }
                else if(msg.what==3051) {
                    try {

                        showOutOfChipsDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msg.what == Constants.gameExitedMessage) {
                    try {
                        long diff = appState.chipsAtGameStart - (PreferenceManager.getChips() - appState.lastLoadTime);
                        appState.lastLoadTime=0;
                        System.out.println("Difference::::"+diff);
                        if (PreferenceManager.getLaunchCount() == 4 && !PreferenceManager.hasRatedApp()) {
                            PreferenceManager.setLaunchCount(0);
                            showRateDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msg.what == Constants.finishMessage) {

                    if(finishRequested){
                        finish();

                    }

                }

                return false;
            }
        });
    }

    /**
     * Loads the fade-in animation from resources into fadeInAnimation.
     */
    private void loadFadeAnimation(){
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
    }

    /**
     * Asks the package manager for every activity that accepts plain-text sends and keeps those
     * whose label is in shareTargetApps; the inner break adds each entry at most once. The adapter
     * then lists them in a dialog. If nothing matches, the dialog opens with an empty list. A pick
     * records its label, restricts the intent to that package and starts it with request code 5.
     */
    private void shareApp()
    {
        // Declared final because the click listener below sets the package on this same intent.
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Join me on World's First Classic card game https://play.google.com/store/apps/details?id=com.example.cardgame");
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities
                (shareIntent, 0);
        List<ResolveInfo> filteredInfos = new ArrayList<>();

        for (ResolveInfo info : resInfos) {
            String label = info.loadLabel(getPackageManager()).toString();
            for(int i=0; i<shareTargetApps.length; i++) {
                if (shareTargetApps[i].equalsIgnoreCase(label)) {
                    filteredInfos.add(info);
                    break;
                }
            }
        }

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Share Via...");
        final ShareAdapter adapter = new ShareAdapter(this, R.layout.share, filteredInfos.toArray());
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ResolveInfo clicked = (ResolveInfo) adapter.getItem(which);
                assert clicked != null;
                shareTargetLabel = clicked.activityInfo.loadLabel(getPackageManager()).toString();
                shareIntent.setPackage(clicked.activityInfo.packageName);
                startActivityForResult(shareIntent, 5);
            }
        });
        builder.create().show();
    }

    /**
     * Copies the package version into appState.versionLabel, which is used in the feedback email
     * subject, and shows it. Any failure is logged.
     */
    @SuppressLint("SetTextI18n")
    private void loadAppVersion(){
        try{
            PackageManager manager=getPackageManager();
            PackageInfo info=manager.getPackageInfo(getPackageName(),0);
            appState.versionLabel=info.versionName;
            versionText.setText(""+info.versionName);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds a mailto intent with a subject that includes the version label and lets the user
     * choose a mail app.
     */
    private void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "feedback@studio.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Big Two Feedback(Android V"+appState.versionLabel+" )");

        startActivity(Intent.createChooser(intent, "Send email..."));
    }


    @Override
    public void onClick(final View v)
    {
        // ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){return;}
            // The click sound and press animation run for every accepted tap; several branches
            // start them again.
            lastClickTime = SystemClock.elapsedRealtime();

            effectsPlayer.playButtonClick();
            v.startAnimation(pressAnimation);

            // Both the picture and the name open the user's own profile screen.
            if(v==profileImage || v==profileName){
                v.startAnimation(pressAnimation);
                appState.initBundle();
                Log2.debug(">>>>>>   profile screen clicked");
                effectsPlayer.playButtonClick();
                Intent intent = new Intent(getApplicationContext(), Profile.class);
                intent.putExtra("MyProfile",true);
                intent.putExtra("FromWhere",false);
                startActivity(intent);
                overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
            } else if(v==Shareimg) {

                System.out.println("sharing.........clicked");
                if(isNetworkConnected()){
                    shareApp();
                }
                else{
                    String message="Please check your Internet Connection.";
                    showMessageDialog(false,message,"No Internet");
                }
                effectsPlayer.playButtonClick();


            }
            else if(v==removeAdsImage) {

                removeAdsImage.startAnimation(pressAnimation);
                appState.initBundle();
                Log2.debug(">>>>>>   guide btn clicked");
                effectsPlayer.playButtonClick();
                if(isNetworkConnected())
                {
                    if(PreferenceManager.hasRemovedAds()) {
                        String message="You Have Already Purchase This Package\nPlease Press Restore Button";
                        String type="Already Purchase";
                        showMessageDialog(false,message,type);

                    }
                    else {

                        appState.initBundle();
                        try {
                            if (billingHelper != null) {
                                Log2.debug(">>>>>   purchased clicked...helper not null ");
                                billingHelper.launchPurchaseFlow(DashBoard.this, "freecell.bigtworemoveads", purchaseRequestCode, purchaseListener);
                            } else {
                                Log2.debug(">>>>>   purchased clicked...but helper is null");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                else{
                    String message="No Network is Available. Please Check Your Network Connections.";
                    String type="No Internet Available";
                    showMessageDialog(false,message,type);
                }
            }
            else if(v==chipButton) {
                chipButton.startAnimation(pressAnimation);
                appState.initBundle();
                Log2.debug(">>>>>>   chipstore screen clicked");
                effectsPlayer.playButtonClick();
                Intent intent = new Intent(getApplicationContext(), Store.class);
                startActivity(intent);
                overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
            }
            else if(v==settingsBtn) {
                settingsBtn.startAnimation(pressAnimation);

                appState.initBundle();
                Log2.debug(">>>>>>   setting screen clicked");
                effectsPlayer.playButtonClick();
                Intent intent = new Intent(getApplicationContext(), Setting.class);
                startActivity(intent);
                overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
            }
            else if(v==rateUsImage){
                rateUsImage.startAnimation(pressAnimation);

                appState.initBundle();
                Log2.debug(">>>>>>   setting screen clicked");
                effectsPlayer.playButtonClick();

                String rateMsg="If you love our app, please take a moment to rate it in the Play Store";
                String title="Rate our App";
                showMessageDialog(true,rateMsg,title);

            }
            else if(v==playNormalImg){
                appState.initBundle();
                Log2.debug(">>>>>>   play normal screen clicked");
                effectsPlayer.playButtonClick();
            playNormalImg.startAnimation(pressAnimation);

                startNormalPlay();

            }
            else if(v==bootAmountLabel)
            {
                bootAmountLabel.startAnimation(pressAnimation);

                appState.initBundle();
                effectsPlayer.playButtonClick();

                Intent intent = new Intent(getApplicationContext(), PlayOnTable.class);
                startActivity(intent);
                overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
            }
            else if(v==playOntableImg)
            {
                playOntableImg.startAnimation(pressAnimation);

                appState.initBundle();
                effectsPlayer.playButtonClick();

                Intent intent = new Intent(getApplicationContext(), PlayOnTable.class);
                startActivity(intent);
                overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
            }
            else if (v==videoChipsText){

                effectsPlayer.playButtonClick();

                String message="No network is available. Please check your network connections..";
                String type="No Internet Available";
                showMessageDialog(false,message,type);


            }
    }

    /**
     * Scans each row of rewardAmounts from its last column to its first for the stored boot
     * amount, and reads the matching cell of chipTargets. The break leaves only the inner loop, so
     * every row that contains the amount is acted on. With no match, only the log line runs. The
     * 5L factor does the product in long arithmetic: 500,000,000 times 5 would overflow an int.
     */
    private void startNormalPlay() {

        long chips = PreferenceManager.getChips();

        for (int i = 0; i < appState.rewardAmounts.length; i++) {
            for (int j = appState.rewardAmounts[i].length - 1; j >= 0; j--) {
                if (appState.rewardAmounts[i][j] == PreferenceManager.getBootAmount()) {

                    // the table needs five times its entry value in chips
                    if (appState.chipTargets[i][j] * 5L <= chips)
                    {
                        appState.bootValue = PreferenceManager.getBootAmount();
                        startActivity(new Intent(this, PlayingScreen.class));
                        overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                    }
                    else
                    {
                        try {

                            showOutOfChipsDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // Stops scanning this row after its first match; the outer loop moves on to
                    // the next row.
                    break;
                }
            }
        }
        Log2.debug(">>>>>>  a = " + chips + " tempBootValue " + appState.bootValue);
    }

    /**
     * Tries the store app's market scheme first. If starting it throws, for example because no
     * activity handles that scheme, it opens the web page for the same package id instead.
     */
    private void openPlayStore() {
        final String appName = "com.example.app";
        try {
            Uri uri = Uri.parse("market://details?id=" + appName);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    /**
     * Builds the dialog once and reuses it. A reused dialog is shown only if the activity is not
     * finishing or destroyed and the dialog is not already showing; a newly built one is always
     * marked to show. On each call the sizes, texts and listeners are set again, and the dialog is
     * shown through the PreferenceManager helper.
     */
    @SuppressLint({"MissingInflatedId", "SetTextI18n"})
    private void showOutOfChipsDialog()
    {
        boolean shouldShow = false ;
        try {

            if (outOfChipsDialog != null) {
                shouldShow = !isFinishing() && !isDestroyed() && !outOfChipsDialog.isShowing();
            }
            else
            {
                outOfChipsDialog = new Dialog(DashBoard.this, R.style.Theme_Transparent );
                outOfChipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                outOfChipsDialog.setContentView(R.layout.alert);
                outOfChipsDialog.setCancelable(false);


                outOfChipsDialog.getWindow().getAttributes().windowAnimations= R.style.PauseDialogAnimation;
                shouldShow = true;
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // This is also reached when building the dialog threw, since shouldShow is still false then.
        if(!shouldShow)
        {
            return;
        }


        TextView title = outOfChipsDialog.findViewById(R.id.txt_title);
        TextView txt_message = outOfChipsDialog.findViewById(R.id.txt_message);
        ImageView img_close = outOfChipsDialog.findViewById(R.id.img_close);
        Button buyButton = outOfChipsDialog.findViewById(R.id.button1);

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(40));
        txt_message.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(30));
        buyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(30));


        title.setTypeface(AppFont.font,Typeface.BOLD);
        txt_message.setTypeface(AppFont.font,Typeface.BOLD);
        buyButton.setTypeface(AppFont.font,Typeface.BOLD);


        title.setText("Out of Chips");
        txt_message.setText("You don't have enough chips! Buy Now..!");

        buyButton.setText("Buy Chips");
        img_close.setVisibility(View.VISIBLE);

        int boxWidth = appState.scaleFromDesignHeight(900);
        int boxHeight = appState.scaleFromDesignWidth(520);

        ConstraintLayout.LayoutParams boxParams = (ConstraintLayout.LayoutParams) outOfChipsDialog.findViewById(R.id.const_back).getLayoutParams();
        boxParams.width = boxWidth;
        boxParams.height = boxHeight;

        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
        titleParams.topMargin = appState.scaleFromDesignWidth(10);

        ConstraintLayout.LayoutParams messageparam = (ConstraintLayout.LayoutParams) txt_message.getLayoutParams();
        messageparam.leftMargin = appState.scaleFromDesignHeight(20);
        messageparam.rightMargin = appState.scaleFromDesignHeight(20);


        ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) outOfChipsDialog.findViewById(R.id.const_buttons).getLayoutParams();
        buttonsParams.topMargin = appState.scaleFromDesignWidth(40);



        int cancelImgWidth = appState.scaleFromDesignHeight(80);
        int cancelImgHeight = appState.scaleFromDesignHeight(89);
        ConstraintLayout.LayoutParams cancelImageParams = (ConstraintLayout.LayoutParams) img_close.getLayoutParams();
        cancelImageParams.width = cancelImgWidth;
        cancelImageParams.height = cancelImgHeight;
        cancelImageParams.topMargin = appState.scaleFromDesignWidth(30);


        int buttonwidth = appState.scaleFromDesignHeight(200);
        int buttonHeight = appState.scaleFromDesignHeight(77);


        ConstraintLayout.LayoutParams buyButtonParams = (ConstraintLayout.LayoutParams) buyButton.getLayoutParams();
        buyButtonParams.width = buttonwidth;
        buyButtonParams.height = buttonHeight;

        // Dismisses the dialog before opening the store, with any dismiss failure only logged.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                try
                {
                    PreferenceManager.dismissDialog(outOfChipsDialog);
                }
                catch (Exception e) {e.printStackTrace();}
                effectsPlayer.playButtonClick();
                Intent intent = new Intent(getApplicationContext(), Store.class);
                startActivity(intent);
                overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

            }
        });
        // The close image only dismisses the dialog.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    PreferenceManager.dismissDialog(outOfChipsDialog);
                }
                catch (Exception e) {e.printStackTrace();}
            }
        });
        PreferenceManager.showDialog(outOfChipsDialog);
        Log2.debug("WWWWWWWWWWWWW DIALOG OPEN");

    }

    /**
     * Follows the same build-once pattern as showOutOfChipsDialog. Unlike that dialog, it never
     * sets cancelability, and its final show also checks that the activity is not finishing.
     */
    @SuppressLint("SetTextI18n")
    private void showExitDialog() {
        boolean shouldShow = false ;
        try {

            if (exitDialog != null) {
                shouldShow = !isFinishing() && !isDestroyed() && !exitDialog.isShowing();
            }
            else
            {
                exitDialog = new Dialog(DashBoard.this, R.style.Theme_Transparent );
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.setContentView(R.layout.alert);

                exitDialog.getWindow().getAttributes().windowAnimations= R.style.PauseDialogAnimation;
                shouldShow = true;
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if(!shouldShow)
        {
            return;
        }


        TextView title = exitDialog.findViewById(R.id.txt_title);
        TextView txt_message = exitDialog.findViewById(R.id.txt_message);
        Button btnYes = exitDialog.findViewById(R.id.button1);
        Button btnNo = exitDialog.findViewById(R.id.button2);

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(40));
        txt_message.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(30));
        btnYes.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(30));
        btnNo.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleHeight(30));


        title.setTypeface(AppFont.font,Typeface.BOLD);
        txt_message.setTypeface(AppFont.font,Typeface.BOLD);
        btnYes.setTypeface(AppFont.font,Typeface.BOLD);
        btnNo.setTypeface(AppFont.font,Typeface.BOLD);


        title.setText("Exit Game");
        btnNo.setVisibility(View.VISIBLE);
        txt_message.setText("Are You Sure You Want To Quit?");
        btnYes.setText("Yes");
        btnNo.setText("No");

        int boxWidth = appState.scaleFromDesignHeight(900);
        int boxHeight = appState.scaleFromDesignWidth(520);
        ConstraintLayout.LayoutParams boxParams = (ConstraintLayout.LayoutParams) exitDialog.findViewById(R.id.const_back).getLayoutParams();
        boxParams.width = boxWidth;
        boxParams.height = boxHeight;

        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
        titleParams.topMargin = appState.scaleFromDesignWidth(10);

        ConstraintLayout.LayoutParams messageparam = (ConstraintLayout.LayoutParams) txt_message.getLayoutParams();
        messageparam.leftMargin = appState.scaleFromDesignHeight(20);
        messageparam.rightMargin = appState.scaleFromDesignHeight(20);


        ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) exitDialog.findViewById(R.id.const_buttons).getLayoutParams();
        buttonsParams.topMargin = appState.scaleFromDesignWidth(60);

        int buttonwidth = appState.scaleFromDesignHeight(185);
        int buttonHeight = appState.scaleFromDesignHeight(77);

        ConstraintLayout.LayoutParams noButtonParams =(ConstraintLayout.LayoutParams)  btnNo.getLayoutParams();
        noButtonParams.width = buttonwidth;
        noButtonParams.height = buttonHeight;
        noButtonParams.leftMargin = appState.scaleFromDesignHeight(30);

        ConstraintLayout.LayoutParams okButtonParams = (ConstraintLayout.LayoutParams) btnYes.getLayoutParams();
        okButtonParams.width = buttonwidth;
        okButtonParams.height = buttonHeight;


        // finish only schedules the teardown, so killing the process right after it means
        // onDestroy's cleanup may never run. The running flag is cleared here first for that
        // reason.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(pressAnimation);

                effectsPlayer.playButtonClick();

                PreferenceManager.dismissDialog(exitDialog);
                PreferenceManager.setAppRunning(false);
                Log2.debug("_isAppisRunning : Class : " + getClass().getName() + " : onclick() " + PreferenceManager.isAppRunning());
                PreferenceManager.setAppRunning(false);
                finish();
                overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(pressAnimation);

                effectsPlayer.playButtonClick();
                // Clearing finishRequested keeps a later finish message from finishing the
                // activity.
                finishRequested = false;
                exitDialog.dismiss();
            }
        });
        if(!isFinishing()) {
            exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            exitDialog.show();
            exitDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            exitDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Stays 0 until onDestroy sets it. Because elapsedRealtime counts from boot, a call made
     * before that almost always exceeds 8000 and returns at once.
     */
    private long releaseStartTime = 0;

    /**
     * Walks the view tree depth-first, last child first. Every ImageView loses its image and every
     * non-group child its background; ViewGroups keep their own backgrounds. A null group returns
     * at once, and so does every call made more than 8000 ms after releaseStartTime.
     */
    public void releaseViewImages(final ViewGroup viewGroup) {
        // The time limit is checked again at each level of recursion, so a deep tree can stop
        // partway once 8 s have passed.
        if ((SystemClock.elapsedRealtime() - releaseStartTime) > 8000) {
            Log2.debug("_RELEASING_MEMORY : returning");
            return;
        }

        if (viewGroup == null) {
            return;
        }

        // Children are visited from the last index down to the first.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {

            final View child = viewGroup.getChildAt(i);

            if (child instanceof ViewGroup) {
                releaseViewImages((ViewGroup) child);
            } else if (child != null) {
                try {
                    if (child instanceof ImageView) {
                        // Both the resource and the bitmap are cleared, so the view drops
                        // whichever of the two it held.
                        try {
                            ((ImageView) child).setImageResource(0);
                            ((ImageView) child).setImageBitmap(null);
                        }catch (Exception e){e.printStackTrace();}
                    }
                    child.setBackgroundResource(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds the "Error: " prefix and shows the message in a plain dialog.
     */
    void showError(String message) {
        showDialogMessage("Error: " + message);
    }

    /**
     * Platform alert with a single neutral OK button. It is not shown while the activity is
     * finishing, because showing it on a closing window can throw.
     */
    void showDialogMessage(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        if(!isFinishing()) {
            bld.create().show();
        }

    }

    /**
     * Returns true if any network reported by the connectivity service is in the CONNECTED state;
     * for example, no Wi-Fi but a connected mobile network gives true. A null manager or a null
     * array gives false. The loop does not stop early, but the result is the same.
     */
    public boolean isNetworkConnected() {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null)
        {
            NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
            if (networks != null) {
                for (int i = 0; i < networks.length; i++) {
                    if (networks[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                    }
                }
            }
        }
        return connected;
    }
}
