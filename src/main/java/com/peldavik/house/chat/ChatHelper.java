/*
 * Starts ConversationListActivity from the given context with an explicit intent and no extras or
 * flags.
 */
package com.peldavik.house.chat;

import android.content.Context;
import android.content.Intent;

import com.peldavik.house.chat.view.ConversationListActivity;

/**
 * 聊天入口
 */
public class ChatHelper {

    /**
     * 打开会话列表
     */
    public static void openConversationList(Context context) {
        context.startActivity(new Intent(context, ConversationListActivity.class));
    }
}
