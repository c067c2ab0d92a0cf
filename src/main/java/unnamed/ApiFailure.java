/*
 * Lists the Play API app authorization failures that a MatFailureListener receives.
 */
package unnamed;

public enum ApiFailure {
    MPGMAT_GPlayApi_AppAuthFailedWithRetry,
    MPGMAT_GPlayApi_AppAuthFailedUnlicensed
}
