package com.peldavik.house.data.repository

import android.util.Log
import app.result.Result
import com.peldavik.multibase.network.data.response.BaseListResponse
import com.peldavik.house.data.bean.BasePageResponse
import com.peldavik.multibase.network.data.response.BaseResponse
import java.io.IOException

/**
 * 协程接口的仓库基类：把各种响应体转为 Result
 */
open class BaseRepository2 {

    /**
     * A code of -1 is an error carrying the server's msg; any other code must come with data.
     */
    fun <T : Any> executeResponse(response: BaseResponse<out T>): Result<T> {
        return if (response.code != -1 && response.data != null) {
            Result.Success(response.data!!)
        } else {
            Result.Error(IOException(response.msg))
        }
    }

    /**
     * A null list counts as an empty one.
     */
    fun <T : Any> executeListResponse(response: BaseListResponse<T>): Result<List<T>> {
        return Result.Success(response.list ?: ArrayList())
    }

    /**
     * Only a missing data body is an error; an empty page is Success with an empty list.
     */
    fun <T : Any> executePageResponse(response: BasePageResponse<T>): Result<List<T>> {
        val data = response.data ?: return Result.Error(IOException(response.msg))
        return Result.Success(data.list ?: ArrayList())
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> handlePageResponse(response: BasePageResponse<*>): Result<List<T>> {
        return executePageResponse(response as BasePageResponse<T>)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> handleResponse(response: BaseResponse<*>): Result<T> {
        return executeResponse(response as BaseResponse<out T>)
    }

    /**
     * Any exception from call becomes Result.Error with errorMessage, or the exception's own
     * message when errorMessage is empty.
     */
    suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>, errorMessage: String = ""): Result<T> {
        return try {
            call()
        } catch (e: Exception) {
            Log.e("请求网络出错", e.toString())
            val error = if (errorMessage.isEmpty()) e.message.toString() else errorMessage
            Result.Error(IOException(error, e))
        }
    }
}
