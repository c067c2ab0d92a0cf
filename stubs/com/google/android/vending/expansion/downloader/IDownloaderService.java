package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * Stand-in for the expansion downloader library's service interface: a client tells the service
 * where to send its updates.
 */
public interface IDownloaderService {

    void onClientUpdated(Messenger clientMessenger);
}
