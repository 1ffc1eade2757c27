/*
 * Keeps a local chat store in step with a remote chat service: conversations and messages are read
 * and written through one ConversationDao, and outgoing chat events are built as JSON strings and
 * handed to ChatManager. Saving a message can also update the owning conversation's last message
 * text, unread count and update time, while history pulled over HTTP is saved without touching
 * those fields. One shared instance is created lazily by getInstance from the app's IMDataBase.
 * The send methods share one payload layout, with the current account in "from" and the recipient
 * and content in "to".
 */
package com.peldavik.chatuikit.data.repository

import android.content.Context
import android.util.Log
import com.peldavik.chatuikit.data.api.IMRetrofitClient
import com.peldavik.chatuikit.data.db.IMDataBase
import com.peldavik.chatuikit.data.db.dao.ConversationDao
import com.peldavik.chatuikit.data.db.entity.TbConversation
import com.peldavik.chatuikit.data.db.entity.TbMessage
import com.peldavik.chatuikit.data.db.entity.response2entity
import com.peldavik.chatuikit.message.core.MessageDirection
import com.peldavik.chatuikit.remote.ChatManager
import com.peldavik.multibase.network.data.api.BaseRepository
import com.peldavik.multibase.network.data.api.MyResult
import com.peldavik.multibase.proxy.CacheAccountInfoProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject

class ConversationRepository(var conversationDao: ConversationDao): BaseRepository() {
    companion object {
        @Volatile private var singleton: ConversationRepository? = null

        @JvmStatic
        fun getInstance(context: Context): ConversationRepository {
            // Double-checked creation: the outer check skips locking once the instance exists, and
            // the inner check stops two threads that both passed the outer check from each
            // building a repository.
            if (singleton == null) {
                synchronized(ConversationRepository::class.java) {
                    if (singleton == null) {
                        val conversationDao = IMDataBase.getInstance(context).conversationDao()
                        singleton = ConversationRepository(conversationDao)
                    }
                }
            }
            // Cannot be null here, because the block above assigns it whenever it was null.
            return singleton!!
        }
    }

    val TAG: String = ConversationRepository::class.java.simpleName

    /**
     * 清除会话未读数
     */
    fun clearConversationUnread(conversationId:String){
        // Reads the conversation row, sets its unread count to zero and writes the whole row back,
        // on the caller's thread since this function does not suspend.
        conversationDao.queryConversationById(conversationId).let {
            it.unread_count = 0
            conversationDao.save(it)
        }
    }
    suspend fun getMessageHistory(lastMsgId: String,conversationId: String): MyResult<List<TbMessage>>{
        // Hands the work to the base class's safeApiCall together with the failure message text,
        // so the actual request and saving happen in _loadMessageHistory.
        return safeApiCall(
            call = {_loadMessageHistory(lastMsgId,conversationId)},
            errorMessage = "拉取历史消息失败"
        )
    }


    private suspend fun _loadMessageHistory(lastMsgId: String,conversationId: String): MyResult<List<TbMessage>>{
        // The request asks for the messages of conversationId relative to lastMsgId, sent as the
        // keys last_chat_id and conversation_id.
        val hashMap = LinkedHashMap<String, String>().apply {
            put("last_chat_id", lastMsgId)
            put("conversation_id", conversationId)
        }
        val result = executeResponse(response = IMRetrofitClient.imApi.loadIMHistory(map = hashMap))
        // An error result is returned as it is; nothing is saved.
        if (result is MyResult.Error) return result
        // Each response item is converted on its own, and any item whose conversion throws is
        // dropped silently; with 20 items of which 2 fail, 18 are saved and returned.
        val msgList = arrayListOf<TbMessage>().apply {
            if (result is MyResult.Success){
                result.data.forEach {
                    try {
                        add(response2entity.messageRes2tb(it))
                    }catch (e:Exception){}
                }
            }
        }
        // Saved with update_conversation false, so older history never raises unread counts or
        // overwrites last_msg and update_time.
        saveMessageList(msgList)
        return MyResult.Success(msgList)
    }
    /**
     * 套一个协程
     */
    suspend fun loadMessageByConversationId(conversationId: String): List<TbMessage> = conversationDao.queryAllMsgByConversationId(conversationId)

