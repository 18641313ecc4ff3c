/*
 * Converts between option indexes and option letters.
 */
package com.lanbelio.androidapp.utils;

/**
 * 选项下标与选项字母互转：0-A，1-B …
 */
public class ChoiceUtils {

    public static String getChoice(int position) {
        // Adds position to the code of 'A', so 2 gives "C"; only 0 to 25 land in A to Z.
        return String.valueOf((char) ('A' + position));
    }

    /**
     * 不是字母时返回-1
     */
    public static int getChoicePosition(String choice) {
        if (choice == null || choice.trim().isEmpty()) {
            return -1;
        }
        // Null or blank input gives -1; otherwise the result is the first non-space character,
        // uppercased, minus 'A', so " b" gives 1.
        return Character.toUpperCase(choice.trim().charAt(0)) - 'A';
    }
}
