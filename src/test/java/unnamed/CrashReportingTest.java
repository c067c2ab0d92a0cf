/*
 * Checks, under Robolectric, what the crash-reporting kit collects while the app runs: pause and
 * resume counter keys, app-flow breadcrumbs kept as a JSON string under one key, and the reports
 * and exceptions it is handed. Each test starts the app through AppRun and reads the kit's shared
 * core state directly. The After hook finishes whatever app a test left running.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import engine.EngineRecord;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the crash kit receives from the running app: keys, breadcrumbs and reports. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
    private AppRun app;

    @After
    public void finish() {
        // The null check keeps the hook from failing when a test breaks before AppRun.start
        // returns.
        if (app != null) {
            app.finish();
        }
    }

    /** The app-flow names among the breadcrumbs the kit holds, oldest first. */
    private static List<String> appFlow(CrashlyticsKit.Core kit) throws Exception {
        // The breadcrumbs sit as JSON under the LastCrumb key, with the list in its Crumbs_jsa
        // array; other events are dropped so assertions see only names ending in Begun or Ended.
        JSONArray crumbs = new JSONObject(kit.keys.get("LastCrumb")).getJSONArray("Crumbs_jsa");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < crumbs.length(); i++) {
            String name = crumbs.getJSONObject(i).getString("Event");
            if (name.matches("App\\w+(Begun|Ended)")) {
                names.add(name);
            }
        }
        return names;
    }

    @Test
    public void cSideReportIsSubmittedWithTheAppSwitchCounts() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        CrashlyticsKit.Core kit = CrashlyticsKit.getInstance().core;
        // Launch already resumed once, so one pause and one more resume give a pause count of 1
        // and a resume count of 2.
        app.controller.pause().resume();
        assertEquals("1", kit.keys.get("PauseCount_int"));
        assertEquals("2", kit.keys.get("ResumeCount_int"));

        Object bridge = EngineRecord.bridge("BridgeJennyBumps");
        Method report = bridge.getClass().getDeclaredMethod("jniReportCsideExceptionJson", String.class);
        report.setAccessible(true);
        // The native-side report is submitted by throwing. Reflection wraps that throw in
        // InvocationTargetException, and the cause's message must equal the last log line the kit
        // received.
        InvocationTargetException thrown = assertThrows(InvocationTargetException.class, () -> report.invoke(bridge, "{\"signal\":11}"));
        String submitted = kit.logs.get(kit.logs.size() - 1);
        assertEquals(thrown.getCause().getMessage(), submitted);
        JSONObject json = new JSONObject(submitted);
        assertEquals("{\"signal\":11}", json.getString("JennyReport_jso"));
        JSONObject meta = json.getJSONObject("MetaInfo_jso");
        // The meta block holds the counters and breadcrumbs as they stood at report time, so the
        // resume just done shows up in it.
        assertEquals("1", meta.getString("PauseCount_int"));
        assertTrue(meta.getString("LastCrumb").contains("AppResumeEnded"));

        Exception caught = new IllegalStateException("no cause");
        // An exception with no cause is passed to the kit's exception list as is.
        ExceptionLogger.logException(caught);
        assertEquals(caught, kit.exceptions.get(kit.exceptions.size() - 1));
    }

    @Test
    public void appFlowEventsReachTheKitAsBreadcrumbs() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        CrashlyticsKit.Core kit = CrashlyticsKit.getInstance().core;
        assertEquals(List.of("AppStartupBegun", "AppStartupEnded", "AppStartBegun", "AppStartEnded",
                "AppResumeBegun", "AppResumeEnded"), appFlow(kit));
        app.finish();
        List<String> names = appFlow(kit);
        assertEquals(List.of("AppPauseBegun", "AppPauseEnded", "AppStopBegun", "AppStopEnded",
                "AppShutdownBegun", "AppShutdownEnded"), names.subList(names.size() - 6, names.size()));
    }
}
