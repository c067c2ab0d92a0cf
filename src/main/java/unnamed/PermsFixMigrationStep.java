/*
 * Migration step that sets mode 0770 on each directory below the app's files directory, then
 * records perms version 1 in MigrationPrefs. begin arms the step only when the stored version is
 * 0. update runs the chmod pass and the version write only when armed, and returns true either
 * way.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_M02_AppVerMigrationTasks;

import java.io.File;
import java.io.IOException;

import org.slf4j.LoggerFactory;

public class PermsFixMigrationStep implements AppVerMigrationStep {

    /**
     * Set by begin and never cleared, so every update after that repeats the pass.
     */
    private boolean done = false;
    private final org.slf4j.Logger logger = LoggerFactory.getLogger(this.getClass());

    final ActivityPrime activity;
    final MigrationPrefs prefs;

    public PermsFixMigrationStep(ActivityPrime xactivity, MigrationPrefs xprefs) {
        activity = xactivity;
        prefs    = xprefs;
    }

    @Override
    public void begin(ActFrag_M02_AppVerMigrationTasks actFrag, MigrationQueue queue) {

        int ver = prefs.getFyPemVersion();
        if(ver == 0) {
            done = true;
        } else {
            logger.warn("Called for wrong beginning version: " + ver + "  Expected: 0");
        }
    }

    @Override
    public boolean update(ActFrag_M02_AppVerMigrationTasks actFrag, float deltaMs) {
        if(done) {
            File permsTarg = activity.getWorkDirs().getFilesDir();
            chmodRecursive(permsTarg);
            prefs.setFyPemVersion(1);
        }
        return true;
    }

    // Sets 0770 permissions on every subdirectory below parent
    public final void chmodRecursive( File parent ){

        // all files in the directory
        File[] file = parent.listFiles();

        if(file == null) {
            logger.trace("Null file list - nothing to process");
            return;
        }

        // recursively creating chmod calls
        for (File f: file){
            // Each directory is changed before its children are visited, and regular files and the
            // starting directory are left as they are. For example, files/a/b runs chmod on
            // files/a, then on files/a/b.
            if (f.isDirectory()){
                try {
                    String permsArgs = "chmod 0770 " + f.getPath();
                    logger.trace("Setting perms: '"+permsArgs+"'");

                    Process p = Runtime.getRuntime().exec(permsArgs);
                    try {
                        logger.trace("Waiting...");
                        // Blocks until chmod exits, so directories change one at a time. A
                        // non-zero exit code is only logged.
                        int rc = p.waitFor();
                        logger.trace("... done. RC: "+rc);
                    } catch (InterruptedException e) {
                        logger.warn("Interrupted while waiting for completion");
                    }

                } catch(IOException e) {
                    logger.warn("Perms");
                }
                // Recurses even when exec failed, so one failing directory does not stop its
                // subtree.
                chmodRecursive(f);
            }
        }
    }

}
