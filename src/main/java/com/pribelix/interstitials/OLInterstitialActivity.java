/*
 * Hosts a full-screen HTML interstitial whose layout and view ids are looked up by name at run
 * time through getResourceId. On first creation it reads htmlContent and pHash from the intent
 * extras and hands them, with the support fragment manager and tracking key, to a new
 * OLWebViewFragment that loads the page and adds itself later. The dismiss image is hidden on
 * every resume until the fragment shows it, and dismissInterstitial closes the screen only once
 * the fragment reports it dismissible. Resume and pause are forwarded to OLTracker.
 */
package com.pribelix.interstitials;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import unnamed.OLTracker;

public class OLInterstitialActivity extends FragmentActivity {

    OLWebViewFragment webViewFragment;
    String packageName;
    String contentHash;
    String trackingKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        packageName = getPackageName();

        OLTracker tracker = OLTracker.getInstance(this);
        trackingKey = tracker.getTrackingKey();

        setContentView(getResourceId(getApplicationContext(), packageName, "layout", "ol_interstitial_activity"));

        // Only on a fresh start; when recreated from saved state, no new fragment is built here.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            String htmlContent = null;

            if (extras != null) {
                htmlContent = extras.getString("htmlContent");
                contentHash = extras.getString("pHash");
            }

            webViewFragment = new OLWebViewFragment();

            ViewGroup parent = (ViewGroup) findViewById(getResourceId(getApplicationContext(), packageName, "id", "fragment_container"));
            webViewFragment.initWebView(getApplicationContext(), getLayoutInflater(), parent, htmlContent, contentHash, getSupportFragmentManager(), trackingKey, packageName);
        }
    }

    /**
     * Closing depends on isDismissible, which turns true only after the fragment's onResume has
     * shown the dismiss image; the Close event is tracked with the content hash.
     */
    public void dismissInterstitial(View v) {
        if (webViewFragment.isDismissible()) {
            finish();
            OLTracker.getInstance(this).trackEvent("Close", "", contentHash);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View dismissView = findViewById(getResourceId(getApplicationContext(), packageName, "id", "dismissInterstitialImage"));
        dismissView.setVisibility(View.INVISIBLE);

        OLTracker tracker = OLTracker.getInstance(this);
        tracker.activityResumed(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        OLTracker tracker = OLTracker.getInstance(this);
        tracker.activityPaused(this);
    }

    /**
     * Resolves a resource by name and type in the given package; getIdentifier returns 0 when no
     * such resource exists.
     */
    public static int getResourceId(Context context, String packageName, String type, String resourceName) {
        Resources resources = context.getResources();
        return resources.getIdentifier(resourceName, type, packageName);
    }

}
