/*
 * Room converters that store a whole TbMessage as Gson JSON text keyed by its field names and
 * parse it back; null maps to null in both directions.
 */
package com.peldavik.chatuikit.data.db.typeConverter

import android.util.Log

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.peldavik.chatuikit.data.db.entity.TbMessage

class MessageConverter {
    @TypeConverter
    fun getStrFromMessage(value: TbMessage?): String? {
        value?.let {
            return Gson().toJson(it)
        }
        return null
    }

    @TypeConverter
    fun str2Message(value: String?): TbMessage? {
        if (value == null){
            return null
        }
        Log.d("转换", "str2Message: $value")
        return Gson().fromJson(value, TbMessage::class.java)

    }
}
