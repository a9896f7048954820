/*
 * Holds app-wide game settings and state in one lazily created shared instance reached through
 * getInstance, next to static screen sizes and lookup tables. initScreenSize stores landscape
 * screen sizes that the static scale methods read, while the instance scale methods scale against
 * design sizes of 720 by 1280. The constructor records today's date, and encodeImage turns a
 * bitmap into Base64 PNG text of at most 100 pixels per side. The remaining fields are defaults,
 * column names and reward tables that callers read or change.
 */
package com.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;

import com.torbenia.bigtwo.R;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Calendar;

public class GameConfig {

    public static boolean signInPromptDue;
    private static int screenWidth;
    public static int screenHeight;
    /**
     * While these stay at 720 and 1280 the instance scale methods return their input unchanged;
     * other values scale every result in proportion.
     */
    public int designWidth = 720, designHeight = 1280;

    /**
     * Integer math truncates: with designWidth 1080, an input of 7 gives 7560 / 720 = 10.
     */
    public int scaleWidthInt(int width){
        return ((designWidth * width) / 720);
    }

    public int scaleHeightInt(int height){
        return ((designHeight * height) / 1280);
    }

    /**
     * A zero design width is reset to 720 first, so an unset field cannot force every result to 0;
     * designWidth 360 turns 50f into 25f.
     */
    public float scaleWidth(float width) {
        if(designWidth == 0){
            designWidth = 720;
        }
        return ((designWidth * width) / 720);
    }

    /**
     * Both static scalers read sizes set by initScreenSize and return 0 before it runs. This one
     * scales by screenHeight: screenHeight 1080 and width 100 give 108000 / 720 = 150.
     */
    public static int scaleFromDesignWidth(int width){
        return (screenHeight *width)/720;
    }

    /**
     * Scales by screenWidth: screenWidth 1920 and height 100 give 192000 / 1280 = 150.
     */
    public static int scaleFromDesignHeight(int height){
        return (screenWidth *height)/1280;
    }

    public float scaleHeight(float height) {
        if(designHeight == 0){
            designHeight = 1280;
        }
        return ((designHeight * height) / 1280);
    }

    /**
     * Swaps the sizes so screenWidth is always the longer side, then replaces screenHeight with
     * 9/16 of that width. A 1080 by 2340 portrait display ends with screenWidth 2340 and
     * screenHeight (int) 1316.25 = 1316.
     */
    public void initScreenSize(Context context) {
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (screenHeight > screenWidth) {
            screenWidth = context.getResources().getDisplayMetrics().heightPixels;
            screenHeight = context.getResources().getDisplayMetrics().widthPixels;
        }
        screenHeight = ((int) (0.5625D * screenWidth));
    }

    public boolean isFirstRun = false, isPaused = false, isLoaded = false;
    public int maxPlayers = 2;
    public String suitCode = "H", imageBase64 = "";
    public boolean returnedFromGame = false, isInGame, isGameOver, isRoundOver;
    public long bootValue = 2, startTime, chipsAtGameStart;
    public int currentRound = 0;
    public int winStreak;
    public boolean showRateDialog;
    private Calendar calendar;
    public int dayOfMonth, monthNumber, yearNumber, dayOfYear;
    public String versionLabel;

    //CONSTANT VALUES
    public final String idColumn = "_id";
    public final String imageColumn = "image";
    public final String nameColumn = "name";
    public final String chipsColumn = "chips";
    public final String msgColumn = "msg";
    public final String bootValueColumn = "boot_value";
    public final String countColumn = "count";
    public final String maxChipColumn = "max_chip";
    public String dateColumn = "_date";
    public String monthColumn = "_month";
    public String yearColumn = "_year";
    public String dayColumn = "_day";

    public String defaultName = "Fish";
    public Typeface typeface;
    public String lastMessage = "";
    public boolean isAnimating = false;
    public String playerName = "", playerTag = "", playerNote = "", playerTitle = "";
    public long totalChips = 0;
    public String versionName = "1.0";
    public int roundCount, threshold = 300;
    public boolean isReady = false;
    public long lastSaveTime = 0;
    public long lastLoadTime = 0;
    public boolean soundEnabled = true, isFinished = false, musicEnabled = true;
    /**
     * Groups whole numbers by thousands with the default locale's separator, so 1234567 prints as
     * 1,234,567 in an English locale; fractions are rounded away.
     */
    public NumberFormat chipFormat = new DecimalFormat("###,###,###,###,###,###,###,###,###,###,###,###,###");
    public String playedKey = "played", winKey = "win", bigWinKey = "big_won";

    /**
     * The date is read once, so an instance kept past midnight keeps the old values. monthNumber
     * is 1-based because Calendar.MONTH counts from 0.
     */
    public GameConfig() {
        calendar = Calendar.getInstance();
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        monthNumber = calendar.get(Calendar.MONTH) + 1;
        yearNumber = calendar.get(Calendar.YEAR);
        dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
    }

    private static GameConfig instance;

    private static void createInstance() {
        if (instance == null)
            instance = new GameConfig();
    }

