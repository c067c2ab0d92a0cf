package com.pribelix.interstitials;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.OLTracker;

class OLWebViewFragment$1 extends WebViewClient {
    final OLWebViewFragment fragment;
    final String contentHash;

    OLWebViewFragment$1(OLWebViewFragment fragment, String contentHash) {
        this.fragment = fragment;
        this.contentHash = contentHash;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        OLTracker olTracker = OLTracker.getInstance(fragment.getActivity());
        olTracker.trackEvent("Click", url, contentHash);
        if (fragment.dismissible) {
            if (url.startsWith("pribelix://")) {
                fragment.handleOverrideUrl(url);
                return true;
            }
            return false;
        } else {
            // Navigation stays blocked until the dismiss button is shown.
            return true;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Load errors are only logged, and the interstitial stays open.
        Log.e(fragment.logTag, (new StringBuilder("Error occurred when loading interstitial content: ")).append(description).toString());
    }
}
