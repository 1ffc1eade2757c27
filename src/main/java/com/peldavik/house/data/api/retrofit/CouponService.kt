/*
 * Coroutine endpoints for coupons: listing them by type, redeeming a gift to an address, and
 * taking cash. The paths lack the v2 prefix because RetrofitClient serves this interface from its
 * own coupon base URL.
 */
package com.peldavik.house.data.api.retrofit

import com.peldavik.house.data.model.Coupon
import com.peldavik.multibase.network.data.response.BaseListResponse
import com.peldavik.multibase.network.data.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 优惠券：列表、兑换礼品、领取现金
 */
interface CouponService {

    /**
     * The address map is sent as the request body, and action goes into the query.
     */
    @PUT("coupons/{id}/gift")
    suspend fun exchangeGift(
        @Path("id") couponId: String,
        @Query("action") action: String,
        @Body address: Map<String, String>
    ): BaseResponse<Any>

    @PUT("coupons/{id}/money")
    suspend fun receivingMoney(@Path("id") couponId: String, @Query("action") action: String): BaseResponse<Any>

    @GET("coupons/list")
    suspend fun fetchCouponList(@Query("type") type: Int, @Query("offset") offset: Int): BaseResponse<BaseListResponse<Coupon>>
}
