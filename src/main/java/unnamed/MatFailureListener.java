/*
 * Receives in-app billing failures, Play API failures and sign-in results as enum values.
 */
package unnamed;

public interface MatFailureListener {
    void onIabFailure(IabFailure issue);
    void onApiFailure(ApiFailure issue);
    void onSigninResult(SigninEvent result);
}
