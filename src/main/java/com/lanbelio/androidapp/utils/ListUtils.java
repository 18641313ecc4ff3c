/*
 * Null-safe emptiness test: a null list counts as empty.
 */
package com.lanbelio.androidapp.utils;

import java.util.List;

public class ListUtils {
    /** 判断list是否等于空 */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }
}
