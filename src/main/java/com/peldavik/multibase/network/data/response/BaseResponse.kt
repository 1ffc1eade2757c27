package com.peldavik.multibase.network.data.response

import com.alibaba.fastjson.annotation.JSONType

/**
 * 接口返回数据的通用封装：code 状态码，msg 提示信息，data 数据体
 */
@JSONType(deserializer = ResponseDeserializer::class)
data class BaseResponse<T>(val code: Int, val msg: String? = null, val data: T? = null)
