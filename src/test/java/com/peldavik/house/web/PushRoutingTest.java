/*
 * Drives push messages through the app's receiver classes under Robolectric and checks which
 * activity each one opens. The first test feeds JSON pass-through messages to HwPushReceiver
 * through notified, which reads the notification posted and returns the last intent saved in its
 * content PendingIntent. The second test feeds click results to XGPushReceiver and MiPushReceiver
 * and reads the next started activity through started. The local server is started once for the
 * class, because the web-page notice's arrival is checked in the server's data through
 * SharedJobsTest.stored.
 */
package com.peldavik.house.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.peldavik.android.push.core.PushManager;
import com.peldavik.android.push.core.PushType;
import com.peldavik.android.push.huawei.HwPushReceiver;
import com.peldavik.android.push.xg.XGPushReceiver;
import com.peldavik.android.push.xiaomi.MiPushReceiver;
import com.peldavik.house.JobTestSupport;
import com.peldavik.house.auction.AuctionListActivity;
import com.peldavik.house.secondhouse.HouseListActivity;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.activity.OrderMessageCenterActivity;
import com.peldavik.house.ui.activity.PushNoticeDialog;
import com.peldavik.house.webview.WebViewActivity;
import com.tencent.android.tpush.XGPushClickedResult;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

/**
 * Push routing: a message from a push channel reaches the app's receiver, which opens
 * the screen it names (NotifyUtil for "notification:TYPE" messages, ShortcutRouter for clicks).
 */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so the arrival record below has a server to land in.
        ServerMain.start();
    }

    /** A Huawei message's type picks what its notification opens: a named screen (an order notice also asks at once), a web page (arrival reported), an app link. */
    @Test
    public void notificationOpensTheScreenItsMessageNames() {
        Context context = RuntimeEnvironment.getApplication();
        // The client type is set to the Huawei channel before any message is passed in, matching
        // the receiver that notified uses.
        PushManager.setClientType(context, PushType.TYPE_HUAWEI);

        // The part of the action after "notification:" selects the handling. Here "activity" with
        // activityName orderNoticeCenter maps to OrderMessageCenterActivity.
        Intent opened = notified("{\"action\":\"notification:activity\",\"title\":\"订单消息\",\"text\":\"您的看房预约已确认\",\"message\":{\"activityName\":\"orderNoticeCenter\"}}");
        assertEquals(OrderMessageCenterActivity.class.getName(), opened.getComponent().getClassName());
        // the app is in the foreground: an order notice also asks at once
        Intent ask = JobTestSupport.nextStarted();
        // Besides the notification, an order notice starts PushNoticeDialog right away, with the
        // message's text as its content extra.
        assertEquals(PushNoticeDialog.class.getName(), ask.getComponent().getClassName());
        assertEquals("您的看房预约已确认", ask.getStringExtra("content"));

        // For "html", the message's url and the text become WebViewActivity's url and title
        // extras, and the _id n7 is the key the arrival record is stored under.
        opened = notified("{\"action\":\"notification:html\",\"title\":\"看房团\",\"text\":\"周末看房团报名\",\"message\":{\"url\":\"https://m.house.example/activity/7\",\"_id\":\"n7\"}}");
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://m.house.example/activity/7", opened.getStringExtra("url"));
        assertEquals("周末看房团报名", opened.getStringExtra("title"));
        // The arrival is recorded asynchronously, so this polls for up to 5000 ms for an item in
        // notice_types whose notice_id is n7 before reading its type.
        JobTestSupport.pump(() -> SharedJobsTest.stored("notice_types", "notice_id", "n7") != null, 5000);
        assertEquals("arrive", SharedJobsTest.stored("notice_types", "notice_id", "n7").getString("type"));

        // For "appLink", the nested action is a scheme link, which resolves to the auction list.
        opened = notified("{\"action\":\"notification:appLink\",\"title\":\"法拍房\",\"text\":\"新上法拍房\",\"message\":{\"action\":\"zhen22://auction_house/list\"}}");
        assertEquals(AuctionListActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A clicked notification's extras {activity, parameters} open the list they name, through XG and Xiaomi alike. */
    @Test
    public void clickedNotificationOpensTheListItNames() {
        Context context = RuntimeEnvironment.getApplication();
        XGPushClickedResult result = new XGPushClickedResult();
        // The click result's custom content is written reflectively. Its activity key names the
        // list to open.
        ReflectionHelpers.setField(result, "customContent", "{\"activity\":\"auction_list_index\"}");
        new XGPushReceiver().onNotifactionClickedResult(context, result);
        assertEquals(AuctionListActivity.class.getName(), started().getComponent().getClassName());

        MiPushMessage message = new MiPushMessage();
        message.getExtra().put("activity", "second_house_list_index");
        // parameters is split at "=": 4101 becomes the fast-filter key and the text after it
        // becomes the fast-filter value, as the asserts below show.
        message.getExtra().put("parameters", "4101=金水区");
        new MiPushReceiver().onNotificationMessageClicked(context, message);
        Intent list = started();
        assertEquals(HouseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("4101", list.getStringExtra("params-fast-filters-key"));
        assertEquals("金水区", list.getStringExtra("params-fast-filters-value"));
    }

    /** Passes a Huawei pass-through message on and returns the intent its notification opens last. */
    private static Intent notified(String json) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications makes get(0) below the one posted for this message.
        manager.cancelAll();
        new HwPushReceiver().onPushMsg(app, json.getBytes(StandardCharsets.UTF_8), new Bundle());
        // Idling the main looper runs the work the receiver posted, so the notification exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        // A PendingIntent built from several intents opens them as a stack with the last one on
        // top, so the last saved intent is the screen the message names.
        return intents[intents.length - 1];
    }

    private static Intent started() {
        // Idling first ensures that any activity start queued on the main thread has happened
        // before the next started intent is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return JobTestSupport.nextStarted();
    }
}
