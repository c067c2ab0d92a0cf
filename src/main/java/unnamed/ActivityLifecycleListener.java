/*
 * Callbacks that AppFlowDispatcher calls for each lifecycle event; WorkerManager implements them
 * for its workers.
 */
package unnamed;

import android.app.Activity;

public interface ActivityLifecycleListener
{
    void onStartup(Activity activity);
    void onShutdown(Activity activity);

    void onResume(Activity activity);
    void onPause(Activity activity);

    void onStart(Activity activity);
    void onStop(Activity activity);
}
