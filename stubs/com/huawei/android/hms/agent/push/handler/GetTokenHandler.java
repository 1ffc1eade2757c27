// Stand-in for Huawei HMSAgent (not served): result callback.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
