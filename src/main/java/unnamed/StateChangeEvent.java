/*
 * Records one download state code so a buffered state change can be replayed later to the given
 * client.
 */
package unnamed;

import com.google.android.vending.expansion.downloader.IDownloaderClient;

class StateChangeEvent implements PendingMessage {

    final DownloadMessageBuffer owner;
    public int state;

    public StateChangeEvent(final DownloadMessageBuffer owner, final int state) {
        this.owner = owner;
        this.state = state;
    }


    @Override
    public void deliver(IDownloaderClient client) {
        client.onDownloadStateChanged(state);
    }
}
