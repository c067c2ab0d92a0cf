package unnamed;

/**
 * Told by InAppBillingManager and its service connection how the in-app billing binding fares.
 */
public interface BillingCallback {
    /** The service is bound; getService() now returns it. */
    void onConnected();

    /** The bound service went away. */
    void onDisconnected();

    /** No service on the device handles the billing intent; reported from inside bind(). */
    void onUnavailable();
}
