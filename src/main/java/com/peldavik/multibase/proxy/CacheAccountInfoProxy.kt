/*
 * Holds one process-wide AccountInfoProvider behind a singleton and forwards every account getter
 * to it. initialize must run before getInstance, which throws NotInitializedException until then.
 * Later initialize calls are ignored, so the first provider stays for the life of the process.
 */
package com.peldavik.multibase.proxy

import android.content.Context
import com.peldavik.multibase.exception.NotInitializedException

/**
 * 保证单例，全局获取用户信息
 */
class CacheAccountInfoProxy private constructor(private var target: AccountInfoProvider?):
    AccountInfoProvider {

    /**
     * Each getter asks the wrapped provider on every call, so results track the provider rather
     * than a stored copy.
     */
    override fun getUserId(): String = target!!.userId
    override fun getToken(): String = target!!.token
    override fun getPhone(): String = target!!.phone
    override fun getNickname(): String = target!!.nickname

    override fun getAvatarUrl(): String = target!!.avatarUrl
    override fun getAppContext(): Context = target!!.appContext
    override fun getCityId(): String = target!!.cityId
    override fun getChannel(): String = target!!.channel
    override fun getBaseUrl(): String = target!!.baseUrl

    companion object {
        private var instance: CacheAccountInfoProxy ?= null
        fun getInstance() : CacheAccountInfoProxy {
            if(instance == null) {
                throw NotInitializedException()
            } else {
                return CacheAccountInfoProxy.instance!!
            }
        }

        /**
         * The null check is not synchronized. A call with a different provider after the first has
         * no effect.
         */
        fun initialize(target: AccountInfoProvider) {
            if(CacheAccountInfoProxy.instance == null) {
                CacheAccountInfoProxy.instance =
                    CacheAccountInfoProxy(target)
            }
        }
    }
}
