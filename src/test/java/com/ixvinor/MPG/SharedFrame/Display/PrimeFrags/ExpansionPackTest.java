/*
 * Tests H01 outside the normal flow: the app is started on a Google SKU and left waiting at the
 * licence step, then H01 is swapped into the pane and updated by hand. A present main file is
 * mounted and its path reaches the native chassis, sam mode skips the step at once, and a missing
 * file ends in a failure dialog whose button finishes the activity.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import engine.EngineRecord;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppRun;
import unnamed.R;
import unnamed.ProductSku;
import unnamed.StartupState;

/** H01, the expansion-file step, started behind the licence check on a Google SKU. */
@RunWith(RobolectricTestRunner.class)
public class ExpansionPackTest {
    private AppRun app;

    @After
    public void finish() {
        app.finish();
    }

    /** Launches the app, waits for the licence step (which never passes) and puts H01 in the pane. */
    private ActFrag_H01_CheckExpansionPack behindLicence() {
        app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
        // 300 ticks bound the wait for the licence state; from then on H01 is updated by the test,
        // not the sequencer.
        assertTrue(app.tickUntil(() -> app.reached(StartupState.STARTUP_ObtainGplayLicensing), 300));
        ActFrag_H01_CheckExpansionPack h01 = new ActFrag_H01_CheckExpansionPack();
        // executePendingTransactions makes the replace take effect at once, so h01 is attached
        // before its first update.
        app.activity.getFragmentManager().beginTransaction().replace(R.id.prime_layPaneContainer, h01).commit();
        app.activity.getFragmentManager().executePendingTransactions();
        return h01;
    }

    @Test
    public void presentFileIsMountedAndItsPathsReachTheChassis() throws Exception {
        ActFrag_H01_CheckExpansionPack h01 = behindLicence();
        // The refused licence gives no sizes (0 bytes); the main file is named after the version code.
        File main = new File(app.activity.getObbDir(), "main.1." + app.activity.getPackageName() + ".obb");
        assertTrue(main.createNewFile());
        // Clearing the engine record first means any mount call found afterwards came from this
        // update loop.
        EngineRecord.clear();
        // update returns true once the step is done, with 0.15 s as the time step on each call.
        assertTrue(app.tickUntil(() -> h01.update(0.15f), 100));

        String prefix = "NativeChassis.jniChassisInitializeMounts(";
        // findFirst().get() throws if no mount call was recorded, which fails the test.
        String call = Arrays.stream(EngineRecord.calls()).filter(c -> c.startsWith(prefix)).findFirst().get();
        // The text between the prefix and the closing parenthesis is parsed as JSON, so
        // jniChassisInitializeMounts({...}) yields {...}, from which MountPaths_jso is taken.
        JSONObject paths = new JSONObject(call.substring(prefix.length(), call.length() - 1)).getJSONObject("MountPaths_jso");
        assertEquals(main.getAbsolutePath(), paths.getString("MainMountPath_str"));
        assertTrue(paths.getBoolean("XpkMountMasquerade_bool"));
    }

    @Test
    public void samModeSkipsTheStep() {
        Application a = RuntimeEnvironment.getApplication();
        // The meta flag is set on the package info before behindLicence launches the app.
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName())
                .applicationInfo.metaData.putBoolean(ActivityPrime.META_SAM, true);
        ActFrag_H01_CheckExpansionPack h01 = behindLicence();
        EngineRecord.clear();
        // In sam mode a single update must report the step done, with no mount call recorded.
        assertTrue(h01.update(0.15f));
        assertTrue(AppRun.calls("NativeChassis.jniChassisInitializeMounts").isEmpty());
    }

    @Test
    public void missingFileEndsInTheFailureDialogWhoseQuitFinishes() {
        ActFrag_H01_CheckExpansionPack h01 = behindLicence();
        String failure = app.activity.getString(R.string.dialogXPKDownloadFailure);
        // Each tick updates h01 and checks that the step is not done and that the failure dialog's
        // text is showing.
        assertTrue(app.tickUntil(() -> !h01.update(0.15f) && AppRun.dialog() != null
                && failure.equals(AppRun.message(AppRun.dialog())), 100));

        AppRun.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.tickUntil(app.activity::isFinishing, 20));
    }
}
