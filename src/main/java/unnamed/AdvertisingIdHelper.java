/*
 * Runs a one-time advertising ID lookup as a state machine advanced by poll. The first poll moves
 * INIT to WAIT and posts AdQueryRunnable to the UI thread. The background task then calls
 * storeResult or markFailed, setting HAVE or FAIL, and the next poll logs the outcome and moves to
 * DONE. From then on, poll returns true. Until a result is stored, getAdvertisingId gives null and
 * isLimitAdTrackingEnabled gives true.
 */
package unnamed;

import android.app.Activity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdvertisingIdHelper {
	private AdvertisingIdInfo info = null;
	private AdState state;
	private final Activity activity;
	private final SignInManager callback;
	private final Logger log = LoggerFactory.getLogger(this.getClass());
/**
  * Constructor
  */
	public AdvertisingIdHelper(Activity activity, SignInManager callback) {
		super();
		this.state = AdState.STATE_INIT;
		this.activity = activity;
		this.callback = callback;
	}
	
    public void onStart() {
    }

    /**
     * Returns true only in DONE, and delta is not read. Example: call one posts the query, and
     * calls during WAIT return false. The first call after storeResult moves HAVE to DONE and
     * still returns false; the next call returns true.
     */
    public boolean poll(float delta) {
    	boolean rv = false;

    	switch(state) {
	    	case STATE_INIT: {
	    		state = AdState.STATE_WAIT;
	    		activity.runOnUiThread(new AdQueryRunnable(this, activity, this));
	    		break;
	    	}
	    	case STATE_WAIT: {
	    		/**
	    		 * Do nothing, we wait for the task to do its stuff
	    		 */
	    		break;
	    	}
	    	case STATE_HAVE: {
	    		log.trace("Advert ID query success. Ready to service inquiries.");
	    		state = AdState.STATE_DONE;
	    		break;
	    	}
	    	case STATE_FAIL: {
	    		log.warn("Advert ID query failed - aborting");
	    		state = AdState.STATE_DONE;
	    		break;
	    	}
	    	case STATE_DONE: {
	    		rv = true;
	    		break;
	    	}
    	}
    	
    	return rv;
    }

    public String getAdvertisingId() {
        return (info == null) ? null : info.advertisingId;
    }
    
    public boolean isLimitAdTrackingEnabled() {
    	// Defaults to true whenever no result is stored, which includes after a failure.
    	return (info == null) ? true : info.limitAdTracking;
    }

	void storeResult(AdvertisingIdInfo i) {
		if(info != null) {
			log.warn("Double dip storing results");
		}
		if(state != AdState.STATE_WAIT) {
			log.warn("Was not waiting for results.");
		}
		this.info = i;
		state = AdState.STATE_HAVE;
	}

	public void markFailed() {
		if(state != AdState.STATE_WAIT) {
			log.warn("Was not waiting for results.");
		}
		state = AdState.STATE_FAIL;
	}
}
