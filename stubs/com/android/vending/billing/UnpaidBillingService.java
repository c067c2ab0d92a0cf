/*
 * Answers every call with fixed results and ignores apiVersion, packageName and type, so any
 * values get the same answers.
 */
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the Play Store's in-app billing service, for an account that has paid for nothing:
 * no item details, no buy intent (billing unavailable), no owned purchases, and a consume answers
 * "item not owned". Only a test's own putSkuDetails call makes it return item details. No Play
 * Store runs here, so the start run and the tests register it for the bind intent the app uses.
 */
public class UnpaidBillingService extends IInAppBillingService.Stub {

    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_NOT_OWNED = 8;

    private final HashMap<String, String> skuDetails = new HashMap<String, String>();

    /** For a test: getSkuDetails answers the product id with this details JSON. */
    public synchronized void putSkuDetails(String productId, String detailsJson) {
        skuDetails.put(productId, detailsJson);
    }

    @Override
    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<String>();
        for (String productId : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            if (skuDetails.containsKey(productId)) {
                details.add(skuDetails.get(productId));
            }
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle answer = new Bundle();
        // Always code 3 with no BUY_INTENT, where a real service with billing available returns 0
        // and a pending intent.
        answer.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
        return answer;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return ITEM_NOT_OWNED;
    }
}
