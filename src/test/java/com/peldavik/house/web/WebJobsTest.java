/*
 * Exercises the mortgage result, the image picker, sharing, the native-list plugin, web pages and
 * push through the app's activities, plugins and receivers under Robolectric. The tests check
 * started intents, view text, activity results and logs. Screens are built from the intents the
 * app would send, and asynchronous work is awaited with JobTestSupport.pump. find walks a view
 * tree for the first view of a given type, which the web and list tests use to reach the WebView
 * and RecyclerView. PhotosProvider is registered as the media store's provider so the picker lists
 * two fixed photos, and result builds the mortgage result screen from extras.
 */
package com.peldavik.house.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.peldavik.android.push.core.PushManager;
import com.peldavik.android.push.core.PushType;
import com.peldavik.android.push.xiaomi.MiPushReceiver;
import com.peldavik.chatuikit.conversationlist.ChoiceConversationActivity;
import com.peldavik.cordovaplugin.refreshlist.RefreshList;
import com.peldavik.chatuikit.message.SecondHouseMessageContent;
import com.peldavik.house.JobTestSupport;
import com.peldavik.house.R;
import com.peldavik.house.auction.AuctionListActivity;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.index.LaunchActivity;
import com.peldavik.house.index.MortgageCalcResultActivity;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.share.ShareManager;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.activity.AlbumActivity;
import com.peldavik.house.ui.activity.AlbumPreviewActivity;
import com.peldavik.house.webview.FindWebViewActivity;
import com.peldavik.house.webview.WebViewActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.urlscheme.UrlSchemeUtils;

