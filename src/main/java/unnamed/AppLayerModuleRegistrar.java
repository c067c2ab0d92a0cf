package unnamed;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the modules of the application layer.
 */
public class AppLayerModuleRegistrar implements WorkerRegistry<Worker, RenderWorker<Worker>> {
	private final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Registers the application layer modules through the worker's scheduler.
	 * @param worker the worker whose scheduler is used for the registration
	 */
	public static void registerAppLayer(Worker worker) {
		// A new registrar is made on every call, so each call runs registerModules() again.
		new AppLayerModuleRegistrar().registerWorkers(worker.getScheduler());
	}

	@Override
	public void registerWorkers(WorkerManager<Worker, RenderWorker<Worker>> workerManager) {
		log.trace("Registering AppLayer Modules");

		// Throws ClassCastException unless the manager's activity is an ActivityPrime.
		final ActivityPrime prime = (ActivityPrime) workerManager.getActivity();
		prime.getAppLayer().registerModules();
	}
	
 }
