package unnamed;

/**
 * Interface for holding transaction result data.
 */
public interface TransactionResult
{
    /** The result code of the transaction. */
    int getResultCode();

    /** The transaction type keyed by the enum {@link TransactionType} */
    TransactionType getTransactionType();
}
