/*
 * Reads the billing RESPONSE_CODE from a Bundle or from an Intent's extras, and maps a numeric
 * code to a message.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public class BillingHelper {
    public static final int getResponseCode(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        if(code == null) {
            return 0;
        } else if(code instanceof Integer) {
            return ((Integer)code).intValue();
        } else {
            // A missing key, or a value that is neither Integer nor Long, yields 0. A Long is
            // narrowed to int, keeping only its low 32 bits.
            return code instanceof Long?(int)((Long)code).longValue():0;
        }
    }

    public static final int getResponseCode(Intent intent) {
        Bundle extras = intent.getExtras();
        Object code = extras.get("RESPONSE_CODE");
        if(code == null) {
            return 0;
        } else if(code instanceof Integer) {
            return ((Integer)code).intValue();
        } else {
            return code instanceof Long?(int)((Long)code).longValue():0;
        }
    }

    public static String getResponseString(int code) {
        String message = "Unrecognized Error Code: " + code;
        // Only codes 0 to 8 index the message table; any other code, such as -1 or 9, keeps the
        // Unrecognized text built above.
        if(code >= 0 && code <= 8) {
            message = BillingMessages.messages[code];
        }

        return message;
    }
}
