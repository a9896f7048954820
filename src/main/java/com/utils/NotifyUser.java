/*
 * On each broadcast, loads the player's settings and returns at once while notifications are
 * switched off. Otherwise it makes sure the reminder channel exists and posts one auto-cancelling
 * notification whose tap opens DashBoard. The notification id is always 1, so a second alarm
 * replaces an unread reminder instead of stacking another one beside it.
 */
package com.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torbenia.bigtwo.DashBoard;
import com.torbenia.bigtwo.R;

/**
 * Fired by DashBoard's daily 13:00 and 21:00 alarms: posts a reminder that opens the game, while
 * the player has notifications on.
 */
public class NotifyUser extends BroadcastReceiver {

    private static final String CHANNEL = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver can run before any screen has called init in this process, and
        // isNotificationsEnabled reads the static prefs. That setting defaults to true, so
        // reminders post until the player turns them off.
        PreferenceManager.init(context);
        if (!PreferenceManager.isNotificationsEnabled()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists is allowed, which is why this can run on
        // every broadcast.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
        // FLAG_UPDATE_CURRENT reuses the same request code 0 on every post, so only one pending
        // intent for DashBoard exists at a time.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, DashBoard.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.coin_icon)
                .setContentTitle("Big Two")
                .setContentText("Your table is waiting. Come back and play!")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        manager.notify(1, notification);
    }
}
