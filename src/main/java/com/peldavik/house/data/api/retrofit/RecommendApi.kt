/*
 * Coroutine endpoints for recommended houses, recommended new houses and recommended second-hand
 * houses.
 */
package com.peldavik.house.data.api.retrofit

import com.peldavik.house.data.bean.BasePageResponse
import com.peldavik.house.data.bean.RecommendNewHouse
import com.peldavik.house.data.bean.RecommendSecondHouse
import com.peldavik.house.data.model.BaseHouse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 推荐房源
 */
interface RecommendApi {

    /**
     * The parameter order differs: this method takes offset then limit, while the other two take
     * limit then page, so getRecommendNewHouses(10, 2) asks for page 2 with 10 items.
     */
    @GET("v2/recommend/house")
    suspend fun getRecommendHouses(@Query("offset") offset: Int, @Query("limit") limit: Int): BasePageResponse<BaseHouse>

    @GET("v2/recommend/newhouse")
    suspend fun getRecommendNewHouses(@Query("limit") limit: Int, @Query("page") page: Int): BasePageResponse<RecommendNewHouse>

    @GET("v2/recommend/secondhouse")
    suspend fun getRecommendSecondHouses(@Query("limit") limit: Int, @Query("page") page: Int): BasePageResponse<RecommendSecondHouse>
}
