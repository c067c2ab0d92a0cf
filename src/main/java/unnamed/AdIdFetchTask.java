/*
 * Reads the device advertising ID and its limit-ad-tracking flag off the main thread and hands the
 * outcome back to the helper. doInBackground calls fetchAdId. fetchAdId either builds an
 * AdvertisingIdInfo and passes it to storeResult, or calls markFailed when the lookup throws.
 * Nothing is returned for onPostExecute to use.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

class AdIdFetchTask extends AsyncTask<Void, Void, Void> {
	final AdvertisingIdHelper owner;
	final Activity activity;
	/**
	 * Receives exactly one of storeResult or markFailed per run, never both.
	 */
	final AdvertisingIdHelper callback;

	AdIdFetchTask(AdvertisingIdHelper owner, Activity activity, AdvertisingIdHelper callback) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected Void doInBackground(Void[] ign) {
		return this.fetchAdId();
	}

	protected Void fetchAdId(final Void... nothing) {
		AdvertisingIdClient.Info advertisingIdInfo = (AdvertisingIdClient.Info) null;
		try {
			// getAdvertisingIdInfo blocks, so it must run here in the background and not on the
			// main thread; it is given the application context rather than the activity.
			advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext());
		} catch (final IOException | GooglePlayServicesNotAvailableException | IllegalStateException | GooglePlayServicesRepairableException e) {
			// The advertising ID could not be obtained
			callback.markFailed();
			return null;
		}

		final String advertisingId = advertisingIdInfo.getId();
		final boolean isLAT = advertisingIdInfo.isLimitAdTrackingEnabled();

		AdvertisingIdInfo info = new AdvertisingIdInfo(owner, advertisingId, isLAT);
		callback.storeResult(info);
		return null;
	}
}
