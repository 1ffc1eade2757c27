/*
 * Base for chat conversations that are identified by id and conversation type and sorted by
 * last-message time. Subclasses provide the time, unread count, summary, read marking and avatar.
 * Equality and hashing use only id and type, and both must be non-null or equals and hashCode
 * throw.
 */
package com.peldavik.house.model;

import com.tencent.TIMConversationType;

public abstract class Conversation implements Comparable {
    protected TIMConversationType type;
    protected String id;

    @Override
    public int compareTo(Object o) {
        if (!(o instanceof Conversation)) throw new ClassCastException();
        // The other's time minus this one's gives newest-first order. With this at 100 and the
        // other at 200 the difference is 100, so 1 is returned and this sorts after. The long
        // difference is reduced to its sign rather than cast to int, which avoids truncation.
        long dest = ((Conversation) o).getLastMessageTime() - this.getLastMessageTime();
        // Two different conversations with equal times compare as 0, so this ordering does not
        // match equals.
        return dest > 0 ? 1 : (dest < 0 ? -1 : 0);
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Conversation that = (Conversation) o;

        // Compares by value, and a null id here throws NullPointerException.
        if (!id.equals(that.id)) return false;
        if (type != that.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    /**
     * 获取会话上的最后一条消息的时间
     * @return 消息的时间
     */
    public abstract long getLastMessageTime();

    /**
     * 获取会话的未读消息数量
     * @return 会话的未读消息数量
     */
    public abstract long getUnreadNum();

    /**
     * 获取会话的摘要信息
     * @return  会话摘要信息
     */
    public abstract String getLastMessageSummary();

    /**
     * 标记所有消息为已读
     */
    public abstract void readAllMessage();

    /**
     * 获取会话的头像Url
     * @return 会话的头像Url
     */
    public abstract String getAvatar();
}
