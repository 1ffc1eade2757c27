/*
 * Singleton repository that loads paged buying-diary entries and wiki categories over Retrofit.
 * Each public suspend method hands its private loader to safeApiCall from BaseRepository2 along
 * with a failure message, and each loader turns the raw API response into a Result through an
 * inherited handler.
 */
package com.peldavik.house.material.viewModel

import app.result.Result
import com.peldavik.house.data.api.retrofit.RetrofitClient
import com.peldavik.house.data.bean.BasePageResponse
import com.peldavik.multibase.network.data.response.BaseResponse
import com.peldavik.house.data.bean.BuyingDiary
import com.peldavik.house.data.bean.WikiType
import com.peldavik.house.data.repository.BaseRepository2

class PostRepository private constructor() : BaseRepository2() {
    companion object {
        @Volatile
        private var instance: PostRepository? = null

        // Double-checked lazy singleton
        @JvmStatic
        fun obtainInstance(): PostRepository {
            // The first check skips locking once the instance exists, and the second check inside
            // the lock stops two racing threads from each building one.
            instance ?: synchronized(this) {
                instance ?: PostRepository().also { instance = it }
            }
            // The elvis result above is discarded, so the field is re-read here; either branch has
            // already assigned it.
            return instance!!
        }
    }

    /**
     * The limit defaults to 10, and page is always forwarded, so the loader's own page default of
     * 1 never applies from here.
     */
    suspend fun getRemoteBuyingDiaryList(page: Int, limit: Int = 10): Result<List<BuyingDiary>> {
        return safeApiCall({
            loadBuyingDiaryList(page, limit)
        }, "获取买房日记失败")
    }

    private suspend fun loadBuyingDiaryList(
        page: Int = 1,
        limit: Int
    ): Result<List<BuyingDiary>> {
        // Paged endpoints go through handlePageResponse, while the wiki call below uses
        // handleResponse.
        val response: BasePageResponse<*> = RetrofitClient.getBuyingDiaryApi().getBuyingDiaryList(page, limit)
        return handlePageResponse(response)
    }

    suspend fun getWikiTypeList(): Result<ArrayList<WikiType>> {
        return safeApiCall({
            loadWikiTypeList()
        }, "获取百科分类失败")
    }

    private suspend fun loadWikiTypeList(): Result<ArrayList<WikiType>> {
        val response: BaseResponse<*> = RetrofitClient.getWikiApi().getWikiTypes()
        return handleResponse(response)
    }
}
