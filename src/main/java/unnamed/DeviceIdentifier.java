package unnamed;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

/** Produces a reasonably unique string to identify the installed app on a device. */
public class DeviceIdentifier
{
    /** Get the device ID as a string from an activity */
    public static final String getDeviceId(Activity activity)
    {

        String packageName = activity.getPackageName();
        String osRelease = Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;

        int packageHash = StringHasher.hash(packageName);
        String packageHashHex = Integer.toHexString(packageHash);

        int osHash = StringHasher.hash(osRelease);
        // Decimal, not hex, and it may start with a minus sign, which the replace below turns into
        // '8'.
        String osHashHex = Integer.toString(osHash);

        // get Android ID from secure settings
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        String uuid =
                packageHashHex +
                        androidId +
                        osHashHex;

        // The serial is appended only when present and non-empty.
        if (Build.SERIAL != null && Build.SERIAL.length() > 0)
        {
            uuid += Build.SERIAL;
        }

        int hash = StringHasher.hash(uuid);
        String hashHex = "" + Integer.toHexString(hash);
        // Appends a hash of everything before it, so the id ends with that hash in hex.
        uuid += hashHex;

        uuid = uuid.replace('-', '8');
        uuid = uuid.replace(' ', 'a');
        return uuid;
    }
}
