package com.peldavik.multibase.network.data.response

/**
 * 接口返回数据的通用封装：code 状态码，msg 提示信息，data 数据体
 */
data class BaseResponse<T>(val code: Int, val msg: String? = null, val data: T? = null)
