/*
 * Holds a WorkerManager built from the given activity with a ComponentInstaller as its registry.
 * Activity, component lookup and subscription calls are passed straight through to it.
 */
package unnamed;

import android.app.Activity;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

/** 
 * Assistant bee worker that services Activity callbacks and manages 
 * helper objects.
 *
 */
public class Worker implements ActivityEvent
{
	/**
	 * Created once in the constructor; every method here delegates to it.
	 */
	private final WorkerManager<Worker, RenderWorker<Worker>> scheduler;

	public Worker(ActivityPrime activity, AppFlowDispatcher appFlowDispatcher, ExceptionLogger crashReporter)
	{
        final WorkerRegistry<Worker, RenderWorker<Worker>> componentInstaller =
            new ComponentInstaller(crashReporter);

		scheduler = new WorkerManager<>(activity, this, componentInstaller, "Worker", 7);
	}

	public Activity getActivity()
	{ return scheduler.getActivity(); }
    
    /**
     * Get reference to helper object.
     */
    public RenderWorker<Worker> getComponent(int tag)
    {
    	return scheduler.getWorkerById(tag);
    }
    
    /**
     * Register or remove a helper object.
     */
    public void setComponent(RenderWorker<Worker> worker, boolean isRunnable)
    {
    	// True subscribes the component and false unsubscribes it. ExpansionMountManager passes
    	// false once its mount sequence ends.
    	if (isRunnable)
    	{ scheduler.subscribe(worker); }
    	else
    	{ scheduler.unsubscribe(worker); }
    }

    public WorkerManager<Worker, RenderWorker<Worker>> getScheduler() { return scheduler; }
}
