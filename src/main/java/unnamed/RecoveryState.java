package unnamed;

/**
 * Constants follow recovery progress. ConsumingPurchasesError_NoOp replaces ConsumingPurchases
 * when the batch is empty; it is not a later step.
 */
enum RecoveryState
{
  /** General unspecific state */
  RECOVER_Init,

  /** Fetching owned purchases to find unconsumed items */
  RECOVER_RetrievingOwnedPurchases,

  /** Unconsumed purchases found and reported as a receipt batch */
  RECOVER_InformingJarvisIApManager,

  /** Consuming the purchases of a receipt batch */
  RECOVER_ConsumingPurchases,

  /** Asked to consume but the batch held no purchases */
  RECOVER_ConsumingPurchasesError_NoOp,

  /** Finished; waiting for the transaction to be discarded */
  RECOVER_Done_WaitingForJarvisIApManagerToDiscardTransaction
}
