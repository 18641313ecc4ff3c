/*
 * A static LinkedHashMap from bracketed name to emotion character, filled once when the class
 * loads. EmotionEditText's grid lists its values, and the two converters go through the entries in
 * order, replacing every occurrence of each one.
 */
package com.lanbelio.androidapp.customView.EmotionKeyBoard;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表情：输入框里是表情字符，直播间聊天里传的是[名称]文字
 */
public class EmotionUtils {

    /**
     * The insertion order here is the order of the emotion grid.
     */
    public static final Map<String, String> EMOTIONS = new LinkedHashMap<>();

    static {
        EMOTIONS.put("[微笑]", "\uD83D\uDE0A");
        EMOTIONS.put("[大笑]", "\uD83D\uDE04");
        EMOTIONS.put("[流泪]", "\uD83D\uDE2D");
        EMOTIONS.put("[惊讶]", "\uD83D\uDE2E");
        EMOTIONS.put("[疑问]", "\u2753");
        EMOTIONS.put("[鼓掌]", "\uD83D\uDC4F");
        EMOTIONS.put("[赞]", "\uD83D\uDC4D");
        EMOTIONS.put("[OK]", "\uD83D\uDC4C");
        EMOTIONS.put("[加油]", "\uD83D\uDCAA");
        EMOTIONS.put("[鲜花]", "\uD83C\uDF39");
        EMOTIONS.put("[爱心]", "\u2764");
        EMOTIONS.put("[握手]", "\uD83E\uDD1D");
    }

    /**
     * 发送前把表情字符换成[名称]
     */
    public static String getSendEmotionString(String input) {
        for (Map.Entry<String, String> entry : EMOTIONS.entrySet()) {
            // Example: text ending in the character stored for [赞] becomes text ending in "[赞]",
            // while a name the user typed as text is left as it is.
            input = input.replace(entry.getValue(), entry.getKey());
        }
        return input;
    }

    /**
     * 收到的[名称]换回表情字符
     */
    public static String getReceiveEmotionString(String message) {
        for (Map.Entry<String, String> entry : EMOTIONS.entrySet()) {
            // Every occurrence of each name is replaced, so "[赞][赞]" gives two characters.
            message = message.replace(entry.getKey(), entry.getValue());
        }
        return message;
    }
}
