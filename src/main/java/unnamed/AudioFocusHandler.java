/*
 * Gates app audio on two conditions, the activity being resumed and focus being held, and tells
 * registered listeners and a BridgeAudioSafeness object whenever the combined state flips.
 * Lifecycle calls arrive through the RenderWorker methods, which cast to ActivityEvent and forward
 * to onCreate, onPause, onResume and onDestroy, while focus changes arrive through FocusListener.
 * appFocused follows pause and resume, focusGained follows focus callbacks, and audioSafe records
 * the last state announced. The bridge object exists only between onCreate and onDestroy, so any
 * pause, resume or focus change that can start or stop audio must fall inside that window.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.Core.Device.Focus.AppFocusCoordinator;
import com.ixvinor.MPG.SharedLib.Bridge.Device.Focus.BridgeAudioSafeness;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioFocusHandler implements FocusListener, RenderWorker {
	/**
	 * Hash of the fully qualified class name from StringHasher, returned by getId.
	 */
	public static final int typeId = StringHasher.hash(AudioFocusHandler.class.getName());

	private boolean appFocused = false;
	private boolean focusGained = false;
	private boolean audioSafe = false;
	private BridgeAudioSafeness audioSafeness;
	private final ArrayList<AudioSafenessListener> listeners = new ArrayList<AudioSafenessListener>();
	private final Logger log = LoggerFactory.getLogger(getClass());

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

	public AudioFocusHandler(AppFocusCoordinator focusCoord) {
		focusCoord.attachEarlobe(this);
	}

	@Override
	public int getId() {
		return typeId;
	}

	public void onCreate(ActivityEvent event) {
		this.audioSafeness = new BridgeAudioSafeness();
	}

	public void onDestroy(ActivityEvent event) {
		this.audioSafeness.release();
		this.audioSafeness = null;
	}

	public void onPause(ActivityEvent event) {
		this.appFocused = false;
		// Runs even when audio was never started; stopAudio then logs its inconsistency warning
		// but still clears the bridge and notifies listeners.
		this.stopAudio();
	}

	public void onResume(ActivityEvent event) {
		this.appFocused = true;
		// Focus may have been gained while paused: onFocusGain only sets focusGained then, and
		// audio starts here on resume instead.
		if (this.focusGained) {
			this.startAudio();
		}
	}

	public void onStop(ActivityEvent event) {
	}

	public void onStart(ActivityEvent event) {
	}

	public void onUpdate(ActivityEvent event, float delta) {
	}

	/**
	 * Register a listener to be told when audio becomes safe or not safe.
	 *
	 * @param listener the listener to add
	 */
	public void addListener(AudioSafenessListener listener) {
		listeners.add(listener);
	}

	/**
	 * Notify all registered listeners of the given audio event.
	 *
	 * @param event the audio event to dispatch to listeners
	 */
	public void notifyAudioEvent(AudioEvent event) {
		// Size is read once, so a listener added during dispatch is not called until the next
		// event; a listener added twice is called twice.
		int count = listeners.size();
		for (int i = 0; i < count; ++i) {
			AudioSafenessListener listener = listeners.get(i);
			switch (event) {
			case SHOUT_AUDIO_SAFE:
				log.trace("Shout out: Audio Safe: #" + i);
				listener.onAudioSafe();
				break;
			case SHOUT_AUDIO_NOT_SAFE:
				log.trace("Shout out: Audio Not Safe: #" + i);
				listener.onAudioNotSafe();
				break;
			default:
				log.warn("Unrecognized Audio Event: " + event);
				break;
			}
		}

	}

	private void startAudio() {
		if (audioSafe) {
			log.warn("Audio already started - inconsistent state");
		}
		log.trace("Audio becoming 'Safe'");
		audioSafe = true;
		// Listeners hear of the safe state before the bridge is set, whereas stopAudio sets the
		// bridge before telling listeners.
		notifyAudioEvent(AudioEvent.SHOUT_AUDIO_SAFE);
		audioSafeness.setAudioSafe(true);
	}

	private void stopAudio() {
		if (! audioSafe) {
			log.warn("Audio already stopped - inconsistent state");
		}
		log.trace("Stopping Audio");
		audioSafe = false;
		audioSafeness.setAudioSafe(false);
		notifyAudioEvent(AudioEvent.SHOUT_AUDIO_NOT_SAFE);
	}

	@Override
	public void onFocusGain() {
		boolean wasFocused = this.focusGained;
		this.focusGained = true;
		// Starts only on a false-to-true focus transition while resumed; a repeated gain is
		// ignored, and a gain while paused waits for onResume.
		if (this.appFocused && !wasFocused) {
			this.startAudio();
		}
	}

	@Override
	public void onFocusLost() {
		boolean wasFocused = this.focusGained;
		this.focusGained = false;
		// Stops only if audio is currently announced safe and focus was actually held, so a loss
		// while paused, which already stopped audio, does nothing more.
		if (this.audioSafe && wasFocused) {
			this.stopAudio();
		}
	}
}
