/*
 * Opens a URL in whichever app handles a view intent for it, logging through the monitor.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

class OpenUrlRunnable implements Runnable
{
	final NetworkMonitor monitor;
	final String url;
	final Activity activity;

	public OpenUrlRunnable( NetworkMonitor monitor, final String url, final Activity activity )
	{
		this.monitor = monitor;
		this.url = url;
		this.activity = activity;
	}

	@Override
	public void run()
	{
		monitor.logger.trace("Requesting open URL: " + url);
		boolean handlerFound = false;

		Uri uri = Uri.parse( url );
		Intent urlIntent = new Intent( Intent.ACTION_VIEW ).setData( uri );
		// Checking for a handler first avoids the exception startActivity throws when no activity
		// can take the intent.
		if ( urlIntent.resolveActivity( activity.getPackageManager() ) != null )
		{
			activity.startActivity( urlIntent );
			handlerFound = true;
		}
		if ( !handlerFound )
		{
			monitor.logger.warn("No component to handle URL view");
		}
	}
}
