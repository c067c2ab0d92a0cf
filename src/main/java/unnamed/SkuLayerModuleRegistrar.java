package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the modules of the SKU layer; there are none at present.
 */
public class SkuLayerModuleRegistrar implements WorkerRegistry<Worker, RenderWorker<Worker>> {
	private final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Registers the SKU layer modules through the worker's scheduler.
	 * @param worker the worker whose scheduler is used for the registration
	 */
	public static void registerSkuLayer(Worker worker) {
		// Same call path as registerAppLayer, but registerWorkers below only logs.
		new SkuLayerModuleRegistrar().registerWorkers(worker.getScheduler());
	}

	@Override
	public void registerWorkers(WorkerManager<Worker, RenderWorker<Worker>> workerManager) {
		// Nothing is registered; this trace line is the whole effect.
		log.trace("Registering SkuLayer Modules");
	}
	
 }
