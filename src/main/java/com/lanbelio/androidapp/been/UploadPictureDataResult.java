/*
 * Result of a picture upload, holding a message code, an error message and an Info value, all as
 * plain strings.
 */
package com.lanbelio.androidapp.been;

public class UploadPictureDataResult {

    /**
     * MsgCode : 200
     * ErrMsg :
     * Info : {"Url":"","Name":""}
     */

    private String MsgCode;
    private String ErrMsg;
    /**
     * Info is a String though the sample shows an object with Url and Name, so callers must parse
     * this text to reach them.
     */
    private String Info;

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

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }
}
