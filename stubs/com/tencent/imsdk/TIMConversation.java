// Stand-in for the Tencent IM SDK (served, but its classes load native code at class init): a local conversation holding the messages saved into it.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private int readCount;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public TIMMessage saveMessage(TIMMessage message, String sender, boolean isReaded) {
        message.conversation = this;
        message.sender = sender;
        messages.add(message);
        if (isReaded) {
            readCount = messages.size();
        }
        return message;
    }

    public long getUnreadMessageNum() {
        return messages.size() - readCount;
    }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack callback) {
        readCount = lastRead == null ? messages.size() : messages.indexOf(lastRead) + 1;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
