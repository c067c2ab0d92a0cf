/*
 * Launches the app, taps the splash image as soon as its view exists, and measures how long it
 * takes the splash state to exit.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppRun;
import unnamed.ProductSku;
import unnamed.R;

/** The branding splash (A01) as the start shows it: a tap ends it, not before 0.6 s of tick time. */
@RunWith(RobolectricTestRunner.class)
public class BrandingSplashTest {
    private AppRun app;

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void tapEndsSplashOnlyAfterMinimumTime() {
        // t0 is taken before the start, so the measured time includes startup as well as the time
        // the splash is held.
        long t0 = SystemClock.uptimeMillis();
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        // The fragment and its view are awaited together because a touch can only be dispatched
        // once getView is non-null.
        assertTrue(app.tickUntil(() -> app.pane() instanceof ActFrag_A01_BrandingTapzen && app.pane().getView() != null, 20));
        app.pane().getView().findViewById(R.id.splash_ivSplashImage)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));

        assertTrue(app.tickUntil(() -> app.states.contains("-STARTUP_ShowSplashTapzen"), 40));
        long shown = SystemClock.uptimeMillis() - t0;
        // Together with the next line, a time of at least 600 ms and under 1250 ms shows the tap
        // neither ended the splash early nor waited for the fade-in to finish.
        assertTrue("held " + shown + " ms", shown >= 600);
        assertTrue("ended by the tap before the 1 s fade-in, after " + shown + " ms", shown < 1250);
        // One more tick lets the following state make the backdrop visible.
        app.tick();
        assertEquals("the backdrop shows after the splash", View.VISIBLE,
                app.activity.findViewById(R.id.prime_layBackdrop).getVisibility());
    }
}
