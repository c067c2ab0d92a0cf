package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the expansion downloader library's helpers: whether an expansion file is in place in
 * the app's OBB folder, <external storage>/Android/obb/<package>/.
 */
public class Helpers {

    /** True when the file exists with exactly fileSize bytes; on a size mismatch it may delete it. */
    public static boolean doesFileExist(Context c, String fileName, long fileSize, boolean deleteFileOnMismatch) {
        File file = new File(Environment.getExternalStorageDirectory(),
                "Android/obb/" + c.getPackageName() + "/" + fileName);
        if (file.exists()) {
            if (file.length() == fileSize) {
                return true;
            }
            if (deleteFileOnMismatch) {
                file.delete();
            }
        }
        return false;
    }
}
