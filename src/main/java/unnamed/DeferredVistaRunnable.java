package unnamed;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_Z99_GameVista;

public class DeferredVistaRunnable implements Runnable {

    final ActFrag_Z99_GameVista vista;
    final ActivityPrime         activity;

    public DeferredVistaRunnable(final ActFrag_Z99_GameVista xact, final ActivityPrime xctx) {
        vista    = xact;
        activity = xctx;
    }

    /**
     * Hides the backdrop when run; the activity must hold a BoboViews component under
     * moduleId, or the cast fails.
     */
    @Override
    public void run() {
        ((BoboViews) activity.getWorker().getComponent(BoboViews.moduleId)).setBackdropVisible(false);
    }

}
