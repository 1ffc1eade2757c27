/*
 * Holds a call's outcome as either Success with non-null data or Error with the exception.
 */
package com.peldavik.multibase.network.data.api

/**
 * 网络请求结果：成功带数据，失败带异常
 */
sealed class MyResult<out T : Any> {

    data class Success<out T : Any>(val data: T) : MyResult<T>()

    data class Error(val exception: Exception) : MyResult<Nothing>()
}
