package com.peldavik.house.data.bean

// 百科分类
data class WikiType(
    val id: String,      // 分类ID
    val name: String     // 分类名
)