    /**
     * Besides lazy creation, every call sets a permit-all StrictMode policy on the calling thread,
     * so disk and network access on that thread is no longer flagged.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static GameConfig getInstance() {
        if (instance == null)
            createInstance();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        return instance;
    }

    /**
     * PNG is lossless, so the quality argument of 90 has no effect. The raw bytes are printed to
     * standard output, and the shrunk text is stored in imageBase64 rather than returned.
     */
    public void encodeImage(Bitmap bm) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        System.out.println("byte array:" + Arrays.toString(b));
        imageBase64 = shrinkImage(Base64.encodeToString(b, Base64.DEFAULT));
    }

    /**
     * Decodes the text back to a bitmap; if either side exceeds 100 pixels it is stretched to
     * exactly 100 by 100, dropping the aspect ratio, and re-encoded without line breaks. Smaller
     * images return the input text, encoded with Base64.DEFAULT, which can contain line breaks.
     */
    private String shrinkImage(String encodedImage) {
        byte[] imageAsBytes = Base64.decode(encodedImage.getBytes(), Base64.DEFAULT);
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inPurgeable = true;
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length, option);
        if (bitmap.getHeight() > 100 || bitmap.getWidth() > 100) {
            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            newBitmap.compress(Bitmap.CompressFormat.PNG, (int) (0.5 * 100), baos);
            byte[] newByteArray = baos.toByteArray();
            System.gc();
            return Base64.encodeToString(newByteArray, Base64.NO_WRAP);
        } else {
            return encodedImage;

        }

    }

    /**
     * Holds 60 entries, the same count as avatarResIds, so an index valid in one array is valid in
     * the other; one name appears twice.
     */
    public static String[] playerNames = {"Olivia", "Gloria", "Marie", "Teresa", "Sara", "Janice", "Shirley", "Laura", "Rebecca", "Sharon", "Cynthia", "Kathleen", "Angela", "Brenda", "Pamela",
            "Nicole", "Debra", "Janet", "rachel", "Carolyn", "Emma", "Maria", "Heather", "Daine", "Julie", "Joyce", "Evelen", "Frances", "Kelly",
            "Timothy", "James", "Sara", "John", "Robert", "William", "David", "Richard", "Joseph", "Thomas", "Edward", "Ronald", "Daniel", "Mathew", "Anthony",
            "Donald", "Mark", "Paul", "Steven", "Andrew", "Arthur", "Gerald", "Kevin", "Harold", "Kyle", "Carl", "Nathan", "Walter", "Jason", "Jeffrey", "Ryan"};

    public static int[] avatarResIds = {R.drawable.u1, R.drawable.u2, R.drawable.u3, R.drawable.u4, R.drawable.u5, R.drawable.u6, R.drawable.u7, R.drawable.u8, R.drawable.u9, R.drawable.u10,
            R.drawable.u11, R.drawable.u12, R.drawable.u13, R.drawable.u14, R.drawable.u15, R.drawable.u16, R.drawable.u17, R.drawable.u18, R.drawable.u19, R.drawable.u20,
            R.drawable.u21, R.drawable.u22, R.drawable.u23, R.drawable.u24, R.drawable.u25, R.drawable.u26, R.drawable.u27, R.drawable.u28, R.drawable.u29, R.drawable.u30,
            R.drawable.u31, R.drawable.u32, R.drawable.u33, R.drawable.u34, R.drawable.u35, R.drawable.u36, R.drawable.u37, R.drawable.u38, R.drawable.u39, R.drawable.u40,
            R.drawable.u41, R.drawable.u42, R.drawable.u43, R.drawable.u44, R.drawable.u45, R.drawable.u46, R.drawable.u47, R.drawable.u48, R.drawable.u49, R.drawable.u50,
            R.drawable.u51, R.drawable.u52, R.drawable.u53, R.drawable.u54, R.drawable.u55, R.drawable.u56, R.drawable.u57, R.drawable.u58, R.drawable.u59, R.drawable.u60
    };

    public static String taskIdKey = "task_id";
    public static String taskNameKey = "task_name";
    public static String taskSortNameKey = "task_sort_name";
    public static String taskCompleteKey = "task_complete";
    public static String arrayRewardKey = "array_reward";
    public static String arrayTimeKey = "array_time";


    /**
     * Parallel tables of one-element rows in which each reward is its target divided by 130: 260
     * gives 2 and 6500 gives 50. The upper tables repeat the base tables from their second row on,
     * so upperChipTargets[i] equals chipTargets[i + 1].
     */
    public final long[][] chipTargets = {{260L}, {650L}, {1300L}, {1950L}, {2600L}, {3250L}, {3900L}, {4550L}, {5200L}, {5850L}, {6500L}},
            rewardAmounts = {{2L}, {5L}, {10L}, {15L}, {20L}, {25L}, {30L}, {35L}, {40L}, {45L}, {50L}},
            upperChipTargets = {{650L}, {1300L}, {1950L}, {2600L}, {3250L}, {3900L}, {4550L}, {5200L}, {5850L}, {6500L}},
            upperRewardAmounts = {{5L}, {10L}, {15L}, {20L}, {25L}, {30L}, {35L}, {40L}, {45L}, {50L}};

    /**
     * Matches upperRewardAmounts entry for entry as text: ten labels for ten rows.
     */
    public final String[] rewardLabels = {"5", "10", "15", "20", "25", "30", "35", "40", "45", "50"};

    public int appIndex = 0;
    public String[] messagingApps = {"Messaging", "Gmail", "WhatsApp", "Hangouts", "Messenger", "Snapchat", "Instagram", "hike messenger", "Facebook"};

    public void initBundle() {
        Bundle taskBundle = new Bundle();
    }
}
