/*
 * Measures and clears the app's internal and external cache directories by walking each tree
 * recursively; sizes are summed in bytes and formatted as B, KB, MB or GB text.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // A missing directory, such as an absent external cache, counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so the file's own length is used.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
                // Each child is emptied before it is deleted, because a directory must be empty to
                // be deleted; the root cache directories themselves are kept.
                child.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        // Each step divides by 1024, so 1536 bytes gives 1.50KB and 500 bytes stays 500B;
        // Locale.US keeps the decimal point a dot.
        double kb = size / 1024d;
        if (kb < 1) {
            return size + "B";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
