package unnamed;

/**
 * Market transaction requests and the callbacks that report their completion, status, errors and
 * progress.
 */
public interface MarketCallbacks {
    //
    // Requests a market transaction of the given type for a product.
    // Returns an identifier for the request.
    //
    int requestTransaction(TransactionType transactionType, String productUID);

    //
    // Transaction completion and status callbacks.
    //
    void onTransactionCompleted(TransactionResult transactionResult, MarketResponse marketResponse);
    /**
     * Same as onTransactionCompleted, plus a public message.
     */
    void onTransactionCompletedWithMessage(TransactionResult transactionResult, MarketResponse marketResponse, String publicTransactionMessage);
    /**
     * Status report for a transaction; the WithMessage form adds a public message.
     */
    void onTransactionResult(TransactionResult transactionResult, MarketResponse marketResponse);
    void onTransactionResultWithMessage(TransactionResult transactionResult, MarketResponse marketResponse, String publicTransactionMessage);
    /**
     * Notice for a transaction, always carrying a public message.
     */
    void onTransactionFailed(TransactionResult transactionResult, MarketResponse marketResponse, String publicTransactionMessage);

    //
    // Purchase (stage 1) of a product for a transaction, with extra store data.
    //
    void onResultDetails(int transactionId, String productId, String extraData);

    //
    // Transaction result with a public and a vendor message.
    //
    void onTransactionResultWithDetails(TransactionResult transactionResult, MarketResponse marketResponse, String publicTransactionMessage, String vendorTransactionMessage);

    //
    // Requests on a transaction, by its identifier; onCodeReported checks for unconsumed items.
    //
    void onCodeReported(int transactionId);
    /**
     * Consumes the product bought in stage 1 (purchase stage 2).
     */
    void onCodeWithMessage(int transactionId, String productId);
    /**
     * onResultCode discards the transaction; onResultMessage queries local prices for the products JSON.
     */
    void onResultCode(int transactionId);
    void onResultMessage(int transactionId, String productsJson);
    /**
     * Consumes the receipts batch that the recovery check reported.
     */
    void onFailure(int transactionId, String receiptsJson);
}
