package unnamed;

/** Marker for the owner that WorkerManager passes to every RenderWorker call. */
public interface LifecycleEvent {
}
