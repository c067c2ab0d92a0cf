package unnamed;

import android.app.Activity;
import android.util.SparseArray;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Owns a set of workers, forwards activity lifecycle events to them and drives the
 * subscribed ones from a dedicated update thread. Subscription changes are queued and
 * applied by the update thread on its next tick.
 *
 * @see UpdateThread
 */
public class WorkerManager <Owner extends LifecycleEvent, Minion extends RenderWorker<Owner>> implements ActivityLifecycleListener
{
    /** List of all workers registered with this manager. */
    final ArrayList<Minion> workers;

    /** List of currently active workers that are subscribed to the update thread. */
    final ArrayList<Minion> activeWorkers;

    /** List of workers that are waiting to become active */
    final ArrayList<Minion> pendingSubscribers;

    /** List of workers that are waiting to be removed from the active list. */
    final ArrayList<Minion> pendingUnsubscribers;

    /** Set when subscribers or unsubscribers are queued; the update thread applies them on its next tick. */
    volatile boolean hasPendingChanges;

    /** Lookup of workers by ID. */
    private final SparseArray<Minion> workersById;

    /** Set once the workers have been started. */
    private boolean started;

    /** Provides the activity and its lifecycle dispatcher. */
    private ComponentActivityHost<? extends Activity> activityProvider;

    /** Thread that updates the active workers. */
    private UpdateThread updateThread;

    /** Keeps the update thread looping while true. */
    volatile boolean running;

    /** Name for thread debugging */
    private final String name;

    /** Target update rate in Hz. */
    private final int frameRate;

    private final Logger log;

    /** Passed to every worker call. */
    final Owner owner;

    /** Creates the worker manager with activity provider for owner, a worker registry, and frame rate */
    public WorkerManager(ComponentActivityHost<? extends Activity> activityProvider, Owner owner, WorkerRegistry<Owner, Minion> registry, String name, int frameRate)
    {
        this.workers = new ArrayList<>();
        this.activeWorkers = new ArrayList<>();
        this.pendingSubscribers = new ArrayList<>();
        this.pendingUnsubscribers = new ArrayList<>();
        this.hasPendingChanges = false;
        this.workersById = new SparseArray<>();
        this.started = false;
        this.updateThread = null;
        this.running = false;
        this.log = LoggerFactory.getLogger(this.getClass());
        this.frameRate = frameRate;
        this.name = name;
        this.owner = owner;
        this.activityProvider = activityProvider;

        // Joins the host's lifecycle events before the registry runs. registerWorkers receives
        // this manager during construction, so every field is set first.
        activityProvider.getComponents().addListener(this);

        log.trace("Reading Registry");
        registry.registerWorkers(this);
    }

    public Activity getActivity() { return activityProvider.getActivity(); }


    public Minion getWorkerById(int ID)
    {
        // Lookups share the workers lock with registration, so a reader never sees a half-added
        // entry.
        synchronized (workers) {
            return workersById.get(ID);
        }
    }

    /** Can be run any time. */
    public void registerWorker(Minion worker, boolean addToActiveListing)
    {
        log.trace("Registering Worker: " + worker.getClass().getSimpleName());
        synchronized (workers)
        {
            int id = worker.getId();
            workers.add(worker);
            // Keyed by getId(); a repeated id replaces the earlier lookup entry while both workers
            // stay in the list.
            workersById.append(id, worker);
            // True makes the worker active at once, skipping the pending queue; this is safe only
            // because the update thread holds the same lock.
            if (addToActiveListing) {
                activeWorkers.add(worker);
            }
        }

        // A worker registered after startup is started here, so it still gets onStart; this call
        // runs outside the lock.
        if (started)
        {
            worker.onStart(owner);
        }
    }

    public void subscribe(Minion worker)
    {
        log.trace("Subscribing worker:" + worker.getClass().getSimpleName());
        synchronized (pendingSubscribers)
        {
            // Only queued; the update thread moves it into activeWorkers on its next tick and
            // skips it if already active.
            pendingSubscribers.add(worker);
        }

        // The flag is set after the entry is queued, so the update thread never sees the flag
        // without the entry.
        hasPendingChanges = true;
    }

