/*
 * Starts the app for a SKU through AppRun, ticks until a condition holds within a tick limit, and
 * compares app.states, the log of + (started) and - (completed) startup states, with the expected
 * order. Splash durations are measured against SystemClock.uptimeMillis read before the start. The
 * two network-notice tests share the vnw flag in the com.ixvinor.afp_network preferences: one
 * checks that accepting the notice writes it, and the other writes it before the start to take the
 * already-acknowledged path. The @After method finishes app without a null check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_A02_BrandingNamco;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_Z99_GameVista;

import engine.EngineRecord;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The startup paths StartupSequencer runs for the SKU, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartupSequencerTest {
    private AppRun app;

    @After
    public void finish() {
        app.finish();
    }

    /** Tencent: A01 (held to the end of its fade-in when not tapped), C01, M02, M01, then the game step. */
    @Test
    public void tencentPathReachesTheGame() {
        long t0 = SystemClock.uptimeMillis();
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        // 40 is a tick limit, not a time; the assertion fails if the splash state has not
        // completed by then.
        assertTrue(app.tickUntil(() -> app.states.contains("-STARTUP_ShowSplashTapzen"), 40));
        // With no tap, the splash must last at least 1000 ms from the start.
        assertTrue(SystemClock.uptimeMillis() - t0 >= 1000);
        assertTrue(app.tickUntil(() -> app.reached(StartupState.STARTUP_RunningOfTheMainGame), 200));
        // The list is compared whole, so an extra or reordered state fails; the game state has
        // only a + entry because it is still running.
        assertEquals(List.of("+STARTUP_ShowSplashTapzen", "-STARTUP_ShowSplashTapzen",
                "+STARTUP_CheckCompatibility", "-STARTUP_CheckCompatibility",
                "+STARTUP_AppVerMigration", "-STARTUP_AppVerMigration",
                "+STARTUP_PerformAutoSignin", "-STARTUP_PerformAutoSignin",
                "+STARTUP_RunningOfTheMainGame"), app.states);
        // One more tick so the game fragment has replaced the previous pane.
        app.tick();
        assertTrue(app.pane() instanceof ActFrag_Z99_GameVista);
    }

    /** V1: A02 (a tap ends it after 0.6 s), C01, the network notice N01 (kept in prefs), M02, G01, G02. */
    @Test
    public void v1PathShowsNetworkNoticeAndKeepsTheChoice() {
        // Empties the record of engine calls left by earlier tests, so the check below sees only
        // this start's calls.
        EngineRecord.clear();
        long t0 = SystemClock.uptimeMillis();
        app = AppRun.start(ProductSku.SKU_OC_GOOGLE);
        // The gyro bridge must already be initialised when start returns, before any tick.
        assertTrue(List.of(EngineRecord.calls()).contains("BridgeSensoryGyro.jniBridgeInit()"));
        assertTrue(app.tickUntil(() -> app.pane() instanceof ActFrag_A02_BrandingNamco && app.pane().getView() != null, 20));
        // A down event on the splash image counts as the tap.
        app.pane().getView().findViewById(R.id.splash_ivSplashImage)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(app.tickUntil(() -> app.states.contains("-STARTUP_ShowSplashTapzen"), 40));
        long shown = SystemClock.uptimeMillis() - t0;
        // The tapped splash may not end before 600 ms, and the run must be past it before 1250 ms.
        assertTrue("held " + shown + " ms", shown >= 600 && shown < 1250);

        assertTrue(app.tickUntil(() -> AppRun.dialog() != null, 100));
        AlertDialog notice = AppRun.dialog();
        assertEquals(app.activity.getString(R.string.dialogNetworkWarn_body), AppRun.message(notice));
        // Accepting the notice is what must store vnw as true, checked at the end.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.tickUntil(() -> app.reached(StartupState.STARTUP_ObtainGplayLicensing), 200));
        assertEquals(List.of("+STARTUP_ShowSplashTapzen", "-STARTUP_ShowSplashTapzen",
                "+STARTUP_CheckCompatibility", "-STARTUP_CheckCompatibility",
                "+STARTUP_NetworkWarning", "-STARTUP_NetworkWarning",
                "+STARTUP_AppVerMigration", "-STARTUP_AppVerMigration",
                "+STARTUP_CheckGplayVersionInstall", "-STARTUP_CheckGplayVersionInstall",
                "+STARTUP_ObtainGplayLicensing"), app.states);
        // vnw defaults to false, so this fails unless the acknowledgement was written.
        assertTrue(app.activity.getSharedPreferences("com.ixvinor.afp_network", Context.MODE_PRIVATE)
                .getBoolean("vnw", false));
    }

    /** A notice acknowledged before is not shown again. */
    @Test
    public void v1NetworkNoticeAcknowledgedBeforeIsSkipped() {
        // commit writes synchronously, so the flag is in place before the app starts and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.ixvinor.afp_network", Context.MODE_PRIVATE).edit().putBoolean("vnw", true).commit();
        app = AppRun.start(ProductSku.SKU_NAMOC_GOOGLE);
        // The state still starts and completes; only its dialog is skipped.
        assertTrue(app.tickUntil(() -> app.states.contains("-STARTUP_NetworkWarning"), 200));
        // Null means no alert dialog was shown during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
