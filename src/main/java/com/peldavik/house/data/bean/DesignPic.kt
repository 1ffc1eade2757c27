package com.peldavik.house.data.bean

// 户型设计图
data class DesignPic(
    val realpicurl: String    // 图片地址
)
