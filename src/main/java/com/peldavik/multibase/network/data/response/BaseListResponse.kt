package com.peldavik.multibase.network.data.response

/**
 * 列表数据封装：total 总条数，list 当前页数据
 */
data class BaseListResponse<T>(val total: Int = 0, val list: List<T>? = null)
