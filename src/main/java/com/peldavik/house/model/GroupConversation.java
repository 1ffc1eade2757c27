/*
 * Group chat conversation built either from a TIMConversation or from a bare group id. Unread
 * count and read marking come from the wrapped TIMConversation. Last-message time and summary come
 * from a Message set by the caller, and the avatar comes from an optional GroupInfo. Each of the
 * three sources may be absent, and each getter then falls back to 0, "" or null.
 */
package com.peldavik.house.model;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;

public class GroupConversation extends Conversation {

    /**
     * Null when built from a group id; the unread and read methods then return 0 or do nothing.
     */
    private TIMConversation conversation;
    private Message lastMessage;
    private GroupInfo groupInfo;

    public GroupConversation(TIMConversation conversation) {
        this.conversation = conversation;
        // Type and id are copied from the conversation here, while the id-only constructor fixes
        // the type to Group.
        this.type = conversation.getType();
        this.id = conversation.getPeer();
    }

    public GroupConversation(String groupId) {
        this.type = TIMConversationType.Group;
        this.id = groupId;
    }

    @Override
    public long getLastMessageTime() {
        // Without a last message the time is 0, which makes this conversation sort after all
        // others under compareTo.
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    @Override
    public long getUnreadNum() {
        return conversation == null ? 0 : conversation.getUnreadMessageNum();
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    @Override
    public void readAllMessage() {
        if (conversation != null) {
            conversation.setReadMessage();
        }
    }

    @Override
    public String getAvatar() {
        // Returns null rather than "" when no group info has been set.
        return groupInfo != null ? groupInfo.getFaceUrl() : null;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }
}
