/*
 * Turns any touch on the view it is attached to into a request to leave the branding splash. It
 * logs the touch and sets the fragment's exitRequested flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_A01_BrandingTapzen;

// =====================================================
//	Helper class for Branding Fragment: User Tap Transition
public class BrandingTapzenTouchListener implements View.OnTouchListener {
	final ActFrag_A01_BrandingTapzen fragment;
	
	public BrandingTapzenTouchListener(ActFrag_A01_BrandingTapzen bs1){
		this.fragment = bs1;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		ActFrag_A01_BrandingTapzen.getLogger(fragment).trace("User anxious for transition");
		fragment.exitRequested = true;
		// Returning false leaves the touch unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
