/*
 * Opens a session for reading with the prepared request on the UI thread, reusing the active
 * session while it is still usable.
 */
package unnamed;

import android.app.Activity;

import com.facebook.Session;

class OpenSessionRunnable implements Runnable
{
	final FacebookManager manager;
	final Activity activity;
	Session.OpenRequest request;
	final String appId;

	public OpenSessionRunnable( final FacebookManager manager, final Activity activity, final String appId, final Session.OpenRequest request )
	{
		this.manager = manager;
		this.activity = activity;
		this.request = request;
		this.appId = appId;
	}

	@Override
	public void run()
	{
		// reuse the active session unless it is missing or closed
		Session session = Session.getActiveSession();
		// A missing or closed session is replaced by a fresh one, made active with a status
		// callback so an opened state triggers fetchUser.
		if ( session == null || session.isClosed() )
		{
			session = new Session.Builder( activity.getApplicationContext() )
					.setApplicationId( appId )
					.build();
			Session.setActiveSession( session );
			session.addCallback( new SessionStatusCallback( manager ) );
			session.openForRead( request );
		}
		else
		{
			session.openForRead( request );
		}
	}
}
