/*
 * Handles GCM broadcasts and shows a notification for each non-empty "payload" extra. onReceive
 * filters in steps: it drops intents without extras or without an action, and logs and returns on
 * registration intents. For RECEIVE intents it asks GoogleCloudMessaging for the message type;
 * send-error and deleted types go to handlers that only log, and only plain message types reach
 * processExtras. processExtras walks the extras, tracing "p" values and handing each "payload"
 * value to showNotification. showNotification builds a notification that opens the app's launch
 * activity, titled via getAppLabel, with an id hashed from the payload and the post time.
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

import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.R;
import unnamed.StringHasher;

/**
 * Receiver to handle push notifications.
 */
public class OLevelsIntentReceiver extends BroadcastReceiver {

    /**
     * Expected length of the "p" extra, used only in the trace message, not in any comparison.
     */
    private static final Integer expectedHashLength = 5;
    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void onReceive(Context context, Intent intent) {

        // The instance is used just to classify the intent through getMessageType.
        final GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);

        Bundle extras = intent.getExtras();

        // Checked before the action, so an empty broadcast is dropped whatever its action.
        if (extras == null || extras.isEmpty()) {
            logger.warn("GCM message has no extras - skipping apparently empty message");
            return;
        }

        final String action = intent.getAction();

        if (action == null) {
            logger.warn("Undefined GCM action - ignoring intent");
            return;
        }

        logger.trace("GCM Action: " + action);

        // compareTo(...) == 0 is exact, case-sensitive string equality here.
        if (action.compareTo("com.google.android.c2dm.intent.REGISTRATION") == 0) {
            logger.info("GCM Registration info (raw): " + intent.toString());
            return;
        } else if (action.compareTo("com.google.android.c2dm.intent.RECEIVE") == 0) {
            // Handle standard GCM message
        } else {
            logger.warn("Unexpected GCM action - not reg or rec - ignoring");
            return;
        }

        final String gcmMessageType = gcm.getMessageType(intent);

        if (gcmMessageType == null) {
            logger.warn("GCM message type is empty - expected useful somethings - ignoring message");
            return;
        }

        // The send-error and deleted cases return before the plain-message check, so neither
        // reaches processExtras.
        if (gcmMessageType.equals(GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR)) {
            logger.warn("Ignoring gcm error message");
            handleSendError(context, intent, extras);
            return;
        }
        if (gcmMessageType.equals(GoogleCloudMessaging.MESSAGE_TYPE_DELETED)) {
            handleDeletedMessages(context, intent, extras);
            return;
        }
        //std msg
        if (gcmMessageType.equals(GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE) == false) {
            logger.warn("Unrecognized GCM message type (ignoring message): " + gcmMessageType);
            return;
        }
        /*
        * Take action on the message...
        */
        processExtras(context, intent, extras);
    }

    private final void handleSendError(Context context, Intent intent, Bundle extras) {
        logger.trace("Ignoring gcm 'error' message: " + extras.toString());
    }

    private final void handleDeletedMessages(Context context, Intent intent, Bundle extras) {
        logger.trace("Ignoring gcm 'deleted' message: " + extras.toString());
    }

    /**
     * Each key is handled on its own, so a bundle holding both "payload" and "PAYLOAD" posts two
     * notifications. Keys whose value is null or empty, including non-String values for which
     * getString returns null, are logged and skipped.
     */
    private void processExtras(Context context, Intent intent, Bundle extras) {
        /*
        * Iterate over all extras
        */
        for (String k : extras.keySet()) {
            if (k == null) {
                logger.warn("Bad key");
                continue;
            }
            String v = extras.getString(k);

            if (v == null) {
                logger.warn("Bad value (null) for key: " + k);
                continue;
            }

            final int len = (v != null) ? v.length() : 0;

            if (len < 1) {
                logger.warn("Bad value length for key: " + k);
                continue;
            }


            logger.trace("Found: K= " + k + "  V= " + v);


            // A "p" value, matched case-insensitively, is only traced; its length is not checked
            // against expectedHashLength.
            if (k.compareToIgnoreCase("p") == 0 &&  len > 0) {
                String hash = v;
                logger.trace("Message Hash: " + hash + "  Len: " + len + " (expected len:" + expectedHashLength + ")");
                continue;
            }
            if (k.compareToIgnoreCase("payload") == 0 && len > 0) {
                showNotification(context, v);
                continue;
            }

            // Keys matching neither "p" nor "payload" are logged with their values and otherwise
            // ignored.
            logger.warn("Unrecognized key: " + k + "  val: " + v);
        }
    }

    private void showNotification(Context context, final String payload) {

        final PackageManager pm = context.getPackageManager();
        final String pkgName = context.getPackageName();

        if (pm == null || pkgName == null) {
            logger.warn("AOS PM is dysfunctional");
            return;
        }

        // getLaunchIntentForPackage returns null when the package has no launcher activity, and in
        // that case no notification is posted.
        final Intent notificationIntent = pm.getLaunchIntentForPackage(pkgName);
        if (notificationIntent == null) {
            logger.warn("Creation of notification intent failed. Skipping");
            return;
        }
        // CLEAR_TOP with SINGLE_TOP brings an existing launch activity to the front rather than
        // stacking a new one. NEW_TASK allows starting an activity from this non-activity context.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 and an identical intent mean every notification from this method shares
        // one PendingIntent, updated in place.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        final String app_name = getAppLabel(context);


        final Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(app_name);
        builder.setSmallIcon(R.drawable.ic_launcher_notification);
        builder.setContentText(payload);
        builder.setContentIntent(contentIntent);
        // DEFAULT_ALL turns on the default sound, vibration and lights.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        final long when = System.currentTimeMillis();
        builder.setWhen(when);

        final Notification notification = builder.build();


        // Payload text plus post time; for example "Hi" posted at 1700 ms gives "Hi1700". The same
        // payload posted in another millisecond therefore yields a different id input.
        final String idKey = payload + Long.toString(when);

        final int nid = StringHasher.hash(idKey);


        final NotificationManager mManager  = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Display notification in notification bar
        mManager.notify(nid, notification);
    }

    /**
     * Returns the app's label. It falls back to a fixed placeholder when the package manager, the
     * package name or the application info is unavailable, or when the label is null.
     */
    private String getAppLabel(Context context) {

        final PackageManager mAppListManager = context.getPackageManager();

        if (mAppListManager == null) {
            return "This Means WAR!";
        }

        ApplicationInfo mainAppInfo = null;
        final String pkgName = context.getPackageName();

        if (pkgName == null) {
            return "This Means WAR!";
        }

        try {
            mainAppInfo = mAppListManager.getApplicationInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            logger.warn("Failed to obtain application info");
            mainAppInfo = null;
        }
        if (mainAppInfo == null) {
            return "This Means WAR!";
        }
        final String label = (String) mAppListManager.getApplicationLabel(mainAppInfo);
        return (label != null) ? label : "This Means WAR!";
    }
}
