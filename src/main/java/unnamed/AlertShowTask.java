package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Builds and shows the dialog for a request on the UI thread.
 */
class AlertShowTask implements Runnable
{
    private final AlertBoxManager manager;
    final AlertBoxManager owner;
    private final Activity activity;
    private final AlertRequest request;


    public AlertShowTask(AlertBoxManager owner, Activity activity, AlertBoxManager manager, AlertRequest request)
    {
        // Standard child entity stuff
        this.owner = owner;
        this.activity = activity;
        this.manager = manager;

        // Linkage...
        this.request = request;
    }


    @Override
    public void run()
    {
        // Runs on the UI thread. Under the manager's lock, so a request aborted before this task
        // runs is not shown, and an abort waits until its dialog is stored and shown.
        synchronized (manager.lock)
        {
            if (manager.pendingRequest != request)
            {
                return;
            }
            // Build and display
            AlertDialog ad = manager.buildDialog(request);
            ad.show();
        }
    }

}
