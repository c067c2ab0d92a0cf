package unnamed;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**<p>Each part added to the render engine may need to perform additional work when the render context changes.
 * This dispatcher forwards render lifecycle events to all attached listeners.</p>
 */
public class RenderEventDispatcher
{
    private final ArrayList<RenderListener> listeners;
    private final Logger log;
    private final Telemetry telemetry;

    /** Creates a new render event dispatcher that triggers various lifecycle events on listeners. */
    public RenderEventDispatcher(Telemetry telemetry)
    {
        listeners = new ArrayList<>();
        log = LoggerFactory.getLogger(this.getClass());
        this.telemetry = telemetry;
    }

    /** Adds a listener to the collection to be called when a lifecycle event occurs */
    public void addListener(RenderListener listener)
    {
        // The class is logged, so listener must not be null.
        log.trace("Attaching Listener: " + listener.getClass());
        listeners.add(listener);
    }

    /** Notifies all listeners of a render lifecycle event, in the order they were added. */
    public void dispatchRenderEvent(RenderFlowEvent event)
    {
        // Telemetry is sent once per event, before any listener runs, even when no listener is
        // attached.
        reportRenderEvent(event);
        // Size is read once, so listeners added during dispatch miss this event.
        int eventCount = listeners.size();
        RenderListener l;

        for (int i = 0; i < eventCount; ++i)
        {
            l = listeners.get(i);
            switch(event)
            {
                case RENDFLOW_FIRST_CREATION:
                    log.trace("Shout out: Render Context First Created: #" + i);
                    l.onFirstCreation();
                    break;
                case RENDFLOW_RECREATED:
                    log.trace("Shout out: Render Context Recreated: #" + i);
                    l.onRecreated();
                    break;
                case RENDFLOW_READY:
                    log.trace("Shout out: Render Context Ready: #" + i);
                    l.onReady();
                    break;
                case RENDFLOW_INVALID:
                    log.trace("Shout out: Render Context Invalid: #" + i);
                    l.onInvalid();
                    break;
                // A resolution change needs width and height, so this path calls no listener and
                // warns once per listener.
                case RENDFLOW_RESOLUTION_CHANGED:

                    log.warn("Resolution size should use another shout method");
                    break;

                default:
                    log.warn("Unrecognized Render Lifecycle Event: " + event);
            }
        }
    }

    /** Resolution changes carry the new size, so they use a separate shout method. */
    public void dispatchResolutionChanged(RenderFlowEvent event, int width, int height)
    {
        reportRenderEvent(event);
        int eventCount = listeners.size();
        RenderListener l;

        for (int i = 0; i < eventCount; ++i)
        {
            l = listeners.get(i);

            switch (event)
            {
               // Any other event only warns here, once per listener; its telemetry above was still
               // sent.
               case RENDFLOW_FIRST_CREATION:
               case RENDFLOW_RECREATED:
               case RENDFLOW_READY:
               case RENDFLOW_INVALID:

                    log.warn("Wrong shouter triggered");
                    break;

                case RENDFLOW_RESOLUTION_CHANGED:

                    log.trace("Shout out: Render Context Resolution Change: #" + i);
                    l.onResolutionChanged(width, height);
                    break;
                default:

                    log.warn("Unrecognized Render Event: " + event);
            }
        }
    }

    /**
     * Maps each event to a fixed telemetry name; both dispatch methods call it before notifying
     * listeners.
     */
    private void reportRenderEvent (RenderFlowEvent event)
    {
        switch (event)
        {
            case RENDFLOW_FIRST_CREATION:
                telemetry.trackEvent("RendFirstCreate");
                break;
            case RENDFLOW_RECREATED:
                telemetry.trackEvent("RendRecreated");
                break;
            case RENDFLOW_READY:
                telemetry.trackEvent("RendReady");
                break;
            case RENDFLOW_INVALID:
                telemetry.trackEvent("RendInvalid");
                break;
            case RENDFLOW_RESOLUTION_CHANGED:
                telemetry.trackEvent("RendResChange");
                break;
            default:
                log.warn("Unrecognized Render Event: " + event);
        }
    }
}
