/*
 * A TransactionResult that keeps the controller, id, type and user data given at construction and
 * returns them unchanged through its getters. As an ErrandResponseListener its onResponse has an
 * empty body, so an errand reporting to it changes no state and triggers no callback.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** ===========================================================================
 *   Transaction whose errand responses are ignored.
 */
public class NoOpTransaction implements ErrandResponseListener, TransactionResult
{
  /** Runtime logging facility */
  private final Logger log = LoggerFactory.getLogger(getClass());

 /** Billing controller that owns this transaction */
  private final BillingController session;

  /** Used to tag each transaction request */
  final int tid;

  /** Caller-supplied user data. */
  final String userData;

  /** Required for the TransactionResult interface */
  final TransactionType type;


 /** =======================================================================
  *   Create only.
  */
  public NoOpTransaction (final BillingController session,
                         final int tid,
                         final TransactionType type,
                         final String userData)
  {
    // These values are kept only so the TransactionResult getters can return them.
    this.session = session;
    // tid doubles as the result code, so anything keying transactions by getResultCode finds this
    // one under tid.
    this.tid = tid;
    this.userData = userData;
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
    // Type as given at creation. Because responses are ignored, nothing is ever reported back for
    // this transaction.
    return type;
  }


 /** =======================================================================
  *   Retrieval of remote billing interface used during original open.
  */
  @Override
  public BillingController getBilling()
  {
    // Always the controller passed at construction; the field is final, so the owner never
    // changes.
    return session;
  }


 /** =======================================================================
  *   Any response is ignored.
  */
  @Override
  public void onResponse(Errand errand, MarketResponse response)
  {
    // Nothing on purpose.
  }
}
