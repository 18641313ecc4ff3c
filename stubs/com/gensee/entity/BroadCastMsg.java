// Plain stand-in for the gensee live SDK's broadcast message (a streaming service).
package com.gensee.entity;

public class BroadCastMsg {
    private String content;
    private long senderId;
    /** Seconds. */
    private long time;

    public String getContent() {
        return content;
    }

    public long getSenderId() {
        return senderId;
    }

    public long getTime() {
        return time;
    }
}
