/*
 * Declares the Retrofit service for the chat endpoints: listing agents, loading conversation and
 * message history, creating a conversation, sending a message, marking a conversation read and
 * deleting history. Every call is a suspend function that sends a "platform" header, and three of
 * them default it to "app". Most results come wrapped in BaseResponse or BaseListResponse, but
 * createConversation returns ResConversation directly. IMRetrofitClient.imApi builds the instance
 * against a base URL that all of these relative paths resolve from.
 */
package com.peldavik.chatuikit.data.api

import com.peldavik.chatuikit.data.response.ResChat
import com.peldavik.chatuikit.data.response.ResChatAgent
import com.peldavik.chatuikit.data.response.ResConversation
import com.peldavik.multibase.network.data.response.BaseListResponse
import com.peldavik.multibase.network.data.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface IMApi {

    //************************** IM相关 **********************************//
    @GET("im/agent")
    suspend fun loadChatAgentList(@Header("platform") platform: String): BaseListResponse<ResChatAgent>

    //载入对话记录
    @POST("im/conversation/history")
    suspend fun loadConversationHistory(@Header("platform") platform: String = "app",
                                        @Body map: @JvmSuppressWildcards Map<String, String>): BaseResponse<ArrayList<ResConversation>>

    //载入IM历史记录
    @POST("im/history")
    suspend fun loadIMHistory(@Header("platform") platform: String = "app",
                              @Body map: @JvmSuppressWildcards Map<String, String>): BaseResponse<ArrayList<ResChat>>

    /**
     *  创建会话
     */
    @POST("im/conversation")
    suspend fun createConversation(@Header("platform") platform: String,
                                   @Body params: @JvmSuppressWildcards Map<String, Any?>): ResConversation

    @POST("im/chat")
    suspend fun sendIMMsg(@Header("platform") platform: String,
                          @Body params: @JvmSuppressWildcards Map<String, Any?>): @JvmSuppressWildcards BaseResponse<Any>

    /**
     * 将未读消息标记为已读
     */
    @PUT("im/conversation/{conversation_id}")
    suspend fun setReadConversation(@Header("platform") platform: String,
                                    @Path("conversation_id") conversationId: Int): BaseResponse<Any>

    /**
     * 删除IM历史记录
     */
    @POST("im/delete")
    suspend fun delConversation(@Header("platform") platform: String = "app",
                                @Body map: @JvmSuppressWildcards Map<String, String>): BaseResponse<String>

    /**
     * This interface property has a getter body, so implementations need not provide it;
     * IMRetrofitClient takes its base URL from CacheAccountInfoProxy, not from here.
     */
    val IM_BASE_URL: String
        get() = ""

}
