/*
 * Schedules local notifications through AlarmManager and shows them when the alarm fires.
 * scheduleNotification builds the notification in advance and places it in a broadcast
 * PendingIntent aimed back at this receiver. When that broadcast arrives, onReceive posts the
 * notification and removes its key from PendingNotificationStore. After boot, every stored entry
 * is read back as JSON and scheduled again, so store entries, keyed by the same string as their
 * alarms, are what survive a reboot.
 */
package com.ixvinor.MPG.SharedFrame.Display.Notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.R;
import unnamed.StringHasher;
import unnamed.PendingNotificationStore;

public class MPGNotificationScheduler
        extends BroadcastReceiver {

    /**
     * Extra names written by scheduleNotification and read back in onReceive.
     */
    static String notificationObjKey = "MPG_NOTIFICATION_OBJ";
    static String notificationIdKey = "MPG_NOTIFICATION_ID";

    /**
     * Action set on the alarm's intent; onReceive uses it to tell a fired alarm from a boot
     * broadcast.
     */
    public static String scheduleAction =
            "com.ixvinor.MPG.SharedFrame.Display.Notification.action.ScheduleNotification";

    static final Logger logger = LoggerFactory.getLogger( PendingNotificationStore.class.getClass() );

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        if( action == null )
            return;

        // AlarmManager alarms are cleared on reboot, so stored entries are turned back into alarms
        // here.
        if( action.equals(Intent.ACTION_BOOT_COMPLETED) ) {


            rescheduleStoredNotifications(context);

        } else if ( action.equals(scheduleAction) ) {

            // Posted with the package name as tag and fixed id 1, so each newly fired notification
            // replaces the one currently shown.
            Notification notification = intent.getParcelableExtra(notificationObjKey);
            String notificationKey = intent.getStringExtra(notificationIdKey);

            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(context.getPackageName(), 1, notification);

            // The key is removed only after posting, so a notification that has fired is not
            // rescheduled at the next boot.
            PendingNotificationStore store = new PendingNotificationStore(context);
            store.removePending(notificationKey);
        }
    }

    private void rescheduleStoredNotifications(Context context) {

        PendingNotificationStore store = new PendingNotificationStore(context);

        Map< String, ? > pendings = store.getPendingNotifications();
        for( Map.Entry< String, ? > pending : pendings.entrySet() ) {

            String key = pending.getKey();
            Object obj = pending.getValue();
            try {
                // Each value's string form must be a JSON object with Title, Text and TriggerAt; a
                // missing field throws JSONException, and only that entry is skipped.
                JSONObject data = new JSONObject( obj.toString() );
                String title = data.getString( "Title" );
                String text = data.getString( "Text" );
                long trigger = data.getLong( "TriggerAt" );

                JSONArray list = data.optJSONArray( "List" );
                String[] entries = null;

                if( list != null ) {

                    int count = list.length();
                    // Text comes first, then each List item's Item field: a List of two items
                    // gives three lines and therefore an inbox-style notification.
                    entries = new String[ count + 1 ];

                    entries[ 0 ] = text;

                    for( int i = 0; i < count; ++i ) {
                        JSONObject item = list.getJSONObject( i );
                        entries[ i + 1 ] = item.getString( "Item" );
                    }
                } else {
                    entries = new String[] { text };
                }

                // TriggerAt goes in as the delay argument, which the alarm treats as an absolute
                // time; reusing the stored key makes the alarm replace any earlier one with that
                // key.
                scheduleNotification( context, title, entries, key, trigger );


            } catch (JSONException e) {
                // malformed entries are skipped
            }
        }
    }


    public static void scheduleNotification(
            Context caller, String title, String[] details, String key, long delay
    ) {
        if( caller == null ) {
            logger.warn( "Caller's context invalid" );
            return;
        }

        PackageManager pkgm = caller.getPackageManager();
        if( pkgm == null ) {
            logger.warn( "PkgMgr lookup failed" );
            return;
        }

        final Intent cancelIntent =
                pkgm.getLaunchIntentForPackage( caller.getPackageName() );
        if( cancelIntent == null ) {
            logger.warn("Creation of notification intent failed. Skipping");
            return;
        }


        // Tapping the notification opens the app's launch activity and reuses an existing top
        // instance instead of stacking a new one.
        cancelIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one content
        // PendingIntent, updated to the latest launch intent.
        PendingIntent cancelPendingIntent = PendingIntent.getActivity( caller, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT );


        Notification.Builder builder = new Notification.Builder( caller )
                .setContentTitle( title )
                .setSmallIcon( R.drawable.ic_launcher_notification )
                .setContentIntent( cancelPendingIntent )
                .setPriority( Notification.PRIORITY_LOW )
                .setAutoCancel( true );

        // One line becomes plain content text; any other count, zero included, uses inbox style
        // with one line per entry and that count shown as the number.
        if( details.length == 1 )
            builder.setContentText( details[ 0 ] );
        else {

            Notification.InboxStyle inbox = new Notification.InboxStyle();
            inbox.setBigContentTitle( title );

            for( int i = 0; i < details.length; ++i )
                inbox.addLine( details[ i ] );

            builder.setNumber( details.length );
            builder.setStyle( inbox );

        }


        // request code derived from the key so each notification keeps its own alarm
        int id = StringHasher.hash( key );
        final Intent notificationIntent = new Intent( caller,  MPGNotificationScheduler.class );
        notificationIntent.setAction( scheduleAction );

        notificationIntent.putExtra( notificationIdKey, key );
        notificationIntent.putExtra( notificationObjKey, builder.build() );
        // The same key gives the same request code, so FLAG_UPDATE_CURRENT swaps in the new
        // notification and set replaces the earlier alarm for that key.
        PendingIntent pendingIntent = PendingIntent.getBroadcast( caller, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT );
        AlarmManager alarmManager = ( AlarmManager ) caller.getSystemService( Context.ALARM_SERVICE );
        // RTC_WAKEUP reads delay as milliseconds since the epoch and wakes the device; a time
        // already past fires right away.
        alarmManager.set( AlarmManager.RTC_WAKEUP, delay, pendingIntent );

    };


}
