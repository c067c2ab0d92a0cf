/*
 * Finds the app's expansion (OBB) files and, as a lifecycle component, drives their mounting from
 * a state machine advanced on each update tick. onStart reaches onCreateMount, which stores the
 * activity, storage manager and build settings that the helpers and later states use, so it must
 * run before any tick or request. requestMount stores a MountCallback and flags a pending request.
 * The next tick in the ready state moves to masquerade mode, which builds the main and patch paths
 * without mounting, hands them to the callback, unsubscribes the component and sleeps. The main
 * and patch mount states use ObbMountListener and carry on past failures.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedLib.Bridge.File.XpkAccess.BridgeXpkAccess;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Deals with accessing XPK types of resource packages.
 */
public class ExpansionMountManager implements RenderWorker
{
    /**
     * Hash of the fully qualified class name; getId returns it as this component's id.
     */
    public static final int TAG_ID = StringHasher.hash(ExpansionMountManager.class.getName());

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /** Reference to parent activity */
    private ActivityPrime worker = null;

    /** Bridge access to XPK files */
    private BridgeXpkAccess xpkAccess = null;

    /** State of mount manager 'state machine' */
    private MountState mountState = MountState.MOTHER_ReadyButWaiting;

    /** Settings gleaned from the build */
    private SettingsBundle config = null;

    /** Root directory of the OBB files on external storage */
    private final File obbDirectory;

    /** Main XPK holder */
    private ObbMountListener mainXpkMount = null;

    /** Patch XPK */
    private ObbMountListener patchXpkMount = null;

    /**
     * Set in onCreateMount; used to start mounts and to look up mounted paths.
     */
    private StorageManager storageManager;

    /** Mount completion callback */
    private MountCallback callback = null;

    /** Flag indicates pending mount requests */
    private boolean pendingMount = false;

    /** Result of the mount */
    MountResult mountStatus = MountResult.MOUNT_Initializer;


    @Override
    public int getId()
    {
        return TAG_ID;
    }

    /**
     * Lifecycle callbacks forward to the onXMount methods. onStart creates, onStop destroys and
     * update ticks; onActivityStart, onActivityStop, onResume and onPause reach empty methods.
     */
    @Override
    public void onActivityStart(LifecycleEvent worker) {
        onStartMount((Worker)worker);
    }

    @Override
    public void update(LifecycleEvent worker, float delta) {
        onTickMount((Worker) worker, delta);
    }

    @Override
    public void onActivityStop(LifecycleEvent worker) {
        onStopMount((Worker)worker);
    }

    @Override
    public void onResume(LifecycleEvent worker) {
        onResumeMount((Worker)worker);
    }

    @Override
    public void onPause(LifecycleEvent worker) {
        onPauseMount((Worker)worker);
    }

    @Override
    public void onStop(LifecycleEvent worker) {
        onDestroyMount((Worker)worker);
    }

    @Override
    public void onStart(LifecycleEvent worker) {
        onCreateMount((Worker)worker);
    }

    public void onStartMount(Worker worker) {

    }

    public void onStopMount(Worker worker) {

    }

    public void onPauseMount(Worker worker) {

    }


    public void onResumeMount(Worker worker) {

    }

    /**
     * Needs onCreateMount to have run first, because xpkAccess is only created there.
     */
    public void onDestroyMount(Worker worker) {
        xpkAccess.destroy();
        xpkAccess = null;
    }

    public void onCreateMount(Worker worker) {
        /** Reference to parent activity */
        this.worker = (ActivityPrime)worker.getActivity();

        /** Bridge access to XPK files */
        xpkAccess = new BridgeXpkAccess(this);

        // The storage service is what the tick later uses for mountObb calls and getMountedObbPath
        // lookups.
        this.storageManager = (StorageManager)this.worker.getSystemService(Context.STORAGE_SERVICE);

        config = this.worker.getAppConfig().getSettings();
        // A null config is allowed here: isSamEnabled then returns true and masquerade mode passes
        // null names. The main and patch mount states, getMainXpkFile, getPatchXpkFile and
        // hasEnoughSpace read config without a check, so they expect it set.
        if (config == null)
        {
            logger.trace("No XPK configuration found - assuming XPKs are not expected");
        }
    }