    /**
     * 根据消息方向，查出会话中对应的头像
     */
    suspend fun queryAvatarByMsg(msg: TbMessage): String{
        // Runs the lookup on the IO dispatcher in GlobalScope and awaits it at once, so the caller
        // suspends until the row is read. A Send message takes from_avatar, and every other
        // direction takes to_avatar.
        val avatar = GlobalScope.async(Dispatchers.IO){
            val conversation = conversationDao.queryConversationById(msg.conversation_id)
            if (msg.direction == MessageDirection.Send) conversation.from_avatar
            else conversation.to_avatar
        }
        return avatar.await()
    }
    /**
     * 根据会话ID获取会话
     */
    suspend fun queryConversationById(conversationId: String): TbConversation{
        return conversationDao.queryConversationById(conversationId)
    }



    /**
     * 获取最新一条消息的摘要
     */
    suspend fun queryLastChat(): String?{
        // With no latest chat the result is an empty string; otherwise it is "name: summary", e.g.
        // from_user_name "Li" and contentBaseInfo "hi" give "Li: hi", and a null content appends
        // the text "null".
        return conversationDao.queryLastChatByConversationId()?.let {
            StringBuilder().apply {
                append("${it.from_user_name}: ")
                append(it.content?.contentBaseInfo)
            }.toString()
        }?:""
    }
    /**
     * 获取未读消息数
     */
    suspend fun queryUnReadMsgNum(): Int{
        // Adds up unread_count over the conversations the DAO returns, e.g. counts 2, 0 and 5 give
        // 7; an empty list gives 0.
        return conversationDao.queryUnReadConversation().sumOf { it.unread_count }

    }


    /**
     * 根据会话ID，将该会话中接收者为指定用户的消息标记为无需发送，并返回这些消息
     */
    suspend fun readedConversationMsgs(conversationId: String, sendUserId: Long): List<TbMessage>{
        // Every message of the conversation is loaded, but only those whose to_uid equals
        // sendUserId get need_send set to false and are saved, one write per message, and they are
        // returned in DAO order.
        val msgs = conversationDao.queryAllMsgByConversationId(conversationId)
        val unreadMgs = arrayListOf<TbMessage>()
        msgs.forEach {
            if (it.to_uid == sendUserId){
                it.need_send = false
                conversationDao.saveMessage(it)
                unreadMgs.add(it)
            }
        }
        return unreadMgs
    }
    /**
     * 保存会话
     */
    fun saveConversation(tbConversation: TbConversation):Long{
        // Returns whatever Long the DAO save reports.
        return conversationDao.save(tbConversation)
    }
    /**
     * 保存会话列表
     */
    fun saveConversationList(tbConversationList:List<TbConversation>){
        // Conversations are saved one at a time in list order, with no shared transaction here.
        for (i in tbConversationList) {
            saveConversation(i)
        }
    }
    /**
     * 保存消息
     */
    fun saveMessage(tbMessage: TbMessage,update_conversation:Boolean = true):Long {
        // With update_conversation true, the owning conversation is read and rewritten before the
        // message row is stored; in both cases the returned Long comes from saving the message.
        if (update_conversation){
            //找到该消息所属的会话
            conversationDao.queryConversationById(tbMessage.conversation_id).let{
                Log.d(TAG, "saveMessage: 保存消息查询所属会话${it.id}")
                // The conversation's last_msg always becomes this message's summary, whatever its
                // direction.
                it.last_msg = tbMessage.content?.contentBaseInfo
                Log.d(TAG, "saveMessage: 未读数:${it.unread_count}")
                // Directions are compared through value(), and only received messages raise the
                // unread count, so a saved outgoing message leaves it unchanged.
                if (tbMessage.direction.value() == MessageDirection.Receive.value()){
                    it.unread_count++
                    Log.d(TAG, "saveMessage: 未读数++${it.unread_count}")

                }
                // update_time takes the device clock at the moment of saving, not any time carried
                // by the message.
                val updateTime = System.currentTimeMillis()
                Log.d(TAG, "saveMessage: 当前时间${updateTime}")
                Log.d(TAG, "saveMessage: 会话上次更新时间${it.update_time}")
                it.update_time = updateTime
                conversationDao.save(it)
            }
        }
        return conversationDao.saveMessage(tbMessage)
    }

