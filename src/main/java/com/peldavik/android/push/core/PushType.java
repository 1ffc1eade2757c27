package com.peldavik.android.push.core;

/**
 * 推送类别
 */
public class PushType {

    // 阿里云
    public static final String TYPE_ALIYUN = "aliyun";

    // 华为
    public static final String TYPE_HUAWEI = "huawei";

    // 小米
    public static final String TYPE_XIAOMI = "xiaomi";

}
