/*
 * Relays activity lifecycle events to a BridgeLifecycleRelay as numeric app-flow codes. The
 * constructor subscribes this object to the activity's component listeners. The component onStart
 * creates the relay and onStop destroys it, so activity events can be forwarded only in between.
 * The other component callbacks reach empty methods.
 */
package unnamed;

import android.app.Activity;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedLib.Bridge.Lifecycles.BridgeLifecycleRelay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LifecycleRelayListener implements ActivityLifecycleListener, RenderWorker {
    /**
     * Hash of the class name, returned by getId.
     */
    public static final int TAG_ID = StringHasher.hash(LifecycleRelayListener.class.getName());

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private BridgeLifecycleRelay relay;

    @Override
    public void onActivityStart(LifecycleEvent worker) {
        onStartWorker((Worker)worker);
    }

    @Override
    public void update(LifecycleEvent worker, float delta) {
        onTickWorker((Worker)worker, delta);
    }

    @Override
    public void onActivityStop(LifecycleEvent worker) {
        onDestroyWorker((Worker)worker);
    }

    @Override
    public void onResume(LifecycleEvent worker) {
        onResumeWorker((Worker)worker);
    }

    @Override
    public void onPause(LifecycleEvent worker) {
        onPauseWorker((Worker)worker);
    }

    @Override
    public void onStop(LifecycleEvent worker) {
        stopRelay((Worker)worker);
    }

    @Override
    public void onStart(LifecycleEvent worker) {
        startRelay((Worker)worker);
    }

    /**
     * Registers before any relay exists, so an activity event arriving before the component
     * onStart finds relay null.
     */
    public LifecycleRelayListener(final ActivityPrime activityPrime) {
        activityPrime.getComponents().addListener(this);
    }

    @Override
    public int getId() {
        return TAG_ID;
    }

    public void startRelay(Worker worker) {
        relay = new BridgeLifecycleRelay(this);
    }

    /**
     * Needs startRelay to have run; afterwards relay stays null until the next start.
     */
    public void stopRelay(Worker worker) {
        relay.destroy();
        relay = null;
    }

    public void onPauseWorker(Worker worker) {

    }


    public void onResumeWorker(Worker worker) {

    }

    public void onDestroyWorker(Worker worker) {

    }

    public void onStartWorker(Worker worker) {

    }

    public void onTickWorker(Worker worker, float delta) {

    }

    // App flow event codes forwarded to the bridge relay

    @Override
    public void onStartup(Activity activity) {
        // Codes sent: startup 10, shutdown 11, pause 12, resume 13, start 14, stop 15.
        relay.onAppFlowEvent(10);
    }

    @Override
    public void onShutdown(Activity activity) {
        relay.onAppFlowEvent(11);
    }

    @Override
    public void onResume(Activity activity) {
        relay.onAppFlowEvent(13);
    }

    @Override
    public void onPause(Activity activity) {
        relay.onAppFlowEvent(12);
    }

    @Override
    public void onStart(Activity activity) {
        relay.onAppFlowEvent(14);
    }

    @Override
    public void onStop(Activity activity) {
        relay.onAppFlowEvent(15);
    }

}
