/*
 * Holds an int error code, a result string and an error message.
 */
package com.lanbelio.androidapp.been;

/**
 * 用来解析空白数据（Result为空），可以得到errMsg, errCode. 而不空的话就null了
 */
public class EmptyBean {

    public int errCode;
    public String Result;
    public String errMsg;

}
