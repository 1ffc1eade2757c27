/*
 * Base for chat list items. It wraps an SDK TIMMessage, and subclasses supply type, summary and
 * rendering. getSender, isSelf and isSendFail read message directly, so it must be set before they
 * run. timestamp returns 0 when message is null.
 */
package com.peldavik.house.data.model;

import android.content.Context;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

/**
 * 消息
 */

public abstract class Message {

    protected final String TAG = "Message";

    TIMMessage message;
    private boolean hasTime;

    public abstract Type getType();

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 消息摘要
     */
    public abstract String getSummary();

    public String getSender() {
        return message.getSender() == null ? "" : message.getSender();
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public abstract void showMessage(ViewHolder viewHolder, Context context);

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    public boolean isShowTime() {
        return hasTime;
    }

    public long timestamp() {
        return message != null ? message.timestamp() : 0;
    }

    public void setIsShowTime(TIMMessage preMessage) {
        if (preMessage == null) {
            hasTime = true;
        } else {
            // A time header is shown only when the gap exceeds 300 timestamp units: a gap of 300
            // hides it and 301 shows it. A negative gap also hides it.
            hasTime = !(message.timestamp() - preMessage.timestamp() <= 5 * 60);
        }
    }

    public static abstract class ViewHolder {

    }

    public enum Type {
        TEXT, IMG, HINT, AGENT_CARD,
        AUTO_REPLY,
        AUTO_REPLY_ITEM
    }



}
