// Stand-in for the account SDK's (com.solberen.soda) analytics: no analytics service; screens and
// events are kept in memory and logged.
package com.solberen.soda;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Analytics {
    static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

    private Analytics() {}

    public static void sendScreen(String screen, Context context) {
        record("screen " + screen);
    }

    public static void sendEvent(String category, String action, String label, Context context) {
        record("event " + category + "/" + action + "/" + label);
    }

    private static void record(String entry) {
        sent.add(entry);
        Log.d("SodaAnalytics", entry);
    }
}
