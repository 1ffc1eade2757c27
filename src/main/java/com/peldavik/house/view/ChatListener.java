/*
 * Callbacks that a group chat screen implements so that chat loading and messaging code can drive
 * it. They cover opening another activity, showing group, agent and house data, status changes,
 * and edits to the message list such as adding, removing, prepending and scrolling.
 */
package com.peldavik.house.view;

import android.os.Bundle;

import com.peldavik.house.data.db.entity.House;
import com.peldavik.house.data.model.GroupInfo;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.Message;

import java.util.List;

/**
 * 群聊页面：由聊天数据的加载与收发回调更新界面
 */
public interface ChatListener {

    void onActivityLaunched(Bundle bundle, Class targetActivity);

    void updateGroupInfo(GroupInfo groupInfo);

    void showAgent(HouseAgent agent);

    void showAgentDialog(HouseAgent agent);

    void showHouse(House house);

    void onDataChanged(String id);

    void onStatusChanged(int status, String msg);

    void addMessage(Message message);

    void removeMessage(String msgId);

    /**
     * The batch goes before the messages already shown.
     */
    void prependMessages(List<Message> msgs);

    void scrollToBottom();

    void onShown();

    void onHidden();
}
