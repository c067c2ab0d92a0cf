/*
 * Keeps pending notification requests in one SharedPreferences file, keyed by notification id,
 * with the request's JSON text as the value. The file is opened from the stored context on every
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PendingNotificationStore {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private final Context context;

    public PendingNotificationStore(Context context)
    {
        this.context = context;
    }

    public void savePending(String ID, JSONObject obj)
    {
        logger.trace("[MPGNotification] Save pending notification, ID = " + ID);

        // Mode 0 is MODE_PRIVATE. apply updates memory at once and writes to disk in the
        // background, without reporting failure.
        SharedPreferences prefs = context.getSharedPreferences("com.ixvinor.mpgnotification", 0);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(ID, obj.toString());
        editor.apply();
    }

    public void removePending(String ID)
    {
        logger.trace("[MPGNotification] Remove pending notification, ID = " + ID);

        SharedPreferences prefs = context.getSharedPreferences("com.ixvinor.mpgnotification", 0);

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(ID);
        editor.apply();
    }

    /**
     * Returns every stored entry as id to JSON string; the map is empty when nothing is pending.
     */
    public Map<String, ?> getPendingNotifications()
    {
        SharedPreferences prefs = context.getSharedPreferences("com.ixvinor.mpgnotification", 0);

        return prefs.getAll();
    }
}
