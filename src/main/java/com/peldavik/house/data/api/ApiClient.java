package com.peldavik.house.data.api;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.peldavik.house.data.api.interceptor.DownloadProgressInterceptor;
import com.peldavik.house.data.api.interceptor.HeaderInterceptor;
import com.peldavik.house.data.api.interceptor.SessionInterceptor;
import com.peldavik.multibase.network.retrofit.ServerHost;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * api客户端
 */
public class ApiClient {

    /**
     * Filled only by getClient. The local clients in the other methods shadow it and are never
     * stored here.
     */
    private static OkHttpClient client;

    /**
     * Builds a new OkHttpClient and Retrofit on every call. Interceptors run in the order added,
     * so the header and session interceptors see the request before logging and download progress.
     * The 20000 ms is 20 s each for connect and read.
     */
    public static <S> S createService(String url, Class<S> serviceClass) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        DownloadProgressInterceptor downloadProgressInterceptor = new DownloadProgressInterceptor();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS).readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(ServerHost.interceptor())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new SessionInterceptor())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(downloadProgressInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerHost.rewrite(url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }

    /**
     * Same client setup as createService, but with Gson and a coroutine adapter. This suits
     * interfaces declared with Continuation parameters, such as ExclusiveAgentApi.
     */
    public static Retrofit createRetrofit(String url) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        DownloadProgressInterceptor downloadProgressInterceptor = new DownloadProgressInterceptor();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS).readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(ServerHost.interceptor())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new SessionInterceptor())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(downloadProgressInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerHost.rewrite(url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * Uses the caller's HTTP cache and leaves out the download-progress interceptor.
     */
    public static <S> S createServiceWithInterceptor(
            String url, Cache cache, Class<S> serviceClass) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .cache(cache)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(ServerHost.interceptor())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new SessionInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerHost.rewrite(url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }


    /**
     * Built lazily once and then reused. It logs full bodies and has no session interceptor.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            client = new OkHttpClient.Builder()
                    .connectTimeout(20000, TimeUnit.MILLISECONDS).readTimeout(20000, TimeUnit.MILLISECONDS)
                    .addInterceptor(ServerHost.interceptor())
                .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .build();
        }
        return client;
    }
}
