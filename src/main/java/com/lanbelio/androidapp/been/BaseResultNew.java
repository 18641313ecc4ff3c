/*
 * Carries just a message code and an error message as public fields.
 */
package com.lanbelio.androidapp.been;

public class BaseResultNew {

    public String MsgCode;
    public String ErrMsg;

}
