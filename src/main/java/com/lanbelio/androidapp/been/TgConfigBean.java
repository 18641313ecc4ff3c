/*
 * Holds a status code, error text and one InfoBean with two String settings, aliCdn and downLoad,
 * each only stored and returned by its setter and getter.
 */
package com.lanbelio.androidapp.been;

public class TgConfigBean {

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
     * Non-static inner class, so each instance keeps a reference to an enclosing TgConfigBean and
     * has to be created as outer.new InfoBean().
     */
    public class InfoBean {

        private String aliCdn;
        private String downLoad;

        public String getAliCdn() {
            return aliCdn;
        }

        public void setAliCdn(String aliCdn) {
            this.aliCdn = aliCdn;
        }

        public String getDownLoad() {
            return downLoad;
        }

        public void setDownLoad(String downLoad) {
            this.downLoad = downLoad;
        }
    }
}
