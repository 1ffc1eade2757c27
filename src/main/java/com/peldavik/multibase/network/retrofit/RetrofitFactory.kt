/*
 * Builds Retrofit service instances for a given base URL, which is first rewritten through
 * ServerHost. Every getService call creates a new Retrofit and a new OkHttpClient, so nothing is
 * cached between services. Responses are parsed with Gson, and calls can return coroutine Deferred
 * values. The client gets 30-second timeouts, then whatever a subclass adds, then ServerHost's
 * interceptor.
 */
package com.peldavik.multibase.network.retrofit

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

abstract class RetrofitFactory {

    //获取接口实例对象
    fun <S> getService(serviceClass: Class<S>,baseUrl:String): S {
        val retrofit = Retrofit.Builder()
            .client(getClient())
            .baseUrl(ServerHost.rewrite(baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        return retrofit.create(serviceClass)
    }

    private fun getClient() : OkHttpClient {
        val builder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor()
        builder
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        //让外部重写下面方法，补充client
        handleBuilder(builder)
        // This is added after handleBuilder, so it comes after any interceptors the subclass adds.
        builder.addInterceptor(ServerHost.interceptor())
        return builder.build()
    }

    /**
     * Subclasses add to the client here, after the timeouts are set.
     */
    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    companion object {
        private const val TIME_OUT = 30 //超时时间
    }
}
