/*
 * Sends two messaging RECEIVE broadcasts, one with a payload and one marked deleted_messages. Only
 * the first may produce a notification, and it must be titled with the app name, show the payload
 * and open ActivityPrime.
 */
package com.ixvinor.MPG.SharedFrame.Net.Analyticals.PribeLix;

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
import org.robolectric.shadows.ShadowNotificationManager;

/** A push message from the messaging service, delivered to the receiver the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class OLevelsIntentReceiverTest {

    @Test
    public void pushPayloadIsPostedOnceAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("p", "a1b2c").putExtra("payload", "Your troops are ready"));
        // A deleted-messages notice carries no message to show.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", "deleted_messages").putExtra("payload", "gone"));
        // Broadcasts are delivered when the main looper idles, so both have been handled before
        // the notifications are counted.
        shadowOf(Looper.getMainLooper()).idle();

        // A count of 1 shows that the deleted-messages notice was ignored and that the payload was
        // posted only once.
        assertEquals(1, nm.size());
        Notification n = nm.getAllNotifications().get(0);
        assertEquals(app.getString(unnamed.R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your troops are ready", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent behind the content intent names the activity that is started when the
        // notification is tapped.
        assertEquals(ActivityPrime.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
