/*
 * Turns an incoming push message into a system notification. onReceive acts only on the c2dm
 * RECEIVE action. It takes the app label from the package manager as the title and scans the
 * extras for a non-empty "payload" value as the text. It then posts a notification whose tap
 * launches an activity for the action PribeLix_PushReceived, limited to this package and carrying
 * the original extras.
 */
package com.ixvinor.MPG.SharedFrame.Net.Analyticals.PribeLix;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Date;

import unnamed.R;

/**
 * Receives push messages and shows them as notifications.
 */
public class MPGBroadcastReceiver extends BroadcastReceiver {

    /**
     * Length threshold for the "p" extra: its branch is taken only when the value is longer than
     * five characters.
     */
    private static final Integer expectedHashLength = 5;
    // Tag for logging
    private final String tag = "MPGBroadcastReceiver";

    // Constructor
    public MPGBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than the c2dm RECEIVE action falls through, and no notification is
        // posted.
        if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {

            /*
             * Take action on the message...
             */
            String msg = "null";
            NotificationManager mManager;

            // Extract the payload from the message
            Bundle extras = intent.getExtras();


            PackageManager mAppListManager = context.getPackageManager();
            ApplicationInfo mainAppInfo = null;
            // If this package cannot be found, mainAppInfo stays null and the title keeps the
            // "(unknown)" fallback.
            try { mainAppInfo = mAppListManager.getApplicationInfo(context.getPackageName(), 0); }
            catch (PackageManager.NameNotFoundException e) { mainAppInfo = null; }
            String app_name = "(unknown)";
            if (mainAppInfo != null) { app_name = (String) mAppListManager.getApplicationLabel(mainAppInfo); }


            // A null extras bundle, or a null or non-String value under "p", makes the loop throw
            // NullPointerException. The catch then replaces msg with a fixed explanatory text, and
            // the notification is still posted.
            try {
                for (String key : extras.keySet()) {
                    // Keys are matched case-insensitively, so "P" or "PAYLOAD" also match. If
                    // several keys match "payload", the value iterated last wins.
                    if (key.compareToIgnoreCase("p") == 0 && extras.getString(key).length() > expectedHashLength) {
                        // the hash value is read but not used
                        extras.getString(key);
                    } else if (key.compareToIgnoreCase("payload") == 0 && extras.getString(key).length() > 0) {
                        msg = extras.getString(key);
                    }
                    // Every key is logged at debug level with its string value, including keys
                    // that matched neither branch.
                    Log.d(tag, String.format("onMessage: %s=%s", key, extras.getString(key)));
                }
            } catch (NullPointerException e) { msg = "no key=msg has been provided."; }

            mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            long when = System.currentTimeMillis();

            Intent notificationIntent = new Intent("PribeLix_PushReceived");
            notificationIntent.setPackage(context.getPackageName());
            // The extras are read again from the incoming intent, so the tapped activity receives
            // the raw push data, not just msg.
            notificationIntent.putExtras(intent.getExtras());

            // Current time in milliseconds, truncated to int. It serves as both the PendingIntent
            // request code and the notification id, so messages posted in different milliseconds
            // do not replace each other. Example: 4294967396 ms keeps its low 32 bits and becomes
            // 100.
            int requestID = (int) (new java.util.Date().getTime());

            // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent, and
            // FLAG_IMMUTABLE stops the launched side from altering it.
            PendingIntent resultIntent = PendingIntent.getActivity(context, requestID, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Build notification
            Notification.Builder mBuilder = new Notification.Builder(context.getApplicationContext());
            mBuilder.setSmallIcon(R.drawable.ic_launcher_notification);
            mBuilder.setContentIntent(resultIntent);
            mBuilder.setTicker(msg);
            mBuilder.setContentText(msg);
            mBuilder.setContentTitle(app_name);
            mBuilder.setWhen(when);
            // Remove the notification when it is clicked
            mBuilder.setAutoCancel(true);
            // Sound, vibration and lights use the user's default settings.
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

            // BigTextStyle shows the full message when the notification is expanded, while the
            // collapsed view shows the content text.
            mBuilder.setStyle(new Notification.BigTextStyle().bigText(msg));

            Notification notification = mBuilder.build();

            // Display notification in notification bar
            mManager.notify(requestID, notification);

        }
    }
}
