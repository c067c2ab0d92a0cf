package unnamed;

import com.ixvinor.MPG.SharedLib.Bridge.Game.TextLinguistics.BridgeTextL18Ning;

import org.slf4j.LoggerFactory;

/**
 * A module used as a bridge shim starter from the game-side language module.
 */
public class TextLocalizationModule implements RenderWorker {
    /**
     * Identifier returned by getId, computed from the fully qualified class name.
     */
    public static final int moduleId = StringHasher.hash(TextLocalizationModule.class.getName());

    /**
     * A bridge class pather to/from the game. Provides the ability to communicate
     * events between both worlds.
     */
    private BridgeTextL18Ning bridge = null;

    private final org.slf4j.Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Only onStart and onStop do work here: they create and destroy the text bridge. The other
     * forwarded callbacks are empty.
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

    @Override
    public int getId() {
        return moduleId;
    }

    public void activate(final Worker worker) {
        // create the text bridge
        bridge = new BridgeTextL18Ning(this);
    }

    /**
     * Requires a prior activate; the bridge is null before it and after an earlier deactivate.
     */
    public void deactivate(final Worker worker) {
        bridge.destroy();
        bridge = null;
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
}
