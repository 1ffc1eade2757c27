package com.peldavik.chatuikit.data.response

/**
 * 服务器返回的会话，chats 为其中的消息（可能为空）
 */
data class ResConversation(
    val id: String,
    val from_id: String,
    val from_uid: Long,
    val from_type: Int,
    val from_name: String,
    val from_avatar: String,
    val from_is_seller: Int,
    val to_id: String,
    val to_name: String,
    val to_brand: String,
    val to_telephone: String,
    val to_avatar: String,
    val to_uid: Long,
    val to_type: Int,
    val to_is_seller: Int,
    val create_time: Long,
    val update_time: Long,
    val need_send_number: Int,
    val chats: List<ResChat>?,
)
