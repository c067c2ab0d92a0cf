/*
 * Reacts to session state changes: an opened or token-updated session starts fetchUser, which
 * stores the user and then loads friends; every other state is only logged.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionStatusCallback implements Session.StatusCallback
{
	final FacebookManager manager;

	SessionStatusCallback( FacebookManager manager )
	{
		this.manager = manager;
	}

	@Override
	public void call( Session session, SessionState sessionState, Exception e )
	{
		if ( sessionState == SessionState.CREATED || sessionState == SessionState.CREATED_TOKEN_LOADED )
		{
			manager.logger.trace("Session created!");
		}
		else if( sessionState == SessionState.OPENED || sessionState == SessionState.OPENED_TOKEN_UPDATED )
		{
			manager.logger.trace("Session opened!");
			// A token update also lands here, so it refetches and bumps the user version again.
			manager.fetchUser(session);
		}
		else if ( sessionState == SessionState.CLOSED )
		{
			manager.logger.trace("Session closed");
		}
		else if ( sessionState == SessionState.CLOSED_LOGIN_FAILED )
		{
			manager.logger.trace("Session login failed");
		}
		else
		{
			manager.logger.trace("Session weirdness happened??");
		}
	}
}
