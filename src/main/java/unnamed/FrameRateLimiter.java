package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**Very, very simple frame-rate limiter. Just set the rate you'd prefer,
 * use it at the end of a loop, and it will hold that many frames per second.
 * Lower rates give more room to sleep.*/
public class FrameRateLimiter
{
    private final long frameIntervalMs;
    private final Logger log;
    private boolean firstFrame;
    private long lastFrameTime;
    private float averageDelta;
    private float smoothedDelta;
    private long adjustedFrameMs;

    // create the limiter with the desired limit (in Hz)
    public FrameRateLimiter(int desiredFrameRate)
    {
        this.firstFrame = true;
        this.lastFrameTime = 0;
        this.log = LoggerFactory.getLogger(this.getClass());

        // Desired frame rate is in Hz so to get interval we use sec => msec
        float frameIntervalSec = 1f/desiredFrameRate;
        float frameIntervalMsec = frameIntervalSec * 1000f;
        // Truncated: 60 Hz gives 16.67 ms, stored as 16. A rate of 0 gives Infinity, which the
        // cast turns into Long.MAX_VALUE.
        this.frameIntervalMs = (long) frameIntervalMsec;

        this.adjustedFrameMs = frameIntervalMs;
        this.averageDelta = frameIntervalMsec;
        this.smoothedDelta = frameIntervalMsec;
    }

    /** Resets the sync on this instance. You may want to reset if the thread has paused for a long time. */
    public void reset() { this.firstFrame = true; }

    /** You should wait on this instance at the end of execution block on an real time thread.*/
    public void waitForNextFrame()
    {
        if (firstFrame)
        {
            this.firstFrame = false;
            // The first call only starts the clock and never sleeps.
            initClock();
        }

        else
        {
            long currentFrame = android.os.SystemClock.uptimeMillis();
            // Measured from the end of the previous call, so it covers only the caller's work.
            long rawDelta = currentFrame - lastFrameTime;
            // Capped at 45 ms so one long stall cannot drag the average far.
            long deltaMs = Math.min(rawDelta, 45);

            if (log.isTraceEnabled()) {
            }
            smoothDelta(deltaMs);

            // The smoothed frame time already exceeds the interval, so no sleep.
            if (adjustedFrameMs > this.frameIntervalMs)
            {
                /* Frames are taking longer than the interval, so no sleep is needed; just yield. */

                Thread.yield();
            }

            else
            {
                // Example: an interval of 16 and an adjusted 13 give a 3 ms sleep.
                long sleepTarget = frameIntervalMs - adjustedFrameMs;
                if (log.isTraceEnabled()) {
                }

                if (sleepTarget < 2)
                {
                    Thread.yield();
                }

                /* Sleep for the remainder of the frame interval. */
                try
                {
                    Thread.sleep(sleepTarget);
                } catch (InterruptedException e) {
                    // interruption only shortens this frame's sleep
                }
            }

            // Restart the clock after the sleep so the next delta holds only the caller's work.
            lastFrameTime = android.os.SystemClock.uptimeMillis();
        }
    }

    private void smoothDelta(long newDelta)
    {
        // running average over roughly 10 frames, then a lerp towards it
        float frames = 10;
        // Example: average 16 and a new 26 ms give (26 + 9*16)/10 = 17. The lerp then moves
        // smoothed from 16 to 16.1, which truncates to 16.
        averageDelta = (newDelta + (frames-1) * averageDelta) / frames;
        float eurosmooth = 0.1f; // lerp
        smoothedDelta += (averageDelta - smoothedDelta) * eurosmooth;

        adjustedFrameMs = (long) smoothedDelta;
    }

    private void initClock()
    {
        /* Start timing from now and reset the smoothing to the target interval. */

        this.lastFrameTime = android.os.SystemClock.uptimeMillis();
        // Resets smoothing to the target interval so deltas from before a reset are dropped.
        this.adjustedFrameMs = this.frameIntervalMs;

        this.averageDelta = this.frameIntervalMs;
        this.smoothedDelta = this.frameIntervalMs;
    }
}
