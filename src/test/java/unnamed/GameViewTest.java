/*
 * Launches the Tencent SKU into the main game and checks what the game view relays to the engine.
 * This covers the render-area setup after the relay's init, the hidden startup layers, the GL
 * surface events across pause, resume and surface loss, and a touch. Engine calls are read from
 * EngineRecord, and calls() reads and then clears it, so each assertion sees only what happened
 * since the previous read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.View;

import engine.EngineRecord;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

/** Z99, the game view, reached from the start on the Tencent SKU (no licence step). */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
    private AppRun app;

    @After
    public void finish() {
        app.finish();
    }

    private static List<String> calls() {
        List<String> calls = Arrays.asList(EngineRecord.calls());
        EngineRecord.clear();
        return calls;
    }

    @Test
    public void gameViewSendsRenderEventsAndTouchesToTheEngine() {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        // Waiting for both the state and the pane's view, then one more tick, lets the view's
        // setup calls reach the engine before the record is read.
        assertTrue(app.tickUntil(() -> app.reached(StartupState.STARTUP_RunningOfTheMainGame)
                && app.pane().getView() != null, 300));
        app.tick();
        List<String> startup = calls();  // the record may hold earlier launches: look after this one's relay
        // lastIndexOf finds this launch's init; if it were missing, it would return -1 and subList
        // would throw instead of the assertion failing.
        assertTrue(startup.subList(startup.lastIndexOf("BridgeGameViewRelay.jniBridgeInit()"), startup.size()).stream()
                .anyMatch(c -> c.startsWith("BridgeGameViewRelay.jniRenderAreaDisplayInfoSetup(")));
        assertEquals(View.GONE, app.activity.findViewById(R.id.prime_layBackdrop).getVisibility());
        assertEquals(View.GONE, app.activity.findViewById(R.id.prime_layBoboGameLogo).getVisibility());

        // Android's part: the GL view's surface comes and gets its size, the app pauses and resumes,
        // and the surface is lost and comes back.
        Cocos2dxGLSurfaceView glView = (Cocos2dxGLSurfaceView) app.activity.findViewById(R.id.game_oglCocosdxGLSurfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(glView).getFakeSurfaceHolder();
        // Robolectric has no real surface, so the holder's callbacks are driven by hand: created,
        // then changed to 800 by 480.
        holder.getCallbacks().forEach(c -> c.surfaceCreated(holder));
        holder.emitSurfaceChanged(PixelFormat.RGB_565, 800, 480);
        app.controller.pause();
        app.controller.resume();
        holder.getCallbacks().forEach(c -> { c.surfaceDestroyed(holder); c.surfaceCreated(holder); });
        String relay = "BridgeGameViewRelay.jniRenderArea";
        // Expected trace: Created, Resized and Ready for the first surface; Invalid after the
        // pause; Recreated, Resized and Ready after the resume; and a lone Recreated for the final
        // destroy-and-create, which emits no size change.
        assertEquals(Arrays.asList(relay + "Created()", relay + "Resized(800, 480)", relay + "Ready()",
                relay + "Invalid()", relay + "Recreated()", relay + "Resized(800, 480)", relay + "Ready()",
                relay + "Recreated()"),
                calls().stream().filter(c -> c.startsWith(relay)).collect(Collectors.toList()));

        // obtain(downTime 0, eventTime 5, ...) yields the trailing 5 in the expected call, after
        // pointer index 0 and the coordinates 10f, 20f sent as 10 and 20.
        glView.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        assertTrue(calls().contains("BridgeGameViewTouches.jniHandleActionDown(0, 10, 20, 5)"));
    }
}
