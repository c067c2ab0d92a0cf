/*
 * Posted by BoboManager.showLogo and hideLogo. When run, it sets the logo layout and foreground to
 * the stored flag, without reading the backdrop setting.
 */
package unnamed;

class LogoTask implements Runnable {

    final BoboManager owner;
    final BoboManager manager;
    final BoboViews view;
    final boolean shown;

    public LogoTask(BoboManager owner, BoboManager manager, BoboViews view, boolean both) {
        this.owner = owner;
        this.manager = manager;
        this.view = view;
        this.shown = both;
    }

    @Override
    public void run() {

        view.setLogoVisible(shown);
    }
}
