package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Retrieves a list of purchases already made by the user for this application, but not yet
 * consumed.
 */
public class OwnedPurchasesErrand implements Errand {

    // -----------------------------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------------------------

    final RecoveryTransaction context;

    Telemetry tracker = null;
    MarketResponse result = MarketResponse.MKTRESPONSE_Error;
    boolean done = false;
    /**
     * Created once per errand and only ever appended to, so purchases from every page of a paged
     * query accumulate here.
     */
    private final PurchaseList purchaseList = new PurchaseList();

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    // -----------------------------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------------------------

    /**
     * @param transaction A reference to the parent transaction.
     */
    public OwnedPurchasesErrand(RecoveryTransaction transaction){
        // The telemetry reference is taken once at construction.
        context = transaction;
        tracker = context.getBilling().getActivityProvider().getDialogHost();
    }

    // -----------------------------------------------------------------------------------------
    // Methods (public)
    // -----------------------------------------------------------------------------------------

    @Override
    public void start() {
        logger.trace("Spawning task to retrieve user's owned purchases");
        runOnUi(context.getBilling().getActivity());
    }

    @Override
    public void finish() {
        // result becomes Success only after every page has been fetched and parsed.
        context.onResponse(this, result);
    }

    @Override
    public boolean update(float delta) {
        return done;
    }

    /**
     * Returns the live list. It may hold partial data if a later page failed, in which case result
     * is still Error.
     */
    public PurchaseList getPurchaseList() {
        return purchaseList;
    }

    // -----------------------------------------------------------------------------------------
    // Other
    // -----------------------------------------------------------------------------------------

    // (Starts the background task from the UI Thread)
    private void runOnUi(Activity activity) {
        // Posted to the UI thread because the AsyncTask must be executed from it.
        activity.runOnUiThread(new OwnedPurchasesRunnable(this, this));
    }

    /**
     * @param data A bundle containing an array of Product Codes, an array of signed receipts, and
     * an array of signatures all corresponding to products which have been purchased by the
     * user but are not yet marked consumed in Google Play.
     * @param pc A reference to the local products catalog to use for product id lookups.
     * @return Purchases were parsed.
     */
    public boolean parsePurchases(Bundle data, ProductCatalog pc) {
        logger.trace("Processing IAB 'getPurchases' response");
        // Logs the whole bundle, including receipt data and signatures, whenever trace logging is
        // enabled.
        logger.trace(data.toString());

        int response = BillingHelper.getResponseCode(data);
        if (response != 0) {
            return false;
        }


        ArrayList<String> purchaseIds = data.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        ArrayList<String> purchaseData = data.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> purchaseSignatures = data.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

        if ((purchaseIds == null) || (purchaseData == null) || (purchaseSignatures == null)) {
            logger.warn("No data in IAB 'getPurchases' results");
            return false;
        }

        // The item list's length drives the loop. The other two arrays are indexed at the same
        // positions, so they must line up entry by entry.
        int numberPurchases = purchaseIds.size();
        logger.trace("Detected number of purchases = " + numberPurchases);

        if ((purchaseData.size() != numberPurchases) ||
                (purchaseSignatures.size() != numberPurchases)) {
            logger.warn("Inconsistent data array lengths in IAB 'getPurchases' results");
        }

        for (int i = 0; i < numberPurchases; ++i) {
            String mktProdId = purchaseIds.get(i);
            String receiptData = purchaseData.get(i);
            String signature = purchaseSignatures.get(i);
            // Maps the market id back to the catalog's game product id. The result is null for a
            // market id that is not in the catalog, and the purchase is still added.
            String gameProductId = pc.getProductId(mktProdId);

            PurchaseInfo purchase = new PurchaseInfo(gameProductId);
            purchase.initFromQuery(receiptData, signature);

            purchaseList.addPurchase(purchase);
        }
        return true;
    }



}
