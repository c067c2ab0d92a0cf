/*
 * Holds one progress snapshot so a buffered download-progress callback can be replayed later;
 * deliver hands the stored info to whichever client it is given.
 */
package unnamed;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

class ProgressEvent implements PendingMessage {

    public DownloadProgressInfo progressInfo;
    final DownloadMessageBuffer owner;

    public ProgressEvent(final DownloadMessageBuffer owner, final DownloadProgressInfo progressInfo) {
        this.owner = owner;
        this.progressInfo = progressInfo;
    }


    @Override
    public void deliver(IDownloaderClient client) {
        client.onDownloadProgress(progressInfo);
    }
}
