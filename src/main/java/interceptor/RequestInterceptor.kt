/*
 * Adds headers to each outgoing OkHttp request: user-session only when the cached token is
 * non-empty, and city-id always, then passes the rebuilt request down the chain.
 */
package interceptor

import com.peldavik.multibase.proxy.CacheAccountInfoProxy
import okhttp3.Interceptor
import okhttp3.Response

/**
 * IM 请求头：登录后的 user-session 与城市
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = CacheAccountInfoProxy.getInstance().getToken()
        if (token.isNotEmpty()) {
            builder.header("user-session", token)
        }
        builder.header("city-id", CacheAccountInfoProxy.getInstance().getCityId())
        return chain.proceed(builder.build())
    }
}
