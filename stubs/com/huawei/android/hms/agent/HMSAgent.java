// Stand-in for Huawei HMS push and its HMSAgent (not served): a device without HMS; connecting fails.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    public static final class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
        public static final int HMSAGENT_NO_INIT = -1000;
    }

    public static boolean init(Application app) {
        return false;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(AgentResultCode.HMSAGENT_NO_INIT);
    }

    public static final class Push {
        public static void enableReceiveNotifyMsg(boolean enable, EnableReceiveNotifyMsgHandler handler) {
            handler.onResult(AgentResultCode.HMSAGENT_NO_INIT);
        }

        public static void getToken(GetTokenHandler handler) {
            handler.onResult(AgentResultCode.HMSAGENT_NO_INIT);
        }
    }
}
