/*
 * Measures and empties the app's internal and external cache directories, recursing into
 * subfolders, and formats byte counts for display.
 */
package com.lanbelio.androidapp.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存的大小计算和清除（内部及外部缓存目录）
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // The external cache dir can be null when that storage is unavailable, and getFolderSize
        // counts it as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        // Only the contents are removed; both cache directories themselves remain.
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                FileManager.deleteDirWihtFile(file);
            } else {
                file.delete();
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转成B/KB/MB/GB
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 at each step and stops at GB, so 1536 gives "1.50KB", 500 gives "500B",
        // and 2048 GB stays "2048.00GB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // The decimal separator follows the device locale.
        return unit == 0 ? (long) size + units[0] : String.format(Locale.getDefault(), "%.2f%s", size, units[unit]);
    }
}
