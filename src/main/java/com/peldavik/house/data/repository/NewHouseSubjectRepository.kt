/*
 * Fetches the home page new-house subject page from the house API as a process-wide singleton and
 * wraps the outcome in a Result. Callers use getInstance, then suspend getNewHouseSubject, which
 * logs any Exception from the request and returns it as Result.Error.
 */
package com.peldavik.house.data.repository

import android.util.Log
import app.result.Result
import com.peldavik.house.data.api.HouseApiService
import com.peldavik.house.data.api.retrofit.RetrofitClient
import com.peldavik.house.data.model.ResNewHouseSubject

/**
 * 获取首页新房专题数据
 */
class NewHouseSubjectRepository private constructor() : BaseRepository2() {

    companion object {

        /**
         * Volatile so a thread reading instance outside the lock sees a fully built object.
         */
        @Volatile
        private var instance: NewHouseSubjectRepository? = null

        @JvmStatic
        fun getInstance(): NewHouseSubjectRepository {
            if (instance == null) {
                synchronized(this) {
                    // Rechecked under the lock so two threads that both saw null create only one
                    // instance.
                    if (instance == null) {
                        instance = NewHouseSubjectRepository()
                    }
                }
            }
            return instance!!
        }
    }

    //从接口获取新房专题
    private suspend fun fetchRemoteNewHouseSubject(): Result<ResNewHouseSubject> {
        val houseApiService: HouseApiService = RetrofitClient.getService()
        val newHouseSubject = houseApiService.getPage("newhouse_activity_page")
        return Result.Success(newHouseSubject)
    }
    suspend fun getNewHouseSubject(): Result<ResNewHouseSubject> {
        return try {
            val response = fetchRemoteNewHouseSubject()
            response
        } catch (e: Exception) {
            Log.d("获取首页新房专题", "出错" + e.message)
            Result.Error(e)
        }
    }

}
