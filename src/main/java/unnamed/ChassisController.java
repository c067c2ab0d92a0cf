/*
 * Owns one native chassis and drives it through activity lifecycle callbacks. The constructor
 * builds StartupParams from the activity and creates the chassis; onStart starts it, onPause and
 * onResume pause and resume it, onActivityStop stops it, and onStop shuts it down, releases it and
 * sets the field to null. Each callback casts its event to ActivityEvent. Nothing here recreates
 * the chassis, so after onStop getChassis returns null and calls that use the chassis must not
 * follow.
 */
package unnamed;

import android.app.Activity;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedLib.Bridge.NativeChassis;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChassisController implements RenderWorker {

    /**
     * Returned by getId; computed once when the class loads, by hashing this class's fully
     * qualified name.
     */
    public static final int serviceId = StringHasher.hash(ChassisController.class.getName());

    private final Logger log;
    private final Activity activity;
    private NativeChassis chassis;
    private SpinnerComponent setup = null;

    @Override
    public void onActivityStop(LifecycleEvent event) {
        detachChassis((ActivityEvent) event);
    }

    @Override
    public void update(LifecycleEvent event, float timeDelta) {
        onUpdateHook((ActivityEvent) event, timeDelta);
    }

    @Override
    public void onPause(LifecycleEvent event) {
        pauseChassis((ActivityEvent) event);
    }

    @Override
    public void onActivityStart(LifecycleEvent event) {
        // onActivityStart reaches the empty onPauseHook, so attaching an activity does nothing to
        // the chassis.
        onPauseHook((ActivityEvent) event);
    }

    @Override
    public void onResume(LifecycleEvent event) {
        resumeChassis((ActivityEvent) event);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        stopChassis((ActivityEvent) event);
    }

    @Override
    public void onStart(LifecycleEvent event) {
        startChassis((ActivityEvent) event);
    }

    @Override
    public int getId() {
        return serviceId;
    }

    //============================================================================
//  CONSTRUCTION AND INIT
//============================================================================

    public ChassisController(Activity activity) {
        setup = new SpinnerComponent(activity);

        this.activity = activity;
        log = LoggerFactory.getLogger(this.getClass());

        log.trace("Preparing chassis startup parameters");
        // The activity must be an ActivityPrime, or this cast throws ClassCastException before any
        // chassis exists.
        StartupParams params = new StartupParams((ActivityPrime) activity);
        // The chassis exists from construction, but native startup waits for onStart.
        chassis = new NativeChassis(activity, params);
    }

    //============================================================================
//  CHASSIS ACCESS
//============================================================================

    public NativeChassis getChassis() {
        return chassis;
    }

    //============================================================================
//  CHASSIS LIFECYCLE
//============================================================================

    public void startChassis(ActivityEvent streamItem) {
        // Start the native chassis.
        chassis.startup(activity);
    }

    public void stopChassis(ActivityEvent streamItem) {
        // Shut the native chassis down, then release the reference.
        chassis.shutdown(activity);
        // Shutdown comes before release, and the field is then cleared so the released native
        // object can no longer be reached through getChassis.
        chassis.release();
        chassis = null;
    }

    public void pauseChassis(ActivityEvent streamItem) {
        chassis.pause(activity);
    }

    public void resumeChassis(ActivityEvent streamItem) {
        chassis.resume(activity);
    }

    public void onPauseHook(ActivityEvent streamItem) {
    }

    public void detachChassis(ActivityEvent streamItem) {
        chassis.stop(activity);
    }

    public void onUpdateHook(ActivityEvent streamItem, float timeDelta) {
    }

}
