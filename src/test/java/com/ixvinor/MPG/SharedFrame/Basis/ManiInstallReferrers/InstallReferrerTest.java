/*
 * Checks that the manifest routes the install-referrer broadcast to exactly two receivers and that
 * delivering it runs both without throwing.
 */
package com.ixvinor.MPG.SharedFrame.Basis.ManiInstallReferrers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Play Store's install-referrer broadcast after an install. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @Test
    public void bothRepeatersAcceptTheBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=store");
        // The receivers' simple class names are sorted, so the assertion does not depend on the
        // order in which they are registered.
        List<String> receivers = shadowOf(app).getReceiversForIntent(referrer).stream()
                .map(r -> r.getClass().getSimpleName()).sorted().collect(Collectors.toList());
        assertEquals(List.of("MpgInstallReferrerRepeater_C4", "MpgInstallReferrerRepeater_OC"), receivers);
        // sendBroadcast only queues delivery; idling the main looper on the next line runs both
        // receivers, so an exception in either fails the test.
        app.sendBroadcast(referrer);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
