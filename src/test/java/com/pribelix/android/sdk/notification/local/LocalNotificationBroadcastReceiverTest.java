/*
 * Fires the local-notification receiver twice, first with every extra set and then with only text,
 * and checks the posted notification each time. With all extras, the notification shows the text
 * and its open intent targets the named activity. That intent carries the campaign under "p" and
 * each key of the metadata JSON as its own extra.
 */
package com.pribelix.android.sdk.notification.local;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push SDK's scheduled local notification going off. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationBroadcastReceiverTest {

    @Test
    public void dueLocalNotificationIsPostedAndOpensTheNamedActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Only extras named by the receiver's constants are set, and NOTIFICATION_ID_EXTRA is
        // passed as the string "n-7".
        app.sendBroadcast(new Intent(app, LocalNotificationBroadcastReceiver.class)
                .putExtra(LocalNotificationBroadcastReceiver.TEXT_EXTRA, "Come back for your reward")
                .putExtra(LocalNotificationBroadcastReceiver.CAMPAIGN_EXTRA, "spring")
                .putExtra(LocalNotificationBroadcastReceiver.SMALL_ICON_ID_EXTRA, app.getApplicationInfo().icon)
                .putExtra(LocalNotificationBroadcastReceiver.METADATA_EXTRA, "{\"offer\":\"gems\"}")
                .putExtra(LocalNotificationBroadcastReceiver.NOTIFICATION_ID_EXTRA, "n-7")
                .putExtra(LocalNotificationBroadcastReceiver.ACTIVITY_ON_NOTIFICATION_OPEN_EXTRA, ActivityPrime.class.getName()));
        shadowOf(Looper.getMainLooper()).idle();

        // Both sends are read back at id 0, so the second notification takes the place of the
        // first there.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Come back for your reward", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ActivityPrime.class.getName(), open.getComponent().getClassName());
        assertEquals("spring", open.getStringExtra("p"));
        // The metadata {"offer":"gems"} arrives as a string extra offer=gems, so the JSON object
        // is flattened into the intent's extras.
        assertEquals("gems", open.getStringExtra("offer"));

        // Without an icon or an activity named, the app's icon and launch activity are used.
        app.sendBroadcast(new Intent(app, LocalNotificationBroadcastReceiver.class)
                .putExtra(LocalNotificationBroadcastReceiver.TEXT_EXTRA, "Your energy is full"));
        shadowOf(Looper.getMainLooper()).idle();
        n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Your energy is full", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The small icon's resource id must equal the application's icon, since no icon extra was
        // sent.
        assertEquals(app.getApplicationInfo().icon, n.getSmallIcon().getResId());
        assertEquals(ActivityPrime.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
