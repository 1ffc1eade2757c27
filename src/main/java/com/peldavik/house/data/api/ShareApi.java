/*
 * RxJava Retrofit interface that fetches a share configuration as a raw fastjson JSONObject.
 */
package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 分享配置
 */
public interface ShareApi {

    /**
     * appStoreId fills the path, and type goes into the query.
     */
    @GET("v2/share/{id}")
    Observable<JSONObject> getShare(@Path("id") String appStoreId, @Query("type") String type);
}
