/*
 * Wraps one response made of a message code, an error message and a single InfoBean, not a list.
 * The nested InfoBean holds an int id plus name, image, message and wxId strings.
 */
package com.lanbelio.androidapp.been;

public class ClassAdviserResult {

    private String MsgCode;
    private String ErrMsg;
    /**
     * Info has no initializer, so getInfo returns null until it is assigned. Callers should check
     * it before reading the nested values.
     */
    private InfoBean Info;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String msgCode) {
        MsgCode = msgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    /**
     * Static nested, so it can be created without an enclosing ClassAdviserResult instance.
     */
    public static class InfoBean {

        private int banzhurenId;
        private String banzhurenName;
        private String banzhurenImg;
        private String message;
        private String wxId;

        public int getBanzhurenId() {
            return banzhurenId;
        }

        public void setBanzhurenId(int banzhurenId) {
            this.banzhurenId = banzhurenId;
        }

        public String getBanzhurenImg() {
            return banzhurenImg;
        }

        public void setBanzhurenImg(String banzhurenImg) {
            this.banzhurenImg = banzhurenImg;
        }

        public String getBanzhurenName() {
            return banzhurenName;
        }

        public void setBanzhurenName(String banzhurenName) {
            this.banzhurenName = banzhurenName;
        }

        public String getWxId() {
            return wxId;
        }

        public void setWxId(String wxId) {
            this.wxId = wxId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }

}
