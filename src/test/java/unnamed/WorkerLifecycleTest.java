/*
 * Builds a WorkerManager over a bare Robolectric Activity and an AppFlowDispatcher, registers two
 * Recorder workers, one subscribed to ticks and one not, then dispatches the app-flow events in
 * order. It checks the update time each worker accumulates and the callback sequence they log. To
 * let ticks happen, the test advances the shadow clock and also sleeps in real time. calls and
 * time are written by the workers and read by the test, so they live in a CopyOnWriteArrayList and
 * a volatile field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The worker lifecycle as WorkerManager and AppFlowDispatcher drive it. */
@RunWith(RobolectricTestRunner.class)
public class WorkerLifecycleTest {

    private final List<String> calls = new CopyOnWriteArrayList<>();

    private class Recorder implements RenderWorker<LifecycleEvent> {
        final String name;
        volatile float time;
        Recorder(String name) { this.name = name; }
        /**
         * The id is the hash of the name, so getWorkerById(StringHasher.hash("b")) must return the
         * idle worker.
         */
        @Override public int getId() { return StringHasher.hash(name); }
        /**
         * Adds up every dt it receives; only a worker registered with true should receive any.
         */
        @Override public void update(LifecycleEvent owner, float dt) { time += dt; }
        @Override public void onStart(LifecycleEvent owner) { calls.add(name + ".start"); }
        @Override public void onResume(LifecycleEvent owner) { calls.add(name + ".resume"); }
        @Override public void onPause(LifecycleEvent owner) { calls.add(name + ".pause"); }
        @Override public void onStop(LifecycleEvent owner) { calls.add(name + ".stop"); }
        @Override public void onActivityStart(LifecycleEvent owner) { calls.add(name + ".activityStart"); }
        @Override public void onActivityStop(LifecycleEvent owner) { calls.add(name + ".activityStop"); }
    }

    @Test
    public void startupResumeTicksPauseAndReverseShutdown() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).get();
        final AppFlowDispatcher flow = new AppFlowDispatcher(new ExceptionLogger(activity));
        Recorder ticking = new Recorder("a");
        Recorder idle = new Recorder("b");
        WorkerManager<LifecycleEvent, Recorder> manager = new WorkerManager<>(
                new ComponentActivityHost<Activity>() {
                    @Override public AppFlowDispatcher getComponents() { return flow; }
                    @Override public Activity getActivity() { return activity; }
                },
                new LifecycleEvent() { },
                m -> { m.registerWorker(ticking, true); m.registerWorker(idle, false); },
                "Worker", 7);
        assertEquals(idle, manager.getWorkerById(StringHasher.hash("b")));

        flow.dispatchEvent(activity, AppFlowEvent.APPFLOW_Startup);
        flow.dispatchEvent(activity, AppFlowEvent.APPFLOW_Start);
        flow.dispatchEvent(activity, AppFlowEvent.APPFLOW_Resume);
        // Up to 10 rounds of 150 ms on both the shadow clock and real time, 1.5 s at most, leaving
        // early once a has accumulated 0.5.
        for (int i = 0; i < 10 && ticking.time < 0.5f; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(150));
            Thread.sleep(150);
        }
        assertTrue("the subscribed worker ticks with the clock", ticking.time >= 0.5f);
        assertEquals(0f, idle.time, 0f);

        flow.dispatchEvent(activity, AppFlowEvent.APPFLOW_Pause);
        // Snapshot taken right after pause; 600 ms of shadow clock and 300 ms of real waiting must
        // then add nothing.
        float paused = ticking.time;
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        Thread.sleep(300);
        assertEquals("no tick after pause", paused, ticking.time, 0f);

        flow.dispatchEvent(activity, AppFlowEvent.APPFLOW_Stop);
        flow.dispatchEvent(activity, AppFlowEvent.APPFLOW_Shutdown);
        // Every callback reaches the workers in registration order, a before b, except stop, which
        // comes last and in reverse, b before a.
        assertEquals(List.of("a.start", "b.start", "a.activityStart", "b.activityStart", "a.resume", "b.resume",
                "a.pause", "b.pause", "a.activityStop", "b.activityStop", "b.stop", "a.stop"), calls);
    }
}
