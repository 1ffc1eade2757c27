// Stand-in for the Tencent XG push SDK (not served): a shown notification.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private long msgId;
    private String title;
    private String content;
    private String customContent;

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
