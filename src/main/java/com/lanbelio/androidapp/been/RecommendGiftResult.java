/*
 * Carries a status code, an error text and a single InfoBean holding an int count and an image URL
 * string. Unlike the list-based replies beside it, Info is one object, and neither class
 * implements Serializable.
 */
package com.lanbelio.androidapp.been;

public class RecommendGiftResult {

    private String MsgCode;
    private String ErrMsg;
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


    /**
     * Info is null unless it has been set, so callers must check getInfo before reading
     * getRedpacketcount or getImgUrl.
     */
    public static class InfoBean {

        private int redpacketcount;
        private String ImgUrl;

        public int getRedpacketcount() {
            return redpacketcount;
        }

        public void setRedpacketcount(int redpacketcount) {
            this.redpacketcount = redpacketcount;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }

}
