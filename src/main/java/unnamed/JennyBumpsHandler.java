package unnamed;

import com.ixvinor.MPG.SharedLib.Bridge.Debug.BridgeJennyBumps;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Owns the bridge for these reports and records pause and resume counts as crash-service keys
 * through the ExceptionLogger.
 */
public class JennyBumpsHandler implements RenderWorker {

    public static final int classId = StringHasher.hash( JennyBumpsHandler.class.getName() );

    /**
     *
     *     Member Data
     *
     */

    // References to needed service
    private final Logger logger;
    /**
     * reportWarning goes through throwReport, which always throws a ReportedException back to the
     * bridge caller.
     */
    private final ExceptionLogger reporter;

    // link the jnb<->java bridging
    private BridgeJennyBumps bridge;

    // debug information - helps determine how often app switching is going on
    private int pauseCount = 0;
    private int resumeCount = 0;

    /**
     *
     *     Exec Control Methods
     *
     */
    @Override
    public void onActivityStart(LifecycleEvent event) {
        onStart((ActivityEvent) event);
    }

    @Override
    public void update(LifecycleEvent event, float timeStepSeconds) {
        onUpdate((ActivityEvent) event, timeStepSeconds);
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
        onStop((ActivityEvent) event);
    }

    @Override
    public void onResume(LifecycleEvent event) {
        onResume((ActivityEvent) event);
    }

    @Override
    public void onPause(LifecycleEvent event) {
        onPause((ActivityEvent) event);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        onDestroy((ActivityEvent) event);
    }

    @Override
    public void onStart(LifecycleEvent event) {
        onCreate((ActivityEvent) event);
    }

    public void onCreate(ActivityEvent activityEvent)
    {
        // Create the bridge that uses this class as its handler
        bridge = new BridgeJennyBumps(this);
    }

    public void onDestroy(ActivityEvent activityEvent)
    {
        // Release the bridge
        bridge.release();
        // Nulled after release. onDestroy assumes onCreate ran, since the bridge is released
        // unchecked.
        bridge = null;
    }

    public void onPause(ActivityEvent activityEvent) {
        ++pauseCount;
        String paused = Integer.toString(pauseCount);
        // Stored as a string under an _int key. The count only grows over the object's life; for
        // example, the third pause stores "3".
        reporter.setKeyValue("PauseCount_int", paused);
    }

    public void onResume(ActivityEvent activityEvent) {
        // As with above...
        ++resumeCount;
        String resumed = Integer.toString(resumeCount);
        reporter.setKeyValue("ResumeCount_int", resumed);
    }


    public void onStart(ActivityEvent activityEvent)
    {
        // intentional no-op
    }

    public void onStop(ActivityEvent activityEvent)
    {
        // intentional no-op
    }

    public void onUpdate(ActivityEvent activityEvent, float timeStep)
    {
        // intentional no-op
    }

    /**
     * Returns the unique ID representing this particular object class.
     *
     * @return the unique object identifier
     */
    @Override
    public int getId() {
        return classId;
    }

    /**
     * Standard "hook up the services" constructor for lifecycle listeners.  Provide the required
     * service-instances that we will use.
     *
     * @param reporter the reporter service
     */
    public JennyBumpsHandler(ExceptionLogger reporter) {
        // reporter must not be null, because pause and resume use it unchecked.
        this.logger = LoggerFactory.getLogger(getClass());
        this.reporter = reporter;
    }

    /*
     *
     *     Bridge Methods
     *
     */

    public void reportWarning(String errorMessage)
    {
        // log locally
        logger.warn(errorMessage);

        // drop off with the service
        reporter.throwReport(errorMessage);
    }
}
