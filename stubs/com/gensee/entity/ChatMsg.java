// Plain stand-in for the gensee live SDK's chat message (a streaming service).
package com.gensee.entity;

public class ChatMsg {
    private long id;
    private long senderId;
    private String sender;
    private int senderRole;
    private final String content;
    private final String richText;
    private final int chatMsgType;
    private final String chatId;

    public ChatMsg(String content, String richText, int chatMsgType, String chatId) {
        this.content = content;
        this.richText = richText;
        this.chatMsgType = chatMsgType;
        this.chatId = chatId;
    }

    /** Set by the room on the copy that it hands to the others. */
    public void setSender(long senderId, String sender) {
        this.senderId = senderId;
        this.sender = sender;
    }

    public long getId() {
        return id;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getSender() {
        return sender;
    }

    public int getSenderRole() {
        return senderRole;
    }

    public String getContent() {
        return content;
    }

    public String getRichText() {
        return richText;
    }

    public String getChatId() {
        return chatId;
    }
}
