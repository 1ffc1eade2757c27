/*
 * Receives Xiaomi push callbacks and, when a registration command succeeds, passes the returned
 * registration ID to the Tencent IM SDK as its offline push token. The notification arrival and
 * click callbacks go straight to the base receiver. Each register result is logged in full before
 * anything is checked. The ID is kept in mRegId, which is logged after every register result,
 * whether or not it succeeded.
 */
package com.peldavik.house.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushToken;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 小米推送消息接收
 */

public class MiPushMessageReceiver extends PushMessageReceiver {

    private final String TAG = "MiPushMessageReceiver";
    /**
     * Holds the registration ID from the last successful register result on this receiver
     * instance, and stays null until one arrives.
     */
    private String mRegId;

    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        // The pattern gives month-day and hour:minute:second, for example 03-07 09:15:42, and a
        // new formatter is built on each call.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.e(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Only the first command argument is used. A null or empty list leaves it null, so the log
        // shows "arg: null" rather than throwing.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

        StringBuilder builder = new StringBuilder();
        builder.append("cmd: ").append(command);
        builder.append(" | arg: ").append(cmdArg1);
        builder.append(" | result: ").append(message.getResultCode());
        builder.append(" | reason: ").append(message.getReason());
        Log.e(TAG, builder.toString());

        // Only the register command with result code 0 sets the token. Other commands and non-zero
        // codes are only logged.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) { // 注册成功
                mRegId = cmdArg1;
                TIMOfflinePushToken token = new TIMOfflinePushToken();
                token.setToken(mRegId);
                // Both sides are the same literal, so isPublish is true and the business ID set
                // below is 91.
                boolean isPublish = "publish".equals("publish");
                token.setBussid(isPublish ? 91L : 90L);
                // Hands the token, which carries the registration ID and the business ID, to the
                // IM manager singleton.
                TIMManager.getInstance().setOfflinePushToken(token);
            }
        }
        Log.e(TAG, "regId: " + mRegId);
    }
}
