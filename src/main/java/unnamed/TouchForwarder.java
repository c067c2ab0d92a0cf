/*
 * Turns Android touch events on the game surface into calls on the touch bridge. onTouch first
 * copies each pointer's id, position and event time into arrays, then branches on the masked
 * action. First-pointer down and last-pointer up report pointer 0, and secondary pointer down or
 * up report the pointer at the action index. A move sends one batch per pointer, holding its
 * history and then the current sample. A cancel reports all pointers at once. Every event is
 * consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ixvinor.MPG.SharedLib.Bridge.Display.GameViews.BridgeGameViewTouches;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TouchForwarder implements View.OnTouchListener
{

    private final Logger             logger  = LoggerFactory.getLogger(this.getClass());
    private final BridgeGameViewTouches touches;


    public TouchForwarder(BridgeGameViewTouches targetObserver)
    {
        this.touches = targetObserver;
    }


    @Override
    public boolean onTouch(View v, final MotionEvent e)
    {
        // Grab focus if required
        if (!v.hasFocus())
        {
            v.requestFocus();
        }

        // Pre-allocate per-pointer buffers
        int pointerCount = e.getPointerCount();
        int[] pointerIds = new int[pointerCount];
        float[] posX = new float[pointerCount];
        float[] posY = new float[pointerCount];
        // Each slot gets the same time, because a MotionEvent has one event time rather than one
        // per pointer.
        long[] eventTime = new long[pointerCount];


        // Pre-fill the temporary lists
        int pointerIndex = 0;
        while (pointerIndex < pointerCount)
        {
            // The arrays are indexed by pointer index, not pointer id. Ids can skip values after a
            // finger lifts, for example ids {0, 2} at indexes {0, 1}.
            pointerIds[pointerIndex] = e.getPointerId(pointerIndex);
            posX[pointerIndex] = e.getX(pointerIndex);
            posY[pointerIndex] = e.getY(pointerIndex);
            eventTime[pointerIndex] = e.getEventTime();

            pointerIndex++;
        }

        // Map to bridged events based on the action flag
        final int actionMask = e.getAction() & MotionEvent.ACTION_MASK;
        switch (actionMask)
        {
            // Primary Touch-Down Action
            case MotionEvent.ACTION_DOWN:
            {
                // On ACTION_DOWN the only pointer is at index 0.
                int id = e.getPointerId(0);
                float x = posX[0];
                float y = posY[0];
                long time = eventTime[0];
                touches.onActionDown(id, x, y, time);
                break;
            }


            // Primary Touch-Up Action
            case MotionEvent.ACTION_UP:
            {
                // ACTION_UP is the last pointer leaving, still at index 0.
                int id = e.getPointerId(0);
                float x = posX[0];
                float y = posY[0];
                long time = eventTime[0];
                touches.onActionUp(id, x, y, time);
                break;
            }


            // Multiple Pointers Down Action
            case MotionEvent.ACTION_POINTER_DOWN:
            {
                // Shifting drops the low action-code bits and leaves the index of the pointer that
                // changed. For example, 0x0105 >> 8 gives 1 when a second pointer goes down.
                int actionIndex = e.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = e.getPointerId(actionIndex);
                float x = e.getX(actionIndex);
                float y = e.getY(actionIndex);
                long time = e.getEventTime();
                touches.onActionDown(pointerId, x, y, time);
                break;
            }


            // Multiple Pointers Up Action
            case MotionEvent.ACTION_POINTER_UP:
            {
                int actionIndex = e.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = e.getPointerId(actionIndex);
                float x = e.getX(actionIndex);
                float y = e.getY(actionIndex);
                long time = e.getEventTime();
                touches.onActionUp(pointerId, x, y, time);
                break;
            }


            // Interior Move Events
            case MotionEvent.ACTION_MOVE:
            {
                // Notify all history events
                int historySize = e.getHistorySize();
                // One slot per historical sample plus one for the current sample; 3 history
                // entries give arrays of 4.
                int historyCount = historySize + 1;

                // Allocate potential shared space
                int[] idsBuffer = new int[historyCount];
                // These buffers are shared by all pointers and overwritten on each pass, so the
                // bridge must use or copy them before onActionMove returns.
                float[] posXBuffer = new float[historyCount];
                float[] posYBuffer = new float[historyCount];
                long[] eventTimeBuffer = new long[historyCount];

                // Fill shared buffers per pointer
                pointerIndex = 0;
                while (pointerIndex != pointerCount)
                {
                    // Shared across all pointer records
                    int pointerId = pointerIds[pointerIndex];

                    // History is oldest first
                    int historyIndex = 0;
                    while (historyIndex != historySize)
                    {
                        // Fill common
                        idsBuffer[historyIndex] = pointerId;

                        // Fetch the history item
                        posXBuffer[historyIndex] = e.getHistoricalX(pointerIndex, historyIndex);
                        // Historical positions take the pointer index, while the ids buffer
                        // carries the stable pointer id.
                        posYBuffer[historyIndex] = e.getHistoricalY(pointerIndex, historyIndex);
                        eventTimeBuffer[historyIndex] = e.getHistoricalEventTime(historyIndex);
                        historyIndex++;
                    }

                    // Last entry is an append of the last event
                    int indexer = historySize;
                    idsBuffer[indexer] = pointerId;
                    posXBuffer[indexer] = posX[pointerIndex];
                    posYBuffer[indexer] = posY[pointerIndex];
                    eventTimeBuffer[indexer] = eventTime[pointerIndex];

                    // Send these events to the bridge
                    touches.onActionMove(idsBuffer, posXBuffer, posYBuffer, eventTimeBuffer);

                    pointerIndex++;
                }

                break;
            }


            // System Cancel Action
            case MotionEvent.ACTION_CANCEL:
            {
                // Cancel sends every pointer's prefilled data in one call, unlike down and up,
                // which send one pointer.
                touches.onActionCancel(pointerIds, posX, posY, eventTime);
                break;
            }

        }

        // Returning true keeps later events of the gesture coming here, and actions without a case
        // are consumed without any bridge call.
        return true;
    }


}
