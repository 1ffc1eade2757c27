package com.peldavik.android.push.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息：各通道的消息统一成此格式
 */
public class PushMessage implements Parcelable {

    // 消息id
    private String msgId;

    // 标题
    private String title;

    // 描述
    private String text;

    // 消息内容（透传内容）
    private String msg;

    // 附加内容（通知的自定义参数，JSON）
    private String extraMsg;

    public PushMessage(String msgId, String title, String text, String msg, String extraMsg) {
        this.msgId = msgId;
        this.title = title;
        this.text = text;
        this.msg = msg;
        this.extraMsg = extraMsg;
    }

    protected PushMessage(Parcel in) {
        msgId = in.readString();
        title = in.readString();
        text = in.readString();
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
        dest.writeString(msgId);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(msg);
        dest.writeString(extraMsg);
    }

    @Override
    public int describeContents() {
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
