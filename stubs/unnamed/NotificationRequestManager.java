// Stand-in for the push/rich/location SDK's request manager (com.pribelix SDK); only handed on.
package unnamed;

public class NotificationRequestManager {
    public NotificationRequestManager(NotificationStore store, PribeLixPreferences preferences, NotificationFactory factory) {
    }
}
