package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * Stand-in for the expansion downloader library's client marshaller: the client stub, whose
 * Messenger turns the service's messages into IDownloaderClient calls on the main thread, and the
 * request that starts a download. There is no download server: see DownloaderService.
 */
public class DownloaderClientMarshaller {

    public static final int NO_DOWNLOAD_REQUIRED = 0;

    public static final int DOWNLOAD_REQUIRED = 2;

    /** arg1 holds the new state. */
    public static final int MSG_ONDOWNLOADSTATE_CHANGED = 10;

    /** obj holds the service's Messenger. */
    public static final int MSG_ONSERVICECONNECTED = 12;

    public static IStub CreateStub(final IDownloaderClient client, Class<?> downloaderService) {
        final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Progress messages are dropped here, so onDownloadProgress is never called,
                // unlike the library's stub.
                if (msg.what == MSG_ONDOWNLOADSTATE_CHANGED) {
                    client.onDownloadStateChanged(msg.arg1);
                } else if (msg.what == MSG_ONSERVICECONNECTED) {
                    client.onServiceConnected((Messenger) msg.obj);
                }
            }
        });
        return new IStub() {
            @Override
            public Messenger getMessenger() {
                return messenger;
            }

            @Override
            public void connect(Context context) {
                // Ignores the context and the service class; the library's stub binds that service
                // through Context.bindService.
                DownloaderService.bind(messenger);
            }

            @Override
            public void disconnect(Context context) {
                DownloaderService.unbind(messenger);
            }
        };
    }

    /** Nothing was ever downloaded here, so a download is always required. */
    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient,
            Class<?> serviceClass) throws NameNotFoundException {
        DownloaderService.requestDownload();
        return DOWNLOAD_REQUIRED;
    }

    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient,
            Class<?> serviceClass) throws NameNotFoundException {
        DownloaderService.requestDownload();
        return DOWNLOAD_REQUIRED;
    }
}
