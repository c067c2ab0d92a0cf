/*
 * Drives C01 from the app's start through its dialogs: low disk space and no network in one test,
 * and an Android level below 15 in the other. Each condition is faked before the check and
 * restored before its dialog is dismissed, so acknowledging or retrying moves the flow forward.
 * next waits for a dialog other than the previous one and checks its text.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppRun;
import unnamed.ProductSku;
import unnamed.R;
import unnamed.StartupState;

/** The compatibility step (C01) and its dialogs, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CheckCompatibilityTest {
    private AppRun app;

    @After
    public void finish() {
        app.finish();
    }

    /** Low disk: acknowledged, the check goes on. No network: Retry checks again until connected. */
    @Test
    public void lowDiskAndNoNetworkDialogs() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        // The files dir stands on storage that reports no free space (a link to nowhere).
        File files = app.activity.getFilesDir();
        // The rename must succeed before the link can take the old path, and the real data stays
        // in aside for the later restore.
        File aside = new File(files.getPath() + ".aside");
        assertTrue(files.renameTo(aside));
        Files.createSymbolicLink(files.toPath(), new File(aside, "gone").toPath());
        ConnectivityManager cm = (ConnectivityManager) app.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be put back before the second retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        // Passing null as previous accepts whichever dialog shows first.
        AlertDialog disk = next(null, R.string.dialogCheckCompatDiskSpace);
        // Files.delete removes only the link; aside is then renamed back before the button is
        // pressed, so the check finds space when it goes on.
        Files.delete(files.toPath());
        assertTrue(aside.renameTo(files));
        disk.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog noNetwork = next(disk, R.string.dialogCheckCompatNoNetwork);
        // Retry while still offline must raise a fresh no-network dialog, and next insists on a
        // new dialog object rather than the same one shown again.
        noNetwork.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog again = next(noNetwork, R.string.dialogCheckCompatNoNetwork);
        // The network returns before the second retry, so that press lets the flow reach migration
        // within 40 ticks.
        shadowOf(cm).setActiveNetworkInfo(network);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.tickUntil(() -> app.reached(StartupState.STARTUP_AppVerMigration), 40));
    }

    /** Below API 15: the unsupported-OS dialog, then the app quits. */
    @Test
    public void unsupportedOsQuits() {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        assertTrue(app.tickUntil(() -> app.reached(StartupState.STARTUP_CheckCompatibility), 40));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered to 14 only while waiting for the dialog and restored in finally, so
        // later steps and other tests see the real level even if the wait fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 14);
        AlertDialog dialog;
        try {
            dialog = next(null, R.string.dialogCheckCompatUnsupAosVer);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.tickUntil(() -> app.activity.isFinishing(), 20));
        // Quitting from the unsupported-OS dialog must leave migration unreached.
        assertFalse(app.reached(StartupState.STARTUP_AppVerMigration));
    }

    private AlertDialog next(AlertDialog previous, int message) {
        // Each wait is bounded at 60 ticks, and the dialog's message must match the given string
        // resource.
        assertTrue(app.tickUntil(() -> AppRun.dialog() != null && AppRun.dialog() != previous, 60));
        assertEquals(app.activity.getString(message), AppRun.message(AppRun.dialog()));
        return AppRun.dialog();
    }
}
