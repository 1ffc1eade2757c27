// Stand-in for the Tencent XG push SDK (not served): a pass-through message.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private String content;
    private String customContent;

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
