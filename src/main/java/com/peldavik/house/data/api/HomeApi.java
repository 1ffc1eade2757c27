/*
 * Declares the Retrofit calls behind the home screen: finding the city at a coordinate, the
 * recommended house list and the user's coupon pages. Each returns an RxJava Observable that sends
 * its request when subscribed.
 */
package com.peldavik.house.data.api;

import com.peldavik.house.data.bean.BasePageResponse;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.multibase.network.data.response.BaseResponse;
import com.peldavik.house.data.model.Coupon;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.city.LocationCityBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeApi {
    /**
     * Both fields go in a form-encoded body. A null lng or lat is left out of the form instead of
     * being sent empty.
     */
    @FormUrlEncoded
    @POST("v2/citys/current_location")
    Observable<BaseResponse<LocationCityBean>> getCurrentLocationCity(@Field("lng") String lng, @Field("lat") String lat);

    /**
     * Each map entry becomes one query parameter. A null key or value makes Retrofit throw before
     * any request is sent.
     */
    @GET("v2/recommend/house_index")
    Observable<BaseResponse<ListResponse<BaseHouse>>> getRecommendHouseIndex(@QueryMap Map<String, String> map);

    /**
     * 获取用户优惠券列表
     */
    @GET("v2/userCouponList")
    Observable<BasePageResponse<Coupon>> getUserCoupons(@Query("type") int type, @Query("offset") int offset);

    /**
     * Same list as getUserCoupons, with the arguments in the order ApiClient2 passes them.
     */
    @GET("v2/userCouponList")
    Observable<BasePageResponse<Coupon>> getCoupons(@Query("offset") int offset, @Query("type") int type);
}
