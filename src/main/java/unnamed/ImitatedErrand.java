package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** ===========================================================================
 *   Imitates the response side of an errand without performing any market
 *   operation.  Only the restore of durable item purchases is forwarded to
 *   the responder; other transaction types are logged.
 */
public class ImitatedErrand implements ErrandResponseListener, TransactionResult
{
  /** Runtime logging facility */
  private final Logger log = LoggerFactory.getLogger(getClass());

  /** Billing controller that owns this transaction. */
  private final BillingController billing;

  /** Transaction identifier. */
  private final int tid;

  /** Type of transaction that initiated this transaction. */
  private final TransactionType type;

  /** Caller-supplied user data. */
  final String productId;



 /** =======================================================================
  *   Create only.
  */
  public ImitatedErrand (final BillingController billing,
                         final int tid,
                         final TransactionType type,
                         final String userData)
  {
    // The caller's user data is kept under the name productId.
    this.billing = billing;
    this.tid = tid;
    this.productId = userData;
    this.type = type;
  }


 /** =======================================================================
  *   Retrieval of remote transaction ID from the TransactionResult interface.
  */
  @Override
  public int getResultCode()
  {
    // Returns the transaction ID, not a market result code.
    return tid;
  }


 /** =======================================================================
  *   Retrieval of remote transaction type requested at original open.
  */
  @Override
  public TransactionType getTransactionType()
  {
    return type;
  }


 /** =======================================================================
  *   Retrieval of remote billing interface used during original open.
  */
  @Override
  public BillingController getBilling()
  {
    return billing;
  }


 /** =======================================================================
  *   Report an imitated result depending on the transaction type.
  */
  @Override
  public void onResponse(Errand errand, MarketResponse response)
  {
    // Report the result.
    final Logger log = this.log;
    // The ID is logged in hex, for example tid 255 prints as "0xff".
    log.warn("Imitating response for TID: 0x"
            + Integer.toHexString(this.tid)
            + " "
            + this.type);
    final MarketCallbacks responder = billing.getResponder();
    switch (this.type)
    {
    // Only the restore case below reaches the responder. Every other type just logs, and the
    // responder receives no callback for this transaction.
    case TRANSACT_PurchaseDurableItem:
      log.warn("Durable good requests are not expected nor handled yet");
      break;

    case TRANSACT_PurchaseConsumeItem:
      log.warn("This transaction type should use the proper implementation: "
              + this.type);
      break;

    case TRANSACT_RestoreDurableItemPurchases:
      // The errand's response is passed through unchanged, with this object standing as the
      // transaction.
      responder.onTransactionResult(this, response);
      break;

    case TRANSACT_RecoveryConsumeUnconsumedItems:
      log.warn("This transaction type should use the proper implementation: "
              + this.type);
      break;

    case TRANSACT_QueryLocalItemPrices:
      log.warn("This transaction type should use the proper implementation: "
              + this.type);
      break;

    default:
      // Any type not listed above is logged and otherwise ignored.
      log.warn("I am not that type of impostor: " + this.type);
    }


  }
}
