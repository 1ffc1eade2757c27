package com.peldavik.house;

import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.JobTestSupport.viewText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TabHost;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.android.push.core.PushAction;
import com.peldavik.android.push.core.model.PushMessage;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.util.FileUtils;
import com.peldavik.common.utilCode.util.SpUtils;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.city.SelectCityActivity;
import com.peldavik.house.index.LaunchActivity;
import com.peldavik.house.index.MainActivity;
import com.peldavik.house.index.customDemand.PostHouseDemandActivity;
import com.peldavik.house.index.customDemand.PostHouseDemandSecondFragment;
import com.peldavik.house.receiver.Zhen22PushReceiver;
import com.peldavik.house.secondhouse.adapter.TagFilterAdapter;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.activity.OrderMessageCenterActivity;
import com.peldavik.house.version.apk.AppUpdateManager;
import com.peldavik.house.version.apk.DownloadNotification;
import com.peldavik.house.version.apk.UpdateDialog;
import com.peldavik.house.version.assets.AssetsConfig;
import com.peldavik.house.version.assets.CityDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.urlscheme.UrlSchemeUtils;

/**
 * The app as its user starts it, against the server stand-in: launcher, privacy consent, startup
 * sync, then the home screen (or the demand wizard on a first install). Also the README's start
 * command: -Dhouse.open=PATH opens zhen22://PATH through the url-scheme router after the start and
 * prints that screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Zhen22Application.class, shadows = {AppStartTest.RealTabHost.class, AppStartTest.RealTabSpec.class})
public class AppStartTest {

    /** Robolectric's own TabHost shadows keep the tab views out of the TabWidget: the real TabHost runs instead. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** The city manager lives as long as the process: each case starts and leaves in the default city (the next classes read it). */
    @Before
    @After
    public void defaultCity() {
        CityManager.getInstance().switchCity("4101");
        CityManager.getInstance().saveCityName("郑州");
    }

    /** Jobs 1 and 2: launch reaches the home screen with server data; tabs switch; messages ask for login. */
    @Test
    public void launchReachesHomeWithServerData() throws Exception {
        SpUtils.getInstance().put(MainActivity.KEY_FIRST_INSTALL, false);
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the home tab's articles come from the server
        pump(() -> screenText(main).contains("商贷与公积金的区别"), 20000);
        print("home", main);
        assertTrue(screenText(main).contains("商贷与公积金的区别"));

        TabHost tabs = main.findViewById(android.R.id.tabhost);
        for (int tab : new int[]{1, 3, 0}) {
            tabs.getTabWidget().getChildAt(tab).performClick();
            pump(() -> false, 500);
            assertEquals(tab, tabs.getCurrentTab());
        }
        tabs.getTabWidget().getChildAt(2).performClick();
        assertEquals(OneKeyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, tabs.getCurrentTab());

        String path = System.getProperty("house.open");
        if (path != null && !path.isEmpty()) {
            Intent open = UrlSchemeUtils.getIntent("zhen22://" + path, main);
            assertNotNull("no screen for " + path, open);
            Activity screen = Robolectric.buildActivity(
                    Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
            pump(() -> false, 5000);
            print(path, screen);
        }
    }

    /** Job 3: a first install opens the demand wizard; its steps submit to the server. */
    @Test
    public void firstInstallPostsDemand() {
        SpUtils.getInstance().put(MainActivity.KEY_FIRST_INSTALL, true);
        Intent next = launch();
        assertEquals(PostHouseDemandActivity.class.getName(), next.getComponent().getClassName());
        PostHouseDemandActivity wizard = Robolectric.buildActivity(PostHouseDemandActivity.class, next).setup().get();
        assertTrue(pump(() -> wizard.findViewById(R.id.tvNextStep) != null, 5000));
        wizard.findViewById(R.id.tvNextStep).performClick();
        assertTrue(pump(() -> wizard.findViewById(R.id.btn_next) != null, 10000));
        print("demand", wizard);

        Map<String, String> first = new HashMap<>();
        first.put("district", "410105");
        first.put("business", "");
        first.put("price", "100_150");
        first.put("rooms", "2");
        wizard.setStepParams(PostHouseDemandActivity.STEP_FIRST, first);
        Map<String, String> second = new HashMap<>();
        second.put("area", "60_90");
        second.put("other_habit", "");
        wizard.setStepParams(PostHouseDemandActivity.STEP_SECOND, second);
        assertTrue(pump(wizard::isFinishing, 10000));
        assertEquals("100_150", SessionManager.getInstance().getDemand().getPrice());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // step two built with an area shows that area chosen
        PostHouseDemandSecondFragment step2 = PostHouseDemandSecondFragment.newInstance(null, "60,90",
                new ArrayList<>(CityDataManager.getInstance().getCityFilters().getHouseDemandMenu()));
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, step2).commitNow();
        GridView areas = step2.getView().findViewById(R.id.area_grid_view);
        List<MenuItem> chosen = ((TagFilterAdapter) areas.getAdapter()).getSelectedItems();
        assertEquals(1, chosen.size());
        assertEquals("60,90", chosen.get(0).getValue());
    }

    /** Job 5: the server's newer version prompts; confirming downloads the APK and asks to install it. */
    @Test
    public void updateCheckPromptsAndDownloads() {
        SpUtils.getInstance().put(MainActivity.KEY_FIRST_INSTALL, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        assertTrue(pump(() -> updateDialog() != null, 10000));
        // as on a device, the public Download folder lies in external storage (the FileProvider's root)
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        updateDialog().findViewById(R.id.right_btn).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadNotification.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownloadNotification.class, service).create().startCommand(0, 1);
        // restarted by the system after its process died, the service gets a null intent
        Robolectric.buildService(DownloadNotification.class).create().get().onStartCommand(null, 0, 2);
        Intent[] install = new Intent[1];
        assertTrue(pump(() -> (install[0] = nextStarted()) != null, 10000));
        assertTrue(AppUpdateManager.getApkFile().length() > 0);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        main.finish();
    }

    /** Job 7: the home screen's city title opens the city list (the one the start unpacks) with the located city; picking a city makes it the current one. */
    @Test
    public void selectCitySwitchesCurrentCity() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SpUtils.getInstance().put(MainActivity.KEY_FIRST_INSTALL, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        main.findViewById(R.id.title_city_layout).performClick();
        Intent open = nextStarted();
        assertEquals(SelectCityActivity.class.getName(), open.getComponent().getClassName());
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, open).setup().get();
        RecyclerView list = select.findViewById(R.id.list_view);
        assertTrue(screenText(select), pump(() -> screenText(select).contains("武汉") && viewText(select.findViewById(R.id.tvCurrentCity)).equals("郑州"), 10000));
        // a cache file cut short by an interrupted write is dropped, not thrown out of the switch
        FileUtils.writeFile(new File(AssetsConfig.getAssetsDir(), "4201/data.json"), "{\"district_list\":[");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.content);
            if (row != null && viewText(row).equals("武汉")) {
                row.performClick();
                break;
            }
        }
        assertTrue(select.isFinishing());
        assertEquals("4201", CityManager.getInstance().getCurrentCityId());
    }

    /** Push: an order notice becomes a notification that opens the order messages, behind the home screen. */
    @Test
    public void pushMessageRoutesToItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        String msg = "{\"action\":\"notification:activity\",\"title\":\"订单消息\",\"text\":\"您的订单有更新\","
                + "\"message\":{\"activityName\":\"orderNoticeCenter\"}}";
        Intent push = new Intent(PushAction.ACTION_MESSAGE).putExtra("data", new PushMessage("1", "订单消息", "", msg, ""));
        new Zhen22PushReceiver().onReceive(app, push);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        Intent[] opens = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opens[0].getComponent().getClassName());
        assertEquals(OrderMessageCenterActivity.class.getName(), opens[1].getComponent().getClassName());
    }

    /** Starts the launcher activity, accepts the privacy dialog and waits for the next screen. */
    private static Intent launch() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.tvAgree).performClick();
        }
        Intent[] next = new Intent[1];
        assertTrue("launch did not end", pump(() -> (next[0] = nextStarted()) != null, 30000));
        return next[0];
    }

    private static UpdateDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateDialog && dialog.isShowing()) {
                return (UpdateDialog) dialog;
            }
        }
        return null;
    }

    private static void print(String name, Activity activity) {
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        System.out.println(screenText(activity));
    }
}
