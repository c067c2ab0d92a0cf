package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Owns one GoogleApiClient and forwards its callbacks to every registered ConnectionListener.
 * Along the way it records the connection state and the last connection error.
 */
public class GoogleSignInManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Connection Stuff
	 */
	final GoogleApiClient apiClient;
	private ConnectState connectState = ConnectState.CONNECT_Init;
	/**
	 * Read when a notification is sent, not when connect() was called. Changing it while an
	 * attempt is in flight changes what listeners are told.
	 */
	private boolean interactive = false; // passed to listeners to tell how the connection was initiated
    private ConnectionResult connectionError = null;
	private boolean resolvePending = false;
    /**
     * Cleared at the start of revokeAccess(). Set only by RevokeCallback when the revoke result is
     * not a success. Read and reset through takeRevokeFailed().
     */
    public boolean revokeFailed = false;

    /**
     * Interested Connection Parties
	 */
	private final ArrayList<ConnectionListener> listeners = new ArrayList<ConnectionListener>();
	
	/**
	 * GoogleSignInManager constructor
	 * @param activity activity initiating sessions
	 * @param enableGames if true signs into google games
	 */
	public GoogleSignInManager(Activity activity, boolean enableGames) {
    	apiClient = buildApiClient(activity, enableGames);
	}
	
	/**
	 * Constructs an api client for google services with google plus and, if requested, google games sign ins
	 * @param activity activity initiating sessions
	 * @param enableGames if true requests google games access too
	 * @return the new api client
	 */
	private GoogleApiClient buildApiClient(Activity activity, boolean enableGames) {
		GoogleApiClient.Builder apiBuilder;
		apiBuilder = new GoogleApiClient.Builder(activity);
		apiBuilder.addConnectionCallbacks(this);
		apiBuilder.addOnConnectionFailedListener(this);
		
		log.trace("Adding GooglePlus API access request");
		// The Plus scope and API are always requested; the Games ones only when enableGames is
		// true.
		Plus.PlusOptions plusOptions = Plus.PlusOptions.builder().build();
		apiBuilder.addScope(Plus.SCOPE_PLUS_LOGIN);
		apiBuilder.addApi(Plus.API, plusOptions);

		if(enableGames) {
			log.trace("Adding GoogleGames API access request");
			Games.GamesOptions gamesOptions = Games.GamesOptions.builder().build();
			apiBuilder.addScope(Games.SCOPE_GAMES);
			apiBuilder.addApi(Games.API, gamesOptions);
		}

		GoogleApiClient client = apiBuilder.build();
		
		return client;
	}

    /**
     * Mechanism to receive Connection, Disconnect and connection-error notifications
     * @param listener a listener
     */
    public void addListener(ConnectionListener listener) {
    	// There is no duplicate check, so a listener added twice gets every notification twice.
    	listeners.add(listener);
    }
    
    /**
     * Notify all ConnectionListeners of successful connection
     */
    private void notifyConnected() {
		// The size is read once, so a listener added from inside a callback is not notified in
		// this round. The same holds for the other notify methods.
		int n = listeners.size();
		for(int i=0; i<n; ++i) {
			listeners.get(i).onConnected(interactive);
		}
    }
    
    /**
     * Notify all ConnectionListeners of connection failure
     * @param result the error indicating the nature of the failure
     */
    private void notifyConnectionFailed(final ConnectionResult result) {
		int n = listeners.size();
		for(int i=0; i<n; ++i) {
			listeners.get(i).onConnectionError(result, interactive);
		}
    }

    /**
     * Notify all ConnectionListeners of disconnection
     */
    final void notifyDisconnected() {
		int n = listeners.size();
		for(int i=0; i<n; ++i) {
			listeners.get(i).onDisconnected(interactive);
		}
    }

    /**
     * Initiate an attempt to connect to Google services
     */
    public void connect() {
		// Both warnings are advisory; only the state check below decides whether a connect starts.
		// A connected client in any state but CONNECT_AttemptingConnect gets connect() again.
		if(apiClient.isConnected()) {
			log.warn("Already connected to Google API");
		}

        
		if(resolvePending) {
			log.warn("Pending error to resolve before connect: "+connectionError);
		}

		// Blocks a second connect() while one is in flight. After an error or a suspension the
		// state differs, so a retry goes through.
		if(connectState != ConnectState.CONNECT_AttemptingConnect) {
			log.trace("Starting connection attempt");
            connectState = ConnectState.CONNECT_AttemptingConnect;
			apiClient.connect();
	     }
	}

	/**
	 * Sign out of Google services and disconnect
	 * @param ignoreGames set to true to prevent automatic logout of Google Games account
     */
	public void disconnect(boolean ignoreGames) {
		if(!apiClient.isConnected()) {
			log.trace("Not connected: Ignoring disconnect request");
		}
		else {
			// Both sign-outs go through the connected client, so they run before
			// apiClient.disconnect(). Each step has its own catch, so one failure does not skip
			// the rest.
			if(!ignoreGames) {
				log.trace("Not ignoring google games");
				try {
					log.trace("Trying to sign out of google games");
					Games.signOut(apiClient);
				}
				catch (IllegalStateException e) {
					log.warn("Possibly benign: Failure logging out of Google Games" + e.toString());
				}
			}
			else {
				log.warn("Ignoring google games signout");
			}

			try {
				Plus.AccountApi.clearDefaultAccount(apiClient);
			}
			catch (IllegalStateException e) {
				log.warn("Possibly benign: Failure logging out of Google Plus" + e.toString());
			}

			try {
				apiClient.disconnect();
			}
			catch (IllegalStateException e) {
				log.warn("Possibly benign: Failure Google API disconnect" + e.toString());
			}
			// Listeners are told even if the disconnect threw, and connectState is left unchanged
			// here.
			this.notifyDisconnected();
		}
	}

	/**
	 * Disconnect Google signin services without signing out
     */
	public void shutdown() {
		log.trace("Shutdown Disconnect from GPlus");
		// Unlike disconnect(), this neither signs out nor notifies listeners, and connectState is
		// not changed.
		if(!apiClient.isConnected()) {
			log.trace("Not connected: Ignoring disconnect request");
		}
		else {
			try {apiClient.disconnect();}
			catch (IllegalStateException e) {
				log.warn("Possibly benign: Failure Google API disconnect"+ e.toString());
			} catch (Exception e) {
				log.warn("Possibly benign: Failure Google API disconnect"+ e.toString());
			}
		}
	}
	
	/**
	 * Request that Google forget about our app's credentials
	 */
	public void revokeAccess() {
		
		// Proceeds even when not connected; every failure below is only logged.
		if(!apiClient.isConnected()) {
			log.warn("API reports not connected ... proceeding with disassociation purge anyway");
		}

        log.trace("Revoking our access to user GPlus account");
        try {
             Games.signOut(apiClient);
        } catch (IllegalStateException e) {
            log.warn("Possibly benign: Failure logging out of Google Games"+e.toString());
        } catch (SecurityException e) {
            log.warn("Possibly benign: Failure logging out of Google Games"+e.toString());
        } catch (Exception e) {
            log.warn("Possibly benign: Failure logging out of Google Games"+e.toString());
        }
        // The disconnect happens asynchronously w/in the callback to the following
        revokeFailed = false;
        // If this request throws, no callback runs. Listeners are not notified, no disconnect is
        // made, and revokeFailed stays false.
        try {
            final RevokeCallback callback = new RevokeCallback(GoogleSignInManager.this, GoogleSignInManager.this);

            com.google.android.gms.common.api.PendingResult<Status> apiPending = Plus.AccountApi.revokeAccessAndDisconnect(apiClient);
            apiPending.setResultCallback(callback);
        }
        catch (IllegalStateException e) {
            log.warn("Possibly benign: Failure revoking Google Plus" + e.toString());
        }
        catch (SecurityException e) {
            log.warn("Possibly benign: Failure revoking Google Plus" + e.toString());
        }
        catch (Exception e) {
            log.warn("Possibly benign: Failure revoking Google Plus" + e.toString());
        }
	}

	/**
	 * Returns the revoke failure flag. With clear set to true it also resets the flag, so a
	 * failure is reported once.
	 */
	public boolean takeRevokeFailed(boolean clear) {
		boolean rv = this.revokeFailed;
		if(clear == true) {
			this.revokeFailed = false;
		}
		return rv;
	}
    
    @Override
    public void onConnected(Bundle connectionHint) {
        log.trace("Established Google API connection");
    	this.connectState = ConnectState.CONNECT_Connected;
        notifyConnected();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // When disconnected, our listener is notified here.
        log.warn("Connection suspended reason: "+cause);
        // A suspension drops the pending-resolution mark but keeps connectionError.
        resolvePending = false;
        this.connectState = ConnectState.CONNECT_Suspended;
        notifyDisconnected();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    	this.log.warn("Connect failure reason: "+result);
    	// Kept until clearConnectionError(). A later successful connect changes connectState but
    	// not this field. hasConnectionError() then returns false while getConnectionError() still
    	// returns the old result.
    	this.connectionError = result;
    	this.connectState = ConnectState.CONNECT_Error;
 		this.notifyConnectionFailed(result);
    }

    public boolean isConnected() {
    	return this.apiClient.isConnected();
    }

    public boolean hasConnectionError() {
    	return connectState == ConnectState.CONNECT_Error;
    }

    /**
     * Get detailed connection error, if available, and mark it as pending resolution
     * @return the recorded connection error or null
     */
    public ConnectionResult getConnectionError() {
        // Reading the error marks it pending, and connect() warns until clearConnectionError() or
        // a suspension clears the mark.
        resolvePending = true;
    	return connectionError;
    }
    
    /**
     * Clear recorded connection error
     */
    public void clearConnectionError() {
		resolvePending = false;
    	connectionError = null;
    }

    /**
     * Request Google API created result that contains a list of a user's friends
     * @param callback the object to call when the result comes back
     * @return false if an error prevented request
     */

    public boolean loadFriends(ResultCallback<People.LoadPeopleResult> callback) {
    	boolean rv;

    	rv = false;
    	// Returns true only when the request was issued, and then callback runs later. On false
    	// (not connected, no current person, or an exception), callback is never called.
    	if(!apiClient.isConnected()) {
    		log.warn("Not connected - local player's friends' info not available");
    	}
    	else {
	    	try {
		        Person currentUser = Plus.PeopleApi.getCurrentPerson(apiClient);
		        if(currentUser != null) {
		        	Plus.PeopleApi.loadVisible(apiClient, null)
		                .setResultCallback(callback);        	
		        	rv = true;
		        }
	    	}
	    	catch (IllegalStateException e) {
	            log.warn("Failed to retrieve local user info let alone request user's friends");
	        }
	    	catch (SecurityException e) {
	            log.warn("Failed to retrieve local user info let alone request user's friends");
	        }
	    	catch (Exception e) {
	            log.warn("Failed to retrieve local user info let alone request user's friends");
	        }
    	}
    	
    	return rv;
	}

    /**
     * Request Google API created Person description object for local user
     * @return the object or null if unavailable for any reason
     */
    
    public Person getCurrentPerson() {
    	Person rv;
    	
    	rv = null;
    	// Every failure, including any exception, ends in the null return; nothing is thrown to
    	// the caller.
    	if(!apiClient.isConnected()) {
    		log.warn("Not connected - local player info not available");
    	}
    	else {
    		try {rv = Plus.PeopleApi.getCurrentPerson(apiClient);}
	    	catch (IllegalStateException e) {
	            log.warn("Failed to lookup current user");
	        }
	    	catch (SecurityException e) {
	            log.warn("Failed to lookup current user");
	        }
	    	catch (Exception e) {
	            log.warn("Failed to lookup current user");
	        }
    	}
    	
    	return rv;
    }
    
    /**
     * This does not check isConnected(), so the client must already be connected.
     */
    public Intent buildRequestIntent(Bitmap bitmapIcon, String text) {
        // You can use this intent to launch an Activity that lets the user
        // select and send an invitation.
        int maxAllowedRequests = Games.Requests.getMaxLifetimeDays(apiClient);

        String dataString = "";
        byte[] data = dataString.getBytes();

        Intent intent = Games.Requests.getSendIntent(apiClient,
		        2,
		        data,
		        maxAllowedRequests,
		        bitmapIcon,
		        text);
        return intent;
    }
    
	public void setInteractive(boolean b) {
		interactive = b;
	}
	
	/**
	 * This goes straight to the client with no connection check and no catch, so any exception
	 * reaches the caller.
	 */
	public void unlockAchievement(String achievementId) {
		Games.Achievements.unlock(apiClient, achievementId);
	}

	public Intent getAchievementsIntent() {
		return Games.Achievements.getAchievementsIntent(apiClient);
	}
}
