// Stand-in for the Tencent XG push SDK (not served): a clicked or cleared notification.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private long msgId;
    private String title;
    private String content;
    private String customContent;
    private long actionType;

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

    public long getActionType() {
        return actionType;
    }
}