    /**
     * Each call makes at most one transition, so a full sequence spans several ticks. A case that
     * only checks a flag keeps polling on later ticks.
     */
    public void onTickMount(Worker worker, float delta) {

        // Mount state machine, advanced once per tick
        switch(mountState)
        {
            case MOTHER_ReadyButWaiting:
                // Only requestMount sets this flag; clearing it here means each request is taken
                // once.
                if(pendingMount)
                {
                    pendingMount = false;

                    logger.trace("Setting start state");

                    logger.trace("Masquerade mode leaping over XPK mount");
                    // The ready state moves only to masquerade mode, so a request taken here goes
                    // straight to building paths.
                    mountState = MountState.MOTHER_MasqueradeMount;
                }
                break;

            case MOTHER_MountMainXpkInit:
                // Without a main name, this goes straight to the patch step. The main listener
                // then stays null, which later leaves the main path null in the finished state.
                if (config.mainXpkName == null)
                {
                    // XPK name missing at this stage; no ability to mount.
                    logger.trace("No main XPK name. Bypassing main mount and skipping to patch");
                    mountState = MountState.MOTHER_MountPatchXpkInit;
                    break;
                }

                File mainXpkFile = resolveObbFile(buildObbFileName(true, config.mainXpkName));
                mainXpkMount =
                        new ObbMountListener(this, storageManager, XpkType.XPK_MAIN, mainXpkFile);

                // The state changes before mount is called, so the following ticks poll this
                // listener until its callback marks it complete.
                mountState = MountState.MOTHER_MountMainXpkWait;
                mainXpkMount.mount(config.mainXpkPassword);
                break;

            case MOTHER_MountMainXpkWait:
                if(mainXpkMount.isComplete())
                {
                    mountState = MountState.MOTHER_MountMainXpkDone;
                }
                break;

            // Success and failure both lead on to the patch step; a failure is only logged with
            // the listener's message.
            case MOTHER_MountMainXpkDone:
                if(mainXpkMount.isMounted())
                {
                    mountState = MountState.MOTHER_MountPatchXpkInit;
                }
                else
                {
                    if(!mainXpkMount.isError())
                    {
                        logger.warn("Main Xpk mount 'Done' but not mounted and no error");
                    }
                    String errMsg = mainXpkMount.getErrorMessage();
                    logger.warn("Error mounting main XPK: " + errMsg);

                    // Keep going, actually.
                    mountState = MountState.MOTHER_MountPatchXpkInit;
                }
                break;

            case MOTHER_MountPatchXpkInit:
                // Same pattern as the main file. A null patch name skips to the finished state,
                // and a patch failure is only logged before finishing.
                if (config.patchXpkName == null)
                {
                    // No XPK info. Bypass.
                    mountState = MountState.MOTHER_MountXpkFinished;
                    break;
                }

                File patchXpkFile = resolveObbFile(buildObbFileName(false, config.patchXpkName));

                patchXpkMount =
                        new ObbMountListener(this, storageManager, XpkType.XPK_PATCH, patchXpkFile);

                mountState = MountState.MOTHER_MountPatchXpkWait;
                patchXpkMount.mount(config.patchXpkPassword);
                break;

            case MOTHER_MountPatchXpkWait:
                if(patchXpkMount.isComplete())
                {
                    mountState = MountState.MOTHER_MountPatchXpkDone;
                }
                break;

            case MOTHER_MountPatchXpkDone:
                if(patchXpkMount.isMounted())
                {
                    mountState = MountState.MOTHER_MountXpkFinished;
                }
                else
                {
                    if(!patchXpkMount.isError())
                    {
                        logger.warn("Patch Xpk mount 'Done' but not mounted and no error");
                    }
                    String errMsg = patchXpkMount.getErrorMessage();
                    logger.warn("Error mounting patch XPK: " + errMsg);

                    // Keep going, actually.
                    mountState = MountState.MOTHER_MountXpkFinished;
                }
                break;

            case MOTHER_MountXpkFinished:
                // With a callback set and isObbSupported returning true, the callback gets
                // onMountPaths. Each file that had a listener contributes its mounted path, and a
                // file without one gives null.
                if(callback == null)
                {
                    // nobody to notify
                }
                else
                {
                    if(isObbSupported())
                    {
                        String mainObbPath = null;
                        String patchObbPath = null;

                        if (mainXpkMount != null)
                        {
                            // The path is rebuilt from config rather than taken from the listener,
                            // then the storage manager is asked for its mount point.
                            File fakeMainXpkFile = resolveObbFile(buildObbFileName(true, config.mainXpkName));
                            mainObbPath = storageManager.getMountedObbPath(fakeMainXpkFile.getAbsolutePath());
                        }

                        if (patchXpkMount != null)
                        {
                            File fakePatchXpkFile = resolveObbFile(buildObbFileName(false, config.patchXpkName));
                            patchObbPath = storageManager.getMountedObbPath(fakePatchXpkFile.getAbsolutePath());
                        }

                        callback.onMountPaths(this, mainObbPath, patchObbPath);
                    }
                    else
                    {
                        callback.onMountResult(this, MountResult.MOUNT_MountFail_NotPresent);
                    }
                }

                notifyMountListeners();
                logger.trace("Dormant");
                // Unsubscribing through the worker stops further ticks; Sleeping then ignores any
                // tick that still arrives.
                worker.setComponent(this, false);
                mountState = MountState.MOTHER_Sleeping;
                break;

            // Needs a callback from requestMount; a missing config counts as missing names. Paths are
            // computed, not checked: the files need not exist, and a null name is appended as the
            // text "null".
            case  MOTHER_MasqueradeMount:

                if (callback == null) { logger.warn("Expected callbacks"); }

                // Map the main and patch obb file names to paths, then send them back.
                final String mainObbFileName = buildObbFileName(true, config == null ? null : config.mainXpkName);
                final String patchObbFileName = buildObbFileName(false, config == null ? null : config.patchXpkName);

                // Example: main name "42" in package com.example.app resolves to <external
                // storage>/Android/obb/com.example.app/main.42.com.example.app.obb.
                final File resolvedMainObbFile = resolveObbFile(mainObbFileName);
                final String resolvedMainObbFileName = resolvedMainObbFile.getAbsolutePath();

                final File resolvedPatchObbFile = resolveObbFile(patchObbFileName);
                final String resolvedPatchObbFileName = resolvedPatchObbFile.getAbsolutePath();

                // Both paths are always sent, whether or not the files exist. Afterwards the
                // component leaves the tick list the same way the finished state does.
                callback.onMountPaths(this, resolvedMainObbFileName, resolvedPatchObbFileName);

                notifyMountListeners();
                logger.trace("Dormant");
                worker.setComponent(this, false);
                mountState = MountState.MOTHER_Sleeping;
                break;

            case MOTHER_Sleeping:
                break;

            // Reached by any state without a case here, such as MOTHER_UnmountCleanup.
            default:
                logger.warn("Mother's in an unrecognized state");
                break;
        }
    }

