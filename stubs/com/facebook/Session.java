// Stand-in for the Facebook Android SDK's com.facebook.Session. There is no Facebook service and no
// token cache: nothing reopens from the cache, and a login ends as a failed one, through the
// activity result under the SDK's request code (LoginActivity answers RESULT_CANCELED).
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Session {
    /** The request code the SDK starts its login activity with. */
    static final int LOGIN_REQUEST_CODE = 64206;

    private static Session activeSession;

    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private SessionState state = SessionState.CREATED;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /** No token is ever cached. */
    public static Session openActiveSessionFromCache(Context context) {
        return null;
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    public void addCallback(StatusCallback callback) {
        callbacks.add(callback);
    }

    public void openForRead(OpenRequest request) {
        // The state stays CREATED while the login runs; the SDK moves it to OPENING.
        request.activity.startActivityForResult(new Intent(request.activity, LoginActivity.class), LOGIN_REQUEST_CODE);
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE) {
            return false;
        }
        String reason = resultCode == Activity.RESULT_CANCELED ? "Log in canceled" : "Log in failed: no Facebook service";
        setState(SessionState.CLOSED_LOGIN_FAILED, new FacebookException(reason));
        return true;
    }

    public void closeAndClearTokenInformation() {
        setState(SessionState.CLOSED, null);
    }

    private void setState(SessionState newState, Exception exception) {
        state = newState;
        for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
            callback.call(this, newState, exception);
        }
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * The application id is dropped; the SDK's Builder keeps it for the session's login.
         */
        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Session build() {
            return new Session();
        }
    }

    public static class OpenRequest {
        final Activity activity;

        public OpenRequest(Activity activity) {
            this.activity = activity;
        }

        /**
         * This setter and the two below change nothing, where the SDK's OpenRequest records
         * audience, permissions and login behavior.
         */
        public OpenRequest setDefaultAudience(SessionDefaultAudience audience) {
            return this;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            return this;
        }

        public OpenRequest setLoginBehavior(SessionLoginBehavior behavior) {
            return this;
        }
    }
}
