/*
 * A worker whose only lifecycle work is to create its BridgeMpgAnalyticals in onStart and destroy
 * it in onStop; every other callback is empty. Events arrive through enqueueMessage, which appends
 * each one to the synchronized messages list and logs it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals.BridgeMpgAnalyticals;

/**
 * Owns the analytics bridge for the app's life and records each event the engine sends through it.
 */
public class AnalyticsModule implements RenderWorker {

    /**
     * The id is a hash of the class name, so getId and lookups by typeId agree without a shared
     * table of ids.
     */
    public static final int typeId = StringHasher.hash(AnalyticsModule.class.getName());

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /** Every event the engine sent, oldest first; enqueueMessage is called on the engine's thread. */
    final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

    private BridgeMpgAnalyticals bridge;

    @Override
    public int getId() {
        return typeId;
    }

    @Override
    public void onStart(LifecycleEvent event) {
        // The bridge is handed this module and keeps it until destroy is called in onStop.
        bridge = new BridgeMpgAnalyticals(this);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        bridge.destroy();
        bridge = null;
    }

    @Override
    public void update(LifecycleEvent event, float timeStepSeconds) {
    }

    @Override
    public void onResume(LifecycleEvent event) {
    }

    @Override
    public void onPause(LifecycleEvent event) {
    }

    @Override
    public void onActivityStart(LifecycleEvent event) {
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
    }

    public void enqueueMessage(String event) {
        messages.add(event);
        logger.info("Analytics event: " + event);
    }
}
