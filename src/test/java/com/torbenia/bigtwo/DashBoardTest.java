/*
 * Drives DashBoard as a player would. Each test builds the activity, lets the main looper run past
 * its tap guard, taps views, and checks the next started Intent from the shadow application to see
 * which screen opened and with what extras. Stored state is set through PreferenceManager before
 * DashBoard opens, because DashBoard reads it while starting. Dialogs are found through
 * ShadowDialog's latest dialog, and their texts through the same text helper used for screens.
 * Screens that DashBoard starts are built separately from the captured Intent, so their own
 * buttons can be tapped as well.
 */
package com.torbenia.bigtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.GameConfig;
import com.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/** The menu as a player uses it: DashBoard and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {

    @Before
    public void init() {
        // Screens and the reminder receiver all read the static prefs, so they must point at this
        // test's application before the first open.
        PreferenceManager.init(RuntimeEnvironment.getApplication());
    }

    /** Opens DashBoard and waits out its one-second tap guard. */
    private static DashBoard open() {
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        // Two seconds of looper time is more than the one-second guard, so taps made right after
        // open are not swallowed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return dashBoard;
    }

    /** DashBoard with the first launch's daily bonus already out of the way. */
    private static DashBoard menu() {
        DashBoard dashBoard = open();
        // The first open of a day starts DailyBonus, as the first test shows. Clearing that Intent
        // means the next one a test reads is the one its own tap started.
        shadowOf(dashBoard).clearNextStartedActivities();
        return dashBoard;
    }

    /** Taps the view and returns the screen it started, if any. */
    private static Intent click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // This removes the next started Intent as it returns it. It returns null when the tap only
        // showed a dialog or started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent tap(Activity screen, int id) {
        return click(screen.findViewById(id));
    }

    private static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static String text(Object owner, int id) {
        // Dialogs and Activities look up views separately. An owner of any other type throws
        // ClassCastException.
        View view = owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((Activity) owner).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    @Test
    public void opensWithTheProfileAndTheDailyBonusOncePerDay() {
        PreferenceManager.setChips(1234);
        PreferenceManager.setUserName("Ann");
        DashBoard dashBoard = open();
        assertEquals("1,234", text(dashBoard, R.id.chip_btn));
        assertEquals("Ann", text(dashBoard, R.id.profile_name));
        ImageView avatar = dashBoard.findViewById(R.id.profile_image);
        assertEquals(PreferenceManager.getAvatarResource(), shadowOf(avatar.getDrawable()).getCreatedFromResId());
        assertEquals("1.0", text(dashBoard, R.id.version));

        Intent bonus = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(DailyBonus.class.getName(), screenOf(bonus));
        // No pending bonus is stored here, so DashBoard passes 0 pending chips.
        assertEquals(0, bonus.getIntExtra("PendingChips", -1));
        DailyBonus daily = Robolectric.buildActivity(DailyBonus.class, bonus).setup().get();
        // Collect starts no screen; it finishes DailyBonus and adds dailyChips. The message shows
        // 5000 chips, and 1234 + 5000 = 6234 is what the reopened menu shows.
        assertNull(tap(daily, R.id.btn_collect));
        assertTrue(daily.isFinishing());
        assertEquals(1234 + DailyBonus.dailyChips, PreferenceManager.getChips());
        assertEquals("You Have Collect 5000 Chips. Come Back Tomorrow For More..!",
                text(ShadowDialog.getLatestDialog(), R.id.txt_message));

        DashBoard again = open();
        // A second open on the same day starts no bonus screen.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("6,234", text(again, R.id.chip_btn));
    }

    @Test
    public void theAvatarOrNameOpensProfileAndTheGearOpensSetting() {
        PreferenceManager.setGamesPlayed(7);
        DashBoard dashBoard = menu();
        Intent profile = tap(dashBoard, R.id.profile_image);
        assertEquals(Profile.class.getName(), screenOf(profile));
        assertTrue(profile.getBooleanExtra("MyProfile", false));
        assertEquals(Profile.class.getName(), screenOf(tap(dashBoard, R.id.profile_name)));
        Profile shown = Robolectric.buildActivity(Profile.class, profile).setup().get();
        // No name is stored in this test, so getDisplayName gives "Player". The count comes from
        // setGamesPlayed(7).
        assertEquals("Player", text(shown, R.id.txt_profile_name));
        assertEquals("Games Played : 7", text(shown, R.id.txt_games_played));
        // the game closes it when the bottom seat's turn comes (message 2009)
        Profile.handler.sendEmptyMessage(2009);
        ShadowLooper.idleMainLooper();
        assertTrue(shown.isFinishing());

        Intent setting = tap(dashBoard, R.id.setting_btn);
        assertEquals(Setting.class.getName(), screenOf(setting));
        Setting switches = Robolectric.buildActivity(Setting.class, setting).setup().get();
        assertTrue(PreferenceManager.isSoundEnabled() && PreferenceManager.isVibrationEnabled());
        // Each switch tap flips its setting and stores it at once, so the stored values can be
        // read right after the taps.
        tap(switches, R.id.switch_sound);
        tap(switches, R.id.switch_vibration);
        assertFalse(PreferenceManager.isSoundEnabled());
        assertFalse(PreferenceManager.isVibrationEnabled());
    }

    @Test
    public void chipsOpenTheStoreAndPlayNeedsFiveTimesTheTablesTarget() {
        // The default boot amount 2 belongs to the table with target 260: 1300 chips are needed.
        PreferenceManager.setChips(1299);
        DashBoard dashBoard = menu();
        // The chip button opens the Store however many chips there are.
        assertEquals(Store.class.getName(), screenOf(tap(dashBoard, R.id.chip_btn)));

        // 1299 is one short of 5 × 260, so the tap only shows the out-of-chips dialog. button1 of
        // that dialog leads to the Store.
        assertNull(tap(dashBoard, R.id.play_normal));
        Dialog outOfChips = ShadowDialog.getLatestDialog();
        assertEquals("Out of Chips", text(outOfChips, R.id.txt_title));
        assertEquals(Store.class.getName(), screenOf(click(outOfChips.findViewById(R.id.button1))));

        PreferenceManager.setChips(1300);
        // Exactly 1300 is enough, so the rule is at least five times the target. Starting play
        // also copies the stored boot 2 into GameConfig.
        assertEquals(PlayingScreen.class.getName(), screenOf(tap(dashBoard, R.id.play_normal)));
        assertEquals(2, GameConfig.getInstance().bootValue);
    }

    @Test
    public void playOnTableSeatsAtTheTablesTheChipsCover() {
        // Five times the first table's target (650): only the first table is covered.
        PreferenceManager.setChips(3250);
        // 3250 is 5 × 650, which covers the first table only.
        Intent tables = tap(menu(), R.id.play_on_table);
        assertEquals(PlayOnTable.class.getName(), screenOf(tables));
        PlayOnTable screen = Robolectric.buildActivity(PlayOnTable.class, tables).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        GridView grid = screen.findViewById(R.id.table_list);
        String[] labels = GameConfig.getInstance().rewardLabels;
        assertEquals(labels.length, grid.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            // Rows are built in the order of GameConfig's rewardLabels, one per label.
            assertEquals(labels[i], ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.initialBootValue)).getText().toString());
        }

        // The second table is not covered. This screen's dialog title is "Out Of Chips",
        // capitalised differently from DashBoard's.
        assertNull(click(grid.getChildAt(1).findViewById(R.id.select)));
        Dialog outOfChips = ShadowDialog.getLatestDialog();
        assertEquals("Out Of Chips", text(outOfChips, R.id.txt_title));
        assertEquals(Store.class.getName(), screenOf(click(outOfChips.findViewById(R.id.button1))));

        Intent play = click(grid.getChildAt(0).findViewById(R.id.select));
        assertEquals(PlayingScreen.class.getName(), screenOf(play));
        // The Detail extra carries the boot as a string. Choosing a table also stores the boot 5,
        // and a newly opened menu shows that value.
        assertEquals("5", ((HashMap<?, ?>) play.getSerializableExtra("Detail")).get("boot_value"));
        assertEquals(5, PreferenceManager.getBootAmount());
        assertEquals("Fish", GameConfig.getInstance().defaultName);
        assertEquals("5", text(menu(), R.id.txtAmountValue));

        // an alert still up when the screen goes is closed with it
        ActivityController<PlayOnTable> again = Robolectric.buildActivity(PlayOnTable.class, tables).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        click(((GridView) again.get().findViewById(R.id.table_list)).getChildAt(1).findViewById(R.id.select));
        Dialog left = ShadowDialog.getLatestDialog();
        assertTrue(left.isShowing());
        // Destroying the screen dismisses the alert it left showing.
        again.destroy();
        assertFalse(left.isShowing());
    }

    @Test
    public void removeAdsRateShareAndBack() {
        DashBoard dashBoard = menu();
        // The stand-in billing answers unpaid: no flag is set and no dialog is shown.
        tap(dashBoard, R.id.removeAdsImg);
        assertNull(ShadowDialog.getLatestDialog());
        // Both stored remove-ads keys stay false.
        assertFalse(PreferenceManager.hasRemovedAds() || PreferenceManager.hasRemoveAdPurchase());

        tap(dashBoard, R.id.rateUsImg);
        assertEquals("Rate our App", text(ShadowDialog.getLatestDialog(), R.id.txt_title));

        // One share target is registered for a plain-text SEND, so the share list holds exactly
        // one row. Picking it starts an Intent addressed to that target's package.
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.nonLocalizedLabel = "WhatsApp";
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Share";
        shadowOf(dashBoard.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsApp);
        tap(dashBoard, R.id.Shareimg);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, share.getListView().getAdapter().getCount());
        View row = share.getListView().getAdapter().getView(0, null, share.getListView());
        assertEquals("WhatsApp", ((TextView) row.findViewById(R.id.txt_share)).getText().toString());
        shadowOf(share).clickOnItem(0);
        assertEquals("com.whatsapp", shadowOf(dashBoard).getNextStartedActivity().getPackage());

        // Back shows the exit dialog. Its button2 closes the dialog and leaves DashBoard running.
        dashBoard.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit Game", text(exit, R.id.txt_title));
        exit.findViewById(R.id.button2).performClick();
        assertFalse(exit.isShowing());
        assertFalse(dashBoard.isFinishing());
    }

    @Test
    public void theDailyAlarmsPostTheReminderOnlyWhileNotificationsAreOn() throws Exception {
        DashBoard dashBoard = menu();
        AlarmManager alarms = (AlarmManager) dashBoard.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) dashBoard.getSystemService(Context.NOTIFICATION_SERVICE);
        // Opening DashBoard schedules two alarms. The first one's PendingIntent is sent by hand
        // here to fire NotifyUser without waiting for its time.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        PendingIntent reminder = shadowOf(alarms).getNextScheduledAlarm().operation;

        reminder.send();
        ShadowLooper.idleMainLooper();
        // Notifications are on by default, so one reminder is posted.
        assertEquals(1, shadowOf(notifications).size());

        notifications.cancelAll();
        // With the setting off, the same broadcast returns before posting, so nothing appears
        // after cancelAll.
        PreferenceManager.setNotificationsEnabled(false);
        reminder.send();
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(notifications).size());
    }
}
