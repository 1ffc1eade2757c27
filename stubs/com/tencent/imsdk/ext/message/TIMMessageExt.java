// Stand-in for the Tencent IM SDK (served, but its classes load native code at class init): message extension, handing on to the message.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage message;

    public TIMMessageExt(TIMMessage message) {
        this.message = message;
    }

    public boolean convertToImportedMsg() {
        return message.convertToImportedMsg();
    }

    public boolean setTimestamp(long timestamp) {
        return message.setTimestamp(timestamp);
    }
}
