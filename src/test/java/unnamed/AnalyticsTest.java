package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static unnamed.AppRun.engine;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.os.Build;
import android.provider.Settings;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_A01_BrandingTapzen;

import engine.EngineRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Analytics, the first-cold-start funnel, the app rater and the partner services, as the running app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private AppRun app;

    @After
    public void finish() {
        if (app != null) {
            app.finish();
        }
    }

    @Test
    public void engineEventsAreRecorded() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
        engine("BridgeMpgAnalyticals", "jniGoogalyticsSendEvent", "Battle|Won|Level 3");
        engine("BridgeMpgMobileAppTrack", "jniMobAppTrackSendEvent", "tutorial_complete");
        assertEquals(List.of("Battle|Won|Level 3"), app.<AnalyticsModule>worker(AnalyticsModule.typeId).messages);
        assertTrue(app.<EmptyComponent>worker(EmptyComponent.typeId).events.contains("tutorial_complete"));
    }

    @Test
    public void funnelStepsAreRecordedOnceAndTheLicenceRefusalAsAFailure() {
        app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
        EmptyComponent tracker = app.worker(EmptyComponent.typeId);
        assertTrue(app.tickUntil(() -> tracker.events.contains("MPGMAT_GPlayApi_AppAuthFailedUnlicensed"), 300));
        assertTrue(EmptyComponent.funnelSteps.containsAll(List.of("AppFirstColdBranding", "AppFirstColdCompatCheck",
                "AppFirstColdGPlayServicesVersion", "AppFirstColdGPlayLicCheck")));
        int steps = EmptyComponent.funnelSteps.size();
        Fragment again = new ActFrag_A01_BrandingTapzen();
        app.activity.getFragmentManager().beginTransaction().replace(R.id.prime_layPaneContainer, again).commitNow();
        assertTrue(again.getView() != null);
        assertEquals(steps, EmptyComponent.funnelSteps.size());
    }

    @Test
    public void aFunnelStepIsReportedOncePerInstall() {
        EmptyComponent.funnelSteps.clear();
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try {
            app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
            assertTrue(app.tickUntil(() -> app.reached(StartupState.STARTUP_CheckCompatibility), 100));
            assertTrue(log.toString().contains("Funnel step: AppFirstColdBranding"));
            app.finish();
            EmptyComponent.funnelSteps.clear(); // a new process
            log.reset();
            app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
            assertTrue(app.tickUntil(() -> app.reached(StartupState.STARTUP_CheckCompatibility), 100));
        } finally {
            System.setErr(err);
        }
        assertFalse(log.toString().contains("Funnel step: AppFirstColdBranding"));
    }

    @Test
    public void appRaterAnswersReachTheEngine() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
        EngineRecord.clear();
        engine("BridgeMPGAppRater", "jniRequestSDKVersion");
        engine("BridgeMPGAppRater", "jniRequestDeviceInfo");
        String androidId = Settings.Secure.getString(app.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        List<String> rater = new ArrayList<>();
        for (String call : EngineRecord.calls()) {
            if (call.startsWith("BridgeMPGAppRater.")) {
                rater.add(call);
            }
        }
        assertEquals(Arrays.asList("BridgeMPGAppRater.jniSetSDKVersion(35)", "BridgeMPGAppRater.jniSetDeviceProperties("
                + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Locale.getDefault() + ", " + Build.DISPLAY + ", " + androidId + ")"), rater);
    }

    @Test
    public void partnerEventsReachTheirHooks() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        engine("BridgeMpgAdjustalytics", "jniAdjustalyticsSendEvent", "abc123");
        engine("BridgeMPGPribeLix", "jniPribeLixSetTags", "{\"tags\":[{\"guild\":\"red\"},{\"level\":\"7\"}]}");
        assertEquals(List.of("abc123", "tags [{\"guild\":\"red\"}, {\"level\":\"7\"}]"),
                app.<PartnerServiceModule>worker(PartnerServiceModule.typeId).events);
    }
}
