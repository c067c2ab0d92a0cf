// Stand-in for the Facebook Android SDK's com.facebook.Request. There is no Graph API server: every
// request completes at once with no data and an error.
package com.facebook;

import android.os.Bundle;

import java.util.List;

import com.facebook.model.GraphUser;

public class Request {
    private final GraphUserCallback userCallback;
    private final GraphUserListCallback listCallback;

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    public interface GraphUserListCallback {
        void onCompleted(List<GraphUser> users, Response response);
    }

    private Request(GraphUserCallback userCallback, GraphUserListCallback listCallback) {
        this.userCallback = userCallback;
        this.listCallback = listCallback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(callback, null);
    }

    public static Request newMyFriendsRequest(Session session, GraphUserListCallback callback) {
        return new Request(null, callback);
    }

    /**
     * Ignored here; the SDK's Request keeps these parameters for the Graph call.
     */
    public void setParameters(Bundle parameters) {
    }

    /**
     * Returns nothing and calls back on the caller's thread before returning, where the SDK
     * returns a RequestAsyncTask and calls back later.
     */
    public void executeAsync() {
        Response response = new Response(new FacebookException("No Graph API server"));
        if (userCallback != null) {
            userCallback.onCompleted(null, response);
        } else {
            listCallback.onCompleted(null, response);
        }
    }
}
