package com.pribelix.interstitials;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.OLTracker;

public class OLWebViewFragment extends Fragment {

    private WebView webView;

    @SuppressWarnings("unused")
    private String trackingKey;
    String packageName;
    /**
     * Kept from initWebView for the chrome client, which commits the add transaction once loading
     * reaches 100.
     */
    FragmentManager fragmentTransactions;
    /**
     * Set after the first full-progress callback so the fragment is added at most once.
     */
    boolean pageLoaded;
    final String logTag = this.getClass().getName();
    /**
     * False until showDismissButton runs; read by the activity and the web client to gate closing
     * and navigation.
     */
    boolean dismissible;

    void initWebView(final Context context, LayoutInflater inflater, ViewGroup container,
                     final String htmlContent, final String hash, FragmentManager fth, String trackingKey, String packageName) {
        this.trackingKey = trackingKey;
        this.packageName = packageName;

        webView = (WebView) inflater.inflate(OLInterstitialActivity.getResourceId(context, packageName, "layout", "ol_webview_fragment"),
                container, false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InterstitialWebViewClient(this, hash));
        webView.setWebChromeClient(new InterstitialChromeClient(this, context));

        fragmentTransactions = fth;
        // Relative references in the HTML resolve against the app's bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "UTF-8", null);
    }

    void handleOverrideUrl(String urlString) {
        if (urlString.endsWith("in-app.purchase")) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Pads the container by 100 pixels on each side, leaving a border around the WebView.
        container.setPadding(100, 100, 100, 100);

        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        //noinspection deprecation
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showDismissButton();
    }

    @SuppressWarnings("deprecation")
    void showDismissButton() {
        // Looked up through the activity rather than the fragment's view, since the dismiss image
        // is in the activity's layout.
        int dismissId = OLInterstitialActivity.getResourceId(getActivity().getApplicationContext(), packageName, "id", "dismissInterstitialImage");
        View dismiss = getActivity().findViewById(dismissId);
        dismiss.setVisibility(View.VISIBLE);
        dismiss.bringToFront();
        dismissible = true;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    static class InterstitialWebViewClient extends WebViewClient {
        final OLWebViewFragment fragment;
        final String contentHash;

        InterstitialWebViewClient(OLWebViewFragment fragment, String contentHash) {
            this.fragment = fragment;
            this.contentHash = contentHash;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL load request is tracked with the content hash, whether or not it is then
            // allowed.
            OLTracker olTracker = OLTracker.getInstance(fragment.getActivity());
            olTracker.trackEvent("Click", url, contentHash);
            if (fragment.dismissible) {
                if (url.startsWith("pribelix://")) {
                    fragment.handleOverrideUrl(url);
                    return true;
                }
                // Returning false lets the WebView load the URL itself.
                return false;
            } else {
                // Navigation stays blocked until the dismiss button is shown.
                return true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e(fragment.logTag, (new StringBuilder("Error occurred when loading interstitial content: ")).append(description).toString());
        }
    }

    static class InterstitialChromeClient extends WebChromeClient {

        final OLWebViewFragment fragment;
        final Context context;

        InterstitialChromeClient(OLWebViewFragment fragment, Context context) {
            this.fragment = fragment;
            this.context = context;
        }

        // Adds the fragment to its container once the content has fully loaded.
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // For example, progress callbacks of 40, 100 and 100 add the fragment on the first 100
            // only.
            if (progress == 100 && !fragment.pageLoaded) {
                try {
                    int containerId = OLInterstitialActivity.getResourceId(context, fragment.packageName, "id", "fragment_container");
                    fragment.fragmentTransactions.beginTransaction().add(containerId, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
                } catch (Exception exception) {
                    // A failed add is only logged, and pageLoaded is still set below, so no retry
                    // follows.
                    Log.w(fragment.logTag, "Error occured when trying to add the webview for display.");
                }
                fragment.pageLoaded = true;
            }
        }
    }
}
