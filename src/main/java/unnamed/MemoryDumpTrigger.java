/*
 * Marks memory dump points in the program's life: onStart registers this object with the
 * GameEventDispatcher taken from the event, resets dump state and asks for a startup baseline
 * dump; onStop asks for a shutdown dump; the scene transition callbacks ask for one at each
 * transition edge. Every request goes through writeDump with a DumpReason telling which point
 * triggered it. The other lifecycle callbacks reach empty methods, and each callback casts its
 * event to ActivityEvent.
 */
package unnamed;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemoryDumpTrigger implements GameEventListener, RenderWorker {

    /**
     * Returned by getId; a hash of this class's fully qualified name.
     */
    public static final int serviceId = StringHasher.hash(MemoryDumpTrigger.class.getName());
    private static final String dumpDirName = "zLogMpg" + File.separator + "MemHeapDumps";

    private final Logger log;

    private File dumpFile = null;

    @Override
    public void onStart(LifecycleEvent event) {
        // Registration waits for onStart because the dispatcher is reachable only through the
        // event's components, not from the constructor.
        writeStartupDump((ActivityEvent) event);
    }

    @Override
    public void update(LifecycleEvent event, float timeDelta) {
        updateDump((ActivityEvent) event, timeDelta);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        writeShutdownDump((ActivityEvent) event);
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
        detachDump((ActivityEvent) event);
    }

    @Override
    public void onActivityStart(LifecycleEvent event) {
        attachDump((ActivityEvent) event);
    }

    @Override
    public void onPause(LifecycleEvent event) {
        pauseDump((ActivityEvent) event);
    }

    @Override
    public void onResume(LifecycleEvent event) {
        resumeDump((ActivityEvent) event);
    }

    @Override
    public int getId() {
        return serviceId;
    }


//============================================================================
//  FRAMEWORK INIT AND DEINIT
//============================================================================

    public MemoryDumpTrigger() {
        dumpFile = null;
        log = LoggerFactory.getLogger(this.getClass());
    }

    public void writeStartupDump(ActivityEvent activityEvent) {
        // Add self to listener list.
        GameEventDispatcher listenerRegistry = (GameEventDispatcher) activityEvent.getComponent(GameEventDispatcher.moduleId);
        // Registers before the baseline dump. The component stored under
        // GameEventDispatcher.moduleId must be a GameEventDispatcher, or the cast throws.
        listenerRegistry.addListener(this);

        // Start a fresh dump set.
        clearDumpState();

        // Since this is startup, dump memory heap baseline.
        writeDump(DumpReason.BCUZ_StartupBaseline);
    }

    /**
     * Nothing here removes this object from the dispatcher's listener list when stopping.
     */
    public void writeShutdownDump(ActivityEvent activityEvent) {
        // Write the dump.
        writeDump(DumpReason.BCUZ_ShutdownSomwhere);
    }

    public void attachDump(ActivityEvent streamItem) {}

    public void detachDump(ActivityEvent streamItem) {}

    public void pauseDump(ActivityEvent streamItem) {}

    public void resumeDump(ActivityEvent streamItem) {
    }

    public void updateDump(ActivityEvent streamItem, float timeDelta) {
    }

    private final void clearDumpState() {
    }

//============================================================================
//  MEMORY DUMPS AND SCENE TRANSITIONS
//============================================================================

    /**
     * Memory dump hook; currently empty.
     * @param reason    Tells why the dump was triggered
     */
    private final void writeDump(DumpReason reason) {
    }

    /**
     * Start and end of a transition use different DumpReason values, so the two dumps taken around
     * one transition can be told apart.
     */
    @Override
    public void onSceneTransitionStart() {
        log.trace("Writing memory dump at start of game scene transition");
        writeDump(DumpReason.BCUZ_TransitionStarted);
    }

    @Override
    public void onSceneTransitionEnd() {
        log.trace("Writing memory dump at completion of game scene transition");
        writeDump(DumpReason.BCUZ_TransitionFinished);
    }


}
