/*
 * Runs queued SimmerJob items on a background thread. The pending list from SimmeringServices
 * serves as both the queue and the lock: run drains the list while holding the lock, then waits on
 * it until wake or requestStop notifies.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.Game.Quietuses.SimmeringServices;

public class BackBurnerThread extends Thread {

    final SimmeringServices services;

    private boolean   running = true;
    private final SimmeringServices  owner;

    public BackBurnerThread(SimmeringServices xservices, SimmeringServices xowner) {
        super("BackBurner");
        services = xservices;
        owner    = xowner;
    }

    @Override
    public void run() {
        while(running) {
            synchronized(SimmeringServices.getPendingItems(owner)) {
                try {
                    drainQueue();
                    if(running) {
                        SimmeringServices.getPendingItems(owner).wait();
                    }
                } catch(InterruptedException e) {
                    // throw away the interrupt; the loop re-checks running
                }
            }
        }
    }

    private void drainQueue() {
        int count = SimmeringServices.getPendingItems(owner).size();
        if(count < 1) {
            return;
        }

        SimmeringServices.getLog(owner).trace("sizzle sizzle sizzle count: "+count);

        // Runs only the count read on entry. If running turns false, the break leaves the later
        // jobs to the clear below; for example, stopping after job 2 of 5 drops jobs 3 to 5.
        for(int idx = 0; idx < count; ++idx) {
            SimmerJob nextItem = (SimmerJob) SimmeringServices.getPendingItems(owner).get(idx);
            nextItem.execute();
            if(!running) {
                break;
            }
        }

        SimmeringServices.getPendingItems(owner).clear();
    }

    public void requestStop() {
        SimmeringServices.getLog(owner).trace("Received stop request");
        running = false;
        synchronized(SimmeringServices.getPendingItems(owner)) {
            SimmeringServices.getPendingItems(owner).notify();
        }
    }

    /**
     * The caller must already hold the pending list's monitor, as notify requires, or Java throws
     * IllegalMonitorStateException.
     */
    public void wake() {
        SimmeringServices.getLog(owner).trace("Received notice event");
        SimmeringServices.getPendingItems(owner).notify();
    }
}
