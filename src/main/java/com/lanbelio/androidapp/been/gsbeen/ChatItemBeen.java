package com.lanbelio.androidapp.been.gsbeen;

/**
 * One chat line of the live room. A sent line carries the sender's head image as
 * "#start" + url + "#end" + text. Without an image URL the sender gets one of five built-in
 * portraits, the same one for the same name.
 */
public class ChatItemBeen {
    private String chatName;
    private String chatMessage;
    private String imgUrl;
    private int touXiang;

    public ChatItemBeen(String chatName, String chatMessage) {
        this.chatName = chatName;
        int end = chatMessage.indexOf("#end");
        if (chatMessage.startsWith("#start") && end > 0) {
            imgUrl = chatMessage.substring("#start".length(), end);
            chatMessage = chatMessage.substring(end + "#end".length());
        }
        this.chatMessage = chatMessage;
        this.touXiang = chatName == null ? 0 : (chatName.hashCode() & 0x7fffffff) % 5;
    }

    public String getChatName() {
        return chatName;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getTouXiang() {
        return touXiang;
    }
}
