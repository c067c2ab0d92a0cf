/*
 * Runs a WorkerManager's active workers on their own thread. Each tick measures elapsed time and
 * applies queued subscriptions. It then calls update on every active worker, applies queued
 * unsubscriptions and waits on a FrameRateLimiter. The loop runs while the manager's running flag
 * is true; the manager clears the flag and joins the thread to stop it. List edits and updates
 * happen under the manager's workers lock, and each pending list is locked while it is read.
 */
package unnamed;

import android.os.SystemClock;

/** Thread that periodically updates the active workers of a WorkerManager. */
final class UpdateThread extends Thread
{
    final WorkerManager workerManager;
    private final WorkerManager manager;

    /** Uptime of the previous tick in milliseconds. */
    private long lastFrameTime = 0;
    private final FrameRateLimiter frameLimiter;


    public UpdateThread(WorkerManager workerManager, WorkerManager manager, String name, int frameRate)
    {
        super(name);
        this.workerManager = workerManager;
        this.frameLimiter = new FrameRateLimiter(frameRate);
        this.manager = manager;
    }

    @Override
    public void run()
    {
        if (lastFrameTime == 0)
        {
            // Backdates the clock by 16 ms, so the first tick gets a dt of about 0.016 s rather
            // than the whole uptime since boot.
            lastFrameTime = SystemClock.uptimeMillis() - 16;
        }

        long currentTime;
        float dt;

            while (manager.running)
            {

                // Ticks 20 ms apart give dt = 0.001 × 20 = 0.02 seconds.
                currentTime = SystemClock.uptimeMillis();

                // fetch delta in seconds and update the last frame mark
                dt = (0.001f) * (currentTime - lastFrameTime);
                lastFrameTime = currentTime;

                updateWorkers(dt);

                // Checked again after the update, so a stop request skips the frame wait and lets
                // the join return sooner.
                if (!manager.running) {
                    break;
                }

                frameLimiter.waitForNextFrame();
            }
    }

    private void updateWorkers(float dt)
    {
        /* Sync all the add/remove active now. */
        synchronized (manager.workers)
        {
            // Captured locally, so the unsubscribe step below still runs for changes that were
            // pending when this tick began.
            boolean hasPendingChanges = manager.hasPendingChanges;
            manager.hasPendingChanges = false;

            if (hasPendingChanges)
            {
                synchronized (manager.pendingSubscribers)
                {
                    RenderWorker engine;
                    int addCount = manager.pendingSubscribers.size();
                    for (int i = 0; i < addCount; ++i)
                    {
                        engine = (RenderWorker) manager.pendingSubscribers.get(i);

                        // The contains check keeps a worker that was subscribed twice from being
                        // updated twice per tick.
                        if (!manager.activeWorkers.contains(engine)) {
                            manager.activeWorkers.add(engine);
                        }
                    }

                    // Cleared while still locked, so each queued subscription is applied only
                    // once.
                    manager.pendingSubscribers.clear();
                }
            }

            RenderWorker engine;
            int updateRequired = manager.activeWorkers.size();

            for (int j = 0; j < updateRequired; ++j)
            {
                engine = (RenderWorker) manager.activeWorkers.get(j);
                engine.update(manager.owner, dt);
            }

            // remove objects that have requested to be deleted from list of calls
            if (hasPendingChanges || manager.hasPendingChanges)
            {
                // Unsubscriptions are applied after the update pass, so a worker removed this tick
                // still gets this tick's update.
                synchronized (manager.pendingUnsubscribers)
                {
                    int removeCount = manager.pendingUnsubscribers.size();

                    for (int i = 0; i < removeCount; ++i)
                    {
                        engine = (RenderWorker) manager.pendingUnsubscribers.get(i);

                        // Removes only the first match, and does nothing if the worker is not
                        // active.
                        manager.activeWorkers.remove(engine);
                    }

                    manager.pendingUnsubscribers.clear();
                }
            }
        }
    }
}
