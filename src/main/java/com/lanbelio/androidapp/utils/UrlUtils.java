/*
 * Percent-encodes non-ASCII characters in URLs that contain CJK ideographs, keeping slashes and
 * ASCII characters as they are.
 */
package com.lanbelio.androidapp.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {

    //视频链接编码
    public static String videoURLEncode(String url) {
        // URLs with no character in the 0x4E00–0x9FA5 range come back unchanged, even if they hold
        // other non-ASCII text.
        if (!isChinese(url)) return url;

        // Segments are encoded one by one and joined back with "/", so the slash structure,
        // including the empty segment between "//", is rebuilt.
        String[] chil = url.split("/");
        if (chil == null) return url;
        StringBuffer sbf = new StringBuffer();
        int length = chil.length;
        for (int i = 0; i < length; i++) {
            String s = chil[i];
            sbf.append(encodeChineseChars(s));
            if (i != length - 1) {
                sbf.append("/");
            }
        }

        return sbf.toString();
    }

    private static String encodeChineseChars(String str) {
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            // Every non-ASCII character is encoded, including full-width punctuation.
            if (c > 0x7F) {
                sb.append(encodeChinese(String.valueOf(c)));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    //将字符串按 UTF-8 进行 URL 编码
    public static String encodeChinese(String str) {
        String s = str;
        try {
            // URLEncoder form-encodes with UTF-8, so one ideograph in the checked range becomes
            // three %XX groups; on failure the input is returned unencoded.
            s = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }


    // 判断一个字符串是否含有中文
    public static boolean isChinese(String str) {
        if (str == null)
            return false;

        for (char c : str.toCharArray()) {
            if (isChinese(c))
                return true;// 有一个中文字符就返回
        }
        return false;
    }

    // 判断一个字符是否是中文
    public static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字符编码范围判断
    }
}
