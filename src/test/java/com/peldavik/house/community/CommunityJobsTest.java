package com.peldavik.house.community;

import static com.peldavik.house.JobTestSupport.screenText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.peldavik.base.util.AppContext;
import com.peldavik.chatuikit.remote.ChatManager;
import com.peldavik.common.utilCode.util.CommonUtils;
import com.peldavik.house.AppConfig;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.stub.server.ServerMain;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Communities (jobs 65-71) through the app's own screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** What Zhen22Application.onCreate does first (the application is not in the build yet). */
    @Before
    public void initAppContext() {
        AppContext.init(RuntimeEnvironment.getApplication());
        CommonUtils.init(RuntimeEnvironment.getApplication());
        ChatManager.Companion.init(RuntimeEnvironment.getApplication(), AppConfig.WSS_URL);
    }

    /**
     * Like JobTestSupport.pump, but a task at a time with the clock moving on: the pull-to-refresh
     * header re-posts itself without delay until its scroll ends, which idleFor would run forever.
     */
    static boolean pumpFrames(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int i = 0; i < 100 && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis()
                    && looper.getNextScheduledTaskTime().toMillis() > 0; i++) {
                looper.runOneTask();
            }
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** The name of the community in the list's first row. */
    static String firstRow(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        int first = list.getHeaderViewsCount();
        Object item = list.getAdapter() == null || list.getAdapter().getCount() <= first ? null : list.getAdapter().getItem(first);
        return item instanceof BaseCommunity ? ((BaseCommunity) item).getName() : "";
    }

    /** Clicks the view that shows text. */
    static void click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Job 65: the community list (as url scheme community/list opens it) shows the city's communities; sorting by average price puts the dearest first. */
    @Test
    public void communityListSortsByPrice() {
        CommunityListActivity activity = open(CommunityListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityListActivity.class));
        assertTrue(screenText(activity), pumpFrames(() -> screenText(activity).contains("共找到8个小区"), 5000));
        activity.findViewById(R.id.order_layout).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "均价由高到低");
        assertTrue(firstRow(activity), pumpFrames(() -> "正弘国际".equals(firstRow(activity)), 5000));
    }

    /** Job 66: the detail (as CommunityDetailActivity.start opens it) shows the community, its price trend and its houses. */
    @Test
    public void detailShowsCommunity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra(CommunityDetailActivity.EXTRA_COMMUNITY_ID, 101);
        CommunityDetailActivity activity = open(CommunityDetailActivity.class, intent);
        assertTrue(screenText(activity), pumpFrames(() -> screenText(activity).contains("绿城百合公寓"), 5000));
    }

    /** Job 69: from the detail, "more" opens the agent ratings of the community with the agents' comments. */
    @Test
    public void agentRatingsFromDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra(CommunityDetailActivity.EXTRA_COMMUNITY_ID, 101);
        CommunityDetailActivity detail = open(CommunityDetailActivity.class, intent);
        assertTrue(pumpFrames(() -> screenText(detail).contains("绿城百合公寓"), 5000));
        detail.findViewById(R.id.agent_comment_watch_more).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        CommunityAgentCommentListActivity activity = open(CommunityAgentCommentListActivity.class, next);
        assertTrue(screenText(activity), pumpFrames(() -> screenText(activity).contains("带看很专业"), 5000));
    }

    /** Job 70: the new listings of followed communities (url scheme msg_center/community_new_up/list). */
    @Test
    public void followedCommunityNewListings() {
        CommunityNewUpMessageActivity activity = open(CommunityNewUpMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityNewUpMessageActivity.class));
        assertTrue(screenText(activity), pumpFrames(() -> screenText(activity).contains("215.0万"), 5000));
    }
}
