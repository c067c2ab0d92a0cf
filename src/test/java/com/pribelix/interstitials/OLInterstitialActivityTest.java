package com.pribelix.interstitials;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The interstitial as the SDK opens it; the WebView's part (page progress, links) is played by the test. */
@RunWith(RobolectricTestRunner.class)
public class OLInterstitialActivityTest {
    private OLInterstitialActivity a;
    private WebView webView;

    private void open() throws Exception {
        Intent intent = new Intent().putExtra("htmlContent", "<p>Offer</p>").putExtra("pHash", "h1");
        a = Robolectric.buildActivity(OLInterstitialActivity.class, intent).setup().get();
        Field f = OLWebViewFragment.class.getDeclaredField("webView");
        f.setAccessible(true);
        webView = (WebView) f.get(a.webViewFragment);
    }

    private void pageLoaded() {
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tracked(String event) {
        return ShadowLog.getLogsForTag("PribeLix").stream().anyMatch(l -> l.msg.equals("Tracked: " + event));
    }

    @Test
    public void showsWhenThePageHasLoadedAndClosesOnDismiss() throws Exception {
        open();
        View dismiss = a.findViewById(OLInterstitialActivity.getResourceId(a, a.getPackageName(), "id", "dismissInterstitialImage"));
        dismiss.performClick();
        assertFalse("not dismissible before the page is shown", a.isFinishing());

        pageLoaded();
        int container = OLInterstitialActivity.getResourceId(a, a.getPackageName(), "id", "fragment_container");
        assertSame(a.webViewFragment, a.getSupportFragmentManager().findFragmentById(container));
        assertTrue(dismiss.getVisibility() == View.VISIBLE);

        dismiss.performClick();
        assertTrue(a.isFinishing());
        assertTrue(tracked("Close  h1"));
    }

    @Test
    public void aPurchaseLinkIsTrackedAndClosesOnceShown() throws Exception {
        open();
        String link = "pribelix://offer/in-app.purchase";
        assertTrue("blocked before the page is shown", shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertFalse(a.isFinishing());

        pageLoaded();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertTrue(a.isFinishing());
        assertTrue(tracked("Click " + link + " h1"));
    }
}
