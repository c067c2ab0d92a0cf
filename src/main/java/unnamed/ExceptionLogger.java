package unnamed;

import android.app.Activity;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collects breadcrumbs and metadata for the crash service and submits exception reports as JSON
 * log lines. The most recently constructed instance is the static target for log and logException.
 */
public class ExceptionLogger implements RenderWorker, Telemetry {

    public static final int classId = StringHasher.hash( ExceptionLogger.class.getSimpleName() );

    private static ExceptionLogger instance;
    private static final DecimalFormat twoDigitFormat = new DecimalFormat("00");


    /**
     * Sets up the crash reporting kits and flags this object as the default instance.
     */
    public ExceptionLogger(Activity activity) {
        // Static handle used by log and logException. onDestroy clears it, and after that
        // logException does nothing.
        instance = this;

        // isNdkEnabled always returns false, so only the else branch runs.
        if (isNdkEnabled()) {
            logger.trace("Setting up Crashlytics with NDK support enabled");
            CrashKit.initialize(activity, new CrashlyticsKit(), new NdkKit());
        } else {
            logger.trace("Setting up Crashlytics withOUT NDK support enabled");
            CrashKit.initialize(activity, new CrashlyticsKit());
        }

        // Must follow kit initialization because it writes to the crash service. It also creates
        // metaInfo, which putMeta and every report need to be non-null.
        recordEpochStart();
    }

    private final boolean isNdkEnabled() {
        return false;
    }


    /**
     * Returns the unique ID representing this particular object class.
     *
     * @return the unique object identifier
     */
    @Override
    public int getId() {
        return classId;
    }


    @Override
    public void onActivityStart(LifecycleEvent event) {
        onStart((ActivityEvent) event);
    }

    @Override
    public void update(LifecycleEvent event, float timeStepSeconds) {
        onUpdate((ActivityEvent) event, timeStepSeconds);
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
        onStop((ActivityEvent) event);
    }

    @Override
    public void onResume(LifecycleEvent event) {
        onResume((ActivityEvent) event);
    }

    @Override
    public void onPause(LifecycleEvent event) {
        onPause((ActivityEvent) event);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        onDestroy((ActivityEvent) event);
    }

    @Override
    public void onStart(LifecycleEvent event) {
        onCreate((ActivityEvent) event);
    }

    public void onCreate(ActivityEvent activityEvent) {
        // Intentional no-op
    }

    public void onDestroy(ActivityEvent activityEvent) {
        instance = null;
    }

    public void onPause(ActivityEvent activityEvent) {
        // Intentional no-op
    }

    public void onResume(ActivityEvent activityEvent) {
        // Intentional no-op
    }

    public void onStop(ActivityEvent activityEvent) {
        // Intentional no-op
    }

    public void onStart(ActivityEvent activityEvent) {
        // Intentional no-op
    }

    public void onUpdate(ActivityEvent activityEvent, float timeStepSeconds) {
        // Intentional no-op
    }


    /**
     * The most recent breadcrumbs, oldest first.
     */
    ArrayList<String> crumbs = new ArrayList<String>();

    private JSONObject metaInfo;

    private final String lastGaspKey       = "LastGasp_str";
    private final String metaInfoKey       = "MetaInfo_jso";
    private final String crumbsKey         = "Crumbs_jsa";
    private final String handledKey        = "FexHandledException_jso";
    private final String messageKey        = "FexMessage_str";
    private final String localMessageKey   = "FexMessageLocal_str";
    private final String fullToStringKey   = "FexFullToStr_str";
    private final String throwableInfoKey  = "FexThrowableInfo_str";
    private final String stdAndyKey        = "FexStdAndy_str";
    private final String stackElementsKey  = "FexStackEle_jsa";

    private final Logger logger = LoggerFactory.getLogger(getClass());


    /**
     * Starts the meta info with the current time.
     */
    private void recordEpochStart() {
        // A fresh object, so any earlier metadata is dropped.
        metaInfo = new JSONObject();

        try {
            long epochStart = System.currentTimeMillis();
            metaInfo.put("EpochStart_long", epochStart);
            // The same key and value go to both stores, so reports and crash keys agree.
            CrashlyticsKit.getInstance().core.setLong("EpochStart_long", epochStart);
        } catch (JSONException ignore) {
        }
    }


    /**
     * Stores a key/value pair both with the crash service and in the meta info.
     */
    private final void putMeta(String key, String value) {
        // The crash-service key is set even if the JSON put below fails.
        CrashlyticsKit.getInstance().core.setString(key, value);
        try {
            metaInfo.put(key, value);
        } catch (JSONException ex) {
            logger.warn("Whoops: " + key + "/" + value);
        }
    }

    /**
     * Submits the given message for external logging.
     *
     * @param msg the JSON string which we will send to Crashlytics
     */
    private synchronized void submit(String msg) {
        // submit is synchronized, so concurrent reports are logged one at a time.
        logger.trace("Submitting message:\n" + msg);
        CrashlyticsKit.getInstance().core.log(msg);
    }


    /**
     * Keep this mostly private to expose only what we think is reasonable (Instance pointer + Handler class)
     */
    public static final void log(String crumb) {
        if (instance != null) {
            instance.addCrumb(crumb);
        }
    }

