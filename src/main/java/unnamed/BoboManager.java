/*
 * Drives the Bobo overlay (busy spinner, status text, game-loading, hourglass, logo and app-resume
 * widgets) by wrapping each request in a small Runnable and queuing it with BoboViews.post, so the
 * widget changes run on that view's handler thread. attach must run before any setter: it fetches
 * the BoboViews component, registers with the GameEventDispatcher, creates the bridge and chooses
 * useBackdrop from the app's SKU. Some tasks read useBackdrop only when they run. detach
 * unregisters and destroys the bridge.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedLib.Bridge.Display.Bobo.BridgeBobo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoboManager implements GameEventListener, RenderWorker {

    /**
     * Lookup key returned by getId, hashed from the fully qualified class name in the same way as
     * the other modules' keys.
     */
    public static final int moduleId = StringHasher.hash(BoboManager.class.getName());

    private BoboViews view;
    /**
     * Exists only between attach and detach; detach destroys it and sets it back to null.
     */
    private BridgeBobo bridge = null;

    /**
     * Last requested states. Each setter compares against them only to log a warning when the same
     * value arrives twice in a row; the task is posted either way.
     */
    private boolean busy = false;
    private boolean gameLoading = false;
    private boolean hourglass = false;

    /**
     * Read by AppResumeTask and GameLoadingTask when they run; attach sets it false only for the
     * two SKUs it checks.
     */
    boolean useBackdrop = true;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityStop(LifecycleEvent e)
    {
        // Overload resolution picks the empty onStop(ActivityEvent) hook, not detach; teardown
        // comes from the LifecycleEvent onStop.
        onStop((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityStart(LifecycleEvent e)
    {
        onStart((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume(LifecycleEvent e)
    {
        onResume((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause(LifecycleEvent e)
    {
        onPause((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop(LifecycleEvent e)
    {
        // This is the stop callback that tears the module down.
        detach((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(LifecycleEvent e)
    {
        attach((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void update(LifecycleEvent e, float delta)
    {
        update((ActivityEvent)e, delta);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int getId()
    {
        return moduleId;
    }


    public void attach(ActivityEvent e)
    {
        bridge = new BridgeBobo(this);

        // Every setter calls view.post, so this lookup must happen before any setter is used.
        view = (BoboViews) e.getComponent(BoboViews.moduleId);

        GameEventDispatcher listenerRegistry = (GameEventDispatcher) e.getComponent(GameEventDispatcher.moduleId);
        listenerRegistry.addListener(this);

        // Determine usage of backdrop
        ProductSku skuType = ((ActivityPrime)e.getActivity()).getAppConfig().getSku();
        // Any SKU other than these two keeps the backdrop on.
        if (skuType != ProductSku.SKU_OC_GOOGLE && skuType != ProductSku.SKU_NAMOC_GOOGLE)
        {
            useBackdrop = true;
        }
        else
        {
            useBackdrop = false;
        }
    }


    public void detach(ActivityEvent e)
    {

        GameEventDispatcher listenerRegistry = (GameEventDispatcher) e.getComponent(GameEventDispatcher.moduleId);
        // Assumes attach ran; without it, bridge is still null when destroy is called.
        listenerRegistry.removeListener(this);

        bridge.destroy();
        bridge = null;
    }


    public void onPause(ActivityEvent e)
    {
    }


    public void onResume(ActivityEvent e)
    {
    }


    public void onStart(ActivityEvent e)
    {
    }


    public void onStop(ActivityEvent e)
    {
    }


    public void update(ActivityEvent e, float elapsed)
    {
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void collectGarbage()
    {
        System.gc();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onIdle()
    {
    }


    /**
     * For example, calling setBusy(true) twice logs one warning and posts two BusyTasks that both
     * show the spinner.
     */
    public void setBusy(boolean busy)
    {
        boolean oldState = this.busy;
        this.busy = busy;

        if (oldState == busy)
        {
            logger.warn("Nested busy state requests - ignored");
        }

        logger.trace("BOBO busy state transition");

        BusyTask busyTask = new BusyTask(this, view, busy);
        view.post(busyTask);
    }


    public void setGameLoading(boolean active) {

        boolean oldState = gameLoading;
        gameLoading = active;

        if (oldState == active) {
            logger.warn("Nested busy state requests - ignored; next hide will hide all");
        }

        logger.trace("BOBO game loading state transition");

        // This manager is passed as both owner and manager; the task reads manager.useBackdrop.
        GameLoadingTask gameLoadingTask = new GameLoadingTask(this, this, view, active);
        view.post(gameLoadingTask);
    }


    public void setHourglass(boolean active) {

        boolean oldState = hourglass;
        hourglass = active;

        if (oldState == active) {
            logger.warn("Nested busy state requests - ignored; next hide will hide all");
        }

        logger.trace("BOBO game hourglass state transition");

        HourglassTask hourglassTask = new HourglassTask(this, this, view, active);
        view.post(hourglassTask);
    }


    public void showLogo() {

        LogoTask logoTask = new LogoTask(this, this, view, true);
        view.post(logoTask);
    }


    public void hideLogo() {

        LogoTask logoTask = new LogoTask(this, this, view, false);
        view.post(logoTask);
    }



    /**
     * Affects only the status TextView, not the busy spinner.
     */
    public void setStatusVisible(boolean setVisible)
    {
        logger.trace("Show");

        StatusVisibilityTask statusVisibilityTask = new StatusVisibilityTask(this, view, setVisible);
        view.post(statusVisibilityTask);
    }


    public void setStatusText(String statusText)
    {
        logger.trace("BOBO busy status message: " + statusText);

        StatusTask statusTask = new StatusTask(this, view, statusText);
        view.post(statusTask);
    }


    public void setStatusTextRes(int textRes)
    {
        logger.trace("BOBO busy status message RID: " + textRes);

        // The int constructor leaves the text null, so a textRes of 0 makes the task change
        // nothing.
        StatusTask statusTask = new StatusTask(this, view, textRes);
        view.post(statusTask);
    }



    public void setAppResume(boolean active) {

        logger.trace("BOBO AppResume: " + (active ? "Showing" : "Hiding"));

        // The task also sets the logo to match active.
        AppResumeTask appResumeTask = new AppResumeTask(this, this, view, active);
        view.post(appResumeTask);
    }


    public void setResumeProgress(float progress)
    {
        logger.trace("BOBO AppResume Updating Progress: " + progress);
        // Takes a fraction. BoboViews.setResumeProgress multiplies it by the bar's maximum, so 0.5
        // with a maximum of 100 becomes 50.
        ResumeProgressTask resumeProgressTask = new ResumeProgressTask(this, view, progress);
        view.post(resumeProgressTask);
    }

}
