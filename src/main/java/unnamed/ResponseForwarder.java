package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 *   Directly forwards an errand result to the responder.  Only used for
 *   transactions which can immediately complete after this result.
 */
public class ResponseForwarder implements ErrandResponseListener, TransactionResult
{
  /** Billing controller that owns this transaction */
  private final BillingController session;

  /** Used to tag each transaction request */
  final int tid;

  /** Caller-supplied user data. */
  final String userData;

  /** Required for the interface */
  final TransactionType type;

  /** Runtime logging facility */
  private final Logger log = LoggerFactory.getLogger(getClass());


 /** =======================================================================
  *   Create only.
  */
  public ResponseForwarder (final BillingController session,
                            final int tid,
                            final TransactionType type,
                            final String userData)
  {
    // These values are kept only so the TransactionResult getters can return them.
    this.session = session;
    this.tid = tid;
    this.userData = userData;
    this.type = type;
  }


 /** =======================================================================
  *   Retrieval of the transaction identifier.
  */
  @Override
  public int getResultCode() { return this.tid; }


 /** =======================================================================
  *   Retrieval of the transaction type.
  */
  @Override
  public TransactionType getTransactionType()
  {
    // Type as given at creation, so the responder can tell which request completed.
    return this.type;
  }


 /** =======================================================================
  *   Returns the billing controller that owns this transaction.
  */
  @Override
  public BillingController getBilling()
  {
    return this.session;
  }


 /** =======================================================================
  *   Report the result with no further action.
  */
  @Override
  public void onResponse(Errand errand, MarketResponse _result)
  {
    // Report the result directly.
    final MarketCallbacks responder = this.session
                                          .getResponder();
    // No state is kept, so every response is forwarded unchanged, including repeats. This object
    // is passed as the transaction so the responder can read the ID and type.
    responder.onTransactionResult(this, _result);
  }
}
