package com.peldavik.android.push.core.receiver;

import android.content.Context;

import com.peldavik.android.push.core.model.PushMessage;
import com.peldavik.android.push.core.model.RegisterResult;

/**
 * 推送结果
 */
public interface IPushReceiver {
    /**
     * 注册结果
     *
     * @param context
     * @param result
     */
    void onRegisterResult(Context context, RegisterResult result);


    /**
     * 推送通知消息
     *
     * @param context
     * @param message
     */
    void onNotificationReceived(Context context, PushMessage message);

    /**
     * 点击推送通知消息
     *
     * @param context
     * @param message
     */
    void onNotificationClicked(Context context, PushMessage message);

    /**
     * 通知栏消息被清空
     *
     * @param context
     * @param message
     */
    void onNotificationCleared(Context context, PushMessage message);

    /**
     * 透传消息
     *
     * @param context
     * @param message
     */
    void onMessageReceived(Context context, PushMessage message);

}
