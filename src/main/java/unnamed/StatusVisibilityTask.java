/*
 * Posted by BoboManager.setStatusVisible. When run, it shows or hides the status text view alone.
 */
package unnamed;

class StatusVisibilityTask implements Runnable
{
    final BoboManager owner;
    final BoboViews view;
    final boolean visible;

    public StatusVisibilityTask(BoboManager owner, BoboViews view, boolean visible)
    {
        this.owner = owner;
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void run() {

        view.setStatusVisible(visible);
    }

}
