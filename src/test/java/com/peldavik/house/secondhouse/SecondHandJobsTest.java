package com.peldavik.house.secondhouse;

import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.peldavik.base.util.AppContext;
import com.peldavik.common.utilCode.util.CommonUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.HouseLookingInfo;
import com.peldavik.house.index.FavEditActivity;
import com.peldavik.house.stub.server.ServerMain;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

/** Second-hand houses, favourites and history (issue 10) through the app's screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SecondHandJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** What Zhen22Application.onCreate does first (the application is not in the build yet). */
    @Before
    public void initAppContext() {
        AppContext.init(RuntimeEnvironment.getApplication());
        CommonUtils.init(RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's own rows, without the load-more footer. */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Job 23: the agents' viewing comments of one house, as the server holds them. */
    @Test
    public void agentViewingComments() {
        Activity activity = launch(AgentLookCommentListActivity.class,
                new Intent().putExtra(AgentLookCommentListActivity.EXTRA_HOUSE_ID, 1001));
        assertTrue(pump(() -> screenText(activity).contains("精装修，业主诚心出售"), 10000));
        String text = screenText(activity);
        assertTrue(text, text.contains("南北通透，采光好") && text.contains("王磊") && !text.contains("小区绿化好"));
    }

    /** Job 25: the last seven days' viewings the caller hands over, counted in the title. */
    @Test
    public void sevenDayViewingHistory() {
        ArrayList<HouseLookingInfo> week = new ArrayList<>();
        for (String agent : new String[]{"王磊", "李娜"}) {
            HouseLookingInfo info = new HouseLookingInfo();
            info.setAgentName(agent);
            info.setLookTime(1765000000L);
            week.add(info);
        }
        Activity activity = launch(LookingHistoryActivity.class, new Intent().putExtra("weekHistory", week));
        String text = screenText(activity);
        assertTrue(text, text.contains("最近7日共2次带看") && text.contains("李娜") && text.contains("2025-12-06"));
    }

    /** Job 27: editing the second-hand favourites: select all, delete, and the server keeps none. */
    @Test
    public void editFavouritesDeletesOnTheServer() {
        FavEditActivity activity = launch(FavEditActivity.class,
                new Intent().putExtra("module", "second_house").putExtra("params", new HashMap<String, String>()));
        ListView list = activity.findViewById(R.id.list_view);
        assertTrue(pump(() -> list.getAdapter() != null && rows(list) == 3, 10000));
        activity.findViewById(R.id.iv_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        activity.findViewById(R.id.btn_delete_fav).performClick();
        assertTrue(pump(() -> rows(list) == 0, 10000));
        assertEquals(0, ApiClient2.getInstance().getFavHouseList(20, 0, null).blockingFirst().getList().size());
    }
}