/**
 * Tools, image picker, share and push through the app's own screens and receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** Job 101: the mortgage result for equal payments, decreasing payments and a combined loan. */
    @Test
    public void mortgageResults() {
        // Equal payments (repayType 0): the monthly rate is r = 4.9% / 12 ≈ 0.0040833. Over 360
        // months, 1,000,000 × r(1+r)^360 / ((1+r)^360 − 1) ≈ 5307.27. The total 1910616 matches
        // the unrounded payment (≈5307.2657) × 360, rounded. Interest is that total minus the
        // loan: 910616.
        Activity a = result(new Intent().putExtra("loan", 1000000).putExtra("month", 360).putExtra("rate", 4.9).putExtra("repayType", 0));
        assertEquals("5307.27", text(a, R.id.month_pay));
        assertEquals("1910616", text(a, R.id.repay_total_num));
        assertEquals("910616", text(a, R.id.interest_total_num));

        // Decreasing payments (repayType 1): the principal is repaid evenly at 120000 / 12 = 10000
        // a month. The first month adds 0.5% interest on the whole loan, 600, giving 10600.00.
        // Each later month's interest falls by 10000 × 0.5% = 50.00. Total interest is 600 + 550 +
        // … + 50 = 3900, so 123900 is repaid.
        Activity b = result(new Intent().putExtra("loan", 120000).putExtra("month", 12).putExtra("rate", 6.0).putExtra("repayType", 1));
        assertEquals("10600.00", text(b, R.id.first_month_pay));
        assertEquals("50.00", text(b, R.id.month_reduce));
        assertEquals("123900", text(b, R.id.repay_total_num));

        // business and provident-fund parts are amortised separately and summed
        Activity c = result(new Intent().putExtra("isGroup", true).putExtra("businessLoan", 1000000).putExtra("businessRate", 4.9)
                .putExtra("gjjLoan", 1000000).putExtra("gjjRate", 4.9).putExtra("month", 360).putExtra("repayType", 0));
        // Each 1,000,000 part at 4.9% over 360 months pays about 5307.2657 a month. The unrounded
        // parts sum to 10614.53, whereas 2 × 5307.27 would give 10614.54.
        assertEquals("10614.53", text(c, R.id.month_pay));
    }

    /** Push: on a Xiaomi phone the launch registers the Xiaomi channel; its pass-through message becomes a notification that opens its screen. */
    @Test
    public void xiaomiMessageBecomesNotification() {
        Context context = RuntimeEnvironment.getApplication();
        // The manufacturer is set before the launch activity is built, so startup sees a Xiaomi
        // device.
        ShadowBuild.setManufacturer("Xiaomi");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // The launch shows a dialog, and its tvAgree button is clicked before waiting on the token
        // type.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();
        // Registration finishes asynchronously, so this polls for up to 5 s until the token type
        // is the Xiaomi channel.
        assertTrue(JobTestSupport.pump(() -> PushType.TYPE_XIAOMI.equals(PushManager.getTokenType(context)), 5000));
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"action\":\"notification:appLink\",\"title\":\"法拍房\",\"text\":\"新上法拍房\",\"message\":{\"action\":\"zhen22://auction_house/list\"}}");
        // The content is the same JSON shape that the Huawei receiver takes, here carried as the
        // MiPushMessage content.
        new MiPushReceiver().onReceivePassThroughMessage(context, message);
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent[] opens = shadowOf(shown.contentIntent).getSavedIntents();
        // As in PushRoutingTest, the last saved intent of the content PendingIntent is the screen
        // the message names.
        assertEquals(AuctionListActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    /** Job 106: the picker lists the device's JPEG/PNG photos, one is ticked and "complete" hands its path back. */
    @Test
    public void imagePickerReturnsTheSelectedPhoto() {
        // Any MediaStore query made through the content resolver now reaches PhotosProvider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new PhotosProvider());
        ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("selectLimit", 3)).setup().visible();
        AlbumActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.photo_list);
        // Photos load asynchronously, so this waits up to 5 s for both rows.
        JobTestSupport.pump(() -> grid.getAdapter().getItemCount() == 2, 5000);
        // A fixed 1080×1920 measure and layout creates the view holders; without a layout,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Ticks the item at position 1. The count then shows 1, and complete returns only that
        // photo, b.png, as a file URI in selectList.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select_btn).performClick();
        assertEquals("1", text(activity, R.id.tv_select_count));
        activity.findViewById(R.id.tv_complete).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("[file:///sdcard/DCIM/b.png]", result.getStringArrayListExtra("selectList").toString());
        // the preview of a tapped photo keeps its photos and selection when rotated
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<AlbumPreviewActivity> preview = Robolectric.buildActivity(AlbumPreviewActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        // The right action ticks the previewed photo, recreate rotates the preview, and the left
        // action returns. The result lists the earlier pick b.png first and then a.jpg, so both
        // selections survive recreation in the order they were made.
        preview.get().onRightClick();
        preview.recreate();
        preview.get().onLeftClick();
        assertEquals("[file:///sdcard/DCIM/b.png, file:///sdcard/DCIM/a.jpg]", shadowOf(preview.get()).getResultIntent().getStringArrayListExtra("selectList").toString());
    }

    /** Job 110: "more" shares title, text and link through the system chooser; "agent" opens the conversation picker with the house card; QQ takes a share without image. */
    @Test
    public void shareThroughChooserAndToAgent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareInfo info = new ShareInfo();
        info.setTitle("滨江花园 3室2厅");
        info.setText("总价 180 万");
        info.setUrl("https://m.house.example/house/101");
        // MORE wraps a send intent in the system chooser. Its text is title, text and url joined
        // with no separator.
        ShareManager.share(info, ShareManager.Type.MORE, activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("滨江花园 3室2厅总价 180 万https://m.house.example/house/101", send.getStringExtra(Intent.EXTRA_TEXT));

        // A message content type of 1 with id 101 makes the agent share carry a
        // SecondHouseMessageContent whose house id is 101.
        info.setMsgContentType(1);
        info.setMsgContentId("101");
        ShareManager.share(info, ShareManager.Type.AGENT, activity);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChoiceConversationActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("101", ((SecondHouseMessageContent) picker.getSerializableExtra("params-message")).getHouseId());

        // The QQ share is checked only through the error it logs under the ShareManager tag.
        ShareManager.share(info, ShareManager.Type.QQ, activity);
        assertTrue(ShadowLog.getLogsForTag("ShareManager").stream().anyMatch(l -> l.msg.equals("onError: QQ is not installed")));
    }

    /** Job 103: a page's RefreshList.show lays the native list over it, one row a data item, texts by tag; resetListData replaces them. */
    @Test
    public void refreshListPluginShowsThePageList() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs an AppCompat theme, so the theme is set before setup runs
        // onCreate.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().visible().get();
        RefreshList plugin = new RefreshList();
        // Initialises the plugin against this activity, passing null for the web view and the
        // preferences.
        plugin.privateInitialize("RefreshList", new CordovaInterfaceImpl(activity), null, null);
        List<PluginResult> results = new java.util.ArrayList<>();
        // Collects every result the plugin sends, so the status can be checked below.
        CallbackContext callback = new CallbackContext("1", null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                results.add(result);
            }
        };
        // show takes a top offset, a layout template whose text children are bound by tag to each
        // data item's fields, and the list data. Two items give two rows of name and price.
        plugin.execute("show", "{\"top\":44,\"layout\":{\"type\":\"view\",\"property\":{\"orientation\":\"horizontal\"},"
                + "\"children\":[{\"type\":\"text\",\"tag\":\"name\"},{\"type\":\"text\",\"tag\":\"price\"}]},"
                + "\"listData\":[{\"name\":\"滨江花园\",\"price\":\"180万\"},{\"name\":\"金水花园\",\"price\":\"95万\"}]}", callback);
        // Rows fill asynchronously, so this waits up to 3 s for the second item's name.
        JobTestSupport.pump(() -> rows(activity).contains("金水花园"), 3000);
        assertEquals("滨江花园 | 180万 | 金水花园 | 95万", rows(activity));
        // The first result sent back for show has status OK.
        assertEquals(PluginResult.Status.OK.ordinal(), results.get(0).getStatus());

        // resetListData replaces the rows rather than appending to them: one item in gives one row
        // out.
        plugin.execute("resetListData", "{\"listData\":[{\"name\":\"绿城百合\",\"price\":\"210万\"}]}", callback);
        JobTestSupport.pump(() -> rows(activity).contains("绿城百合"), 3000);
        assertEquals("绿城百合 | 210万", rows(activity));
    }

    /** Jobs 103 and 110: zhen22://web/main opens the H5 page under the web root with its title; a pull reloads it and the header closes once it has loaded; the nav bar's right item shares its full address. */
    @Test
    public void h5PageLoadsAndShares() {
        // The relative url is resolved against the web root. pull_to_refresh=1 wraps the page for
        // pulling, and the share_ parameters feed the share panel.
        Intent intent = UrlSchemeUtils.getIntent("zhen22://web/main?url=mobile/index.html&title=看房团&pull_to_refresh=1"
                + "&share_text=报名参加&share_title=新春看房团&share_cover=https://file.house.example/img/a.png", RuntimeEnvironment.getApplication());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().visible().get();
        // The WebView is found by type by walking the decor view.
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertTrue(JobTestSupport.pump(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        assertEquals(H5UrlBuilder.getWebRootUrl() + "mobile/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(JobTestSupport.screenText(page).contains("看房团"));
        PtrFrameLayout ptr = page.findViewById(R.id.ptr_layout);
        // With pull-to-refresh on, the WebView sits one container inside ptr_layout.
        assertEquals(ptr, ((View) web.getParent()).getParent());
        long now = SystemClock.uptimeMillis();
        // A drag at x 300 from y 200 down to 800, then release. The 600-pixel pull starts a
        // refresh, which reloads the page exactly once.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 200}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_UP, 800}}) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], 300, touch[1], 0));
        }
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertTrue(ptr.isRefreshing());
        // The shadow WebView loads nothing, so the page start and finish callbacks are sent by
        // hand. Finishing must end the refresh.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(JobTestSupport.pump(() -> !ptr.isRefreshing(), 3000));
        // The right nav item opens the share panel. The share object kept on the intent holds the
        // full resolved address, not the relative url.
        page.onRightClick();
        assertTrue(page.findViewById(R.id.share_wechat_friend_layout).isShown());
        assertEquals(H5UrlBuilder.getWebRootUrl() + "mobile/index.html", ((ShareInfo) intent.getParcelableExtra("shareObj")).getUrl());
        // the app's new-message broadcast reaches the page, which refreshes its unread badge
        page.sendBroadcast(new Intent("message.receive.new").setPackage(page.getPackageName()));
        assertTrue(JobTestSupport.pump(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("onReceive: message.receive.new")), 2000));
    }

    /** Job 104: the found page opens its link; a house link in it opens the house detail, a tel: link dials. */
    @Test
    public void foundPageInterceptsLinks() {
        Application app = RuntimeEnvironment.getApplication();
        // openUrl is called from a separate host activity. The intent it starts carries the link
        // and the title.
        FindWebViewActivity.openUrl(Robolectric.buildActivity(Activity.class).setup().get(), "https://m.house.example/knowledge/1", "买二手房要看哪些证件");
        FindWebViewActivity page = (FindWebViewActivity) Robolectric.buildActivity(FindWebViewActivity.class, JobTestSupport.nextStarted()).setup().visible().get();
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("https://m.house.example/knowledge/1", shadowOf(web).getLastLoadedUrl());
        assertTrue(JobTestSupport.screenText(page).contains("买二手房要看哪些证件"));
        // A link whose path is /zz/house/ and an id is taken over, so true is returned. The house
        // detail opens with houseId 101 as an int, and the query string does not affect it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.house.example/zz/house/101?from=knowledge"));
        Intent detail = JobTestSupport.nextStarted();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("houseId", 0));
        // CALL_PHONE is granted before the tel: link, and the started intent carries the same tel:
        // URI.
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
        assertEquals("tel:4000000000", JobTestSupport.nextStarted().getDataString());
        // a link that a strict URI refuses (a space) opens as a web page; a null url is left to the page
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.house.example/knowledge/search?kw=学区 房"));
        assertEquals(WebViewActivity.class.getName(), JobTestSupport.nextStarted().getComponent().getClassName());
        // A null url returns false, leaving the load to the WebView.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, (String) null));
    }

    /**
     * Searches depth first in pre-order: the view itself is tested before its children, and the
     * first match in child order wins. Null comes back when no view in the tree has the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Two photos in the media store, newest first as the picker asks. */
    public static class PhotosProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are the caller's projection, and each row gives three values in
            // order: an id, a file path and "Camera". A projection of any other width makes addRow
            // throw IllegalArgumentException. Selection, arguments and sort order are ignored, so
            // the rows always come back in this order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, "/sdcard/DCIM/a.jpg", "Camera"});
            cursor.addRow(new Object[]{2, "/sdcard/DCIM/b.png", "Camera"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query returns data; type lookup and the write methods return null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Activity result(Intent extras) {
        // Extras are copied onto an explicit intent for the result screen. setup runs create,
        // start and resume, so the figures are on screen when they are read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MortgageCalcResultActivity.class).putExtras(extras);
        return Robolectric.buildActivity(MortgageCalcResultActivity.class, intent).setup().get();
    }

    /** The rows of the native list the plugin lays over the page (its refresh header and footer left out). */
    private static String rows(Activity activity) {
        // If the window has no RecyclerView, find returns null, and that null is what viewText
        // receives.
        return JobTestSupport.viewText(find(activity.getWindow().getDecorView(), RecyclerView.class));
    }

    private static String text(Activity activity, int id) {
        // The view found by id is cast to TextView. An id absent from the layout gives a
        // NullPointerException here.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
