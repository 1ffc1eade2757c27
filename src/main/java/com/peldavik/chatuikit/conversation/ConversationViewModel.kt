/*
 * Connects chat screens to the local message store and the live chat connection. The query and
 * load methods launch on the main thread, run the repository work under Dispatchers.IO, then wrap
 * the result in Resource and assign it to a private MutableLiveData that screens read through the
 * matching ui property. The send methods stay on IO and publish nothing. The constructor registers
 * this object with ChatManager.getInstance() and onCleared unregisters it, so incoming messages
 * reach onMessage from construction until the view model is cleared.
 */
package com.peldavik.chatuikit.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldavik.chatuikit.data.db.entity.TbMessage
import com.peldavik.chatuikit.data.repository.ConversationRepository
import com.peldavik.chatuikit.message.AuctionHouseMessageContent
import com.peldavik.chatuikit.message.CommunityMessageContent
import com.peldavik.chatuikit.message.MessageContent
import com.peldavik.chatuikit.message.NewHouseMessageContent
import com.peldavik.chatuikit.message.RentHouseMessageContent
import com.peldavik.chatuikit.message.SecondHouseMessageContent
import com.peldavik.chatuikit.remote.ChatManager
import com.peldavik.chatuikit.remote.ChatMessageListener
import com.peldavik.multibase.network.data.api.MyResult
import com.peldavik.multibase.vm.BaseViewModel
import com.peldavik.multibase.vm.BaseViewModel.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 会话页和未读数角标的 ViewModel。
 *
 * - 对上暴露 LiveData（未读数、最后一条消息摘要、会话消息、新消息、历史消息）。
 * - 对下调用 ConversationRepository 读写本地消息并经 ChatManager 发送。
 */
class ConversationViewModel(var repository: ConversationRepository) : BaseViewModel(), ChatMessageListener {

    /** 收到新消息时刷新未读数，onCleared 移除 */
    init {
        ChatManager.getInstance().addOnReceiveMessageListener(this)
    }

    /**
     * Each of these is written only inside this class and exposed read-only through the matching
     * ui property below.
     */
    private val unReadMessageCount = MutableLiveData<Resource<Int>>()
    private val lastMsgContent = MutableLiveData<Resource<String>>()
    private val messageList = MutableLiveData<Resource<List<TbMessage>>>()
    private val newMessage = MutableLiveData<Resource<TbMessage>>()
    private val historyMessage = MutableLiveData<Resource<List<TbMessage>>>()

    val uiUnReadMessageCount: LiveData<Resource<Int>>
        get() = unReadMessageCount

    val uiLastMsgContent: LiveData<Resource<String>>
        get() = lastMsgContent

    val uiMessageList: LiveData<Resource<List<TbMessage>>>
        get() = messageList

    val uiNewMessage: LiveData<Resource<TbMessage>>
        get() = newMessage

    val uiHistoryMessage: LiveData<Resource<List<TbMessage>>>
        get() = historyMessage

    /**
     * 查询所有会话的未读数之和
     */
    fun queryUnReadMsgCount() {
        // Starts on Main so the assignment after withContext runs on the main thread, as setting
        // LiveData.value requires; only the repository query moves to IO.
        viewModelScope.launch(Dispatchers.Main) {
            val count = withContext(Dispatchers.IO) { repository.queryUnReadMsgNum() }
            unReadMessageCount.value = Resource(data = count)
        }
    }

    /**
     * 查询最新一条消息的摘要，同时刷新未读数
     */
    fun queryLastMsgContent() {
        viewModelScope.launch(Dispatchers.Main) {
            val content = withContext(Dispatchers.IO) { repository.queryLastChat() }
            lastMsgContent.value = Resource(data = content)
        }
        // Runs right after the launch above, not after it finishes, so the summary and the count
        // load concurrently and may be published in either order.
        queryUnReadMsgCount()
    }

    /**
     * 加载会话的本地消息，清除未读并发送已读回执
     */
    fun loadMessages(conversationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Both steps share one IO block, so the unread count is cleared before the messages
            // are read and before the list is published.
            val messages = withContext(Dispatchers.IO) {
                repository.clearConversationUnread(conversationId)
                repository.loadMessageByConversationId(conversationId)
            }
            messageList.value = Resource(data = messages)
            // The read receipt is sent on the main thread, outside the IO block, only after the
            // list has been published.
            repository.sendAllReadConversation(conversationId)
        }
    }

    /**
     * 会话打开时收到的消息即已读：清除未读并发送已读回执
     */
    fun readConversation(conversationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Same clear-then-receipt order as loadMessages, without loading or publishing any
            // messages.
            withContext(Dispatchers.IO) { repository.clearConversationUnread(conversationId) }
            repository.sendAllReadConversation(conversationId)
        }
    }

    /**
     * 拉取 lastMsgId 之前的历史消息
     */
    fun loadMessageHistory(lastMsgId: String, conversationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.getMessageHistory(lastMsgId, conversationId)
            }
            // On failure, observers still get an empty list rather than null, together with the
            // error text and success set to false.
            historyMessage.value = if (result is MyResult.Success) Resource(data = result.data)
            else Resource(message = "拉取历史消息失败", data = emptyList(), success = false)
        }
    }

    /**
     * 发送文字消息，服务器回传后经 onMessage 显示
     */
    fun sendTextMessage(toUserId: String, toUserType: Int, text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendTextMessage(toUserId, toUserType, text)
        }
    }

    /**
     * 发送房源、小区等卡片消息，按内容类型取其 id
     */
    fun sendMessageContent(toUserId: String, toUserType: Int, content: MessageContent) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the card's id reaches the repository, as a String. SecondHouse already holds
            // houseId as one, and the others convert their Int id, so id 42 is sent as "42". Any
            // other content falls to the else branch and is sent as plain text from
            // contentBaseInfo, so TextMessageContent("hi") sends "hi".
            when (content) {
                is SecondHouseMessageContent -> repository.sendSecondHouseMessage(toUserId, toUserType, content.houseId)
                is NewHouseMessageContent -> repository.sendNewHouseMessage(toUserId, toUserType, content.id.toString())
                is RentHouseMessageContent -> repository.sendRentHouse(toUserId, toUserType, content.id.toString())
                is CommunityMessageContent -> repository.sendCommunityMessage(toUserId, toUserType, content.id.toString())
                is AuctionHouseMessageContent -> repository.sendAuctionHouse(toUserId, toUserType, content.id.toString())
                else -> repository.sendTextMessage(toUserId, toUserType, content.contentBaseInfo)
            }
        }
    }

    override fun onMessage(message: TbMessage) {
        // The value is assigned directly, so this callback has to arrive on the main thread; the
        // unread count is then queried again because the new message may have raised it.
        newMessage.value = Resource(data = message)
        queryUnReadMsgCount()
    }

    override fun onMessageRead(conversationId: String, readUserId: Long) {
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init, so ChatManager stops calling back into this view
        // model once it is cleared.
        ChatManager.getInstance().removeOnReceiveMessageListener(this)
    }
}
