/*
 * Sealed UI data state whose Success case carries the loaded value.
 */
package com.peldavik.multibase.vm

/**
 * 界面数据状态
 */
sealed class ViewState<out T> {

    data class Success<out T>(val data: T) : ViewState<T>()
}
