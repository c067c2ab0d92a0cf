package unnamed;

/** Receives lifecycle events and periodic updates from its manager. */
public interface RenderWorker<Owner extends LifecycleEvent>
{
    /**
     * Key under which WorkerManager stores the worker; a repeated id replaces the earlier lookup
     * entry.
     */
    int getId();

    /** Called on each tick of the update thread with the elapsed time in seconds. */
    void update(Owner owner, float dt);

    /**
     * WorkerManager calls onStart and onStop on app startup and shutdown.
     */
    void onStart(Owner owner);
    void onResume(Owner owner);
    void onPause(Owner owner);
    void onStop(Owner owner);

    /**
     * WorkerManager calls these on activity start and stop.
     */
    void onActivityStart(Owner owner);
    void onActivityStop(Owner owner);
}
