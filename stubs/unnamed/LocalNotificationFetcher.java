// Stand-in for the push/rich/location SDK's local-notification fetcher (com.pribelix SDK). No SDK
// server to fetch a newer text from: the scheduled text and campaign are the result, at once.
package unnamed;

public class LocalNotificationFetcher {
    public LocalNotificationFetcher(NotificationStore store, PribeLixPreferences preferences, NotificationRequestManager manager) {
    }

    public void fetch(String text, String campaign, LocalNotificationListener listener) {
        listener.onNotificationResult(new NotificationResult(campaign, text));
    }
}
