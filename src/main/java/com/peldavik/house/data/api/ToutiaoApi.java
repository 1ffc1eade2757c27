/*
 * Reports an update event through one GET whose five arguments all become query parameters;
 * Retrofit drops any parameter whose value is null, so missing device ids are simply left out.
 */
package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ToutiaoApi {

    @GET("external/toutiao/update")
    Observable<JSONObject> sendToutiaoUpdate(@Query("os") String os,
                                             @Query("event_type") String event_type,
                                             @Query("imei") String imei,
                                             @Query("user_id") String user_id,
                                             @Query("androidid") String androidid);
}
