/*
 * Coroutine Retrofit interface that loads a page configuration by name, parsed as a new-house
 * subject response.
 */
package com.peldavik.house.data.api

import com.peldavik.house.data.model.ResNewHouseSubject
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 页面配置（如新房专题页）
 */
interface HouseApiService {

    @GET("v2/page/{name}")
    suspend fun getPage(@Path("name") name: String): ResNewHouseSubject
}
