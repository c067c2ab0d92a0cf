/*
 * Connects native billing calls to a BillingController. A native request creates a
 * TransactionResult whose getResultCode serves as its id. That id is stored in a SparseArray and
 * returned to native code, which passes it back on each later step to pick the transaction. The
 * controller answers through the MarketCallbacks result methods, and each answer goes to the
 * bridge method for its kind under the same id. onStart needs the GooglePlayService worker to be
 * started already; update advances the controller's errands on each tick.
 */
package unnamed;

import android.util.SparseArray;

import com.ixvinor.MPG.SharedLib.Bridge.Net.Gplay.BridgeGoogleBilling;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Billing worker: joins the native billing bridge to the BillingController of the Google Play
 * presence. Native requests arrive through MarketCallbacks, keyed by transaction id; the
 * transactions answer through the same interface, and the answers go back to native code. The
 * errand queue advances only from update().
 */
public class GoogleBillingModule implements RenderWorker, MarketCallbacks {

	public static final int typeId = StringHasher.hash(GoogleBillingModule.class.getName());

	private final Logger logger = LoggerFactory.getLogger(getClass());

	/** Open transactions by id (getResultCode), from creation until discarded. */
	private final SparseArray<TransactionResult> transactions = new SparseArray<TransactionResult>();

	private BillingController billing;

	private BridgeGoogleBilling bridge;

	@Override
	public int getId() {
		return typeId;
	}

	/**
	 * Needs the GooglePlayService, which is registered and so started before this worker.
	 */
	@Override
	public void onStart(LifecycleEvent owner) {
		final Worker worker = (Worker) owner;
		// beginRequest is given this module as the MarketCallbacks, so the controller's
		// transactions report back to the onTransaction methods below.
		billing = ((GooglePlayService) worker.getComponent(GooglePlayService.typeId)).getPresence().beginRequest(this);
		billing.connect();
		// The bridge is created after the controller is connected, so a native request arriving
		// through it finds billing already set; this module fills both of its arguments.
		bridge = new BridgeGoogleBilling(this, this);
	}

	@Override
	public void update(LifecycleEvent owner, float dt) {
		// The errand queue moves only here, so billing work waits whenever this worker receives no
		// update calls.
		billing.updateErrands(dt);
	}

	@Override
	public void onStop(LifecycleEvent owner) {
		// The bridge is disposed before the controller disconnects, the reverse of the order in
		// onStart.
		bridge.dispose();
		billing.disconnect();
	}

	@Override
	public void onResume(LifecycleEvent owner) {
	}

	@Override
	public void onPause(LifecycleEvent owner) {
	}

	@Override
	public void onActivityStart(LifecycleEvent owner) {
	}

	@Override
	public void onActivityStop(LifecycleEvent owner) {
	}

	// Requests from native code

	@Override
	public int requestTransaction(TransactionType transactionType, String productUID) {
		final TransactionResult transaction = billing.createTransaction(transactionType, productUID);
		// The transaction's own result code is the key; for example, a transaction returning 7 is
		// stored under 7, and native code gets 7 back.
		transactions.put(transaction.getResultCode(), transaction);
		return transaction.getResultCode();
	}

	/** Discard. */
	@Override
	public void onResultCode(int transactionId) {
		final TransactionResult transaction = transactions.get(transactionId);
		// The entry leaves the array before the controller drops the transaction, so the id cannot
		// be looked up again afterwards.
		transactions.remove(transactionId);
		billing.removeTransaction(transaction);
	}

	/** Localized price query for the products JSON. */
	@Override
	public void onResultMessage(int transactionId, String productsJson) {
		// The JSON is registered with addSku before the price query runs on the stored
		// transaction.
		billing.addSku(productsJson);
		billing.queryLocalItemPrices(transactions.get(transactionId));
	}

	/** Purchase, stage 1. */
	@Override
	public void onResultDetails(int transactionId, String gameProductId, String extra) {
		billing.startConsumePurchase(transactions.get(transactionId), gameProductId, extra);
	}

	/** Purchase, stage 2: consume. */
	@Override
	public void onCodeWithMessage(int transactionId, String gameProductId) {
		billing.continueConsumePurchase(transactions.get(transactionId), gameProductId);
	}

	/** Recovery check for unconsumed consumables. */
	@Override
	public void onCodeReported(int transactionId) {
		billing.startRecovery(transactions.get(transactionId));
	}

	/** Recovery consume of the receipts batch. */
	@Override
	public void onFailure(int transactionId, String receiptsJson) {
		billing.continueRecovery(transactions.get(transactionId), receiptsJson);
	}

	// Answers from the transactions

	@Override
	public void onTransactionResultWithMessage(TransactionResult transaction, MarketResponse response, String productsJson) {
		bridge.onProductInfoResponse(transaction.getResultCode(), response, productsJson);
	}

	@Override
	public void onTransactionResultWithDetails(TransactionResult transaction, MarketResponse response, String itemId, String receiptJson) {
		bridge.onPurchaseResponse(transaction.getResultCode(), response, itemId, receiptJson);
	}

	@Override
	public void onTransactionCompletedWithMessage(TransactionResult transaction, MarketResponse response, String itemId) {
		bridge.onConsumeResponse(transaction.getResultCode(), response, itemId);
	}

	@Override
	public void onTransactionFailed(TransactionResult transaction, MarketResponse response, String receiptsJson) {
		bridge.onRecoveryCheckResponse(transaction.getResultCode(), response, receiptsJson);
	}

	@Override
	public void onTransactionCompleted(TransactionResult transaction, MarketResponse response) {
		bridge.onRecoveryConsumeResponse(transaction.getResultCode(), response);
	}

	/** Restore and unknown transactions: native code has no response for them. */
	@Override
	public void onTransactionResult(TransactionResult transaction, MarketResponse response) {
		// The id is logged in hex; for example, 255 shows as ff.
		logger.trace("Transaction " + Integer.toHexString(transaction.getResultCode()) + " (" + transaction.getTransactionType() + ") result: " + response);
	}
}
