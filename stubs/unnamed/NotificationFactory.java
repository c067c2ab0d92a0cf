// Stand-in for the push/rich/location SDK's notification factory (com.pribelix SDK); only handed on.
package unnamed;

public class NotificationFactory {
    public NotificationFactory(NotificationStore store, PribeLixPreferences preferences) {
    }
}
