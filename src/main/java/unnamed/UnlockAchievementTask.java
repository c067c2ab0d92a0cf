package unnamed;

/**
 * Forwards one achievement unlock to the client; run on the UI thread.
 */
class UnlockAchievementTask
implements Runnable
{
    // The manager hosting the event
    final GooglePlusFriendsManager manager;
    
    // The client handling the underlying actions
    private final GoogleSignInManager client;
    
    // The achievement we are unlocking
    private final String achievementId;
    
    public UnlockAchievementTask(GooglePlusFriendsManager m, GoogleSignInManager c, String achievementId) {
        this.manager = m;
        this.client = c;
        this.achievementId = achievementId;
    } // end UnlockAchievementTask();
    
    @Override
    public void run() {
        // Log the request
        manager.log.trace("Requesting achievement unlock: " + achievementId);
        
        // Submit the unlock request to the client
        client.unlockAchievement(achievementId);
    } // end run();
}
