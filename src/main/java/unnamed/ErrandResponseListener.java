/*
 * Receives the result an errand reports and exposes the billing controller it works for.
 */
package unnamed;

public interface ErrandResponseListener {
	void onResponse(Errand source, MarketResponse response);
	BillingController getBilling();
}
