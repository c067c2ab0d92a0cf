/*
 * Follows a Google SKU from launch to the licence step and checks that a refused licence, or
 * having no Google account, ends in a dialog that offers only quit. The first test also pins the
 * exact order of state entries (+) and exits (-); the licence step has been entered but not exited
 * when the dialog appears. quitOnly checks the message and that the positive button is not
 * visible, presses negative and waits for the activity to finish.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppRun;
import unnamed.GooglePlayService;
import unnamed.ProductSku;
import unnamed.R;
import unnamed.StartupState;

/** The V2 path up to the licence check (G02), which the licensing stand-in always refuses. */
@RunWith(RobolectricTestRunner.class)
public class VerifyGplayLicenseTest {
    private AppRun app;

    @After
    public void finish() {
        app.finish();
    }

    /** A01, C01, M02, the Play-services check G01 (SUCCESS), then G02: refused, quit-only dialog, finish. */
    @Test
    public void refusedLicenceQuitsAfterQuitOnlyDialog() {
        app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
        assertTrue(app.tickUntil(() -> AppRun.dialog() != null, 200));
        // List.of with assertEquals fails on any missing, extra or reordered state.
        assertEquals(List.of("+STARTUP_ShowSplashTapzen", "-STARTUP_ShowSplashTapzen",
                "+STARTUP_CheckCompatibility", "-STARTUP_CheckCompatibility",
                "+STARTUP_AppVerMigration", "-STARTUP_AppVerMigration",
                "+STARTUP_CheckGplayVersionInstall", "-STARTUP_CheckGplayVersionInstall",
                "+STARTUP_ObtainGplayLicensing"), app.states);
        // The GooglePlayService presence must be active while the licence dialog shows.
        assertTrue(((GooglePlayService) app.worker(GooglePlayService.typeId)).getPresence().isActive());
        quitOnly(R.string.dialogGPlayUnlicensed_body_nogood);
    }

    @Test
    public void noGoogleAccountQuitsAfterQuitOnlyDialog() {
        app = AppRun.startWithoutAccount(ProductSku.SKU_C4_GOOGLE);
        assertTrue(app.tickUntil(() -> AppRun.dialog() != null, 200));
        quitOnly(R.string.dialogGPlayUnlicensed_body_noaccounts);
    }

    private void quitOnly(int message) {
        AlertDialog dialog = AppRun.dialog();
        assertEquals(app.activity.getString(message), AppRun.message(dialog));
        // assertNotEquals VISIBLE accepts both GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(app.tickUntil(() -> app.activity.isFinishing(), 20));
        app.tick(); // G02 asks to shut down again on every tick
        app.tick();
        // Ticking after the finish checks that the repeated shutdown requests never let the flow
        // reach the expansion-pack state.
        assertFalse(app.reached(StartupState.STARTUP_CheckGoogleExpansionPacks));
    }
}
