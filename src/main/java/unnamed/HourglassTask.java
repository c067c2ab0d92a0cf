/*
 * Posted by BoboManager.setHourglass. When run, it shows or hides the hourglass spinner and its
 * layout together, without reading the manager's backdrop setting.
 */
package unnamed;

class HourglassTask implements Runnable {

    final BoboManager owner;
    final BoboManager manager;
    final BoboViews view;
    final boolean shown;

    public HourglassTask(BoboManager owner, BoboManager manager, BoboViews view, boolean opaque) {
        this.owner = owner;
        this.manager = manager;
        this.view = view;
        this.shown = opaque;
    }

    public void run() {

        view.setHourglassVisible(shown);
    }
}
