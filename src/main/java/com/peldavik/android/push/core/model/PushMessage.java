/*
 * Carries one push message as a Parcelable. The five strings are written and read back in the same
 * fixed order: messageId, title, description, msg, extraMsg. Changing the order on one side
 * without the other shifts every field. Only msg and extraMsg have getters.
 */
package com.peldavik.android.push.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 各推送通道收到的消息，统一后广播给应用；msg 为消息内容，extraMsg 为自定义参数（json）
 */
public class PushMessage implements Parcelable {

    private final String messageId;
    private final String title;
    private final String description;
    private final String msg;
    private final String extraMsg;

    public PushMessage(String messageId, String title, String description, String msg, String extraMsg) {
        this.messageId = messageId;
        this.title = title;
        this.description = description;
        this.msg = msg;
        this.extraMsg = extraMsg;
    }

    /**
     * Reads in exactly the order writeToParcel writes; any field may come back null, since
     * writeString accepts null.
     */
    protected PushMessage(Parcel in) {
        messageId = in.readString();
        title = in.readString();
        description = in.readString();
        msg = in.readString();
        extraMsg = in.readString();
    }

    public String getMsg() {
        return msg;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(msg);
        dest.writeString(extraMsg);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel in) {
            return new PushMessage(in);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
