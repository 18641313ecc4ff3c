/*
 * Holds a message code, an error message and one Info object that carries a single nickname
 * string; the accessors pass values through unchanged.
 */
package com.lanbelio.androidapp.been;

public class PostNickNameBean {

    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until setInfo runs, so getInfo().getNickName() needs a null check.
     */
    private InfoBean Info;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public static class InfoBean {

        private String NickName;

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }
}
