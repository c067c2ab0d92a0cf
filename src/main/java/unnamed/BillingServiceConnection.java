/*
 * Relays bind and unbind events of the billing service into the InAppBillingManager, writing its
 * service and bound fields directly and then calling its listener.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

/**
 * Hands the bound in-app billing service to the manager and informs its listener.
 */
class BillingServiceConnection implements ServiceConnection {
	final InAppBillingManager owner;
	/**
	 * Every callback goes through this reference; owner is stored but never read here.
	 */
	InAppBillingManager manager;

	public BillingServiceConnection(InAppBillingManager owner, InAppBillingManager manager) {
		this.owner = owner;
		this.manager = manager;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		manager.log.trace("IAB Connection established");
		manager.service = IInAppBillingService.Stub.asInterface(service);
		manager.bound = true;
		// The listener is told only after service and bound are set, so it can call getService
		// straight away.
		manager.listener.onConnected();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		manager.log.trace("IAB Connection discarded");
		manager.bound = false;
		manager.service = null;
		manager.listener.onDisconnected();
	}
}
