/*
 * Holds a message code, an error message and one Info object whose only content is an int Statue,
 * 0 by default.
 */
package com.lanbelio.androidapp.been;

public class OpenAppointmentBean {

    private String ErrMsg;
    /**
     * Null until setInfo runs, so getInfo().getStatue() needs a null check.
     */
    private InfoBean Info;
    private String MsgCode;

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

        private int Statue;

        public int getStatue() {
            return Statue;
        }

        public void setStatue(int Statue) {
            this.Statue = Statue;
        }
    }
}
