/*
 * Turns the result of the invite requests dialog into a single true or false report to the bridge:
 * true only when there is no error and the result names both a request id and a first recipient.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

class InviteCompleteListener implements WebDialog.OnCompleteListener
{
	final InviteDialogRunnable inviteRunnable;
	final InviteDialogRunnable dialogRunnable;
	final FacebookManager manager;

	public InviteCompleteListener( final InviteDialogRunnable inviteRunnable, final InviteDialogRunnable dialogRunnable, final FacebookManager manager )
	{
		this.inviteRunnable = inviteRunnable;
		this.manager = manager;
		this.dialogRunnable = dialogRunnable;
	}

	@Override
	public void onComplete( Bundle values, FacebookException error )
	{

		manager.logger.trace("Bundle: " + values);
		manager.logger.trace("Error: " + error);
		if ( error != null )
		{
			inviteRunnable.owner.logger.warn( "FB Invite encountered error:\n" + error );

			manager.facebookHandler.onInviteResponse( false );
		}
		else
		{
			// inspect values to determine if invite was successfully sent or not
			String requestId = values.getString("request");
			// values is read only when error is null; no request key is reported as no invite
			// sent.
			if ( requestId == null )
			{
				// assume invite cancelled
				inviteRunnable.owner.logger.trace( "FB Invite response has no reference ID - assuming no invite sent" );
				manager.facebookHandler.onInviteResponse( false );
			}
			else
			{
				// The key to[0] holds the first recipient, so any result with at least one
				// recipient counts as sent.
				String recipient = values.getString("to[0]" );
				if ( recipient == null )
				{
					// assume cancelled or no cases to report back
					inviteRunnable.owner.logger.trace( "FB Invite response lists no recipient friend IDs - assuming no invite sent" );
					manager.facebookHandler.onInviteResponse( false );
				}
				else
				{
					inviteRunnable.owner.logger.trace( "FB Invite response sent invite successfully" );
					manager.facebookHandler.onInviteResponse( true );
				}
			}
		}
	}
}
