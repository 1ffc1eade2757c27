/*
 * Supplies view-model factories for the conversation-list and conversation screens, each built
 * from the caller's Context; every call returns a new factory instance rather than a shared one.
 */
package com.peldavik.chatuikit.data.repository

import android.content.Context
import com.peldavik.chatuikit.conversation.ConversationViewModelFactory
import com.peldavik.chatuikit.conversationlist.ConversationListViewModelFactory
import kotlin.jvm.JvmStatic

object InjectorChatUtils {

    /**
     * 数据库表版本号
     */
    const val DB_VERSIONTs = 22

    /**
     * JvmStatic lets Java callers invoke these as static methods.
     */
    @JvmStatic
    fun provideConversationListViewModelFactory(context: Context): ConversationListViewModelFactory {
        return ConversationListViewModelFactory(context)
    }

    @JvmStatic
    fun provideConversationViewModelFactory(context: Context): ConversationViewModelFactory {
        return ConversationViewModelFactory(context)
    }


}
