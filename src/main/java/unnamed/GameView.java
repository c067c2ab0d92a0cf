/*
 * Turns the SurfaceHolder callbacks and the fragment's pause and resume into the engine's
 * render-flow events. Two flags carry state between calls: created tells a first surface from a
 * later one, and hasSurface, together with width and height, lets resume replay the recreation and
 * the size after a pause. Every event runs as a Runnable on the GL thread. The size and ready
 * events always travel together, size first.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Follows the game's GL view and tells the host's RenderEventDispatcher when the render area is
 * created, recreated, resized, ready or invalid. The surface callbacks come from the view's
 * SurfaceHolder; each event is queued to the view's GL thread, where the engine renders.
 */
public class GameView implements SurfaceHolder.Callback
{
    private final GameViewHost host;
    private final Cocos2dxGLSurfaceView glView;
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /** Set by the first surface creation; every later creation is a recreation. */
    private boolean created = false;
    /** True between surfaceCreated and surfaceDestroyed; width and height hold its last size. */
    private boolean hasSurface = false;
    private int width;
    private int height;


    /**
     * parent and gameFrame are the fragment's views that already hold glView (inflated from XML).
     */
    public GameView(GameViewHost host, int frameRate, View parent, FrameLayout gameFrame, Cocos2dxGLSurfaceView glView)
    {
        this.host = host;
        this.glView = glView;

        logger.trace("Game view at " + frameRate + " frames per second");
        // From here on the holder calls surfaceCreated, surfaceChanged and surfaceDestroyed on
        // this object.
        glView.getHolder().addCallback(this);
    }


    /** The render context goes with the pause, so the engine is told first. */
    public void pause(GameViewManager manager)
    {
        queueRenderEvent(RenderFlowEvent.RENDFLOW_INVALID);
        glView.onPause();
    }


    /** A surface that outlived the pause gets a new render context, as on creation. */
    public void resume(GameViewManager manager)
    {
        glView.onResume();
        // Without a surface nothing is sent here; surfaceCreated and surfaceChanged send the
        // creation and ready events once the surface arrives.
        if (hasSurface) {
            queueRenderEvent(RenderFlowEvent.RENDFLOW_RECREATED);
            queueReady();
        }
    }


    public void stop(GameViewManager manager)
    {
        logger.trace("Game view stopped");
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        hasSurface = true;
        // For example, the first surface sends RENDFLOW_FIRST_CREATION, and a new surface after a
        // destroy sends RENDFLOW_RECREATED.
        queueRenderEvent(created ? RenderFlowEvent.RENDFLOW_RECREATED : RenderFlowEvent.RENDFLOW_FIRST_CREATION);
        created = true;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
    {
        // The size is stored so that resume can resend the last size even when no surfaceChanged
        // follows.
        width = w;
        height = h;
        queueReady();
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // The engine already heard RENDFLOW_INVALID from the pause that comes before.
        hasSurface = false;
    }


    private void queueRenderEvent(final RenderFlowEvent event)
    {
        // queueEvent runs the dispatch on the GL thread, in order with other queued events, so the
        // engine hears render events on the thread that renders.
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                host.getActivityEvents().dispatchRenderEvent(event);
            }
        });
    }


    /** The new size goes first, then the area is ready. */
    private void queueReady()
    {
        // The size is copied now, so a later surfaceChanged cannot change the values this queued
        // event sends.
        final int w = width;
        final int h = height;
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                host.getActivityEvents().dispatchResolutionChanged(RenderFlowEvent.RENDFLOW_RESOLUTION_CHANGED, w, h);
                host.getActivityEvents().dispatchRenderEvent(RenderFlowEvent.RENDFLOW_READY);
            }
        });
    }
}
