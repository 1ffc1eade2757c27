// Stand-in for the Xiaomi push SDK (not served): a received message.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

public class MiPushMessage {
    /**
     * Unlike the SDK's MiPushMessage, this stub has no setters for messageId, title or
     * description, so they stay null.
     */
    private String messageId;
    private String title;
    private String description;
    private String content;
    private final Map<String, String> extra = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},title={" + title + "},description={" + description
                + "},content={" + content + "},extra={" + extra + "}";
    }
}
