/*
 * Carries a user id and a nickname, which the only constructor sets together and setters can
 * change later.
 */
package com.lanbelio.androidapp.been;

public class PostNickNameRequest {

    private int UserId;
    private String NickName;

    /**
     * Declaring this constructor removes the default no-argument one.
     */
    public PostNickNameRequest(int userId, String nickName) {
        this.UserId = userId;
        this.NickName = nickName;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }
}
