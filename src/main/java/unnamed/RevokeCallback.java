/*
 * Completes the revoke started by GoogleSignInManager.revokeAccess. When the pending result
 * arrives, it notifies listeners of the disconnect and records any failure in revokeFailed for
 * takeRevokeFailed to read. It then disconnects the API client, logging any exception instead of
 * throwing.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Handles the result of revoking access and disconnects the client afterwards.
 */
class RevokeCallback implements ResultCallback {
	final GoogleSignInManager owner;
	private final GoogleSignInManager client;

	@Override
	public void onResult(Result result) {
		// The cast holds because the pending result from revokeAccessAndDisconnect carries a
		// Status.
		handleStatus((Status)result);
	}

	public RevokeCallback(GoogleSignInManager owner, GoogleSignInManager client) {
		this.owner = owner;
		this.client = client;
	}

	public void handleStatus(Status result) {
		client.notifyDisconnected();

		// These getters' return values are discarded; only isSuccess below changes any state.
		result.getStatusCode();
		result.getStatusMessage();
		result.hasResolution();
		result.isCanceled();
		result.isInterrupted();

		if(false == result.isSuccess()) {
			client.revokeFailed = true;
		}

		try {
			client.log.trace("Disconnecting from Google API Client");
			client.apiClient.disconnect();
		}
		catch (IllegalStateException e) {
			owner.log.warn("Disassociate: Probably benign: Failure Google API client disconnect"+ e.toString());
		} catch (SecurityException e) {
			owner.log.warn("Disassociate: Probably benign: Failure Google API client disconnect"+ e.toString());
		} catch (Exception e) {
			owner.log.warn("Disassociate: Probably benign: Failure Google API client disconnect"+ e.toString());
		}
	}
}
