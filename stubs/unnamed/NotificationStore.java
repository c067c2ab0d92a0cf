// Stand-in for the push/rich/location SDK's notification store (com.pribelix SDK): remembers which
// notifications were delivered, and gives the app's icon.
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class NotificationStore {
    private static NotificationStore instance;

    private final Context context;
    final Set<String> delivered = Collections.synchronizedSet(new LinkedHashSet<String>());

    private NotificationStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationStore getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationStore(context);
        }
        return instance;
    }

    public void markDelivered(String notificationId) {
        delivered.add(notificationId);
    }

    public int getAppIconResource() {
        return context.getApplicationInfo().icon;
    }
}
