package com.peldavik.android.push.core;

/**
 * 推送广播的ACTION
 */
public class PushAction {

    /**
     * 注册结果
     */
    public static final String ACTION_REGISTER_RESULT = "com.peldavik.android.push.ACTION_RECEIVE_REGISTER_RESULT";

    /**
     * 通知栏消息
     */
    public static final String ACTION_NOTIFICATION = "com.peldavik.android.push.ACTION_RECEIVE_NOTIFICATION";

    /**
     * 通知栏消息被点击
     */
    public static final String ACTION_NOTIFICATION_CLICK = "com.peldavik.android.push.ACTION_RECEIVE_NOTIFICATION_CLICK";

    /**
     * 通知栏消息被清除
     */
    public static final String ACTION_NOTIFICATION_CLEAN = "com.peldavik.android.push.ACTION_RECEIVE_NOTIFICATION_CLEAN";

    /**
     * 透传消息
     */
    public static final String ACTION_MESSAGE = "com.peldavik.android.push.ACTION_RECEIVE_MESSAGE";

}
