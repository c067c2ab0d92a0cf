/*
 * Fans numeric game events out to registered GameEventListener objects, and shuts the activity
 * down on event 1. A BridgeGameNotificator is created with this dispatcher in activate and
 * destroyed in deactivate, so it exists only between those two calls. addListener and
 * removeListener maintain the listener list, and events reach listeners in registration order.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedLib.Bridge.Game.BridgeGameNotificator;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

public class GameEventDispatcher implements RenderWorker {
    /**
     * Identifier returned by getId, derived from the class name through StringHasher.
     */
    public static final int moduleId = StringHasher.hash(GameEventDispatcher.class.getName());

    private BridgeGameNotificator notificator;
    private final org.slf4j.Logger logger = LoggerFactory.getLogger(this.getClass());

    private final ActivityPrime activity;

    /**
     * Duplicates are allowed, so a listener added twice is called twice per event. Removing it
     * drops only its first occurrence.
     */
    ArrayList<GameEventListener> listeners = new ArrayList<>();

    /**
     * Each callback casts the event to Worker and forwards it. Only onStart and onStop do work
     * here: they create and destroy the notificator.
     */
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

    public GameEventDispatcher(ActivityPrime activity) {
        this.activity = activity;
    }

    @Override
    public int getId() {
        return moduleId;
    }

    public void activate(final Worker worker) {
        notificator = new BridgeGameNotificator(this);
    }

    /**
     * Must follow activate; otherwise notificator is null and destroy throws a
     * NullPointerException.
     */
    public void deactivate(final Worker worker) {
        notificator.destroy();
        notificator = null;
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

    public void addListener(GameEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(GameEventListener listener) {
        listeners.remove(listener);
    }

    public void dispatchEvent(int evt) {
        int length;
        GameEventListener iterItem;
        logger.trace("Received GameEvent: " + evt);

        // Event 1 goes only to the activity and is never passed to listeners.
        switch (evt) {
            case 1: // quit application
                activity.shutdown();
                break;

            default:
                // Iterate listeners to see who receives it
                ArrayList<GameEventListener> snapshot = new ArrayList<>(listeners);
                // The loop walks the copy made above, so a listener that adds or removes listeners
                // during its callback does not shift the indexes here.
                length = snapshot.size();
                for (int i = 0; i < length; i++) {
                    iterItem = snapshot.get(i);
                    // Event 3 maps to onAgeEventsChanged and event 2 to onPurchaseComplete. Any
                    // other code is warned once per listener, so event 7 with three listeners logs
                    // three warnings, and with no listeners logs nothing.
                    switch (evt) {
                        case 3:
                            iterItem.onAgeEventsChanged();
                            break;
                        case 2:
                            iterItem.onPurchaseComplete();
                            break;

                        case 1:
                            // Already handled
                            break;

                        default:
                            logger.warn("Unrecognized event:"+evt);
                            break;
                    }
                }
                break;
        }
    }
}
