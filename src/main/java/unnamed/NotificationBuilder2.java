package unnamed;

import android.app.Notification;

/**
 * Notification builder concrete object for building using the compatibility APIs of the OS.
 *
 * See the parent class for more info.
 */
class NotificationBuilder2 extends BaseNotificationBuilder {

    /**
     * Loads the arguments into a compatibility builder and lets the options build the notification.
     *
     * @param loadedArgs   the data to load into the notification
     * @param overrideCode the build logic that produces the final notification
     * @return the built notification
     */
    @Override
    public Notification build(NotificationArgs loadedArgs, NotificationOptions overrideCode)
    {
        // Get something into our base class
        NotificationCompact compact = new NotificationCompact(loadedArgs.context,
                loadedArgs.notification,
                loadedArgs.contentTitle,
                loadedArgs.contentText,
                loadedArgs.contentInfo,
                loadedArgs.tickerView,
                loadedArgs.number,
                loadedArgs.contentIntent,
                loadedArgs.fullScreenIntent,
                loadedArgs.largeIcon,
                loadedArgs.progressMax,
                loadedArgs.progress,
                loadedArgs.progressIndeterminate,
                loadedArgs.useChronometer,
                loadedArgs.priority,
                loadedArgs.subText,
                loadedArgs.localOnly,
                loadedArgs.extras,
                loadedArgs.groupKey,
                loadedArgs.groupSummary,
                loadedArgs.sortKey);

        // Actions and style are applied to the compatibility builder first, so overrideCode
        // receives a builder that already has them set.
        NotificationHelper2.addActionsToBuilder(compact, loadedArgs.actions);
        NotificationHelper2.addStyleToBuilder(compact, loadedArgs.style);

        // The final notification comes from overrideCode, which receives both the raw arguments
        // and the loaded builder.
        Notification myGoodN = overrideCode.build(loadedArgs, compact);

        return myGoodN;
    }
}
