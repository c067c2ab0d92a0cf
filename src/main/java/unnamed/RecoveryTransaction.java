package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *   Recovers unconsumed purchases from the owned purchases.
 *
 *   The recovery is in two parts:  First, owned purchases are
 *   retrieved and any unconsumed consumables are reported as a
 *   receipt batch; second, the receipts of that batch are consumed.
 */
public class RecoveryTransaction implements ErrandResponseListener, TransactionResult
{
  /** Our current status */
  RecoveryState state = RecoveryState.RECOVER_Init;

  /** Collection of items owned by this user account. */
  PurchaseList purchaseList = null;

  /** Use to generate and retain recovery details */
  JSONObject recoveryBatch = null;

  /** Consume errands still waiting for a response */
  private ArrayList<ConsumeErrand> consumeErrands = null;

  /** Problem consuming purchases summary value */
  private int failureCount = 0;

  /** Billing controller that owns this transaction */
  private final BillingController session;

  /** Used to tag each transaction request */
  final int tid;

  /** Caller-supplied user data. */
  final String userData;

  /** Required for the TransactionResult interface */
  final TransactionType type;

  /** Runtime logging facility */
  private final Logger log = LoggerFactory.getLogger(getClass());


 /** =======================================================================
  *   Create only.
  */
  public RecoveryTransaction (final BillingController session,
                              final int tid,
                              final TransactionType type,
                              final String userData)
  {
    // The state stays RECOVER_Init until startRecovery runs. A response routed before then is only
    // logged.
    this.session = session;
    this.tid = tid;
    this.userData = userData;
    this.type = type;
  }


 /** =======================================================================
  *   Retrieval of remote transaction ID from the TransactionResult interface.
  */
  @Override
  public int getResultCode() { return this.tid; }


 /** =======================================================================
  *   Identifies this transaction through its type.
  */
  @Override
  public TransactionType getTransactionType() { return this.type; }


 /** =======================================================================
  *   Start retrieving the owned purchases.
  */
  public void startRecovery(ErrandQueue errandQueue)
  {
    // The state is set before enqueueing, so the owned-purchases response is dispatched to the
    // right handler.
    this.state = RecoveryState.RECOVER_RetrievingOwnedPurchases;
    errandQueue.enqueue(new OwnedPurchasesErrand(this));
  }


 /** =======================================================================
  *   Queue a consume errand for each receipt in the batch, or a no-op
  *   errand when the batch holds no receipts.
  */
  public void startConsuming(ErrandQueue errandQueue, String recoveryReceiptBatchJson)
  {
    // Set before building the errands, so any response is handled as a consume result.
    this.state = RecoveryState.RECOVER_ConsumingPurchases;
    // buildConsumeErrands returns null when the batch is not valid JSON, so the batch must parse.
    consumeErrands = buildConsumeErrands(recoveryReceiptBatchJson);

    final int COUNT = consumeErrands.size();
    // An empty batch still queues a NoOpErrand, so the responder receives a completion through
    // handleNoOpResult.
    if (COUNT < 1)
    {
      log.warn("Recovery asked to consume purchases but none were found to process");
      this.state = RecoveryState.RECOVER_ConsumingPurchasesError_NoOp;
      errandQueue.enqueue(new NoOpErrand(this, false));
    }
    else
    {
      // All errands are queued at once. consumeErrands doubles as the set still waiting for a
      // response.
      for (int i=0; i<COUNT; ++i)
      {
        errandQueue.enqueue(consumeErrands.get(i));
      }
      log.trace("Queued consumption errands: " + COUNT);
    }
  }


 /** =======================================================================
  * <p>
  * Create and return the {@link ConsumeErrand}s for the receipts in the batch.
  */
  private ArrayList<ConsumeErrand> buildConsumeErrands(String  purchaseReceiptBatchJson)
  {
    if (log.isTraceEnabled())
    {
      final String BatchMeta = "\n   JSON Batch: " + purchaseReceiptBatchJson;
      log.trace("Constructing Errands to consume receipts:"
            + BatchMeta);
    }

    JSONObject receiptObj = null;
    JSONArray receiptArray = null;
    ArrayList<ConsumeErrand> consumeErrands = new ArrayList<ConsumeErrand>();
    try
    {
      // Create parent receipt JSOA for unpacking
      receiptObj = new JSONObject(purchaseReceiptBatchJson);

      // Parse into the individual receipts.
      receiptArray = receiptObj.optJSONArray("UnconsumedPurchases_jsa");
      // A batch without this key gives an empty list, which startConsuming treats as nothing to
      // consume.
      if (receiptArray == null)
      {
        log.warn("Failed to locate array");
      }
      else
      {
        int listCount = receiptArray.length();
        for (int i = 0; i < listCount; i++)
        {
          // Each entry is expected to be a receipt's JSON text, as written by
          // buildUnconsumedReceipts.
          String oneReceipt = receiptArray.optString(i);

          // Each receipt is rebuilt from its string form.
          PurchaseReceipt rcpt = PurchaseReceipt.reconstruct(oneReceipt);
          final PurchaseInfo purchaseItem = purchaseFromReceipt(rcpt);

          // Set up the errand for consumption
          ConsumeErrand consumeErrand = new ConsumeErrand(this, purchaseItem);

          consumeErrands.add(consumeErrand);
        }
      }
    }
    catch (JSONException e)
    {
      log.warn("Exception regenerating receipts for consumption");
      // A parse error discards any errands already built, and the method returns null.
      consumeErrands = null;

    }
    return consumeErrands;
  }


