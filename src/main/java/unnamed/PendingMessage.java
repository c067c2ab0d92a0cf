package unnamed;

import com.google.android.vending.expansion.downloader.IDownloaderClient;

/**
 * Interface used to encapsulate messages from the Downloader Service
 * until the listener is ready to accept messages from the service.
 */
interface PendingMessage
{
    /**
     * Replays the stored event onto listener; flushMessages calls it once per message in arrival
     * order.
     */
    void deliver(IDownloaderClient listener);
}
