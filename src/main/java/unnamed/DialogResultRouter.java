/*
 * Routes activity results to handlers keyed by request code. attachHandler stores a handler under
 * an ID, dispatchActivityResult looks up the request code and forwards the result, and
 * detachHandler removes the entry.
 */
package unnamed;

import android.content.Intent;
import android.util.SparseArray;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Activity results are keyed by request code. This router passes each result to the handler attached for that code. */
public class DialogResultRouter
{
    private final SparseArray<ActivityResultHandler> handlers;
    private final Logger log;

    public DialogResultRouter()
    {
        handlers = new SparseArray<>();
        log = LoggerFactory.getLogger(this.getClass());
    }

    public void attachHandler(int id, ActivityResultHandler l)
    {
        log.trace("Attaching dialoger: " + l.getClass().getSimpleName());
        // Attaching again with the same ID replaces the earlier handler.
        handlers.put(id, l);
    }

    public void detachHandler(int id, ActivityResultHandler handler)
    {
        log.trace("Detaching dialoger: " + handler.getClass().getSimpleName());
        // Removal is by ID only; the handler argument is used only for the log message.
        handlers.delete(id);
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent resultData)
    {
        ActivityResultHandler handler = handlers.get(requestCode);
        if (handler == null)
        {
            // A result with no handler is logged and dropped; request code 255 logs 0xFF.
            log.warn("Handler not found for ID: 0x" + Integer.toHexString(requestCode).toUpperCase());
        }
        else
        {
            handler.onActivityResult(requestCode, resultCode, resultData);
        }
    }
}
