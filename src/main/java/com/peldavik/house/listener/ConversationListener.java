/*
 * Callback contract a conversation-list screen implements. Through it, data loading and message
 * events push lists, removals, group updates, new messages, refresh requests and screen launches
 * into the screen.
 */
package com.peldavik.house.listener;

import android.os.Bundle;

import com.peldavik.house.data.model.Conversation;
import com.peldavik.house.data.model.GroupInfo;
import com.peldavik.house.data.model.Message;

import java.util.List;

/**
 * 会话列表页面：由会话数据的加载与新消息回调更新界面
 */
public interface ConversationListener {

    void onLoadFinished();

    void showConversations(List<Conversation> conversationList);

    void refreshList();

    void removeConversation(String groupId);

    void clearConversations();

    void updateGroupInfo(GroupInfo groupInfo);

    void onMessageReceived(Message message);

    void onActivityLaunched(Bundle launchingBundle, Class launchingClass);
}
