/*
 * Coroutine endpoints that delete the account using a phone code and page through the user's
 * favourite agents.
 */
package com.peldavik.house.data.api.retrofit

import com.peldavik.house.data.model.HouseAgent
import com.peldavik.multibase.network.data.response.BaseListResponse
import com.peldavik.multibase.network.data.response.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 账号：注销、收藏的小二
 */
interface AccountApi {

    @FormUrlEncoded
    @POST("v2/user/del_account")
    suspend fun delAccount(@Field("code") phoneCode: String): BaseResponse<Any>

    /**
     * limit defaults to 20 but offset has no default, so Kotlin callers name it:
     * getFavAgentList(offset = 40) sends limit=20 and offset=40.
     */
    @GET("v2/user/fav_agents")
    suspend fun getFavAgentList(@Query("limit") limit: Int = 20, @Query("offset") offset: Int): BaseListResponse<HouseAgent>
}
