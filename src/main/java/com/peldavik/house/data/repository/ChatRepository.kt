/*
 * Connects a local chat store, reached through ChatConversationDao, with the remote chat API
 * reached through RetrofitClient. Conversations from the server come in through saveConversations.
 * Each chat is normalised, has need_send cleared, and is written on GlobalScope IO coroutines,
 * while reads such as getAllConversations build ResConversation views from several DAO queries.
 * Most network calls go through safeApiCall and executeResponse from BaseRepository2 to produce
 * Result values, while getChatPhrases and createConversation2 return the API value directly.
 * obtainInstance hands out one shared instance.
 */
package com.peldavik.house.data.repository

import app.result.Result
import com.google.gson.Gson
import com.peldavik.base.util.StringUtils
import com.peldavik.house.data.api.retrofit.RetrofitClient
import com.peldavik.house.data.bean.ResChat
import com.peldavik.house.data.bean.ResChatAgent
import com.peldavik.house.data.bean.ResChatPhrase
import com.peldavik.house.data.bean.ResConversation
import com.peldavik.house.data.bean.SendMsgBean
import com.peldavik.house.data.db.dao.ChatConversationDao
import com.peldavik.house.data.db.entity.EnChat
import com.peldavik.house.data.db.entity.EnConversation
import com.peldavik.house.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChatRepository(private val chatDao: ChatConversationDao) : BaseRepository2() {

    /**
     * Runs the DAO query on the calling thread.
     */
    fun getConversationById(conversationId: String): EnConversation = chatDao.queryConversationById(conversationId)

    /**
     * Converts each stored entity with ResChat.initByEnChat, keeping the DAO's order. No rows give
     * an empty list.
     */
    fun getChatsByConversationId(conversationId: String): List<ResChat> {
        val enChats: MutableList<EnChat> = chatDao.queryChatsByConversationId(conversationId)
        val list = mutableListOf<ResChat>()
        for (i in enChats) {
            val resChat = ResChat.initByEnChat(i)
            list.add(resChat)
        }
        return list
    }

    /**
     * The insert runs in a coroutine that is not awaited, so this returns before the row is
     * written, and an immediate read may miss it. The insert result is only logged.
     */
    fun saveChat(chat: ResChat) {
        GlobalScope.launch(Dispatchers.IO) {
            val enChat = chat.changeToEnChat()
            XLog.log("插入数据库", chatDao.insertChat(enChat).toString())
        }
    }

    fun saveConversation(conversation: ResConversation) {

        val enConversation = conversation.changeToEnConversation()

        for (chat in conversation.chats) {
            //转为string
            if (chat.content_type == "house" || chat.content_type == "new_house") {
                val gson = Gson()
                if (chat.content !is String) {
                    val tempContentStr = gson.toJson(chat.content)
                    chat.content = tempContentStr
                }
            }
            // Chats saved from the server are stored with need_send false. The conversation's
            // count is zeroed below.
            chat.need_send = false
            saveChat(chat)
        }
        enConversation.need_send_number = 0
        // This runs in its own coroutine, so there is no ordering against the chat inserts
        // launched above.
        addConversation(enConversation)
    }

    fun saveConversations(conversations: ArrayList<ResConversation>) {
        for (conversation in conversations) {
            saveConversation(conversation)
        }
    }

    private fun addConversation(conversation: EnConversation) {
        GlobalScope.launch(Dispatchers.IO) {
            chatDao.insertConversation(conversation)
        }
    }

    /**
     * Does not switch dispatcher, so the DAO calls run in the caller's coroutine context. An empty
     * id or an unknown conversation returns without changes.
     */
    suspend fun markConversationRead(conversationId: String) {
        if (StringUtils.isEmpty(conversationId)) {
            return
        }
        val conversation = chatDao.queryConversationById(conversationId) ?: return

        val chats = chatDao.queryChatsByConversationId(conversationId)

        //会话消息角标
        conversation.need_send_number = 0
        chatDao.insertConversation(conversation)

        //全部设为已读
        for (chat in chats) {
            chat.need_send = false
            // Each chat is written back through insertChat with need_send false.
            chatDao.insertChat(chat)
        }
    }

    /**
     * Both deletes run in order inside one unawaited coroutine.
     */
    fun clearAllChatData(){
        GlobalScope.launch(Dispatchers.IO) {
            chatDao.deleteAllChats()
            chatDao.deleteAllConversations()
        }
    }

    /**
     * Each conversation costs two extra queries. need_send_number is overwritten with the count of
     * its chats flagged true, and lastMsgContent stays unset when the conversation has no chat.
     */
    fun getAllConversations(): ArrayList<ResConversation> {
        val enConversations = chatDao.queryAllConversation()
        val arrayList = arrayListOf<ResConversation>()
        for (convert in enConversations) {
            //count
            val number = chatDao.countChatsByConversationAndNeedRead(convert.id, true)
            val lastChatEntity = chatDao.queryLatestChatByConversation(convert.id)
            val resConversation = ResConversation().initByEnConversation(convert)
            resConversation.need_send_number = number
            if (lastChatEntity != null) {
                val resChat = ResChat.initByEnChat(lastChatEntity)
                resConversation.lastMsgContent = resChat.conversationBaseContent
            }
            arrayList.add(resConversation)
        }
        return arrayList
    }

    fun getUnreadCount(): Int {
        return chatDao.queryAllNeedReadNum(true)
    }

    fun getLastChatContent(): String? {
        val lastChatEntity = chatDao.queryLastChatByConversationId()
        // Returns an empty string when no chat is stored, and never returns null.
        return if (lastChatEntity != null) ResChat.initByEnChat(lastChatEntity).conversationBaseContent.toString() else ""
    }

    suspend fun getIMChatHistory(lastChatId: String):Result<ArrayList<ResChat>> {
        return safeApiCall(
            call = { requestIMChatHistory(lastChatId)},
            errorMessage = "网络错误"
        )
    }

    /**
     * loadChatAgentList yields a Result of List, so the safeApiCall result is cast to the
     * ArrayList form declared here.
     */
    suspend fun getChatAgentList():Result<ArrayList<ResChatAgent>> {
        return safeApiCall(
            call = {loadChatAgentList()},
            errorMessage = "获取经纪人列表失败"
    ) as Result<ArrayList<ResChatAgent>>
    }

    /**
     * Not wrapped in safeApiCall, so any exception from the API call reaches the caller.
     */
    suspend fun getChatPhrases():ResChatPhrase{
        return RetrofitClient.ApiHolder.getApi().loadChatPhrase("app")
    }
    /**
     * Like getChatPhrases, this returns the API value directly, and failures propagate to the
     * caller.
     */
    suspend fun createConversation2(toUserId:String ,toUserType:Int): ResConversation{
        val params = hashMapOf<String, Any>()
        params["to_user_id"] = toUserId
        params["to_user_type"] = toUserType
        return RetrofitClient.ApiHolder.getApi().createConversation("app" , params)
    }

    suspend fun sendMsg(msgBean: SendMsgBean): Result<Any> {
        return safeApiCall(
            call = { requestSendMsg(msgBean) },
            errorMessage = "发送失败"
        )
    }

    private suspend fun requestIMChatHistory(lastChatId:String):Result<ArrayList<ResChat>> {
        val params = hashMapOf<String, String>()
        params["last_chat_id"] = lastChatId
        return executeResponse(RetrofitClient.ApiHolder.getApi().loadIMHistory("app",params))
    }
    private suspend fun loadChatAgentList():Result<List<ResChatAgent>> {
        return executeListResponse(RetrofitClient.ApiHolder.getApi().loadChatAgentList("app"))
    }

    /**
     * Copies the four SendMsgBean fields into the request map under the server's snake_case keys.
     */
    private suspend fun requestSendMsg(
        sendMsgBean: SendMsgBean
    ):Result<Any> {
        val requestMap = hashMapOf<String, Any>()
        requestMap["to_user_id"] = sendMsgBean.toUserId
        requestMap["to_user_type"] = sendMsgBean.toUserType
        requestMap["content"] = sendMsgBean.content
        requestMap["content_type"] = sendMsgBean.contentType
        return executeResponse(RetrofitClient.ApiHolder.getApi().sendIMMsg("app",requestMap))
    }


    companion object {
        @Volatile
        private var instance: ChatRepository? = null

        @JvmStatic
        fun obtainInstance(chatDao: ChatConversationDao): ChatRepository {
            // Double-checked locking. The volatile read is the fast path, and the second check
            // inside synchronized stops two threads from each creating an instance. After the
            // first call, the chatDao argument is ignored.
            return instance ?: synchronized(this) {
                instance ?: ChatRepository(chatDao).also { instance = it }
            }
        }
    }

}
