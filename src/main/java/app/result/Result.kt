/*
 * Sealed, with two nested cases, so callers branch on Success or Error; Error is typed
 * Result<Nothing>, which the out variance lets stand in for any Result<T>.
 */
package app.result

/**
 * 请求结果：成功带数据，失败带异常
 */
sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()
}
