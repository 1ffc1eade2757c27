/*
 * Calls a vote endpoint with arbitrary query parameters; the leading slash makes the path resolve
 * from the host root.
 */
package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface VoteApi {

    @GET("/zz/api/choose_create_vote")
    Observable<JSONObject> chooseCreateVote(@QueryMap Map<String,String> params);
}
