package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *   Controls the purchase transaction by sequencing a purchase errand and
 *   a consume errand, recording the results of these errands and reporting
 *   results through the responder callbacks.
 */
public class PurchaseTransaction implements ErrandResponseListener, TransactionResult
{
  /** Game product Id being purchased. */
  private String purchaseProductId = null;

  /** Used to initiate a user purchase of the item */
  PurchaseErrand purchaseErrand = null;

  /** Used to consume the purchased item */
  ConsumeErrand consumeErrand = null;

  /** The current step in the process */
  PurchaseOperation state = PurchaseOperation.OPER_Init;

  /** Receipt obtained from the purchase errand. */
  private PurchaseReceipt receipt = null;

  /** Billing controller that owns this transaction */
  private final BillingController session;

  /** Used to tag each transaction request */
  final int tid;

  /** Caller-supplied user data passed on to the purchase errand. */
  final String userData;

  /** Required for the TransactionResult interface */
  final TransactionType type;

  /** Runtime logging facility */
  private final Logger log = LoggerFactory.getLogger(getClass());


 /** =======================================================================
   *  Create the transaction, ready to begin a purchase.
   */
  public PurchaseTransaction (final BillingController session,
                              final int tid,
                              final TransactionType type,
                              final String userData)
  {
    this.session = session;
    this.tid = tid;
    this.userData = userData;
    this.type = type;
    // The constructor moves straight to ReadyToBeginPurchase, so OPER_Init is never observed after
    // construction.
    this.state = PurchaseOperation.OPER_ReadyToBeginPurchase;
  }


 /** =======================================================================
  *   Retrieval of the transaction identifier given at creation.
  */
  @Override
  public int getResultCode()
  {
    // Returns the transaction ID, not a market result code.
    return tid;
  }


 /** =======================================================================
  *   Retrieval of the transaction type given at creation.
  */
  @Override
  public TransactionType getTransactionType()
  {
    return type;
  }


 /** =======================================================================
  *   Returns the billing controller that owns this transaction.
  */
  @Override
  public BillingController getBilling()
  {
    return session;
  }


 /** =======================================================================
  *   Handles the result of the purchase or consume errand.
  */
  @Override
  public void onResponse(Errand errand, MarketResponse response)
  {
    final MarketCallbacks responder = session.getResponder();
    // The current state, not the errand, selects the branch. Responses must therefore arrive as
    // purchase first, then consume.
    switch (state)
    {
    case OPER_Purchasing:
      // Save it.
      log.trace("Processing errand result for purchase");
      // Saved before the state changes, because startConsume builds its PurchaseInfo from this
      // receipt.
      receipt = purchaseErrand.getPurchaseData();

      // Report the result to Jarvis.
      String strReceipt = (receipt != null) ? receipt.toJsonString() : "";
      // When the purchase errand gave no receipt, an empty string is reported in place of the
      // receipt JSON.
      responder.onTransactionResultWithDetails(this,
                                               response,
                                               purchaseProductId,
                                               strReceipt);
      // Next state
      state = PurchaseOperation.OPER_ReadyToBeginConsume;
      // The reference is dropped once its single response has been handled.
      purchaseErrand = null;
      break;

    case OPER_Consuming:
      log.trace("Processing errand result for consume");
      // Report the consumption to Jarvis.
      responder.onTransactionCompletedWithMessage(this,
                                                  response,
                                                  purchaseProductId);
      // Cleanup and next state.
      state = PurchaseOperation.OPER_ConsumptionComplete;
      consumeErrand = null;
      break;

    default:
      log.warn("Inconsistent state: " + state);
      break;
    }
  }


 /** ======================================================================
  *   Start the purchase item process.  This is expected to be called immediately
  *   after construction.
  */
  public void startPurchase(ErrandQueue queue, String purchaseProductId)
  {
    // Warning only. The purchase proceeds whatever the current state.
    if (this.state != PurchaseOperation.OPER_ReadyToBeginPurchase)
    {
      log.warn("Not ready to purchase");
    }
    // Kept for the product ID check in startConsume.
    this.purchaseProductId = purchaseProductId;
    this.purchaseErrand = new PurchaseErrand(this, purchaseProductId, userData);
    // The state is set before enqueueing, so the handler sees OPER_Purchasing even if the errand
    // answers during enqueue.
    this.state = PurchaseOperation.OPER_Purchasing;
    queue.enqueue(purchaseErrand);
  }


 /** ======================================================================
  *   Start consuming the purchased item using the receipt of the purchase.
  */
  public void startConsume(ErrandQueue queue, String purchaseProductId)
  {
    if (this.state != PurchaseOperation.OPER_ReadyToBeginConsume)
    {
      log.warn("Not ready to consume");
    }
    // Requires startPurchase to have run, since compareTo is called on the stored ID. A mismatch
    // is only logged, and the consume uses the argument.
    final int prodIdCompare = this.purchaseProductId.compareTo(purchaseProductId);
    if (prodIdCompare != 0)
    {
      log.warn("Inconsistent game product ID for purchase/consume pairing");
    }
    if (receipt == null)
    {
      log.warn("Danger. Attempting consume without a proper receipt data object");
    }
    final PurchaseInfo purchaseInfo = new PurchaseInfo(purchaseProductId);
    // The PurchaseInfo is filled from the stored receipt, not from a market query.
    purchaseInfo.initFromReceipt(receipt);
    consumeErrand = new ConsumeErrand(this, purchaseInfo);
    // Same order as in startPurchase: the state is set before the errand is queued.
    this.state = PurchaseOperation.OPER_Consuming;
    queue.enqueue(consumeErrand);
  }
}
