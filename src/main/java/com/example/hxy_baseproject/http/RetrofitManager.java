package com.example.hxy_baseproject.http;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per backend: OkHttp, the Gson converter and the RxJava 1 call adapter (the Api
 * interfaces return rx.Observable, plain Call and Gson-read beans). A Retrofit is made again when
 * the host's base URL setting changes.
 */
public class RetrofitManager {
    private static final Map<HostType, RetrofitManager> managers = new HashMap<>();
    private static OkHttpClient client;

    private final Retrofit retrofit;

    private RetrofitManager(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static synchronized RetrofitManager getInstance(HostType hostType) {
        RetrofitManager manager = managers.get(hostType);
        String baseUrl = hostType.getBaseUrl();
        if (manager == null || !manager.retrofit.baseUrl().toString().equals(baseUrl)) {
            manager = new RetrofitManager(baseUrl);
            managers.put(hostType, manager);
        }
        return manager;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
