// Stand-in for the push/rich/location SDK's interstitial tracker (com.pribelix SDK). No SDK server
// and no tracking key: events and activity resumes / pauses are kept in memory and logged.
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OLTracker {
    private static OLTracker instance;

    final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static synchronized OLTracker getInstance(Context context) {
        if (instance == null) {
            instance = new OLTracker();
        }
        return instance;
    }

    public String getTrackingKey() {
        return null;
    }

    public void trackEvent(String name, String url, String hash) {
        record(name + " " + url + " " + hash);
    }

    public void activityResumed(Activity activity) {
        record("resumed " + activity.getClass().getSimpleName());
    }

    public void activityPaused(Activity activity) {
        record("paused " + activity.getClass().getSimpleName());
    }

    private void record(String event) {
        events.add(event);
        PribeLixLog.debug("Tracked: " + event);
    }
}
