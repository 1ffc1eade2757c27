// Stand-in for the Xiaomi push SDK (not served): registering answers at once with a registration id made here, handed to the app's PushMessageReceiver as the SDK does; topics are accepted and kept nowhere.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.peldavik.house.stub.push.AppReceivers;

import java.util.UUID;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushCommandMessage result = new MiPushCommandMessage("register", 0, UUID.randomUUID().toString());
        AppReceivers.deliver(context, PushMessageReceiver.class, r -> r.onReceiveRegisterResult(context, result));
    }

    public static void subscribe(Context context, String topic, String category) {
    }

    public static void unsubscribe(Context context, String topic, String category) {
    }
}
