/*
 * Runs one purchase. start registers this object for activity results under request code 205572693
 * and posts a PurchaseLaunchRunnable, which asks the billing service for a buy intent and launches
 * it. The activity result comes back through onActivityResult, which builds a PurchaseReceipt,
 * checks its payload and calls complete; launch failures call complete directly. complete sets
 * done, so update returns true, and finish detaches the handler and passes result to the
 * PurchaseTransaction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles all the detail of sending a user off to the Google Play (Android Market) IAB Purchase
 * view. Gathers all necessary information (namely, it retrieves a copy of the receipt). Calls the
 * owner transaction when finished.
 */
public class PurchaseErrand implements Errand, ActivityResultHandler {

    // -----------------------------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------------------------

    final PurchaseTransaction context;
    final String productId;
    /**
     * Sent with getBuyIntent and stored in the receipt, whose verifyPayload decides success.
     */
    final String developerPayload;

    /**
     * Becomes true only through complete.
     */
    private boolean done = false;

    /**
     * Assigned only when the flow returns both data and a signature; it stays null on every
     * earlier failure.
     */
    private PurchaseReceipt purchaseData = null;
    Telemetry tracker = null;
    /**
     * Starts as MKTRESPONSE_Error and keeps that value unless onActivityResult sets another.
     */
    MarketResponse result = MarketResponse.MKTRESPONSE_Error;

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    // -----------------------------------------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------------------------------------

    public PurchaseErrand(PurchaseTransaction txMgr, String item, String payload) {
        this.context = txMgr;
        this.productId = item;
        this.developerPayload = payload;
        tracker = this.context.getBilling().getActivityProvider().getDialogHost();
    }

    // -----------------------------------------------------------------------------------------
    // Accessors
    // -----------------------------------------------------------------------------------------

    public PurchaseReceipt getPurchaseData() {
        return purchaseData;
    }

    // -----------------------------------------------------------------------------------------
    // Methods (public)
    // -----------------------------------------------------------------------------------------

    @Override
    public void start() {
        logger.trace("Starting Purchase errand Process Flow");
        // We have to have a handler set up to monitor the activity result
        context.getBilling().getActivityProvider().getPlatform().attachHandler(205572693, this);
        tracker.trackEvent("IabErrandPurchase");
        launchPurchaseFlow();
    }

    @Override
    public void finish() {
        // Deregister activity result monitoring
        context.getBilling().getActivityProvider().getPlatform().detachHandler(205572693, this);
        context.onResponse(this, result);
    }

    @Override
    public boolean update(float delta) {
        // Polled; returns true once complete has run.
        return done;
    }

    /**
     * A null argument keeps the current result, so a value assigned earlier survives. After
     * RESULT_CANCELED, for example, result is MKTRESPONSE_UserCancelled and complete(null) leaves
     * it unchanged.
     */
    void complete(MarketResponse result) {
        if (result != null)
            this.result = result;
        done = true;
    }

    // -----------------------------------------------------------------------------------------
    // Methods (private)
    // -----------------------------------------------------------------------------------------

    /**
     * Creates and runs a Runnable which sets up a purchase flow activity request.
     */
    private void launchPurchaseFlow() {
        Activity activity = context.getBilling().getActivity();
        // The runnable launches the flow from the UI thread; this method returns before the
        // purchase ends.
        activity.runOnUiThread(new PurchaseLaunchRunnable(this, activity, this));
    }

    // -----------------------------------------------------------------------------------------
    // ActivityResultHandler interface
    // -----------------------------------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A mismatched request code is only logged; processing continues with the given data.
        if (requestCode != 205572693)
            logger.warn("Received response from wrong dialog");

        if (data == null) {
            logger.warn("Bad data in IAB response");
            complete(null);
        }

        else if (resultCode != Activity.RESULT_OK) {
            logger.warn("Purchase Flow Activity error: " + resultCode);
            // Other non-OK codes complete with MKTRESPONSE_Error.
            if (resultCode == Activity.RESULT_CANCELED) {
                result = MarketResponse.MKTRESPONSE_UserCancelled;
            }
            complete(null);
        }

        else if (BillingHelper.getResponseCode(data) != 0) {
            // A nonzero billing code in the returned intent means the purchase failed, even with
            // RESULT_OK.
            logger.warn("Purchase Response indicates Failed Purchase");
            complete(null);
        }

        else {
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String purchaseSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

            if (purchaseData == null || purchaseSignature == null) {
                logger.warn("Purchase data or signature is missing");
                complete(null);
            }

            else {
                if (logger.isTraceEnabled()) {
                    String h = "Purchase Flow indicates successful purchase:";
                    String p = "\n        Purchase Data: \n" + purchaseData;
                    String s = "\n   Purchase Signature: \n" + purchaseSignature;
                    String e = "\n      Purchase Extras: \n" + data.getExtras();
                    logger.trace(h + p + s + e);
                }
                ProductCatalog pc = context.getBilling().getInventory();
                // Price and currency come from the catalog entry that updatePrice filled in;
                // getLocalPrice falls back to 0 when no price was stored.
                float priceBasis = pc.getLocalPrice(productId);
                String isoCurrencyCode = pc.getCurrencyCode(productId);
                this.purchaseData = new PurchaseReceipt(
                        productId,
                        purchaseData,
                        purchaseSignature,
                        developerPayload,
                        priceBasis, isoCurrencyCode);

                // On a payload mismatch the receipt stays assigned, so getPurchaseData returns it
                // although result remains MKTRESPONSE_Error.
                if (!this.purchaseData.verifyPayload()) {
                    complete(null);
                } else {
                    result = MarketResponse.MKTRESPONSE_Success;
                    complete(result);
                }
            }
        }
    }
}
