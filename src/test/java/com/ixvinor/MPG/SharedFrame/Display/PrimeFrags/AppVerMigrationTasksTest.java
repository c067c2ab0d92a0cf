/*
 * Starts the app, plants a private save directory and two expansion files, then waits for the
 * migration state to end and checks its effects. The save directory gains group permissions, a
 * migration counter is stored, the current main file stays and the stale one is deleted.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppRun;
import unnamed.ExpansionMountManager;
import unnamed.ProductSku;

/** The migration step (M02) runs the steps PermsFixModule registers: the perms fix, then the OBB discard. */
@RunWith(RobolectricTestRunner.class)
public class AppVerMigrationTasksTest {
    private AppRun app;

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void migrationsFixPermsAndDiscardStaleObbs() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        File saves = new File(app.activity.getFilesDir(), "saves/slot");
        assertTrue(saves.mkdirs());
        // The directory starts owner-only, so the later check for rwxrwx--- shows the migration
        // widened it.
        Files.setPosixFilePermissions(saves.toPath(), PosixFilePermissions.fromString("rwx------"));
        File main = ((ExpansionMountManager) app.worker(ExpansionMountManager.TAG_ID)).getMainXpkFile();
        // The stale file sits beside the main one and follows the same
        // main.<version>.<package>.obb pattern with version 0, so only its name tells it apart.
        File stale = new File(main.getParentFile(), "main.0." + app.activity.getPackageName() + ".obb");
        main.getParentFile().mkdirs();
        assertTrue(main.createNewFile() && stale.createNewFile());

        // A leading minus on a state name marks its exit, so this waits, within 100 ticks, until
        // the migration state has finished.
        assertTrue(app.tickUntil(() -> app.states.contains("-STARTUP_AppVerMigration"), 100));
        assertEquals("rwxrwx---", PosixFilePermissions.toString(Files.getPosixFilePermissions(saves.toPath())));
        // The int under "fypem" in the "com.ixvinor.afp_migrations" preferences must read 1 after
        // the run; getInt returns the default 0 when the key is absent.
        assertEquals(1, app.activity.getSharedPreferences("com.ixvinor.afp_migrations", Context.MODE_PRIVATE)
                .getInt("fypem", 0));
        assertTrue(main.exists());
        assertFalse(stale.exists());
    }
}
