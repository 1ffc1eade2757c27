package com.peldavik.chatuikit.data.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 本地会话，存于 tb_conversation。from 为会话发起方，to 为对方；last_msg 为最后一条消息摘要
 */
@Entity(tableName = "tb_conversation")
data class TbConversation(
    @PrimaryKey @NonNull var id: String,
    var from_id: String,
    var from_uid: Long,
    var from_type: Int,
    var from_name: String,
    var from_avatar: String,
    var from_is_seller: Int,
    var to_id: String,
    var to_name: String,
    var to_brand: String,
    var to_telephone: String,
    var to_avatar: String,
    var to_uid: Long,
    var to_type: Int,
    var to_is_seller: Int,
    var create_time: Long,
    var update_time: Long,
    var unread_count: Int,
    var last_msg: String? = null,
) : Serializable
