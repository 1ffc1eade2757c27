package com.peldavik.house.data.model

// 礼品券的收货信息
data class CouponReceivingAddress(
    val name: String,       // 收货人
    val phone: String,      // 电话
    val address: String     // 地址
)
