/*
 * Consumes one purchase through the billing service. doInBackground sends the purchase token off
 * the UI thread, then onPostExecute, back on the UI thread, marks the ConsumeErrand done so that
 * its update returns true. The errand and owner fields refer to the same ConsumeErrand. Its result
 * field carries the outcome, not the returned Boolean, and it stays MKTRESPONSE_Error unless the
 * service answers 0.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

class ConsumeTask extends AsyncTask {

    final ConsumeErrand errand;
    private final ConsumeErrand owner;

    @Override
    protected Object doInBackground(Object[] params) {
        return consumeItem((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        wrapUp((Boolean)result);
    }

    public ConsumeTask(ConsumeErrand errand, ConsumeErrand owner) {
        super();
        this.errand = errand;
        this.owner = owner;
    }

    protected Boolean consumeItem(Void... params) {
        BillingController context = owner.manager.getBilling();
        IInAppBillingService remoteService = context.getService();

        // Without a bound service nothing is consumed and result stays MKTRESPONSE_Error.
        if (remoteService == null) {
            owner.logger.warn("IAB market connection unavailable");
            owner.errorTracker.logMessage("IAB market connection unavailable. Purchase attempts risky.");
            return false;
        }

        String pkgName = context.getActivity().getPackageName();
        String authToken = owner.purchase.getPurchaseToken();

        // The multi-line description is built only when trace logging is on.
        if (owner.logger.isTraceEnabled()) {
            owner.logger.trace("Preparing to Consume Item" +
                    "\n      AuthToken: " + authToken +
                    "\n  GameProdId(a): " + owner.gameProductId +
                    "\n  GameProdId(b): " + owner.purchase.getGameProductId() +
                    "\n       AosMktID: " + owner.purchase.getProductId() +
                    "\n        DevCode: " + owner.purchase.getDeveloperPayload() +
                    "\n        OrderId: " + owner.purchase.getOrderId()
            );
        }

        int response;
        try {
            // Consume request for the purchase token (API version 3)
            response = remoteService.consumePurchase(3,
                                                      pkgName,
                                                      authToken);
        }
        catch(RemoteException e) {
            owner.errorTracker.reportException(e);
            errand.logger.warn("Consume operation error");
            // Failures return true as well; the outcome lies in result, which is still
            // MKTRESPONSE_Error here.
            return true;
        }
        catch(Exception e) {
            owner.errorTracker.reportException(e);
            errand.logger.warn("Consume operation error");
            return true;
        }

        // Only a response code of 0 counts as consumed; any other code leaves result at
        // MKTRESPONSE_Error.
        if (response != 0) {
            errand.logger.warn("Consumption error for item: " + owner.gameProductId);
            return true;
        }

        errand.logger.trace("Consumption operation appears to be successful: " + owner.gameProductId);

        owner.result = MarketResponse.MKTRESPONSE_Success;

        return true;
    }

    protected void wrapUp(Boolean result) {
        super.onPostExecute(result);


        owner.logger.trace("wrapping up");
        // Setting done last means update reports completion only after result holds its final
        // value.
        owner.done = true;
    }
}
