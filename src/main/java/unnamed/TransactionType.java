package unnamed;

/**
 * Kinds of market transaction requested through MarketCallbacks and reported by TransactionResult.
 */
public enum TransactionType
{
    TRANSACT_Unknown,

    TRANSACT_QueryLocalItemPrices,
    TRANSACT_PurchaseConsumeItem,
    TRANSACT_PurchaseDurableItem,
    TRANSACT_RestoreDurableItemPurchases,

    // Consumes consumable items that were left unconsumed.
    TRANSACT_RecoveryConsumeUnconsumedItems,
};
