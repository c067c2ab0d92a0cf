/*
 * Relays billing traffic in two directions. Private jni-prefixed methods take a transaction id
 * plus data, log it at trace level and forward it to a MarketCallbacks method. Public
 * on...Response methods reduce a MarketResponse to an int code with toResponseCode and pass it,
 * with the payload, to a matching native method. The constructor stores the module and callbacks
 * and then runs jniBridgeInit, and dispose runs jniBridgeDone, so native setup and teardown
 * bracket the object's use. Besides the product-info, buy and consume stages, a two-phase recovery
 * flow first checks for unconsumed consumables and then consumes them.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Gplay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.GoogleBillingModule;
import unnamed.MarketCallbacks;
import unnamed.MarketResponse;
import unnamed.TransactionType;

/** Bridge for connecting billing to C++ */
public class BridgeGoogleBilling
{
    // ------------------------------------------------------------------------
    // JNI Interface to GoogleBilling
    // ------------------------------------------------------------------------
    private final native void jniBridgeInit();
    private final native void jniBridgeDone();
	private native        void jniMarketResponseLocalizedProductInfo(int tid, int response, String json);
	private native        void jniMarketResponseProductPurchaseResult(int tid, int response, String itemId, String receiptData);
	private native        void jniMarketResponseProductConsumeResult(int tid, int response, String itemId);
	private native        void jniMarketResponseRecoveryCheckForUnconsumedConsumables(int tid, int response, String jsonReceipts);
	private native        void jniMarketResponseRecoveryConsumedUnconsumedConsumables(int tid, int response);
	
    // ------------------------------------------------------------------------
    // Java Interface to GoogleBilling
    // ------------------------------------------------------------------------
	private final GoogleBillingModule billing;
	private final MarketCallbacks market;

	
    // ------------------------------------------------------------------------
    // Logging
    // ------------------------------------------------------------------------
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
	
    
    // ------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------
	public BridgeGoogleBilling( final GoogleBillingModule b
							  , final MarketCallbacks market)
    {
		billing = b;
		this.market = market;

		// Both final fields are assigned before jniBridgeInit runs, so the object is complete when
		// native setup begins.
		this.jniBridgeInit();
	}
	
	public void dispose()
    {
		// Counterpart of the jniBridgeInit call in the constructor; nothing here clears the stored
		// fields.
		this.jniBridgeDone();
	}

    // ------------------------------------------------------------------------
    // Java -> JNI (Billing)
    // ------------------------------------------------------------------------
	
	private int jniMarketTransactionCreate(
		final int mktTransactType,
		final String transactInfo
		)
    {
        // The numeric type is mapped first, so unknown values reach the controller as
        // TRANSACT_Unknown. The controller allocates the id, which is returned unchanged.
        this.logger.trace("Creating transaction");
        
        // Get the transaction type
		final TransactionType transactType = this.toTransactionType(mktTransactType);
		
		// Call the controller transaction function
		final int transactId = market.requestTransaction(transactType, transactInfo);

        // Logged in hex: id 4096 appears as 1000.
        this.logger.trace("Created transaction: TID: " + Integer.toHexString(transactId) + " type: " + transactType);

		return transactId;
	}
	
	private void jniMarketTransactionDiscard(
		final int transactId
		)
    {
        this.logger.trace("Discarding transaction: TID: " + Integer.toHexString(transactId));
		// Discarding only forwards the id to onResultCode; the bridge keeps no per-transaction
		// state.
		market.onResultCode(transactId);
	}

	private void jniMarketQueryLocalizedProductInfo(
		final int    transactId, 
		final String productInfo
	)
    {
        // Trace messages are assembled only when trace is enabled, so the JSON is not concatenated
        // otherwise.
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n      TID: " + Integer.toHexString(transactId);
            String nfo = "\n     JSON: " + productInfo;

            this.logger.trace("Query for: Updated Product Info" + tid + nfo);
        }

