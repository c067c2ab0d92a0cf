/*
 * Turns license checker callbacks into a LicenseResult for the manager's pending listener. On
 * failure it also reports an ApiFailure to the activity host's failure listener, if one exists.
 * Each path reports to pendingListener and then clears it, so authenticate must have set a
 * listener before the check completes.
 */
package unnamed;

import com.google.android.vending.licensing.LicenseCheckerCallback;

class LicenseCallback implements LicenseCheckerCallback {

	final LicenseManager manager;
	private final LicenseManager managerRef;

	public LicenseCallback (
					final LicenseManager manager
				,	final LicenseManager managerRef
	) {
		this.manager = manager;
		this.managerRef = managerRef;
	}

	/**
	 * Besides accepting, this marks the manager as allowed and copies the now-updated expansion
	 * data into its ExpansionFileInfo.
	 */
	@Override
	public void allow( final int reason ) {
		manager.logger.trace("allow with reason: " + reasonName(reason));
		managerRef.allowed = true;
		managerRef.pendingListener.onLicenseResult( LicenseResult.GPLICENSE_Accepted );
		managerRef.pendingListener = null;
		managerRef.loadExpansionInfo();
	}

	@Override
	public void applicationError(final int reason) {
		manager.logger.trace("applicationError with reason: " + reasonName(reason));
		final MatFailureListener failureListener = managerRef.activityProvider.getFailureListener();
		if(failureListener != null) {
			failureListener.onApiFailure(ApiFailure.MPGMAT_GPlayApi_AppAuthFailedWithRetry);
		}
		managerRef.pendingListener.onLicenseResult(LicenseResult.GPLICENSE_SuggestRetry);
		managerRef.pendingListener = null;
	}

	@Override
	public void dontAllow(final int reason) {
		manager.logger.trace("dontAllow with reason: " + reasonName(reason));
		final MatFailureListener failureListener = managerRef.activityProvider.getFailureListener();
		// Only the reason the code marks as retry suggests retrying; every other reason is
		// reported as a rejection.
		if( reason == 12898512 ) { // retry
			if(failureListener != null) {
				failureListener.onApiFailure(ApiFailure.MPGMAT_GPlayApi_AppAuthFailedWithRetry);
			}
			managerRef.pendingListener.onLicenseResult(LicenseResult.GPLICENSE_SuggestRetry);
		} else {
			if(failureListener != null) {
				failureListener.onApiFailure(ApiFailure.MPGMAT_GPlayApi_AppAuthFailedUnlicensed);
			}
			
			managerRef.pendingListener.onLicenseResult(LicenseResult.GPLICENSE_Rejected);
		}
		managerRef.pendingListener = null;
	}
	
	/**
	 * Maps the three known reasons to short log labels and anything else to hex with a warning,
	 * e.g. 255 becomes "ff".
	 */
	private String reasonName(int reason) {
		String result;
		switch(reason) {
		case 12845312: // licensed
			result = "yep";
			break;
		case 12848895: // not licensed
			result = "nope";
			break;
		case 12898512: // retry
			result = "maybe";
			break;
		default:
			result = Integer.toHexString(reason);
			manager.logger.warn("Unrecognized reason: '" + reason + "'  Using: " + result);
		}
		return result;
	}

}
