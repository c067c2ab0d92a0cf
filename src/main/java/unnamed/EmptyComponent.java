/*
 * Collects tracking data in two stores. Funnel steps go to a static ordered set shared by every
 * caller, and also, while an instance is started, to a private SharedPreferences file, so a step
 * saved on an earlier run counts as already seen. Engine events and billing, licensing and sign-in
 * failures go to a per-instance list under their enum names. onStart opens the preferences, loads
 * their keys into the set and creates the bridge; onStop destroys the bridge and drops the
 * preferences link.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import android.app.Activity;
import android.content.SharedPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals.BridgeMpgMobileAppTrack;

/**
 * The app-tracking worker: records the first-cold-start funnel steps of the startup screens, the
 * events the engine sends through BridgeMpgMobileAppTrack, and the billing, licensing and sign-in
 * failures reported to it as the host's MatFailureListener.
 */
public class EmptyComponent implements RenderWorker, MatFailureListener {

    public static final int typeId = StringHasher.hash(EmptyComponent.class.getName());

    private static final Logger logger = LoggerFactory.getLogger(EmptyComponent.class);

    /**
     * Funnel steps in the order first reached, each once. Static: the startup screens log them on
     * every SKU, also where no instance is registered.
     */
    static final Set<String> funnelSteps = Collections.synchronizedSet(new LinkedHashSet<String>());

    /** The app's saved funnel steps, so that each is reported once per install; open while an instance runs. */
    private static SharedPreferences savedSteps;

    /** Engine events and reported failures, oldest first. */
    final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private BridgeMpgMobileAppTrack bridge;

    public static void logMessage(String step) {
        // Set.add returns false for a step already present, so a duplicate, including one loaded
        // from the preferences, is neither logged nor saved again; before onStart or after onStop
        // a new step is kept in memory only.
        if (funnelSteps.add(step)) {
            logger.info("Funnel step: " + step);
            if (savedSteps != null) {
                savedSteps.edit().putBoolean(step, true).apply();
            }
        }
    }

    public void logEvent(String event) {
        events.add(event);
        logger.info("Tracked event: " + event);
    }

    @Override
    public void onIabFailure(IabFailure issue) {
        logEvent(issue.name());
    }

    @Override
    public void onApiFailure(ApiFailure issue) {
        logEvent(issue.name());
    }

    @Override
    public void onSigninResult(SigninEvent result) {
        logEvent(result.name());
    }

    @Override
    public int getId() {
        return typeId;
    }

    @Override
    public void onStart(LifecycleEvent event) {
        savedSteps = ((ActivityEvent) event).getActivity().getSharedPreferences("com.ixvinor.afp_funnel", Activity.MODE_PRIVATE);
        // Only the keys matter, since each step was saved as true; loading them first makes
        // logMessage skip steps reported on earlier runs.
        funnelSteps.addAll(savedSteps.getAll().keySet());
        bridge = new BridgeMpgMobileAppTrack(this);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        bridge.destroy();
        bridge = null;
        savedSteps = null;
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
}
