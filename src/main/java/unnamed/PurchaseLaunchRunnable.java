/*
 * Prepares and launches the purchase screen on the UI thread. It maps the game product ID to its
 * market code, requests a buy intent from the billing service and starts it for result under
 * request code 205572693, the code PurchaseErrand registered for. Every failure path calls
 * complete(null), which ends the errand with MKTRESPONSE_Error. On success the errand instead
 * completes later, in onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

class PurchaseLaunchRunnable implements Runnable {

    final PurchaseErrand errand;
    final Activity activity;

    final PurchaseErrand purchase;

    /**
     * PurchaseErrand passes itself for both errand and purchase.
     */
    PurchaseLaunchRunnable(PurchaseErrand errand, Activity activity, PurchaseErrand purchase) {
        this.errand = errand;
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void run() {

        BillingController context = purchase.context.getBilling();
        String pkgName = activity.getPackageName();
        // Buy Intent requires a Android Market "Product Code"
        String mktProdCode = context.getInventory().getMarketId(purchase.productId);

        // The description is built only when trace logging is on.
        if (purchase.logger.isTraceEnabled()) {
            String t = "Preparing Intent for purchase: ";
            String v = "\n           API_VER: 3";
            String p = "\n       PackageName: " + pkgName;
            String i = "\n   Game Product ID: " + purchase.productId;
            String m = "\n     AOS Market ID: " + mktProdCode;
            String d = "\n  Dev Payload Code: " + purchase.developerPayload;
            purchase.logger.trace(t + v + p + i + m + d);
        }

        IInAppBillingService remoteService = purchase.context.getBilling().getService();
        if (remoteService == null) {
            purchase.logger.warn("IAB market connection unavailable");
            purchase.tracker.logMessage("IAB market connection unavailable. Purchase attempts risky.");
            // complete must run on every early exit, or the errand's update would never return
            // true.
            purchase.complete(null);
            return;
        }

        Bundle buyIntentBundle;

        try {
            // The same developer payload is later stored in the PurchaseReceipt.
            buyIntentBundle = remoteService.getBuyIntent(3,
                                                        pkgName,
                                                        mktProdCode,
                                                        "inapp",
                                                        purchase.developerPayload);

        }
        catch(RemoteException e) {
            purchase.logger.warn("Prep Purchase Flow error - Remote exception");
            purchase.tracker.reportException(e);
            purchase.complete(null);
            return;
        }

        catch(Exception e) {
            purchase.logger.warn("Prep Purchase Flow error - Remote exception");
            purchase.tracker.reportException(e);
            purchase.complete(null);
            return;
        }

        int response = BillingHelper.getResponseCode(buyIntentBundle);
        // Any nonzero code stops here before a PendingIntent is read.
        if (response != 0) {
            purchase.logger.trace("Prep Intent error. Unable to buy item. Response: " +
                    BillingHelper.getResponseString(response));
            purchase.complete(null);
            return;
        }

        // BUY_INTENT holds the PendingIntent whose sender opens the purchase flow.
        PendingIntent intent = buyIntentBundle.getParcelable("BUY_INTENT");
        try {
            purchase.logger.trace("Launching Purchase Flow Activity");
            // Request code 205572693 must match the code PurchaseErrand attached and checks in
            // onActivityResult; the three zeros are the flag mask, the flag values and the extra
            // flags.
            activity.startIntentSenderForResult(intent.getIntentSender(),
                    205572693,
                    new Intent(),
                    Integer.valueOf(0),
                    Integer.valueOf(0),
                    Integer.valueOf(0));
        }
        catch (IntentSender.SendIntentException e) {
            purchase.logger.warn("Failure launching purchase flow activity");
            purchase.tracker.reportException(e);
            // Completing here ends the errand, since no purchase flow was started.
            purchase.complete(null);
        }
    }
}
