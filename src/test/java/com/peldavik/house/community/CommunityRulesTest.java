package com.peldavik.house.community;

import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.community.CommunityJobsTest.click;
import static com.peldavik.house.community.CommunityJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.HotBusiness;
import com.peldavik.house.ui.adapter.CommunityListAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The rules the community list rests on: the business filter and its reset, the price text of a row. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CommunityJobsTest.startServer();
    }

    /** A business handed back by the search restricts the list to its communities (bid); clearing the search bar lists the city again (Zhengzhou's six). */
    @Test
    public void businessFilterAndReset() {
        HotBusiness business = JSON.parseObject("{\"bid\": \"1\", \"name\": \"花园路\"}", HotBusiness.class);
        CommunityListActivity activity = open(CommunityListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityListActivity.class).putExtra("business", business));
        assertTrue(screenText(activity), pump(() -> screenText(activity).contains("共找到2个小区"), 5000));
        // the rows' communities (a row with its cover is taller than this host's small screen)
        ListView list = activity.findViewById(R.id.list_view);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof BaseCommunity) {
                names.append(((BaseCommunity) list.getAdapter().getItem(i)).getName()).append(' ');
            }
        }
        assertTrue(names.toString(), names.toString().contains("永威翡翠城"));
        click(activity.getWindow().getDecorView(), "×");
        assertTrue(screenText(activity), pump(() -> screenText(activity).contains("共找到6个小区"), 5000));
    }

    /** A row shows the average price per square metre, "暂无数据" without one, and the auction count when there are auctions. */
    @Test
    public void rowPriceText() {
        List<BaseCommunity> communities = JSON.parseArray("[{\"name\": \"A\", \"price_avg\": 12200, \"auction_houses_count\": 2},"
                + " {\"name\": \"B\", \"price_avg\": 0}]", BaseCommunity.class);
        CommunityListAdapter adapter = new CommunityListAdapter(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        adapter.addItems(communities);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View priced = adapter.getView(0, null, parent);
        assertEquals("12200元/㎡", text(priced, R.id.community_price));
        assertEquals("2套", text(priced, R.id.community_auction_house));
        assertEquals("暂无数据", text(adapter.getView(1, null, parent), R.id.community_price));
        assertEquals(View.GONE, adapter.getView(1, null, parent).findViewById(R.id.ll_community_auction_count).getVisibility());
        assertEquals(0f, adapter.getView(1, priced, parent).findViewById(R.id.community_price).getTranslationY(), 0f);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