    /**
     * Passes false for every message, so a batch never changes conversation rows.
     */
    fun saveMessageList(tbMessages: List<TbMessage>){
        for (i in tbMessages) {
            saveMessage(i,false)
        }
    }

    /**
     * 发送已读回执
     */
    fun sendAllReadConversation(conversationId:String) {
        // Marks every message of the conversation as read for the remote side, sent as a
        // "conversationRead" event instead of a chat message.
        val contentMap = hashMapOf<String, String>().apply {
            this["conversation_id"] = conversationId
            this["type"] = "conversationRead"

        }
        // The JSONObject(Map) constructor yields a flat object like
        // {"conversation_id":"c1","type":"conversationRead"}.
        val content = JSONObject(contentMap)
        Log.d(TAG, "sendAllReadConversation: $content")
        // The payload string goes to the ChatManager singleton; nothing is returned or recorded
        // locally.
        ChatManager.getInstance().sendMessage(content.toString())
    }

    /**
     * Sends a card that refers to a house by houseId, with content_type "auction" and the cached
     * city id added to "to".
     */
    fun sendAuctionHouse(toUserId: String, toUserType: Int, houseId:String){
        val accountInfoProxy = CacheAccountInfoProxy.getInstance()
        val city_id = accountInfoProxy.cityId
        val fromMap = HashMap<String, String>().apply {
            put("user_id", accountInfoProxy.nickname)
            put("user_type", accountInfoProxy.phone)
        }
        val toMap = HashMap<String, String>().apply {
            put("user_id", toUserId)
            put("user_type", toUserType.toString())
            put("content", houseId)
            put("content_type", "auction")
            put("city_id",city_id)

        }
        val content = HashMap<String, Any>().apply {
            put("from", fromMap)
            put("to", toMap)
            put("type", "chat")
        }
        // The nested maps become nested objects, giving {"from":{...},"to":{...},"type":"chat"}.
        val chatContent = JSONObject(content)
        Log.d(TAG, "sendTextMessage: $chatContent")
        ChatManager.getInstance().sendMessage(chatContent.toString())
    }


    /**
     * Same payload as sendAuctionHouse, but content_type is "community" and the content is the
     * community id.
     */
    fun sendCommunityMessage(toUserId: String, toUserType: Int, communityId:String){
        val accountInfoProxy = CacheAccountInfoProxy.getInstance()
        val city_id = accountInfoProxy.cityId
        val fromMap = HashMap<String, String>().apply {
            put("user_id", accountInfoProxy.nickname)
            put("user_type", accountInfoProxy.phone)
        }
        val toMap = HashMap<String, String>().apply {
            put("user_id", toUserId)
            put("user_type", toUserType.toString())
            put("content", communityId)
            put("content_type", "community")
            put("city_id",city_id)

        }
        val content = HashMap<String, Any>().apply {
            put("from", fromMap)
            put("to", toMap)
            put("type", "chat")
        }
        val chatContent = JSONObject(content)
        Log.d(TAG, "sendTextMessage: $chatContent")
        ChatManager.getInstance().sendMessage(chatContent.toString())
    }


