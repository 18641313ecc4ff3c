/*
 * Callback contract delivering either a parsed result or an error message.
 */
package com.lanbelio.androidapp.http;

public interface TGOnHttpCallBack<T> {

    void onSuccessful(T t);
    void onFaild(String errorMsg);

}
