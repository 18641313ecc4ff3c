/*
 * Null-safe emptiness checks, plus a path delete that handles both files and whole directories.
 */
package com.lanbelio.androidapp.utils;

import java.io.File;
import java.util.Collection;

public class CommonUtils {

    public static boolean isNotBlank(String str) {
        // Whitespace-only strings count as blank.
        return str != null && str.trim().length() > 0;
    }

    public static boolean isNotBlank(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * 删除文件，目录连同其中内容一起删除
     */
    public static void deleteFile(String path) {
        // A null or empty path is ignored. A path that does not exist is not a directory, so its
        // delete simply returns false.
        if (path == null || path.isEmpty()) {
            return;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            FileManager.deleteDirWihtFile(file);
        } else {
            file.delete();
        }
    }
}
