/*
 * Turns API responses into MyResult values for repositories that extend this class. Each execute
 * method checks a BaseResponse, BaseListResponse or raw value, runs the optional success or error
 * block inside a coroutineScope, and returns Success or Error. safeApiCall turns exceptions thrown
 * by a request into an Error, and createDefaultRequestBody builds JSON request bodies.
 */
package com.peldavik.multibase.network.data.api

import android.util.Log
import com.peldavik.multibase.network.data.response.BaseListResponse
import com.peldavik.multibase.network.data.response.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.IOException

open class BaseRepository {
    /**
     *  处理data体为自己定义的model 提供的服务
     * @param response 响应数据
     * @param successBlock 成功处理
     * @param errorBlock 失败处理
     * @return MyResult<out T>  返回从网络传过来的model
     */
    suspend fun <T : Any> executeResponse(
        response: BaseResponse<out T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): MyResult<out T> {
        // coroutineScope gives the blocks a CoroutineScope receiver and returns only after any
        // coroutines they launch have finished. A code of -1 is the only failure signal, so any
        // other code requires data to be non-null.
        return coroutineScope {
            if (response.code != -1) {
                successBlock?.let { it() }
                MyResult.Success(response.data!!)
            } else {
                errorBlock?.let { it() }
                MyResult.Error(IOException(response.msg))
            }
        }
    }

    // 处理data体为分页 ---> 即自己定义的BaseListResponse: 其实质上也是一个model
    suspend fun <T : Any> executePageListResponse(
        response: BaseResponse<BaseListResponse<T>>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): MyResult<out List<T>> {
        return coroutineScope {
            // The response code is not checked here. Only null data yields Error. A null or empty
            // list still runs errorBlock but returns Success with an empty list.
            if (response.data != null) {
                if (response.data.list != null && response.data.list.isNotEmpty()) {//代表有数据，并且数据不为null
                    successBlock?.let { it() }//提供额外的成功处理操作
                    MyResult.Success(response.data.list)//不为null并且不为空代表有数据
                } else {
                    errorBlock?.let { it() }
                    MyResult.Success(ArrayList<T>())//空表示数据为null
                }
            } else {
                errorBlock?.let { it() }//data为null，返回错误
                MyResult.Error(IOException(response.msg))
            }
        }

    }

    // 处理非分页的数组模型  --->即在官方核心库中提供的List
    suspend fun <T : Any> executeListResponse(
        response: BaseListResponse<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): MyResult<out List<T>> {
        return coroutineScope {
            // As in the paged variant, a null or empty list runs errorBlock yet returns Success
            // with a new empty ArrayList.
            if (response.list != null && response.list.isNotEmpty()) {
                successBlock?.let { it() } //成功额外的操作
                MyResult.Success(response.list!!)
            } else {
                errorBlock?.let { it() }
                MyResult.Success(ArrayList<T>())
            }
        }
    }

    // 处理最原始的Api（泛型）
    // 比较特殊的接口：也就是直接返回被包裹泛型
    suspend fun <T : Any> executeNoFmtResponse(
        response: T,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): MyResult<out T> {
        // No validation is done: the raw value is always wrapped as Success after the optional
        // block.
        return coroutineScope {
            successBlock?.let { it() }
            MyResult.Success(response)
        }
    }

    suspend fun <T : Any> apiCall(call: suspend () -> BaseResponse<out T>): BaseResponse<out T> {
        // Exceptions from call propagate unchanged unless the caller wraps this in safeApiCall.
        return call.invoke()
    }

    /**
     * 安全地执行网络请求，出现异常时返回 MyResult.Error
     * @param call 让调用者传入处理的问题
     * @param errorMessage 出错时的提示信息，为空时使用异常信息
     * @Return MyResult<out T> 返回数据
     */
    suspend fun <T : Any> safeApiCall(call: suspend () -> MyResult<out T>, errorMessage: String = ""): MyResult<out T> {
        return try {
            call()  // 请求网络
        } catch (e: Exception) {
            Log.e("请求网络出错", e.toString())   //简单输出错误原因
            // A non-empty errorMessage replaces the exception text, and the exception stays
            // attached as the cause. If errorMessage is empty and the exception message is null,
            // the text becomes "null".
            val error = if (errorMessage.isEmpty()) e.message.toString() else errorMessage
            MyResult.Error(IOException(error, e))
        }
    }

    // 将传过来的json字符串包装为请求体
    fun createDefaultRequestBody(contentJson: String): RequestBody {
        // The media type is fixed to UTF-8 JSON, so contentJson must already be serialized JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), contentJson)
    }
}
