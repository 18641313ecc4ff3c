/*
 * Adds two payload fields of type T, Data and ResultData, each with a getter only.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;

public class LRBaseHttpObjectBean<T> extends LRBaseHttpBean implements Serializable {
    private T Data;
    private T ResultData;

    public T getData() {
        return Data;
    }

    public T getResultData() {
        return ResultData;
    }
}
