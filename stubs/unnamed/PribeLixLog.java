// Stand-in for the push/rich/location SDK's logger (com.pribelix SDK): writes to the Android log.
package unnamed;

import android.util.Log;

public final class PribeLixLog {
    private static final String TAG = "PribeLix";

    private PribeLixLog() {}

    public static void debug(String message) { Log.d(TAG, message); }

    public static void info(String message) { Log.i(TAG, message); }

    public static void warning(String message) { Log.w(TAG, message); }

    public static void error(String message) { Log.e(TAG, message); }

    public static void error(String message, Throwable throwable) { Log.e(TAG, message, throwable); }

    public static void log(String message) { Log.v(TAG, message); }
}