    /**
     * Adds a breadcrumb, keeping at most 25.
     */
    private synchronized void addCrumb(String crumb) {
        // Keeps a window of 25 crumbs: adding the 26th evicts the oldest at index 0.
        if (crumbs.size() >= 25) {
            crumbs.remove(0);
        }
        crumbs.add(crumb);
        // The whole window is re-serialized on every call and replaces the previous LastCrumb
        // value.
        putMeta("LastCrumb", buildCrumbsJson().toString());
    }

    /**
     * Builds a JSON object holding all breadcrumbs.
     */
    private JSONObject buildCrumbsJson() {
        JSONObject event = new JSONObject();
        JSONArray allEvents = new JSONArray();
        try {
            int numEvents = crumbs.size();
            for (int evtIndex = 0; evtIndex < numEvents; ++evtIndex) {
                String evt = crumbs.get(evtIndex);
                JSONObject jso = new JSONObject();
                // The two-digit pad keeps keys such as Order_03 aligned up to index 99. With 25
                // crumbs, indexes run from 00 to 24.
                String pos = twoDigitFormat.format(evtIndex);
                jso.put("Event", evt);
                // The index appears in both the key and the value, e.g. {"Event": "...",
                // "Order_07": 7}.
                jso.put("Order_" + pos, evtIndex);

                allEvents.put(jso);
            }
            event.put(crumbsKey, allEvents);
        } catch (JSONException ex) {
            // On failure the partial array is discarded, so the returned object may be empty.
            logger.warn("Crummy crumbs");
        }

        return event;
    }


    /**
     * Send a report to the crash service, then throw an unchecked exception.
     *
     * @param topMessage the message to present for the exception itself
     */
    public void throwReport(String topMessage) {
        // Always throws, even if building the JSON fails. The thrown message is the same string
        // that was submitted.
        JSONObject report = new JSONObject();

        try {
            report.put(metaInfoKey, metaInfo);
            report.put("JennyReport_jso", topMessage);
        } catch (JSONException ex) {
            logger.warn("Eeeek!");
        }

        String jenniReport = report.toString();
        submit(jenniReport);
        // Unchecked, so it propagates to whoever called throwReport without being declared.
        throw new ReportedException(jenniReport);
    }


    /**
     * Builds a JSON object with as much detail as we can glean from the exception we're handed
     * and submits it, if an instance exists.
     *
     * @param ex the exception to send
     */
    public static final void logException(Exception ex) {
        if (instance != null) {
            instance.buildExceptionReport(ex);
        }
    }


    /**
     * Builds a JSON object with as much detail as we can glean from the exception we're handed
     * and submits it.
     *
     * @param ex the exception to send
     */
    private final void buildExceptionReport(Exception ex) {

        CrashlyticsKit.getInstance().core.logException(ex);

        try {
            // Get the high points
            final Throwable cause = ex.getCause();

            final String localMsg = ex.getLocalizedMessage();
            final String message = ex.getMessage();
            final StackTraceElement[] elements = ex.getStackTrace();
            final String fullString = ex.toString();
            final String stdAndy = Log.getStackTraceString(ex);

            String s2 = null;
            // The cause's trace is captured only when a cause exists; otherwise the throwable-info
            // key is left out.
            if (cause != null) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                cause.printStackTrace(pw);
                s2 = sw.toString();
            }

            // Make a JSON representation
            JSONObject jse = new JSONObject();

            // Each field is added only when non-null, so readers must treat every key as optional.
            if (message != null) {
                jse.put(messageKey, message);
            }

            if (localMsg != null) {
                jse.put(localMessageKey, localMsg);
            }

            if (fullString != null) {
                jse.put(fullToStringKey, fullString);
            }

            if (stdAndy != null) {
                jse.put(stdAndyKey, stdAndy);
            }

            if (s2 != null) {
                jse.put(throwableInfoKey, s2);
            }

            if (elements != null) {
                int maxIdx = elements.length;
                // An empty stack leaves the array key out entirely.
                if (maxIdx > 0) {
                    JSONArray theStack = new JSONArray();

                    for (int idx = 0; idx < maxIdx; ++idx) {
                        StackTraceElement el = elements[idx];
                        // The indexed put keeps array order equal to stack order, with the top
                        // frame first.
                        theStack.put(idx, el.toString());
                    }

                    jse.put(stackElementsKey, theStack);
                }
            }

            // Wrap and sign off
            JSONObject top = new JSONObject();
            top.put(handledKey, jse);
            // Report shape: {FexHandledException_jso: {...}, MetaInfo_jso: {...}}, where metaInfo
            // holds EpochStart_long plus any crumbs and keys set so far.
            top.put(metaInfoKey, metaInfo);

            String topString = top.toString();
            submit(topString);
        } catch (JSONException ignore) {
            // A JSON failure means nothing is submitted for this exception.
            logger.warn("Useless catch encountered");
        }
    }


    @Override
    public void setKeyValue(String key, String value) {
        putMeta(key, value);
    }

    @Override
    public void trackEvent(String event) {
        addCrumb(event);
    }

    @Override
    public void reportException(Exception e) {
        buildExceptionReport(e);
    }

    @Override
    public void logMessage(String message) {
        JSONObject top = new JSONObject();

        try {
            top.put(metaInfoKey, metaInfo);
            top.put(lastGaspKey, message);
        } catch (JSONException ex) {
            logger.warn("Gasp.     " + message);
        }

        // Submitted even if a put failed, possibly with only some of the fields.
        submit(top.toString());
    }


}
