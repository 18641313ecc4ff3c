package com.lanbelio.androidapp.been;

import java.io.Serializable;

/**
 * Error fields shared by the NewApp replies: {"ErrCode":"0","ErrMsg":""}. ErrCode "100" means the
 * login has expired; a non-empty ErrMsg is the failure message.
 */
public class LRBaseHttpBean implements Serializable {
    private String ErrCode;
    private String ErrMsg;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }
}
