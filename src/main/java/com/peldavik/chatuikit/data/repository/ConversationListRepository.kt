/*
 * Keeps the local conversation table in step with the server's chat conversations. Server calls go
 * through the base class's safeApiCall and executeResponse, which yield MyResult values. Fetched
 * history items are converted and saved through the DAO before being returned, while local lookups
 * and deletes go straight to the DAO. One instance per process is built lazily from the database's
 * DAO.
 */
package com.peldavik.chatuikit.data.repository

import android.content.Context
import android.util.Log

import com.peldavik.chatuikit.data.api.IMRetrofitClient
import com.peldavik.chatuikit.data.db.IMDataBase
import com.peldavik.chatuikit.data.db.dao.ConversationDao
import com.peldavik.chatuikit.data.db.entity.TbConversation
import com.peldavik.chatuikit.data.db.entity.response2entity
import com.peldavik.chatuikit.remote.ChatManager
import com.peldavik.multibase.network.data.api.BaseRepository
import com.peldavik.multibase.network.data.api.MyResult

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConversationListRepository(var conversationDao: ConversationDao): BaseRepository() {
    suspend fun loadConversationList(): ArrayList<TbConversation> {
        // The cast only succeeds when the DAO's list is actually an ArrayList.
        return conversationDao.queryAllConversation() as ArrayList<TbConversation>
    }

    suspend fun loadConversationHistory(lastConversationId: String): MyResult<List<TbConversation>> {
        return safeApiCall({ _loadConversationHistory(lastConversationId) }, "获取历史会话失败")
    }

    private suspend fun _loadConversationHistory(lastConversationId: String): MyResult<List<TbConversation>> {
        val map = mutableMapOf<String, String>()
        map["last_conversation_id"] = lastConversationId
        val res = executeResponse(IMRetrofitClient.imApi.loadConversationHistory(map = map))
        val list = ArrayList<TbConversation>()
        // Any non-Success result is passed back unchanged; the cast only retypes its generic
        // parameter.
        if (res !is MyResult.Success) {
            @Suppress("UNCHECKED_CAST")
            return res as MyResult<List<TbConversation>>
        }
        if (res is MyResult.Success){
           // Each item is converted and saved before it joins the list, so the returned list holds
           // only stored items; a failing item is logged and skipped without stopping the rest.
           res.data.forEach {
               try {
                   val conversation = response2entity.conversationRes2tb(it)
                   saveConversation2db(conversation)
                   list.add(conversation)
               }catch (e: CancellationException){
                   throw e
               }catch (e: Exception){
                   Log.w("ConversationListRepository", "skip conversation item", e)
               }
           }
        }
        // A non-success response is returned as it is; otherwise Success with the saved items.
        return MyResult.Success(list)
    }

    suspend fun delConversationById(conversationId: String): MyResult<String> {

        return safeApiCall({ delConversation(conversationId) }, "删除成功")
    }


    private suspend fun delConversation(conversationId: String): MyResult<String> {
        Log.d("删除会话", "delConversation: $conversationId")
        val map = mutableMapOf<String, String>()
        map["conversation_id"] = conversationId
        return executeResponse(IMRetrofitClient.imApi.delConversation(map = map))
    }
    suspend fun createConversation(toUserId :String ,toUserType : Int) {
        ChatManager.getInstance().createConversation(toUserId, toUserType.toString())
    }
    fun queryConversationById(id :String ): TbConversation {
        return conversationDao.queryConversationById(id)
    }
    // 保存会话到数据库
    suspend fun saveConversation2db(conversation: TbConversation) {
        conversationDao.save(conversation)
    }
    fun delLocalAllConversation() {
        // Runs on GlobalScope with the IO dispatcher, so this returns before the rows are gone and
        // the work is not tied to the caller's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            conversationDao.delAllConversation()
            conversationDao.delAllMessage()
        }
    }
    suspend fun delLocalConversation(conversationId: String) {
        // The conversation's messages are removed before its own row.
        conversationDao.delAllMsgByConversationId(conversationId)
        conversationDao.delConversationById(conversationId)
    }

    companion object {

        @Volatile
        private var singleton: ConversationListRepository? = null

        @JvmStatic
        fun getInstance(context: Context) = singleton ?: synchronized(ConversationListRepository::class.java) {
            singleton ?: ConversationListRepository(IMDataBase.getInstance(context).conversationDao()).also {
                singleton = it
            }
        }
    }
}
