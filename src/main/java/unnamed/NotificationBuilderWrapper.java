/*
 * Assembles an Android Notification.Builder from the fields of an existing Notification plus
 * separately supplied values, and keeps the notification extras aside until build time. Callers
 * can add actions through applyStyle or adjust the live builder through getBuilder, then call
 * buildNotification, which installs the collected extras and builds. The extras bundle belongs to
 * this wrapper, so entries added to the caller's bundle after construction are not seen.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationBuilderWrapper implements NotificationBuilderAccessor, NotificationWithActions {

    private Notification.Builder builder;
    /**
     * Filled in the constructor and handed to the builder only in buildNotification, so extras set
     * through getBuilder().setExtras are replaced at build time.
     */
    private Bundle extras;

    public NotificationBuilderWrapper(
            Context context,
            Notification n,
            CharSequence contentTitle,
            CharSequence contentText,
            CharSequence contentInfo,
            RemoteViews tickerView,
            int number,
            PendingIntent contentIntent,
            PendingIntent fullScreenIntent,
            Bitmap largeIcon,
            int progressMax,
            int progress,
            boolean progressIndeterminate,
            boolean showWhen,
            boolean useChronometer,
            int priority,
            CharSequence subText,
            boolean localOnly,
            ArrayList<String> people,
            Bundle extras,
            String groupKey,
            boolean groupSummary,
            String sortKey) {

        // Icon, sound, lights, vibration, defaults, when, content view and delete intent come from
        // n, and the boolean options are decoded from n.flags by masking; for example, flags
        // holding FLAG_ONGOING_EVENT and FLAG_AUTO_CANCEL but not FLAG_ONLY_ALERT_ONCE give
        // setOngoing(true), setAutoCancel(true) and setOnlyAlertOnce(false). The high-priority
        // argument of the full-screen intent likewise comes from FLAG_HIGH_PRIORITY.
        builder = new Notification.Builder(context)
                .setWhen(n.when)
                .setShowWhen(showWhen)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContent(n.contentView)
                .setTicker(n.tickerText, tickerView)
                .setSound(n.sound, n.audioStreamType)
                .setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setContentInfo(contentInfo)
                .setContentIntent(contentIntent)
                .setDeleteIntent(n.deleteIntent)
                .setFullScreenIntent(fullScreenIntent, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(largeIcon)
                .setNumber(number)
                .setUsesChronometer(useChronometer)
                .setPriority(priority)
                .setProgress(progressMax, progress, progressIndeterminate)
                .setLocalOnly(localOnly)
                .setGroup(groupKey)
                .setGroupSummary(groupSummary)
                .setSortKey(sortKey);

        this.extras = new Bundle();
        // A null extras argument leaves the bundle empty; otherwise its mappings are copied in.
        if (extras != null) {
            this.extras.putAll(extras);
        }

        // Written after the copy, so a non-empty people list overrides any EXTRA_PEOPLE value in
        // the passed extras, while a null or empty list leaves that value as supplied.
        if (people != null && !people.isEmpty()) {
            this.extras.putStringArray(Notification.EXTRA_PEOPLE, people.toArray(new String[people.size()]));
        }
    }

    @Override
    public void applyStyle(NotificationAction style) {
        // Passes the live builder to NotificationActionBuilder.addAction; the style object itself
        // is not kept by this wrapper.
        NotificationActionBuilder.addAction(builder, style);
    }

    @Override
    public Notification.Builder getBuilder() {
        return builder;
    }

    @Override
    public Notification buildNotification() {
        // Extras are installed right before build, so each call builds from the builder's current
        // state with the same extras contents.
        builder.setExtras(extras);
        return builder.build();
    }

}
