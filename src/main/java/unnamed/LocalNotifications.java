/*
 * Schedules and cancels local notifications. scheduleNotification parses a JSON request, passes
 * the title, text lines, id and trigger time to MPGNotificationScheduler, then saves the request
 * with its trigger time in PendingNotificationStore. cancelNotification looks up a broadcast
 * PendingIntent whose request code is the id's hash, cancels it with the AlarmManager, and removes
 * the saved entry. attach sets up the activity, bridge and store, so both methods need attach to
 * have run.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.ixvinor.MPG.SharedFrame.Display.Notification.MPGNotificationScheduler;
import com.ixvinor.MPG.SharedLib.Bridge.Display.BridgeNotification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalNotifications implements RenderWorker
{
    public static final int moduleId = StringHasher.hash(LocalNotifications.class.getName());

    private BridgeNotification bridge;
    private Activity           activity;
    private PendingNotificationStore store;
    
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityStop(LifecycleEvent e)
    {
        onStop((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityStart(LifecycleEvent e)
    {
        onStart((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume(LifecycleEvent e)
    {
        onResume((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause(LifecycleEvent e)
    {
        onPause((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop(LifecycleEvent e)
    {
        detach((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(LifecycleEvent e)
    {
        attach((ActivityEvent)e);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void update(LifecycleEvent e, float delta)
    {
        update((ActivityEvent)e, delta);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int getId()
    {
        return moduleId;
    }


    public void attach(ActivityEvent e)
    {
        activity = e.getActivity();
        bridge = new BridgeNotification(this);
        store = new PendingNotificationStore(activity);
    }


    public void detach(ActivityEvent e)
    {
        // Only the bridge is released; the activity and store stay set.
        bridge.release();
        bridge = null;
    }


    public void onPause(ActivityEvent e)
    {
    }


    public void onResume(ActivityEvent e)
    {
    }


    public void onStart(ActivityEvent e)
    {
    }


    public void onStop(ActivityEvent e)
    {
    }


    public void update(ActivityEvent e, float delta)
    {
    }


    /**
     * Expects string fields Title, Text and NotificationID, an int SecFromNow, and an optional
     * List of objects with an Item string. A missing or mistyped field throws JSONException before
     * anything is scheduled; it is caught and dropped, so nothing is scheduled or saved.
     */
    public void scheduleNotification(String messageData)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(messageData);
            String title = jsonObject.getString("Title");
            String text = jsonObject.getString("Text");
            int timeInSecondsFromNow = jsonObject.getInt("SecFromNow");
            String identifier = jsonObject.getString("NotificationID");

            // Seconds are widened to long before the multiply so large delays do not overflow int.
            // For example, SecFromNow 3600 at time T gives T plus 3,600,000 ms.
            long time = System.currentTimeMillis() + (timeInSecondsFromNow * 1000L);

            // Extra list for ticker
            JSONArray list = jsonObject.optJSONArray("List");

            // Text always comes first, then the list items in order. For example, Text "A" with
            // items "B" and "C" gives {"A", "B", "C"}.
            String[] elements = {};
            if (list != null)
            {
                int n = list.length();
                elements = new String[n + 1];
                elements[0] = text;
                for (int i = 0; i < n; i++)
                {
                    elements[i + 1] = list.getJSONObject(i).getString("Item");
                }
            } else
            {
                elements = new String[] {text};
            }

            MPGNotificationScheduler.scheduleNotification(activity, title, elements, identifier, time);
            // The saved JSON is the original request plus the absolute trigger time.
            jsonObject.put("TriggerAt", time);
            // Saving again under the same id replaces the earlier entry.
            store.savePending(identifier, jsonObject);
        } catch (JSONException ignored)
        {
        }
    }


    /**
     * Rebuilds the intent with the scheduler class, its action and the id's hash as request code.
     * Because of FLAG_NO_CREATE, the lookup returns null instead of creating an intent when none
     * matches; then nothing is cancelled and false is returned.
     */
    public boolean cancelNotification(String uuid)
    {
        int requestCode = StringHasher.hash(uuid);
        Intent intent = new Intent(activity, MPGNotificationScheduler.class);
        intent.setAction(MPGNotificationScheduler.scheduleAction);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, requestCode, intent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null)
        {
            // Cancels the PendingIntent, removes any alarm that uses it, then drops the saved
            // entry.
            pendingIntent.cancel();
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Activity.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            store.removePending(uuid);
            return true;
        } else
        {
            logger.trace("Failed to cancel local notification " + uuid);
            return false;
        }
    }
}