 /** =======================================================================
  * <p>
  * Because the {@link ConsumeErrand} expects a PurchaseInfo object, get it and return it.
  */
  private PurchaseInfo purchaseFromReceipt(PurchaseReceipt receipt)
  {
   /** Retrieve our game Product Id */
    String gameProdId = receipt.getGameProductId();
    // Keyed by the game product ID stored in the receipt, not by the market productId.
    final PurchaseInfo purchaseInfo = new PurchaseInfo(gameProdId);

    purchaseInfo.initFromReceipt(receipt);

    return purchaseInfo;
  }


 /** =======================================================================
  *   Returns the billing controller that owns this transaction.
  */
  @Override
  public BillingController getBilling() { return this.session; }


 /** =======================================================================
  *   Dispatches an errand result according to the current state.
  */
  @Override
  public void onResponse(Errand errand, MarketResponse response)
  {
    final MarketCallbacks responder = session.getResponder();
    // Each state expects one errand type. The casts below hold only while the responding errand
    // matches the current state.
    switch (state)
    {
    case RECOVER_RetrievingOwnedPurchases:
      final OwnedPurchasesErrand ownedErrand = (OwnedPurchasesErrand)errand;
      handleOwnedPurchasesResult(responder, ownedErrand, response);
      break;

    case RECOVER_ConsumingPurchases:
      final ConsumeErrand consumeErrand = (ConsumeErrand)errand;
      handleConsumeResult(responder, consumeErrand, response);
      break;

    case RECOVER_ConsumingPurchasesError_NoOp:
      final NoOpErrand noopErrand = (NoOpErrand)errand;
      handleNoOpResult(responder, noopErrand, response);
      break;

    case RECOVER_Init:
    // InformingJarvisIApManager waits for startConsuming with no errand outstanding, so a response
    // here is unexpected.
    case RECOVER_InformingJarvisIApManager:
      log.warn("Should not be called for this state: " + state);
      break;

    default:
      log.warn("Unrecognized state: " + state);
      break;
    }
  }


 /** =======================================================================
  *   Completes the transaction after the no-op errand.
  */
  private void handleNoOpResult(MarketCallbacks _responder, NoOpErrand errand, MarketResponse response)
  {
    // The state is set before the callback, so the responder sees the finished state.
    state = RecoveryState.RECOVER_Done_WaitingForJarvisIApManagerToDiscardTransaction;
    _responder.onTransactionCompleted(this, response);
  }


 /** =======================================================================
  *   Records a consume result and completes the transaction once all
  *   consume errands have responded.
  */
  private void handleConsumeResult(MarketCallbacks _responder,
                                   ConsumeErrand errand,
                                   MarketResponse response)
  {
    // Remove completed errands from the list.
    if (!consumeErrands.remove(errand))
    {
      // Logged only. The response still counts toward failures and the completion check.
      log.warn("Errand completed but not in our waiting list");
    }

    // Remember if we have any failures among other errands for
    // reporting back to Jarvis.
    if (response != MarketResponse.MKTRESPONSE_Success)
    {
      log.warn("Error reported from consume purchase errand");
      // Failures accumulate across all errands, so a single failure makes the final result an
      // error.
      ++failureCount;
    }

    // Tell Jarvis we are done once no errands remain.
    final int remainingErrandCount = consumeErrands.size();
    // Completion is reported once, when the last outstanding errand responds. With three errands
    // and one failure, the result is MKTRESPONSE_Error.
    if (remainingErrandCount <= 0)
    {
      state = RecoveryState.RECOVER_Done_WaitingForJarvisIApManagerToDiscardTransaction;
      MarketResponse result = MarketResponse.MKTRESPONSE_Success;
      if (failureCount > 0)
      {
        result = MarketResponse.MKTRESPONSE_Error;
      }
      _responder.onTransactionCompleted(this, result);
    }
  }


