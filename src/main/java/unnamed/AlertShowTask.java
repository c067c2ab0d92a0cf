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
        // Build and display
        AlertDialog ad = manager.buildDialog(request);
        // Runs on the UI thread, outside the manager's lock. buildDialog has already stored the
        // dialog on the request before it is shown.
        ad.show();
    }

}
