/*
 * Holds one shared Retrofit built from the main base URL and creates each service from it on first
 * access through lazy. Kotlin's lazy synchronizes by default, so each instance is made once. The
 * chat and exclusive-agent services are wrapped in the suspend adapters from SuspendApis. The
 * nested ApiHolder also builds a separate Retrofit used only for coupons.
 */
package com.peldavik.house.data.api.retrofit

import com.peldavik.house.data.api.ApiClient
import com.peldavik.house.data.api.ChatApi
import com.peldavik.house.data.api.ExclusiveAgentApi
import com.peldavik.house.data.api.HouseApiService
import retrofit2.Retrofit

/**
 * 协程接口的 Retrofit 客户端（Gson + 协程适配），各接口实例首次使用时创建
 */
object RetrofitClient {

    /**
     * Ends with a slash, so Retrofit appends relative paths such as v2/recommend/house to it.
     */
    private const val BASE_URL = "https://api.house.example/"
    private const val COUPON_BASE_URL = "https://coupon.house.example/v1/"

    private val retrofit: Retrofit by lazy { ApiClient.createRetrofit(BASE_URL) }

    val api: RecommendApi by lazy { retrofit.create(RecommendApi::class.java) }

    private val accountApiInstance: AccountApi by lazy { retrofit.create(AccountApi::class.java) }
    private val exclusiveAgentApiInstance: ExclusiveAgentCalls by lazy { ExclusiveAgentCalls(retrofit.create(ExclusiveAgentApi::class.java)) }
    private val buyingDiaryApiInstance: BuyingDiaryApi by lazy { retrofit.create(BuyingDiaryApi::class.java) }
    private val wikiApiInstance: WikiApi by lazy { retrofit.create(WikiApi::class.java) }
    private val serviceInstance: HouseApiService by lazy { retrofit.create(HouseApiService::class.java) }

    fun getAccountApi(): AccountApi = accountApiInstance

    fun getExclusiveAgentApi(): ExclusiveAgentCalls = exclusiveAgentApiInstance

    fun getBuyingDiaryApi(): BuyingDiaryApi = buyingDiaryApiInstance

    fun getWikiApi(): WikiApi = wikiApiInstance

    fun getService(): HouseApiService = serviceInstance

    object ApiHolder {
        private val chatApi: ChatApiCalls by lazy { ChatApiCalls(retrofit.create(ChatApi::class.java)) }

        /**
         * This Retrofit is built inside the lazy block and is not shared with the main one.
         */
        val couponApi: CouponService by lazy {
            ApiClient.createRetrofit(COUPON_BASE_URL).create(CouponService::class.java)
        }

        fun getApi(): ChatApiCalls = chatApi
    }
}
