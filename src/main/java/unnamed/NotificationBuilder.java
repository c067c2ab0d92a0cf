/*
 * Fills a notification's event info through both the platform call and NotificationHelper, then
 * adds the flag only when priority is above zero.
 */
package unnamed;

import android.app.Notification;

class NotificationBuilder extends BaseNotificationBuilder {

	@Override
	public Notification build(final NotificationArgs args, final NotificationOptions options) {

		Notification n = args.notification;
		n.setLatestEventInfo(args.context, args.contentTitle, args.contentText, args.contentIntent);
		n = NotificationHelper.addEventInfo(n, args.context, args.contentTitle, args.contentText, args.contentIntent, args.fullScreenIntent);
		
		if (args.priority > 0) {
			// high priority flag
			n.flags |= 0x80;
		}

		return n;
	}

}
