/*
 * Keeps the SimmeringServices service running and bound while the module is active, and sends it a
 * SimmerRequest when the activity stops. activate creates the simmering bridge, starts the service
 * and binds it. SimmeringConnection later fills binderService, and the queued request reads bridge
 * back from this module when the service's thread runs it. deactivate unbinds, stops the service
 * and destroys the bridge. bridge and binderService are the state shared with the helper classes.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixvinor.MPG.SharedFrame.Game.Quietuses.SimmeringServices;
import com.ixvinor.MPG.SharedLib.Bridge.Game.Quietuses.BridgeSimmering;

import org.slf4j.LoggerFactory;

/**
 * The module used to start, bind and stop the SimmeringServices android service.
 */
public class SimmeringServiceModule implements RenderWorker {
    public static final int moduleId = StringHasher.hash(SimmeringServiceModule.class.getName());

    /**
     * Set in activate, and every start, stop and bind call uses it, so those calls need activate
     * first.
     */
    private Activity activity = null;
    /**
     * A bridge class pather to/from the game. Provides the ability to communicate
     * events between both worlds.
     */
    BridgeSimmering bridge = null;

    /**
     * The binder received from the android service while bound.
     */
    SimmeringBinder binderService = null;

    /**
     * The service connection, which tracks the binder while the service is bound.
     */
    SimmeringConnection connection = new SimmeringConnection(this, this);

    final org.slf4j.Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Activity stop queues a simmer request through onDestroyed; startup activates the module and
     * shutdown deactivates it.
     */
    @Override
    public void onActivityStop(LifecycleEvent event) {
        onDestroyed((Worker) event);
    }

    @Override
    public void update(LifecycleEvent event, float deltaMs) {
        update((Worker) event, deltaMs);
    }

    @Override
    public void onActivityStart(LifecycleEvent event) {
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
        // Created before the service is started, so a request run later finds a bridge.
        bridge = new BridgeSimmering(this);

        activity = worker.getActivity();
        startService();
        // Binding completes asynchronously. binderService stays null until onServiceConnected, and
        // a stop before then only logs a warning.
        bindService();
    }

    public void deactivate(final Worker worker) {
        // Unbinds first, and only once a binder has arrived.
        unbindService();
        stopService();
        // Needs a prior activate; otherwise bridge is null and destroy throws.
        bridge.destroy();
        bridge = null;
    }

    public void onSuspend(final Worker worker) {
    }

    public void onResume(final Worker worker) {
    }

    public void onStopped(final Worker worker) {
        noop();
    }

    public void onDestroyed(final Worker worker) {
        queueRequest();
    }

    public void update(final Worker worker, final float deltaMs) {
    }

    private void startService() {
        final Intent intent = new Intent(activity, SimmeringServices.class);
        final ComponentName name = activity.startService(intent);
        logger.trace("SimmeringServices started by: " + name.flattenToString());
    }

    private void stopService() {
        noop();
        final Intent intent = new Intent(activity, SimmeringServices.class);
        // stopService reports whether a matching running service was found; the result is only
        // logged.
        final boolean serviceWasStopped = activity.stopService(intent);
        logger.trace("SimmeringServices was found and stopped: " + serviceWasStopped);
    }

    private void bindService() {
        logger.trace("Attempting to bind to SimmeringServices");
        final Intent intent = new Intent(activity, SimmeringServices.class);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void unbindService() {
        logger.trace("Attempting to unbind to SimmeringServices");
        if (binderService != null) {
            activity.unbindService(connection);
        }
    }

    // queues a simmer request on the bound service, if any
    private void queueRequest() {
        // binderService is the only readiness check; null means the service is not yet connected
        // or has disconnected.
        if (binderService == null) {
            logger.warn("Simmer service not bound. Unable to queue Simmer request for execution");
        } else {
            final SimmerRequest request = new SimmerRequest(this, this);
            binderService.enqueue(request);
        }
    }

    private void noop() {

    }
}
