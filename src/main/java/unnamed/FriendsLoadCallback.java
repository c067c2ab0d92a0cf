package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds the manager's friends cache from a people load result.
 */
class FriendsLoadCallback
implements ResultCallback
{
    // Keep a hold on the manager for general influence
    final GooglePlusFriendsManager main;
    
    // Carry around the friends manager to let finagling occur
    private final GooglePlusFriendsManager friendsManager;
    
    // Forward to the typed handler
    @Override
    public void onResult(Result r) {
        // Assumes the result is a People.LoadPeopleResult; any other type throws
        // ClassCastException.
        this.handleResult((People.LoadPeopleResult) r);
    }
    
    // Load result callback constructor
    public FriendsLoadCallback(GooglePlusFriendsManager m, GooglePlusFriendsManager f) {
        this.main = m;
        this.friendsManager = f;
    } // end FriendsLoadCallback();
    
    // Limited, collapsed content for friends list capture
    public void handleResult (People.LoadPeopleResult peopleData)
    {
        friendsManager.log.trace("Received response for our friends list request");
        
        // Parse the response
        int statusCode = peopleData.getStatus().getStatusCode();
        
        // Only status 0 is treated as success. On error the cache and version are left untouched,
        // and only the ready flag is set, so the manager stops waiting.
        if (statusCode != 0) {
            friendsManager.log.warn("Friends People response has error: " + statusCode);
            friendsManager.friendsResponseReady = true;
        } else {
            friendsManager.log.trace("Google Plus friend list SUCCESS");
            
            // The whole rebuild runs under the manager's lock, so getFriendsJson never sees a
            // partial array.
            synchronized (friendsManager.lock) {
                // Create a new JSONArray to hold the friends data
                friendsManager.friendsJson = new JSONArray();
                
                // Grab the results buffer
                PersonBuffer personBuffer = peopleData.getPersonBuffer();
                
                // The buffer is closed in finally, even if an entry throws something other than
                // JSONException.
                try {
                    // At most 1024 entries are read. With 1500 friends, the count and friendsCount
                    // are 1024 and the rest are dropped.
                    int count = 0;
                    
                    // Put a clamp on the number of friends processed out of the list
                    final int TEMP_HARD_LIMIT = 1024;
                    
                    // Check the count of items our list has collected
                    count = Math.min(TEMP_HARD_LIMIT, personBuffer.getCount());
                    
                    // Open up a string buffer for call reporting
                    StringBuffer report = new StringBuffer();
                    
                    // Lain out the universe for the human to review
                    report.append("Number of friends received: " + count + "\n");
                    
                    // Record the friend count
                    friendsManager.friendsCount = count;
                    
                    // Iterate over all of the friends collected
                    for (int iF = 0; iF < count; ++iF) {
                        // Let the human know who the human is querying
                        report.append("Friend #" + iF + "\n");
                        
                        // Gather the person info
                        report.append("\tDisplay Name: " + personBuffer.get(iF).getDisplayName() + "\n");
                        
                        // Slap the player info into a json object
                        JSONObject obj;
                        
                        // If an entry fails, its slot is not written, but it still counts in
                        // friendsCount. A later put at a higher index fills the gap with null.
                        try {
                            obj = new JSONObject();
                            
                            obj.put("name", personBuffer.get(iF).getDisplayName());
                            obj.put("id", personBuffer.get(iF).getId());
                            obj.put("alias", personBuffer.get(iF).getNickname());
                            
                            // Extract data for profile picture url
                            Person.Image picture = personBuffer.get(iF).getImage();
                            String pictureUrl = (picture != null) ? picture.getUrl() : null;
                            report.append("\tPicture url " + pictureUrl + "\n");
                            obj.put("picture", pictureUrl);
                            
                            // Attach to the array
                            friendsManager.friendsJson.put(iF, obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } // end forFriendEntry();
                    
                    // Report on the total results collected
                    friendsManager.log.trace(report.toString());
                } finally {
                    // Close friends buffer
                    personBuffer.close();
                } // end try() finally...
                
                // Update the friends version
                friendsManager.friendsVersion++;

                // Signal completion with the friends list
                friendsManager.friendsResponseReady = true;
            } // end synchronize();
        } // end if() else...
    } // end handleResult();
}
