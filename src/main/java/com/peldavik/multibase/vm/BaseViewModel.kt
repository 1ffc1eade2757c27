/*
 * Base ViewModel that nests Resource, a UI-state holder whose isError is simply the inverse of
 * success, which defaults to true.
 */
package com.peldavik.multibase.vm

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    /**
     * 界面状态：是否加载中、提示信息、数据；success 为 false 时表示请求失败
     */
    data class Resource<T>(
        val isLoading: Boolean = false,
        val message: String? = "",
        val data: T? = null,
        val success: Boolean = true
    ) {
        val isError: Boolean
            get() = !success
    }
}
