/*
 * Queries the billing service for the local prices of all catalog products and writes them back
 * into the ProductCatalog. start posts an InventoryRunnable to the UI thread, and that runnable
 * executes an InventoryTask. The task calls parseDetails from its background thread, and
 * parseDetails sets result to MKTRESPONSE_Success only after every entry has parsed and the
 * catalog has been updated. The task then sets done, so update returns true, and finish passes
 * result to the QueryLocalItemPricesTransaction.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Retrieves available item information (namely pricing) from the Android Market. Updates
 * the product catalog with the results of the query and reports to the provided
 * QueryLocalItemPricesTransaction.
 */
public class InventoryErrand implements Errand {

    // -----------------------------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------------------------

    MarketResponse result = MarketResponse.MKTRESPONSE_Error;
    /**
     * Set by InventoryTask when its background work ends, whether or not it succeeded.
     */
    boolean done = false;
    /**
     * Taken from the activity provider's dialog host at construction and used for events, messages
     * and exception reports.
     */
    Telemetry tracker = null;

    final Logger logger = LoggerFactory.getLogger(this.getClass());
    final QueryLocalItemPricesTransaction context;

    // -----------------------------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------------------------

    /**
     * @param txMgr The Transaction which called this Errand.
     */
    public InventoryErrand (QueryLocalItemPricesTransaction txMgr) {
        context = txMgr;
        // The billing chain is read here, so it must already be available when the errand is
        // constructed.
        tracker = context.getBilling().getActivityProvider().getDialogHost();
    }

    // -----------------------------------------------------------------------------------------
    // Methods (public)
    // -----------------------------------------------------------------------------------------

    /**
     * Spawns the AsyncTask which communicates with the IInAppBillingService
     * in order to get updated item information (namely, local pricing).
     */
    @Override
    public void start() {
        logger.trace("Spawning task");
        Activity activityUI = context.getBilling().getActivity();
        tracker.trackEvent("IabErrandInventory");
        runOnUi(activityUI);
    }

    @Override
    public void finish() {
        context.onResponse(this, result);
    }

    @Override
    public boolean update(float delta) {
        // Only reports the flag; the query itself runs in InventoryTask.
        return done;
    }

    // -----------------------------------------------------------------------------------------
    // Other
    // -----------------------------------------------------------------------------------------

    // (Starts the background task from the UI Thread)
    private void runOnUi(Activity activity) {
        // Passes this errand twice, so InventoryRunnable and InventoryTask hold two references to
        // the same object.
        activity.runOnUiThread(new InventoryRunnable(this, this));
    }

    /**
     * @param data The bundle retrieved from the IInAppBillingService i.e. upon calling #getSkuDetails
     * @param pc The product catalog.
     * @return Details were parsed.
     */
    public boolean parseDetails(Bundle data, ProductCatalog pc) {
        logger.trace("Processing IAB response");
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<SkuDetails>();

        // A nonzero response code stops parsing before any catalog change.
        int response = BillingHelper.getResponseCode(data);
        if (response != 0) {
            String msg = BillingHelper.getResponseString(response);
            logger.warn("Market non-okay response: " + msg);
            return false;
        }

        ArrayList<String> responseList = data.getStringArrayList("DETAILS_LIST");
        if (responseList == null) {
            logger.warn("Market responded with empty details list");
            return false;
        }

        int numberResponses = responseList.size();
        // An empty list counts as a failure, so result stays MKTRESPONSE_Error.
        if (numberResponses < 1) {
            logger.trace("No entries in market response");
            return false;
        }

        // All or nothing: with three entries where the second fails to parse, the method returns
        // false before updateProducts runs, so no price in the catalog changes.
        for (int i = 0; i < numberResponses; ++i) {
            String thisSkuJson = responseList.get(i);
            SkuDetails thisSku = new SkuDetails();

            if (!thisSku.parse(thisSkuJson)) {
                logger.warn("Bad SKU details. Aborting price list retrieval");
                return false;
            }
            skuDetailsList.add(thisSku);
        }
        logger.trace("Found '" + numberResponses + "' entries in market response");

        updateProducts(skuDetailsList);

        // Set from the background thread; InventoryTask sets done afterwards in onPostExecute.
        result = MarketResponse.MKTRESPONSE_Success;
        return true;
    }

    /**
     * Reads the catalog from the billing controller, the same source InventoryTask passes to
     * parseDetails. For each SKU it writes the float amount, the formatted price and the currency
     * code into the catalog entry of the matching game product.
     */
    private void updateProducts(ArrayList<SkuDetails> skuDetailsList) {
        ProductCatalog pc = context.getBilling().getInventory();
        int priceUpdatesCount = skuDetailsList.size();
        logger.trace("Updating game product details from Market response. Response contains '"
                + priceUpdatesCount + "' items.");

        for (int i = 0; i < priceUpdatesCount; ++i) {
            SkuDetails current = skuDetailsList.get(i);
            String mktProdId = current.getProductId();
            String localizedPrice = current.getPrice();
            String isoCode = current.getCurrencyCode();
            float priceBasis = current.getPriceAmount(); // localized
            // Translated through the catalog's reverse map, since updatePrice is keyed by game
            // product ID.
            String gameProdId = pc.getProductId(mktProdId);

            pc.updatePrice(gameProdId, priceBasis, localizedPrice, isoCode);
        }
    }

}
