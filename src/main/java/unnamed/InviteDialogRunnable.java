/*
 * Builds and shows the requests dialog on the UI thread with the given title and message,
 * optionally aimed at a recipient, and hands the dialog to the manager so it can later be
 * dismissed.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;

class InviteDialogRunnable implements Runnable
{
	WebDialog dialog;
	final Activity activity;
	final FacebookManager manager;
	final FacebookManager owner;
	String message;
	String title;
	String recipient;

	public InviteDialogRunnable( final FacebookManager owner, final Activity activity, final FacebookManager manager, String title, String message, final String recipient )
	{
		this.owner = owner;
		this.activity = activity;
		this.manager = manager;
		this.message = message;
		this.title = title;
		this.recipient = recipient;
		this.dialog = null;
	}

	@Override
	public void run()
	{
		Bundle args = new Bundle();
		args.putString( "message", message );
		args.putString( "title", title );
		args.putString( "methods", "apprequests" );

		// A null or empty recipient adds neither key, so no filter or target is sent.
		if ( recipient != null && !recipient.isEmpty() )
		{
			// The two audience names go in as filters; any other value is sent unchanged as to.
			if ( recipient.equals("app_non_users") || recipient.equals("app_users") )
			{
				args.putString( "filters", recipient );
			}
			else
			{
				args.putString( "to", recipient );
			}
		}

		// Build and show the dialog
		WebDialog.RequestsDialogBuilder builder = new WebDialog.RequestsDialogBuilder( activity, Session.getActiveSession(), args );
		builder.setOnCompleteListener( new InviteCompleteListener( this, this, manager ) );
		dialog = builder.build();
		// Stored before show so dismissDialog can reach it while it is up.
		manager.setDialog( dialog );
		dialog.show();
	}
}
