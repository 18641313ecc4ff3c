package com.lanbelio.androidapp.http;

import com.lanbelio.androidapp.utils.DebugUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * Hands the parsed reply to onSuccessful and maps transport errors to a message for onFaild, as
 * the models' own subscribers do. Reply codes (MsgCode, ErrCode…) are left to the callers.
 * An HTTP error other than 500 or 404 is passed to onFaild with its status code.
 */
public class TGSubscriber<T> extends Subscriber<T> {

    private TGOnHttpCallBack<T> callBack;

    public TGSubscriber(TGOnHttpCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 500 || code == 404) {
                callBack.onFaild("服务器出错");
            } else {
                callBack.onFaild("请求失败:" + code);
            }
        } else if (e instanceof ConnectException) {
            callBack.onFaild("网络断开,请打开网络!");
        } else if (e instanceof SocketTimeoutException) {
            callBack.onFaild("网络连接超时!!");
        } else {
            callBack.onFaild("发生未知错误" + e.getMessage());
            DebugUtil.e("TGSubscriber", e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        callBack.onSuccessful(t);
    }
}
