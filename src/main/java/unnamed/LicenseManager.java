package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;

import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenseManager {

	public ExpansionFileInfo expansionInfo;

	private LicenseChecker checker;
	private final String publicKey;
	private final LicenseCallback callback;
	private ExpansionPolicy expansionPolicy;
	private boolean authenticating = false;
	/**
	 * Set by LicenseCallback when a check is accepted.
	 */
	boolean allowed = false;
	final ActivityHost<? extends Activity> activityProvider;
	final Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * Holds the listener for the check in progress; LicenseCallback clears it after reporting.
	 */
	LicenseResultListener pendingListener;
	private final SignInManager host;

	public LicenseManager(final SignInManager host, final ActivityHost<? extends Activity> activityProvider, final String publicKey) {
		this.activityProvider = activityProvider;
		this.publicKey = publicKey;
		this.host = host;
		this.callback = new LicenseCallback(this, this);

		initialize();
	}

	public boolean isAuthenticating() {
		return authenticating;
	}

	private void initialize() {
		final Activity activity = activityProvider.getActivity();
		final Context ctx = activity.getApplicationContext();
		final String deviceId = DeviceIdentifier.getDeviceId(activity);
		// Placeholder salt, 20 bytes
		byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		final String pkgName = activity.getPackageName();
		final AESObfuscator obfuscator = new AESObfuscator(SALT, pkgName, deviceId);

		this.expansionPolicy = new ExpansionPolicy(this, ctx, obfuscator);
		expansionInfo = new ExpansionFileInfo();
		this.checker = new LicenseChecker(ctx, expansionPolicy, publicKey);
	}

	/**
	 * Names and sizes are copied for both indices regardless of count, while URLs are parsed only
	 * for indices the policy reports. A malformed URL is logged and leaves the field as it was,
	 * which is null on the first load.
	 */
	public void loadExpansionInfo() {
		expansionInfo.mainFileName = expansionPolicy.getExpansionFileName(0);
		expansionInfo.patchFileName = expansionPolicy.getExpansionFileName(1);
		if (expansionPolicy.getExpansionURLCount() > 0) {
			final String mainAsString = expansionPolicy.getExpansionURL(0);
			try {
				expansionInfo.mainUrl = new URL(mainAsString);
			} catch (MalformedURLException e) {
				logger.warn("Malformed main XPK url");
			}
			if (expansionPolicy.getExpansionURLCount() > 1) {
				final String patchAsString = expansionPolicy.getExpansionURL(1);
				try {
					expansionInfo.patchUrl = new URL(patchAsString);
				} catch (MalformedURLException e) {
					logger.warn("Malformed patch XPK url");
				}
			}
		}
		expansionInfo.mainFileSize = expansionPolicy.getExpansionFileSize(0);
		expansionInfo.patchFileSize = expansionPolicy.getExpansionFileSize(1);

	}

	public void authenticate(final LicenseResultListener listener) {
		logger.trace("Authenticating");
		// An overlapping request only logs a warning; the new listener replaces the old one, which
		// then gets no result from the callback.
		if(pendingListener != null) {
			logger.warn("Pending request not cleared - possible overlap or other issue");
		}
		authenticating = true;
		pendingListener = listener;
		checker.checkAccess(callback);
	}
	
	public void destroy() {
		checker.onDestroy();
	}

}
