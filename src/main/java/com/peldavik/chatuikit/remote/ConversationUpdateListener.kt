/*
 * Passes listeners only the conversation id, which may be null.
 */
package com.peldavik.chatuikit.remote

/**
 * 会话有新消息或已读状态变化，在主线程回调
 */
interface ConversationUpdateListener {
    fun onConversationUpdate(conversation_id: String?)
}
