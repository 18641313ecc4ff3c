package com.lanbelio.androidapp.been;

/**
 * Reply of the NewApp/Users/Files methods: {"ErrCode":"0","ErrMsg":"","Data":…}. ErrCode "100"
 * means the login has expired, "009" no permission; an empty ErrMsg means success.
 */
public class HttpResponse<T> {
    private String ErrCode;
    private String ErrMsg;
    private T Data;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public T getData() {
        return Data;
    }
}
