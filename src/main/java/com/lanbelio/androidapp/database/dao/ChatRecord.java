/*
 * Names the chatrecord table and its columns for SQL built elsewhere. ChatColumns also inherits
 * the _ID and _COUNT names from BaseColumns.
 */
package com.lanbelio.androidapp.database.dao;

import android.provider.BaseColumns;

/**
 * 用来记录聊天记录
 */
public class ChatRecord {
    public static final String TABLE_NAME = "chatrecord";

    public static final class ChatColumns implements BaseColumns {
        private ChatColumns() {
        }

        public static final String CHAT_NAME = "chat_name";
        public static final String CHAT_CONTENT = "chat_content";
        public static final String CHAT_RICHTEXT = "chat_richtext";
    }
}
