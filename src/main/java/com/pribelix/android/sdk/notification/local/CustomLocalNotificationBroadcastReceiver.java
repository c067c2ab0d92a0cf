/*
 * Lets a subclass display local notifications itself. It marks the notification delivered on
 * arrival and builds the same fetcher chain as the base class. It then passes the fetched campaign
 * and text, the icon id, the raw metadata and a prepared launch intent to the abstract
 * showNotification, without posting anything.
 */
package com.pribelix.android.sdk.notification.local;

import android.content.Context;
import android.content.Intent;

import unnamed.NotificationFactory;
import unnamed.LocalNotificationFetcher;
import unnamed.LocalNotificationListener;
import unnamed.NotificationRequestManager;
import unnamed.NotificationResult;
import unnamed.NotificationStore;
import unnamed.PribeLixPreferences;

public abstract class CustomLocalNotificationBroadcastReceiver extends LocalNotificationBroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Built before the fetch so the callback can capture it. It comes from the
        // ACTIVITY_ON_NOTIFICATION_OPEN extra or from the app's launch intent.
        final Intent launchIntent = createActivityIntent(context, intent);

        final String notificationId = intent.getStringExtra(NOTIFICATION_ID_EXTRA);
        // Delivery is recorded here, before the fetcher answers, whereas the base class records it
        // after posting.
        NotificationStore.getInstance(context).markDelivered(notificationId);

        this.notificationStore = NotificationStore.getInstance(context);
        final PribeLixPreferences preferences = PribeLixPreferences.getInstance(context);
        final NotificationFactory factory = new NotificationFactory(this.notificationStore, preferences);
        final NotificationRequestManager manager = new NotificationRequestManager(this.notificationStore, preferences, factory);
        final LocalNotificationFetcher fetcher = new LocalNotificationFetcher(this.notificationStore, preferences, manager);
        fetcher.fetch(intent.getStringExtra(TEXT_EXTRA), intent.getStringExtra(CAMPAIGN_EXTRA), new LocalNotificationListener() {

            @Override
            public void onNotificationResult(final NotificationResult notificationResult) {
                final String campaignId = notificationResult.getCampaign();
                final String text = notificationResult.getText();
                // Falls back to -1 when the extra is absent, so showNotification must handle -1
                // rather than a real resource id.
                final int smallIconResourceId = intent.getIntExtra(SMALL_ICON_ID_EXTRA, -1);
                final String metadata = intent.getStringExtra(METADATA_EXTRA);
                CustomLocalNotificationBroadcastReceiver.this.showNotification(
                        context, intent, campaignId, text,
                        smallIconResourceId, launchIntent, metadata);
            }
        });
    }

    /**
     * Receives METADATA as an unparsed string; the base class instead expands it into intent
     * extras.
     */
    public abstract void showNotification(Context context, Intent intent, String campaignId,
                                          String notificationText, int smallIconResourceId,
                                          Intent launchIntent, String metadata);
}
