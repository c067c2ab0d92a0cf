/*
 * A worker that keeps the activity from onStart for its helpers and holds the BridgeNetGeneral
 * until onStop. The helpers use the activity's system services and package manager. openUrl and
 * the mail helper post their work to the UI thread rather than starting activities on the caller's
 * thread, while getConnectionType queries at once on the caller's thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.ixvinor.MPG.SharedLib.Bridge.Net.BridgeNetGeneral;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The engine's network helpers: the connection state, and opening a URL, the store page or a mail
 * to the user. Holds a BridgeNetGeneral from startup to shutdown.
 */
public class NetworkMonitor implements RenderWorker {

    public static final int typeId = StringHasher.hash(NetworkMonitor.class.getName());

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    private Activity activity;
    private BridgeNetGeneral bridge;

    @Override
    public int getId() {
        return typeId;
    }

    @Override
    public void onStart(LifecycleEvent event) {
        activity = ((ActivityEvent) event).getActivity();
        bridge = new BridgeNetGeneral(this);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        bridge.destroy();
        bridge = null;
    }

    @Override
    public void update(LifecycleEvent event, float dt) {
    }

    @Override
    public void onResume(LifecycleEvent event) {
    }

    @Override
    public void onPause(LifecycleEvent event) {
    }

    @Override
    public void onActivityStart(LifecycleEvent event) {
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
    }

    /**
     * 0 without a connected network, else the ConnectivityManager type of the active network plus
     * one (1 mobile, 2 wifi, ...).
     */
    public int getConnectionType() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // The offset keeps 0 free for no connection, since a type constant of 0 would clash with
        // it; the type is read only from a connected active network.
        return info.getType() + 1;
    }

    public void openUrl(String url) {
        activity.runOnUiThread(new OpenUrlRunnable(this, url, activity));
    }

    /** Opens this app's page in the store app. */
    public void rateApp() {
        // The market URI goes through openUrl like any other URL, so it uses the same UI-thread
        // runnable.
        openUrl("market://details?id=" + activity.getPackageName());
    }

    /** Opens a mail to the given addresses in the user's mail app. */
    public void showNotice(String[] to, String subject, String body) {
        // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps; the recipients,
        // subject and body travel as extras.
        final Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_EMAIL, to);
        mail.putExtra(Intent.EXTRA_SUBJECT, subject);
        mail.putExtra(Intent.EXTRA_TEXT, body);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // resolveActivity is checked first because startActivity throws
                // ActivityNotFoundException when no app can take the intent; in that case the mail
                // is only logged as unhandled.
                if (mail.resolveActivity(activity.getPackageManager()) == null) {
                    logger.warn("No component to handle mail");
                } else {
                    activity.startActivity(mail);
                }
            }
        });
    }
}
