/*
 * Fetches local prices for every catalog product in one getSkuDetails request off the UI thread,
 * then hands the reply to InventoryErrand.parseDetails, which updates the catalog and sets the
 * errand's result. onPostExecute runs on the UI thread and sets done, so the errand's update
 * returns true whether or not the query succeeded; a false return shows only in the trace log.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

class InventoryTask extends AsyncTask {

    final InventoryErrand owner;
    final InventoryErrand errand;

    @Override
    protected Object doInBackground(Object[] params) {
        // execute passes a Void[] as its varargs array, which makes this cast valid.
        return queryInventory((Void[])params);
    }

    @Override
    protected void onPostExecute(Object param) {
        finishTask((Boolean)param);
    }

    /**
     * Callers pass the same InventoryErrand for both parameters.
     */
    InventoryTask(InventoryErrand owner, InventoryErrand errand) {
        super();
        this.owner = owner;
        this.errand = errand;
    }

    protected Boolean queryInventory(Void... params) {
        BillingController context = errand.context.getBilling();
        ProductCatalog pc = context.getInventory();
        IInAppBillingService remoteService = context.getService();

        if (remoteService == null) {
            errand.logger.warn("IAB market connection unavailable");
            errand.tracker.logMessage("IAB market connection unavailable. Purchase attempts risky.");
            return false;
        }

        String pkgName = context.getActivity().getPackageName();

        ArrayList<String> skuList = pc.getMarketIds();
        int numberToQuery = skuList.size();

        // With nothing to query, the errand ends with result MKTRESPONSE_Error.
        if (numberToQuery < 1) {
            errand.logger.warn("No product codes");
            return false;
        }

        // At most 20 products are queried in one request
        if (numberToQuery > 20) {
            errand.logger.warn("Too many product codes. (Continuation calls not yet supported by errand.)");
            return false;
        }

        // The per-SKU listing is built only when trace logging is on.
        if (errand.logger.isTraceEnabled()) {
            owner.logger.trace("Requesting price info for '" + numberToQuery + "' Market SKU Items:");
            for (int i = 0; i < numberToQuery; ++i) {
                owner.logger.trace("Market SKU Code for query: #" + (i + 1) + " - '" +
                        skuList.get(i) + "'");
            }
        }

        Bundle submit = new Bundle();
        // The catalog's market IDs form the request, in the catalog's order.
        submit.putStringArrayList("ITEM_ID_LIST", skuList);

        Bundle response;
        try {
            errand.logger.trace("Submitting IAB request");
            // The request uses API version 3 and the in-app product type.
            response = remoteService.getSkuDetails(3,
                    pkgName,
                    "inapp",
                    submit);
        }
        catch(RemoteException e) {
            errand.tracker.reportException(e);
            errand.logger.warn("Price info query error");
            return false;
        }
        catch(Exception e) {
            errand.tracker.reportException(e);
            errand.logger.warn("Price info query error");
            return false;
        }

        // parseDetails returns false for an error code, a missing or empty list, or any entry that
        // fails to parse.
        if (!errand.parseDetails(response, pc)) {
            owner.logger.warn("IAB Price Query: " +
                    "No results or error parsing results (either is unfortunate)");
            return false;
        }
        return true;
    }

    protected void finishTask(Boolean param) {
        super.onPostExecute(param);
        errand.logger.trace("Background task returned: " + param);
        // Set after failures too, so the errand's update returns true either way and finish can
        // report result.
        errand.done = true;
    }
}
