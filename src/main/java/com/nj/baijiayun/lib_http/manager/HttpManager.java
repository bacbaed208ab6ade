/*
 * Holds one shared Retrofit, built with Gson conversion and RxJava2 call adapters. setBaseUrl must
 * be called before getRetrofit, because until then getRetrofit returns null.
 */
package com.nj.baijiayun.lib_http.manager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    private Retrofit retrofit;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        // Each call builds a fresh Retrofit; a previously fetched instance keeps the old URL.
        // Retrofit rejects a base URL that does not end in "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
