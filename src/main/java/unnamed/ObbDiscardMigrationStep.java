/*
 * Deletes the other files in the directory that holds the active main XPK. All the work happens in
 * update. It asks the ExpansionMountManager component for the active main and patch files, lists
 * the main file's parent directory, and deletes every entry whose name matches neither of them. It
 * does nothing when the manager reports standalone mode, and update returns true on every path.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_M02_AppVerMigrationTasks;

import java.io.File;

import org.slf4j.LoggerFactory;

public class ObbDiscardMigrationStep implements AppVerMigrationStep {

    public ObbDiscardMigrationStep(ActivityPrime xactivity) {
        activity = xactivity;
    }

    private final org.slf4j.Logger logger = LoggerFactory.getLogger(this.getClass());

    final ActivityPrime activity;

    /**
     * Nothing to prepare here; the queue is not used.
     */
    @Override
    public void begin(ActFrag_M02_AppVerMigrationTasks actFrag, MigrationQueue queue) {

    }

    @Override
    public boolean update(ActFrag_M02_AppVerMigrationTasks actFrag, float deltaMs) {

        // Fetched on each update. The cast assumes the component registered under TAG_ID is an
        // ExpansionMountManager.
        ExpansionMountManager mntMgr = (ExpansionMountManager) activity.getWorker().getComponent(ExpansionMountManager.TAG_ID);
        if(mntMgr.isSamEnabled()) {
            logger.trace("Skipping migration in Standalone APK mode");
        }else {
            File mainFile = mntMgr.getMainXpkFile();
            File patchFile = mntMgr.getPatchXpkFile();

            // Only bare file names are compared below. The patch file's own directory is never
            // listed.
            String actMainFileName = mainFile.getName();
            String actPatchFileName = patchFile.getName();

            String obbPath = mainFile.getParent();

            File discardCheckDir = new File(obbPath);
            if (!discardCheckDir.exists()) {
                logger.warn("OBB path not found: " + obbPath);
            } else {
                // listFiles returns null when the path is not a directory or cannot be read.
                File[] childFileList = discardCheckDir.listFiles();
                if (childFileList == null) {
                    logger.trace("No files to scan - skipping");
                } else {
                    logger.trace("Examine OBBs for possible discards ~~ Begun");
                    logger.trace("(Comparing against active main/patch XPKs: '" + actMainFileName + "'/'" + actPatchFileName + "')");

                    for (File iterFile : childFileList) {
                        String fname = iterFile.getName();
                        logger.trace(".. checking: '" + fname + "'");

                        // A match on either active name, in any letter case, keeps the file. For
                        // example, with active main 'Main.obb', an entry 'main.OBB' is kept and
                        // 'old.obb' falls through to deletion.
                        if (fname.compareToIgnoreCase(actMainFileName) == 0) {
                            logger.trace(".. - skipping active 'main' XPK");
                        } else if (fname.compareToIgnoreCase(actPatchFileName) == 0) {
                            logger.trace(".. - skipping active 'patch' XPK");
                        } else if (fname.compareToIgnoreCase(".") == 0) {
                            logger.trace(".. - skipping dot");
                        } else if (fname.compareToIgnoreCase("..") == 0) {
                            logger.trace(".. - skipping dotdot");
                        } else {

                            logger.trace(".. File appears eligible for discard");
                            // if we survived all that, it could be an old-OBB, and we
                            // can probably delete it now.

                            logger.trace(".. Deleting file: '" + iterFile.getName() + "'");
                            // delete also removes an empty subdirectory but fails on a non-empty
                            // one. A failure is only logged, and the loop carries on either way.
                            boolean res = iterFile.delete();
                            if (res) {
                                logger.trace(".. Successful deletion: " + fname);
                            } else {
                                logger.warn(".. Unsuccessful deletion attempt: " + fname);
                            }
                        }
                    }

                    logger.trace("Examine OBBs for possible discards ~~ Done");
                }
            }
        }
        return true;
    }
}
