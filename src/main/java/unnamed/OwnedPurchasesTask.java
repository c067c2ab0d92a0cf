/*
 * Lists the user's owned in-app purchases page by page off the UI thread. Each page goes to
 * OwnedPurchasesErrand.parsePurchases, which appends to the errand's PurchaseList. The errand's
 * result becomes MKTRESPONSE_Success only after the last page. onPostExecute then sets done on the
 * UI thread, so the errand's update returns true.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.vending.billing.IInAppBillingService;

class OwnedPurchasesTask extends AsyncTask {

    final OwnedPurchasesErrand owner;
    final OwnedPurchasesErrand errand;

    @Override
    protected Object doInBackground(Object[] params) {
        // The Void[] given to execute arrives as this array, so the cast holds.
        return queryPurchases((Void[])params);
    }

    @Override
    protected void onPostExecute(Object param) {
        finishTask((Boolean)param);
    }

    OwnedPurchasesTask(OwnedPurchasesErrand owner, OwnedPurchasesErrand errand) {
        super();
        this.owner = owner;
        this.errand = errand;
    }

    protected Boolean queryPurchases(Void... params) {

        BillingController context = errand.context.getBilling();
        ProductCatalog productCatalog = context.getInventory();
        IInAppBillingService remoteService = context.getService();

        if (remoteService == null) {
            errand.logger.warn("IAB market connection unavailable");
            errand.tracker.logMessage("IAB market connection unavailable. Purchase attempts risky.");
            return false;
        }

        String pkgName = context.getActivity().getPackageName();
        Bundle responseBundle = null;

        // A null token asks for the first page.
        String continuationToken = null;

        do {
            errand.logger.trace("Submitting IAB request for owned purchases");
            try {
                responseBundle = remoteService.getPurchases(3,
                        pkgName,
                        "inapp",
                        continuationToken);
            }
            catch(RemoteException e) {
                errand.tracker.reportException(e);
                owner.logger.warn("Get purchases info query error");
                return false;
            }
            catch(Exception e) {
                errand.tracker.reportException(e);
                owner.logger.warn("Get purchases info query error");
                return false;
            }

            // Checked here so the code can be logged; parsePurchases checks the same code again.
            int response = BillingHelper.getResponseCode(responseBundle);
            if (response != 0) {
                String msg = BillingHelper.getResponseString(response);
                owner.logger.warn("Error retrieving purchased items information: " + msg);
                return false;
            }

            // A failing page ends the task with result still MKTRESPONSE_Error, though purchases
            // from earlier pages stay in the errand's list.
            if (!errand.parsePurchases(responseBundle, productCatalog)) {
                return false;
            }

            // The loop repeats while the token is non-empty, so three pages take three requests
            // and the last one returns no token.
            continuationToken = responseBundle.getString("INAPP_CONTINUATION_TOKEN");
            errand.logger.trace("GetPurchases returned continuation token: " + continuationToken);
        } while (!TextUtils.isEmpty(continuationToken));

        errand.result = MarketResponse.MKTRESPONSE_Success;
        return true;
    }

    protected void finishTask(Boolean param) {
        super.onPostExecute(param);
        errand.logger.trace("Background task returned: " + param);
        // Set on failure too, so the errand's update returns true either way.
        errand.done = true;
    }
}
