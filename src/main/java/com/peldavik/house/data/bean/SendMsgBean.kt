package com.peldavik.house.data.bean

// 发送的聊天消息
data class SendMsgBean(
    val toUserId: String,     // 接收者ID
    val toUserType: Int,      // 接收者类型
    val content: String,      // 内容
    val contentType: Int      // 内容类型
)
