// Stand-in for the Tencent IM SDK (served, but its classes load native code at class init): result callback.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
