/*
 * Base activity for house detail screens. It loads the reservation status of a house through
 * RxJava and hands the result to the subclass on the main thread. It also offers helpers for
 * calling, texting and opening an agent's detail page. Subscriptions are collected in a lazily
 * created CompositeDisposable that is disposed in onDestroy, so results arriving after the screen
 * is destroyed are not delivered. Subclasses must implement onReservedStatusChanged and bindViews.
 */
package com.peldavik.house.base.house

import android.util.Log
import com.peldavik.common.utilCode.util.IntentUtils
import com.peldavik.base.util.StringUtils
import com.peldavik.base.ui.toast.ToastUtils
import com.peldavik.house.agent.AgentDetailActivity
import com.peldavik.house.base.BaseActivity
import com.peldavik.house.data.repository.AppointmentRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 房源详情页的基类
 */
abstract class BaseHouseDetailsActivity : BaseActivity() {

    /**
     * This stays null until the first addDisposable call, and onDestroy tolerates that through the
     * safe call.
     */
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * 获取房源预约状态
     */
    protected fun loadReservedStatus(houseId: Int, houseType: Int) {
        // observeOn moves delivery to the main thread so the callback can touch views. Errors are
        // only logged and the callback is not invoked, so the UI keeps its previous reservation
        // state.
        val disposable = AppointmentRepository.getInstance(this)
            .queryAppointed(houseId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reserved ->
                    onReservedStatusChanged(reserved)
                },
                { error ->
                    Log.e("获取房源预约状态", error.message.toString())
                }
            )

        // Registering the subscription lets onDestroy cancel a request that is still pending.
        addDisposable(disposable)
    }

    /**
     * 房源预约状态变更的UI回调
     * 子类必须实现此方法来处理预约状态的UI更新
     */
    abstract fun onReservedStatusChanged(reserved: Boolean)

    protected fun onStatusUnchanged(houseType: Int, houseId: Int) {
    }

    /**
     * 用来绑定控件的id
     */
    abstract fun bindViews()

    protected fun callPhone(phoneNum:String){
        startActivity(IntentUtils.getCallIntent(phoneNum))
    }

    protected fun sendSms(phoneNum: String,msgContent:String = "") {
        startActivity(IntentUtils.getSmsIntent(phoneNum,msgContent))
    }

    //打开经纪人详情页

    /**
     * 打开当前经纪人的个人详情页
     */
    protected fun openAgentDetail(agentId: String) {
        // An empty agentId shows a toast instead of launching the detail page.
        if (StringUtils.isEmpty(agentId)) {
            ToastUtils.showShort("经纪人不存在")
        } else {
            AgentDetailActivity.start(mcontext, agentId, "")
        }
    }

    private fun getCompositeDisposable(): CompositeDisposable {
        // The container is created on first use and stored, so every later call adds to the same
        // instance.
        return compositeDisposable ?: CompositeDisposable().also {
            compositeDisposable = it
        }
    }

    override fun addDisposable(disposable: Disposable) {
        getCompositeDisposable().add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The disposed instance stays in the field. Any disposable added afterwards is therefore
        // disposed immediately by CompositeDisposable instead of running.
        compositeDisposable?.dispose()
    }
}
