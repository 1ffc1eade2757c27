/*
 * Passes each request through unchanged and logs the status code and URL of any response outside
 * 200 to 299 before returning it.
 */
package interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * IM 响应：失败的请求写日志
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            Log.e("ResponseInterceptor", "${response.code()} ${chain.request().url()}")
        }
        return response
    }
}
