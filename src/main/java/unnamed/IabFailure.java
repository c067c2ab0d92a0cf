/*
 * Lists in-app billing failures: service unavailable, binding, localized info and unconsumed
 * purchases.
 */
package unnamed;

public enum IabFailure {
    MPGMAT_GPlayIab_IabServicesUnavailable,
    MPGMAT_GPlayIab_IabServiceBindingFailed,
    MPGMAT_GPlayIab_MarketGetLocalizedInfoFailed,
    MPGMAT_GPlayIab_MarketRecoveryDetectedUnconsumedPurchase
}
