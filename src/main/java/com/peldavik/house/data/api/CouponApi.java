/*
 * Retrofit interface for coupon and invite calls, each returning an RxJava Observable.
 */
package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.house.data.model.Coupon;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.OwnInviteInfo;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CouponApi {

    /**
     * 获取优惠券列表
     */
    @GET("coupons")
    Observable<ListResponse<Coupon>> getCoupons(@Query("type") int status);

    /**
     * Result-wrapped, so errors come back as values instead of through onError.
     */
    @GET("register/coupon")
    Observable<Result<String>> getRegisterCoupon();

    @GET("register/coupon/status")
    Observable<JSONObject> getCouponStatus();

    /**
     * The id in the path is fixed, so the call takes no argument.
     */
    @GET("invite/585790517e860ff83f77420c/code")
    Observable<OwnInviteInfo> getOwnInviteInfo();

    /**
     * Retrofit fills {code_id} from codeId and URL-encodes it.
     */
    @POST("invite_code/{code_id}/coupon")
    Observable<Coupon> claimInviteCoupon(@Path("code_id") String codeId);
}