    /**
     * Builds OBB file name from main/patch designation, specifier and package name.
     * @param main Indicate main (true) or patch (false)
     */
    private String buildObbFileName(boolean main, String specifier)
    {
        // Example: main false, specifier "7", package com.example.app gives
        // "patch.7.com.example.app.obb". Needs the activity stored by onCreateMount.
        StringBuilder sb = new StringBuilder();
        sb.append(main ? "main." : "patch.");
        sb.append(specifier).append(".");
        sb.append(worker.getPackageName()).append(".obb");

        return sb.toString();
    }

    private File resolveObbFile(String obbFileName)
    {
        // Joins obbDirectory, the package name as a subfolder and the file name. Nothing here
        // checks that the file exists.
        String packageName = worker.getPackageName();

        String obbFilePath =
                obbDirectory.getAbsolutePath() + File.separator + packageName + File.separator + obbFileName;

        return new File(obbFilePath);
    }

    public final File getMainXpkFile()
    {
        // This getter and getPatchXpkFile below read config without a null check, so build
        // settings must be loaded.
        return resolveObbFile(buildObbFileName(true, config.mainXpkName));
    }

    public final File getPatchXpkFile()
    {
        return resolveObbFile(buildObbFileName(false, config.patchXpkName));
    }

    private boolean isObbSupported()
    {
        return true;
    }

    private void notifyMountListeners()
    {
        // Only logs when a callback is set; it sends nothing itself.
        if(callback != null)
        {
            logger.trace("Sending Mount notifications");
        }
    }

    public ExpansionMountManager()
    {
        // Only logs the storage state, warning on an unrecognized one; it never stops
        // construction.
        checkStorageState();

        // The OBB root is fixed at construction from the external storage root plus /Android/obb.
        String obbPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Android/obb";

        obbDirectory = new File(obbPath);

    }

