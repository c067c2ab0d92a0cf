/*
 * Runnable that fetches the BoboViews component from the activity's worker by its moduleId and
 * shows the backdrop. Because it changes a widget, it has to run on the thread that owns the
 * views.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_A01_BrandingTapzen;

public class SplashShowTask implements Runnable {

    final ActFrag_A01_BrandingTapzen tapzen;
    final ActivityPrime activity;

    public SplashShowTask(ActFrag_A01_BrandingTapzen tapzen, ActivityPrime activity) {
        this.tapzen = tapzen;
        this.activity = activity;
    }

    @Override
    public void run() {

        BoboViews views = (BoboViews) activity.getWorker().getComponent(BoboViews.moduleId);
        views.setBackdropVisible(true);
    }

}
