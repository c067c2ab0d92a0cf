package com.pribelix.interstitials;

import android.content.Context;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class OLWebViewFragment$2 extends WebChromeClient {

    final OLWebViewFragment fragment;
    final Context context;

    OLWebViewFragment$2(OLWebViewFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    // Adds the fragment to its container once the content has fully loaded.
    @Override
    public void onProgressChanged(WebView view, int progress) {
        // pageLoaded makes sure the fragment is added only once, even if progress 100 is reported
        // more than once.
        if (progress == 100 && !fragment.pageLoaded) {
            try {
                int containerId = OLInterstitialActivity.getResourceId(context, fragment.packageName, "id", "fragment_container");
                fragment.fragmentTransactions.beginTransaction().add(containerId, fragment).setTransition(4097).commit();
            } catch (Exception exception) {
                Log.w(fragment.logTag, "Error occured when trying to add the webview for display.");
            }
            // This is set even when adding fails, so no retry is made for this page.
            fragment.pageLoaded = true;
        }
    }
}
