/*
 * Opens shared screens and dialogs under Robolectric the way the app opens them, then checks what
 * is visible: started intents, view text, toasts and what the local server stored. Several tests
 * follow one path: a click or plugin call, then nextStarted to take the started intent, then
 * building that activity from the intent and inspecting it. Work that finishes asynchronously is
 * awaited with pump, which polls a condition up to a time limit. stored is public and static, so
 * PushRoutingTest reads the server's collections through it too. It depends on ServerMain having
 * been started, which startServer does once per class.
 */
package com.peldavik.house.web;

import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldavik.base.util.AppConfig;
import com.peldavik.common.activity.ImgBrowserActivity;
import com.peldavik.common.activity.QrScanFragment;
import com.peldavik.common.view.widget.MultipleThemeTopActionBar;
import com.peldavik.cordovaplugin.imagepager.activity.ImagePagerActivity;
import com.peldavik.house.R;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.activity.ReportActivity;
import com.peldavik.house.ui.activity.SettingActivity;
import com.peldavik.house.ui.dialog.HelpDialog;
import com.peldavik.house.ui.dialog.UrlConfigDialog;
import com.peldavik.house.ui.test.TestActivity;
import com.peldavik.house.ui.test.TestScrollingActivity;
import com.peldavik.house.webview.WebViewActivity;

