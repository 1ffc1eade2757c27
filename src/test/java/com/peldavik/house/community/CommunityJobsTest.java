package com.peldavik.house.community;

import static com.peldavik.house.JobTestSupport.loadCityData;
import static com.peldavik.house.JobTestSupport.freshConversationViewModel;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.JobTestSupport.signIn;
import static com.peldavik.house.JobTestSupport.viewText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.message.CommunityMessageContent;
import com.peldavik.chatuikit.remote.ChatManager;
import com.peldavik.cordovaplugin.imagepager.activity.ImagePagerActivity;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.secondhouse.HouseUpdateMsgListActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.adapter.BannerPagerAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** Communities (jobs 65-71) through the app's own screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** The name of the community in the list's first row. */
    static String firstRow(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        int first = list.getHeaderViewsCount();
        Object item = list.getAdapter() == null || list.getAdapter().getCount() <= first ? null : list.getAdapter().getItem(first);
        return item instanceof BaseCommunity ? ((BaseCommunity) item).getName() : "";
    }

    /** The title of the house in the result list's first row. */
    static String firstHouse(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        int first = list.getHeaderViewsCount();
        Object item = list.getAdapter() == null || list.getAdapter().getCount() <= first ? null : list.getAdapter().getItem(first);
        return item instanceof ListItem ? ((BaseHouse) ((ListItem) item).getData()).getTitle() : "";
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

    /** Types text into the laid-out fields that show hint. */
    static void type(View root, String hint, String text) {
        if (root instanceof EditText && hint.contentEquals(((EditText) root).getHint())) {
            ((EditText) root).setText(text);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                type(((ViewGroup) root).getChildAt(i), hint, text);
            }
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The ids of the list's rows (communities, or the houses of a community's result list). */
    static List<Integer> ids(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        List<Integer> ids = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getCount() - list.getFooterViewsCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof ListItem) {
                ids.add(((BaseHouse) ((ListItem) item).getData()).getId());
            } else if (item instanceof BaseCommunity) {
                ids.add(((BaseCommunity) item).getId());
            }
        }
        return ids;
    }

    /** Job 65: the community list (as url scheme community/list opens it) shows the city's communities (Zhengzhou's six); sorting by average price puts the dearest first; the area filter and the special toggle leave the matching ones. */
    @Test
    public void communityListSortsByPrice() {
        loadCityData();
        CommunityListActivity activity = open(CommunityListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityListActivity.class));
        assertTrue(screenText(activity), pump(() -> screenText(activity).contains("共找到6个小区"), 5000));
        activity.findViewById(R.id.order_layout).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "均价由高到低");
        assertTrue(firstRow(activity), pump(() -> "正弘国际".equals(firstRow(activity)), 5000));
        // 金水区 (all its business areas), then the special toggle: the communities with auction houses
        activity.findViewById(R.id.filter_layout).performClick();
        View area = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((ListView) area.findViewWithTag(0)).performItemClick(null, 1, 1);
        ((ListView) area.findViewWithTag(1)).performItemClick(null, 0, 0);
        assertTrue(pump(() -> ids(activity).equals(Arrays.asList(105, 101)), 5000));
        activity.findViewById(R.id.special_view).performClick();
        assertTrue(pump(() -> ids(activity).equals(Arrays.asList(101)), 5000));
    }

    /**
     * Job 66: the detail (as CommunityDetailActivity.start opens it) shows the community, its price trend and its houses,
     * and the agent who claimed it, whose chat opens a conversation for a signed-in user, the community's card in it; its
     * banner opens its big pictures (job 107).
     */
    @Test
    public void detailShowsCommunity() throws Exception {
        signIn();
        ChatManager.Companion.rebindAccount();
        freshConversationViewModel();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra(CommunityDetailActivity.EXTRA_COMMUNITY_ID, 101);
        CommunityDetailActivity activity = open(CommunityDetailActivity.class, intent);
        assertTrue(screenText(activity), pump(() -> screenText(activity).contains("绿城百合公寓"), 5000));
        View agentBar = activity.findViewById(R.id.acbAgent);
        assertTrue(pump(() -> viewText(agentBar).contains("王磊") && viewText(agentBar).contains("在线聊"), 5000));
        // its chat opens the conversation with that agent, the community attached
        click(agentBar, "在线聊");
        Intent[] chat = new Intent[1];
        assertTrue(pump(() -> (chat[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000));
        assertEquals("王磊", ((TbConversation) chat[0].getSerializableExtra(ConversationActivity.Companion.getConversationParamsKey())).getTo_name());
        assertEquals(101, ((CommunityMessageContent) chat[0].getSerializableExtra(ConversationActivity.Companion.getMessageParamsKey())).getId());
        ConversationActivity talking = open(ConversationActivity.class, chat[0]);
        ViewGroup top = talking.findViewById(R.id.topLayout);
        top.getChildAt(top.getChildCount() - 1).performClick(); // sent, it comes back as the community's card
        assertTrue(pump(() -> screenText(talking).contains("绿城百合公寓 | 金水区"), 10000));
        SessionManager.getInstance().logout(); // the next classes start signed out

        ViewPager banner = activity.findViewById(R.id.viewpager);
        ((BannerPagerAdapter) banner.getAdapter()).getImageViews().get(0).performClick();
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList("https://file.house.example/img/community101.png"), pictures.getStringArrayListExtra("imgList"));
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, pictures).setup().visible().get();
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.pager_indicator)).getText().toString());
    }

    /** Job 69: from the detail, "more" opens the agent ratings of the community with the agents' comments. */
    @Test
    public void agentRatingsFromDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra(CommunityDetailActivity.EXTRA_COMMUNITY_ID, 101);
        CommunityDetailActivity detail = open(CommunityDetailActivity.class, intent);
        // "more" hands on the comment summary, so it is tapped once the agents' comments show
        assertTrue(pump(() -> screenText(detail).contains("绿城百合公寓") && ((ViewGroup) detail.findViewById(R.id.agent_comment_layout)).getChildCount() > 0, 5000));
        detail.findViewById(R.id.agent_comment_watch_more).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        CommunityAgentCommentListActivity activity = open(CommunityAgentCommentListActivity.class, next);
        assertTrue(screenText(activity), pump(() -> screenText(activity).contains("带看很专业"), 5000));
    }

    /** Job 70: the new listings of followed communities (url scheme msg_center/community_new_up/list). */
    @Test
    public void followedCommunityNewListings() {
        CommunityNewUpMessageActivity activity = open(CommunityNewUpMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityNewUpMessageActivity.class));
        // the small screen shows a few rows; the older notice's house is further down, as a user scrolls to it
        ListView list = activity.findViewById(R.id.list_view);
        assertTrue(screenText(activity), pump(() -> {
            list.setSelection(list.getCount() - 1);
            return screenText(activity).contains("215.0万");
        }, 10000));
    }

    /** Job 68: a community chosen in the search (as CommunityListActivity opens it, type 0) lists its houses for sale (the list sits below the community row); sorting by total price puts the dearest first; the filter's picks leave the matching ones. */
    @Test
    public void searchResultListsCommunityHouses() {
        loadCityData();
        BaseCommunity community = ApiClient2.getInstance().searchCommunities("绿城").blockingFirst().get(0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("community", community);
        CommunitySearchResultActivity activity = open(CommunitySearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunitySearchResultActivity.class).putExtras(bundle));
        assertTrue(pump(() -> !firstHouse(activity).isEmpty(), 5000));
        ListView list = activity.findViewById(R.id.list_view);
        assertEquals("小区在售房源3套", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.house_list_title)).getText().toString());
        activity.findViewById(R.id.order_layout).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "总价由高到低");
        assertTrue(firstHouse(activity), pump(() -> firstHouse(activity).contains("4室2厅"), 5000));
        // the filter: 100-150万 and 二室
        activity.findViewById(R.id.filter_layout).performClick();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pump(() -> true, 1000); // its menus are laid out
        click(filter, "100-150万");
        click(filter, "二室");
        click(filter, "完成");
        assertTrue(pump(() -> ids(activity).equals(Arrays.asList(1017)), 5000));
        // typed ranges: a reversed price 200-100 beside area 90-120 is refused, the dialog stays
        activity.findViewById(R.id.filter_layout).performClick();
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pump(() -> true, 1000);
        type(again, "最低", "200");
        type(again, "最高", "100");
        ((ListView) ((ViewGroup) ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2)).setSelection(2);
        pump(() -> true, 500); // the area row is laid out
        type(again, "最低", "90");
        type(again, "最高", "120");
        click(again, "完成");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 71: the house update messages (url scheme msg_center/house_update/list) show the changes of followed houses. */
    @Test
    public void houseUpdateMessages() {
        HouseUpdateMsgListActivity activity = open(HouseUpdateMsgListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseUpdateMsgListActivity.class));
        View root = activity.getWindow().getDecorView();
        assertTrue(screenText(activity), pump(() -> CommunitySearchTest.results(root) != null, 5000));
        ListView list = CommunitySearchTest.results(root);
        int first = list.getHeaderViewsCount();
        assertEquals("降价5万", ((TextView) list.getAdapter().getView(first, null, list).findViewById(R.id.update_content)).getText().toString());
    }
}
