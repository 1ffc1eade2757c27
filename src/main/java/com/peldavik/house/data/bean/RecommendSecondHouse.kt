package com.peldavik.house.data.bean

// 推荐二手房
data class RecommendSecondHouse(
    val name: String,                 // 标题
    val totalPrice: String,           // 总价
    val unitPrice: String,            // 单价
    val communityAddress: String,     // 小区地址
    val houseInfo: String,            // 户型面积等
    val comment: String,              // 推荐语
    val cover: String,                // 封面图
    val video_url: String,            // 视频地址
    val contact_agent: ContactAgent?  // 联系经纪人
)
