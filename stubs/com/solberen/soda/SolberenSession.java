// Stand-in for the account SDK's (com.solberen.soda) session. Nothing in this program starts a
// session: there is no client activity or client callback (asking for them fails with a
// SolberenException), default settings and no player id; the account state (token, emails) is kept
// in memory.
package com.solberen.soda;

import android.app.Activity;

public final class SolberenSession {
    public enum SolberenAccountView {
        LOG_IN
    }

    static Activity clientActivity;
    static SodaCallback callback;
    static Settings settings = new Settings();
    static String playerId;
    static boolean clientFullscreen;

    private static String authToken;
    private static String emailAddr;
    private static String unAuthEmailAddr;

    private SolberenSession() {}

    public static Activity getClientActivity() throws SolberenException {
        if (clientActivity == null) {
            throw new SolberenException("No client activity: no session was started");
        }
        return clientActivity;
    }

    public static SodaCallback getCallback() throws SolberenException {
        if (callback == null) {
            throw new SolberenException("No client callback: no session was started");
        }
        return callback;
    }

    public static Settings getSettings() throws SolberenException {
        return settings;
    }

    public static String getPlayerId() {
        return playerId;
    }

    public static boolean isClientFullscreen() {
        return clientFullscreen;
    }

    public static boolean isSolberenAccountLoggedIn() {
        return authToken != null;
    }

    public static void setSolberenAuthToken(String token) {
        authToken = token;
    }

    public static String getEmailAddr() {
        return emailAddr;
    }

    public static void setEmailAddr(String email) {
        emailAddr = email;
    }

    public static String getUnAuthEmailAddr() {
        return unAuthEmailAddr;
    }

    public static void setUnAuthEmailAddr(String email) {
        unAuthEmailAddr = email;
    }
}
