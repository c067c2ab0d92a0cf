/*
 * Alarm receiver for the expansion downloader: each broadcast asks the downloader library to start
 * MpgGplayXPKDownloadService if a download is still needed.
 */
package com.ixvinor.MPG.SharedFrame.Core.XpkData.XpkDownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class XpkAlarmReceiver
        extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, MpgGplayXPKDownloadService.class);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
