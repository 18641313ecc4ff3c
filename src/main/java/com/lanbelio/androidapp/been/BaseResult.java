/*
 * Collects the error, message and result fields shared by response types such as DingDanInfo,
 * which extends it. The protected fields are visible to such subclasses.
 */
package com.lanbelio.androidapp.been;

public class BaseResult {

    protected String errMsg;
    protected String errCode;
    protected String Result;
    /**
     * ErrMsg differs from errMsg only in case and is a separate field. No method here assigns it,
     * and it is read only as the fallback in getErrMsg.
     */
    private String ErrMsg;
    private String MsgCode;
    private String MsgContent;
    private String Info;

    public String getMsgCode() {
        return MsgCode;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public String getResult() {
        return Result;
    }

    /**
     * geterrMsg and getErrMsg both return the errMsg field; getErrMsg falls back to ErrMsg
     * when errMsg is unset. geterrCode and getErrCode
     * likewise share errCode.
     */
    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    /**
     * Only null triggers the fallback. With errMsg set to an empty string and ErrMsg set to "x",
     * the result is the empty string.
     */
    public String getErrMsg() {
        return errMsg != null ? errMsg : ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setMsgCode(String msgCode) {
        this.MsgCode = msgCode;
    }

    public void setMsgContent(String msgContent) {
        this.MsgContent = msgContent;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }

}
