/*
 * Coordinates in-app billing. It binds to the billing service through InAppBillingManager, and the
 * BillingCallback methods record whether a connection is live, so getService hands out the service
 * only while connected. createTransaction builds a transaction object for the requested type and
 * registers it under an increasing id. The start and continue methods cast a transaction to its
 * concrete type and queue its errands on one shared ErrandQueue, which only advances when
 * updateErrands is called.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseArray;

import com.android.vending.billing.IInAppBillingService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BillingController implements BillingCallback {

	private boolean connected;

	ProductCatalog inventory = new ProductCatalog();

	/**
	 * Ids start here and grow by one per created transaction, e.g. the first gets 0x8000 and the
	 * second 0x8001; they key the transactions array.
	 */
	private int nextTransactionId = 0x8000;
	private final SparseArray<TransactionResult> transactions = new SparseArray<TransactionResult>();
	private final ActivityHost<? extends Activity> activityProvider;
	private final InAppBillingManager iabConnection;
	private final MarketCallbacks responder;
	private final ErrandQueue errands = new ErrandQueue(this);
	private final Logger logger = LoggerFactory.getLogger(getClass());

	public BillingController(ActivityHost<? extends Activity> activityProvider, MarketCallbacks responder) {
		this.activityProvider = activityProvider;
		this.responder = responder;
		this.iabConnection = new InAppBillingManager(activityProvider);
	}

	public MarketCallbacks getResponder() {
		return responder;
	}

	public ProductCatalog getInventory() {
		return inventory;
	}

	public Activity getActivity() {
		return activityProvider.getActivity();
	}

	public ActivityHost<? extends Activity> getActivityProvider() {
		return this.activityProvider;
	}

	/**
	 * Returns null until onConnected has fired, and again after onDisconnected or onUnavailable,
	 * so callers must check the result.
	 */
	public IInAppBillingService getService() {
		if (connected)
			return iabConnection.getService();
		logger.warn("IAB not available or not yet initialized");
		return null;
	}

	public void connect() {
		final Activity activity = activityProvider.getActivity();
		iabConnection.bind(activity, this);
	}

	public boolean isBusy() {
		if (iabConnection.isBound())
			return true;
		if (iabConnection.isUnavailable())
			return true;
		return false;
	}

	@Override
	public void onConnected() {
		connected = true;
	}

	@Override
	public void onDisconnected() {
		connected = false;
	}

	@Override
	public void onUnavailable() {
		connected = false;
	}

	public void disconnect() {
		final Activity activity = activityProvider.getActivity();
		iabConnection.unbind(activity);
	}

	/**
	 * Each call advances the queued errands by one step; the result is always false.
	 */
	public boolean updateErrands(float delta) {
		errands.update(delta);
		return false;
	}

	public void addSku(final String productsJson) {
		inventory.setProductsJson(productsJson);
	}

	/**
	 * The id is taken before the type is checked, so an unknown type still uses up an id and is
	 * registered as an ImitatedErrand.
	 */
	public TransactionResult createTransaction(TransactionType type, String productId) {
		final int id = nextTransactionId++;
		TransactionResult result;
		switch (type) {
		case TRANSACT_PurchaseConsumeItem:
			result = new PurchaseTransaction(this, id, type, productId);
			break;
		case TRANSACT_PurchaseDurableItem:
			result = new NoOpTransaction(this, id, type, productId);
			break;
		case TRANSACT_QueryLocalItemPrices:
			result = new QueryLocalItemPricesTransaction(this, id, type, productId);
			break;
		case TRANSACT_RecoveryConsumeUnconsumedItems:
			result = new RecoveryTransaction(this, id, type, productId);
			break;
		case TRANSACT_RestoreDurableItemPurchases:
			result = new ResponseForwarder(this, id, type, productId);
			break;
		default:
			logger.warn("Unknown transaction type: " + type);
			result = new ImitatedErrand(this, id, type, productId);
			break;
		}
		// Because ids only increase, append keeps the sparse array's keys in order.
		transactions.append(id, result);
		return result;
	}

	/**
	 * Removal keys on getResultCode, which must return the transaction id, as
	 * QueryLocalItemPricesTransaction does.
	 */
	public void removeTransaction(final TransactionResult transaction) {
		final int id = transaction.getResultCode();
		transactions.remove(id);
	}

	/**
	 * These methods assume the transaction came from createTransaction with the matching type; any
	 * other class fails the cast.
	 */
	public void queryLocalItemPrices(TransactionResult transaction) {
		((QueryLocalItemPricesTransaction) transaction).attachTo(errands);
	}

	public void startConsumePurchase(TransactionResult transaction, String productId, String token) {
		((PurchaseTransaction) transaction).startPurchase(errands, productId);
	}

	public void continueConsumePurchase(TransactionResult transaction, String token) {
		((PurchaseTransaction) transaction).startConsume(errands, token);
	}

	public void startRecovery(TransactionResult transaction) {
		((RecoveryTransaction) transaction).startRecovery(errands);
	}

	public void continueRecovery(TransactionResult transaction, String productId) {
		((RecoveryTransaction) transaction).startConsuming(errands, productId);
	}

}
