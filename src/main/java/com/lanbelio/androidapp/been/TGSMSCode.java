/*
 * A read-only reply holding result, error, code and one more string. It has no setters or
 * constructor, so fields are filled only by writing them directly, as reflection-based mapping
 * does.
 */
package com.lanbelio.androidapp.been;

public class TGSMSCode {

    private String Result;
    private String errMsg;
    private String errCode;
    private String Code;

    private String JiaoYanMa;

    /**
     * Prints Result, errMsg, errCode and Code without quotes and leaves out JiaoYanMa.
     */
    @Override
    public String toString() {
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", Code=" + Code +
                '}';
    }

    public String getCode() {
        return Code;
    }

    public String getJiaoYanMa() {
        return JiaoYanMa;
    }

    public String getResult() {
        return Result;
    }

    public String geterrCode() {
        return errCode;
    }

    /**
     * Returns errMsg under a name that differs from the field's.
     */
    public String getMessage() {
        return errMsg;
    }


}
