package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.plus.model.people.Person;
import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedLib.Bridge.Net.Social.BridgeGooglePlusFriends;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs Google sign-in, sign-out and friends queries as one state machine stepped by tick(). Native
 * code reads results through version counters, which change whenever the cached player or friends
 * data changes.
 */
public class GooglePlusFriendsManager
implements ConnectionListener, RenderWorker
{
    // Bridge link to native point
    BridgeGooglePlusFriends bridge;
    
    // Activity reference state
    private Activity activity;
    
    // Activity result router (attached activity result submit point)
    private DialogResultRouter activityResults;
    
    /// User information management
    //
    
    // Raw player ID cache (for raw player data information)
    private String cachedPlayerId = "";
    
    // Update versioner for change detection for the native side
    private int playerVersion = 0;
    
    
    /// User friends caching / native exposure tools
    //
    
    // Cached integer facilitating change testing for version application
    int friendsVersion = 0;
    
    // Cached discrete friends entries
    JSONArray friendsJson = null;
    
    // Cached number of friend entries
    int friendsCount = 0;
    
    
    /// Log in/out process pieces
    //
    
    // Game Services API reference
    private GoogleSignInManager gamesClient = null;
    
    // Sign in flow controller state machine
    private GPlusSignInController signInFlow = null;
    
    // Sign in resolution activity result handler
    private SignInResultHandler signInResultHandler = new SignInResultHandler(this);
    
    // Invite result handler
    private InviteResultHandler inviteResultHandler = new InviteResultHandler(this, this);
    
    
    /// Worker state
    //
    
    // Lock guarding the cached friends data
    final Object lock = new Object();
    
    // Proc state recorder
    private ProcState procState = ProcState.PROC_Idle;
    
    // Sign in request pending flag
    private boolean signInPending = false;
    
    // Show policy for sign in
    private ShowPolicy showMode = ShowPolicy.Show_Undefined;
    
    // Sign-out pending flag
    private boolean signOutPending = false;
    
    // Reconnect required detection flag
    // This flag will be armed in any situations where we receive a
    // reconnect required
    boolean externalSignoutPending = false;
    
    // Friends query requested flag
    private boolean friendsRequested = false;
    
    // Friends response ready flag (for native sync point)
    boolean friendsResponseReady = false;
    
    // Sign out wait timeout countdown timer
    private float signOutTimeout = 0;
    
    // Internal logger
    final Logger log = LoggerFactory.getLogger(this.getClass());
    
    
    /// Functions
    //
    
    public static final int typeId = StringHasher.hash(GooglePlusFriendsManager.class.getName());
    
    @Override
    public void onActivityStop(LifecycleEvent evt) { this.onDestroy((Worker)evt); }
    
    @Override
    public void update(LifecycleEvent evt, float delta) { this.tick((Worker)evt, delta); }
    
    @Override
    public void onActivityStart(LifecycleEvent evt) { this.onStop((Worker)evt); }
    
    @Override
    public void onResume(LifecycleEvent evt) { this.onPause((Worker)evt); }
    
    @Override
    public void onPause(LifecycleEvent evt) { this.onResume((Worker)evt); }
    
    @Override
    public void onStop(LifecycleEvent evt) { this.detach((Worker)evt); }
    
    @Override
    public void onStart(LifecycleEvent evt) { this.attach((Worker)evt); }
    
    @Override
    public int getId() { return typeId; }
    
    /**
     * Links the bridge, the Google Play client and the result handlers. It also clears any
     * external sign-out left over from before.
     */
    public void attach(Worker owner) {
        // Create native bridge
        bridge = new BridgeGooglePlusFriends(this);
        
        // Grab activity reference
        activity = owner.getActivity();
        
        // Look up the Google Play service module
        ActivityPrime act = (ActivityPrime) activity;
        // Throws if the activity is not an ActivityPrime or the module is not a GooglePlayService.
        GooglePlayService plus = (GooglePlayService) act.getWorker().getComponent(GooglePlayService.typeId);
        
        // Get google services api reference
        gamesClient = plus.getPresence().getGplusClient();
        
        // Grab sign in controller reference
        signInFlow = plus.getState();
        
        // Attach to client API
        gamesClient.addListener(this);
        
        // Grab the activity results router reference
        activityResults = act.getPlatform();
        
        // Attach activity result handlers
        activityResults.attachHandler(
                100689728,
                signInResultHandler);
        // Sign-in and achievements UI results both come back under 100689728, and invite results
        // under 1611010064. These codes must match the launchers and the handlers' checks.
        activityResults.attachHandler(
                1611010064,
                inviteResultHandler);
        
        // Clear any external signout condition
        externalSignoutPending = false;
    }
    
    /**
     * Detaches the same handler and code pairs that attach registered.
     */
    public void detach(Worker owner) {
        // Detach activity result handlers
        activityResults.detachHandler(
                100689728,
                signInResultHandler);
        activityResults.detachHandler(
                1611010064,
                inviteResultHandler);
        
        // Disconnect google native bridge
        bridge.close();
    } // end Detach()
    
    public void onResume(Worker owner) { }
    
    /**
     * Turns an armed external sign-out into a normal sign-out request, which tick() runs from
     * Idle.
     */
    public void onPause(Worker owner) {
        // Check pause resolution for explicit reconnect requirements
        if (externalSignoutPending) {
            // Defer the sign-out to the next tick
            this.signOutPending = true;
        } // end if();
    }
    
    public void onStop(Worker owner) { }
    
    public void onDestroy(Worker owner) { }
    
    /**
     * Handles at most one state per call. A request flag is only picked up from Idle, so any
     * request made during a flow waits until the flow has finished.
     */
    public void tick(Worker evt, float delta) {
        switch(procState) {
            case PROC_Idle:
                // Sign-in takes priority over sign-out, and sign-out over friends. Any flag not
                // handled stays set for a later tick. The connection warnings below are logged
                // only; they never block a request.
                if (signInPending) {
                    // Sanity check: ensure that sign in has been requested/necessary
                    if (gamesClient.isConnected()) {
                        log.warn("LogIn requested but we believe we're logged in already");
                    } // end if()
                    
                    // Clear request flag
                    signInPending = false;
                    
                    // Transition to active state
                    procState = ProcState.PROC_GPlusSignInInit;
                } else if (signOutPending) {
                    // Sanity check: signout indicates previous sign in state
                    if (!gamesClient.isConnected()) {
                        log.warn("LogOut requested but we believe we're logged out already");
                    } // end if()
                    
                    // Clear request flag
                    signOutPending = false;
                    
                    // Transition to active state
                    procState = ProcState.PROC_GPlusSignOutInit;
                } else if (friendsRequested) {
                    // Clear the request
                    friendsRequested = false;
                    
                    // Transition based on status
                    if (gamesClient.isConnected()) {
                        // Move to mid-query state
                        procState = ProcState.PROC_GPlusFriendsSubmitQuery;
                    } else {
                        // The request flag is already cleared here, so the friends query is
                        // dropped rather than retried.
                        log.warn("Not connected: Ignoring retrieve friends request");
                    } // end if();
                } // end if() ..else
                break;
            // showMode holds the policy from the most recent logIn call.
            case PROC_GPlusSignInInit:
                log.trace("Commencing GPlus sign-in");
                signInFlow.start(showMode);
                procState = ProcState.PROC_GPlusSignInWait;
                break;
            case PROC_GPlusSignInWait:
                // Stays in the wait state until advance reports true. There is no timeout on this
                // side.
                if (signInFlow.advance(delta)) {
                    procState = ProcState.PROC_GPlusSignInDone;
                } // end if()
                break;
            // The state goes back to Idle before the bridge is notified, so isPending reads false
            // during the callback.
            case PROC_GPlusSignInDone:
                log.trace("Concluding GPlus sign-in");
                
                // Stop the sign-in flow
                signInFlow.stop();
                
                // Transition back to the idle state
                procState = ProcState.PROC_Idle;
                
                // Notify the native bridge of completion
                bridge.onLogInNoticeComplete();
                
                break;
            // The timeout is armed and the state moved before disconnect() runs. disconnect clears
            // the player and friends, bumping both versions, and then revokes access.
            case PROC_GPlusSignOutInit:
                log.trace("Commencing GPlus sign-out");
                
                // Reset timeout counter
                signOutTimeout = 10.0f;
                
                // Advance to the wait state
                procState = ProcState.PROC_GPlusSignOutWait;
                
                // Submit the sign-out request
                disconnect();
                
                break;
            case PROC_GPlusSignOutWait:
                // Basic wait timeout
                signOutTimeout -= delta;
                
                // Three exits: timeout, client disconnected, or revoke failure reported. With 10
                // and a delta of 0.5 per tick, the timeout exit comes on the 21st wait tick, when
                // the counter reaches -0.5.
                if (signOutTimeout < 0) {
                    log.warn("Disconnect wait time exceeded - aborting wait");
                    procState = ProcState.PROC_GPlusSignOutDone;
                } else if (!gamesClient.isConnected()) {
                    log.trace("GPlus API client indicates now disconnected");
                    procState = ProcState.PROC_GPlusSignOutDone;
                } else if (gamesClient.takeRevokeFailed(true)) {
                    // Or the signout request has failed
                    log.warn("Signout error - aborting wait state");
                    procState = ProcState.PROC_GPlusSignOutDone;
                } // end if() else if() ..
                
                break;
            // externalSignoutPending picks which notice is sent. It is cleared only after the
            // notice, so requests made from inside the callback are still ignored.
            case PROC_GPlusSignOutDone:
                log.trace("Concluding GPlus sign-out");
                
                // Transition back to the idle state
                procState = ProcState.PROC_Idle;
                
                // Notify the native bridge of completion
                // (Take flag or normal signout)
                if (externalSignoutPending)
                    bridge.onAchievementSignoutComplete();
                else
                    bridge.onLogOutNoticeComplete();
                
                // Clear the external signout flag
                externalSignoutPending = false;
                
                break;
                
            // A failed submit returns straight to Idle without any response being awaited.
            case PROC_GPlusFriendsSubmitQuery:
                // Submit the query!
                if (queryFriends())
                    procState = ProcState.PROC_GPlusFriendsAwaitResponse;
                else
                    procState = ProcState.PROC_Idle;
                
                break;
                
            // Left only once FriendsLoadCallback sets friendsResponseReady, which it does for a
            // successful or a failed load.
            case PROC_GPlusFriendsAwaitResponse:
                // Wait for a response
                if (friendsResponseReady) {
                    // Flush the response flag
                    friendsResponseReady = false;
                    
                    // Shift back to the idle state
                    procState = ProcState.PROC_Idle;
                } // end if();
                break;
                
            default:
                log.warn("Unrecognized proc state");
                break;
        } // end switch();
    } // end tick();
    
    /**
     * playerVersion changes only when the signed-in ID differs from the cached one. A friends
     * query is armed on every connect, including reconnects.
     */
    @Override
    public void onConnected(boolean reconnecting) {
        // Collect google+ local player information
        log.trace("Informed user signed into GPlus - grabbing local player info");
        
        // Sanity check: local user should exist
        if (gamesClient == null) {
            log.warn("No Google API client instance available - ignoring get friends request");
        } else {
            Person me = gamesClient.getCurrentPerson();
            
            if (me == null) {
                log.warn("No current local user signed in - ignoring get friends request");
            } else {
                // Check for player Id change
                if (!TextUtils.equals(me.getId(), cachedPlayerId)) {
                    // Update the player ID
                    cachedPlayerId = me.getId();
                    
                    // Update the player version
                    playerVersion++;
                } // end if();
                
                // Arm the friend request
                friendsRequested = true;
            } // end if() else...
        } // end else...
    } // end onConnected();
    
    @Override
    public void onConnectionError(ConnectionResult connectionResult, boolean attemptingReconnect) {
        log.warn("Notified google connect failed");
    }
    
    /**
     * Both clears bump their versions, so native code sees the change even if nothing was cached.
     */
    @Override
    public void onDisconnected(boolean attemptingReconnect) {
        log.trace("Disconnection detected: clearing cached user info");
        
        // Clear local user information and freinds list
        clearCachedPlayer();
        clearFriends();
    }
    
    /// Native point functions
    //
    
    public boolean isSignedIn() {
        return gamesClient.isConnected();
    } // end isSignedIn();
    
    /**
     * Only the sign-in flag is checked directly. A queued sign-out reads as pending only once tick
     * has moved it into a sign-out state.
     */
    public boolean isPending() {
        boolean ret = false;
        
        // Check pending flags
        if (signInPending) ret = true;
        else {
            // Check current state
            switch(procState) {
                case PROC_Idle:
                    break;
                    
                case PROC_GPlusSignInInit:
                case PROC_GPlusSignInWait:
                case PROC_GPlusSignInDone:
                case PROC_GPlusSignOutInit:
                case PROC_GPlusSignOutWait:
                case PROC_GPlusSignOutDone:
                    ret = true;
                    break;
                    
                    // Pending friend cases
                case PROC_GPlusFriendsSubmitQuery:
                // Friends queries never count as pending.
                case PROC_GPlusFriendsAwaitResponse:
                    ret = false;
                    break;
                    
                default:
                    log.warn("Unrecognized isPending state check case: " + procState);
                    ret = false;
                    break;
            } // end switch();
        } // end if() else...
        
        return ret;
    }
    
    /**
     * The request is recorded here and carried out by tick(). While an external sign-out is
     * pending, both the request and the show policy are left unchanged. Show_Always clears the
     * stored sign-out flag so the flow may interact with the user.
     */
    public void logIn(ShowPolicy showPolicy)
    {
        log.trace("GooglePlusFriends - LogIn");
        
        // Sanity check: we shouldn't be asked to log in if we already believe we are signed in.
        if (gamesClient.isConnected()) {
            log.warn("LogIn requested but believe logged in already");
        } // end sanity check(); 

        // Check for external signout pending - prevent further sign in request
        if (externalSignoutPending) {
            log.warn("External Google Games signout pending, ignoring request to log in");
        } else {
            // Set off a request to clear the sign out setting so any sign in attempt will be
            // allowed through to interact with the user.
            if (showPolicy == ShowPolicy.Show_Always)
                signInFlow.getSettings().noteExplicitSignIn();
            
            // Request the sign in
            signInPending = true;
            
            // Register the desired show policy
            showMode = showPolicy;
        } // end if() else...
    } // end logIn();
    
    /**
     * Sets the stored sign-out flag, which tells the sign-in flow not to sign back in
     * automatically. Ignored while an external sign-out is pending.
     */
    public void logOut()
    {
        log.trace("GooglePlusFriends - LogOut");
        
        // Sanity check: this shouldn't be called unless we believe we're connected
        if (!gamesClient.isConnected()) {
            log.warn("LogOut requested but believe logged out already");
        } // end sanity check();
        
        // Check for external signout pending - prevent further sign out request
        if (externalSignoutPending) {
            log.warn("External Google Games signout pending, ignoring request to log out");
        } else {
            // Request sign out
            signOutPending = true;
            
            // Arm the "please don't sign back in automagically"
            signInFlow.getSettings().noteExplicitSignOut();
        } // end if() else...
    } // end logOut();
    
    private void disconnect() {
        // Clear any local user info and friends list
        clearCachedPlayer();
        clearFriends();
        
        // Kick off a revoke access
        gamesClient.revokeAccess();
    }
    
    /**
     * Bumps the version even when the ID is already empty, so every call reads as a change.
     */
    private void clearCachedPlayer() {
        cachedPlayerId = "";
        playerVersion++;
    }
    
    /**
     * Takes the same lock FriendsLoadCallback holds while rebuilding the list, so readers see
     * either the whole old list or none.
     */
    private void clearFriends() {
        synchronized (lock) {
            // Reset the entry count
            friendsCount = 0;
            
            // Obliterate the friends list
            friendsJson = null; // GC will come a-round and a-sweep up the refs
            
            // Update the version
            friendsVersion++;
        }
    }
    
    public int getPlayerVersion() { return playerVersion; }
    
    /**
     * Returns "" when not connected, when there is no current person, or on a JSON error.
     * Otherwise it returns an object with name, id, alias and picture, the same keys used for
     * friend entries.
     */
    public String getLocalPlayerJson() {
        String ret = "";
        
        // Sanity check: local user should exist
        if (!gamesClient.isConnected()) {
            log.warn("Not connected: Local Player info should not be requested");
        } else {
            Person me = gamesClient.getCurrentPerson();
            
            if (me == null) {
                // ret is already set to empty
            } else {
                // Slap the player info into a json object
                try {
                    JSONObject info = new JSONObject();
                    
                    info.put("name", me.getDisplayName());
                    info.put("id", me.getId());
                    info.put("alias", me.getNickname());
                    
                    Person.Image picture = me.getImage();
                    String pictureUrl = (picture != null) ? picture.getUrl() : null;
                    log.trace("Picture url " + pictureUrl);
                    
                    info.put("picture", pictureUrl);

                    ret = info.toString();
                } catch (JSONException e) {
                    // Nothing to do - ret is still set to empty
                    log.warn("Error parsing person info");
                } // end try() catch();
            } // end if() else...
        } // end if();
        
        // Return the value
        return ret;
    } // end getLocalPlayerJson();
    
    public int getFriendsVersion() { return friendsVersion; }
    
    public int getFriendsCount() {
        return friendsCount;
    }
    
    /**
     * Returns "" when no list is cached and "[]" for a loaded empty list.
     */
    public String getFriendsJson() {
        String ret = "";
        
        // Acquire a lock (informing data gathering)
        synchronized (lock) {
            if(friendsJson != null)
                ret = friendsJson.toString();
        } // end sync()
        
        // Return the value
        return ret;
    } // end getFriendsJson();
    
    /**
     * Returns true only if the load was submitted. The result arrives later in
     * FriendsLoadCallback.
     */
    private boolean queryFriends() {
        boolean ret = false;
        
        // Submit a query for the friends list
        if (!gamesClient.isConnected()) {
            log.warn("Not connected: Unable to query for friends");
        } else {
            log.trace("Submitting request to retrieve the google plus friend list");
            
            // Build a friends list loading result callback
            FriendsLoadCallback loader = new FriendsLoadCallback(
                    this,
                    this
            );
            
            // Submit the request for a friends list
            if (!gamesClient.loadFriends(loader)) {
                log.warn("Submit query for friends failed to send");
            } else {
                ret = true;
            } // end if() else
        } // end if() else...
        
        // Return success indicator
        return ret;
    } // end queryFriends();
    
    
    /**
     * The invite runs on the UI thread. Its result reaches InviteResultHandler under code
     * 1611010064.
     */
    public void sendInvite(String imagePath, String message, String playerId) {
        // Check for external signout pending - prevent invite request from being submitted
        if (externalSignoutPending) {
            log.warn("External Google Games signout pending, ignoring request to send invitation");
        } else {
            // Build the invite intent launcher and run it on the UI thread
            InviteIntentLauncher launcher = new InviteIntentLauncher(
                    this,
                    this,
                    activity,
                    gamesClient,
                    imagePath,
                    message,
                    playerId
                );
            
            activity.runOnUiThread(launcher);
        } // end if() else...
    }
    
    
    public void unlockAchievement(String achevementId) {
        // Check for external signout pending - prevent further achievement manipulation
        if (externalSignoutPending) {
            log.warn("External Google Games signout pending, ignoring request to unlock achievement");
        } else {
            log.trace("Unlocking achievement requested - Achieve ID: " + achevementId);
            UnlockAchievementTask unlocker = new UnlockAchievementTask(this, gamesClient, achevementId);
            activity.runOnUiThread(unlocker);
        } // end if() else...
    }
    
    
    /**
     * The not-connected check comes first, so a disconnected player gets the toast even while an
     * external sign-out is pending. The UI work is posted with runOnUiThread.
     */
    public void showAchievements() {
        // Check for a connected client
        if (!gamesClient.isConnected()) {
            log.warn("Player not signed into GGames - ignoring Show Achieve UI request");
            
            // Display the user not signed in toast warning on the UI thread
            NotSignedInToast toaster = new NotSignedInToast(this, activity);
            activity.runOnUiThread(toaster);
        } else if (externalSignoutPending) {
            log.warn("External Google Games signout pending, ignoring request to open achievements UI");
        } else {
            // Build the achievement spawn launch client
            AchievementsUiLauncher launcher = new AchievementsUiLauncher(
                this,
                activity,
                gamesClient                             // Google Game Client
            ); // end launcher()
            
            // Submit the launcher to the UI thread
            activity.runOnUiThread(launcher);
        } // end if() else ...
    } // end showAchievements();
} // end GooglePlusFriendsManager{}
