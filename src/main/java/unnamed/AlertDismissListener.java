package unnamed;

import android.content.DialogInterface;

// Catch odd cases
class AlertDismissListener implements DialogInterface.OnDismissListener {

    final AlertBoxManager owner;
    private final AlertBoxManager manager;

    public AlertDismissListener(AlertBoxManager owner, AlertBoxManager simpleActivityAware)
    {
        // Standard child entity stuff
        this.owner = owner;
        this.manager = simpleActivityAware;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // [ You can also get here IF the buttons are handled. ]

        owner.logger.trace("Dismissal catch all");

        synchronized(manager.lock)
        {
            // Runs after every dismissal, including the button and cancel paths, which clear the
            // request first. A request still pending here means no listener handled the exit.
            if (manager.pendingRequest != null)
            {
                // This is a case that we're trying to test for.
                manager.logger.warn("Danger: Edge case dismissal. Are we sure we handled sufficient dialog exit cases?");
            }
        }
    }


}
