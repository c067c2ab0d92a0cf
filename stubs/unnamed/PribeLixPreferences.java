// Stand-in for the push/rich/location SDK's preferences holder (com.pribelix SDK); nothing reads it here.
package unnamed;

import android.content.Context;

public class PribeLixPreferences {
    private static PribeLixPreferences instance;

    private PribeLixPreferences() {}

    public static synchronized PribeLixPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new PribeLixPreferences();
        }
        return instance;
    }
}
