/*
 * Wraps one download progress snapshot so it can be posted and run later, for example on the UI
 * thread. When run, it passes that snapshot to the expansion pack fragment's updateProgress.
 */
package unnamed;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_H01_CheckExpansionPack;

// =================================================================
//	ExpansionProgressRunnable
public class ExpansionProgressRunnable implements Runnable {
	final ActFrag_H01_CheckExpansionPack fragment;
	private final ActFrag_H01_CheckExpansionPack packFragment;
	/**
	 * Not final, so the snapshot can still be replaced before the runnable runs.
	 */
	DownloadProgressInfo progressInfo;

	public ExpansionProgressRunnable(ActFrag_H01_CheckExpansionPack ff01, ActFrag_H01_CheckExpansionPack this_, DownloadProgressInfo progressInfo) {
		this.fragment = ff01;
		this.packFragment = this_;
		this.progressInfo = progressInfo;
	}

	@Override
	public void run() {
		packFragment.updateProgress(progressInfo);
	}
}
