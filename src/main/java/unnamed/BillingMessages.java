/*
 * Maps an in-app billing response code to readable text by array index; a code outside 0 to 8 lies
 * past the array's bounds.
 */
package unnamed;

/**
 * Texts for the in-app billing response codes 0 to 8, indexed by code (see BillingHelper).
 */
public class BillingMessages {
    public static final String[] messages = {
        "OK",
        "User Canceled",
        "Service Unavailable",
        "Billing Unavailable",
        "Item Unavailable",
        "Developer Error",
        "Error",
        "Item Already Owned",
        "Item Not Owned",
    };
}
