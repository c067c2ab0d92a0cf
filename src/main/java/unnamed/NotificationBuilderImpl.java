/*
 * Builds a notification in three steps. It copies every field of the argument bundle into a
 * NotificationParams, applies style and actions through NotificationHelper, then hands both to the
 * supplied options for the final build.
 */
package unnamed;

import android.app.Notification;

class NotificationBuilderImpl extends NotificationBuilder {
	@Override
	public Notification build(NotificationArgs args, NotificationOptions options) {
		NotificationParams params = new NotificationParams(args.context, args.notification, args.contentTitle,
				args.contentText, args.contentInfo, args.tickerView, args.number, args.contentIntent,
				args.fullScreenIntent, args.largeIcon, args.progressMax, args.progress, args.progressIndeterminate,
				args.useChronometer, args.priority, args.subText, args.localOnly, args.extras, args.groupKey,
				args.groupSummary, args.sortKey, args.contentView, args.bigContentView);
		NotificationHelper.setStyle(params, args.style);
		NotificationHelper.setActions(params, args.actions);
		// Style and actions are already set on params, so the options see the complete parameters.
		return options.build(args, params);
	}
}
