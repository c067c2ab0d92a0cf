package unnamed;

/** Provides the workers for a worker manager. */
public interface WorkerRegistry<Owner extends LifecycleEvent, Minion extends RenderWorker<Owner>>
{
    /** Implementations attach their workers through registerWorker. */
    void registerWorkers(WorkerManager<Owner, Minion> monitor);
}
