/*
 * Base fragment that keeps RxJava subscriptions in one lazily created CompositeDisposable and
 * disposes them all in onDestroy. It also offers navigation helpers gated on login:
 * startActivityIfLoggedIn asks SessionManager and sends a logged-out user to OneKeyLoginActivity
 * instead of the requested screen.
 */
package com.peldavik.house.base.rxjava

import android.content.Intent
import com.peldavik.house.account.OneKeyLoginActivity
import com.peldavik.house.account.session.SessionManager
import com.peldavik.multibase.ui.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * RxJava Fragment 基类，统一管理订阅并在销毁时释放
 */
abstract class BaseRxJavaFragment:BaseFragment() {

    /**
     * Stays null until the first addDisposable call, so a fragment that never subscribes creates
     * nothing and onDestroy skips disposal.
     */
    private var compositeDisposable: CompositeDisposable? = null

    override fun initialize() {
        // 默认为空实现
    }

    private fun getCompositeDisposable():CompositeDisposable{
        if(compositeDisposable == null){
            compositeDisposable = CompositeDisposable()
        }
        return compositeDisposable as CompositeDisposable
    }

    protected fun addDisposable(disposable: Disposable){
        getCompositeDisposable().add(disposable)
    }

    protected fun navigateToLogin(){
        startActivity(Intent(getContext(),OneKeyLoginActivity::class.java))
    }

    protected fun startActivityIfLoggedIn(cls: Class<*>){
        if(!SessionManager.getInstance().isLoggedIn){
            navigateToLogin()
        }
        else{
            startActivity(Intent(getContext(),cls))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose the container stays non-null but disposed, and RxJava then disposes any
        // disposable added later straight away instead of keeping it.
        compositeDisposable?.dispose()
    }
}
