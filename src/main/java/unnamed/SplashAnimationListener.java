/*
 * Animation listener for the splash fragment. When the animation ends, it logs through the
 * fragment's logger and sets the fragment's readyToExit flag. Start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_A01_BrandingTapzen;

public class SplashAnimationListener implements Animation.AnimationListener {

    final ActFrag_A01_BrandingTapzen tapzen;

    public SplashAnimationListener(ActFrag_A01_BrandingTapzen owner) {
        tapzen = owner;
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }


    @Override
    public void onAnimationEnd(Animation animation) {
        ActFrag_A01_BrandingTapzen.getLogger(tapzen).trace("Splash default expiration - Ready for transition");
        tapzen.readyToExit = true;
    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
