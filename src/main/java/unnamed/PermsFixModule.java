/*
 * Registers app-version migration steps when the module starts. activate loads MigrationPrefs and
 * marks the master migration when its version is below 1. It then looks up the StartupSequencer
 * and registers a PermsFixMigrationStep only when the perms version is below 1, followed by an
 * ObbDiscardMigrationStep every time. Every other lifecycle callback is empty.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import org.slf4j.LoggerFactory;

public class PermsFixModule implements RenderWorker {

    public static final int moduleId = StringHasher.hash(PermsFixModule.class.getName());

    /**
     * Null until activate sets it. applyPermsFix passes it to the step it creates, so that method
     * must run after this assignment.
     */
    ActivityPrime activity = null;

    private final org.slf4j.Logger logger = LoggerFactory.getLogger(this.getClass());

    public PermsFixModule() {
    }

    @Override
    public void onActivityStart(LifecycleEvent event) {
        onDestroyed((Worker) event);
    }

    @Override
    public void update(LifecycleEvent event, float deltaMs) {
        update((Worker) event, deltaMs);
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
        onStopped((Worker) event);
    }

    @Override
    public void onResume(LifecycleEvent event) {
        onResume((Worker) event);
    }

    @Override
    public void onPause(LifecycleEvent event) {
        onSuspend((Worker) event);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        deactivate((Worker) event);
    }

    @Override
    public void onStart(LifecycleEvent event) {
        activate((Worker) event);
    }

    @Override
    public int getId() {
        return moduleId;
    }

    public void activate(final Worker worker) {
        activity = (ActivityPrime)worker.getActivity();

        MigrationPrefs prefs = new MigrationPrefs(activity);
        prefs.load();

        if(prefs.getMasterVersion() < 1) {
            prefs.markMasterMigrated();
        }

        StartupSequencer seq = (StartupSequencer) worker.getComponent(StartupSequencer.sequencerTag);
        // Runs before the OBB step is registered, so the perms step is registered ahead of it.
        // Both steps share this prefs object.
        applyPermsFix(seq, prefs);
        seq.registerMigrator(new ObbDiscardMigrationStep(activity));
    }

    public void deactivate(final Worker worker) {
    }

    public void onSuspend(final Worker worker) {
    }

    public void onResume(final Worker worker) {
    }

    public void onStopped(final Worker worker) {
    }

    public void onDestroyed(final Worker worker) {
    }

    public void update(final Worker worker, final float deltaMs) {
    }

    void applyPermsFix(StartupSequencer seq, MigrationPrefs prefs) {
        int ver = prefs.getFyPemVersion();
        if(ver >= 1) {
            logger.trace("Perms Ver Current");
            return;
        }

        logger.trace("Attaching File Perms Fix");

        //expect ver = 0 for "called for chmod"
        while (ver < 1) {
            // Walks the versions up to 1, registering a step for each. For example, a stored -2
            // warns at -2 and -1, registers the perms step at 0, and then stops.
            switch (ver) {
                 case 0:
                    seq.registerMigrator(new PermsFixMigrationStep(activity, prefs));
                    // the step updates ver at completion
                    break;
                default:
                    logger.warn("Unhandled version increment");
                    break;
            }
            ver++;
        }
    }
}
