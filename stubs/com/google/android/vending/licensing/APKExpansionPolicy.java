package com.google.android.vending.licensing;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the Play licensing library's expansion-file policy: holds the expansion files' URL,
 * name and size by index (0 main, 1 patch). Only a licensed answer carries them, and the licence
 * stand-in always refuses, so they hold what the app sets.
 */
public class APKExpansionPolicy implements Policy {

    private final ArrayList<String> urls = new ArrayList<String>();
    private final ArrayList<String> fileNames = new ArrayList<String>();
    private final ArrayList<Long> fileSizes = new ArrayList<Long>();

    public APKExpansionPolicy(Context context, Obfuscator obfuscator) {
    }

    @Override
    public void processServerResponse(int response, ResponseData rawData) {
        // No answer here carries expansion data.
    }

    public void setExpansionURL(int index, String url) {
        set(urls, index, url);
    }

    public void setExpansionFileName(int index, String name) {
        set(fileNames, index, name);
    }

    public void setExpansionFileSize(int index, long size) {
        set(fileSizes, index, size);
    }

    public int getExpansionURLCount() {
        return urls.size();
    }

    /** Null for an index that was never set. */
    public String getExpansionURL(int index) {
        return index < urls.size() ? urls.get(index) : null;
    }

    /** Null for an index that was never set. */
    public String getExpansionFileName(int index) {
        return index < fileNames.size() ? fileNames.get(index) : null;
    }

    /** 0 for an index that was never set. */
    public long getExpansionFileSize(int index) {
        Long size = index < fileSizes.size() ? fileSizes.get(index) : null;
        return size == null ? 0 : size;
    }

    private static <T> void set(ArrayList<T> list, int index, T value) {
        while (list.size() <= index) {
            list.add(null);
        }
        list.set(index, value);
    }
}
