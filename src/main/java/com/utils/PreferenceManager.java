/*
 * Static access to one private SharedPreferences file, "bigtwo", shared by every screen and by
 * NotifyUser. init keeps the file in a static field, and every typed accessor goes through the
 * private getLong/putLong, getBoolean/putBoolean and getString/putString helpers. Int values are
 * stored as longs and cast back when read. Writes use apply, so a later read in the same process
 * sees them at once. Any accessor called before init throws NullPointerException. showDialog and
 * dismissDialog catch every exception and only print it.
 */
package com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.WindowManager;

/**
 * The player's stored state and settings, kept in SharedPreferences, plus the dialog helpers the
 * screens share. init must run once with any Context before the first read.
 */
public class PreferenceManager {

    /**
     * Stays null until init runs. Calling init again points it at the same file.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // Going through the application context means this static field never holds on to an
        // Activity.
        prefs = context.getApplicationContext().getSharedPreferences("bigtwo", Context.MODE_PRIVATE);
    }

    private static long getLong(String key, long defValue) {
        // A missing key returns defValue. A key stored under a different type makes
        // SharedPreferences throw ClassCastException.
        return prefs.getLong(key, defValue);
    }

    private static void putLong(String key, long value) {
        // apply updates the in-memory values right away and writes to disk later, so getLong right
        // after this returns the new value.
        prefs.edit().putLong(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    private static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private static String getString(String key) {
        // A missing key comes back as an empty string, never null.
        return prefs.getString(key, "");
    }

    private static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static long getChips() {
        return getLong("chips", 0);
    }

    public static void setChips(long chips) {
        putLong("chips", chips);
    }

    public static String formatChips(long chips) {
        // Formatting comes from the shared GameConfig instance. DashBoardTest expects 1234 to show
        // as "1,234".
        return GameConfig.getInstance().chipFormat.format(chips);
    }

    /**
     * The boot amount of the chosen table, one of GameConfig.rewardAmounts (2 until a table is
     * chosen).
     */
    public static long getBootAmount() {
        return getLong("boot_value", 2);
    }

    public static void setBootValue(long bootValue) {
        putLong("boot_value", bootValue);
    }

    public static String getId() {
        return getString("id");
    }

    public static void setId(String id) {
        putString("id", id);
    }

    public static String getUserName() {
        return getString("user_name");
    }

    public static void setUserName(String userName) {
        putString("user_name", userName);
    }

    public static String getUserKey() {
        return getString("user_key");
    }

    /**
     * The name shown for the player: the stored name, or "Player" while none is stored.
     */
    public static String getDisplayName(String userName) {
        // Blank input counts as no name: "  " gives "Player". Any other name is returned
        // untrimmed, so " Ann " stays " Ann ".
        if (userName == null || userName.trim().length() == 0) {
            return "Player";
        }
        return userName;
    }

    public static String getProfileImagePath() {
        return getString("profile_image_path");
    }

    public static int getAvatarResource() {
        // Always the first entry of GameConfig.avatarResIds, whatever else is stored.
        return GameConfig.avatarResIds[0];
    }

    public static long getGamesPlayed() {
        return getLong("games_played", 0);
    }

    public static void setGamesPlayed(long gamesPlayed) {
        putLong("games_played", gamesPlayed);
    }

    public static long getGamesWon() {
        return getLong("games_won", 0);
    }

    public static void setGamesWon(long gamesWon) {
        putLong("games_won", gamesWon);
    }

    /**
     * The most chips won in one game: the best score PlayingScreen records.
     */
    public static long getBiggestWin() {
        // Reads the same "best_score" key that setBestScore writes.
        return getBestScore();
    }

    public static long getHighestChips() {
        return getLong("highest_chips", 0);
    }

    public static void setHighestChips(long highestChips) {
        putLong("highest_chips", highestChips);
    }

    public static long getBestScore() {
        return getLong("best_score", 0);
    }

    public static void setBestScore(long bestScore) {
        putLong("best_score", bestScore);
    }

    public static long getLossStreak() {
        return getLong("loss_streak", 0);
    }

    public static void setLossStreak(long lossStreak) {
        putLong("loss_streak", lossStreak);
    }

    /**
     * Games left since the last rate prompt: DashBoard shows the prompt at 4 and resets it.
     */
    public static int getLaunchCount() {
        // Like every int getter here, the cast keeps only the low 32 bits of a stored long.
        return (int) getLong("launch_count", 0);
    }

    public static void setLaunchCount(int launchCount) {
        putLong("launch_count", launchCount);
    }

    public static long getRateCount() {
        return getLong("rate_count", 0);
    }

    public static void setRateCount(long rateCount) {
        putLong("rate_count", rateCount);
    }

    public static boolean isRatePromptShown() {
        return getBoolean("rate_prompt_shown", false);
    }

    public static void setRated(boolean rated) {
        putBoolean("rated", rated);
    }

    public static boolean hasRatedApp() {
        return getBoolean("rated", false);
    }

    public static int getRoundCount() {
        return (int) getLong("round_count", 0);
    }

    public static int getStartDay() {
        return (int) getLong("start_day", 0);
    }

    public static void setStartDay(int startDay) {
        putLong("start_day", startDay);
    }

    public static int getStartYear() {
        return (int) getLong("start_year", 0);
    }

    public static void setStartYear(int startYear) {
        putLong("start_year", startYear);
    }

    public static int getLastOpenDay() {
        return (int) getLong("last_open_day", 0);
    }

    public static void setLastOpenDay(int lastOpenDay) {
        putLong("last_open_day", lastOpenDay);
    }

    public static int getLastBonusDay() {
        return (int) getLong("last_bonus_day", 0);
    }

