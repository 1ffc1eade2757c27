package com.peldavik.house.data.bean

// 整个页面返回数据。
data class BasePageResponse<T>(
    val code: Int,
    val msg: String,
    val data: BaseListResponse<T>? = null,
)
