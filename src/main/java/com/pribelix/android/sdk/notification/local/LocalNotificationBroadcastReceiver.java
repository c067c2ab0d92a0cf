/*
 * Handles the broadcast of a scheduled local notification. onReceive stores the context and store,
 * then asks a fetcher built from the store, preferences, factory and request manager for the text
 * and campaign. Its callback runs launchNotification, which posts the notification with an
 * activity intent carrying the campaign and metadata, then marks it delivered.
 */
package com.pribelix.android.sdk.notification.local;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LocalNotificationFetcher;
import unnamed.LocalNotificationListener;
import unnamed.NotificationFactory;
import unnamed.NotificationRequestManager;
import unnamed.NotificationResult;
import unnamed.NotificationStore;
import unnamed.PribeLixLog;
import unnamed.PribeLixPreferences;

/**
 * Broadcast receiver that is activated by the device
 * when a scheduled local notification is triggered.
 */
public class LocalNotificationBroadcastReceiver extends BroadcastReceiver {

	/**
	 * These are the extra keys read from the broadcast intent. Text and campaign seed the fetch,
	 * and the rest drive the icon, metadata, delivery tracking and the activity to open.
	 */
	public static String TEXT_EXTRA = "OL_TEXT";
	public static String CAMPAIGN_EXTRA = "CAMPAIGN";
	public static String SMALL_ICON_ID_EXTRA = "SMALL_ICON_ID";
	public static String METADATA_EXTRA = "METADATA";
	public static String NOTIFICATION_ID_EXTRA = "NOTIFICATION_ID";
	public static String ACTIVITY_ON_NOTIFICATION_OPEN_EXTRA = "ACTIVITY_ON_NOTIFICATION_OPEN";

	/**
	 * Set by onReceive and read by launchNotification, so launchNotification must not run before
	 * onReceive.
	 */
	Context context;
	NotificationStore notificationStore;

	public LocalNotificationBroadcastReceiver() {
		super();
	}

	/**
	 * @see BroadcastReceiver
	 *
	 * @param context- the context in which the receiver is running
	 * @param intent- the broadcast intent
	 */
	@Override
	public void onReceive(final Context context, final Intent intent) {
		PribeLixLog.debug(": Local notification fired: " + describeExtras(intent));

		this.context = context;
		this.notificationStore = NotificationStore.getInstance(context);
		final PribeLixPreferences preferences = PribeLixPreferences.getInstance(context);
		final NotificationFactory factory = new NotificationFactory(this.notificationStore, preferences);
		final NotificationRequestManager manager = new NotificationRequestManager(this.notificationStore, preferences, factory);
		final LocalNotificationFetcher fetcher = new LocalNotificationFetcher(this.notificationStore, preferences, manager);
		// The notification is built only inside this callback, using the campaign and text from
		// the fetcher's result rather than the raw extras.
		fetcher.fetch(intent.getStringExtra(TEXT_EXTRA), intent.getStringExtra(CAMPAIGN_EXTRA), new LocalNotificationListener() {

			@Override
			public void onNotificationResult(final NotificationResult notificationResult) {
				final String campaignId = notificationResult.getCampaign();
				final String text = notificationResult.getText();
				LocalNotificationBroadcastReceiver.this.launchNotification(intent, campaignId, text);
			}
		});
	}

	/**
	 * Concatenates each extra as [key=value]. For extras a=1 and b=x the result is [a=1][b=x], and
	 * an intent without extras gives an empty string.
	 */
	static String describeExtras(final Intent intent) {
		String extras = "";
		final Bundle bundle = intent.getExtras();
		if (bundle != null) {
			for (final String key : bundle.keySet()) {
				extras += "[" + key + "=" + bundle.get(key) + "]";
			}
		}
		return extras;
	}

	void launchNotification(final Intent intent, final String campaignId, final String text) {
		// setSmallIcon is called twice: first with the store's app icon, then with the
		// SMALL_ICON_ID extra, which falls back to the app icon when absent.
		final Notification.Builder builder = new Notification.Builder(this.context).setSmallIcon(this.notificationStore.getAppIconResource()).setContentText(text).setSmallIcon(intent.getIntExtra(SMALL_ICON_ID_EXTRA, this.notificationStore.getAppIconResource()));
		// Auto-cancel removes the notification on tap, and the defaults add the system sound,
		// vibration and lights.
		builder.setAutoCancel(true);
		builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

		final Intent activityIntent = createActivityIntent(this.context, intent);
		// The campaign id reaches the opened activity under the key p.
		activityIntent.putExtra("p", campaignId);

		final String metadata = intent.getStringExtra(METADATA_EXTRA);
		// Metadata must be a JSON object, and each key becomes a string extra, so {"level":"3"}
		// adds level=3. Invalid JSON is logged and adds nothing.
		if ((metadata != null) && (metadata.length() != 0)) {
			JSONObject meta = null;
			try {
				meta = new JSONObject(metadata);
			} catch (final JSONException ex) {
				PribeLixLog.error("Json error in launch local notification", ex);
			}
			if (meta != null) {
				final Iterator<String> keys = meta.keys();
				while (keys.hasNext()) {
					final String key = keys.next();
					try {
						activityIntent.putExtra(key, meta.getString(key));
					} catch (final JSONException e) {
						// A key whose value getString rejects is skipped, and the remaining keys
						// are still copied.
						continue;
					}
				}
			}

		}

		// Request code 0 with FLAG_UPDATE_CURRENT means each call updates the same PendingIntent
		// with the current extras.
		final PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
		final NotificationManager nm = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification id is fixed at 0, so a new local notification replaces one still shown.
		nm.notify(0, builder.build());

		final String notificationId = intent.getStringExtra(NOTIFICATION_ID_EXTRA);
		this.notificationStore.markDelivered(notificationId);
	}

	/**
	 * The activity class is named by the ACTIVITY_ON_NOTIFICATION_OPEN extra. If the extra is
	 * missing or the class isn't found, the app's launch intent is used instead.
	 */
	protected static Intent createActivityIntent(final Context context, final Intent intent) 
	{
		Class<?> activityClass = null;
		try {
			final String activityName = intent.getStringExtra(ACTIVITY_ON_NOTIFICATION_OPEN_EXTRA);
			if (activityName != null) {
				activityClass = Class.forName(activityName);
			}
		} catch (final ClassNotFoundException e) {
			PribeLixLog.error("Failed to create activity for notification intent", e);
		}
		// A package without a launcher activity gives a null launch intent, and then an Intent
		// with no target is returned.
		if (activityClass == null) {
			final Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			return launchIntent != null ? launchIntent : new Intent();
		}
		return new Intent(context, activityClass);
	}

}
