/*
 * Builds a send intent that shares one image file by file URI, with optional subject and text, and
 * opens a chooser for it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

class ShareImageRunnable implements Runnable
{
	final ShareHandler handler;
	final String path;
	final String subject;
	final String text;
	final Activity activity;

	public ShareImageRunnable( final ShareHandler handler, String path, String subject, String text, final Activity activity )
	{
		this.handler = handler;
		this.path = path;
		this.subject = subject;
		this.text = text;
		this.activity = activity;
	}

	@Override
	public void run()
	{
		Intent shareIntent = new Intent( Intent.ACTION_SEND );
		shareIntent.setType("image/jpg");
		File fileObject = new File(path);
		// Logs whether the file exists and its size; the intent is sent even if the file is
		// missing.
		Log.i( ShareHandler.class.getName(), "File " + path + " exists? " + fileObject.exists() + " file? " + fileObject.isFile() + " length? " + fileObject.length() );
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileObject) );
		// subject and text must not be null; an empty string leaves that extra out.
		if ( subject.length() > 0 )
		{
			shareIntent.putExtra( Intent.EXTRA_SUBJECT, subject );
		}
		if ( text.length() > 0 )
		{
			shareIntent.putExtra( Intent.EXTRA_TEXT, text );
		}

		if ( shareIntent.resolveActivity( activity.getPackageManager() ) == null )
		{
			handler.logger.warn( "No component to handle URL view" );
		}
		else
		{
			shareIntent = Intent.createChooser( shareIntent, "Share Image" );
			// Started for result with ShareHandler's request code so its onActivityResult reports
			// the share done.
			activity.startActivityForResult( shareIntent, 5546286 );
		}
	}
}
