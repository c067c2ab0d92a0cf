package com.pribelix.interstitials;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

/**
 * The WebView is built in initWebView before the fragment is added, and onCreateView only returns
 * it.
 */
public class OLWebViewFragment extends Fragment {

    private WebView webView;

    @SuppressWarnings("unused")
    private String trackingKey;
    String packageName;
    FragmentManager fragmentTransactions;
    boolean pageLoaded;
    final String logTag = this.getClass().getName();
    boolean dismissible;

    /**
     * Must be called before the fragment is attached, because onCreateView returns the WebView
     * inflated here.
     */
    void initWebView(final Context context, LayoutInflater inflater, ViewGroup container,
                     final String htmlContent, final String hash, FragmentManager fth, String trackingKey, String packageName) {
        this.trackingKey = trackingKey;
        this.packageName = packageName;

        webView = (WebView) inflater.inflate(OLInterstitialActivity.getResourceId(context, packageName, "layout", "ol_webview_fragment"),
                container, false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new OLWebViewFragment$1(this, hash));
        webView.setWebChromeClient(new OLWebViewFragment$2(this, context));

        fragmentTransactions = fth;
        // The asset base URL makes relative references in the HTML resolve against the app's
        // assets.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "UTF-8", null);
    }

    void handleOverrideUrl(String urlString) {
        // Only URLs ending in "in-app.purchase" close the host activity. Other URLs are ignored
        // here.
        if (urlString.endsWith("in-app.purchase")) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Sets 100 px of padding on every side of the container each time the view is created.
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
        int dismissId = OLInterstitialActivity.getResourceId(getActivity().getApplicationContext(), packageName, "id", "dismissInterstitialImage");
        View dismiss = getActivity().findViewById(dismissId);
        dismiss.setVisibility(View.VISIBLE);
        dismiss.bringToFront();
        // From this point, links are followed and the activity can be dismissed.
        dismissible = true;
    }

    public boolean isDismissible() {
        return dismissible;
    }
}
