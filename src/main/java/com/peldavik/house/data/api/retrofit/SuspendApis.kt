/*
 * Adapters that let Kotlin coroutines call the Java Retrofit interfaces for chat and exclusive
 * agents. Each method passes its arguments plus the current continuation to the Java method and
 * returns whatever that method returns. The Java method either returns COROUTINE_SUSPENDED, in
 * which case Retrofit later resumes the continuation with the result or an exception, or returns a
 * value, which suspendCoroutineUninterceptedOrReturn hands back at once.
 */
package com.peldavik.house.data.api.retrofit

import com.peldavik.house.data.api.ChatApi
import com.peldavik.house.data.api.ExclusiveAgentApi
import com.peldavik.multibase.network.data.response.BaseListResponse
import com.peldavik.multibase.network.data.response.BaseResponse
import com.peldavik.house.data.bean.ResAgentList
import com.peldavik.chatuikit.data.response.ResChat
import com.peldavik.chatuikit.data.response.ResChatAgent
import com.peldavik.house.data.bean.ResChatPhrase
import com.peldavik.chatuikit.data.response.ResConversation
import com.peldavik.house.data.model.ExclusiveAgentInfo
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * ChatApi and ExclusiveAgentApi are declared in Java with the Continuation as last parameter.
 * Retrofit runs such methods as suspend functions, but Kotlin code cannot call them as suspend
 * functions, so these classes hand the caller's continuation to them.
 */

class ChatApiCalls(private val api: ChatApi) {

    /**
     * The Java method's return value becomes the block's result, so it must be COROUTINE_SUSPENDED
     * or a value of the declared return type.
     */
    suspend fun loadChatPhrase(platform: String): ResChatPhrase =
        suspendCoroutineUninterceptedOrReturn { api.loadChatPhrase(platform, it) }

    suspend fun sendIMMsg(platform: String, params: Map<String, Any>): BaseResponse<Any> =
        suspendCoroutineUninterceptedOrReturn { api.sendIMMsg(platform, params, it) }

    suspend fun loadIMHistory(platform: String, params: Map<String, String>): BaseResponse<out ArrayList<ResChat>> =
        suspendCoroutineUninterceptedOrReturn { api.loadIMHistory(platform, params, it) }

    suspend fun createConversation(platform: String, params: Map<String, Any>): ResConversation =
        suspendCoroutineUninterceptedOrReturn { api.createConversation(platform, params, it) }

    suspend fun loadChatAgentList(platform: String): BaseListResponse<ResChatAgent> =
        suspendCoroutineUninterceptedOrReturn { api.loadChatAgentList(platform, it) }

    suspend fun getAgentByHouse(houseId: String, fromWhere: String): BaseResponse<ResAgentList> =
        suspendCoroutineUninterceptedOrReturn { api.getAgentByHouse(houseId, fromWhere, it) }
}

/**
 * Same pattern for the two exclusive-agent calls, which take only the continuation.
 */
class ExclusiveAgentCalls(private val api: ExclusiveAgentApi) {

    suspend fun getExclusive(): BaseResponse<out ExclusiveAgentInfo> =
        suspendCoroutineUninterceptedOrReturn { api.getExclusive(it) }

    suspend fun unbindExclusive(): BaseResponse<*> =
        suspendCoroutineUninterceptedOrReturn { api.unbindExclusive(it) }
}
