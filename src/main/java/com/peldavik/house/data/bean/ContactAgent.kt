package com.peldavik.house.data.bean

// 联系经纪人
data class ContactAgent(
    val name: String,                    // 姓名
    val avatar: String,                  // 头像
    val brand_name: String,              // 品牌
    val has_business_licence: Int,       // 值为1时有营业执照
    val telephone: String                // 电话
)
