package app.result

/**
 * 请求结果：成功时带数据，失败时带异常
 */
sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()
}
