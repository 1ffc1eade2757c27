// Stand-in for Huawei HMS push and its HMSAgent (not served): a device with HMS; connecting succeeds and a token made here goes to the app's HMS PushReceiver, as HMS hands it over.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;
import com.peldavik.house.stub.push.AppReceivers;

import java.util.UUID;

public final class HMSAgent {

    /** The application, known from connect. */
    private static Context app;

    public static final class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
        public static final int HMSAGENT_NO_INIT = -1000;
    }

    public static boolean init(Application application) {
        return true;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        app = activity.getApplicationContext();
        handler.onConnect(AgentResultCode.HMSAGENT_SUCCESS);
    }

    public static final class Push {
        public static void enableReceiveNotifyMsg(boolean enable, EnableReceiveNotifyMsgHandler handler) {
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS);
        }

        public static void getToken(GetTokenHandler handler) {
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS);
            String token = UUID.randomUUID().toString();
            AppReceivers.deliver(app, PushReceiver.class, r -> r.onToken(app, token, new Bundle()));
        }
    }
}
