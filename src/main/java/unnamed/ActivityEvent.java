/*
 * Lets a worker reach the hosting activity and look up other registered workers by their int tag.
 */
package unnamed;

import android.app.Activity;

/** The worker owner as the workers see it: the activity and the lookup of other workers. */
public interface ActivityEvent extends LifecycleEvent {
    Activity getActivity();
    RenderWorker<Worker> getComponent(int tag);
}
