// Stand-in for the push/rich/location SDK's fetch callback (com.pribelix SDK).
package unnamed;

public interface LocalNotificationListener {
    void onNotificationResult(NotificationResult result);
}
