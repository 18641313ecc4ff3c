package com.lanbelio.androidapp.http;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the APIService host. All instances share one OkHttp client; the user is identified
 * inside each request's req JSON, so no headers are added here.
 */
public class TGRetrofitUtils {

    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private final Retrofit retrofit;

    private TGRetrofitUtils(String baseUrl) {
        // Lenient Gson, so a bare text reply still parses as a String.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * A new Retrofit on each call; baseUrl must end with "/".
     */
    public static TGRetrofitUtils newInstence(String baseUrl) {
        return new TGRetrofitUtils(baseUrl);
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 普通下载(讲义 PDF)用的 OkHttp 客户端
     */
    public static OkHttpClient newOkHttpInstence() {
        return okHttpClient;
    }
}
