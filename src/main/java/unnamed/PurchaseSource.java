package unnamed;

/**
 * <p>
 *  Records where the data of a purchase came from.
 */
enum PurchaseSource
{
  /** Default before initializing */
  SOURCE_Unknown,

  /** Data from a purchase receipt */
  SOURCE_FromMarketOriginalPurchase,

  /** Data from a query for owned purchases */
  SOURCE_FromMarketQueryForOwnedPurchases
}
