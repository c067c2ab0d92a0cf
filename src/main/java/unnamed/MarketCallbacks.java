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
    int clientRequestMarketTransaction(TransactionType transactionType, String productUID);

    //
    // Transaction completion and status callbacks.
    //
    void clientOnMktTransactionCompleted(TransactionResult transactionResult, MarketResponse marketResponse);
    /**
     * Same as clientOnMktTransactionCompleted, plus a public message.
     */
    void clientOnMktTransactionCompletedWithMessage(TransactionResult transactionResult, MarketResponse marketResponse, String publicTransactionMessage);
    /**
     * Status report for a transaction; the WithMessage form adds a public message.
     */
    void clientOnMktTransactionStatus(TransactionResult transactionResult, MarketResponse marketResponse);
    void clientOnMktTransactionStatusWithMessage(TransactionResult transactionResult, MarketResponse marketResponse, String publicTransactionMessage);
    /**
     * Notice for a transaction, always carrying a public message.
     */
    void clientOnMktTransactionNotice(TransactionResult transactionResult, MarketResponse marketResponse, String publicTransactionMessage);

    //
    // An error was reported with a public and a vendor message.
    //
    void clientOnMktError(int detailedErrorCode, String publicErrorMessage, String vendorErrorMessage);

    //
    // Transaction result with a public and a vendor message.
    //
    void clientOnMktTransactionResult(TransactionResult transactionResult, MarketResponse marketResponse, String publicTransactionMessage, String vendorTransactionMessage);

    //
    // Reporting callbacks.
    //
    void clientReportMktProgress(int progressCode);
    /**
     * Progress report with a message.
     */
    void clientReportMktProgressWithMessage(int progressCode, String progressMessage);
    /**
     * Result-code reports, without and with a message.
     */
    void clientReportMktResultCode(int resultCode);
    void clientReportMktResultCodeWithMessage(int resultCode, String resultMessage);
    /**
     * Failure report with an error code and message.
     */
    void clientReportMktFailure(int errorCode, String errorMessage);
}
