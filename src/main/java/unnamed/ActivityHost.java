/*
 * Exposes a typed activity with its dialog result router, telemetry and failure listener.
 */
package unnamed;

import android.app.Activity;

public interface ActivityHost<typActivity extends Activity> {
    typActivity getActivity();
    DialogResultRouter getPlatform();
    Telemetry getDialogHost();
    MatFailureListener getFailureListener();
}
