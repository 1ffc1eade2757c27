/*
 * Singleton that configures the OkHttp client behind the chat API and exposes a lazily created
 * IMApi. handleBuilder adds request and response interceptors, a 10 MB disk cache under the app
 * cache directory and a cookie jar persisted to SharedPreferences. It also adds an interceptor
 * that rewrites cache headers depending on whether the network is available.
 */
package com.peldavik.chatuikit.data.api

import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.peldavik.multibase.network.retrofit.RetrofitFactory
import com.peldavik.multibase.proxy.CacheAccountInfoProxy
import com.peldavik.base.util.NetworkUtils
import interceptor.RequestInterceptor
import interceptor.ResponseInterceptor
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import java.io.File

object IMRetrofitClient : RetrofitFactory() {

    /**
     * Read once when the object initialises, so CacheAccountInfoProxy must already hold a context
     * before IMRetrofitClient is first touched.
     */
    val appContext: Context = CacheAccountInfoProxy.getInstance().appContext

    //Cookie管理器持久化
    private val cookieJar: PersistentCookieJar by lazy { PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext)) }

    /**
     * Lazy, so the base URL is read on first access only; later changes to it do not reach this
     * service.
     */
    val imApi: IMApi by lazy {
        getService(IMApi::class.java, CacheAccountInfoProxy.getInstance().getBaseUrl()) }

    /**
     * 采用Okhttp应对不同的网络场景下的拦截策略
     */
    override fun handleBuilder(builder: OkHttpClient.Builder) {
        // Interceptors run in the order they are added: RequestInterceptor, then
        // ResponseInterceptor, then the cache lambda below.
        builder.addInterceptor(RequestInterceptor())
        builder.addInterceptor(ResponseInterceptor())
        //缓存文件
        val cacheFile = File(appContext.cacheDir, "responses")
        //缓存大小为10M
        val cacheSize = (10 * 1024 * 1024).toLong()
        //创建缓存对象
        val cache = Cache(cacheFile, cacheSize)
        builder.cache(cache).cookieJar(cookieJar)
            .addInterceptor { chain ->
                var request = chain.request()
                //无网络时，从新设置CacheControl
                if (!NetworkUtils.isNetworkAvailable(appContext)) {
                    // With FORCE_CACHE, OkHttp answers only from the cache; if nothing is cached,
                    // it returns a 504 response.
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
                }
                var response = chain.proceed(request)
                // Connectivity is checked again after the call, so it can differ from the check
                // made before proceeding.
                if (NetworkUtils.isNetworkAvailable(appContext)) {
                    val maxAge = 60 * 60//缓存超时时间为一个小时
                    response = response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=$maxAge").build()
                } else {
                    // 60*60*24*28 = 2,419,200 seconds, which is 28 days.
                    val maxStale = 60 * 60 * 24 * 28//将超时时间设置为4周
                    response = response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, only-if-cached, max-stale=$maxStale").build()
                }
                response
            }
    }
}
