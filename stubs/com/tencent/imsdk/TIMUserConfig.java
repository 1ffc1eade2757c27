// Stand-in for the Tencent IM SDK (served, but its classes load native code at class init): user settings; no connection is ever made, so the listener is never called.
package com.tencent.imsdk;

public class TIMUserConfig {
    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        return this;
    }
}