    /**
     * Establishes a request for a mount, including requisite information to perform the
     * mount.
     *
     * @param callback The mount callback to be notified when mounting has completed.
     *
     */
    public void requestMount(MountCallback callback)
    {
        // Both checks only log; the request is stored regardless. A request made outside the ready
        // state still sets the flag, but only the ready state reads it.
        if(isSamEnabled())
        {
            logger.warn("Unexpectedly doing XPK Mount when SAM enabled");
        }

        if(mountState != MountState.MOTHER_ReadyButWaiting)
        {
            logger.warn("Mother is not in a ready state to perform mounting");
        }

        // A later request replaces the earlier callback.
        this.callback = callback;

        pendingMount = true;
    }

    /**
     * Convenience method for interrogating config and intention to
     * determine if SAM is enabled.
     *
     * @return false if a configuration was discovered that does not indicate SAM,
     *         true in any other circumstance.
     */
    public boolean isSamEnabled()
    {
        // Starts true, so a missing config counts as SAM; only a config with samEnabled false
        // returns false.
        boolean isSam = true;

        if (config == null)
        {
            // no configuration, so assume SAM
            logger.warn("XpackMothership couldn't find config, assuming SAM");
        }
        else if (config.samEnabled)
        {
            logger.trace("Build settings indicate SAM");
        }
        else
        {
            // Build settings look incorrect, or XPK mount requested in error.
            if (config.mainXpkName == null && config.patchXpkName == null)
            {
                logger.warn("Not SAM but looks like we are missing XPK info - imminent crash likely");
            }

            isSam = false;
        }

        return isSam;
    }

    /**
     * Asks the downloader about the main and patch XPK files with the given sizes.
     *
     * @param mainXpkSize File size of main XPK in bytes.
     * @param patchXpkSize File size of patch XPK in bytes.
     * @return false if the downloader reports neither file, true otherwise.
     */
    public boolean hasEnoughSpace(long mainXpkSize, long patchXpkSize)
    {
        boolean hasEnoughSpace = true;

        String mainXpkFileName = buildObbFileName(true, config.mainXpkName);
        String patchXpkFileName = buildObbFileName(false, config.patchXpkName);


        // The downloader is looked up through the activity's worker by its class id. Each file
        // name and expected size is passed on to doesFileExist.
        XpkDownloader apkDwnldr = (XpkDownloader)worker.getWorker().getComponent(XpkDownloader.classId);
        boolean mainFilePresent = apkDwnldr.doesFileExist(worker, mainXpkFileName, mainXpkSize);
        boolean patchFilePresent = apkDwnldr.doesFileExist(worker, patchXpkFileName, patchXpkSize);

        // Counts the files the downloader reports present. Example: main present and patch absent
        // gives 1, so the result is true; both absent gives 0 and false.
        int countLacksFiles = 0;
        countLacksFiles += (mainFilePresent ? 1 : 0);
        countLacksFiles += (patchFilePresent ? 1 : 0);

        if (countLacksFiles <= 0)
        {
            hasEnoughSpace = false;
        }

        return hasEnoughSpace;
    }

    private void checkStorageState()
    {
        String state = Environment.getExternalStorageState();

        logger.trace("Storage State Reports: " + state);

        // Each known state lands in an empty branch; only the final else logs.
        if (state.compareTo(Environment.MEDIA_UNKNOWN) == 0)
        { }
        else if (state.compareTo(Environment.MEDIA_REMOVED) == 0)
        { }
        else if (state.compareTo(Environment.MEDIA_UNMOUNTED) == 0)
        { }
        else if (state.compareTo(Environment.MEDIA_CHECKING) == 0)
        { }
        else if (state.compareTo(Environment.MEDIA_NOFS) == 0)
        { }
        else if (state.compareTo(Environment.MEDIA_MOUNTED) == 0)
        { }
        else if (state.compareTo(Environment.MEDIA_MOUNTED_READ_ONLY) == 0)
        { }
        else if (state.compareTo(Environment.MEDIA_SHARED) == 0)
        { }
        else if (state.compareTo(Environment.MEDIA_BAD_REMOVAL) == 0)
        { }
        else if (state.compareTo(Environment.MEDIA_UNMOUNTABLE) == 0)
        { }
        else
        {
            logger.warn("Unrecognized storage state: " + state);
        }
    }

    /**
     * Seeding of XPK files is not supported in masquerade mode.
     *
     * @return always false.
     */
    public boolean seedMasquerade(String mainXpkName, String patchXpkName)
    {
        logger.warn("Seeder not converted for Masquerade mode");
        return false;
    }

}
