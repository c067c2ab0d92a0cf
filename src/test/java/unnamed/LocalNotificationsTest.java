/*
 * Drives the engine's notification bridge through AppRun.engine under Robolectric and checks what
 * Android then holds: an alarm armed at the requested offset, a stored pending entry, and the
 * notification posted once the alarm's PendingIntent is sent. The helpers find an alarm by the
 * MPG_NOTIFICATION_ID extra of its saved intent and read the shadow services of app.activity, so
 * each test must first put an AppRun.start result into app. The @After method then finishes that
 * run.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;



import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The engine's local notifications: scheduled as alarms, posted by MPGNotificationScheduler when due. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationsTest {
    private AppRun app;

    @After
    public void finish() {
        // A test that throws before AppRun.start returns leaves app null; without this guard,
        // finish would throw a NullPointerException and hide the first failure.
        if (app != null) {
            app.finish();
        }
    }

    private static Object engine(String method, Object... args) throws Exception {
        return AppRun.engine("BridgeNotification", method, args);
    }

    /**
     * Builds the JSON the bridge reads; list, when given, must already be a JSON array literal and
     * is pasted in verbatim. Example: request("raid", 60, null) gives
     * {"Title":"Troops","Text":"Ready","SecFromNow":60,"NotificationID":"raid"}.
     */
    private static String request(String id, int secFromNow, String list) {
        return "{\"Title\":\"Troops\",\"Text\":\"Ready\",\"SecFromNow\":" + secFromNow + ",\"NotificationID\":\"" + id + "\""
                + (list == null ? "" : ",\"List\":" + list) + "}";
    }

    private AlarmManager alarms() {
        return (AlarmManager) app.activity.getSystemService(Context.ALARM_SERVICE);
    }

    /** The alarm armed for the notification key, or null. */
    private ScheduledAlarm alarm(String id) {
        // Scans every alarm the shadow AlarmManager holds and returns the first whose saved intent
        // carries the id, so a second alarm with the same id would never be found.
        for (ScheduledAlarm a : shadowOf(alarms()).getScheduledAlarms()) {
            if (id.equals(shadowOf(a.operation).getSavedIntent().getStringExtra("MPG_NOTIFICATION_ID"))) {
                return a;
            }
        }
        return null;
    }

    /** The alarm goes off: its broadcast reaches the receiver, which posts the notification. */
    private Notification fire(String id) throws Exception {
        // Throws NullPointerException when no alarm is armed for the id.
        alarm(id).operation.send();
        // Lets the looper run so the broadcast is delivered and the receiver posts before the
        // notification is read.
        app.tick();
        NotificationManager nm = (NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with the package name as tag and 1 as id; a receiver
        // posting under another tag or id makes this null.
        return shadowOf(nm).getNotification(app.activity.getPackageName(), 1);
    }

    private boolean stored(String id) {
        return new PendingNotificationStore(app.activity).getPendingNotifications().containsKey(id);
    }

    @Test
    public void scheduledNotificationIsPostedWhenDue() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        long before = System.currentTimeMillis();
        engine("jniCreateLocalNotification", request("army", 90, null));
        long armedAt = alarm("army").triggerAtTime;
        // The trigger time must lie between the clock before the call plus 90000 ms and the clock
        // now plus 90000 ms, which allows for time passing during the call; with before at 1000
        // ms, the window starts at 91000.
        assertTrue(armedAt >= before + 90000 && armedAt <= System.currentTimeMillis() + 90000);
        assertTrue(stored("army"));

        Notification n = fire("army");
        assertEquals("Troops", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ready", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap intent must open ActivityPrime, matched by the component's class name.
        assertEquals(ActivityPrime.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Posting removes the stored entry, so a later reboot does not rearm a notification
        // already shown.
        assertFalse(stored("army"));
    }

    @Test
    public void listIsPostedInInboxStyle() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        engine("jniCreateLocalNotification", request("daily", 0, "[{\"Item\":\"Gold\"},{\"Item\":\"Gems\"}]"));
        Notification n = fire("daily");
        assertEquals(Notification.InboxStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        // The Text line comes first, then each Item in list order, so two items give three lines
        // and a number of 3.
        assertArrayEquals(new CharSequence[] {"Ready", "Gold", "Gems"}, n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES));
        assertEquals(3, n.number);
    }

    @Test
    public void rebootRearmsEveryStoredNotification() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        engine("jniCreateLocalNotification", request("one", 60, null));
        engine("jniCreateLocalNotification", request("two", 120, "[{\"Item\":\"Gold\"}]"));
        long one = alarm("one").triggerAtTime;
        long two = alarm("two").triggerAtTime;
        // A reboot clears every alarm; the entries stay stored.
        alarms().cancel(alarm("one").operation);
        alarms().cancel(alarm("two").operation);
        assertNull(alarm("one"));

        app.activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        app.tick();
        // Rearming after the boot broadcast must reuse the stored trigger times rather than count
        // SecFromNow again from the boot.
        assertEquals(one, alarm("one").triggerAtTime);
        assertEquals(two, alarm("two").triggerAtTime);
    }

    @Test
    public void cancelAnswersTrueOnceThenFalse() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        engine("jniCreateLocalNotification", request("raid", 60, null));
        // The bridge returns an Object, so the literal true is boxed and compared by equals.
        assertEquals(true, engine("jniCancelLocalNotification", "raid"));
        assertNull(alarm("raid"));
        assertFalse(stored("raid"));
        // With the entry already removed, a second cancel finds nothing and answers false.
        assertEquals(false, engine("jniCancelLocalNotification", "raid"));
    }
}
