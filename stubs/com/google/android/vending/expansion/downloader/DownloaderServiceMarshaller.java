package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Stand-in for the expansion downloader library's service marshaller: a client's calls to the
 * download service travel as messages to the service's Messenger.
 */
public class DownloaderServiceMarshaller {

    /** Request to send updates to the Messenger in replyTo. */
    public static final int MSG_REQUEST_CLIENT_UPDATE = 1;

    public static IDownloaderService CreateProxy(final Messenger service) {
        // Only onClientUpdated exists here; the library's proxy also carries pause, continue and
        // abort requests to the service.
        return new IDownloaderService() {
            @Override
            public void onClientUpdated(Messenger clientMessenger) {
                Message msg = Message.obtain(null, MSG_REQUEST_CLIENT_UPDATE);
                msg.replyTo = clientMessenger;
                try {
                    service.send(msg);
                } catch (RemoteException e) {
                    // The service is gone; there is nobody to update.
                }
            }
        };
    }
}
