/*
 * Shares plain text through a chooser, adding subject and text extras only when non-empty, under
 * the same request code ShareHandler watches.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

class ShareTextRunnable implements Runnable
{
	final ShareHandler handler;
	final String text;
	final String subject;
	final Activity activity;

	public ShareTextRunnable( final ShareHandler handler, String text, String subject, final Activity activity )
	{
		this.handler = handler;
		this.text = text;
		this.subject = subject;
		this.activity = activity;
	}

	@Override
	public void run()
	{
		Intent shareIntent = new Intent( Intent.ACTION_SEND );
		shareIntent.setType( "text/plain" );

		// The receiving activity is cleared from this task when the task is later reset, as when
		// it is relaunched from the launcher.
		shareIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET );

		if ( subject.length() > 0 )
		{
			shareIntent.putExtra( Intent.EXTRA_SUBJECT, subject );
		}
		if ( text.length() > 0 )
		{
			shareIntent.putExtra( Intent.EXTRA_TEXT, text );
		}

		// With no app able to take the intent, only a warning is logged and nothing is shown.
		if ( shareIntent.resolveActivity( activity.getPackageManager() ) == null )
		{
			handler.logger.warn( "No component to handle URL view" );
		}
		else
		{
			shareIntent = Intent.createChooser( shareIntent, "Share Text" );
			activity.startActivityForResult( shareIntent, 5546286 );
		}
	}
}
