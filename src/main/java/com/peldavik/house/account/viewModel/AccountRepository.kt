/*
 * Exposes account network calls (deleting the account, fetching or unbinding the exclusive agent,
 * paging favourite agents) through one shared repository. Each public suspend function passes a
 * private helper lambda to the base class's safeApiCall, sometimes with an error message. Each
 * helper calls a RetrofitClient API and hands the response to one of the base class's execute
 * methods.
 */
package com.peldavik.house.account.viewModel

import com.peldavik.house.data.api.retrofit.RetrofitClient
import com.peldavik.house.data.model.ExclusiveAgentInfo
import com.peldavik.house.data.model.HouseAgent
import com.peldavik.multibase.network.data.api.BaseRepository
import com.peldavik.multibase.network.data.api.MyResult
import com.peldavik.multibase.network.data.response.BaseResponse

/**
 * The private constructor means instances come only from getInstance.
 */
class AccountRepository private constructor(): BaseRepository() {

    private val TAG = AccountRepository::class.java.simpleName

    private suspend fun _del_account(phoneCode: String): MyResult<out Any> {
        val response = RetrofitClient.getAccountApi().delAccount(phoneCode)
        return executeNoFmtResponse(response)
    }

    private suspend fun _getExclusiveAgent(): MyResult<ExclusiveAgentInfo> {
        val response = RetrofitClient.getExclusiveAgentApi().getExclusive()
        return executeResponse(response)
    }

    /**
     * The offset is passed straight through to the API, so callers choose the page position.
     */
    private suspend fun _getMyFavAgentList(offset: Int): MyResult<List<HouseAgent>> {
        // the first request parameter keeps its default value
        val response = RetrofitClient.getAccountApi().getFavAgentList(offset = offset)
        return executeListResponse(response)
    }

    private suspend fun _unbindExclusiveAgent(): MyResult<out Any> {
        val response = RetrofitClient.getExclusiveAgentApi().unbindExclusive()
        return executeResponse(response as BaseResponse<out Any>)
    }

    /**
     * No errorMessage is given here, unlike getExclusiveAgent and unbindExclusiveAgent.
     */
    suspend fun delAccount(phoneCode: String) = safeApiCall({ _del_account(phoneCode) })

    suspend fun getExclusiveAgent() = safeApiCall(
        {_getExclusiveAgent()},
        errorMessage = "获取专属小二失败"
    )

    suspend fun getFavAgentList(offset: Int) = safeApiCall(
        {_getMyFavAgentList(offset)}
    )

    suspend fun unbindExclusiveAgent() = safeApiCall(
        {_unbindExclusiveAgent()},
        errorMessage = "解除绑定失败"
    )

    companion object {
        // Volatile lets the unlocked first read in getInstance see an instance written by another
        // thread.
        @Volatile
        private var instance: AccountRepository? = null

        @JvmStatic
        fun getInstance(): AccountRepository {
            // Double-checked locking: the outer check skips the lock once the instance is set, and
            // the re-check inside the lock stops two threads that both saw null from creating two
            // instances.
            return instance ?: synchronized(this) {
                instance
                    ?: AccountRepository().also { instance = it }
            }
        }
    }
}
