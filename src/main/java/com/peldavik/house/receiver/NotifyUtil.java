/*
 * Turns push messages into system notifications and also, for order messages while the app is in
 * the foreground, a reminder dialog. handleNotification picks a target Intent and a channel from
 * the message type. buildActivityIntent builds activity targets and raises unread-badge events,
 * buildHtmlIntent builds web targets and reports the arrival to the server, and app links go
 * through UrlSchemeUtils. showNotification creates the channel on Android O and later, stacks the
 * target over MainActivity and posts the notification. The single instance holds the channel-name
 * map that channel creation reads.
 */
package com.peldavik.house.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import download.model.DownloadNotifier;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.AppContext;
import com.peldavik.house.R;
import com.peldavik.house.community.CommunityNewUpMessageActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.PayloadMessage;
import com.peldavik.house.index.MainActivity;
import com.peldavik.house.newhouse.NewHouseUpdateMsgListActivity;
import com.peldavik.house.secondhouse.DemandHouseListActivity;
import com.peldavik.house.secondhouse.HouseUpdateMsgListActivity;
import com.peldavik.house.ui.activity.OrderMessageCenterActivity;
import com.peldavik.house.ui.activity.PushNoticeDialog;
import com.peldavik.house.webview.WebViewActivity;
import app.urlscheme.UrlSchemeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.adapter.rxjava2.Result;

/**
 * 消息推送广播管理器
 */
public class NotifyUtil {
    private static final String TAG = "NotifyUtil";

    /**
     * These four keys serve as channel ids, and handleNotification only ever selects house_info,
     * deal_info or other_info.
     */
    private static final String CHAT_TYPE = "chat";
    private static final String HOUSE_INFO_TYPE = "house_info";
    private static final String DEAL_INFO_TYPE = "deal_info";
    private static final String OTHER_INFO_TYPE = "other_info";

    /**
     * 获取单例
     */
    public static NotifyUtil getInstance() {
        return INSTANCE;
    }

    public void clear() {
    }

    private static NotifyUtil INSTANCE = new NotifyUtil();

    /**
     * The instance field initializer for channelNames runs before this constructor body, so the
     * puts below have a map to write to.
     */
    private NotifyUtil() {
        channelNames.put(CHAT_TYPE, "聊天信息");
        channelNames.put(HOUSE_INFO_TYPE, "房源信息");
        channelNames.put(DEAL_INFO_TYPE, "成交信息");
        channelNames.put(OTHER_INFO_TYPE, "其他信息");
    }

    /**
     * Maps each channel id to the user-visible channel name that is passed to NotificationChannel.
     */
    private Map<String, String> channelNames = new HashMap<>();

    /**
     * 处理通知消息：在通知栏显示，应用在前台时对订单消息弹出提醒对话框
     *
     * @param message 推送消息
     */
    public void handleNotification(Context context, PayloadMessage message, String type) {
        Intent intent;
        String title = message.getTitle();
        String text = message.getText();
        // Messages of type html, appLink or any unknown type stay in the other-info channel, and
        // only activity messages switch channel below.
        String channelId = OTHER_INFO_TYPE;

        // The push receiver passes an empty string when the action has no second part, which falls
        // through to the last branch with no intent.
        if (type.equals("activity")) {
            intent = buildActivityIntent(context, message.getMessage());
            // Order notices go to the deal channel and every other activity target goes to the
            // house channel, so an activityName of changedHouse selects house_info.
            channelId = "orderNoticeCenter".equals(message.getMessage().getString("activityName")) ? DEAL_INFO_TYPE : HOUSE_INFO_TYPE;
        } else if (type.equals("html")) {
            intent = buildHtmlIntent(context, message);
        } else if (type.equals("appLink")){
            intent = UrlSchemeUtils.getIntent(message.getMessage().getString("action"), context);
        } else {
            // With a null intent the notification is still posted, but showNotification leaves its
            // content intent unset, so tapping it opens nothing.
            intent = null;
        }
        showNotification(intent, title, text, text, System.currentTimeMillis(), TimeUtils.getNotifyId(), channelId);
        if (DensityUtil.isForeground(AppContext.getContext())) {
            String activityName = message.getMessage().getString("activityName");
            if (type.equals("activity") && "orderNoticeCenter".equals(activityName)) {
                // The dialog is shown in addition to the notification, not instead of it, and 0 is
                // passed as the dialog's type extra.
                showPushDialog(context, message, 0);
            }
        }
    }