    /**
     * Same layout again, with content_type "new_house".
     */
    fun sendNewHouseMessage(toUserId: String, toUserType: Int, houseId:String){
        val accountInfoProxy = CacheAccountInfoProxy.getInstance()
        val city_id = accountInfoProxy.cityId
        val fromMap = HashMap<String, String>().apply {
            put("user_id", accountInfoProxy.nickname)
            put("user_type", accountInfoProxy.phone)
        }
        val toMap = HashMap<String, String>().apply {
            put("user_id", toUserId)
            put("user_type", toUserType.toString())
            put("content", houseId)
            put("content_type", "new_house")
            put("city_id",city_id)
        }
        val content = HashMap<String, Any>().apply {
            put("from", fromMap)
            put("to", toMap)
            put("type", "chat")
        }
        val chatContent = JSONObject(content)
        Log.d(TAG, "sendTextMessage: $chatContent")
        ChatManager.getInstance().sendMessage(chatContent.toString())
    }




    /**
     * 发送租房消息
     */
    fun sendRentHouse(toUserId: String, toUserType: Int, houseId: String){
        // Same layout, with content_type "rent" and the house id as content.
        val accountInfoProxy = CacheAccountInfoProxy.getInstance()
        val city_id = accountInfoProxy.cityId
        val fromMap = HashMap<String, String>().apply {
            put("user_id", accountInfoProxy.nickname)
            put("user_type", accountInfoProxy.phone)
        }
        val toMap = HashMap<String, String>().apply {
            put("user_id", toUserId)
            put("user_type", toUserType.toString())
            put("content", houseId)
            put("content_type", "rent")
            put("city_id",city_id)

        }
        val content = HashMap<String, Any>().apply {
            put("from", fromMap)
            put("to", toMap)
            put("type", "chat")
        }
        val chatContent = JSONObject(content)
        Log.d(TAG, "sendTextMessage: $chatContent")
        ChatManager.getInstance().sendMessage(chatContent.toString())

    }

    /**
     * 发送二手房消息
     */
    fun sendSecondHouseMessage(toUserId: String, toUserType: Int, houseId:String){
        // Same layout, with content_type "house_code" carrying the house id.
        val accountInfoProxy = CacheAccountInfoProxy.getInstance()
        val city_id = accountInfoProxy.cityId
        val fromMap = HashMap<String, String>().apply {
            put("user_id", accountInfoProxy.nickname)
            put("user_type", accountInfoProxy.phone)
        }
        val toMap = HashMap<String, String>().apply {
            put("user_id", toUserId)
            put("user_type", toUserType.toString())
            put("content", houseId)
            put("content_type", "house_code")
            put("city_id",city_id)

        }
        val content = HashMap<String, Any>().apply {
            put("from", fromMap)
            put("to", toMap)
            put("type", "chat")
        }
        val chatContent = JSONObject(content)
        Log.d(TAG, "sendTextMessage: $chatContent")
        ChatManager.getInstance().sendMessage(chatContent.toString())
    }

    /**
     * 发送普通的文字消息
     */
    suspend fun sendTextMessage(toUserId: String, toUserType: Int, message: String ){
        // Unlike the card senders, the text payload carries no city_id, and content holds the
        // typed message with content_type "text".
        val fromMap = HashMap<String, String>().apply {
            var accountInfo = CacheAccountInfoProxy.getInstance()
            put("user_id", accountInfo.nickname)
            put("user_type", accountInfo.phone)
        }
        val toMap = HashMap<String, String>().apply {
            put("user_id", toUserId)
            put("user_type", toUserType.toString())
            put("content", message)
            put("content_type", "text")

        }
        val content = HashMap<String, Any>().apply {
            put("from", fromMap)
            put("to", toMap)
            put("type", "chat")
        }
        val chatContent = JSONObject(content)
        Log.d(TAG, "sendTextMessage: $chatContent")
        ChatManager.getInstance().sendMessage(chatContent.toString())
    }

}
