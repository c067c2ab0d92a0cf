/*
 * Creates the shared GoogleSignInManager and AdvertisingIdHelper in the constructor. It lazily
 * creates a GPlusSignInController and a LicenseManager on first request and keeps one of each
 * until teardown. teardown releases the billing controller, license manager and sign-in controller
 * and clears them, so the getters build fresh ones afterwards. It then disconnects the client with
 * the full-disconnect flag false.
 */
package unnamed;

import android.app.Activity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignInManager {
	
	private GPlusSignInController controller;
	
	private final ActivityHost<? extends Activity> activityHost;
	
	private LicenseManager accountConnector;
	
	private final AdvertisingIdHelper authStateHelper;

	private BillingController requestScope;
	
	private final Logger log = LoggerFactory.getLogger(getClass());
	
	private final SplashAnimIds resourceConfig;
	
	private final NamedValue accountInfo;

	private boolean active = false;
	
	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}

	private final GoogleSignInManager gplusClient;

	public SignInManager(ActivityHost<? extends Activity> host, SplashAnimIds config, NamedValue matchConfig, boolean keepScreenOn) {
		
		this.activityHost = host;
		
		resourceConfig = config;
		accountInfo = matchConfig;
		
		Activity activity = this.activityHost.getActivity();
		
		this.gplusClient = new GoogleSignInManager(activity, keepScreenOn);
		this.authStateHelper = new AdvertisingIdHelper(activity, this);
	}
	
	public String getAccountName() {
		return this.accountInfo.value;
	}
	
	/**
	 * Each call replaces the held BillingController, so teardown disconnects only the most recent
	 * one.
	 */
	public BillingController beginRequest(MarketCallbacks callbacks) {
		this.requestScope = new BillingController(this.activityHost, callbacks);
		return this.requestScope;
	}
	
	public void teardown() {
		
		if (requestScope != null) {
			this.requestScope.disconnect();
			this.requestScope = null;
		}
		
		if (this.accountConnector != null) {
			this.accountConnector.destroy();
		}
		this.accountConnector = null;
		
		if (this.controller != null) {
			this.controller.disconnect();
		}
		// Cleared even when already null, so the next getSignInController call builds a new
		// controller.
		this.controller = null;
		
		this.authStateHelper.onStart();
		boolean fullDisconnect = false;
		this.gplusClient.disconnect(fullDisconnect);
	}

	public GoogleSignInManager getGplusClient() {
		return gplusClient;
	}
	
	public LicenseManager getAccountConnector() {
		if (this.accountConnector == null) {
			// Created on the first call and reused until teardown clears it.
			this.accountConnector = new LicenseManager(this, this.activityHost, this.accountInfo.value);
		}
		
		return accountConnector;
	}

	public AdvertisingIdHelper getAuthStateHelper() {
		return authStateHelper;
	}

	public GPlusSignInController getSignInController() {

		if (gplusClient == null) {
			log.warn("Missing Google API client instance");
		}
		
		if (this.controller == null) {
			// The controller reads its client through getGplusClient, so it shares this manager's
			// client instance.
			this.controller = new GPlusSignInController(this, this.activityHost);
		}
		
		return controller;
	}
}
