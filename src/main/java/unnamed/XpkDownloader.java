/*
 * Drives an expansion-file download for the activity and relays its state and progress to a
 * callback. initialize points the shared DownloadMessageBuffer at this object and connects a stub
 * to the download service. Pause and resume detach and reattach this object, and resume replays
 * what the buffer held. onServiceConnected registers the stub's messenger with the service, and
 * beginDownload starts the service or reports completion at once. initialize must run before
 * pause, resume, shutdown and beginDownload, which use its fields without null checks.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Messenger;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedFrame.Core.XpkData.XpkDownload.MpgGplayXPKDownloadService;

import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XpkDownloader implements RenderWorker, IDownloaderClient {

    public static final int classId = StringHasher.hash( XpkDownloader.class.getName() );

    /**
     * Support structures
     */
    private       Context                      context      = null;
    private       Class<?>                     activityClass = null;
    protected final Logger logger       = LoggerFactory.getLogger(getClass());

    /**
     * The GPlay library handlers
     */
    private IStub                        stub         = null;
    private IDownloaderService           service      = null;
    private DownloadMessageBuffer downloadManager = null;


    private boolean connected           = false;
    private int     state               = IDownloaderClient.STATE_IDLE;


    @Override
    public void onActivityStart(LifecycleEvent event) {
        // Resolves to the ActivityEvent overload, a no-op; setup happens in
        // onStart(LifecycleEvent) instead.
        onStart((ActivityEvent) event);
    }

    @Override
    public void update(LifecycleEvent event, float timeStepSeconds) {
        onUpdate((ActivityEvent) event, timeStepSeconds);
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
        onStop((ActivityEvent) event);
    }

    @Override
    public void onResume(LifecycleEvent event) {
        // Calls the ActivityEvent overload, not itself, because the cast picks the more specific
        // signature.
        onResume((ActivityEvent) event);
    }

    @Override
    public void onPause(LifecycleEvent event) {
        onPause((ActivityEvent) event);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        shutDown((ActivityEvent) event);
    }

    @Override
    public void onStart(LifecycleEvent event) {
        initialize((ActivityEvent) event);
    }

    public boolean isConnected() {
        return connected;
    }

    public int getState() {
        return state;
    }


    @Override
    public int getId() {
        return classId;
    }


    public void initialize(ActivityEvent event) {
        final ActivityPrime activityPrime = (ActivityPrime) event.getActivity();
        context = activityPrime.getApplicationContext();
        activityClass = activityPrime.getClass();

        // Stored in the service class's static field here, before the stub connects or any
        // download starts.
        MpgGplayXPKDownloadService.publicKey = ((GooglePlayService) activityPrime.getWorker().getComponent(GooglePlayService.typeId)).getPresence().getAccountName();

        // Per handler prep
        downloadManager = DownloadMessageBuffer.getInstance();
        // The buffer, not this object, is the client the stub forwards to, so service callbacks
        // can be held while no listener is set.
        stub = DownloaderClientMarshaller.CreateStub(DownloadMessageBuffer.getInstance(), MpgGplayXPKDownloadService.class);
        downloadManager.setListener(this);
        stub.connect(context);
    }

    public void shutDown(ActivityEvent event) {
        downloadManager.setListener(null);
        // Only the disconnect is guarded; the line above still needs initialize to have set
        // downloadManager.
        if(stub != null) {
            stub.disconnect(context);
        }
    }

    public void onPause(ActivityEvent event) {
        // While paused the buffer has no listener, so incoming callbacks stay with it instead of
        // reaching this object.
        downloadManager.setListener(null);
    }

    public void onResume(ActivityEvent event) {
        downloadManager.setListener(this);
        // Replays whatever arrived during the pause, now that this object is the listener again.
        downloadManager.flushMessages();
    }

    public void onStop(ActivityEvent event) {
        // Intentional no op
    }

    public void onStart(ActivityEvent event) {
        // Intentional no op
    }

    public void onUpdate(ActivityEvent event, float deltaTimeSeconds) {
        // Intentional no op
    }

    /**
     * Checks whether the expansion file exists with the given size.
     */
    public boolean doesFileExist(ActivityPrime activityPrime, String fileName, long fileSize) {
        return Helpers.doesFileExist(activityPrime, fileName, fileSize, false);
    }

    /**
     * Our status listener.
     *
     * Receives the state and progress updates forwarded from the GPlay XPK downloader service.
     */
    DownloadCallback listener = null;

    /**
     * Called once the downloader service has been bound.
     */
    @Override
    public void onServiceConnected(Messenger mr) {
        logger.warn("MpgXpkDownloading.onServiceConnected");
        connected = true;
        // Wraps the messenger in a proxy so calls on service become messages to the download
        // service.
        service = DownloaderServiceMarshaller.CreateProxy(mr);
        // Gives the service the stub's messenger so its reports come back through the stub; stub
        // must already exist from initialize.
        service.onClientUpdated(stub.getMessenger());
    }


    @Override
    public void onDownloadStateChanged(int newState) {

        // Stored even with no listener, so getState reports the latest code to later callers.
        state = newState;
        if(listener != null) {
            listener.onDownloadState(newState);
        }
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progressInfo) {
        // Simple progress updates

        if(listener != null) {
            listener.onDownloadProgress(progressInfo);
        }
    }


    public XpkDownloader() {
        // Intentional No-op
    }


    public void beginDownload(URL url, String fileName, long fileSize, DownloadCallback callback)
    {
        logger.trace("MpgXpkDownloading.BeginDownload:");
        logger.trace("   Main XPK: " + fileName + ", " + fileSize + " bytes, from URL: " + url);
        // Set first so that flushed messages and the immediate completion case below reach this
        // callback.
        listener = callback;

        // Build an intent that we'll use if the download needs to resume.
        final Intent launchIntent = new Intent(context, activityClass);
        // NEW_TASK lets the intent start from the application context; CLEAR_TOP brings back an
        // existing instance of the activity, closing any above it.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT makes a repeat call with request code 0 refresh the same pending
        // intent instead of creating another.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(context,
                                                                                        pendingIntent,
                                                                                        MpgGplayXPKDownloadService.class);
            // Any result other than no-download-required means the service was started, so
            // messages buffered so far are replayed.
            if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
                logger.trace("MpgGPlayXPKDownloadService is now downloading");
                if(listener != null) {
                    downloadManager.flushMessages();
                }
            } else if(listener != null) {
                // Nothing needs downloading, so completion is reported at once with no service
                // start.
                listener.onDownloadComplete();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only the stack trace is printed; the callback gets no call for this failure.
            e.printStackTrace();
        }
    }

}
