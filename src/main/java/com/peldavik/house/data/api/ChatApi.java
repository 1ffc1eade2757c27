/*
 * Declares chat endpoints as Kotlin suspend functions seen from Java: each takes a trailing
 * Continuation and returns Object, which is either the result or a suspension marker. All methods
 * except getAgentByHouse send a platform header, and request bodies are plain maps that the
 * converter serializes.
 */
package com.peldavik.house.data.api;

import com.peldavik.multibase.network.data.response.BaseListResponse;
import com.peldavik.multibase.network.data.response.BaseResponse;
import com.peldavik.chatuikit.data.response.ResChat;
import com.peldavik.house.data.bean.ResAgentList;
import com.peldavik.chatuikit.data.response.ResChatAgent;
import com.peldavik.house.data.bean.ResChatPhrase;
import com.peldavik.chatuikit.data.response.ResConversation;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ChatApi {

    @GET("im/phrase")
    @Nullable
    Object loadChatPhrase(@Header("platform") @NotNull String platform,
            @NotNull Continuation<? super ResChatPhrase> continuation);

    /**
     * The body map is serialized as it is, so its key names and value types must match what the
     * server expects; nothing here checks them.
     */
    @POST("im/chat")
    @Nullable
    Object sendIMMsg(@Header("platform") @NotNull String platform, @retrofit2.http.Body @NotNull Map<String, Object> params,
            @NotNull Continuation<BaseResponse<Object>> continuation);

    @POST("im/history")
    @Nullable
    Object loadIMHistory(@Header("platform") @NotNull String platform, @retrofit2.http.Body @NotNull Map<String, String> params,
            @NotNull Continuation<? super BaseResponse<? extends ArrayList<ResChat>>> continuation);

    @POST("im/conversation/history")
    @Nullable
    Object loadConversationHistory(@Header("platform") @NotNull String platform, @retrofit2.http.Body @NotNull Map<String, String> params,
            @NotNull Continuation<? super BaseResponse<? extends ArrayList<ResConversation>>> continuation);

    @POST("im/conversation")
    @Nullable
    Object createConversation(@Header("platform") @NotNull String platform, @retrofit2.http.Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super ResConversation> continuation);

    @GET("im/agent")
    @Nullable
    Object loadChatAgentList(@Header("platform") @NotNull String platform,
            @NotNull Continuation<? super BaseListResponse<ResChatAgent>> continuation);

    /**
     * Uses PUT with the conversation id written into the path segment and sends no body.
     */
    @PUT("im/conversation/{conversation_id}")
    @Nullable
    Object setReadConversation(@Header("platform") @NotNull String platform, @Path("conversation_id") int conversationId,
            @NotNull Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * Unlike the other calls, this one sends no platform header and carries no nullability
     * annotations. house_id and from_where go in the query string, and Retrofit leaves out a query
     * parameter whose value is null.
     */
    @GET("im/agent/house")
    Object getAgentByHouse(@Query("house_id") String houseId, @Query("from_where") String fromWhere,
            Continuation<? super com.peldavik.multibase.network.data.response.BaseResponse<ResAgentList>> continuation);
}
