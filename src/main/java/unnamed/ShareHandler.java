/*
 * Starts system share choosers for an image or text and tells the share bridge when a share is
 * over. shareImage and shareText set pending and post a runnable that launches the chooser under
 * request code 5546286. Completion is reported either from onActivityResult for that code or, if
 * pending is still set, when onResume runs pauseWork. Clearing pending on whichever report comes
 * first keeps shareDone from being sent twice for one share.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedLib.Bridge.Net.Share.BridgeShare;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShareHandler implements RenderWorker, ActivityResultHandler
{
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	public static final int classId = StringHasher.hash( ShareHandler.class.getName() );

	private Activity activity;
	private BridgeShare bridge;
	/**
	 * Set when a share starts and cleared when shareDone is sent.
	 */
	private boolean pending;

	// RenderWorker

	@Override
	public void onActivityStop( LifecycleEvent lifecycle )
	{
		startWork( (Worker) lifecycle );
	}

	@Override
	public void update( LifecycleEvent lifecycle, float dtSeconds )
	{
		updateWork( (Worker) lifecycle, dtSeconds );
	}

	@Override
	public void onActivityStart( LifecycleEvent lifecycle )
	{
		stopWork( (Worker) lifecycle );
	}

	@Override
	public void onResume( LifecycleEvent lifecycle )
	{
		pauseWork( (Worker) lifecycle );
	}

	@Override
	public void onPause( LifecycleEvent lifecycle )
	{
		resumeWork( (Worker) lifecycle );
	}

	@Override
	public void onStop( LifecycleEvent lifecycle )
	{
		detach( (Worker) lifecycle );
	}

	@Override
	public void onStart( LifecycleEvent lifecycle )
	{
		attach( (Worker) lifecycle );
	}

	@Override
	public int getId()
	{
		return classId;
	}

	public void attach( Worker activityWorker )
	{
		activity = activityWorker.getActivity();

		bridge = new BridgeShare( this );

		( (ActivityPrime)activity ).getPlatform().attachHandler( 5546286, this );
	}

	public void detach( Worker activityWorker )
	{
		// bridge is created in attach, so detach must follow an attach.
		bridge.destroy();
		bridge = null;
	}

	public void resumeWork( Worker activityWorker )
	{
	}

	public void pauseWork( Worker activityWorker )
	{
		// Reached from onResume; reports a share whose pending flag no activity result has
		// cleared.
		if ( pending )
		{
			pending = false;
			bridge.shareDone();
		}
	}

	public void stopWork( Worker activityWorker )
	{
	}

	public void startWork( Worker activityWorker )
	{
	}

	public void updateWork( Worker activityWorker, float dtSeconds )
	{
	}

	// Share Control

	public void shareImage( String filename, String subject, String message )
	{
		// the share dialog is shown asynchronously on the UI thread
		pending = true;
		ShareImageRunnable shareRunnable = new ShareImageRunnable( this, filename, subject, message, activity );
		activity.runOnUiThread( shareRunnable );
	}

	public void shareText( String text, String subject )
	{
		// the share dialog is shown asynchronously on the UI thread
		pending = true;
		ShareTextRunnable shareRunnable = new ShareTextRunnable( this, text, subject, activity );
		activity.runOnUiThread( shareRunnable );
	}

	@Override
	public void onActivityResult( int requestCode, int returnCode, Intent intent )
	{
		if ( requestCode == 5546286 )
		{
			pending = false;

			Log.i( ShareHandler.class.getName(), "share complete!" );

			bridge.shareDone();
		}
	}
}