    public void unsubscribe(Minion worker)
    {
        log.trace("Unsubscribing worker:" + worker.getClass().getSimpleName());
        synchronized (pendingUnsubscribers)
        {
            // The update thread removes it only after that tick's updates, so the worker may be
            // updated once more.
            pendingUnsubscribers.add(worker);
        }

        hasPendingChanges = true;
    }

    @Override
    public void onStartup(Activity activity)
    {
        log.trace("Starting Workers: " + name);
        synchronized (workers)
        {
            int workerCount = workers.size();
            RenderWorker worker;

            for (int i = 0; i < workerCount; ++i)
            {
                worker = workers.get(i);
                log.trace("  Starting: " + worker.getClass().getSimpleName());

                worker.onStart(owner);
            }

            // Set after all onStart calls, under the lock, so registerWorker starts any later
            // worker itself.
            started = true;
        }
    }

    @Override
    public void onShutdown(Activity activity)
    {
        /* Stop each worker in reverse order and remove them from the list. */
        log.trace("Stopping Workers: " + name);
        synchronized (workers)
        {
            int workerCount = workers.size();
            RenderWorker worker;


            // Reverse order: the last registered worker stops first.
            for (int i = workerCount - 1; i >= 0; --i)
            {
                worker = workers.get(i);
                log.trace("  Stopping: " + worker.getClass().getSimpleName());

                worker.onStop(owner);
            }

            // Only the worker list is cleared; later lifecycle calls reach no workers.
            workers.clear();
        }

        // kill the thread
        stopUpdateThread();
    }

    @Override
    public void onPause(Activity activity)
    {
        // The thread is stopped before onPause, so no update runs against a paused worker.
        stopUpdateThread();
        log.trace("Pausing Workers: " + name);
        synchronized (workers)
        {
            int workerCount = workers.size();
            RenderWorker worker;

            for (int i = 0; i < workerCount; ++i)
            {
                worker = workers.get(i);
                log.trace("  Pausing: " + worker.getClass().getSimpleName());

                worker.onPause(owner);
            }
        }
    }

    @Override
    public void onResume(Activity activity)
    {
        log.trace("Resuming Workers: " + name);
        synchronized (workers)
        {
            int workerCount = workers.size();
            RenderWorker worker;

            for (int i = 0; i < workerCount; ++i)
            {
                worker = workers.get(i);
                log.trace("  Resuming: " + worker.getClass().getSimpleName());

                worker.onResume(owner);
            }
        }
        // Started only after every worker has resumed. Each resume creates a new thread.
        startUpdateThread();
    }

    @Override
    public void onStart(Activity activity)
    {
        log.trace("ActStart Workers: " + name);
        synchronized (workers)
        {
            RenderWorker worker;
            int workerCount = workers.size();

            for (int i = 0; i < workerCount; ++i)
            {
                worker = workers.get(i);
                log.trace("  ActStart: " + worker.getClass().getSimpleName());

                worker.onActivityStart(owner);
            }
        }
    }

    @Override
    public void onStop(Activity activity)
    {
        log.trace("ActStop Workers: " + name);
        synchronized (workers)
        {
            RenderWorker worker;
            int workerCount = workers.size();

            for (int i = 0; i < workerCount; ++i)
            {
                worker = workers.get(i);
                log.trace("  ActStop: " + worker.getClass().getSimpleName());

                worker.onActivityStop(owner);
            }
        }
    }

    private void startUpdateThread()
    {
        log.trace("Starting: " + name);
        // Set before start so the new thread's loop condition holds on its first check.
        running = true;
        updateThread = new UpdateThread(this, this, name, frameRate);
        updateThread.start();
        log.trace("Started: " + name);
    }

    private void stopUpdateThread()
    {
        log.trace("Stopping: " + name);
        // Clearing running lets the thread leave its loop; it also checks after each update.
        running = false;

        if (updateThread != null)
        {
            while (true) {
                try {
                    // Each attempt waits at most one second. An interrupt retries the wait, and a
                    // returning join ends it.
                    updateThread.join(1000l);
                    break;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Cleared so a second stop, such as pause followed by shutdown, skips the join.
            updateThread = null;
            log.trace("Stopped: " + name);
        }
    }
}
