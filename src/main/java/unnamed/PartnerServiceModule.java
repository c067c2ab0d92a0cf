/*
 * Creates the five analytics bridges when the lifecycle starts and destroys them when it stops,
 * handing itself to each bridge as the object that receives its hook calls. Every hook call from
 * the bridges lands in one of the four receiving methods, and each appends one line to events and
 * logs it, so events is the single ordered record of what was sent. The per-tick, pause, resume
 * and activity callbacks do nothing. getId reports typeId, which StringHasher.hash computes once
 * from the class name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals.BridgeMPGPribeLix;
import com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals.BridgeMpgAdjustalytics;
import com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals.BridgeMpgChartboostalytics;
import com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals.BridgeMpgKabamalytics;
import com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals.BridgeMpgKabamalytics.I_BridgeHooksKabamalytics;
import com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals.BridgeMpgNaniganalytics;
import com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals.BridgeMpgNaniganalytics.I_BridgeHooksNaniganalytics;

/**
 * Owns the partner analytics bridges for the app's life and records what the engine sends through
 * them: events, tags and the tracking id.
 */
public class PartnerServiceModule implements RenderWorker, PribeLixHooks, AdjustalyticsHooks, ChartboostalyticsHooks,
        I_BridgeHooksKabamalytics, I_BridgeHooksNaniganalytics {

    /**
     * Static and computed once at class load from the fully qualified name, so every instance
     * reports the same id.
     */
    public static final int typeId = StringHasher.hash(PartnerServiceModule.class.getName());

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /** What the engine sent (events, "tags ...", "trackingId ..."), oldest first; the hooks run on the engine's thread. */
    final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    /**
     * The five bridges are set in onStart and never cleared; onStop dereferences all five without
     * a null check, so onStop needs onStart to have run first.
     */
    private BridgeMPGPribeLix pribeLix;
    private BridgeMpgAdjustalytics adjustalytics;
    private BridgeMpgChartboostalytics chartboostalytics;
    private BridgeMpgKabamalytics kabamalytics;
    private BridgeMpgNaniganalytics naniganalytics;

    @Override
    public int getId() {
        return typeId;
    }

    @Override
    public void onStart(LifecycleEvent event) {
        // Each bridge is given this module as its hooks object, which is why the class implements
        // every hook interface the bridges call back through.
        pribeLix = new BridgeMPGPribeLix(this);
        adjustalytics = new BridgeMpgAdjustalytics(this);
        chartboostalytics = new BridgeMpgChartboostalytics(this);
        kabamalytics = new BridgeMpgKabamalytics(this);
        naniganalytics = new BridgeMpgNaniganalytics(this);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        pribeLix.destroy();
        adjustalytics.destroy();
        chartboostalytics.destroy();
        kabamalytics.destroy();
        naniganalytics.destroy();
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

    /** The Adjust, Chartboost, Kabam and Nanigans bridges all send their events here. */
    @Override
    public void sendEvent(String event) {
        // The list is synchronized because the hooks run on the engine's thread while other code
        // may read events; the bare event is recorded as is.
        events.add(event);
        logger.info("Partner event: " + event);
    }

    @Override
    public void sendEvent(String event, String params) {
        // Event and params are joined by one space, so sendEvent("level", "{n:3}") records "level
        // {n:3}"; an entry alone does not tell which overload made it.
        events.add(event + " " + params);
        logger.info("PribeLix event: " + event + " " + params);
    }

    @Override
    public void setTags(ArrayList<JSONObject> tags) {
        // The list is rendered with ArrayList.toString, so two tags record "tags [{...}, {...}]",
        // an empty list records "tags []" and a null list records "tags null".
        events.add("tags " + tags);
        logger.info("PribeLix tags: " + tags);
    }

    @Override
    public void setTrackingId(String trackingId) {
        // A null id is recorded as "trackingId null" rather than rejected.
        events.add("trackingId " + trackingId);
        logger.info("PribeLix tracking id: " + trackingId);
    }
}
