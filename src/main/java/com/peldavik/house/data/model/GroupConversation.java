package com.peldavik.house.data.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.peldavik.house.account.session.SessionManager;

/**
 * 群聊天
 */
public class GroupConversation extends Conversation {
    private TIMConversation conversation;
    private Message lastMessage;
    private GroupInfo groupInfo;

    /**
     * Type and id are copied from the wrapped conversation.
     */
    public GroupConversation(TIMConversation conversation) {
        this.conversation = conversation;
        type = conversation.getType();
        id = conversation.getPeer();
    }

    /**
     * Fetches the group conversation for this peer id from TIMManager.
     */
    public GroupConversation(String partnerId) {
        type = TIMConversationType.Group;
        id = partnerId;
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, id);
    }

    @Override
    public String getAvatar() {
        if (groupInfo != null) {
            return groupInfo.getFaceUrl();
        }
        return null;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    @Override
    public String getLastMessageSender() {
        // Requires lastMessage and its sender to be non-null; unlike the summary and time getters,
        // this one has no guard.
        String sender = lastMessage.getSender();
        // The current user shows as "我" even before groupInfo is set. Any other sender gets a name
        // only when it matches the customer or owner id, and otherwise gets "".
        if (sender.equals(SessionManager.getInstance().getUserId())) {
            return "我";
        } else if (groupInfo == null) {
            return "";
        } else if (sender.equals(groupInfo.getCustomerId())) {
            return groupInfo.getCustomerName();
        } else if (sender.equals(groupInfo.getOwnerId())) {
            return groupInfo.getOwnerName();
        } else {
            return "";
        }

    }

    @Override
    public String getLastMessageSummary() {
        if (lastMessage == null) {
            return "";
        }
        return lastMessage.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        // Zero stands for no message.
        if (lastMessage == null) {
            return 0;
        }
        return lastMessage.getMessage().timestamp();
    }


    @Override
    public long getUnreadNum() {
        if (conversation == null) {
            return 0;
        }
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if (conversation != null) {
            // A null message marks the whole conversation read; the null callback discards the
            // result.
            new TIMConversationExt(conversation).setReadMessage(null, null);
        }
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

}
