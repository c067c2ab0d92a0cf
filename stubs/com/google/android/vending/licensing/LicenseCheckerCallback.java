/*
 * The library's interface also declares the ERROR_ codes passed to applicationError; this one
 * declares none.
 */
package com.google.android.vending.licensing;

/**
 * Stand-in for the Play licensing library's checker callback: the three answers a check ends in.
 */
public interface LicenseCheckerCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
