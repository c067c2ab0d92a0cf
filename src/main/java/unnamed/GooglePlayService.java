/*
 * Starts the Play-services presence for the activity and exposes it, and two of its parts, to
 * other workers. onStart creates the presence through checkPresence, then the bridge, then
 * subscribes the worker to ticks. Each update waits until the presence is active and then polls
 * the AdvertisingIdHelper with the tick time. When the poll reports done, update sends the id and
 * the limit-ad-tracking flag to the bridge and unsubscribes, so the id is sent at most once per
 * subscription.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedLib.Bridge.Net.Gplay.BridgeGooglePlay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Worker that owns the Play-services presence (the SignInManager with its sign-in client, licence
 * checker, sign-in controller and advertising-id helper) and the BridgeGooglePlay. Once the
 * Play-services check has marked the presence active, it polls the advertising id and hands it to
 * native code once.
 */
public class GooglePlayService implements RenderWorker {

	public static final int typeId = StringHasher.hash(GooglePlayService.class.getName());

	/** Application meta-data holding the Base64 licence public key; without it the key is null. */
	public static final String META_LICENSE_KEY = "com.ixvinor.MPG.licenseKey";

	private final Logger log = LoggerFactory.getLogger(getClass());

	private ActivityPrime activity;

	private SignInManager presence;

	private BridgeGooglePlay bridge;

	@Override
	public int getId() {
		return typeId;
	}

	/**
	 * Registered without a subscription, so it subscribes itself here to get the ticks that poll the
	 * advertising id.
	 */
	@Override
	public void onStart(LifecycleEvent owner) {
		final Worker worker = (Worker) owner;
		// activity must be set before checkPresence, which builds the presence from it and from
		// readLicenseKey.
		activity = (ActivityPrime) worker.getActivity();
		checkPresence();
		bridge = new BridgeGooglePlay(this);
		worker.setComponent(this, true);
	}

	/**
	 * Polls only once the presence is active; when the id query is done, sends it and unsubscribes.
	 */
	@Override
	public void update(LifecycleEvent owner, float dt) {
		if (presence.isActive()) {
			final AdvertisingIdHelper helper = presence.getAuthStateHelper();
			// poll is given the tick length dt; the id and the flag are read only on the tick
			// where it returns true.
			if (helper.poll(dt)) {
				bridge.updateAdvertId(helper.getAdvertisingId(), helper.isLimitAdTrackingEnabled());
				((Worker) owner).setComponent(this, false);
			}
		}
	}

	@Override
	public void onStop(LifecycleEvent owner) {
		presence.teardown();
		bridge.dispose();
	}

	@Override
	public void onResume(LifecycleEvent owner) {
	}

	@Override
	public void onPause(LifecycleEvent owner) {
	}

	@Override
	public void onActivityStart(LifecycleEvent owner) {
	}

	@Override
	public void onActivityStop(LifecycleEvent owner) {
	}

	/**
	 * Creates the presence on the first call; later calls keep it. Games access is requested, for
	 * achievements and invites.
	 */
	public void checkPresence() {
		if (presence == null) {
			log.trace("Creating Google Play presence");
			// The licence key is wrapped in a NamedValue even when readLicenseKey returned null.
			presence = new SignInManager(activity, null, new NamedValue(readLicenseKey()), true);
		}
	}

	public SignInManager getPresence() {
		return presence;
	}

	public LicenseManager getAccount() {
		return presence.getAccountConnector();
	}

	public GPlusSignInController getState() {
		return presence.getSignInController();
	}

	private String readLicenseKey() {
		try {
			Bundle meta = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// Returns null when the manifest has no meta-data bundle or lacks the key, since
			// getString returns null for a missing key.
			return meta == null ? null : meta.getString(META_LICENSE_KEY);
		} catch (PackageManager.NameNotFoundException e) {
			log.warn("No package info", e);
			return null;
		}
	}
}
