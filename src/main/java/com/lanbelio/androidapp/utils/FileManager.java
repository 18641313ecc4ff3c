/*
 * File helpers: they check that external storage is mounted, delete filtered files in one
 * directory, strip extensions and delete directory trees depth first.
 */
package com.lanbelio.androidapp.utils;

import android.os.Environment;

import java.io.File;
import java.io.FilenameFilter;

public class FileManager {

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 删除目录下符合过滤条件的文件
     */
    public static void delete(String dirPath, FilenameFilter filter) {
        // listFiles returns null when dirPath is not a readable directory. Only direct children
        // are matched, and a matched subdirectory that is not empty is not removed.
        File[] files = new File(dirPath).listFiles(filter);
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    public static String getFileNameWithoutExtension(String fileName) {
        int index = fileName.lastIndexOf('.');
        // Cuts at the last dot: "a.b.mp4" gives "a.b", ".nomedia" gives "", and a name with no dot
        // is returned unchanged.
        return index < 0 ? fileName : fileName.substring(0, index);
    }

    /**
     * 删除目录及其中所有文件
     */
    public static void deleteDirWihtFile(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirWihtFile(file);
                } else {
                    file.delete();
                }
            }
        }
        // Children are deleted first because File.delete removes only empty directories. Failed
        // deletes are not reported.
        dir.delete();
    }
}
