package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

/**
 * Stand-in for the Play services client. There is no Google account service here, so a connect
 * never succeeds: each connect() posts onConnectionFailed(SIGN_IN_REQUIRED, no resolution) to the
 * failure listeners on the main thread, and the client stays disconnected.
 */
public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final ArrayList<OnConnectionFailedListener> failedListeners;

    private GoogleApiClient(Builder builder) {
        failedListeners = new ArrayList<OnConnectionFailedListener>(builder.failedListeners);
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null);
                for (OnConnectionFailedListener l : failedListeners) {
                    l.onConnectionFailed(result);
                }
            }
        });
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return false;
    }

    public static final class Builder {

        private final ArrayList<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();

        public Builder(Context context) {
        }

        /** Never called back: the client never connects. */
        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            // Play services' build() throws IllegalArgumentException when no API was added; this
            // stub builds without that check.
            return new GoogleApiClient(this);
        }
    }
}
