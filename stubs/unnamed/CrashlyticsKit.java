// Stand-in for the crash-reporting kit (the Crashlytics kit and its core). No crash service here:
// keys, log lines and exceptions are kept in memory and written to the Android log.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashlyticsKit {
    static CrashlyticsKit instance;

    public final Core core = new Core();

    /** The kit that CrashKit.initialize was last handed. */
    public static CrashlyticsKit getInstance() {
        return instance;
    }

    public static class Core {
        final Map<String, String> keys = Collections.synchronizedMap(new HashMap<String, String>());
        final List<String> logs = Collections.synchronizedList(new ArrayList<String>());
        final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<Throwable>());

        public void setLong(String key, long value) {
            keys.put(key, Long.toString(value));
        }

        public void setString(String key, String value) {
            keys.put(key, value);
        }

        public void log(String message) {
            logs.add(message);
            Log.d("CrashKit", message);
        }

        public void logException(Throwable throwable) {
            exceptions.add(throwable);
            Log.d("CrashKit", "exception", throwable);
        }
    }
}