    public static void setLastBonusDay(int lastBonusDay) {
        putLong("last_bonus_day", lastBonusDay);
    }

    public static boolean isPendingBonusCollected() {
        // The default is true, so a fresh install has no pending bonus until something stores
        // false.
        return getBoolean("pending_bonus_collected", true);
    }

    public static void setPendingBonusCollected(boolean collected) {
        putBoolean("pending_bonus_collected", collected);
    }

    public static int getPendingBonusDays() {
        return (int) getLong("pending_bonus_days", 0);
    }

    public static int getPendingChips() {
        return (int) getLong("pending_chips", 0);
    }

    public static boolean isLimitReached() {
        return getBoolean("limit_reached", false);
    }

    public static boolean isVideoRewarded() {
        return getBoolean("video_rewarded", false);
    }

    public static void setVideoEnabled(boolean enabled) {
        putBoolean("video_enabled", enabled);
    }

    public static void setNotificationsEnabled(boolean enabled) {
        putBoolean("notifications_enabled", enabled);
    }

    public static boolean isNotificationsEnabled() {
        return getBoolean("notifications_enabled", true);
    }

    public static boolean isSoundEnabled() {
        return getBoolean("sound_enabled", true);
    }

    public static void setSoundEnabled(boolean enabled) {
        putBoolean("sound_enabled", enabled);
    }

    public static boolean isVibrationEnabled() {
        return getBoolean("vibration_enabled", true);
    }

    public static void setVibrationEnabled(boolean enabled) {
        putBoolean("vibration_enabled", enabled);
    }

    /**
     * 3 makes every deal an arranged one; anything else deals at random after the first games.
     */
    public static int getDealMode() {
        // The default 0 is not 3, so a fresh install deals at random after the first games.
        return (int) getLong("deal_mode", 0);
    }

    public static void setAppRunning(boolean running) {
        putBoolean("app_running", running);
    }

    public static boolean isAppRunning() {
        return getBoolean("app_running", false);
    }

    // The kind of the last five-card play on the table; at most one is true.
    public static boolean isStraight() {
        // Each of these setters writes only its own key and never clears the other four, so
        // keeping the table to one kind is the caller's job.
        return getBoolean("straight", false);
    }

    public static void setStraight(boolean value) {
        putBoolean("straight", value);
    }

    public static boolean isFlush() {
        return getBoolean("flush", false);
    }

    public static void setFlush(boolean value) {
        putBoolean("flush", value);
    }

    public static boolean isFullHouse() {
        return getBoolean("full_house", false);
    }

    public static void setFullHouse(boolean value) {
        putBoolean("full_house", value);
    }

    public static boolean isFourOfAKind() {
        return getBoolean("four_of_a_kind", false);
    }

    public static void setFourOfAKind(boolean value) {
        putBoolean("four_of_a_kind", value);
    }

    public static boolean isStraightFlush() {
        return getBoolean("straight_flush", false);
    }

    public static void setStraightFlush(boolean value) {
        putBoolean("straight_flush", value);
    }

    public static void setPlayHintShown(boolean shown) {
        putBoolean("play_hint_shown", shown);
    }

    public static void setPassHintShown(boolean shown) {
        putBoolean("pass_hint_shown", shown);
    }

    public static void setComboHintShown(boolean shown) {
        putBoolean("combo_hint_shown", shown);
    }

    public static void setSortHintShown(boolean shown) {
        putBoolean("sort_hint_shown", shown);
    }

    public static void setBidHintShown(boolean shown) {
        putBoolean("bid_hint_shown", shown);
    }

    // Remove-ads state: bought per the store's inventory, the remove-ads pack bought or restored
    // in the Store, ads switched off, and the no-ads unlock.
    public static void setRemoveAdsPurchased(boolean purchased) {
        putBoolean("remove_ads_purchased", purchased);
    }

    public static boolean hasRemoveAdPurchase() {
        // hasRemoveAdPurchase and getRemoveAdPurchased read the same key that
        // setRemoveAdsPurchased writes, so they always agree.
        return getBoolean("remove_ads_purchased", false);
    }

    public static boolean getRemoveAdPurchased() {
        return getBoolean("remove_ads_purchased", false);
    }

    public static void setRemoveAdPackPurchased(boolean purchased) {
        putBoolean("remove_ad_pack_purchased", purchased);
    }

    public static boolean isRemoveAdPackPurchased() {
        return getBoolean("remove_ad_pack_purchased", false);
    }

    public static void setAdsRemoved(boolean removed) {
        putBoolean("ads_removed", removed);
    }

    public static boolean hasRemovedAds() {
        return getBoolean("ads_removed", false);
    }

    public static void setNoAdsUnlocked(boolean unlocked) {
        putBoolean("no_ads_unlocked", unlocked);
    }

    /**
     * Shows the dialog without bringing back the hidden system bars: the window stays unfocusable
     * until it has the owner's system UI flags. Nothing is shown for a finishing owner.
     */
    public static void showDialog(Dialog dialog) {
        try {
            Context context = dialog.getContext();
            // Dialogs often hold a wrapper such as a themed context. The loop unwraps base
            // contexts until it reaches an Activity or something that is not a ContextWrapper.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // This adds no window for a screen that is already going away.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            // The flag is set before show. The owner's system UI flags are copied after show, when
            // the window is in place. Focus is cleared last, so the window only becomes focusable
            // once those flags are on it.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            if (context instanceof Activity) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(((Activity) context).getWindow().getDecorView().getSystemUiVisibility());
            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        try {
            // A null dialog, or one already dismissed, is skipped, so calling this twice is
            // harmless.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