    /**
     * Maps activityName to a screen, and houseRecommend and houseRecommendNew share one screen and
     * one badge key. A name not listed here returns null, and a missing activityName throws inside
     * the try and also yields null.
     */
    private Intent buildActivityIntent(Context context, JSONObject message) {
        try {
            String activityName = message.getString("activityName");
            Intent intent = null;
            if (activityName.equals("discovery")) {
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("fragment", "discovery");
            } else if (activityName.equals("orderNoticeCenter")) {
                intent = new Intent(context, OrderMessageCenterActivity.class);
                //通知 我的 页面消息小红点提醒逻辑
                DownloadNotifier.getInstance().notifyChange("orderNoticeCenter");
            } else if (activityName.equals("communityNewHouse")) {
                intent = new Intent(context, CommunityNewUpMessageActivity.class);
                //通知 我的 页面消息小红点提醒逻辑
                DownloadNotifier.getInstance().notifyChange("communityNewHouse");
            } else if (activityName.equals("changedHouse")) {
                intent = new Intent(context, HouseUpdateMsgListActivity.class);
                //通知 我的 页面消息小红点提醒逻辑
                DownloadNotifier.getInstance().notifyChange("changedHouse");
            } else if (activityName.equals("changedNewhouse")) {
                intent = new Intent(context, NewHouseUpdateMsgListActivity.class);
                //通知 我的 页面消息小红点提醒逻辑
                DownloadNotifier.getInstance().notifyChange("changedNewhouse");
            } else if (activityName.equals("houseRecommend") || activityName.equals("houseRecommendNew")) {
                intent = new Intent(context, DemandHouseListActivity.class);
                //通知 我的 页面消息小红点提醒逻辑
                DownloadNotifier.getInstance().notifyChange("houseRecommend");
            }
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析网页跳转消息的intent
     *
     * @param message
     * @return
     */
    private Intent buildHtmlIntent(Context context, PayloadMessage message) {
        // Any failure while reading the message returns null, so the notification is posted
        // without a tap action and no arrival is reported.
        try {
            JSONObject msgObj = message.getMessage();
            String url = msgObj.getString("url");
            String category = msgObj.getString("category");
            String id = msgObj.getString("_id");

            Intent intent = WebViewActivity.newIntent(context, url, message.getText());
            //执行推送计数请求
            Log.d(TAG, "getHtmlIntent: 执行推送计数请求");
            // The arrival is reported when the notification is built, not when it is tapped.
            reportArrival(id);

            return intent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 在通知栏显示
     *
     * @param intent   点击启动的活动
     * @param title    标题
     * @param text     内容
     * @param ticker   副标题
     * @param showTime 显示的时间
     * @param type     消息类型 chat house_info deal_info
     */
    private void showNotification(Intent intent, String title, String text, String ticker, long showTime, int notifyId, String type) {

        // All system calls here use the application context, so the context passed to
        // handleNotification only affects how the target intents are built.
        NotificationManager notificationManager = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // 如果通知管理为NULL 则直接返回
        if (notificationManager == null)
            return;

        PendingIntent pi = null;
        // Channels exist only from Android O onward, and NotificationCompat ignores the channel id
        // passed to the builder on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(type, channelNames.get(type), NotificationManager.IMPORTANCE_HIGH)
            );
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getContext(), type);

        // MainIntent sits under the target in the activity stack, so pressing back from the opened
        // screen returns to the main screen.
        Intent MainIntent = new Intent();
        MainIntent.setClass(AppContext.getContext(), MainActivity.class);
        // 标志位代表：在新任务中启动并清除其上的活动

        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);


            Intent[] intentArr = new Intent[]{MainIntent, intent};
            // A random request code gives each notification its own PendingIntent, whereas a fixed
            // code would let FLAG_UPDATE_CURRENT overwrite the extras of an earlier notification
            // whose intents match.
            pi = PendingIntent.getActivities(AppContext.getContext(), UUID.randomUUID().hashCode(),
                    intentArr, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentTitle(title) // 设置通知栏内容标题
                .setContentText(text) // 设置通知栏标题下的内容文字

                .setContentIntent(pi) // 设置该通知显示的intent
                .setSubText(ticker) // 设置通知栏第二标题右边的内容文字
                .setWhen(showTime); // 设置通知展示的时间

        // DEFAULT_ALL asks for the default sound, vibration and lights.
        builder.setDefaults(Notification.DEFAULT_ALL);

        builder.setLargeIcon(BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.mipmap.ic_launcher))// 设置通知栏大图标
                .setSmallIcon(R.drawable.ic_launcher); // 设置通知栏小图

        Notification notification = builder.build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Posting with an id that is already shown replaces that notification rather than adding
        // another one.
        notificationManager.notify(notifyId, notification);
    }

    private void showPushDialog(Context context, PayloadMessage message, int type) {
        Intent intent = new Intent(context, PushNoticeDialog.class);
        intent.putExtra("title", "消息提醒");
        intent.putExtra("content", message.getText());
        intent.putExtra("cancelBtn", "取消");
        intent.putExtra("okBtn", "查看");
        intent.putExtra("type", type);
        // NEW_TASK is needed because the context may be a receiver or application context, which
        // cannot start an activity without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void reportArrival(String mid) {
        // Messages that carry no id send no report.
        if (StringUtils.isEmpty(mid)) return;
        // The result only reaches the log, so a failed upload is not retried, and the returned
        // Disposable is not kept.
        ApiClient2.getInstance().submitHouseFeedback(mid, "arrive").subscribe(response -> onUploadSuccess(response), throwable -> onUploadError(throwable));
    }

    private static void onUploadSuccess(Result response) throws Exception {
        Log.d(TAG, "uploadNoticeInfo: Success");
    }

    private static void onUploadError(Throwable throwable) throws Exception {
        Log.d(TAG, "uploadNoticeInfo: Fail " + throwable.getMessage());
    }

}
