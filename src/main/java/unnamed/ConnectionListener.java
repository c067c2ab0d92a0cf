/*
 * Callbacks for connect, disconnect and connection errors; interactive tells listeners how the
 * attempt was started.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionListener {
     void onConnected(boolean interactive);
     void onDisconnected(boolean interactive);
     void onConnectionError(ConnectionResult result, boolean interactive);
}
