/*
 * Unchecked exception built either from a given message or from a result code, which the int
 * constructor turns into text through getApiExceptionMessage.
 */
package com.lanbelio.androidapp.http.downlaod.exception;

public class HttpTimeException extends RuntimeException{

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }
    public static final int NO_DATA = 2;
    /**
     * Code 2 gets its own message; every other code, including 0 or negatives, gets "error".
     */
    private static String getApiExceptionMessage(int code){
        String message = "";
        switch (code) {
            case NO_DATA:
                message="无数据";
                break;
            default:
                message="error";
        }
        return message;
    }
}
