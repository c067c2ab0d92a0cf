/*
 * Claims the menu and back keys as system keys and consumes them so the caller stops propagating
 * them: menu is swallowed with no action, while back first walks the key monitors and then calls
 * the keystrokes bridge. Lifecycle calls arrive cast to ActivityEvent; onCreate captures the
 * activity and onDestroy releases the bridge, so back handling must happen before onDestroy.
 */
package unnamed;

import android.view.KeyEvent;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedLib.Bridge.Device.IoInfo.BridgeKeystrokes;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemKeyHandler implements RenderWorker {
	public static final int typeId = StringHasher.hash(SystemKeyHandler.class.getName());

	/**
	 * Set in onCreate by casting the event's activity, which throws ClassCastException unless it
	 * is an ActivityPrime.
	 */
	public ActivityPrime activity = null;
	private final ArrayList<KeyMonitor> monitors = new ArrayList<KeyMonitor>();
	private final Logger log = LoggerFactory.getLogger(getClass());
	/**
	 * Created with the handler rather than in onCreate, and nulled in onDestroy.
	 */
	private BridgeKeystrokes keystrokes = new BridgeKeystrokes();

	@Override
	public void onActivityStart(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onStart(event);
	}

	@Override
	public void update(LifecycleEvent evt, float delta) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onUpdate(event, delta);
	}

	@Override
	public void onActivityStop(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onStop(event);
	}

	@Override
	public void onResume(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onResume(event);
	}

	@Override
	public void onPause(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onPause(event);
	}

	@Override
	public void onStop(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onDestroy(event);
	}

	@Override
	public void onStart(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onCreate(event);
	}

	@Override
	public int getId() {
		return typeId;
	}

	public void onCreate(ActivityEvent event) {
		this.activity = (ActivityPrime) event.getActivity();
	}

	public void onDestroy(ActivityEvent event) {
		this.keystrokes.release();
		this.keystrokes = null;
	}

	public void onPause(ActivityEvent event) {

	}

	public void onResume(ActivityEvent event) {

	}

	public void onStop(ActivityEvent event) {

	}

	public void onStart(ActivityEvent event) {

	}

	public void onUpdate(ActivityEvent event, float delta) {

	}

	private void checkMonitors() {
		int mListenerCount = monitors.size();
		for (int i = 0; i < mListenerCount; ++i) {
			KeyMonitor monitor = monitors.get(i);
			// Consumption requests are not honoured; they are only logged.
			if (monitor.consumesEvent()) {
				log.warn("Monitoring earlobe wants to consume event - presently request is ignored");
			}
		}
	}

	public boolean isSystemKey(int keyCode, KeyEvent event) {
		// Only KEYCODE_MENU and KEYCODE_BACK return true; every other key code falls through to
		// false. This matches handleSystemKey, so a key reported here as a system key is also
		// consumed there.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_BACK:
			return true;
		}

		return false;
	}

	// This Handled then stops propagation
	public boolean handleSystemKey(int keyCode, KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_BACK:
			// Monitors are consulted before the bridge hears of the press.
			this.checkMonitors();
			this.keystrokes.isBackKeyPressed();
			// Back Event is now ours to handle, don't propagate to default
			// handlers
			return true;
		}

		return false;
	}
}
