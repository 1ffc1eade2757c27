package com.peldavik.multibase.network.data.response

import com.alibaba.fastjson.annotation.JSONType

/**
 * 列表数据封装：total 总条数，list 当前页数据
 */
@JSONType(deserializer = ResponseDeserializer::class)
data class BaseListResponse<T>(val total: Int = 0, val list: List<T>? = null)
