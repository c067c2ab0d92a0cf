/*
 * Marks the branding splash fragment as ready to leave once its animation finishes, logging the
 * event first. Only the end callback does anything; start and repeat are empty, so the fragment's
 * readyToExit flag is set exactly when the animation ends.
 */
package unnamed;

import android.view.animation.Animation;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_A02_BrandingNamco;

// ===========================================================================
//	Helper class - listener for transition state of the  splash image. 
public class BrandingNamcoAnimationListener implements Animation.AnimationListener {
	final ActFrag_A02_BrandingNamco fragment;
	
	public BrandingNamcoAnimationListener(ActFrag_A02_BrandingNamco bs2) {
		fragment = bs2;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ActFrag_A02_BrandingNamco.getLogger(fragment).trace("Splash default expiration - Ready for transition");
		// Written from the animation callback and read by the fragment.
		fragment.readyToExit = true;

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
