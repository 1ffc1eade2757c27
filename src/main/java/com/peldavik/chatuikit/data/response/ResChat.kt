package com.peldavik.chatuikit.data.response

/**
 * 服务器返回的一条聊天消息；content 可能是字符串，也可能是已解析的对象
 */
data class ResChat(
    val id: String,
    val conversation_id: String,
    val create_time: Long,
    val content_type: String,
    val content: Any?,
    val from_id: String,
    val from_uid: Long,
    val from_type: Int,
    val from_user_name: String,
    val to_id: String,
    val to_uid: Long,
    val to_type: Int,
    val need_send: Boolean,
)
