/*
 * Room type converters between Gson JsonArray or JsonObject and their JSON text; a null column
 * reads back as an empty array or object, and a null value is written as an empty string rather
 * than SQL NULL.
 */
package com.peldavik.chatuikit.data.db.typeConverter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class JsonConverter {
    @TypeConverter
    fun getJsonArrayFromStr(value: String?): JsonArray {
        value?.let {
            val gson = Gson()
            // Malformed text makes Gson throw here.
            return gson.fromJson(it, JsonArray::class.java)
        }
        return JsonArray()
    }

    @TypeConverter
    fun getJsonObjectFromStr(value: String?): JsonObject {
        value?.let {
            val gson = Gson()
            return gson.fromJson(it, JsonObject::class.java)
        }
        return JsonObject()
    }

    @TypeConverter
    fun jsonArray2Str(value: JsonArray?): String {
        value?.let {
            return it.toString()
        }
        return ""
    }

    @TypeConverter
    fun jsonObject2Str(value: JsonObject?): String {
        value?.let {
            return it.toString()
        }
        return ""
    }
}
