/*
 * Relays billing requests from the jni-prefixed private methods to a MarketCallbacks controller:
 * each logs at trace level and forwards its transaction id and strings to the matching controller
 * method. Native methods are declared for setup, teardown and returning product-info, purchase and
 * consume results. A transaction starts in jniMarketTcTransactionCreate, which converts a numeric
 * type to a TransactionType and returns the id the controller allocates. The discard and query
 * methods take a transaction id and pass it on unchanged. All of them share the market and logger
 * fields.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.C4Tencent;

import org.slf4j.Logger;

import unnamed.MarketCallbacks;
import unnamed.TransactionType;

//=-------------------------------------------------------=
// description:	Tencent MSDK Bridge Class
//=-------------------------------------------------------=
public class BridgeTencentBilling
{

    // ------------------------------------------------------------------------
    // JNI Interface to TencentBilling
    // ------------------------------------------------------------------------
    private final native void jniBridgeInit();
    private final native void jniBridgeDone();
	private native        void jniMarketTcResponseLocalizedProductInfo(int tid, int response, String json);
	private native        void jniMarketTcResponseProductConsumeResult(int tid, int response, String itemId);
	private native        void jniMarketTcResponseProductPurchaseResult(int tid, int response, String itemId, String receiptData);



    // ------------------------------------------------------------------------
    // Java Interface to TencentBilling
    // ------------------------------------------------------------------------
	private MarketCallbacks market;

	
    // ------------------------------------------------------------------------
    // Logging
    // ------------------------------------------------------------------------
    private Logger logger;
	
    
    // ------------------------------------------------------------------------
    // Java -> JNI (Billing)
    // ------------------------------------------------------------------------
	private int jniMarketTcTransactionCreate(
		final int mktTransactType,
		final String transactInfo
		)
    {
        // The numeric type is converted before the request, so a value outside 101–103, such as
        // 104, still reaches the controller as TRANSACT_Unknown instead of failing. The
        // controller's id is returned as is.
        this.logger.trace("Creating transaction");
        
        // Get the transaction type
		final TransactionType transactType = this.toTransactionType(mktTransactType);
		
		// Call the controller transaction function
		final int transactId = this.market.requestTransaction(transactType, transactInfo);

        // Ids are logged in hex, so an id of 255 shows as ff.
        this.logger.trace("Created transaction: TID: " + Integer.toHexString(transactId) + " type: " + transactType);

		return transactId;
	}
	
	/**
	 * Discarding only logs and passes the id to onResultCode; this class holds no per-transaction
	 * state to release.
	 */
	private void jniMarketTcTransactionDiscard(
		final int transactId
		)
    {
        this.logger.trace("Discarding transaction: TID: " + Integer.toHexString(transactId));
		this.market.onResultCode(transactId);
	}

	private void jniMarketTcQueryLocalizedProductInfo(
		final int    transactId, 
		final String productInfo
	)
    {
        // The message is built only when trace is enabled, so the product JSON is not concatenated
        // otherwise. It is forwarded unchanged either way.
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n           TID: " + Integer.toHexString(transactId);
            String nfo = "\n          JSON: " + productInfo;

            this.logger.trace("Query for: Updated Product Info" + tid + nfo);
        }

		// Map the request to the controller
		this.market.onResultMessage(transactId, productInfo);
	}
	
	/**
	 * Stage 1 of a purchase hands the item id and the MSDK metadata to onResultDetails as separate
	 * arguments, in that order.
	 */
	private void jniMarketTcQueryPurchaseProduct(
		final int    transactId,
		final String itemId,
		final String msdkMetaData
	)
    {
        if(this.logger.isTraceEnabled())
        {
            String tid = "\n           TID: " + Integer.toHexString(transactId);
            String ttl = "\n          Item: " + itemId;
            String mta = "\n  MsdkMetaData: " + msdkMetaData;

            this.logger.trace("Query for: 'PurchaseConsume Product' (Stage 1: Buy)" + tid + ttl + mta);
        }

		// Map the request to the controller
		this.market.onResultDetails(transactId, itemId, msdkMetaData);
    }
	
	/**
	 * Stage 2 consumes the purchase. The single string is logged as the item and forwarded to
	 * onCodeWithMessage.
	 */
	private void jniMarketTcQueryConsumePurchase(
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
        this.market.onCodeWithMessage(transactId, productInfo);
	}
	
	
    // ------------------------------------------------------------------------
    // JNI -> Java (Market Response Types)
    // ------------------------------------------------------------------------
	private final TransactionType toTransactionType(final int marketTransactionType)
	{
		TransactionType result;
		
		// Only 101, 102 and 103 map to a concrete type; for example, 102 becomes
		// TRANSACT_PurchaseConsumeItem.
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
		
			// Any other value, including 0, negatives and 104, yields TRANSACT_Unknown rather than
			// an exception.
			default:
			{
				result = TransactionType.TRANSACT_Unknown;
				break;
			}
		}
		
		return result;
	}
	
    // ------------------------------------------------------------------------
    // Event Components
    // ------------------------------------------------------------------------
    public static interface I_BridgeHooksTcBilling
    {
    }
}
