package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * Stand-in for the expansion downloader library's client interface: what the download service
 * tells its client, and the states the app tests for (15 to 19 are the failed states).
 */
public interface IDownloaderClient {

    int STATE_IDLE = 1;

    int STATE_COMPLETED = 5;

    int STATE_FAILED_UNLICENSED = 15;

    int STATE_FAILED = 19;

    void onServiceConnected(Messenger m);

    void onDownloadStateChanged(int newState);

    void onDownloadProgress(DownloadProgressInfo progress);
}
