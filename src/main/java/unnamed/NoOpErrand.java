package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An empty errand for instances where code flow requires an Errand but necessitates no activity.
 */
public class NoOpErrand implements Errand {

    // -----------------------------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------------------------

    private final ErrandResponseListener manager;
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Set to true in the constructor, so the very first update() already reports completion.
     */
    private boolean done = false;
    /**
     * Stays Error unless the constructor is given true.
     */
    MarketResponse result = MarketResponse.MKTRESPONSE_Error;

    // -----------------------------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------------------------

    /**
     * The constructor. Supplies the specified result code and advances the NoOp to a finished
     * state.
     * @param txMgr The listener which receives the result.
     * @param response Whether the errand reports success.
     */
    public NoOpErrand(ErrandResponseListener txMgr, boolean response) {
        manager = txMgr;
        if (response)
            result = MarketResponse.MKTRESPONSE_Success;
        done = true;
    }

    // -----------------------------------------------------------------------------------------
    // Methods (public)
    // -----------------------------------------------------------------------------------------

    @Override
    public void start() {
        // Nothing to start; only logs.
        logger.trace("Activated: NoOp");
    }

    @Override
    public void finish() {
        logger.trace("Dismissed: NoOp");
        // Reports the outcome fixed at construction, e.g. NoOpErrand(l, false) reports
        // MKTRESPONSE_Error.
        manager.onResponse(this, result);
    }

    @Override
    public boolean update(float delta) {
        return done;
    }

}