import org.apache.cordova.CordovaWebView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.urlscheme.UrlSchemeUtils;
import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Shared screens (image pager and browser, QR scan, report, help dialog, test screens
 * and the server-address dialog), opened the way the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any test, so the help dialog's submission has a server to reach and stored
        // has data to read.
        ServerMain.start();
    }

    /** Job 107: a page's ImagePager.show pages its images with an "n/total" indicator; the image browser pages the urls it is given. */
    @Test
    public void imagePagerFromPageAndImageBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        // The page is opened from a scheme link, which is the same intent the app builds, carrying
        // a relative url and a title.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                UrlSchemeUtils.getIntent("zhen22://web/main?url=mobile/index.html&title=小区相册", app)).setup().visible().get();
        // appView is read reflectively to reach the page's Cordova plugin manager.
        CordovaWebView appView = ReflectionHelpers.getField(page, "appView");
        // Calls the ImagePager plugin's show action as page script would, with a callback id and a
        // JSON array of three image urls. The plugin then starts ImagePagerActivity.
        appView.getPluginManager().exec("ImagePager", "show", "ImagePager1",
                "[\"https://file.house.example/img/1.jpg\",\"https://file.house.example/img/2.jpg\",\"https://file.house.example/img/3.jpg\"]");
        Intent intent = nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), intent.getComponent().getClassName());
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().visible().get();
        TextView indicator = pager.findViewById(R.id.pager_indicator);
        // The indicator is 1-based: page index 0 of 3 reads "1/3", and after moving to index 2 it
        // reads "3/3".
        assertEquals("1/3", indicator.getText().toString());
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());

        // The last argument is the starting index, so with two urls the browser opens on index 1,
        // the second image.
        ImgBrowserActivity.Companion.launchWithUrls(page, new ArrayList<>(Arrays.asList("https://file.house.example/img/1.jpg", "https://file.house.example/img/2.jpg")), 1);
        ImgBrowserActivity browser = Robolectric.buildActivity(ImgBrowserActivity.class, nextStarted()).setup().visible().get();
        ViewPager images = browser.findViewById(com.peldavik.common.R.id.vpImg);
        assertEquals(2, images.getAdapter().getCount());
        assertEquals(1, images.getCurrentItem());
    }

    /** Job 108: a scanned code goes to the fragment's listener; an empty scan asks again and keeps scanning. */
    @Test
    public void qrScanHandsTheCodeToItsListener() {
        // Camera permission is granted before the fragment is added, because the scan view is
        // checked for spotting as soon as it is attached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        QrScanFragment scan = QrScanFragment.newInstance();
        List<String> results = new ArrayList<>();
        scan.setScanListener(results::add);
        // commitNow attaches the fragment synchronously, so its scan view can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scan).commitNow();
        QRCodeView view = host.findViewById(com.peldavik.common.R.id.zxingview);
        // mSpotting and mDelegate are private fields of the scan view. They are read reflectively
        // to confirm that scanning is on and to call the scan callback directly, without a camera.
        assertTrue(ReflectionHelpers.<Boolean>getField(view, "mSpotting"));
        QRCodeView.Delegate delegate = ReflectionHelpers.getField(view, "mDelegate");
        // A successful scan passes its text straight to the listener set above.
        delegate.onScanQRCodeSuccess("https://m.house.example/house/101");
        assertEquals(Arrays.asList("https://m.house.example/house/101"), results);

        view.stopCamera();
        // After the camera stops, a null result must show the toast and turn spotting back on.
        // Nothing reaches the listener, so the list still holds one item.
        delegate.onScanQRCodeSuccess(null);
        assertEquals("二维码为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ReflectionHelpers.<Boolean>getField(view, "mSpotting"));
        assertEquals(1, results.size());
    }

    /** Job 109: the settings' report row opens the report page; its hotline calls the number it shows. */
    @Test
    public void reportPageCallsTheHotline() {
        // Both phone permissions are granted first, because the hotline click is expected to start
        // an ACTION_CALL intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
        settings.findViewById(R.id.rlReport).performClick();
        Intent intent = nextStarted();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().visible().get();
        TextView phone = report.findViewById(R.id.tvPhone);
        phone.performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled URI is built from the number as displayed, so what the page shows and what
        // it calls must match.
        assertEquals("tel:" + phone.getText(), call.getDataString());
    }

    /** Job 111: the help dialog sends phone, question, call time and type to the server; without a phone it asks for one. */
    @Test
    public void helpDialogSendsTheAdvisory() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // The advisory type set before show becomes the dialog's title and is also sent as
        // advisory_type.
        HelpDialog dialog = new HelpDialog(host);
        dialog.setAdvisoryType("购房咨询");
        dialog.show();
        assertEquals("购房咨询", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.content)).setText("想在金水区买两室");
        // Submitting with a message but no phone only shows a toast asking for contact details and
        // leaves the dialog open.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.phone)).setText("13811112222");
        RadioGroup callTime = dialog.findViewById(R.id.call_time_type);
        // Picks the second call-time option. Its label text is what is sent as contact_time.
        callTime.getChildAt(1).performClick();
        dialog.findViewById(R.id.submit).performClick();
        // Submission completes asynchronously, so this polls for up to 10 s for the dialog to
        // close.
        assertTrue(pump(() -> !dialog.isShowing(), 10000));
        assertEquals(host.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        // The advisory is looked up by the phone number entered, and stored returns the latest
        // item that matches.
        JSONObject sent = stored("advisories", "telephone", "13811112222");
        assertEquals("想在金水区买两室", sent.getString("message"));
        assertEquals(((RadioButton) callTime.getChildAt(1)).getText().toString(), sent.getString("contact_time"));
        assertEquals("购房咨询", sent.getString("advisory_type"));
    }

    /** Job 112: the test screen switches house type and favourite; the scrolling screen's button shows a snackbar; the server-address dialog shows the stored address. */
    @Test
    public void testScreensAndServerAddressDialog() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        RadioButton second = test.findViewById(R.id.rbSecondHouse);
        RadioButton newHouse = test.findViewById(R.id.rbNewHouse);
        // This is 20 sp converted to pixels with the screen's metrics. The checked house-type
        // button uses this size and the unchecked one uses 16 sp.
        float big = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, test.getResources().getDisplayMetrics());
        assertTrue(second.isChecked());
        assertEquals(big, second.getTextSize(), 0.01);
        // Checking the new-house button swaps the sizes: it grows to 20 sp and the second-house
        // button drops to 16 sp.
        newHouse.performClick();
        assertFalse(second.isChecked());
        assertEquals(big, newHouse.getTextSize(), 0.01);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, test.getResources().getDisplayMetrics()), second.getTextSize(), 0.01);
        // tvTrans hides the second-house button, and tvDefault makes it visible again.
        test.findViewById(R.id.tvTrans).performClick();
        assertEquals(View.GONE, second.getVisibility());
        test.findViewById(R.id.tvDefault).performClick();
        assertEquals(View.VISIBLE, second.getVisibility());
        MultipleThemeTopActionBar bar = test.findViewById(R.id.mtTopBar);
        // Clicking the bar's favourite icon sets its checked state.
        bar.findViewById(R.id.ivFav).performClick();
        assertTrue(bar.getIvFavChecked());

        TestScrollingActivity scrolling = Robolectric.buildActivity(TestScrollingActivity.class).setup().visible().get();
        scrolling.findViewById(R.id.fab).performClick();
        // The snackbar text appears only after posted work runs, so this polls for up to 3 s. The
        // assert on the next line then fails if the text never appeared.
        pump(() -> screenText(scrolling).contains("Replace with your own action"), 3000);
        assertTrue(screenText(scrolling).contains("Replace with your own action"));

        // The address stored under test_url before the dialog opens is what its edit field shows.
        AppConfig.getInstance().putString("test_url", "http://test.house.example/");
        UrlConfigDialog dialog = new UrlConfigDialog(test);
        dialog.show();
        assertEquals("http://test.house.example/", ((EditText) dialog.findViewById(R.id.editText)).getText().toString());
        // Confirming dismisses the dialog.
        dialog.findViewById(R.id.ok_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The latest item of a server stand-in collection whose field holds the value, or null (the stand-in's data, which its chat server shares). */
    public static JSONObject stored(String coll, String field, String value) {
        // chatServer is a private static field of ServerMain, and data is its JSON object of
        // collections keyed by name. Both are read reflectively, so ServerMain must already be
        // started.
        JSONObject data = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(ServerMain.class, "chatServer"), "data");
        JSONArray items = data.getJSONArray(coll);
        // The scan runs from the end, so the latest match wins. A missing collection starts the
        // index at -1, so the loop never runs and null is returned, as it is when nothing matches.
        // value must not be null; an item that lacks the field gives null and is skipped.
        for (int i = items == null ? -1 : items.size() - 1; i >= 0; i--) {
            if (value.equals(items.getJSONObject(i).getString(field))) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }
}