		// Map the request to the controller
		market.onResultMessage(transactId, productInfo);
	}

	/**
	 * Return path for the product-info query: the MarketResponse becomes 20 or 21, and the JSON
	 * goes to native code unchanged.
	 */
	public void onProductInfoResponse(int transactId,
									  MarketResponse result,
									  String jsonData)
    {
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n      TID: " + Integer.toHexString(transactId);
            String response = "\n Response: " + result;
            String json = "\n     JSON: " + jsonData;

            this.logger.trace("Response for 'Updated Product Info'" + tid + response + json);
        }

        this.jniMarketResponseLocalizedProductInfo(transactId, toResponseCode(result), jsonData);
	}
	
	
	/**
	 * Stage 1 of a purchase has only the product string, so an empty string fills the third
	 * argument of onResultDetails.
	 */
	private void jniMarketQueryPurchaseProduct(
		final int    transactId,
		final String productInfo
	)
    {
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n      TID: " + Integer.toHexString(transactId);
            String item = "\n     Item: " + productInfo;

            this.logger.trace("Query for: 'PurchaseConsume Product' (Stage 1: Buy)" + tid + item );
        }

		// Map the request to the controller
		market.onResultDetails(transactId, productInfo, "");
    }

	/**
	 * Stage 1 result: the item id and signed data go to native code with the response code. For
	 * example, MKTRESPONSE_UserCancelled arrives as 21, the same as MKTRESPONSE_Error.
	 */
	public void onPurchaseResponse(int transactId,
								   MarketResponse result,
								   String itemId,
								   String signedData)
    {
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n       TID: " + Integer.toHexString(transactId);
            String item = "\n      Item: " + itemId;
            String response = "\n  Response: " + result;
            String receipt = "\n   Receipt: " + signedData;
            this.logger.trace("Response for: 'PurchaseConsume Product' (Stage 1: Buy)" + tid + item + response + receipt);
        }

        this.jniMarketResponseProductPurchaseResult(transactId, toResponseCode(result), itemId, signedData);
	}
	
	
	/**
	 * Stage 2 consumes a bought item. The string is logged as the item and forwarded to
	 * onCodeWithMessage.
	 */
	private void jniMarketQueryConsumePurchase(
		final int    transactId,
		final String productInfo
	)
    {
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n       TID: " + Integer.toHexString(transactId);
            String ttl = "\n      Item: " + productInfo;

            this.logger.trace("Query for: 'PurchaseConsume Product' (Stage 2: Consume)" + tid + ttl);
        }

		// Map the request to the controller
        market.onCodeWithMessage(transactId, productInfo);
	}

    /**
     * Stage 2 result: only the item id and the code go back, with no receipt.
     */
    public void onConsumeResponse(int transactId,
                                  MarketResponse result,
                                  String itemId)
	{
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n       TID: " + Integer.toHexString(transactId);
            String item = "\n      Item: " + itemId;
            String response = "\n  Response: " + result;
            this.logger.trace("Response for: 'PurchaseConsume Product' (Stage 2: Consume)" + tid + item + response);
        }

        this.jniMarketResponseProductConsumeResult(transactId, toResponseCode(result), itemId);
	}
	
	/**
	 * Recovery phase 1 carries only the id, which onCodeReported receives.
	 */
	private void jniMarketQueryRecoveryCheckForUnconsumedConsumables(
		final int transactId
	)
    {
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n       TID: " + Integer.toHexString(transactId);

            this.logger.trace("Query: 'Check for Unconsumed Consumables' (Phase 1: Recovery Check)" +  tid);
        }
		
		// Map the request to the controller
        market.onCodeReported(transactId);
	}
	
	/**
	 * Phase 1 result: MKTRESPONSE_UnconsumedConsumablesDetected and
	 * MKTRESPONSE_NoUnconsumedConsumables both map to 20. Both outcomes therefore reach native
	 * code with the same code, and the only other data passed is jsonReceipts.
	 */
	public void onRecoveryCheckResponse(int transactId,
										MarketResponse response,
										String jsonReceipts)
    {
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n           TID: " + Integer.toHexString(transactId);
            String rsp = "\n      Response: " + response;
            String jsonRcpt = "\n JSON Receipts:\n" + jsonReceipts;

            this.logger.trace("Response: 'Check for Unconsumed Consumables' (Phase 1: Recovery Check)" +  tid + rsp + jsonRcpt);
        }

        this.jniMarketResponseRecoveryCheckForUnconsumedConsumables(transactId, toResponseCode(response), jsonReceipts);
	}

	/**
	 * Phase 2 passes the id and the JSON receipts string to onFailure unchanged.
	 */
	private void jniMarketQueryRecoveryConsumeUnconsumedConsumables(
	    final int transactId,
	    final String jsonReceipts
	)
    {
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n           TID: " + Integer.toHexString(transactId);
            String rcpt = "\n JSON Receipts:\n"  + jsonReceipts;

            this.logger.trace("Query: 'Check for Unconsumed Consumables' (Phase 2: Recovery Consumption)" +  tid + rcpt);
        }

        // Map the request to the controller
        market.onFailure(transactId, jsonReceipts);
	}

	/**
	 * Phase 2 result: only the id and the response code return to native code.
	 */
	public void onRecoveryConsumeResponse(int transactId,
										  MarketResponse response)
    {
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n           TID: " + Integer.toHexString(transactId);
            String rsp = "\n      Response: " + response;

            this.logger.trace("Response: 'Check for Unconsumed Consumables' (Phase 2: Recovery Consumption)" +  tid + rsp);
        }

        this.jniMarketResponseRecoveryConsumedUnconsumedConsumables(transactId, toResponseCode(response));
	}

    // ------------------------------------------------------------------------
    // JNI -> Java (Market Response Types)
    // ------------------------------------------------------------------------
	private final TransactionType toTransactionType(final int marketTransactionType)
	{
		TransactionType result;
		
		// Codes 101 to 104 map to concrete types; for example, 104 becomes
		// TRANSACT_RecoveryConsumeUnconsumedItems. Any other value becomes TRANSACT_Unknown.
		switch (marketTransactionType)
		{
            case 101:
			{
				result = TransactionType.TRANSACT_QueryLocalItemPrices;
				break;
			}
		
			case 102:
			{
				result = TransactionType.TRANSACT_PurchaseConsumeItem;
				break;
			}
			
			case 103:
			{
				result = TransactionType.TRANSACT_RestoreDurableItemPurchases;
				break;
			}
		
			case 104:
			{
				result = TransactionType.TRANSACT_RecoveryConsumeUnconsumedItems;
				break;
			}
		
			default:
			{
				result = TransactionType.TRANSACT_Unknown;
				break;
			}
		}
		
		return result;
	}

	private final int toResponseCode(MarketResponse r){
        int c;

        // Reduces every response to two codes. Success and both recovery-check outcomes give 20;
        // errors, cancellation and any other constant give 21. A null r throws
        // NullPointerException at the switch, before any native call.
        switch(r){
            case MKTRESPONSE_Error:
                c = 21; break;
            case MKTRESPONSE_Success:
            case MKTRESPONSE_UnconsumedConsumablesDetected:
            case MKTRESPONSE_NoUnconsumedConsumables:
                c = 20; break;
            case MKTRESPONSE_UserCancelled:
                c = 21; break;
            // Unlisted constants are logged as warnings and treated as failure (21) instead of
            // throwing, so new MarketResponse values fall through to failure.
            default:
                logger.warn("Unrecognized market response code: " + r);
                c = 21;
                break;
        }

        return c;
    }
}
