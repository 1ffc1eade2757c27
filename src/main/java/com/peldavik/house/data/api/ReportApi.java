/*
 * Sends statistics and view reports as POST bodies.
 */
package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.adapter.rxjava2.Result;

import retrofit2.http.POST;

public interface ReportApi {
    /**
     * Result wraps either the response or a network error as an item, so failures do not reach
     * onError.
     */
    @POST("statis/upload")
    Observable<Result<String>> uploadStatistics(@retrofit2.http.Body Map<String, Object> params);

    @POST("android/report/view")
    Observable<JSONObject> reportView(@retrofit2.http.Body RequestBody data);
}
