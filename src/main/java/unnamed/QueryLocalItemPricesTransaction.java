/*
 * Tracks one price query: attachTo queues an InventoryErrand that reports back through onResponse.
 * onResponse then forwards the catalog's JSON and a result code to the billing responder.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryLocalItemPricesTransaction implements ErrandResponseListener, TransactionResult
{
	InventoryErrand listener = null;
	private final Logger logger = LoggerFactory.getLogger(getClass());
	private final BillingController billing;
	final int transactionId;
	final String productId;
	final TransactionType transactionType;
	
	public QueryLocalItemPricesTransaction(BillingController billing, int id, TransactionType type, String productId) {
		this.billing = billing;
		this.transactionId = id;
		this.productId = productId;
		this.transactionType = type;
	}

	/**
	 * Returns the transaction id, which BillingController.removeTransaction uses as the key.
	 */
	@Override
	public int getResultCode() {
		return transactionId;
	}
	@Override
	public TransactionType getTransactionType() {
		return transactionType;
	}
	
	@Override
	public BillingController getBilling() {
		return billing;
	}

	@Override
	public void onResponse(Errand source, MarketResponse response) {
		MarketCallbacks responder = billing.getResponder();
		ProductCatalog inventory = billing.getInventory();
		MarketResponse result;
		String productsJson;
		// Any non-success response becomes a plain error, and the previously stored JSON is sent
		// instead of a fresh serialization of the catalog.
		if(response != MarketResponse.MKTRESPONSE_Success) {
			//we use the original inventory
			logger.warn("Error: Inventory Update (using original)");
			result = MarketResponse.MKTRESPONSE_Error;
			productsJson = inventory.getProductsJson();
		} else {
			logger.trace("Success: Inventory Update");
			result = MarketResponse.MKTRESPONSE_Success;
			productsJson = inventory.toJson();
		}
		responder.onTransactionResultWithMessage(this, result, productsJson );
	}
	
	/**
	 * Each call creates a new errand and replaces the stored one.
	 */
	public void attachTo(ErrandQueue queue) {
		listener = new InventoryErrand(this);
		queue.enqueue(listener);
	}

}
