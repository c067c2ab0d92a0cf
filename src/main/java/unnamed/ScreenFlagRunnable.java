/*
 * Sets or clears the keep-screen-on flag on the activity's window; ScreenSleepController posts it
 * with runOnUiThread so the window is touched on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

class ScreenFlagRunnable implements Runnable {

    final ScreenSleepController controller;
    final Activity activity;
    final boolean keepAwake;

    public ScreenFlagRunnable(ScreenSleepController controller, Activity activity, boolean allow) {
        this.controller = controller;
        this.activity = activity;
        keepAwake = allow;
    }

    @Override
    public void run() {
        Window wnd = activity.getWindow();
        // Clearing the flag lets the normal screen timeout apply again.
        if (keepAwake) {
            wnd.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            wnd.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
