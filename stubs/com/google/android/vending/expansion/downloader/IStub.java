package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

/**
 * Stand-in for the expansion downloader library's client stub: the client's Messenger and its
 * connection to the download service.
 */
public interface IStub {

    Messenger getMessenger();

    void connect(Context context);

    void disconnect(Context context);
}
