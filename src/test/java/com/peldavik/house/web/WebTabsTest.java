package com.peldavik.house.web;

import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.JobTestSupport.viewText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import androidx.fragment.app.Fragment;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.MaterialInfo;
import com.peldavik.house.index.MainActivity;
import com.peldavik.house.newhouse.NewHouseIndexActivity;
import com.peldavik.house.secondhouse.HouseListActivity;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.webview.FindWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.Map;

/**
 * The home and discover tabs of the home screen with the server stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WebTabsTest.RealTabHost.class, WebTabsTest.RealTabSpec.class})
public class WebTabsTest {

    /** Robolectric's TabHost shadows keep the tab views out of the TabWidget: the real TabHost runs instead. */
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

    /** Job 6: the home tab shows the city, the server's function icons, month deals, new-house subjects and knowledge; an icon and the quality banner open their screens; in another city it shows that city's month deals. */
    @Test
    public void homeTabIconsOpenTheirScreens() {
        CityManager.getInstance().fetchCityList().blockingFirst();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = home.get();
        RecyclerView icons = main.findViewById(R.id.rvFunc);
        assertTrue(pump(() -> icons.getAdapter().getItemCount() > 0 && screenText(main).contains("买二手房要看哪些证件"), 10000));
        assertEquals("郑州", viewText(main.findViewById(R.id.title_city_name)));
        assertFalse(screenText(main).contains("PtrFrameLayout is empty"));
        assertTrue(pump(() -> viewText(icons).startsWith("二手房 | 新房") && viewText(main.findViewById(R.id.month_info_layout)).contains("15620"), 5000));
        RecyclerView subjects = main.findViewById(R.id.rvNewHouseSubject);
        assertTrue(pump(() -> subjects.isShown() && subjects.getAdapter().getItemCount() == 2, 5000));
        icons.getChildAt(1).performClick();
        assertEquals(NewHouseIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the second banner (page 2 of the looping pager) opens the quality houses of the city
        Banner banner = main.findViewById(R.id.topAdBanner);
        banner.setCurrentItem(2, false);
        pump(() -> banner.getViewPager2().getChildAt(0) != null, 1000);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getLayoutManager().findViewByPosition(2).performClick();
        Intent list = nextStarted();
        assertEquals(HouseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", ((Map<?, ?>) list.getSerializableExtra("filterParams")).get("is_quality"));
        // as the city list switches it, then back
        for (String[] city : new String[][]{{"4201", "武汉", "13280"}, {"4101", "郑州", "15620"}}) {
            CityManager.getInstance().switchCity(city[0]);
            CityManager.getInstance().saveCityName(city[1]);
            home.pause().resume();
            View month = main.findViewById(R.id.month_info_layout);
            assertTrue(city[1], pump(() -> viewText(month).contains(city[1]) && viewText(month).contains(city[2]), 10000));
        }
    }

    /** Job 8: the discover tab opens on its first module, the city's knowledge articles, newest first. */
    @Test
    public void discoverTabListsKnowledge() {
        MainActivity main = discover();
        assertEquals("有料 | 资讯", viewText(main.findViewById(R.id.tflArticleType)));
        ListView knowledge = module(main, "material");
        assertTrue(pump(() -> rows(knowledge).getCount() > 0, 5000));
        assertEquals("首付比例怎么算", ((MaterialInfo) rows(knowledge).getItem(0)).getTitle());
        assertEquals("买二手房要看哪些证件", ((MaterialInfo) rows(knowledge).getItem(1)).getTitle());
    }

    /** Job 9: the news module lists the latest news; an article opens in the web view with its share data. */
    @Test
    public void newsModuleOpensArticle() {
        MainActivity main = discover();
        ((ViewGroup) main.findViewById(R.id.tflArticleType)).getChildAt(1).performClick();
        ListView news = module(main, "information");
        assertTrue(pump(news::isShown, 3000));
        assertTrue(pump(() -> rows(news).getCount() > 0, 5000));
        assertEquals("本月成交均价微涨", ((MaterialInfo) rows(news).getItem(0)).getTitle());
        int first = news.getHeaderViewsCount();
        news.performItemClick(news.getAdapter().getView(first, null, news), first, 0);
        Intent page = nextStarted();
        assertEquals(FindWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.house.example/knowledge/3", ((ShareInfo) page.getExtras().get("param-share-info")).getUrl());
    }

    /** The list of a discover module (the tab layout gives it no height here, so its rows are read from its adapter). */
    private static ListView module(MainActivity main, String key) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            Fragment module = tab.getChildFragmentManager().findFragmentByTag(key);
            if (module != null) {
                return module.getView().findViewById(R.id.list_view);
            }
        }
        throw new AssertionError("no module " + key);
    }

    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static MainActivity discover() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildAt(1).performClick();
        pump(() -> main.findViewById(R.id.tflArticleType) != null, 5000);
        return main;
    }
}
