/*
 * Single shared repository that loads the recommended agent list for a house over the Retrofit
 * API. Callers use obtain() for the instance and call the suspend queryAgentByHouse, which passes
 * the private loader and a failure message to the inherited safeApiCall.
 */
package com.peldavik.house.agent.viewModel

import com.peldavik.house.data.api.retrofit.RetrofitClient
import com.peldavik.house.data.bean.ResAgentList
import com.peldavik.multibase.network.data.api.BaseRepository
import com.peldavik.multibase.network.data.api.MyResult

class AgentRepository private constructor() : BaseRepository() {

    private val TAG = AgentRepository::class.java.simpleName

    companion object {

        /** 单例 */
        @Volatile
        private var instance: AgentRepository? = null

        /** 获取单例 */
        @JvmStatic
        fun obtain(): AgentRepository {
            // Double-checked locking: the second null check inside synchronized stops two threads
            // that both passed the first check from each creating an instance, and @Volatile makes
            // the assignment visible to other threads.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = AgentRepository()
                    }
                }
            }
            return instance!!
        }
    }

    /** 和接口相关的网络请求方法 */
    private suspend fun _loadAgentByHouse(houseId: String, from_where: String): MyResult<ResAgentList> = executeResponse(
        RetrofitClient.ApiHolder.getApi().getAgentByHouse(houseId, from_where)
    )

    /**
     * Passes the loader as a lambda, plus the message used when the load fails.
     */
    suspend fun queryAgentByHouse(houseId: String, from_where: String): MyResult<ResAgentList> = safeApiCall(
        { _loadAgentByHouse(houseId, from_where) },
        "获取推荐小二失败"
    )
}
