/*
 * Room converters that store a MessageContent as JSON tagged with an integer contentType and
 * rebuild the matching subclass from that tag, plus the MessageDirection to int mapping.
 * content2Str writes the tag into the object and then serialises it; getContentFromStr reads the
 * tag back and picks the class, so the numbers 0 to 5 must stay the same in both methods.
 */
package com.peldavik.chatuikit.data.db.typeConverter

import android.util.Log

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peldavik.chatuikit.message.AuctionHouseMessageContent
import com.peldavik.chatuikit.message.CommunityMessageContent
import com.peldavik.chatuikit.message.MessageContent
import com.peldavik.chatuikit.message.NewHouseMessageContent
import com.peldavik.chatuikit.message.RentHouseMessageContent
import com.peldavik.chatuikit.message.SecondHouseMessageContent
import com.peldavik.chatuikit.message.TextMessageContent
import com.peldavik.chatuikit.message.core.MessageDirection

// MessageContent与字符串互转的转换器
class MessageContentConverter {
    @TypeConverter
    fun content2Str(value: MessageContent?): String? {
        Log.d("消息体转换", "content2Str: 消息体转换")
        value?.let {
            // The tag is set on the passed object itself, so the caller's instance keeps the new
            // contentType after saving; classes not listed get -1.
            when {
                it is TextMessageContent -> {
                    it.contentType = 0
                    Log.d("消息体转换", "content2Str: 文本消息")
                }
                it is SecondHouseMessageContent -> {
                    it.contentType = 1
                    Log.d("消息体转换", "content2Str: 二手房消息")
                }
                it is NewHouseMessageContent -> {
                    it.contentType = 2
                    Log.d("消息体转换", "content2Str: 新房消息")
                }
                it is CommunityMessageContent -> {
                    it.contentType = 3
                }
                it is AuctionHouseMessageContent -> {
                    it.contentType = 4
                }
                it is RentHouseMessageContent -> {
                    it.contentType = 5
                }
                else -> {
                    it.contentType = -1
                }
            }
        }

        // A null content is stored as SQL NULL, not as a JSON string.
        return value?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun direction2Int(flag: MessageDirection): Int {
       return flag.value()
    }

    @TypeConverter
    fun getContentFromStr(value: String?): MessageContent? {
        value?.let { valueNotNull ->
            val jsonObject = Gson().fromJson(valueNotNull, JsonObject::class.java)
            // A row without contentType makes get return null and asInt throw, so stored JSON must
            // come from content2Str.
            val type = jsonObject.get("contentType").asInt
            Log.d("消息体转换str2msg", "getContentFromStr: $jsonObject")
            Log.d("消息体转换str2msg", "getContentFromStr: $type")
            // For example {"contentType":2,...} becomes a NewHouseMessageContent; -1 or any other
            // number yields null.
            when (type) {
                0 -> {
                    return Gson().fromJson(jsonObject, TextMessageContent::class.java)
                }
                1 -> {
                    return Gson().fromJson(jsonObject, SecondHouseMessageContent::class.java)
                }
                2 -> {
                    return Gson().fromJson(jsonObject, NewHouseMessageContent::class.java)
                }
                3->{
                    return Gson().fromJson(jsonObject, CommunityMessageContent::class.java)
                }
                4->{
                    return Gson().fromJson(jsonObject, AuctionHouseMessageContent::class.java)
                }
                5->{
                    return Gson().fromJson(jsonObject, RentHouseMessageContent::class.java)
                }
                else -> return null
            }
        }
        return null
    }

    @TypeConverter
    fun getDirectionFromInt(value: Int): MessageDirection {
        // Inverse of direction2Int: the int stored from value() is handed back to
        // MessageDirection.direction.
        return MessageDirection.direction(value)
    }

}
