// Stand-in for the account SDK's (com.solberen.soda.wske) request callback.
package com.solberen.soda.wske;

public interface WSKECallback {
    void onSuccess(Object resource);

    void onError(String message, Throwable cause, int code);
}
