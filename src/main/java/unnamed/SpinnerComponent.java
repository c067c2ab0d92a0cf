/*
 * Lifecycle component that owns one BridgeSpinner, built in the constructor from the activity
 * passed in. It reports a fixed id from a hash of its class name. Every lifecycle callback
 * forwards to an empty onXSpinner hook, so its only effects are building the spinner and its
 * BridgeGuid.
 */
package unnamed;

import android.app.Activity;

import com.ixvinor.MPG.SharedLib.Bridge.Utils.BridgeGuid;
import com.ixvinor.MPG.SharedLib.Bridge.Utils.BridgeSpinner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Spinner.
 */
public class SpinnerComponent implements RenderWorker
{
    /**
     * Hash of the class name, returned by getId.
     */
    public static final int TAG_ID = StringHasher.hash(SpinnerComponent.class.getName());

    /** Logger for diagnosis output. */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /** Unique ID for this instance. */
    private final BridgeGuid guid = new BridgeGuid(this);

	private final BridgeSpinner spinner;

	/**
	 * Mapping as in ExpansionMountManager: onStart creates, onStop destroys, and onActivityStart
	 * and onActivityStop reach the start and stop hooks.
	 */
	@Override
	public void onStart(LifecycleEvent worker) {
		onCreateSpinner((Worker)worker);
	}

	@Override
	public void update(LifecycleEvent worker, float delta) {
		onTickSpinner((Worker)worker, delta);
	}

	@Override
	public void onStop(LifecycleEvent worker) {
		onDestroySpinner((Worker)worker);

	}

	@Override
	public void onResume(LifecycleEvent worker) {
		onResumeSpinner((Worker)worker);
	}

	@Override
	public void onPause(LifecycleEvent worker) {
		onPauseSpinner((Worker)worker);
	}

	@Override
	public void onActivityStop(LifecycleEvent worker) {
		onStopSpinner((Worker)worker);
	}

	@Override
	public void onActivityStart(LifecycleEvent worker) {
		onStartSpinner((Worker)worker);
	}

    /**
     * The spinner is the only state built here; it receives this component and the activity.
     */
    public SpinnerComponent(Activity activity) {
        spinner = new BridgeSpinner(this, activity);
    }

    @Override
    public int getId()
    {
        return TAG_ID;
    }

    public void onStartSpinner(Worker worker) {

    }

    public void onStopSpinner(Worker worker) {

    }

    public void onPauseSpinner(Worker worker) {

    }


    public void onResumeSpinner(Worker worker) {

    }

    public void onDestroySpinner(Worker worker) {

    }

    public void onCreateSpinner(Worker worker) {

    }

    public void onTickSpinner(Worker worker, float delta) {

    }

}
