package com.peldavik.house.data.bean

import com.peldavik.multibase.network.data.response.BaseListResponse

// 整个页面返回数据。
data class BasePageResponse<T>(
    val code: Int,
    val msg: String,
    val data: BaseListResponse<T>? = null,
)
