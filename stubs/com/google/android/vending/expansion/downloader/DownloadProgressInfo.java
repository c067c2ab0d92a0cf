package com.google.android.vending.expansion.downloader;

/**
 * Stand-in for the expansion downloader library's progress report: bytes done of the total. The
 * stand-in service downloads nothing, so it sends none.
 */
public class DownloadProgressInfo {

    public long mOverallTotal;

    public long mOverallProgress;
}
