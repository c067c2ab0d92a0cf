/*
 * Callback contract for download state codes, progress snapshots and completion notification.
 */
package unnamed;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

public interface DownloadCallback
{

    void onDownloadState(int newState);
    void onDownloadProgress(DownloadProgressInfo downloadProgress);
    void onDownloadComplete();

}
