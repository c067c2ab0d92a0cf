/*
 * Links the game's render view to two bridges. It registers for render events when constructed,
 * creates a relay bridge and a touch bridge in attach, and forwards each render-area callback
 * (creation, recreation, readiness, invalidation, resize) to the relay. setupGameView builds the
 * GameView and puts a TouchForwarder on the GL surface that feeds the touch bridge, so it needs
 * attach to have run first. Pause, resume and activity stop reach the GameView once it exists; the
 * LifecycleEvent stop destroys both bridges.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_Z99_GameVista;
import com.ixvinor.MPG.SharedLib.Bridge.Display.GameViews.BridgeGameViewRelay;
import com.ixvinor.MPG.SharedLib.Bridge.Display.GameViews.BridgeGameViewTouches;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GameViewManager implements GameViewHost, RenderWorker, RenderListener {


    public static final int moduleId = StringHasher.hash(GameViewManager.class.getName());

    /**
     * Both bridges live from attach to detach; the render callbacks and setupGameView read them.
     */
    private BridgeGameViewRelay gameViewRelay;
    private BridgeGameViewTouches gameViewTouches;

    /**
     * Null until setupGameView runs; the pause, resume and stop hooks check for that.
     */
    private GameView gameView = null;
    private TouchForwarder touchListener;

    private ActivityPrime activity = null;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityStop(LifecycleEvent e)
    {
        // Resolves to onStop(ActivityEvent), which stops the game view rather than detaching.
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
        // The LifecycleEvent stop is the path that reaches detach and destroys both bridges.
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
     * Registers with the activity's RenderEventDispatcher once, here, whereas the bridges are
     * recreated on every attach.
     */
    public GameViewManager(ActivityPrime act) {

        activity = act;

        RenderEventDispatcher e = act.getActivityEvents();
        e.addListener(this);
    }


    /**
     * Returns null before setupGameView.
     */
    public GameView getGameView() {

        return gameView;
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
        gameViewRelay = new BridgeGameViewRelay(this);
        gameViewTouches = new BridgeGameViewTouches(this);

        // Display metrics go out as soon as the relay exists.
        gameViewRelay.sendDisplayMetrics(activity);
    }


    public void detach(ActivityEvent e)
    {
        // Destroy the relay
        gameViewRelay.destroy();
        // After detach the relay is null, so the render-area callbacks below must not arrive once
        // shutdown has run.
        gameViewRelay = null;

        // Destroy the touch observer
        gameViewTouches.destroy();
        gameViewTouches = null;
    }


    /**
     * Calls that come before setupGameView find no GameView and are dropped.
     */
    public void onPause(ActivityEvent e)
    {
        if (gameView != null) {
            gameView.pause(this);
        }
    }


    public void onResume(ActivityEvent e)
    {
        if (gameView != null) {
            gameView.resume(this);
        }
    }


    public void onStart(ActivityEvent e)
    {
    }


    public void onStop(ActivityEvent e)
    {
        if (gameView != null) {
            gameView.stop(this);
        }
    }


    public void update(ActivityEvent e, float elapsed)
    {
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onFirstCreation()
    {
        // Each render-area callback goes straight to the relay and requires attach to have run.
        gameViewRelay.onRenderAreaCreated();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onRecreated()
    {
        gameViewRelay.onRenderAreaRecreated();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onReady()
    {
        gameViewRelay.onRenderAreaReady();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onInvalid()
    {
        gameViewRelay.onRenderAreaInvalid();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onResolutionChanged(int w, int h)
    {
        // Width and height are passed on unchanged.
        gameViewRelay.onRenderAreaResized(w,h);
    }



    public void setupGameView(ActFrag_Z99_GameVista frag, View parent, FrameLayout game_frame, Cocos2dxGLSurfaceView gl_surface_view) {

        // No SKU-specific game view variants; every SKU gets the default view
        ProductSku sku = activity.getAppConfig().getSku();
        if (sku == ProductSku.SKU_C4_GOOGLE) {
        }
        else if (sku == ProductSku.SKU_C4_TENCENT) {
        }

        gameView = new GameView(this, 40, parent, game_frame, gl_surface_view);

        // The forwarder keeps the touch bridge that exists at this moment. A bridge created by a
        // later attach reaches touch input only after setupGameView runs again.
        touchListener = new TouchForwarder(gameViewTouches);
        gl_surface_view.setOnTouchListener(touchListener);
    }



    @Override
    public Activity getActivity() {

        return activity;
    }


    @Override
    public RenderEventDispatcher getActivityEvents() {

        // Asks the activity on every call instead of keeping the dispatcher.
        return activity.getActivityEvents();
    }
}
