/*
 * Relays Xiaomi push SDK callbacks into the app's own broadcasts through TransmitUtil.send.
 * Notification arrivals, notification clicks and passthrough messages become PushMessage objects
 * carrying id, title, description, content and extras as JSON, and a successful "register" command
 * becomes a RegisterResult tagged as the Xiaomi channel. Passthrough messages are forwarded only
 * while PushManager reports Xiaomi as the stored token type, and a failed registration hands over
 * to PushManager.registerAliyun with the application context. Other command results are only
 * logged.
 */
package com.peldavik.android.push.xiaomi;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.peldavik.android.push.TransmitUtil;
import com.peldavik.android.push.core.PushAction;
import com.peldavik.android.push.core.PushManager;
import com.peldavik.android.push.core.PushType;
import com.peldavik.android.push.core.model.PushMessage;
import com.peldavik.android.push.core.model.RegisterResult;

public class MiPushReceiver extends PushMessageReceiver {

    private static final String TAG = "MiPushReceiver";

    /**
     *调用 MiPushClient.setAlias() 、 MiPushClient.unsetAlias() 、 MiPushClient.subscribe() 、 MiPushClient.unsubscribe() 、
     *  MiPushClient.setAcceptTime() 、 MiPushClient.pausePush() 和 MiPushClient.resumePush() 后，SDK会通过此回调函数返回执行结果。
     * @param context
     * @param miPushCommandMessage
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Log.v(TAG, "onCommandResult: " + miPushCommandMessage.toString());
    }

    /**
     * 接收通知栏消息会通过该回调函数返回
     * @param context
     * @param miPushMessage
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        // The arrival and click callbacks build the same PushMessage, and only the action differs.
        // Extras are sent as a JSON object, the form the app's receiver reads them in.
        TransmitUtil.send(context, PushAction.ACTION_NOTIFICATION,
                new PushMessage(miPushMessage.getMessageId(), miPushMessage.getTitle(),
                        miPushMessage.getDescription(), miPushMessage.getContent(),
                        new JSONObject(miPushMessage.getExtra()).toString()));
        Log.v(TAG, "onNotificationMessageArrived: " + miPushMessage.toString());
    }

    /**
     * 点击通知栏事件会通过该回调函数返回
     * @param context
     * @param miPushMessage
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        TransmitUtil.send(context, PushAction.ACTION_NOTIFICATION_CLICK,
                new PushMessage(miPushMessage.getMessageId(), miPushMessage.getTitle(),
                        miPushMessage.getDescription(), miPushMessage.getContent(),
                        new JSONObject(miPushMessage.getExtra()).toString()));
        Log.v(TAG, "onNotificationMessageClicked: " + miPushMessage.toString());
    }

    /**
     * 当收到透传消息时会通过该回调函数返回
     * @param context
     * @param miPushMessage
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.v(TAG, "onReceivePassThroughMessage: " + miPushMessage.toString());
        // Only the channel that PushManager has stored as the token type forwards passthrough
        // messages, so any other stored type returns with no broadcast. The stored type is
        // expected to be non-null here, because equals is called on it.
        String type = PushManager.getTokenType(context);
        if(!type.equals(PushType.TYPE_XIAOMI)){
            return ;
        }
        TransmitUtil.send(context, PushAction.ACTION_MESSAGE,
                new PushMessage(miPushMessage.getMessageId(), miPushMessage.getTitle(),
                        miPushMessage.getDescription(), miPushMessage.getContent(),
                        new JSONObject(miPushMessage.getExtra()).toString()));
    }

    /**
     * 通过该回调函数返回初始化结果
     * @param context
     * @param miPushCommandMessage
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // Only the "register" command is acted on; any other command reaching this callback falls
        // through to the log line.
        if(miPushCommandMessage.getCommand().equals("register")) {
            // A result code of 0 means success, and the first command argument then carries the
            // registration id that is broadcast as the token. Any non-zero code skips the
            // broadcast and starts Aliyun registration instead.
            if(miPushCommandMessage.getResultCode() == 0) {
                String regId = miPushCommandMessage.getCommandArguments().get(0);
                // 广播注册结果
                TransmitUtil.send(context,
                        PushAction.ACTION_REGISTER_RESULT,
                        new RegisterResult(RegisterResult.SUCCESS_CODE, regId, null, PushType.TYPE_XIAOMI));
            } else {
                // 注册失败时的回退处理
                PushManager.registerAliyun(context.getApplicationContext());
            }
        }
        // Logging runs for every command and outcome, after any broadcast or fallback has been
        // started.
        Log.v(TAG, "onReceiveRegisterResult: " + miPushCommandMessage.toString());
    }
}
