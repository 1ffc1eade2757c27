/*
 * ConversationViewModel implements this interface: it pushes onMessage into LiveData and leaves
 * onMessageRead empty.
 */
package com.peldavik.chatuikit.remote

import com.peldavik.chatuikit.data.db.entity.TbMessage

/**
 * 收到新消息（已存库）或对方已读，在主线程回调
 */
interface ChatMessageListener {
    fun onMessage(message: TbMessage)

    fun onMessageRead(conversationId: String, readUserId: Long)
}
