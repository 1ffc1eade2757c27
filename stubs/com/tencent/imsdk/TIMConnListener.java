// Stand-in for the Tencent IM SDK (served, but its classes load native code at class init): connection state listener.
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
