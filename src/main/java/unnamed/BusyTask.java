/*
 * Runnable that BoboManager.setBusy posts through BoboViews. When run, it shows or hides only the
 * busy spinner.
 */
package unnamed;

class BusyTask implements Runnable
{
    final BoboManager owner;
    final BoboViews view;
    final boolean busy;

    public BusyTask(BoboManager owner, BoboViews view, boolean busy)
    {
        this.owner = owner;
        this.view = view;
        this.busy = busy;
    }

    @Override
    public void run() {
        view.setBusyVisible(busy);
    }
}
