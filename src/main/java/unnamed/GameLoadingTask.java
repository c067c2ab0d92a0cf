/*
 * Posted by BoboManager.setGameLoading. With a backdrop, it shows or hides the game-loading
 * widgets and background together. Without one, it leaves the background hidden and always hides
 * the logo, whichever way shown is set.
 */
package unnamed;

class GameLoadingTask implements Runnable {

    final BoboManager owner;
    final BoboManager manager;
    final BoboViews view;
    final boolean shown;

    public GameLoadingTask(BoboManager owner, BoboManager manager, BoboViews view, boolean shown) {
        this.owner = owner;
        this.manager = manager;
        this.view = view;
        this.shown = shown;
    }

    public void run()
    {

        if (manager.useBackdrop)
        {
            view.setGameLoadingVisible(shown, shown);
        }
        else
        {
            view.setGameLoadingVisible(shown, false);
            view.setLogoVisible(false);
        }
    }


}
