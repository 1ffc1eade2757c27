package com.peldavik.multibase.proxy

import android.content.Context
import com.peldavik.multibase.exception.NotInitializedException

/**
 * 保证单例，全局获取用户信息
 */
class CacheAccountInfoProxy private constructor(private var target: AccountInfoProvider?):
    AccountInfoProvider {

    /**
     * Each getter reads the wrapped provider on every access, so callers see its current values
     * rather than a snapshot.
     */
    override val userId: String
        get() = target!!.userId
    override val token: String
        get() = target!!.token
    override val phone: String
        get() = target!!.phone
    override val nickname: String
        get() = target!!.nickname

    override val avatarUrl: String
        get() = target!!.avatarUrl
    override val appContext: Context
        get() = target!!.appContext

    companion object {
        private var instance: CacheAccountInfoProxy ?= null
        fun getInstance() : CacheAccountInfoProxy {
            // Throws until initialize has been called once.
            if(instance == null) {
                throw NotInitializedException()
            } else {
                return CacheAccountInfoProxy.instance!!
            }
        }

        fun initialize(target: AccountInfoProvider) {
            // Only the first initialize takes effect; any later target is ignored.
            if(CacheAccountInfoProxy.instance == null) {
                CacheAccountInfoProxy.instance =
                    CacheAccountInfoProxy(target)
            }
        }
    }
}
