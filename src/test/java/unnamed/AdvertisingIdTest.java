package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import engine.EngineRecord;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The advertising id, polled once Play services are found, reaches the engine once. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {

    private AppRun app;

    @After
    public void finish() {
        app.finish();
    }

    private static long sent() {
        return Arrays.stream(EngineRecord.calls()).filter(c -> c.startsWith("BridgeGooglePlay.jniGPInfoAdvertId(")).count();
    }

    @Test
    public void unavailableIdReachesTheBridgeOnceAsEmptyWithTrackingLimited() {
        EngineRecord.clear();
        app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
        assertTrue(app.tickUntil(() -> sent() > 0, 200));
        assertTrue("sent only once the Play-services check passed", app.states.contains("-" + StartupState.STARTUP_CheckGplayVersionInstall));
        for (int i = 0; i < 5; i++) {
            app.tick();
        }
        assertEquals(1, sent());
        assertTrue(Arrays.asList(EngineRecord.calls()).contains("BridgeGooglePlay.jniGPInfoAdvertId(, 1)"));
    }
}
