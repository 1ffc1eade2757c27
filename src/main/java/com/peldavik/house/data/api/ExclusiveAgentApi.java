/*
 * Retrofit interface with two GET calls written as Kotlin suspend functions seen from Java, each
 * answering with a BaseResponse.
 */
package com.peldavik.house.data.api;

import com.peldavik.house.data.model.ExclusiveAgentInfo;
import com.peldavik.multibase.network.data.response.BaseResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;

public interface ExclusiveAgentApi {

    /**
     * The Continuation parameter and Object return are how a Kotlin suspend function looks from
     * Java; Retrofit delivers the result through the continuation.
     */
    @GET("v2/agent/unbind_exclusive")
    @Nullable
    Object unbindExclusive(@NotNull Continuation<? super BaseResponse<?>> continuation);

    @GET("v2/agent/exclusive")
    @Nullable
    Object getExclusive(@NotNull Continuation<? super BaseResponse<? extends ExclusiveAgentInfo>> continuation);
}
