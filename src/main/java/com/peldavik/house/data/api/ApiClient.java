/*
 * Builds Retrofit services over OkHttp clients that share one interceptor chain: ServerHost's
 * interceptor, header and session interceptors, a logging interceptor set to NONE, and usually a
 * download-progress interceptor, all with 20-second connect and read timeouts. The factory
 * variants differ in converter (fastjson or Gson), call adapter (RxJava2 on the io scheduler, or
 * coroutines) and optional HTTP cache. getClient keeps a separate shared client that logs bodies.
 * The singleton instance serves app calls, either through a lazily created HouseApi or by
 * delegating to ApiClient2.
 */
package com.peldavik.house.data.api;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.peldavik.house.data.api.interceptor.DownloadProgressInterceptor;
import com.peldavik.house.data.api.interceptor.HeaderInterceptor;
import com.peldavik.house.data.api.interceptor.SessionInterceptor;
import com.peldavik.multibase.network.retrofit.ServerHost;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.FavShortResponse;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.LivingHouse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * api客户端
 */
public class ApiClient {

    /**
     * Set only by getClient; the factory methods build their own local clients with the same name
     * and never touch this field.
     */
    private static OkHttpClient client;

    /**
     * Builds a new OkHttpClient and Retrofit on every call, so callers should keep the returned
     * service rather than call this repeatedly; interceptors run in the order they are added.
     */
    public static <S> S createService(String url, Class<S> serviceClass) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At NONE the interceptor passes requests through without logging anything.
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

        // The base URL first goes through ServerHost.rewrite; Retrofit rejects a base URL whose
        // path does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerHost.rewrite(url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }

    /**
     * Returns the Retrofit instance rather than a service, set up with Gson and the coroutine call
     * adapter instead of fastjson and RxJava.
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
     * Same as createService, but with the given OkHttp response cache and without the
     * download-progress interceptor; a null cache leaves caching off.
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
     * Built on the first call and reused after that; unlike the factory clients it logs full
     * bodies and has no session or download-progress interceptor.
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

    // ─── Calls of the new-house and account screens ─────────────────────────

    private static ApiClient instance;
    private HouseApi houseApi;

    /**
     * Synchronized so that concurrent first calls end up sharing one instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Created on first use and reused for the life of the instance; the service targets the fixed
     * base URL below.
     */
    private synchronized HouseApi houseApi() {
        if (houseApi == null) {
            houseApi = createService("https://api.house.example/v1/", HouseApi.class);
        }
        return houseApi;
    }

    /**
     * Delegated to ApiClient2, as are several calls below, rather than going through HouseApi.
     */
    public Observable<List<LivingHouse>> getLivingHouses() {
        return ApiClient2.getInstance().getLivingHouses();
    }

    /**
     * The favourite new houses, fav id to house id.
     */
    public Observable<FavShortResponse> getFavShort() {
        return houseApi().getFavNewHousesShort();
    }

    /**
     * Sends the body {"id": houseId}, serialized by the fastjson converter.
     */
    public Observable<JSONObject> addFavorite(int houseId) {
        Map<String, Integer> body = new HashMap<>();
        body.put("id", houseId);
        return houseApi().favNewHouses(body);
    }

    /**
     * Takes the fav id, not the house id; getFavShort provides the mapping between the two.
     */
    public Observable<String> deleteFavorite(String favId) {
        return ApiClient2.getInstance().deleteFavNewHouses(favId);
    }

    /**
     * Subscribes to the changes of a new house; unsubscribeNewHouse takes the house ids, comma separated.
     */
    public Observable<JSONObject> subscribeNewHouse(int houseId) {
        Map<String, Integer> body = new HashMap<>();
        body.put("id", houseId);
        return houseApi().subscribeNewHouses(body);
    }

    /**
     * Wrapping in Result makes HTTP and network failures arrive as values inside the Result
     * instead of as onError.
     */
    public Observable<Result<String>> unsubscribeNewHouse(String houseIds) {
        return houseApi().unsubscribeNewHouses(houseIds);
    }

    public Observable<JSONObject> uploadImage(String path) {
        return ApiClient2.getInstance().uploadImage(path);
    }

    public Observable<okhttp3.ResponseBody> sendMapRequest(String key, String value) {
        return ApiClient2.getInstance().sendMapRequest(key, value);
    }

    /**
     * A new random portrait; the reply carries its url.
     */
    public Observable<JSONObject> changeAvatarStyle() {
        return ApiClient2.getInstance().getRandomPortrait();
    }

    public Observable<JSONObject> bindWechat(String authCode) {
        Map<String, String> body = new HashMap<>();
        body.put("code", authCode);
        return houseApi().bindWeixin(body);
    }

    public Map<String, String> getDefaultParams() {
        return ApiClient2.defaultLimitParams();
    }

    public Observable<ListResponse<BaseCommunity>> getHotBusinessCommunities(Map<String, String> params) {
        // The caller's map goes through ApiClient2.copyWithoutNulls and is not passed to the
        // service directly.
        return houseApi().getCommunities(ApiClient2.copyWithoutNulls(params));
    }
}
