/*
 * Holds the overlay widgets from the activity's layout and offers setters that switch each one
 * between VISIBLE and GONE. It also offers post, which queues Runnables on its Handler. attach
 * stores the activity and looks up every widget by id, so every setter depends on attach having
 * run. The Handler is built by the no-argument constructor when the instance is created, which
 * ties it to that thread's Looper. BoboManager's tasks reach the setters through post, so they run
 * on that thread. detach and the other ActivityEvent hooks do nothing and leave the references in
 * place.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoboViews implements RenderWorker {


    /**
     * Key under which BoboManager and SplashShowTask fetch this component, hashed from the class
     * name.
     */
    public static final int moduleId = StringHasher.hash(BoboViews.class.getName());

    /**
     * Every widget field stays null until bindViews runs; findViewById also yields null for an id
     * the current layout lacks.
     */
    private RelativeLayout root = null;
    private RelativeLayout backdrop = null;
    private LinearLayout statusLayout = null;
    private ProgressBar busyProgress = null;
    private TextView statusText = null;
    private RelativeLayout gameLoadingLayout = null;
    private ProgressBar gameLoadingProgress = null;
    private RelativeLayout hourglassLayout = null;
    private ProgressBar hourglassProgress = null;
    private RelativeLayout appResumeLayout = null;
    private ProgressBar appResumeProgress = null;
    private ImageView appResumeBackground = null;
    private RelativeLayout logoLayout = null;
    private ImageView logoForeground = null;
    private ImageView gameLoadingBackground = null;
    /**
     * Set in attach and read only by bindViews.
     */
    private Activity activity = null;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Bound to the Looper of the thread that constructs this object; posted Runnables run there in
     * posting order.
     */
    private final Handler handler = new Handler();


    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityStop(LifecycleEvent e)
    {
        // Reaches the empty onStop(ActivityEvent) hook; it is the LifecycleEvent onStop that calls
        // detach.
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
        detach((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(LifecycleEvent e)
    {
        // Each start re-runs bindViews, so the fields point at widgets of the activity's current
        // layout.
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
        activity = e.getActivity();

        bindViews();
    }


    public void detach(ActivityEvent e)
    {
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


    private void bindViews() {

        // Each cast throws ClassCastException if the layout uses a different widget class for that
        // id.
        root = (RelativeLayout) activity.findViewById(R.id.prime_layRoot);
        backdrop = (RelativeLayout) activity.findViewById(R.id.prime_layBackdrop);
        statusLayout = (LinearLayout) activity.findViewById(R.id.prime_layBoboStatus);
        busyProgress = (ProgressBar) activity.findViewById(R.id.prime_pbBoboInProgress);
        statusText = (TextView) activity.findViewById(R.id.prime_tvBoboStatus);
        gameLoadingLayout = (RelativeLayout) activity.findViewById(R.id.prime_layBoboGameLoading);
        gameLoadingProgress = (ProgressBar) activity.findViewById(R.id.prime_pbBoboGameLoading);
        gameLoadingBackground = (ImageView) activity.findViewById(R.id.prime_ivBoboGameLoadingBackground);
        hourglassLayout = (RelativeLayout) activity.findViewById(R.id.prime_layBoboGameHourglass);
        hourglassProgress = (ProgressBar) activity.findViewById(R.id.prime_pbBoboGameHourglass);
        appResumeLayout = (RelativeLayout) activity.findViewById(R.id.prime_layBoboAppResume);
        appResumeProgress = (ProgressBar) activity.findViewById(R.id.prime_pbBoboAppResumeProgress);
        appResumeBackground = (ImageView) activity.findViewById(R.id.prime_ivBoboAppResumeBackground);
        logoLayout = (RelativeLayout) activity.findViewById(R.id.prime_layBoboGameLogo);
        logoForeground = (ImageView) activity.findViewById(R.id.prime_ivBoboGameLogoForeground);
    }


    public void post(Runnable r)
    {
        // Returns at once; r runs later on the handler's thread.
        handler.post(r);
    }


    /**
     * GONE also removes the view from layout, unlike INVISIBLE, which keeps its space.
     */
    public void setBackdropVisible(boolean visible)
    {
        if (visible)
        {
            logger.trace("Showing Backdrop");
            backdrop.setVisibility(View.VISIBLE);
        }
        else
        {
            logger.trace("Hiding Backdrop");
            backdrop.setVisibility(View.GONE);
        }
    }


    /**
     * Toggles the progress bar alone; the status text is handled by setStatusVisible.
     */
    public void setBusyVisible(boolean visible)
    {
        if (visible)
        {
            busyProgress.setVisibility(View.VISIBLE);
        }
        else
        {
            busyProgress.setVisibility(View.GONE);
        }
    }


    public void setStatusVisible(boolean visible)
    {
        if (visible)
        {
            statusText.setVisibility(View.VISIBLE);
        }
        else
        {
            statusText.setVisibility(View.GONE);
        }
    }


    /**
     * textRes is a string resource id, which TextView.setText(int) resolves.
     */
    public void setStatusTextRes(int textRes)
    {
            statusText.setText(textRes);
    }


    /**
     * The parameter shadows the field, hence this.statusText.
     */
    public void setStatusText(String statusText)
    {
        this.statusText.setText(statusText);
    }

    /**
     * The layout and the foreground image always change together.
     */
    public void setLogoVisible(boolean active) {

        if (active) {

            logoLayout.setVisibility(View.VISIBLE);
            logoForeground.setVisibility(View.VISIBLE);
        }
        else {

            logoLayout.setVisibility(View.GONE);
            logoForeground.setVisibility(View.GONE);
        }
    }


    /**
     * active drives the progress bar and the layout, and alpha drives only the background image.
     * For example, (true, false) shows the spinner in its layout without a background.
     */
    public void setGameLoadingVisible(boolean active, boolean alpha) {

        if (gameLoadingProgress == null) {

            logger.trace("MetaViewPrime failed to load GameLoading widget!");
        }

        if (active) {
            gameLoadingProgress.setVisibility(View.VISIBLE);
        }
        else {
            gameLoadingProgress.setVisibility(View.GONE);
        }

        if (alpha) {

            gameLoadingBackground.setVisibility(View.VISIBLE);
        }
        else {
            gameLoadingBackground.setVisibility(View.GONE);
        }

        if(active) {
            gameLoadingLayout.setVisibility(View.VISIBLE);
        }
        else {
            gameLoadingLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The spinner and its layout share the one flag.
     */
    public void setHourglassVisible(boolean active) {

        if (hourglassProgress == null) {

            logger.warn("MetaViewPrime failed to find GameHourglass widget");
        }

        if (active) {
            hourglassProgress.setVisibility(View.VISIBLE);
        }
        else {
            hourglassProgress.setVisibility(View.GONE);
        }

        if(active) {
            hourglassLayout.setVisibility(View.VISIBLE);
        }
        else {
            hourglassLayout.setVisibility(View.GONE);
        }
    }



    /**
     * Same split as setGameLoadingVisible: active sets the progress bar and layout, alpha only the
     * background image.
     */
    public void setAppResumeVisible(boolean active, boolean alpha) {

        if (active) {
            appResumeProgress.setVisibility(View.VISIBLE);
        }
        else {
            appResumeProgress.setVisibility(View.GONE);
        }

        if (alpha) {

            appResumeBackground.setVisibility(View.VISIBLE);
        }
        else {
            appResumeBackground.setVisibility(View.GONE);
        }

        if(active) {
            appResumeLayout.setVisibility(View.VISIBLE);
        }
        else {
            appResumeLayout.setVisibility(View.GONE);
        }
    }


    public void setResumeProgress(float progress) {

        // Scales the fraction by the bar's maximum, clamps the result to 0..100 and truncates it
        // to an int. With a maximum of 100, 0.426 becomes 42.6 and is stored as 42, -0.2 becomes
        // 0, and 1.5 becomes 100.
        int scaledProgres = (int)Math.min(100f, Math.max(0f, appResumeProgress.getMax() * progress));

        appResumeProgress.setProgress(scaledProgres);
    }

}
