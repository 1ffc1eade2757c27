/*
 * Unwraps a MyResult by passing Success data to a success callback. The three helpers differ only
 * in what they pass on an Error: the whole exception, just its message, or nothing at all.
 */
package com.peldavik.multibase.network.data.api

inline fun <T : Any> MyResult<T>.check2Result(
    success: (T) -> Unit,
    error: (Exception?) -> Unit
) {
    // Binding this to result lets each branch smart-cast it to reach data or exception.
    when (val result = this) {
        is MyResult.Success -> {
            success(result.data)
        }
        // 处理客户端错误和服务端错误
        is MyResult.Error -> {
            error(result.exception)
        }
    }
}

inline fun <T : Any> MyResult<T>.checkResult(
    success: (T) -> Unit,
    error: (String?) -> Unit
) {
    when (val result = this) {
        is MyResult.Success -> {
            success(result.data)
        }
        // 处理客户端错误和服务端错误
        is MyResult.Error -> {
            error(result.exception.message)
        }
    }
}

inline fun <T : Any> MyResult<T>.checkSuccess(
    success: (T) -> Unit
) {
    // Here an Error is dropped silently, so callers get no signal that the call failed.
    when (val result = this) {
        is MyResult.Success -> {
            success(result.data)
        }
        is MyResult.Error -> {
        }
    }
}
