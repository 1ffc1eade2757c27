/*
 * Stores one chat message as a Room row in table tb_message, with the two declared type converters
 * applied to the entity's columns. Identity rests only on id plus conversation_id, so copies that
 * differ in content, time or send state still count as the same message.
 */
package com.peldavik.chatuikit.data.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.peldavik.chatuikit.data.db.typeConverter.JsonConverter
import com.peldavik.chatuikit.data.db.typeConverter.MessageContentConverter
import com.peldavik.chatuikit.message.MessageContent
import com.peldavik.chatuikit.message.core.MessageDirection
import java.io.Serializable

@Entity(tableName = "tb_message")
@TypeConverters(JsonConverter::class, MessageContentConverter::class)
data class TbMessage(
    @PrimaryKey @NonNull var id: String, //消息id
    var conversation_id: String,
    var create_time: Long,
    var content_type: String, //消息类型
    var from_id: String,
    var from_uid: Long,
    var from_type: Int,
    var from_user_name: String,
    var to_id: String,
    var to_uid: Long,
    var to_type: Int,
    var need_send: Boolean,
    var direction: MessageDirection = MessageDirection.direction(0),
    var content: MessageContent? = null,
): Serializable {

    /**
     * Matches on id and conversation_id only, ignoring every other field.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other is TbMessage) {
            if (other.id == id && other.conversation_id == conversation_id) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals compares, so equal messages land in the same hash
        // bucket in sets and maps.
        return 31 * id.hashCode() + conversation_id.hashCode()
    }
}
