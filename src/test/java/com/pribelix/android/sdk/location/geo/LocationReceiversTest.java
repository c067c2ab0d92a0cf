/*
 * Sends the broadcasts that reach the SDK's location receivers and checks the result inside
 * PribeLixLocationService. Distance and time-change fixes become its last location, a poll alarm
 * takes the passive provider's last known location, and boot logs that the service started.
 * lastLocation reads the singleton's private field by reflection.
 */
package com.pribelix.android.sdk.location.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.PribeLixLocationService;

/** The SDK's location receivers, reached by the broadcasts Android and Play services send them. */
@RunWith(RobolectricTestRunner.class)
public class LocationReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Location lastLocation() throws Exception {
        Field f = PribeLixLocationService.class.getDeclaredField("lastLocation");
        f.setAccessible(true);
        return (Location) f.get(PribeLixLocationService.getInstance(app));
    }

    /**
     * Each fix is an explicit intent to the receiver class carrying a Location under the Play
     * services extra key, and idling the looper runs onReceive before the check.
     */
    private void fix(Class<?> receiver, double latitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        app.sendBroadcast(new Intent(app, receiver).putExtra("com.google.android.location.LOCATION", location));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSignificantChangeHandsTheFixToTheLocationService() throws Exception {
        // The second fix at 48.8 must replace 51.5, so each receiver overwrites the stored fix
        // rather than keeping the first.
        fix(SignificantDistanceReceiver.class, 51.5);
        // A delta of 0 requires the latitude to pass through unchanged.
        assertEquals(51.5, lastLocation().getLatitude(), 0);
        fix(SignificantTimeReceiver.class, 48.8);
        assertEquals(48.8, lastLocation().getLatitude(), 0);
    }

    @Test
    public void aScheduledPollHandsTheSingleFixToTheLocationService() throws Exception {
        Location passive = new Location(LocationManager.PASSIVE_PROVIDER);
        passive.setLatitude(40.4);
        // The poll intent carries no location, so the passive provider's last known fix is set
        // first and is what must arrive.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, passive);
        // EXTRA_ALARM_COUNT of 1 matches a single firing of the alarm.
        app.sendBroadcast(new Intent(app, PollAlarmReceiver.class).putExtra(Intent.EXTRA_ALARM_COUNT, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40.4, lastLocation().getLatitude(), 0);
    }

    @Test
    public void bootStartsTheLocationService() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Success is read from the "PribeLix" log tag, looking for the exact message "Location
        // service started".
        assertTrue(ShadowLog.getLogsForTag("PribeLix").stream().anyMatch(l -> l.msg.equals("Location service started")));
    }
}
