/*
 * Fetches coupon lists and redeems gift or cash coupons through couponApi, as one lazily created
 * shared instance. Each public suspend function hands a private request function to safeApiCall
 * along with a failure message. The request function calls the API and turns the response into a
 * MyResult with executeResponse or executePageListResponse. The constructor is private, so callers
 * get the repository only through getInstance.
 */
package com.peldavik.house.index.coupon

import com.peldavik.house.data.api.retrofit.RetrofitClient
import com.peldavik.house.data.model.Coupon
import com.peldavik.house.data.model.CouponReceivingAddress
import com.peldavik.multibase.network.data.api.BaseRepository
import com.peldavik.multibase.network.data.api.MyResult

class CouponRepository private constructor() : BaseRepository() {

    suspend fun exchangeGift(
        couponId: String,
        action: String,
        addressCoupon: CouponReceivingAddress
    ) = safeApiCall({ requestExchangeGift(couponId, action, addressCoupon) }, "兑换礼品券失败")

    suspend fun exchangeMoney(
        couponId: String
    ) = safeApiCall({ requestReceivingMoney(couponId) }, "兑换现金券失败")

    private suspend fun requestExchangeGift(
        couponId: String,
        action: String,
        addressCoupon: CouponReceivingAddress
    ): MyResult<Any> {

        // Only the name, phone and address fields of the receiving address are sent, as a string
        // map alongside couponId and action.
        val m = HashMap<String, String>()
        m["name"] = addressCoupon.name
        m["phone"] = addressCoupon.phone
        m["address"] = addressCoupon.address

        val response = RetrofitClient.ApiHolder.couponApi.exchangeGift(couponId, action, m)
        return executeResponse(response)
    }

    /**
     * 请求获取优惠券列表
     * @param type
     * @param offset
     */

    suspend fun loadCouponList(type: Int, offset: Int
    ) = safeApiCall({ requestCouponList(type, offset) }, "获取优惠券失败")

    private suspend fun requestReceivingMoney(
        couponId: String
    ): MyResult<Any> {

        // Unlike the gift exchange, where the caller supplies the action, the action here is fixed
        // to "update_status".
        val response = RetrofitClient.ApiHolder.couponApi.receivingMoney(couponId, "update_status")
        return executeResponse(response)
    }

    private suspend fun requestCouponList(type: Int, offset: Int): MyResult<List<Coupon>> {
        val response = RetrofitClient.ApiHolder.couponApi.fetchCouponList(type, offset)
        // This uses the page-list converter, so the result is typed as a list of Coupon rather
        // than Any.
        return executePageListResponse(response)
    }

    companion object {

        /**
         * 双重检查锁会多次读取 instance，因此需要 @Volatile：
         * 每次读取都从主内存获取而不是线程缓存的值，同时禁止指令重排序。
         */
        @Volatile
        private var instance: CouponRepository? = null

        @JvmStatic
        fun getInstance(): CouponRepository {
            // The outer check skips locking once the instance exists. The inner check is needed
            // because another thread may have created it while this one waited for the lock.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = CouponRepository()
                    }
                }
            }
            // The !! holds because instance is private and is set only to a non-null value just
            // above.
            return instance!!
        }

    }
}
