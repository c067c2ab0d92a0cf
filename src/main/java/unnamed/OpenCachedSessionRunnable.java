/*
 * Tries to reopen a saved session from the token cache on the UI thread; an opened one becomes
 * active and its user is fetched, and the manager's pending flag is cleared whatever the outcome.
 */
package unnamed;

import android.content.Context;

import com.facebook.Session;

class OpenCachedSessionRunnable implements Runnable
{
	final FacebookManager manager;
	final FacebookManager owner;
	final Context context;
	public OpenCachedSessionRunnable( final FacebookManager owner, final FacebookManager manager, final Context context )
	{
		this.owner = owner;
		this.context = context;
		this.manager = manager;
	}
	@Override
	public void run()
	{
		Session session = Session.openActiveSessionFromCache( context );
		if ( session != null && session.isOpened() == true )
		{
			Session.setActiveSession(session);

			owner.fetchUser( session );
		}
		manager.setPending( false );
	}
}
