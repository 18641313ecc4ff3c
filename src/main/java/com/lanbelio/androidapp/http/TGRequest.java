/*
 * Builds, once per process, the Retrofit implementation of TGApi reached through
 * TGRequest.getInstance().getTgApi(). Its OkHttp client runs a body logger that discards output,
 * then HttpParamInterceptor, which stamps app identity and any stored user credentials onto
 * request headers. Responses are parsed with a lenient Gson that also writes null fields.
 */
package com.lanbelio.androidapp.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanbelio.androidapp.utils.SystemUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TGRequest {

    protected static final Object monitor = new Object();
    /**
     * The field is static and built once under monitor, so every caller shares one OkHttp client,
     * its connection pool and one TGApi proxy.
     */
    private static TGApi tgApi = null;


    private Gson gson;

    private Gson getGson() {
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.serializeNulls();//使为null的字段生效
            gson = gsonBuilder.create();
        }
        return gson;
    }

    /**
     * The holder class loads on the first getInstance call, and JVM class initialization creates
     * INSTANCE exactly once even under concurrent calls.
     */
    private static class SingletonHolder {
        private static final TGRequest INSTANCE = new TGRequest();
    }

    public static TGRequest getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Takes the lock on every call, not just the first, so the null check and construction never
     * interleave between threads.
     */
    public TGApi getTgApi() {
        synchronized (monitor) {
            if (tgApi == null) {
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // log output is discarded
                    }
                });
                // BODY makes the interceptor read and buffer full bodies, even though the logger
                // above discards the text.
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                HttpParamInterceptor httpParamInterceptor = new HttpParamInterceptor();
                // Interceptors run in the order they are added, so the logger sees each request
                // before HttpParamInterceptor adds headers. Timeouts are 10 seconds each, and
                // failed connections are retried.
                OkHttpClient okhttpClient = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
//拦截器控制打印日志
                        .addInterceptor(httpLoggingInterceptor)
//拦截器 请求头使用
                        .addInterceptor(httpParamInterceptor)
                        .build();


                // Retrofit rejects a base URL without a trailing slash, and BASE_URL has one with
                // or without tg.server.
                tgApi = new Retrofit.Builder()
                        //设置连接的url
                        .baseUrl(TGConsts.BASE_URL)
                        .client(okhttpClient)
                        .addConverterFactory(GsonConverterFactory.create(getGson()))
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build().create(TGApi.class);

            }
        }

        return tgApi;
    }


    public class HttpParamInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();

            requestBuilder.header("User-Agent", "android");
            requestBuilder.header("AppId", String.valueOf(TGConsts.APP_ID)).header("versionName", SystemUtils.getVerName()).header("versionCode", String.valueOf(SystemUtils.getVerCode()));
            // Credentials are attached only when non-empty, since TextUtils.isEmpty covers null
            // too; addHeader appends, whereas header above replaces.
            if (!TextUtils.isEmpty(TGConfig.getUserTableId())) {
                requestBuilder.addHeader("UserTableId", TGConfig.getUserTableId());
            }
            if (!TextUtils.isEmpty(TGConfig.getUserAuthKey())) {
                requestBuilder.addHeader("UserAuthKey", TGConfig.getUserAuthKey());
            }

            // Keeps the original verb and body, so only the headers change before the chain
            // proceeds.
            Request build = requestBuilder.method(request.method(), request.body()).build();
            return chain.proceed(build);

        }
    }


}
