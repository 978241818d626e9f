/*
 * Lazily creates one shared RetrofitClient, which builds Retrofit services for any base URL on a
 * single OkHttpClient so they share its connection pool. Replies are parsed with Gson and returned
 * through RxJava2 types.
 */
package com.obtaria.framework.data.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 接口: Gson 解析, RxJava2 返回, 共用一个 OkHttpClient
 */
public class RetrofitClient {

    private static RetrofitClient instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();

    private RetrofitClient() {
    }

    /**
     * synchronized so that two threads calling this first cannot each create an instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * A new Retrofit is built on every call, and only the OkHttpClient is reused. Retrofit's
     * builder throws if baseUrl does not end in '/'.
     */
    public <T> T create(String baseUrl, Class<T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
