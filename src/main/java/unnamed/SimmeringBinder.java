/*
 * Binder that SimmeringServiceModule receives on binding. enqueue adds a SimmerJob to the
 * service's pending list and wakes the background thread while holding that list's lock, which
 * wake's notify requires.
 */
package unnamed;

import android.os.Binder;

import com.ixvinor.MPG.SharedFrame.Game.Quietuses.SimmeringServices;

public class SimmeringBinder extends Binder {

    final SimmeringServices services;

    private final SimmeringServices  owner;

    public SimmeringBinder(SimmeringServices xservices, SimmeringServices xowner) {
        super();
        services = xservices;
        owner = xowner;
    }

    public void enqueue(SimmerJob request) {
        synchronized(SimmeringServices.getPendingItems(owner)) {
            SimmeringServices.getPendingItems(owner).add(request);
            SimmeringServices.getSimmerThread(owner).wake();
        }
    }
}
