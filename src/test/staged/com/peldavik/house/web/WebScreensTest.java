package com.peldavik.house.web;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.peldavik.base.util.AppContext;
import com.peldavik.house.JobTestSupport;
import com.peldavik.house.R;
import com.peldavik.house.data.model.CustomModuleContent;
import com.peldavik.house.data.model.KnowledgeInfo;
import com.peldavik.house.index.CustomModuleContentListActivity;
import com.peldavik.house.index.KnowledgeActivity;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.webview.CommonWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Knowledge centre and custom-module articles (issue 17) against the server stand-in; each list opens
 * its article in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    @Before
    public void initAppContext() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    /** Job 11: the knowledge centre opens on the latest news; an item opens in the web view. */
    @Test
    public void knowledgeCentreListsLatestNews() {
        Activity activity = Robolectric.buildActivity(KnowledgeActivity.class).setup().visible().get();
        ListView list = activity.findViewById(R.id.list_view);
        JobTestSupport.pump(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 5000);
        assertEquals(1, list.getAdapter().getCount());
        KnowledgeInfo news = (KnowledgeInfo) list.getAdapter().getItem(0);
        assertEquals("本月成交均价微涨", news.getTitle());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = JobTestSupport.nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(news.getLink(), detail.getStringExtra("url"));
    }

    /** Job 12: a custom module lists the server's articles of its key, in order. */
    @Test
    public void customModuleListsItsArticles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomModuleContentListActivity.class)
                .putExtra("moduleName", "购房指南").putExtra("moduleKey", "buy_guide");
        Activity activity = Robolectric.buildActivity(CustomModuleContentListActivity.class, intent).setup().visible().get();
        ListView list = activity.findViewById(R.id.list_view);
        JobTestSupport.pump(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 5000);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("首套房贷款利率怎么算", ((CustomModuleContent) list.getAdapter().getItem(0)).getTitle());
        assertEquals("二手房交易税费一览", ((CustomModuleContent) list.getAdapter().getItem(1)).getTitle());
    }
}
