/*
 * Coroutine endpoint that pages buying diaries by page number and limit, not by offset.
 */
package com.peldavik.house.data.api.retrofit

import com.peldavik.house.data.bean.BasePageResponse
import com.peldavik.house.data.bean.BuyingDiary
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 买房日记
 */
interface BuyingDiaryApi {

    @GET("v2/buying_diary")
    suspend fun getBuyingDiaryList(@Query("page") page: Int, @Query("limit") limit: Int): BasePageResponse<BuyingDiary>
}
