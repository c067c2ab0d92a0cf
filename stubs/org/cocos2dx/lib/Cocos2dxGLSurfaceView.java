// Stand-in for cocos2d-x's Cocos2dxGLSurfaceView (org.cocos2dx.lib), the engine's GL view. A plain
// SurfaceView that inflates from XML: there is no GL thread and no renderer (the host has no EGL),
// so queued events run at once on the caller's thread and pause / resume have nothing to stop.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class Cocos2dxGLSurfaceView extends SurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Runs r at once here; GLSurfaceView.queueEvent runs it later on the GL thread.
     */
    public void queueEvent(Runnable r) {
        r.run();
    }
}
