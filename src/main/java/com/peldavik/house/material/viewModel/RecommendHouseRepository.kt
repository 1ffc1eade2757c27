/*
 * Fetches recommended house lists from the remote API through one shared repository instance. Each
 * public method wraps a private loader in safeApiCall with its own failure message; the loader
 * sends the Retrofit request and passes the response to executePageResponse.
 */
package com.peldavik.house.material.viewModel

import app.result.Result
import com.peldavik.house.data.api.retrofit.RetrofitClient
import com.peldavik.house.data.bean.RecommendNewHouse
import com.peldavik.house.data.bean.RecommendSecondHouse
import com.peldavik.house.data.model.BaseHouse
import com.peldavik.house.data.repository.BaseRepository2

class RecommendHouseRepository : BaseRepository2() {
    companion object {
        /**
         * Volatile so threads reading outside the lock see a fully published instance.
         */
        @Volatile
        private var INSTANCE: RecommendHouseRepository? = null

        @JvmStatic
        fun getInstance(): RecommendHouseRepository {
            // The second null check inside the lock stops racing threads from each creating an
            // instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RecommendHouseRepository().also { INSTANCE = it }
            }
        }
    }

    /**
     * 获取推荐房源
     */
    private suspend fun _loadRecommendSecondHouseWhenNoData(offset: Int, limit: Int): Result<List<BaseHouse>> {

        return executePageResponse(RetrofitClient.api.getRecommendHouses(offset, limit))
    }

    /**
     * 获取推荐新房
     */
    private suspend fun loadRecommendNewHouseList(page: Int): Result<List<RecommendNewHouse>> {

        // Page size is fixed at 20, sent before the page number.
        return executePageResponse(RetrofitClient.api.getRecommendNewHouses(20, page))
    }

    /**
     * 获取推荐二手房
     */
    private suspend fun loadRecommendSecondHouseList(page: Int): Result<List<RecommendSecondHouse>> {

        return executePageResponse(RetrofitClient.api.getRecommendSecondHouses(20, page))
    }

    /**
     * 获取推荐房源
     */
    suspend fun getRecommendSecondHouseListWhenNoData(offset: Int, limit: Int): Result<List<BaseHouse>> {
        // The request is built inside the lambda, so it runs only when safeApiCall invokes it.
        return safeApiCall({ _loadRecommendSecondHouseWhenNoData(offset, limit) },
            "获取推荐房源失败")
    }

    /**
     * 获取远程推荐新房
     */
    suspend fun getRemoteRecommendNewHouseList(page: Int = 0): Result<List<RecommendNewHouse>> {
        // page defaults to 0 here, while the second-hand variant requires it.
        return safeApiCall({ loadRecommendNewHouseList(page) },
            "获取推荐新房失败")
    }

    /**
     * 获取远程推荐二手房
     */
    suspend fun getRemoteRecommendSecondHouseList(page: Int): Result<List<RecommendSecondHouse>> {
        return safeApiCall({ loadRecommendSecondHouseList(page) },
            "获取推荐二手房失败")
    }
}
