/*
 * Binds the activity to the Play billing service and tracks whether it is bound or unavailable.
 * bind first checks that some service answers the billing intent, then binds with a
 * BillingServiceConnection, which later fills in service and sets bound. When no service answers,
 * bind marks the manager unavailable and tells the listener at once. Failures are also passed to
 * the host's failure listener when one exists. unbind releases the connection and resets the
 * state, so bind can be called again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.android.vending.billing.IInAppBillingService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InAppBillingManager {
	/**
	 * Set and cleared only by BillingServiceConnection, and null until the service connects.
	 */
	IInAppBillingService service;
	BillingCallback listener;
	private BillingServiceConnection connection;
	boolean bound = false;
	private boolean unavailable = false;
	private MatFailureListener reporter = null;
	final Logger log = LoggerFactory.getLogger(this.getClass());
	final ActivityHost<? extends Activity> host;


	public InAppBillingManager(ActivityHost<? extends Activity> host) {
		this.host = host;
		this.reporter = host.getFailureListener();
	}

	public void bind(Activity activity, BillingCallback listener) {
		this.listener = listener;

		connection = new BillingServiceConnection(this, this);

		Intent iab = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		iab.setPackage("com.android.vending");

		/* Only bind when some service on the device handles the intent */
		PackageManager pm = activity.getPackageManager();
		List<ResolveInfo> infos = pm.queryIntentServices(iab, 0);

		if (infos != null && !infos.isEmpty()) {
            log.trace("Binding to IAB services");
			// A false return means the system will not connect, so the failure is reported here
			// and bound stays false.
			if(!activity.bindService(iab, connection, Context.BIND_AUTO_CREATE)) {
				log.warn("Failed to bind to IAB services");
				if(reporter != null) {
					reporter.onIabFailure(IabFailure.MPGMAT_GPlayIab_IabServiceBindingFailed);
				}
			}
		} else {
			log.warn("IAB not available on device");
			unavailable = true;
			this.listener.onUnavailable();
			if(reporter != null) {
				reporter.onIabFailure(IabFailure.MPGMAT_GPlayIab_IabServicesUnavailable);
			}
		}
	}

	public void unbind(Activity activity) {
		if (bound) {
			activity.unbindService(connection);
		}
		bound = false;
		unavailable = false;

		connection = null;
		listener = null;
	}

	public boolean isBound() {
		return bound;
	}

	public boolean isUnavailable() {
		return unavailable;
	}

	public IInAppBillingService getService() {
		return service;
	}
}
