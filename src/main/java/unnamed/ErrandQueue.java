/*
 * Runs queued errands one at a time: each update call either advances the active errand or, if
 * none is active, starts the oldest queued one. When update returns true, the errand is finished
 * and cleared. The next errand therefore starts only on a later update call.
 */
package unnamed;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ErrandQueue {

	/**
	 * Pending errands; only one errand is handled at a time.
	 */
	private final ArrayList<Errand> queue = new ArrayList<Errand>();
	private Errand active = null;
	private final Logger logger = LoggerFactory.getLogger(getClass());
	private final BillingController billing;

	public ErrandQueue(final BillingController billing) {
		this.billing = billing;
	}

	public void enqueue(final Errand task) {
		synchronized (queue) {
			queue.add(task);
		}
	}

	public void update(final float delta) {
		if (active != null) {
			final boolean done = active.update(delta);
			if (done) {
				logger.trace("Dismissing Errand: " + active.getClass().getSimpleName());
				active.finish();
				active = null;
			} 
		} else {
			if (queue.size() >= 1) {
				synchronized (queue) {
					// take the oldest errand
					active = queue.remove(0);
					logger.trace("Activating Errand: " + active.getClass().getSimpleName());
					active.start();
				}
			}
		}
	}

}
