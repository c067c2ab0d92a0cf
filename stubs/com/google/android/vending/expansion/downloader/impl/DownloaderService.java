package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

/**
 * Stand-in for the expansion downloader library's download service. There is no download server,
 * and the licence server stand-in refuses every check, so a requested download ends at once in
 * STATE_FAILED_UNLICENSED, sent to the client that asked for updates. The service's side runs in
 * the app's process: a connecting client stub gets the service's Messenger, and sends its own back
 * through onClientUpdated.
 */
public abstract class DownloaderService extends Service {

    /** The client Messenger that asked for updates, until it disconnects. */
    private static Messenger client;

    /**
     * Never called in this stub, so what a subclass returns has no effect; the library's service
     * uses them for its licence check and retry alarms.
     */
    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so a Context.bindService caller gets no binder; the library's service
        // returns its Messenger's binder here.
        return null;
    }

    /** Connects a client stub: it gets the service's Messenger. */
    public static void bind(Messenger clientStub) {
        Messenger service = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DownloaderServiceMarshaller.MSG_REQUEST_CLIENT_UPDATE) {
                    setClient(msg.replyTo);
                }
            }
        });
        send(clientStub, Message.obtain(null, DownloaderClientMarshaller.MSG_ONSERVICECONNECTED, service));
    }

    public static synchronized void unbind(Messenger clientStub) {
        if (clientStub.equals(client)) {
            client = null;
        }
    }

    /** The download fails: nothing can be fetched. */
    public static synchronized void requestDownload() {
        if (client != null) {
            send(client, Message.obtain(null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED,
                    IDownloaderClient.STATE_FAILED_UNLICENSED, 0));
        }
    }

    private static synchronized void setClient(Messenger m) {
        client = m;
    }

    private static void send(Messenger to, Message msg) {
        try {
            to.send(msg);
        } catch (RemoteException e) {
            // The client is gone; nobody is left to tell.
        }
    }
}
