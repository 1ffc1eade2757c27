// Stand-in for Huawei HMSAgent (not served): result callback.
package com.huawei.android.hms.agent.push.handler;

public interface EnableReceiveNotifyMsgHandler {
    void onResult(int rst);
}
