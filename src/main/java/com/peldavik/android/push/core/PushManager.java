/*
 * Picks a push channel (Xiaomi, Huawei HMS or Aliyun cloud push) and binds or unbinds subscription
 * tags on whichever channel is stored as the client type. State is shared in two places: the
 * private SharedPreferences file "sp_config", which holds the Aliyun device id, the push token and
 * the token type, and the static field tag. init always registers with Aliyun, while register
 * first tries a vendor channel and falls back to Aliyun on failure. A successful Aliyun
 * registration saves the device id and then broadcasts a RegisterResult with
 * ACTION_REGISTER_RESULT through TransmitUtil. Tag operations switch on the stored token type, and
 * only "aliyun" and "xiaomi" trigger any call.
 */
package com.peldavik.android.push.core;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.peldavik.android.push.TransmitUtil;
import com.peldavik.android.push.Util;
import com.peldavik.android.push.core.model.RegisterResult;

import java.util.List;

public class PushManager {
    /**
     * Manifest meta-data keys that register reads to get the Xiaomi app id and app key.
     */
    public static final String META_APP_ID = "MI_PUSH_APP_ID";
    public static final String META_APP_KEY = "MI_PUSH_APP_KEY";

    private static final String TAG = "PushManager";

    /**
     * Current tag, written by init and register and read only by bindCurrentTag; it stays null
     * until one of those two methods has run.
     */
    private static String tag ;

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * getAliDeviceId call right after this already sees the new id.
     */
    public static void saveAliDeviceId(Context context,String id){
        context.getSharedPreferences("sp_config",Context.MODE_PRIVATE)
                .edit()
                .putString("ali_device_id",id)
                .apply();
    }


    /**
     * Stored under "push_token" in the same "sp_config" file that getPushToken reads.
     */
    public static void savePushToken(Context context,String token){
        context.getSharedPreferences("sp_config",Context.MODE_PRIVATE)
                .edit()
                .putString("push_token",token)
                .apply();
    }

    // 解绑标签
    public static void unbindTags(Context context, List<String> tags) {
        // The loop variable shadows the static tag field, so each tag in the list is unbound
        // individually and the stored current tag is left alone; an empty list makes no calls.
        for (String tag : tags) {
            unbindTag2(context, tag);
        }
    }

