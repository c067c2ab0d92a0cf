/*
 * Manages a Facebook SDK login session and caches the signed-in user and friend list as JSON for
 * callers to read through its getters. On attach it registers for activity results under request
 * code 64206 and listens to the startup sequencer. When the STARTUP_ObtainGplayLicensing step
 * detaches, initSession tries to reopen a cached session on the UI thread. login opens a session
 * through OpenSessionRunnable; SessionStatusCallback then calls fetchUser, which chains into
 * fetchFriends, and each stored result bumps a version counter so readers can spot fresh data. The
 * pending flag stops a second open request while one is in flight, and logout clears the session,
 * the flag and both caches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedLib.Bridge.Net.Social.BridgeSocialFacebook;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FacebookManager implements RenderWorker, LifecycleListener, ActivityResultHandler
{
	final Logger logger = LoggerFactory.getLogger( this.getClass() );
	private String appId = null;

	private Activity activity;
	/**
	 * True while a session open is in flight; login will not start another open request while it
	 * is set.
	 */
	private boolean pending;
	/**
	 * Hash of the class name, returned by getId as this worker's identifier.
	 */
	public static final int classId = StringHasher.hash( FacebookManager.class.getName() );
	private GraphUser user = null;
	private JSONObject userJson = null;
	/**
	 * Incremented by storeUser and reset to 0 by logout, so a reader comparing against its last
	 * seen value can tell when userJson changed; the first fetch after login gives 1.
	 */
	private int userVersion = 0;
	/**
	 * Same scheme as userVersion for the friend list, but only changed under lock.
	 */
	private int friendsVersion = 0;
	private List< GraphUser > friends = null;
	private JSONArray friendsJson = null;		// can't be accessed without lock, can be read after lock acquired and lock released
	/**
	 * Guards friends, friendsJson and friendsVersion across storeFriends, logout and the friend
	 * getters.
	 */
	private Object lock = new Object();
	/**
	 * Last dialog shown by InviteDialogRunnable, kept so dismissDialog can close it.
	 */
	private WebDialog dialog = null;

	/**
	 * Created in the constructor and nulled by detach; InviteCompleteListener reports invite
	 * results through it.
	 */
	BridgeSocialFacebook facebookHandler;

	public FacebookManager()
	{
		facebookHandler = new BridgeSocialFacebook( this );
	}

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
		// onStop forwards to detach and onStart to attach; the other forwarded work methods in
		// this class do nothing.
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
		// activity must be set here before initSession, login or any UI-thread post, since all of
		// them use it.
		activity = activityWorker.getActivity();
		ActivityPrime prime = (ActivityPrime)activity;
		// onActivityResult only acts on this same code, so both must change together.
		prime.getPlatform().attachHandler( 64206, this );

		// the FB session is started once the startup sequence reports its progress
		logger.trace( "Startup" );
		StartupSequencer sequencer = (StartupSequencer) prime.getWorker().getComponent( StartupSequencer.sequencerTag );
		// Startup progress now arrives in onAttach and onDetach below.
		sequencer.addListener( this );
	}

	public void detach( Worker activityWorker )
	{
		// break down the FB Bridge
		facebookHandler.close();
		// attach does not recreate the bridge, so it stays null after this for the life of this
		// manager.
		facebookHandler = null;
	}

	public void resumeWork( Worker activityWorker )
	{
	}

	public void pauseWork( Worker activityWorker )
	{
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

	public void initSession( String appId )
	{
		// if no appId passed in, lookup from the resources
		this.appId = appId;
		// lookupAppId can also return null when the resource is missing; appId then stays null and
		// is handed as is to the session builders in login and OpenSessionRunnable.
		if ( this.appId == null )
		{
			this.appId = lookupAppId();
		}
		// ensureSession reads activity, so attach must have run before this.
		ensureSession( activity );
	}

	public final String lookupAppId()
	{
		String appId = null;
		Resources resources = activity.getResources();
		try
		{
			appId = resources.getString( R.string.mani_facebook_app_id );
		} catch ( Resources.NotFoundException e )
		{
			// A missing string resource is logged and yields null rather than throwing.
			logger.warn( "Failed to lookup FB App ID" );
		}
		return appId;
	}

	// Returns flag for open session (false means we don't have an open session)

	private boolean ensureSession( Context context )
	{
		// Becomes true only for an already active, opened session; the cached-open path returns
		// false even if that open later succeeds, because it finishes asynchronously on the UI
		// thread.
		boolean result = false;
		if ( context != null )
		{
			Session session = Session.getActiveSession();
			if ( session != null )
			{
				result = session.isOpened();
			}
			else
			{
				// if no session to start from, try the cached session on the UI thread and flag it as pending
				pending = true;
				// The runnable clears pending when done, whether or not a cached session opened.
				OpenCachedSessionRunnable runnable = new OpenCachedSessionRunnable( this, this, context );
				activity.runOnUiThread( runnable );
			}
		}
		return result;
	}

	public void logout()
	{
		// With no active session nothing is closed and the cached user and friends stay as they
		// are.
		Session openSession = Session.getActiveSession();
		if ( openSession != null )
		{
			// Log out current session and clear pending flag
			openSession.closeAndClearTokenInformation();
			// Without this, a login interrupted mid-open would leave pending set and block every
			// later login.
			setPending( false );

			// clear cached user data for next login
			userVersion = 0;
			user = null;
			userJson = null;

			// clear cached friends list for next login
			synchronized( lock )
			{
				friendsVersion = 0;
				friends = null;
				friendsJson = null;
			}
		}
	}

	public void login()
	{
		// The builder uses the application context, while the open request itself needs the
		// activity.
		Context context = activity.getApplicationContext();
		Session openSession = Session.getActiveSession();

		// only attempt a login if not already logged in and not currently in the middle of a pending login
		if ( openSession == null || !openSession.isOpened() )
		{
			if ( openSession == null )
			{
				// The new session is made active with a SessionStatusCallback, which fetches the
				// user once it reaches an opened state.
				openSession = new Session.Builder( context )
						.setApplicationId( appId )
						.build();
				Session.setActiveSession( openSession );
				openSession.addCallback( new SessionStatusCallback(this) );
			}

			// pending is checked after the session exists, so a second call while an open is in
			// flight does nothing; onActivityResult, the cached-open runnable or logout clear it.
			if( !openSession.isOpened() && !pending )
			{
				setPending( true );
				Session.OpenRequest openRequest = new Session.OpenRequest( activity );
				if ( openRequest != null )
				{
					openRequest.setDefaultAudience( SessionDefaultAudience.FRIENDS );

					// Read permissions for the public profile and friend list, which fetchUser and
					// fetchFriends later query.
					List< String > permissions = new ArrayList< String >();
					permissions.add( "public_profile" );
					permissions.add( "user_friends" );
					openRequest.setPermissions( permissions );
					openRequest.setLoginBehavior( SessionLoginBehavior.SSO_WITH_FALLBACK );	// this is sso with fallback of direct web view

					// OpenSessionRunnable rebuilds the session if it has been closed by the time
					// the post runs.
					OpenSessionRunnable openRunnable = new OpenSessionRunnable( this, activity, appId, openRequest );
					activity.runOnUiThread( openRunnable );
				}
			}
		}
	}
	
	// getFriendCount and getFriendsJson will only return data with a lock on lock instance here

	public int getFriendCount()
	{
		// Returns 0 when no list is stored, as before the first fetch, after logout or after a
		// null response.
		int count = 0;
		synchronized( lock )
		{
			if ( friends != null )
			{
				count = friends.size();
			}
		}
		return count;
	}

	public String getFriendsJson()
	{
		// Empty string, not null, when nothing is stored; the string is built inside the lock so
		// it matches one stored list.
		String result = "";
		synchronized( lock )
		{
			if( friendsJson != null )
			{
				result = friendsJson.toString();
			}
		}
		return result;
	}

	// FB Login Control

	public boolean isSessionOpen()
	{
		Session session = Session.getActiveSession();
		return session != null ? session.isOpened() : false;
	}

	public void setPending( boolean value )
	{
		pending = value;
	}

	public boolean isPending()
	{
		return pending;
	}

	public String getUserJson()
	{
		// Read without the lock; empty string before the first fetch and after logout.
		return userJson != null ? userJson.toString() : "";
	}

	public int getUserVersion()
	{
		return userVersion;
	}

	public int getFriendsVersion()
	{
		return friendsVersion;
	}

	// Request Getters

	void fetchUser( final Session session )
	{
		// The callback runs later, once the SDK completes the asynchronous request.
		Request.newMeRequest( session, new Request.GraphUserCallback()
		{
			@Override
			public void onCompleted(GraphUser user, Response response)
			{
				// A reply for a session that is no longer active, such as one from before a logout
				// and new login, is dropped so it cannot overwrite newer data; only a stored user
				// triggers the friends fetch.
				if ( user != null && session == Session.getActiveSession() )
				{
					storeUser( user );
					fetchFriends();
				}
				if ( response.getError() != null )
				{
				}
			}
		}).executeAsync();
	}

	private void storeUser( GraphUser graphUser )
	{
		userVersion++;
		this.user = graphUser;
		this.userJson = graphUser.getInnerJSONObject();
	}

	final void fetchFriends()
	{
		// Reads the active session itself, and does nothing but log unless that session is opened.
		Session activeSession = Session.getActiveSession();
		if( activeSession == null )
		{
			// if no active session, just ignore because we can't query it
			logger.warn("No active session - ignoring 'get friends' query");
		}
		else if ( !activeSession.getState().isOpened() )
		{
			logger.warn("Active session is not open - ignoring 'get friends' query");
		}
		else
		{
			Request request = Request.newMyFriendsRequest( activeSession, new Request.GraphUserListCallback()
			{
				@Override
				public void onCompleted(List< GraphUser > users, Response response)
				{
					logger.trace("FriendList Response" + response.toString());
					// A null list is stored as no friends, which still bumps friendsVersion.
					if (users == null)
					{
						logger.trace("Empty friends list received");
						storeFriends( null );
					}
					else
					{
						logger.trace("Non-trivial friends list received");
						storeFriends( users );

						for (int j = 0; j < users.size(); j++)
						{
							logger.trace("User: " + users.get(j).toString());
						}
					}
				}
			} );
			// The fields parameter controls which properties appear in each friend's JSON.
			Bundle args = new Bundle();
			
			// retrieve the app score data along with the friend list
			args.putString( "fields", "id, name, picture, installed, devices, scores.fields(application)" );
			
			// to get the full friends list
			args.putString( "limit", "5000" );
			request.setParameters( args );
			request.executeAsync();
		}
	}

	private void storeFriends( List< GraphUser > users )
	{
		// List, JSON and version are replaced together under lock so readers never pair a list
		// with JSON from another response.
		synchronized( lock )
		{
			if ( users == null )
			{
				friends = null;
				friendsJson = null;
				// The version bumps even for a null list so readers notice the cleared data.
				friendsVersion++;
			}
			else
			{
				this.friends = users;
				this.friendsJson = new JSONArray();

				// With 3 friends, appendFriend puts them at indexes 0, 1 and 2 in list order.
				int numFriends = this.friends.size();
				for( int i = 0; i < numFriends; i++ )
				{
					GraphUser friend = this.friends.get( i );
					appendFriend( this.friendsJson, friend );
				}

				friendsVersion++;
			}
		}
	}

	private void appendFriend( JSONArray friendsArray, GraphUser friend )
	{
		// The index equals the current length, so put adds at the end.
		int friendsCount = friendsArray.length();
		JSONObject friendJson = friend.getInnerJSONObject();
		try
		{
			// If put throws, this friend is left out and the caller's loop carries on.
			friendsArray.put( friendsCount, friendJson );
		}
		catch ( JSONException e )
		{
			// ignored
		}
	}

	public void showInvite( String title, String message, String recipient )
	{
		// The runnable builds the dialog on the UI thread, stores it through setDialog and reports
		// the result via InviteCompleteListener.
		InviteDialogRunnable inviteRunnable = new InviteDialogRunnable(  this, activity, this, title, message, recipient );
		activity.runOnUiThread( inviteRunnable );
	}

	public void setDialog( WebDialog webDialog )
	{
		this.dialog = webDialog;
	}

	public void dismissDialog()
	{
		// Only posts a dismiss when the stored dialog is still showing; a dialog never shown or
		// already closed is left alone.
		if ( dialog != null && dialog.isShowing() )
		{
			DismissDialogRunnable dismissRunnable = new DismissDialogRunnable( this, dialog );
			activity.runOnUiThread( dismissRunnable );
		}
	}

	public void fetchPicture( final String udid, final String score  )
	{
		Session activeSession = Session.getActiveSession();
		// Does nothing without an open active session.
		if ( activeSession == null || !activeSession.isOpened() )
		{
			return;
		}

		Request.newMeRequest( activeSession, new Request.GraphUserCallback() {
			// the callback will execute when the asynchronous call to me below is completed
			@Override
			public void onCompleted(  GraphUser user, Response response )
			{
				if ( user != null )
				{
					try
					{
						// Requests a 96 by 96 picture for the returned user id; any network or
						// decode failure is printed and swallowed.
						final URL imageURL = new URL( "http://graph.facebook.com/" + user.getId() + "/picture?width=96&height=96" );
						BitmapFactory.decodeStream( (InputStream) imageURL.getContent() );
					}
					catch ( Exception e )
					{
						e.printStackTrace();
					}
				}
			}
		} ).executeAsync();
	}

	// ActivityResultHandler

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent result )
	{
		// only results carrying the facebook request code are passed on to the session
		if ( requestCode == 64206 )
		{
			logger.trace( "FB Dialog reports result code: " + resultCode );
			// The active session consumes the result to finish its flow; an exception it throws is
			// logged, not rethrown.
			Session session = Session.getActiveSession();
			if ( session != null )
			{
				try
				{
					session.onActivityResult( activity, requestCode, resultCode, result );
				}
				catch( Exception e )
				{
					logger.warn( "FB Session exception" );
					ExceptionLogger.logException( e );
				}
			}
			else
			{
				logger.warn( "No active session - ignoring dialog response" );
			}
			// Cleared for every result under this code, with or without a session, so a later
			// login is not blocked.
			setPending( false );
		}
		else
		{
			logger.warn("Received non-FB dialog response - ignoring but may indicate ID collision");
		}
	}

	@Override
	public void onAttach( StartupState step )
	{
	}

	@Override
	public void onDetach( StartupState step )
	{
		// Passing null makes initSession read the app id from resources.
		if ( step == StartupState.STARTUP_ObtainGplayLicensing )
		{
			// init the FB session at startup
			initSession( null );
		}
	}
}
