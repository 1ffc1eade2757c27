/*
 * Retrofit interface that reads a user's deal; the caller supplies every query parameter through
 * the map.
 */
package com.peldavik.house.data.api;

import com.peldavik.house.data.model.NewDeal;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface DealApi {

    @GET("api/deal.user_deal/read")
    Observable<NewDeal> getUserDeal(@QueryMap Map<String, String> options);
}
