/*
 * Keeps the screen on or lets it sleep for the activity captured at onStart.
 * setScreenSleepPrevention wraps the choice in a ScreenFlagRunnable and hands it to runOnUiThread,
 * which runs it at once when already on the UI thread and otherwise posts it. The remaining
 * lifecycle callbacks, onStop included, reach empty methods, so the captured activity stays
 * referenced after stop. Each callback casts its event to ActivityEvent.
 */
package unnamed;

import android.app.Activity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScreenSleepController implements RenderWorker {

    /**
     * Returned by getId; a hash of this class's fully qualified name.
     */
    public static final int serviceId = StringHasher.hash(ScreenSleepController.class.getName());

    private final Logger log;
    private Activity activity = null;

    @Override
    public void onResume(LifecycleEvent event) {
        onResumeHook((ActivityEvent) event);
    }

    @Override
    public void update(LifecycleEvent event, float timeDelta) {
        onUpdateHook((ActivityEvent) event, timeDelta);
    }

    @Override
    public void onPause(LifecycleEvent event) {
        onPauseHook((ActivityEvent) event);
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
        onDetachHook((ActivityEvent) event);
    }

    @Override
    public void onActivityStart(LifecycleEvent event) {
        onAttachHook((ActivityEvent) event);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        releaseActivity((ActivityEvent) event);
    }

    @Override
    public void onStart(LifecycleEvent event) {
        captureActivity((ActivityEvent) event);
    }

    @Override
    public int getId() {
        return serviceId;
    }

//============================================================================
//  FRAMEWORK INIT AND DEINIT
//============================================================================

    public ScreenSleepController() {
        log = LoggerFactory.getLogger(this.getClass());
    }

    public void captureActivity(ActivityEvent activityEvent) {
        // setScreenSleepPrevention needs this activity, so it must not be called before onStart.
        activity = activityEvent.getActivity();
    }

    public void releaseActivity(ActivityEvent activityEvent) {

    }


    public void onAttachHook(ActivityEvent activityEvent) {

    }

    public void onDetachHook(ActivityEvent activityEvent) {
    }

    public void onPauseHook(ActivityEvent activityEvent) {

    }

    public void onResumeHook(ActivityEvent activityEvent) {

    }

    public void onUpdateHook(ActivityEvent activityEvent, float timeElapsedSec) {

    }

    /**
     * Tells the OS to keep the screen on, or lets the screen turn off again to save power.
     * @param allow true keeps the screen on, false lets it sleep again.
     */
    public void setScreenSleepPrevention(boolean allow) {
        log.trace("Setting Screen Sleep Prevention: " + allow);
        // Each call gets its own runnable holding that call's value, so posted calls apply in
        // order and the last one decides the flag.
        ScreenFlagRunnable runnable = new ScreenFlagRunnable(this, activity, allow);

        activity.runOnUiThread(runnable);
    }
}
