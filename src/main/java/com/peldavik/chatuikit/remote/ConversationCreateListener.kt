/*
 * Single-callback listener that carries the whole stored TbConversation, not just its id.
 */
package com.peldavik.chatuikit.remote

import com.peldavik.chatuikit.data.db.entity.TbConversation

/**
 * 收到服务器推送的新会话（已存库），在主线程回调
 */
interface ConversationCreateListener {
    fun onConversationCreated(tbConversation: TbConversation)
}
