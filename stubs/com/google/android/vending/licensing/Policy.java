/*
 * Unlike the library's Policy, which also has allowAccess(), this interface only takes the server
 * response.
 */
package com.google.android.vending.licensing;

/**
 * Stand-in for the Play licensing library's policy: takes the licence server's answer. The three
 * answer codes are the numbers the app compares with (LicenseCallback, ExpansionPolicy).
 */
public interface Policy {

    int LICENSED = 12845312;

    int NOT_LICENSED = 12848895;

    int RETRY = 12898512;

    void processServerResponse(int response, ResponseData rawData);
}
