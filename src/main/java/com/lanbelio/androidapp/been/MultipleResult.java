/*
 * Holds a reply whose InfoBean carries a single int Multiple beside the usual MsgCode and ErrMsg.
 */
package com.lanbelio.androidapp.been;

public class MultipleResult {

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

    public static class InfoBean {

        /**
         * Reads 0 until set, so a missing value and a Multiple of 0 look the same; getInfo itself
         * returns null until setInfo runs.
         */
        private int Multiple;

        public int getMultiple() {
            return Multiple;
        }

        public void setMultiple(int Multiple) {
            this.Multiple = Multiple;
        }
    }
}
