package com.peldavik.multibase.network.data.response

/**
 * 返回数据带单层分页的数据封装
 */
data class BasePageResponse<T>(val code:Int, val msg:String, val data: BaseListResponse<T>? = null)
