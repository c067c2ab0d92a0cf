/*
 * Starts an AdIdFetchTask when run. The helper posts this through runOnUiThread, so execute is
 * called on the main thread.
 */
package unnamed;

import android.app.Activity;

class AdQueryRunnable implements Runnable {
	final AdvertisingIdHelper owner;
	final Activity activity;
	final AdvertisingIdHelper callback;

		AdQueryRunnable(AdvertisingIdHelper owner, Activity activity, AdvertisingIdHelper callback) {
			this.owner = owner;
			this.activity = activity;
			this.callback = callback;
		}

		@Override
		public void run() {
			new AdIdFetchTask(owner, activity, callback).execute();
		}
	}
