// Stand-in for the crash-reporting kit's entry point (the SDK's initializer). No crash service here:
// the kits handed in keep what they are given in memory.
package unnamed;

import android.content.Context;

public final class CrashKit {
    private CrashKit() {}

    public static void initialize(Context context, Object... kits) {
        for (Object kit : kits) {
            if (kit instanceof CrashlyticsKit) {
                CrashlyticsKit.instance = (CrashlyticsKit) kit;
            }
        }
    }
}
