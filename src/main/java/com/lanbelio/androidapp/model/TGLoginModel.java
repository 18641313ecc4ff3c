/*
 * Sends a login request carrying the credentials, push token, mobile type, a timestamp and a
 * snapshot of app and device details, then reports the outcome through the caller's callback.
 * getLoginData collects version and build fields into a map and packs it with the other values
 * into TGHttpParameters JSON. It posts that through a Retrofit service built for TGConsts.API_URL.
 * Results arrive on the main thread, where a failure becomes a short message and a success is
 * passed on and then stored in TGConfig.
 */
package com.lanbelio.androidapp.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lanbelio.androidapp.been.TGLogin;
import com.lanbelio.androidapp.contract.TGLoginContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGLoginModel implements TGLoginContract.ILoginModel {
    @Override
    public void getLoginData(final Context context, String userName, String password, String deviceToken, int mobileType, final TGOnHttpCallBack<TGLogin> callBack) {

        Map<String,String> map = new HashMap<>();

        //采集用户设备信息
        PackageInfo pi = null;
        PackageManager pm = context.getPackageManager();
        try {
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup threw, pi is null and these five keys are left out, while the
        // reflected keys below are still collected.
        if (pi != null) {
            map.put("versionName",pi.versionName);
            map.put("versionCode",pi.versionCode+"");
            map.put("MODEL",""+Build.MODEL);
            map.put("SDK_INT",""+Build.VERSION.SDK_INT);
            map.put("PRODUCT",""+Build.PRODUCT);

        }
        // Reads MANUFACTURER and FINGERPRINT by reflection; get(null) works because they are
        // static fields, and any read that fails is skipped without adding a key.
        Field[] fields = Build.class.getDeclaredFields();
        for(Field field : fields){
            try {
                field.setAccessible(true);

                if(field.getName().equals("MANUFACTURER") || field.getName().equals("FINGERPRINT")) {
                    map.put(field.getName(),field.get(null).toString());
}
            } catch (Exception e) {
                // fields that can't be read are skipped
            }
        }
        TGHttpParameters params = new TGHttpParameters();
        params.add("UserName", userName);
        params.add("Password", password);
        // The device map goes out as HashMap.toString text, e.g. {MODEL=X, SDK_INT=28}, with no
        // fixed key order, rather than as nested JSON.
        params.add("Modal", map.toString());
        params.add("DeviceToken", deviceToken);
        params.add("MobileType", mobileType);
        params.add("TimeStamp", System.currentTimeMillis());
        final String json = params.getJson(params);

        // The request runs on a fresh thread and every callback comes back on the main thread.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getLoginData("Android.Auth.Login","1",json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TGLogin>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        // 500 and 404 share the server-error text; other statuses and unrecognised
                        // errors get the unknown-error text with the exception message appended.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            if(code == 500 || code == 404){
                                callBack.onFaild("服务器出错");
                            }else{
                                callBack.onFaild("发生未知错误"+e.getMessage());
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        }else{
                            callBack.onFaild("发生未知错误"+e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TGLogin tgLogin) {

                        DebugUtil.i("okhttp--login--result", tgLogin.toString());
                        // The callback runs before the like-class and class list are saved, so
                        // code in onSuccessful that reads them from TGConfig still sees the
                        // previous values.
                        callBack.onSuccessful(tgLogin);
                        if(tgLogin != null){
                            TGConfig.saveLikeClass(tgLogin.LikeClass);
                            TGConfig.saveUserClassList(tgLogin.getUserClassList());
                        }

                    }
                });
    }
}