    // 解绑标签
    private static void unbindTag2(Context context, String tag) {
        // The switch dispatches on the stored type: "huawei", an unknown value or the default ""
        // matches no case, so nothing is unbound.
        String type = getTokenType(context);
        switch (type) {
            case PushType.TYPE_ALIYUN:
                // The Aliyun API takes an array of tags, so the single tag is wrapped in a
                // one-element array; success or failure is only logged.
                String[] tags = new String[] {tag};
                PushServiceFactory.getCloudPushService().unbindTag(CloudPushService.DEVICE_TARGET, tags, "", new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d(TAG, "onSuccess: 接触绑定"+s);
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        Log.e(TAG, "onFailed: 解除绑定失败"+s+s1);
                    }
                });
                break;
            case PushType.TYPE_XIAOMI:
                MiPushClient.unsubscribe(context, tag, null);
                break;
        }
    }

    /**
     * Returns "" when no Aliyun registration has succeeded yet.
     */
    public static String getAliDeviceId(Context context){
        return context.getSharedPreferences("sp_config", Context.MODE_PRIVATE)
                .getString("ali_device_id","");
    }

    /**
     * Returns the value last saved by setClientType, or "" if it was never called, in which case
     * every tag operation does nothing.
     */
    public static String getTokenType(Context context){
        return context.getSharedPreferences("sp_config", Context.MODE_PRIVATE)
                .getString("token_type","");
    }

    public static String getPushToken(Context context){
        return context.getSharedPreferences("sp_config", Context.MODE_PRIVATE)
                .getString("push_token","");
    }


    public static void registerAliyun(Context context){
        // PushServiceFactory.init must already have run, as init does, before this service is
        // fetched.
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "init cloudchannel success");
                Log.d(TAG, "deviceId: "+pushService.getDeviceId());
                // The device id is saved before the broadcast, so a receiver can read it through
                // getAliDeviceId; the RegisterResult itself carries an empty token and a null
                // error.
                saveAliDeviceId(context,pushService.getDeviceId());
                TransmitUtil.transmit(context, PushAction.ACTION_REGISTER_RESULT,new RegisterResult(RegisterResult.SUCCESS_CODE,"",
                        null,PushType.TYPE_ALIYUN));
            }

            @Override
            public void onFailed(String s, String s1) {
                // Failure is only logged and no RegisterResult is broadcast, so receivers are
                // never told about it.
                Log.d(TAG, "Ali 推送初始化init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);
            }
        });
        // Runs straight after the asynchronous register call, whatever its outcome; the Xiaomi
        // path and the connected-Huawei path in register never reach this line.
        createNotificationChannel(context);
    }


    public static void init(Application application, String tag){
        // HMSAgent.init runs only when Util.isHuaweiDevice returns true. PushServiceFactory.init must come
        // before registerAliyun, which fetches the cloud push service.
        if(Util.isHuaweiDevice(application)){
            HMSAgent.init(application);
        }
        PushServiceFactory.init(application);
        // Stored before registering so that bindCurrentTag can use it later.
        PushManager.tag = tag;
        // Aliyun is always registered here, on Huawei devices as well, independently of register.
        registerAliyun(application);
    }



    private static void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager;
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // On API 26+ notifications must name an existing channel; this one has id "1".
            // Creating an existing id again does not reset its importance, lights or vibration.
            NotificationChannel mChannel = new NotificationChannel("1", "notification channel", importance);
            mChannel.setDescription("notification description");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // Per the Android API, the pattern alternates wait and vibrate durations in
            // milliseconds, starting with a 100 ms wait.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Picks one channel: Xiaomi when Util.isXiaomiDevice() is true, Huawei when Util.isHuaweiDevice(activity) is true, and
     * Aliyun otherwise. Any exception here also falls back to Aliyun.
     */
    public static void register(Activity activity, String tag){
        // The tag is set before a channel is chosen, so it is kept even when registration later
        // falls back or fails.
        PushManager.tag = tag;
        try {
            if(Util.isXiaomiDevice()){
                try {
                    // If the manifest has no meta-data, metaData is null and the NPE is caught
                    // below, which falls back to Aliyun; a missing key gives "", which is passed
                    // on to Xiaomi.
                    String appId =
                            activity.getPackageManager()
                                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                                    .metaData.getString(META_APP_ID, "");
                    String appKey =
                            activity.getPackageManager()
                                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                                    .metaData.getString(META_APP_KEY, "");
                    // Returning here skips the outer fallback; any registration result from Xiaomi
                    // arrives asynchronously outside this method.
                    MiPushClient.registerPush(activity, appId.trim(), appKey.trim());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    registerAliyun(activity.getApplicationContext());
                }
            }else if(Util.isHuaweiDevice(activity)){
                // connect is asynchronous, so the return below runs before onConnect, and a failed
                // connection falls back to Aliyun later from inside the callback.
                HMSAgent.connect(activity, new ConnectHandler() {
                    @Override
                    public void onConnect(int rst) {
                        Log.d(TAG, "HMSAgent onConnect: "+rst);
                        // Any result other than HMSAGENT_SUCCESS falls back to Aliyun, passing the
                        // activity itself as the context.
                        if(rst != HMSAgent.AgentResultCode.HMSAGENT_SUCCESS) {
                            registerAliyun(activity);
                        }else {
                            HMSAgent.Push.enableReceiveNotifyMsg(true, new EnableReceiveNotifyMsgHandler() {
                                @Override
                                public void onResult(int rst) {
                                    Log.d(TAG, "enableReceiveNotifyMsg onResult: "+rst);
                                }
                            });
                            // The result code of getToken is only logged here.
                            HMSAgent.Push.getToken(new GetTokenHandler() {
                                @Override
                                public void onResult(int rst) {
                                    Log.d(TAG, "getToken onResult: "+rst);
                                }
                            });
                        }
                    }
                });
                return;
            }else {
                registerAliyun(activity.getApplicationContext());
            }
        }catch (Exception e){
            // This catch covers exceptions thrown synchronously by the device checks or by
            // HMSAgent.connect, and in each such case Aliyun is registered instead.
            e.printStackTrace();
            registerAliyun(activity.getApplicationContext());
        }
    }

    // 绑定当前标签
    public static void bindCurrentTag(Context context){
        // Does nothing until init or register has stored a tag.
        if(tag==null)
            return;
        String type = getTokenType(context);
        switch (type) {
            case PushType.TYPE_ALIYUN:
                String[] tags = new String[] {tag};
                PushServiceFactory.getCloudPushService().bindTag(CloudPushService.DEVICE_TARGET, tags, "", new CommonCallback (){
                    @Override
                    public void onSuccess(String s) {
                        Log.d(TAG, "onSuccess: 绑定tag生效"+s);
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        Log.e(TAG, "onFailed: 绑定tag生效"+s+s1);
                    }
                });
                break;
            case PushType.TYPE_XIAOMI:
                // Xiaomi subscribe takes the tag as a topic; the category argument is null.
                MiPushClient.subscribe(context, tag, null);
                break;
        }
    }

    // 推送类别
    public static void setClientType(Context context, String type){
        Log.d(TAG, "setClientType: "+type);
        // The stored value should be one of the PushType constants, because bind and unbind only
        // act on "aliyun" and "xiaomi".
        context.getSharedPreferences("sp_config",Context.MODE_PRIVATE).edit()
                .putString("token_type",type)
                .apply();
    }

    // 绑定标签
    public static void bindTag2(Context context, String tag){
        // Binds the given tag and does not change the stored current tag.
        if(tag==null)
            return;
        String type = getTokenType(context);
        switch (type) {
            case PushType.TYPE_ALIYUN:
                String[] tags = new String[] {tag};
                PushServiceFactory.getCloudPushService().bindTag(CloudPushService.DEVICE_TARGET, tags, "", new CommonCallback (){
                    @Override
                    public void onSuccess(String s) {
                        Log.d(TAG, "onSuccess: 绑定tag生效"+s);
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        Log.e(TAG, "onFailed: 绑定tag失败"+s+s1);
                    }
                });
                break;
            case PushType.TYPE_XIAOMI:
                MiPushClient.subscribe(context, tag, null);
                break;
        }
    }

}
