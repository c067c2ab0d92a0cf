package unnamed;

import android.app.Activity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles all the details related to working with Google Play/Android Market to consume a product.
 */
public class ConsumeErrand implements Errand {

    // -----------------------------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------------------------

    final ErrandResponseListener manager;
    final String gameProductId;
    final Telemetry errorTracker;

    boolean done = false;
    PurchaseInfo purchase = null;
    MarketResponse result = MarketResponse.MKTRESPONSE_Error;

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    private final boolean alternateContext;

    // -----------------------------------------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------------------------------------

    /**
     * @param txMgr The transaction which receives the result of this errand.
     * @param item A PurchaseInfo object which defines the item we want to consume.
     */
    public ConsumeErrand(PurchaseTransaction txMgr, PurchaseInfo item) {
        this.manager = txMgr;
        this.gameProductId = item.getGameProductId();
        this.purchase = item;
        this.alternateContext = false;
        errorTracker = this.manager.getBilling().getActivityProvider().getDialogHost();
    }

    /**
     * Identical to the purchase constructor except that alternateContext is true.
     */
    public ConsumeErrand(RecoveryTransaction txMgr, PurchaseInfo item) {
        this.manager = txMgr;
        this.gameProductId = item.getGameProductId();
        this.purchase = item;
        this.alternateContext = true;
        errorTracker = this.manager.getBilling().getActivityProvider().getDialogHost();
    }

    // -----------------------------------------------------------------------------------------
    // Methods (public)
    // -----------------------------------------------------------------------------------------

    /**
     * Spawns the AsyncTask which communicates with the IInAppBillingService
     * in order to consume a purchased item.
     */
    @Override
    public void start() {
        // Two-phase lifecycle: start() only posts work to the UI thread, update() later reports
        // done, and finish() hands the result to the manager.
        logger.trace("Starting Consume errand");
        errorTracker.trackEvent("IabErrandConsume");
        // The Activity's runOnUiThread runs the runnable inline when already on the UI thread,
        // otherwise it queues it.
        runOnUi(manager.getBilling().getActivity());
    }

    /**
     * result is still MKTRESPONSE_Error unless the background task saw a zero response code from
     * the service.
     */
    @Override
    public void finish() {
        manager.onResponse(this, result);
    }

    /**
     * delta is ignored; completion is driven only by the background task setting done.
     */
    @Override
    public boolean update(float delta) {
        return done;
    }

    // (Starts the background task from the UI Thread)
    private void runOnUi(Activity activity) {
        // The same instance is passed as both errand and owner, so the task reads and writes this
        // errand's fields through either reference.
        activity.runOnUiThread(new ConsumeRunnable(this, this));
    }

}
