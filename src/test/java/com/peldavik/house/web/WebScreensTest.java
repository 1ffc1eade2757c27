package com.peldavik.house.web;

import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.peldavik.base.ui.view.RulerView;
import com.peldavik.house.R;
import com.peldavik.house.data.model.CustomModuleContent;
import com.peldavik.house.data.model.KnowledgeInfo;
import com.peldavik.house.data.model.MaterialInfo;
import com.peldavik.house.index.ActivityListActivity;
import com.peldavik.house.index.CustomModuleContentListActivity;
import com.peldavik.house.index.KnowledgeActivity;
import com.peldavik.house.index.SaveMoneyActivity;
import com.peldavik.house.secondhouse.HouseListActivity;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.activity.SingleFragmentActivity;
import com.peldavik.house.webview.CommonWebViewActivity;
import com.peldavik.house.webview.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.urlscheme.UrlSchemeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home-tab screens (diaries, wiki, knowledge centre, custom modules, activities, video ad,
 * save money) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** Job 10: zhen22://diary/list lists the server's diaries, one opens in the web view; the wiki lists a type's articles. */
    @Test
    public void diariesAndWikiByType() {
        Activity diaries = open("zhen22://diary/list");
        assertTrue(pump(() -> screenText(diaries).contains("2025-11-10 | 卖掉老房换学区房 | 阅读 85"), 5000));
        ViewGroup rows = diaries.findViewById(R.id.rvHouse);
        rows.getChildAt(0).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.house.example/diary/1", page.getStringExtra("url"));

        // "all wiki" of the home tab
        SingleFragmentActivity.startWithType(diaries, SingleFragmentActivity.TYPE_KNOWLIGE);
        Activity wiki = launch(nextStarted());
        ListView articles = wiki.findViewById(R.id.list_view);
        assertTrue(pump(() -> titles(articles).contains("满五唯一能省多少税"), 10000));
        assertTrue(titles(articles).contains("过户流程全解"));
        ViewGroup types = wiki.findViewById(R.id.tflWikiType);
        assertTrue(pump(() -> types.getChildCount() > 1, 10000)); // the types come by their own request
        types.getChildAt(1).performClick();
        assertTrue(pump(() -> !titles(articles).contains("过户流程全解"), 10000));
        assertTrue(titles(articles).contains("满五唯一能省多少税"));
    }

    /** Job 11: the knowledge centre opens on the latest news, an item opens in the web view; each buying step of the wiki lists its articles. */
    @Test
    public void knowledgeCentreListsLatestNews() {
        Activity activity = Robolectric.buildActivity(KnowledgeActivity.class).setup().visible().get();
        ListView list = activity.findViewById(R.id.list_view);
        pump(() -> rows(list).getCount() > 0, 5000);
        assertEquals(1, rows(list).getCount());
        KnowledgeInfo news = (KnowledgeInfo) rows(list).getItem(0);
        assertEquals("本月成交均价微涨", news.getTitle());
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, 0);
        Intent detail = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(news.getLink(), detail.getStringExtra("url"));

        activity.findViewById(R.id.tab_wiki).performClick();
        String[] steps = {"看房时要看的五个细节", "签购房合同前要核对什么", "过户流程全解", "收房交接清单"};
        assertTrue(pump(() -> activity.findViewById(R.id.content_key_list) != null, 5000));
        ViewGroup keys = activity.findViewById(R.id.content_key_list);
        for (int i = 0; i < steps.length; i++) {
            keys.getChildAt(i).performClick();
            String step = steps[i];
            assertTrue(step, pump(() -> screenText(activity).contains(step), 5000));
        }
    }

    /** Job 12: a custom module lists the server's articles of its key, in order. */
    @Test
    public void customModuleListsItsArticles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomModuleContentListActivity.class)
                .putExtra("moduleName", "购房指南").putExtra("moduleKey", "buy_guide");
        Activity activity = launch(intent);
        ListView list = activity.findViewById(R.id.list_view);
        pump(() -> rows(list).getCount() > 0, 5000);
        assertEquals(2, rows(list).getCount());
        assertEquals("首套房贷款利率怎么算", ((CustomModuleContent) rows(list).getItem(0)).getTitle());
        assertEquals("二手房交易税费一览", ((CustomModuleContent) rows(list).getItem(1)).getTitle());
    }

    /** Job 13: zhen22://activity/list shows the city's activities; one opens its action's screen. */
    @Test
    public void activityListOpensTheAction() {
        Activity activity = open("zhen22://activity/list");
        ListView list = activity.findViewById(R.id.list_view);
        assertTrue(pump(() -> screenText(activity).contains("新春看房团"), 5000));
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, 0);
        assertEquals(HouseListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job 14: zhen22://ad_video/detail shows the ad's title and three pictures; "watch detail" opens its action. */
    @Test
    public void videoAdShowsPicturesAndOpensAction() {
        Activity activity = open("zhen22://ad_video/detail?_id=ad1&ad_title=新春看房团");
        assertEquals("新春看房团", activity.getTitle().toString());
        assertTrue(pump(() -> activity.findViewById(R.id.ad_image3).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_image1).getVisibility());
        activity.findViewById(R.id.btn_watch_detail).performClick();
        assertEquals(ActivityListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job 102: the city's cost comparison from the server prices both sides; moving the ruler reprices them. */
    @Test
    public void saveMoneyComparesCosts() {
        Activity activity = launch(new Intent(RuntimeEnvironment.getApplication(), SaveMoneyActivity.class));
        assertTrue(pump(() -> "13500".equals(text(activity, R.id.zhen22_num)), 5000));
        assertEquals("28600", text(activity, R.id.other_platform_num));
        assertEquals("评估费", text(activity, R.id.tv_assess_cost_name));
        ((RulerView) activity.findViewById(R.id.ruler_view)).setValue(200);
        assertEquals("当前房价200万元", text(activity, R.id.house_price_text));
        assertEquals("55700", text(activity, R.id.other_platform_num));
        assertEquals("16500", text(activity, R.id.zhen22_num));
    }

    private static Activity open(String url) {
        return launch(UrlSchemeUtils.getIntent(url, RuntimeEnvironment.getApplication()));
    }

    static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list's own rows, without its header and footer views. */
    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The titles of a material list's rows, on screen or not (a list out of touch mode shows its end once it is longer than the screen). */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = rows(list);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) titles.add(((MaterialInfo) adapter.getItem(i)).getTitle());
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
