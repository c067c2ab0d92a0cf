/*
 * Wraps one integer so that the expansion pack fragment's hideProgress call can be posted and run
 * later. When run, it passes that stored value to hideProgress.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_H01_CheckExpansionPack;

// ==================================================================
//	ExpansionStatusRunnable
public class ExpansionStatusRunnable implements Runnable {
	final ActFrag_H01_CheckExpansionPack fragment;
	/**
	 * The zero initializer is always overwritten by the constructor.
	 */
	int progress=0;
	private final ActFrag_H01_CheckExpansionPack packFragment;

	public ExpansionStatusRunnable(ActFrag_H01_CheckExpansionPack ff01, ActFrag_H01_CheckExpansionPack this_, int progress) {
		this.fragment = ff01;
		this.packFragment = this_;
		this.progress = progress;
	}

	@Override
	public void run() {
		packFragment.hideProgress(progress);
	}
}
