// Stand-in for the account SDK's (com.solberen.soda.wske) web-service client. There is no account
// server: every request fails with an IOException as its cause and code 0, answered on the main
// thread (after millis2Sleep for the account lookup, which waits that long before asking).
package com.solberen.soda.wske;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.solberen.soda.Settings;

import java.io.IOException;

public final class WSKE {
    private WSKE() {}

    public static void getFeatureConfig(Activity activity, Settings settings, WSKECallback callback, String playerId) {
        fail(callback, 0);
    }

    public static void getClientSettings(Activity activity, Settings settings, WSKECallback callback) {
        fail(callback, 0);
    }

    public static void solberenAccountLogin(Activity activity, Settings settings, String email, String password,
                                            String playerId, WSKECallback callback) {
        fail(callback, 0);
    }

    public static void solberenAccountCreate(Activity activity, Settings settings, String email, String password,
                                             String optIn, String birthday, String playerId, WSKECallback callback) {
        fail(callback, 0);
    }

    public static void solberenAccountGetMe(Activity activity, Settings settings, String token, long millis2Sleep,
                                            WSKECallback callback) {
        fail(callback, millis2Sleep);
    }

    private static void fail(final WSKECallback callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onError("No account server", new IOException("No account server"), 0);
            }
        }, delayMillis);
    }
}
