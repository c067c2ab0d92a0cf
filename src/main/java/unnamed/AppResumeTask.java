/*
 * Runnable posted by BoboManager.setAppResume through BoboViews.post. When run, it shows or hides
 * the app-resume widgets and the logo together, and draws the background only when the manager
 * uses a backdrop.
 */
package unnamed;

class AppResumeTask implements Runnable {

    final BoboManager owner;
    final BoboManager manager;
    final BoboViews view;
    final boolean visible;

    public AppResumeTask(BoboManager owner, BoboManager manager, BoboViews view, boolean visible) {
        this.owner = owner;
        this.manager = manager;
        this.view = view;
        this.visible = visible;
    }

    public void run() {

        if (manager.useBackdrop) {
            view.setAppResumeVisible(visible, visible);
        }
        else {

            view.setAppResumeVisible(visible, false);
        }

        view.setLogoVisible(visible);
    }
}
