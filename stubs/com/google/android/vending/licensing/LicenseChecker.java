package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Stand-in for the Play licensing library's checker. There is no licence server here, and the
 * check stays in force: every check is refused. The policy first takes the NOT_LICENSED answer,
 * then the callback gets dontAllow(NOT_LICENSED). There is no cached allow.
 */
public class LicenseChecker {

    private final Policy policy;

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
        this.policy = policy;
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        // The callback runs before checkAccess returns; the library's checker answers
        // asynchronously.
        policy.processServerResponse(Policy.NOT_LICENSED, null);
        callback.dontAllow(Policy.NOT_LICENSED);
    }

    /** Nothing is bound, so there is nothing to release. */
    public void onDestroy() {
    }
}
