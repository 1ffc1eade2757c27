package com.peldavik.house.data.bean

// 买房日记
data class BuyingDiary(
    val title: String,         // 标题
    val url: String,           // 详情页地址
    val head_img: String,      // 封面图
    val create_time: String,   // 发布时间
    val view_num: Int,         // 阅读数
    val recommended: Int       // 值为1时表示推荐
)
