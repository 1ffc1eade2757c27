/*
 * Loads the house filter options from one fixed JSON file in the app's assets and parses them with
 * Gson into MultipleColumnData. The file is read fully into memory in 1024-byte chunks, and the
 * JSON text is logged before parsing. Any failure while opening, reading or parsing is logged and
 * returns null, so callers must handle a null result. Both streams are closed in the finally block
 * on every path.
 */
package com.peldavik.house.ui.view.filtersView.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class HouseFilterLoader {

    companion object {

        /**
         * 从assets读取配置
         */
        @JvmStatic
        fun loadFilterData(context: Context): MultipleColumnData? {
            val path = "houseSelect/house_filter.json"
            var inputStream: InputStream? = null
            var outputStream: ByteArrayOutputStream? = null
            var result: MultipleColumnData?
            try {
                inputStream = context.assets.open(path)
                outputStream = ByteArrayOutputStream()
                val data = ByteArray(1024)
                var count = -1
                // read returns the number of bytes it filled, or -1 at the end of the file.
                // Writing only count bytes keeps leftover bytes from an earlier read out of the
                // result when the last chunk is short.
                while (inputStream.read(data).also { count = it } != -1) {
                    outputStream.write(data, 0, count)
                }
                val toByteArray = outputStream.toByteArray()
                // Decodes with the platform default charset, which is UTF-8 on Android.
                val jsonString = String(toByteArray)
                Log.d("获取筛选条件", jsonString)
                // A JSON file that is missing, malformed or of the wrong shape throws here and
                // ends in the catch, which returns null.
                result = Gson().fromJson(jsonString, MultipleColumnData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("读取文件失败", e.message.toString())
                result = null
            } finally {
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    //ignore 关流异常
                }
            }
            return result
        }
    }
}
