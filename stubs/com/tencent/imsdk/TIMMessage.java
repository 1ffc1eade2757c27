// Stand-in for the Tencent IM SDK (served, but its classes load native code at class init): a message of elements; the timestamp is in seconds.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong NEXT_ID = new AtomicLong();

    private final String msgId = String.valueOf(NEXT_ID.incrementAndGet());
    private final List<TIMElem> elements = new ArrayList<>();
    TIMConversation conversation;
    /**
     * The status is fixed at SendSucc in this stub, while the IM SDK's TIMMessage reports the
     * message's actual state, such as Sending or SendFail.
     */
    private final TIMMessageStatus status = TIMMessageStatus.SendSucc;
    long timestamp = System.currentTimeMillis() / 1000;
    /**
     * isSelf is fixed at true in this stub, while the IM SDK's TIMMessage reports whether the
     * current user sent the message.
     */
    private final boolean self = true;
    String sender = "";

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public long getElementCount() {
        return elements.size();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long timestamp() {
        return timestamp;
    }

    public boolean convertToImportedMsg() {
        return true;
    }

    public boolean setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return true;
    }

    public TIMConversation getConversation() {
        return conversation;
    }
}
