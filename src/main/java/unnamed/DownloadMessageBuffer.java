/*
 * Buffers downloader client callbacks until a downloader listener is set, then passes them on in
 * arrival order. All callers share one instance from getInstance. Each callback runs under one
 * lock. If a listener is set, the callback first drains any queued messages and then forwards the
 * call directly. Otherwise it wraps the call in a PendingMessage and queues it. Queued messages
 * reach a newly set listener only when flushMessages or the next forwarded callback drains them.
 */
package unnamed;

import android.os.Messenger;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Message broker for downloader client messages.
 *
 * Messages arriving while no listener is set are queued and delivered
 * once a listener is available.
 */
public class DownloadMessageBuffer implements IDownloaderClient
{
    /**
     * Created on the first getInstance call and then kept, so every caller shares one queue and
     * one listener.
     */
    private static DownloadMessageBuffer instance;

    private static final Logger logger = LoggerFactory.getLogger(DownloadMessageBuffer.class.getClass());

    /**
     * Callbacks waiting for a listener, in arrival order; guarded by lock.
     */
    private final ArrayList<PendingMessage> messages = new ArrayList<>();
    private XpkDownloader listener = null;
    private final Object lock = new Object();

    private DownloadMessageBuffer()
    {

    }

    public static DownloadMessageBuffer getInstance()
    {
        if (instance == null)
        {
            instance = new DownloadMessageBuffer();
        }
        return instance;
    }

    /**
     * Always assigns, even in the cases it warns about: clearing twice, swapping listeners, or
     * setting the same one again. Setting null sends later callbacks back to the queue.
     */
    public void setListener(XpkDownloader newListener)
    {
        synchronized(lock)
        {
            // Uncommon edge conditions
            if (newListener == null && listener == null)
            {
                logger.warn("Duplicate clearance - not expected");
            }
            else if (newListener != null && listener != null)
            {
                if (newListener != listener)
                {
                    logger.warn("New instance assignment - not expected");
                }
                else
                {
                    logger.warn("Duplicate re-assignment - not expected");
                }
            }
            listener = newListener;
        }
    }

    /**
     * When there's a listener, dump the queued messages.
     */
    public void flushMessages()
    {
        // Delivers each queued message in order, then empties the queue; with no listener it only
        // logs and leaves the queue as it is.
        if(listener == null)
        {
            logger.warn("Trying to flush messages with no listener. Aborting.");
        }
        else
        {
            synchronized (lock)
            {
                int count = messages.size();

                if (count == 0)
                {
                    logger.trace("No messages to flush.");
                }
                else
                {
                    int ndx = 0;
                    while (ndx != count)
                    {
                        PendingMessage message = messages.get(ndx);
                        message.deliver(listener);
                        ++ndx;
                    }

                    // Cleared only after the loop, so if a delivery throws, the messages stay
                    // queued.
                    messages.clear();
                }
            }
        }
    }

    /**
     * Delivers any queued messages before a new one is forwarded.
     */
    private void forwardPending()
    {
        // Runs with lock already held; flushMessages takes lock again on the same thread, which
        // Java's reentrant monitors allow.
        if(messages.size() != 0)
        {
            logger.warn("Forwarding messages before the buffer was flushed! Flushing now.");
            flushMessages();
        }
    }

    @Override
    public void onServiceConnected(Messenger m)
    {
        synchronized (lock)
        {
            if (listener != null)
            {
                // Draining first keeps older queued messages ahead of this one.
                forwardPending();
                listener.onServiceConnected(m);
            }
            else
            {
                PendingMessage pm = new ServiceConnectedEvent(this, m);
                messages.add(pm);
            }
        }
    }

    @Override
    public void onDownloadStateChanged(int newState)
    {
        synchronized(lock)
        {
            if (listener != null)
            {
                forwardPending();
                listener.onDownloadStateChanged(newState);
            }
            else
            {
                PendingMessage pm = new StateChangeEvent(this, newState);
                messages.add(pm);
            }
        }
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo downloadProgress)
    {
        synchronized(lock)
        {
            if(listener != null)
            {
                forwardPending();
                listener.onDownloadProgress(downloadProgress);
            }
            else
            {
                PendingMessage pm = new ProgressEvent(this, downloadProgress);
                messages.add(pm);
            }
        }
    }
}
