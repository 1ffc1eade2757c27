/*
 * Receives events from the push SDK and routes them. The JSON of a data message is parsed into a
 * PayloadMessage, and its action, written as prefix:type, decides whether NotifyUtil shows a
 * notification or handlePayload updates stored state. Notification clicks are routed through
 * ShortcutRouter with the extra map, and a successful registration stores the token and client
 * type and binds the current tag.
 */
package com.peldavik.house.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.peldavik.android.push.core.PushManager;
import com.peldavik.android.push.core.model.PushMessage;
import com.peldavik.android.push.core.model.RegisterResult;
import com.peldavik.android.push.core.receiver.PushReceiver;
import com.peldavik.common.utilCode.util.JsonUtil;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.model.PayloadMessage;

import java.util.HashMap;
import java.util.Map;

public class Zhen22PushReceiver extends PushReceiver {

    private static final String TAG = "Zhen22PushReceiver";

    @Override
    public void onMessageReceived(Context context, PushMessage message) {
        String msg = message.getMsg();
        Log.d(TAG, "onReceiveMessage: " + msg);

        try {
            PayloadMessage payloadMessage = JSON.parseObject(msg, PayloadMessage.class);//解析相应JSONObject
            // For an action of notification:html, actions[0] is notification and type is html,
            // while an action without a colon gives an empty type and an unknown prefix is dropped
            // silently.
            String[] actions = payloadMessage.getAction().split(":");
            if (actions[0].equals("notification")) {
                String type = "";
                if (actions.length > 1) {
                    type = actions[1];
                }
                NotifyUtil.getInstance().handleNotification(context, payloadMessage, type);//处理消息通知的显示
            } else if (actions[0].equals("payload")){
                String type = "";
                if (actions.length > 1) {
                    type = actions[1];
                }
                handlePayload(context, payloadMessage, type);
            }
        } catch (Exception e) {
            // Malformed JSON or a missing action lands here, and the message is dropped after its
            // stack trace is printed.
            e.printStackTrace();
        }
    }

    private void handlePayload(Context context, PayloadMessage payloadMessage, String type) {

        // Only discovery_notice payloads do anything, and other types are ignored.
        if (type.equals("discovery_notice")) {
            JSONObject remote = payloadMessage.getMessage();
            // Stores the latest notice time for each discovery type, and the local BadgesUpdate
            // broadcast then reaches only receivers inside this process.
            PreferenceStore.saveDiscoveryNoticeTime(remote.getString("type"), remote.getLongValue("time"));
            Intent intent = new Intent();
            intent.setAction("BadgesUpdate");
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public void onNotificationReceived(Context context, PushMessage message) {
        Log.d(TAG, "onReceiveNotification: ");
    }

    @Override
    public void onNotificationClicked(Context context, PushMessage message) {
        Log.d(TAG, "onReceiveNotificationClick: ");
        String msgExtra = message.getExtraMsg();
        // The extra message is read as a flat JSON object that maps strings to strings.
        Map<String, String> argMap = JsonUtil.fromJson(msgExtra, new TypeToken<HashMap<String, String>>() {
        }.getType());
        ShortcutRouter.navigate(context, argMap);
        Log.d("成功点击zhen22通知", argMap.toString());
    }

    @Override
    public void onNotificationCleared(Context context, PushMessage message) {
        Log.d(TAG, "onReceiveNotificationClean: ");
    }

    @Override
    public void onRegisterResult(Context context, RegisterResult registerResult) {
        Log.d(TAG, "onRegisterResult: " + registerResult);
        // Code 0 is treated as success, and any other code leaves the stored token and client type
        // unchanged.
        if (registerResult.getCode() == 0) {
            String type = registerResult.getType();
            PushManager.savePushToken(context, registerResult.getToken());
            PushManager.setClientType(context, type);
            PushManager.bindCurrentTag(context);
        }
    }

}
