// Stand-in for the Facebook Android SDK's com.facebook.Response: a request's answer, here only its error.
package com.facebook;

public class Response {
    private final FacebookException error;

    Response(FacebookException error) {
        this.error = error;
    }

    /**
     * Returns a FacebookException here; the SDK returns a FacebookRequestError.
     */
    public FacebookException getError() {
        return error;
    }

    @Override
    public String toString() {
        return "Response{error=" + error + "}";
    }
}
