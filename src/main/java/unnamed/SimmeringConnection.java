/*
 * Tracks the bound service for SimmeringServiceModule. On connect it stores the binder in
 * host.binderService, and on disconnect it clears it, so queueRequest then sees null and only logs
 * a warning. The cast assumes the service returns a SimmeringBinder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class SimmeringConnection implements ServiceConnection {

    final SimmeringServiceModule owner;

    private final SimmeringServiceModule host;

    public SimmeringConnection(SimmeringServiceModule xowner, SimmeringServiceModule xhost) {
        owner = xowner;
        host = xhost;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        host.logger.trace("Simmer service connecting");
        host.binderService = (SimmeringBinder) service;
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        host.logger.trace("Simmer service disconnecting");
        host.binderService = null;
    }
}
