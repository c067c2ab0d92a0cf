package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import engine.EngineRecord;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the app's start and end hand the native engine: the chassis ChassisController drives, and
 * the bridges of the workers ComponentInstaller and the app layer register and start.
 */
@RunWith(RobolectricTestRunner.class)
public class ChassisControllerTest {
    private AppRun app;

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void startAndShutdownReachTheEngine() {
        EngineRecord.clear();
        app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
        List<String> calls = List.of(EngineRecord.calls());
        assertEquals(List.of("NativeChassis.jniBridgeInit()", "NativeChassis.jniConstructChassis",
                "NativeChassis.jniChassisStartup()", "NativeChassis.jniChassisResume()"), chassis(calls));
        String construct = calls.stream().filter(c -> c.startsWith("NativeChassis.jniConstructChassis({")).findFirst().get();
        assertTrue(construct, construct.contains("\"AppBundleInfo_jso\""));
        for (String bridge : List.of("BridgeNetGeneral", "BridgeMpgMobileAppTrack", "BridgeGooglePlay",
                "BridgeGoogleBilling", "BridgeMpgAnalyticals", "BridgeMPGAppRater", "BridgeMPGPribeLix",
                "BridgeJennyBumps", "BridgeGameNotificator", "BridgeSimmering")) {
            assertTrue(bridge, calls.contains(bridge + ".jniBridgeInit()"));
        }

        EngineRecord.clear();
        app.finish();
        calls = List.of(EngineRecord.calls());
        assertEquals(List.of("NativeChassis.jniChassisPause()", "NativeChassis.jniChassisStop()",
                "NativeChassis.jniChassisShutdown()", "NativeChassis.jniBridgeDone()"), chassis(calls));
        assertTrue(calls.contains("BridgeNetGeneral.jniBridgeDone()"));
    }

    private static List<String> chassis(List<String> calls) {
        return calls.stream().filter(c -> c.startsWith("NativeChassis."))
                .map(c -> c.startsWith("NativeChassis.jniConstructChassis(") ? "NativeChassis.jniConstructChassis" : c)
                .collect(Collectors.toList());
    }
}
