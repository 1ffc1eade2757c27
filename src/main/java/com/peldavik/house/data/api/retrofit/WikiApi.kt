/*
 * Coroutine endpoint that returns the list of wiki types wrapped in a BaseResponse.
 */
package com.peldavik.house.data.api.retrofit

import com.peldavik.multibase.network.data.response.BaseResponse
import com.peldavik.house.data.bean.WikiType
import retrofit2.http.GET

/**
 * 百科分类
 */
interface WikiApi {

    @GET("v2/wiki/types")
    suspend fun getWikiTypes(): BaseResponse<ArrayList<WikiType>>
}