 /** =======================================================================
  *   Reports unconsumed purchases found among the owned purchases.
  */
  private void handleOwnedPurchasesResult(MarketCallbacks _responder,
                                          OwnedPurchasesErrand errand,
                                          MarketResponse response)
  {
    if (response == MarketResponse.MKTRESPONSE_Success)
    {
      this.purchaseList = errand.getPurchaseList();

      // Scan for unconsumed items.  If found, package receipts for
      // them into a batch.
      if (hasUnconsumed(purchaseList))
      {
        // This uses the same filter as hasUnconsumed, so the batch holds at least one receipt.
        recoveryBatch = buildUnconsumedReceipts(purchaseList);

        // Report the batch back to Jarvis.
        String batchJson = recoveryBatch.toString();
        state = RecoveryState.RECOVER_InformingJarvisIApManager;
        // Unconsumed items are reported through onTransactionFailed with a distinct code. The
        // transaction stays in InformingJarvisIApManager until startConsuming is called.
        _responder.onTransactionFailed(this,
                                       MarketResponse.MKTRESPONSE_UnconsumedConsumablesDetected,
                                       batchJson);
      }
     // When no unconsumed purchases are found, we are done.
      else
      {
        state = RecoveryState.RECOVER_Done_WaitingForJarvisIApManagerToDiscardTransaction;
        // "{}" is sent so the responder always receives valid JSON.
        String emptyJson = "{}";
        _responder
              .onTransactionFailed(this,
                                   MarketResponse.MKTRESPONSE_NoUnconsumedConsumables,
                                   emptyJson);
      }
    }
    else
    {
      // Report the error so that Jarvis is informed regardless.
      state = RecoveryState.RECOVER_Done_WaitingForJarvisIApManagerToDiscardTransaction;
      String emptyJson = "{}";
      // A failed query ends the transaction and is still reported, with "{}" as the batch.
      _responder.onTransactionFailed(this, MarketResponse.MKTRESPONSE_Error,
                                      emptyJson);
    }
  }


 /** =======================================================================
  *   This is only used to determine  if consume/recovery is required or not.
  */
  private boolean hasUnconsumed(PurchaseList _queryResult)
  {
    ArrayList<PurchaseInfo> items = _queryResult.getPurchases();
    final int        count = items.size();
    if (count < 1)
    {
      // An empty list never needs recovery, so the catalog is not consulted.
      return false;
    }

    final ProductCatalog inventory = this.session.getInventory();
    for (int i=0; i<count; ++i)
    {
      PurchaseInfo item = items.get(i);

      // Only purchase state 0 is considered; 1 and 2 are skipped.
      int purchState = item.getPurchaseState();
      switch(purchState)
      {
      case 1:
      case 2:
        break;

      case 0:
        final String marketProductId = item.getGameProductId();
        // The catalog lookup uses the game product ID from the purchase.
        final boolean itemIsDurable = inventory.isDurable(marketProductId);
        if (!itemIsDurable)
        {
          // Stops at the first non-durable state-0 item; the remaining items are not scanned.
          return true;
        }
        break;

      default:
        // Unknown states are treated as not needing consumption.
        log.warn("Unrecognized purchase state: " + purchState);
        break;
      }
    }
    return false;
  }

 /** =======================================================================
  *   Generate receipts for the unconsumed non-durable purchases.
  *
  *   <p>
  *   This generates in the JSON format:
  *   <pre>
  *   {
  *     "UnconsumedPurchases_jsa":[
  *        "{Receipt1}",
  *        "{Receipt2}",
  *        ...
  *        "{ReceiptN}"
  *     ]
  *   }
  *   </pre>
  */
  private JSONObject buildUnconsumedReceipts(PurchaseList _queryResult)
  {
    JSONArray receiptArray = new JSONArray();
    ArrayList<PurchaseInfo> items = _queryResult.getPurchases();
    final int        count = items.size();

    final ProductCatalog inventory = this.session.getInventory();
    for (int i=0; i<count; ++i)
    {
      PurchaseInfo item = items.get(i);

      // Only purchase state 0 is considered; 1 and 2 are skipped.
      int purchState = item.getPurchaseState();
      switch(purchState)
      {
      case 1:
      case 2:
        break;

      case 0:
        final String marketProductId = item.getGameProductId();
        final boolean bDurable = inventory.isDurable(marketProductId);

        // Add to receipts array for processing/Jarvis callback later.
        if (!bDurable)
        {
          // Price and currency come from the catalog, not from the purchase details.
          final float locPrice   = inventory.getLocalPrice(marketProductId);
          final String locCurrency = inventory.getCurrencyCode(marketProductId);
          final PurchaseReceipt receipt = new PurchaseReceipt(item, locPrice, locCurrency);
          final String receiptJson = receipt.toJsonString();
          // Each receipt is stored as a string, matching the documented format and the input of
          // reconstruct().
          receiptArray.put(receiptJson);
        }
        break;

      default:
        log.warn("Unrecognized purchase state: " + purchState);
        break;
      }
    }

    JSONObject receiptBatch = new JSONObject();
    try
    {
      // receiptArray is never null here. When no item qualifies, the batch holds an empty array.
      receiptBatch.putOpt("UnconsumedPurchases_jsa", receiptArray);
    }
    catch (JSONException e)
    {
      log.warn("Error building receipts array");
      // On failure the caller receives null instead of a batch.
      receiptBatch = null;
    }
    return receiptBatch;
  }
}
