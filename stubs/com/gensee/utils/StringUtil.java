// Plain stand-in for the gensee live SDK's string utils (a streaming service's utils).
package com.gensee.utils;

public class StringUtil {
    /** Gives a URL without a scheme "http://". */
    public static String fixScheme(String url) {
        if (url == null || url.contains("://")) {
            return url;
        }
        return "http://" + url;
    }
}
