/*
 * Keeps the messenger from a service-connected callback so the buffer can replay it later; deliver
 * passes it to the given client's onServiceConnected.
 */
package unnamed;

import android.os.Messenger;

import com.google.android.vending.expansion.downloader.IDownloaderClient;

class ServiceConnectedEvent implements PendingMessage {

    public Messenger messenger;
    final DownloadMessageBuffer owner;

    public ServiceConnectedEvent(final DownloadMessageBuffer owner, final Messenger messenger) {
        this.owner = owner;
        this.messenger = messenger;
    }


    @Override
    public void deliver(IDownloaderClient client) {
        client.onServiceConnected(messenger);
    }
}
