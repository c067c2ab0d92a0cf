/*
 * Runs application startup as a state machine that advances once per update tick. Each state puts
 * one fragment into the shared pane container. The sequencer polls that fragment's
 * update(timeDelta) until it returns true, then notifies listeners of completion, picks the next
 * state, commits the next fragment and notifies listeners that the new state has started. The SKU
 * read at construction selects one of three transition tables. The class also keeps two step
 * registries, each of which can be handed out once.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_A01_BrandingTapzen;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_A02_BrandingNamco;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_C01_CheckCompatibility;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_G01_CheckGplayInstallVersion;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_G02_VerifyGplayLicense;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_G07_GoogleSignin;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_H01_CheckExpansionPack;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_M01_PerformAutoSignin;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_M02_AppVerMigrationTasks;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_N01_NetworkWarning;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_Z99_GameVista;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StartupSequencer implements RenderWorker {

    /**
     * Computed once at class load from the fully qualified class name and returned by getId, so
     * every instance reports the same id.
     */
    public static final int sequencerTag = StringHasher.hash(StartupSequencer.class.getName());

    /**
     * Every create method replaces whatever fragment currently sits in this container, so only one
     * startup step is shown at a time.
     */
    private final int paneContainerId = R.id.prime_layPaneContainer;

    private final Activity activity;
    private final ProductSku sku;
    private final FragmentManager fragmentManager;
    /**
     * The step currently being polled; it is null only before the first tick, and after that it
     * always holds the most recently committed fragment.
     */
    private UpdatableTask stepFragment = null;
    /**
     * Starts at STARTUP_Undefined and only moves forward through the table chosen by the SKU; once
     * it reaches STARTUP_RunningOfTheMainGame, advanceStartup does nothing more.
     */
    private StartupState state = StartupState.STARTUP_Undefined;
    /**
     * Notified in registration order on every state start and completion; there is no removal
     * method, so a listener stays for the sequencer's lifetime.
     */
    private final ArrayList<LifecycleListener> listeners = new ArrayList<>();
    /**
     * Set by restoreSigninSession from the worker's components and null until onStart; the default
     * path dereferences it on its first and last transitions.
     */
    private ScreenSleepController signinSession = null;
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Package-visible and assigned only on the V1 path, when the splash step ends; it stays null
     * on the other paths.
     */
    BoboManager expansionChecker= null;
    /**
     * Both queues collect steps until their take method hands them out and nulls the field, after
     * which registrations are refused.
     */
    private AutoSigninTaskQueue autoSigninRegistry = new AutoSigninTaskQueue();
    private MigrationQueue migratorRegistry = new MigrationQueue();

    //region Constructor and access

    public StartupSequencer(Activity sponsor) {
        // The activity must be an ActivityPrime or the cast below throws ClassCastException; the
        // SKU is read only here, so a later change to the app config does not switch the
        // transition table.
        activity = sponsor;
        sku = ((ActivityPrime) activity).getAppConfig().getSku();
        fragmentManager = activity.getFragmentManager();
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice per event.
     */
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    private void notifyStateStarting(StartupState state) {
        logger.trace("Startup State Starting: "+state);
        // The count is taken once before looping, so a listener added from inside onAttach is
        // first called on the next notification.
        for (int i = 0, count = listeners.size(); i < count; ++i) {
            listeners.get(i).onAttach(state);
        }
    }

    /**
     * Reports completion through onDetach; callers pass the finished fragment's getNext() value
     * rather than the state field.
     */
    private void notifyStateComplete(StartupState state) {
        logger.trace("Startup State Complete: "+state);
        for (int i = 0, count = listeners.size(); i < count; ++i) {
            listeners.get(i).onDetach(state);
        }
    }

    @Override
    public int getId() {
        return sequencerTag;
    }

    //endregion

    //region Overrides

    @Override
    public void onResume(LifecycleEvent worker) {
        // Each LifecycleEvent override casts the event to Worker, so an event that is not a Worker
        // throws ClassCastException.
        onReady((Worker) worker);
    }

    @Override
    public void update(LifecycleEvent worker, float timeDelta) {
        // The tick's elapsed time is passed unchanged down to the current step's update.
        advanceStartup((Worker) worker, timeDelta);
    }

    @Override
    public void onPause(LifecycleEvent worker) {
        // The cast makes this call bind to onPause(Worker) at compile time; without it the call
        // would resolve to this same method and recurse until the stack overflows.
        onPause((Worker) worker);
    }

    @Override
    public void onStop(LifecycleEvent worker) {
        onUnload((Worker) worker);
    }

    @Override
    public void onActivityStop(LifecycleEvent worker) {
        onPostload((Worker) worker);
    }

    @Override
    public void onActivityStart(LifecycleEvent worker) {
        onPreload((Worker) worker);
    }

    @Override
    public void onStart(LifecycleEvent worker) {
        // Must run before the first update on the default path, because advanceStartupV2 calls
        // setScreenSleepPrevention on the controller fetched here.
        restoreSigninSession((Worker) worker);
    }

    //endregion

    //region Worker Lifecycle Callbacks

    public void restoreSigninSession(Worker worker) {
        // The component is cast to ScreenSleepController; if getComponent returns null, the field
        // becomes null and the default path throws NullPointerException on its first tick.
        signinSession = (ScreenSleepController) worker.getComponent(ScreenSleepController.serviceId);
    }

    /**
     * The preload, postload, unload, pause and ready hooks are empty, so those lifecycle events
     * have no effect on the sequence.
     */
    public void onPreload(Worker worker) {
    }

    public void onPostload(Worker worker) {

    }

    public void onUnload(Worker worker) {

    }

    public void onPause(Worker worker) {
    }

    public void onReady(Worker worker) {
    }

    //endregion

    //region State Machine

    public void advanceStartup(Worker worker, float timeDelta) {
        // Once the game state is reached, this returns before touching stepFragment, so the game
        // fragment is never polled and listeners receive no further events.
        if (state == StartupState.STARTUP_RunningOfTheMainGame) {
            return;
        }

        // SKU_C4_TENCENT takes the short path, the two OC Google SKUs take V1, and every other
        // SKU, including SKU_C4_GOOGLE, takes the default V2 path.
        if (sku == ProductSku.SKU_C4_TENCENT) {
            advanceStartupTencent(worker, timeDelta);
        } else if (sku == ProductSku.SKU_OC_GOOGLE || sku == ProductSku.SKU_NAMOC_GOOGLE) {
            advanceStartupV1(worker, timeDelta);
        } else {
            advanceStartupV2(worker, timeDelta);
        }
    }

    /**
     * V1 order: branding, compatibility, network warning, migration, Play version, Play license,
     * expansion packs, Google sign-in, auto sign-in, then the game.
     */
    private void advanceStartupV1(Worker worker, float timeDelta) {
        if (stepFragment != null) {
            // update returns false while the step is still working; the method then returns
            // without notifying or transitioning, so each step spans as many ticks as it needs.
            if (!stepFragment.update(timeDelta)) {
                return;
            }
            // Example: on the first tick stepFragment is null, so this block is skipped, the
            // Undefined case runs and only onAttach(STARTUP_ShowSplashTapzen) is sent; after that,
            // every transition first sends onDetach for the finished step.
            notifyStateComplete(stepFragment.getNext());
        }

        switch (state) {
            case STARTUP_Undefined:
                // On this path the Tapzen-named state shows the Namco branding fragment.
                state = StartupState.STARTUP_ShowSplashTapzen;
                stepFragment = createNamcoBrandingFragment();
                break;

            case STARTUP_ShowSplashTapzen:
                state = StartupState.STARTUP_CheckCompatibility;
                stepFragment = createCompatibilityFragment();
                // The component is fetched and showLogo is called at once, so a null result from
                // getComponent throws NullPointerException here.
                expansionChecker = (BoboManager) worker.getComponent(BoboManager.moduleId);
                expansionChecker.showLogo();
                break;

            case STARTUP_CheckCompatibility:
                state = StartupState.STARTUP_NetworkWarning;
                stepFragment = createNetworkWarningFragment();
                break;

            case STARTUP_NetworkWarning:
                state = StartupState.STARTUP_AppVerMigration;
                stepFragment = createMigrationFragment();
                break;

            case STARTUP_AppVerMigration:
                state = StartupState.STARTUP_CheckGplayVersionInstall;
                stepFragment = createGplayVersionFragment();
                break;

            case STARTUP_CheckGplayVersionInstall:
                state = StartupState.STARTUP_ObtainGplayLicensing;
                stepFragment = createGplayLicenseFragment();
                break;

            case STARTUP_ObtainGplayLicensing:
                state = StartupState.STARTUP_CheckGoogleExpansionPacks;
                stepFragment = createExpansionPackFragment();
                break;

            case STARTUP_CheckGoogleExpansionPacks:
                state = StartupState.STARTUP_ObtainGPlusSignin;
                stepFragment = createGoogleSigninFragment();
                break;

            case STARTUP_ObtainGPlusSignin:
                state = StartupState.STARTUP_PerformAutoSignin;
                stepFragment = createAutoSigninFragment();
                break;

            case STARTUP_PerformAutoSignin:
                state = StartupState.STARTUP_RunningOfTheMainGame;
                stepFragment = createGameFragment();
                break;

            case STARTUP_RunningOfTheMainGame:
                logger.warn("Unhandled state transition" + state);
                break;

            // The logging-only cases leave state and stepFragment unchanged, yet
            // notifyStateStarting below still fires for that state, and the same fragment is
            // polled again on the next tick.
            default:
                logger.warn("Unhandled state transition" + state);
                break;
        }

        // Reached after every finished step, including the logging-only cases, so listeners get
        // one onAttach per transition attempt.
        notifyStateStarting(state);
    }

    /**
     * Follows V1 but starts with the Tapzen branding, drops the network warning step, and keeps
     * screen-sleep prevention on from the first tick until auto sign-in finishes.
     */
    private void advanceStartupV2(Worker worker, float timeDelta) {
        if (stepFragment != null) {
            if (!stepFragment.update(timeDelta)) {
                return;
            }
            notifyStateComplete(stepFragment.getNext());
        }

        switch (state) {
            case STARTUP_Undefined:
                ExceptionLogger.log("SequencerBegun");
                // signinSession must already be set by onStart; turning prevention on here keeps
                // the screen awake through every startup step until the PerformAutoSignin case
                // turns it off.
                signinSession.setScreenSleepPrevention(true);
                state = StartupState.STARTUP_ShowSplashTapzen;
                stepFragment = createTapzenBrandingFragment();
                break;

            case STARTUP_ShowSplashTapzen:
                state = StartupState.STARTUP_CheckCompatibility;
                stepFragment = createCompatibilityFragment();
                break;

            case STARTUP_CheckCompatibility:
                // Compatibility goes straight to migration, so STARTUP_NetworkWarning is never
                // entered on this path.
                state = StartupState.STARTUP_AppVerMigration;
                stepFragment = createMigrationFragment();
                break;

            case STARTUP_NetworkWarning:
                logger.warn("State should have been skipped: " + state);
                break;

            case STARTUP_AppVerMigration:
                state = StartupState.STARTUP_CheckGplayVersionInstall;
                stepFragment = createGplayVersionFragment();
                break;

            case STARTUP_CheckGplayVersionInstall:
                state = StartupState.STARTUP_ObtainGplayLicensing;
                stepFragment = createGplayLicenseFragment();
                break;

            case STARTUP_ObtainGplayLicensing:
                state = StartupState.STARTUP_CheckGoogleExpansionPacks;
                stepFragment = createExpansionPackFragment();
                break;

            case STARTUP_CheckGoogleExpansionPacks:
                state = StartupState.STARTUP_ObtainGPlusSignin;
                stepFragment = createGoogleSigninFragment();
                break;

            case STARTUP_ObtainGPlusSignin:
                state = StartupState.STARTUP_PerformAutoSignin;
                stepFragment = createAutoSigninFragment();
                break;

            case STARTUP_PerformAutoSignin:
                // Turned off before the game fragment is committed, pairing with the enable in the
                // Undefined case.
                signinSession.setScreenSleepPrevention(false);
                state = StartupState.STARTUP_RunningOfTheMainGame;
                stepFragment = createGameFragment();
                break;

            case STARTUP_RunningOfTheMainGame:
                logger.warn("Unhandled state transition" + state);
                break;

            default:
                logger.warn("Unhandled state transition" + state);
                break;
        }

        notifyStateStarting(state);
    }

    /**
     * Tencent path: branding, compatibility, migration, auto sign-in, then the game, skipping
     * every Google Play and network warning step; it never touches signinSession, so this path
     * does not depend on onStart having run.
     */
    private void advanceStartupTencent(Worker worker, float timeDelta) {
        if (stepFragment != null) {
            if (!stepFragment.update(timeDelta)) {
                return;
            }
            notifyStateComplete(stepFragment.getNext());
        }

        switch (state) {
            case STARTUP_Undefined:
                ExceptionLogger.log("SequencerBegun");
                state = StartupState.STARTUP_ShowSplashTapzen;
                stepFragment = createTapzenBrandingFragment();
                break;

            case STARTUP_ShowSplashTapzen:
                state = StartupState.STARTUP_CheckCompatibility;
                stepFragment = createCompatibilityFragment();
                break;

            case STARTUP_CheckCompatibility:
                state = StartupState.STARTUP_AppVerMigration;
                stepFragment = createMigrationFragment();
                break;

            case STARTUP_NetworkWarning:
                logger.warn("State should have been skipped: " + state);
                break;

            case STARTUP_AppVerMigration:
                // Migration jumps directly to auto sign-in, bypassing the Play version, license,
                // expansion pack and Google sign-in steps that the other paths visit.
                state = StartupState.STARTUP_PerformAutoSignin;
                stepFragment = createAutoSigninFragment();
                break;

            case STARTUP_CheckGplayVersionInstall:
                logger.warn("State should have been skipped: " + state);
                break;

            case STARTUP_ObtainGplayLicensing:
                logger.warn("State should have been skipped: " + state);
                break;

            case STARTUP_CheckGoogleExpansionPacks:
                logger.warn("State should have been skipped: " + state);
                break;

            case STARTUP_ObtainGPlusSignin:
                logger.warn("State should have been skipped: " + state);
                break;

            case STARTUP_PerformAutoSignin:
                state = StartupState.STARTUP_RunningOfTheMainGame;
                stepFragment = createGameFragment();
                // Logged when the game fragment is committed, pairing with the SequencerBegun
                // entry from the first tick.
                ExceptionLogger.log("SequencerEnded");
                break;

            case STARTUP_RunningOfTheMainGame:
                logger.warn("Unhandled state transition" + state);
                break;

            case STARTUP_CheckTencentExpansionPacks:
                logger.warn("State should have been skipped: " + state);
                break;

            default:
                logger.warn("Unhandled state transition" + state);
                break;
        }

        notifyStateStarting(state);
    }

    //endregion

    //region Startup Fragment Creation

    public UpdatableTask createTapzenBrandingFragment() {
        // Each create method builds a new fragment, replaces the container's content with it under
        // a fixed tag and commits. commit only schedules the change on the main thread, so the
        // fragment may not be attached yet when it is returned and first polled, and committing
        // after the activity has saved its state throws IllegalStateException.
        ActFrag_A01_BrandingTapzen ret;

        ret = new ActFrag_A01_BrandingTapzen();

        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        // The tag lets other code locate this fragment through findFragmentByTag.
        fragTransaction.replace(paneContainerId, ret, "FRAG_BRANDING_TAPZEN");

        // Commit the transaction
        fragTransaction.commit();

        // Return display item so we can advance the sequence
        return ret;
    }

    /**
     * In this class it is called only by the first transition of the V1 path.
     */
    public UpdatableTask createNamcoBrandingFragment() {
        ActFrag_A02_BrandingNamco ret;

        ret = new ActFrag_A02_BrandingNamco();

        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.replace(paneContainerId, ret, "FRAG_BRANDING_NAMCO");

        // Commit the transaction
        fragTransaction.commit();

        // Return display item so we can advance the sequence
        return ret;
    }

    /**
     * Only the V1 path creates this step.
     */
    private UpdatableTask createNetworkWarningFragment() {
        ActFrag_N01_NetworkWarning returnVal;

        returnVal = new ActFrag_N01_NetworkWarning();

        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.replace(paneContainerId, returnVal, "FRAG_NETWORK_WARNING");
        fragTransaction.commit();

        return returnVal;
    }

    private UpdatableTask createCompatibilityFragment() {
        ActFrag_C01_CheckCompatibility ret = new ActFrag_C01_CheckCompatibility();

        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.replace(paneContainerId, ret, "FRAG_CheckCompatability");
        fragTransaction.commit();

        return ret;
    }

    private UpdatableTask createGplayVersionFragment() {
        ActFrag_G01_CheckGplayInstallVersion ret = new ActFrag_G01_CheckGplayInstallVersion();

        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.replace(paneContainerId, ret, "FRAG_CheckGPlayVersion");
        fragTransaction.commit();

        return ret;
    }

    private UpdatableTask createGplayLicenseFragment() {
        ActFrag_G02_VerifyGplayLicense ret = new ActFrag_G02_VerifyGplayLicense();

        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.replace(paneContainerId, ret, "FRAG_ObtainGPlayLicense");
        fragTransaction.commit();

        return ret;
    }

    private UpdatableTask createExpansionPackFragment() {
        ActFrag_H01_CheckExpansionPack ret = new ActFrag_H01_CheckExpansionPack();

        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.replace(paneContainerId, ret, "FRAG_MountExpansionPacks");
        fragTransaction.commit();

        return ret;
    }

    private UpdatableTask createGoogleSigninFragment() {
        ActFrag_G07_GoogleSignin ret = new ActFrag_G07_GoogleSignin();

        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.replace(paneContainerId, ret, "FRAG_GoogleSignin");
        fragTransaction.commit();

        return ret;
    }

    private UpdatableTask createMigrationFragment() {
        ActFrag_M02_AppVerMigrationTasks ret = new ActFrag_M02_AppVerMigrationTasks();

        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.replace(paneContainerId, ret, "FRAG_AppVerMigrationTasks");
        fragTransaction.commit();

        return ret;
    }

    private UpdatableTask createAutoSigninFragment() {
        ActFrag_M01_PerformAutoSignin ret = new ActFrag_M01_PerformAutoSignin();

        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.replace(paneContainerId, ret, "FRAG_PerformAutoSignin");
        fragTransaction.commit();

        return ret;
    }

    /**
     * The final fragment: once it is committed, state is STARTUP_RunningOfTheMainGame and
     * advanceStartup stops polling, so the sequencer never updates it.
     */
    private UpdatableTask createGameFragment() {
        ActFrag_Z99_GameVista ret = new ActFrag_Z99_GameVista();

        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.replace(paneContainerId, ret, "FRAG_RunningTheMainGame");
        fragTransaction.commit();

        return ret;
    }

    //endregion

    //region Swapped Registry Contents

    public AutoSigninTaskQueue takeSigninRegistry() {
        // Hands the queue over once and nulls the field; a second call returns null, and any later
        // registerAutoSignin is dropped with a warning.
        AutoSigninTaskQueue result = autoSigninRegistry;
        autoSigninRegistry = null;
        return result;
    }

    /**
     * Steps must be registered before takeSigninRegistry is called; after that they are logged and
     * discarded without an exception.
     */
    public void registerAutoSignin(AutoSigninStep step) {
        // It's an error to pull steps from the registry and register later
        if (autoSigninRegistry == null) {
            logger.warn("Late auto-signin registration ignored");
        } else {
            autoSigninRegistry.enqueue(step);
        }
    }

    /**
     * Same one-shot handover as takeSigninRegistry, but for migration steps.
     */
    public MigrationQueue takeMigratorRegistry() {
        MigrationQueue result = migratorRegistry;
        migratorRegistry = null;
        return result;
    }

    /**
     * After takeMigratorRegistry has run, this only logs a warning and the step is not queued.
     */
    public void registerMigrator(AppVerMigrationStep step) {
        // It's an error to pull steps from the registry and register later
        if (migratorRegistry == null) {
            logger.warn("Late migrator registration ignored");
        } else {
            migratorRegistry.enqueue(step);
        }
    }

    //endregion

}
