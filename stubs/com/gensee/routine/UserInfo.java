// Plain stand-in for the gensee live SDK's room user (a streaming service).
package com.gensee.routine;

public class UserInfo {
    private final long userId;

    public UserInfo(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
