package com.peldavik.house.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import static com.peldavik.house.JobTestSupport.freshConversationViewModel;
import static com.peldavik.house.JobTestSupport.fromServer;
import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pickFilter;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.JobTestSupport.viewText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.message.AuctionHouseMessageContent;
import com.peldavik.chatuikit.message.SecondHouseMessageContent;
import com.peldavik.chatuikit.remote.ChatManager;
import com.peldavik.house.R;
import com.peldavik.house.auction.AuctionDetailActivity;
import com.peldavik.house.auction.AuctionListActivity;
import com.peldavik.house.secondhouse.PostAppointmentActivity;
import com.peldavik.house.vr.VrHouseDetailsActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;
import com.peldavik.house.utils.FormatUtils;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.activity.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.urlscheme.UrlSchemeUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Rentals and judicial auctions (jobs 46 to 50, 61 to 64) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RentAuctionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** The ids of a list's rows: rentals, or the houses of the auction list's rows. */
    private static Set<Integer> ids(ListView list) {
        Set<Integer> ids = new HashSet<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            Object row = list.getItemAtPosition(i);
            ids.add(row instanceof ListItem ? ((BaseHouse) ((ListItem) row).getData()).getId() : ((RentingHouse) row).getId());
        }
        return ids;
    }

    /** Job 61: the auction list (url scheme) holds only auction houses; its filter bar's rooms and price picks leave the matching ones. */
    @Test
    public void auctionListFiltersByRoomsAndPrice() {
        Intent intent = UrlSchemeUtils.getIntent("zhen22://auction_house/list", RuntimeEnvironment.getApplication());
        AuctionListActivity list = Robolectric.buildActivity(AuctionListActivity.class, intent).setup().get();
        ListView houses = list.findViewById(R.id.auction_list);
        assertTrue(pump(() -> ids(houses).equals(new HashSet<>(Arrays.asList(9001, 9002, 9003))), 10000));
        FilterDropDownSelectView bar = list.findViewById(R.id.filter_view);
        assertTrue(pump(() -> viewText(bar).equals("区域 | 价格 | 户型"), 10000));
        pickFilter(bar, 2, "三室");
        assertTrue(pump(() -> ids(houses).equals(new HashSet<>(Arrays.asList(9001, 9003))), 10000));
        pickFilter(bar, 1, "100万以下");
        assertTrue(pump(() -> ids(houses).equals(new HashSet<>(Arrays.asList(9001))), 10000));
    }

    /** Job 49: the own-rentals count comes with the posting limit; a posted rental counts against it. */
    @Test
    public void postedRentalCountsAgainstTheLimit() {
        JSONObject before = ApiClient2.getInstance().getRentingHouseCount().blockingFirst();
        assertEquals(3, before.getIntValue("limit_count"));
        JSONObject posted = ApiClient2.getInstance().submitRental("103", "2", "1", "1", "80", "2000", 3, "3", "1", 1, 1).blockingFirst();
        assertTrue(posted.getIntValue("id") > 0);
        assertEquals(before.getIntValue("count") + 1, ApiClient2.getInstance().getRentingHouseCount().blockingFirst().getIntValue("count"));
        assertEquals(1, ApiClient2.getInstance().getPublishedCount(103).blockingFirst().getIntValue("count"));
    }

    /** Job 50: deleting my rental from its edit screen removes it on the server. */
    @Test
    public void deleteFromEditScreenRemovesTheRental() {
        int before = ApiClient2.getInstance().getRentingHouseCount().blockingFirst().getIntValue("count");
        EditRentingHouseInfoActivity edit = Robolectric.buildActivity(EditRentingHouseInfoActivity.class,
                new Intent().putExtra("houseId", 5002)).setup().get();
        edit.findViewById(R.id.delete_btn).performClick();
        ViewGroup content = edit.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).findViewById(R.id.right_btn).performClick();
        assertTrue(pump(edit::isFinishing, 10000));
        assertEquals(before - 1, ApiClient2.getInstance().getRentingHouseCount().blockingFirst().getIntValue("count"));
    }

    /** Job 46: the rental list (url scheme) shows the server's rentals; its filter bar's rooms and rent picks leave the matching ones. */
    @Test
    public void rentalListShowsServerRentals() {
        Intent intent = UrlSchemeUtils.getIntent("zhen22://rent_house/list", RuntimeEnvironment.getApplication());
        RentingHouseListActivity list = Robolectric.buildActivity(RentingHouseListActivity.class, intent).setup().get();
        ListView houses = list.findViewById(R.id.house_list);
        assertTrue(pump(() -> houses.getCount() > houses.getHeaderViewsCount() + houses.getFooterViewsCount(), 10000));
        assertTrue(screenText(list).contains("绿城百合公寓"));
        // the filter bar: 一室, then a monthly rent of 1000-2000元
        FilterDropDownSelectView bar = list.findViewById(R.id.filterDropDownSelectView);
        assertTrue(pump(() -> viewText(bar).equals("区域 | 租金 | 户型"), 10000));
        pickFilter(bar, 2, "一室");
        assertTrue(pump(() -> ids(houses).equals(new HashSet<>(Arrays.asList(5002, 5004))), 10000));
        pickFilter(bar, 1, "1000-2000元");
        assertTrue(pump(() -> ids(houses).equals(new HashSet<>(Arrays.asList(5004))), 10000));
    }

    /** Job 47: the rental detail opened by its static start shows the server's rent, title, landlord and recommendations. */
    @Test
    public void rentalDetailShowsServerRental() {
        RentingHouseDetailActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 5001);
        RentingHouseDetailActivity detail = Robolectric.buildActivity(RentingHouseDetailActivity.class, nextStarted()).setup().get();
        assertTrue(pump(() -> screenText(detail).contains("2200元/月"), 10000));
        assertTrue(screenText(detail).contains("绿城百合公寓"));
        // the landlord's phone, masked while the rental is not a favourite, and a recommended rental
        assertTrue(screenText(detail).contains("138****0000") && screenText(detail).contains("3500元/月"));
    }

    /**
     * Job 62: each auction of the list opens its detail, which counts down to the server's bidding start and shows
     * its prices and its agent; its share opens the share panel.
     */
    @Test
    public void auctionDetailsOfTheListShowTheirData() {
        Intent intent = UrlSchemeUtils.getIntent("zhen22://auction_house/list", RuntimeEnvironment.getApplication());
        AuctionListActivity list = Robolectric.buildActivity(AuctionListActivity.class, intent).setup().get();
        ListView houses = list.findViewById(R.id.auction_list);
        assertTrue(pump(() -> houses.getCount() - houses.getHeaderViewsCount() - houses.getFooterViewsCount() == 3, 10000));
        AuctionDetailActivity detail = null;
        for (int i = 0; i < 3; i++) {
            BaseHouse house = (BaseHouse) ((ListItem) houses.getItemAtPosition(houses.getHeaderViewsCount() + i)).getData();
            pump(() -> false, 500); // the list takes one tap per half second
            houses.performItemClick(null, houses.getHeaderViewsCount() + i, 0);
            detail = Robolectric.buildActivity(AuctionDetailActivity.class, nextStarted()).setup().visible().get();
            TextView countdown = detail.findViewById(R.id.tv_countdown);
            assertTrue(pump(() -> countdown.getText().toString().startsWith("拍卖开始倒计时:"), 10000));
            assertTrue(countdown.getText().toString().matches("拍卖开始倒计时:\\d+天\\d\\d:\\d\\d:\\d\\d"));
            String text = screenText(detail);
            assertTrue(text, text.contains(house.getName()) && text.contains(FormatUtils.formatTenThousand(house.getPrice()) + "万"));
            // the agent bar names the house's agent (the seed auctions 9001 to 9003 have agents 1 to 3)
            assertTrue(text, text.contains(new String[]{"王磊", "李娜", "张伟"}[house.getId() - 9001]));
        }
        detail.findViewById(R.id.ivShare).performClick();
        assertTrue(detail.findViewById(R.id.share_wechat_friend_layout).isShown());
    }

    /** The list's search screen suggests the typed community; the pick comes back to the list, which then shows only its houses (rows). */
    private static void searchAndPick(Activity list, ListView houses, String typed, int rows) {
        assertTrue(pump(() -> houses.getCount() > houses.getHeaderViewsCount() + houses.getFooterViewsCount(), 10000));
        Intent searchIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText(typed);
        ListView suggestions = search.findViewById(R.id.search_list);
        assertTrue(pump(() -> suggestions.getAdapter().getCount() == 1, 10000));
        suggestions.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        shadowOf(list).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(pump(() -> houses.getCount() - houses.getHeaderViewsCount() - houses.getFooterViewsCount() == rows, 10000));
    }

    /** Job 48: the rental search (SearchActivity, rent_house) picks 锦艺城; the rental list then holds its rental only. */
    @Test
    public void rentalSearchFiltersTheList() {
        Intent intent = UrlSchemeUtils.getIntent("zhen22://rent_house/list", RuntimeEnvironment.getApplication());
        RentingHouseListActivity list = Robolectric.buildActivity(RentingHouseListActivity.class, intent).setup().get();
        list.openSearch();
        searchAndPick(list, list.findViewById(R.id.house_list), "锦艺", 1);
        assertTrue(screenText(list).contains("锦艺城"));
        assertFalse(screenText(list).contains("绿城百合公寓"));
        // opened for a community, a plain keyword searched then leaves the community
        intent.putExtra("communityId", "103").putExtra("communityName", "锦艺城");
        RentingHouseListActivity forCommunity = Robolectric.buildActivity(RentingHouseListActivity.class, intent).setup().get();
        ListView rows = forCommunity.findViewById(R.id.house_list);
        assertTrue(pump(() -> rows.getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount(), 10000));
        forCommunity.openSearch();
        shadowOf(forCommunity).receiveResult(shadowOf(forCommunity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("key", "绿城"));
        assertTrue(pump(() -> screenText(forCommunity).contains("绿城百合公寓") && !screenText(forCommunity).contains("锦艺城"), 10000));
    }

    /**
     * Jobs 64, 61: the auction search (SearchActivity, auction_house) picks 锦艺城; the auction list then holds its house
     * only. A community without auctions leaves the list empty with its 关注, which the server stores. Opened for a
     * community, the list's cleared search lists all auction houses.
     */
    @Test
    public void auctionSearchFiltersTheList() {
        com.peldavik.house.JobTestSupport.signIn();
        Intent intent = UrlSchemeUtils.getIntent("zhen22://auction_house/list", RuntimeEnvironment.getApplication());
        AuctionListActivity list = Robolectric.buildActivity(AuctionListActivity.class, intent).setup().get();
        list.openSearch();
        searchAndPick(list, list.findViewById(R.id.auction_list), "锦艺", 1);
        // its yuan price in ten thousands and per square metre
        assertTrue(screenText(list).contains("140.0万") && screenText(list).contains("11666元/㎡"));
        assertTrue(screenText(list).contains("锦艺城"));
        assertFalse(screenText(list).contains("绿城百合公寓"));
        list.openSearch();
        searchAndPick(list, list.findViewById(R.id.auction_list), "建业", 0);
        View follow = list.findViewById(R.id.concern);
        assertTrue(pump(follow::isShown, 10000));
        follow.performClick();
        assertTrue(pump(() -> fromServer("/api.house.example/v1/communities/concern/short").contains(":104"), 10000));
        // opened for a community, its search cleared (×) lists all auction houses again
        intent.putExtra("communityId", "103").putExtra("communityName", "锦艺城");
        AuctionListActivity forCommunity = Robolectric.buildActivity(AuctionListActivity.class, intent).setup().get();
        ListView rows = forCommunity.findViewById(R.id.auction_list);
        assertTrue(pump(() -> ids(rows).equals(new HashSet<>(Arrays.asList(9003))), 10000));
        ArrayList<View> clear = new ArrayList<>();
        forCommunity.findViewById(R.id.searchTopBar).findViewsWithText(clear, "×", View.FIND_VIEWS_WITH_TEXT);
        clear.get(0).performClick();
        assertTrue(pump(() -> ids(rows).equals(new HashSet<>(Arrays.asList(9001, 9002, 9003))), 10000));
    }

    /**
     * Job 63: for a signed-in user the auction detail's agent bar opens the conversation with the house's agent, the
     * house attached, which sent shows as its card; its VR cover opens the VR page, which loads the house's VR url in
     * its web view; the page's booking link opens the booking form for the house, and its chat link opens the
     * conversation with the agent it names, the house attached.
     */
    @Test
    public void vrPageBookingAndChatLinks() throws Exception {
        com.peldavik.house.JobTestSupport.signIn();
        ChatManager.Companion.rebindAccount();
        freshConversationViewModel();
        // the auction detail's first picture is its VR cover, which opens the VR page with the house it loaded
        ActivityController<AuctionDetailActivity> detail = Robolectric.buildActivity(AuctionDetailActivity.class,
                UrlSchemeUtils.getIntent("zhen22://auction_house/detail?house_id=9002&city_id=4101", RuntimeEnvironment.getApplication())).setup().visible();
        ViewPager pictures = detail.get().findViewById(R.id.viewpager);
        assertTrue(pump(() -> pictures.getChildCount() > 0, 10000));
        // its agent bar chats with the house's agent, the auction house attached
        ArrayList<View> chatButton = new ArrayList<>();
        detail.get().findViewById(R.id.acbAgent).findViewsWithText(chatButton, "在线聊", View.FIND_VIEWS_WITH_TEXT);
        chatButton.get(0).performClick();
        Intent[] talk = new Intent[1];
        assertTrue(pump(() -> (talk[0] = nextStarted()) != null, 10000));
        assertEquals("李娜", ((TbConversation) talk[0].getSerializableExtra(ConversationActivity.Companion.getConversationParamsKey())).getTo_name());
        assertEquals(9002, ((AuctionHouseMessageContent) talk[0].getSerializableExtra(ConversationActivity.Companion.getMessageParamsKey())).getId());
        Activity talking = Robolectric.buildActivity(ConversationActivity.class, talk[0]).setup().get();
        ViewGroup top = talking.findViewById(R.id.topLayout);
        top.getChildAt(top.getChildCount() - 1).performClick(); // sent, it comes back as the house's card
        assertTrue(pump(() -> screenText(talking).contains("正弘国际 | 二七区 大学路 | 120.0万"), 10000));
        pictures.getChildAt(0).performClick();
        Intent vrIntent = nextStarted();
        detail.pause().stop(); // the VR page is in front
        VrHouseDetailsActivity vr = Robolectric.buildActivity(VrHouseDetailsActivity.class, vrIntent).setup().get();
        assertTrue(shadowOf((WebView) vr.findViewById(R.id.wvVr)).getLastLoadedUrl().startsWith("https://house-portal.example/vr/9002?"));
        assertTrue(shadowOf((WebView) vr.findViewById(R.id.wvVr)).getLastLoadedUrl().contains("from=app"));
        pump(() -> false, 500); // the stored-appointment check
        assertTrue(vr.handleUrl("https://house-portal.example/house/book?house_id=9002"));
        Intent form = nextStarted();
        assertEquals(PostAppointmentActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(9002, form.getIntExtra("houseId", 0));

        assertTrue(vr.handleUrl("https://house-portal.example/chat?user_id=9001&user_type=1"));
        Intent[] chat = new Intent[1];
        assertTrue(pump(() -> (chat[0] = nextStarted()) != null, 10000));
        assertEquals(ConversationActivity.class.getName(), chat[0].getComponent().getClassName());
        TbConversation conversation = (TbConversation) chat[0].getSerializableExtra(ConversationActivity.Companion.getConversationParamsKey());
        assertEquals(9001, conversation.getTo_uid());
        assertEquals("王经纪", conversation.getTo_name());
        SecondHouseMessageContent card = (SecondHouseMessageContent) chat[0].getSerializableExtra(ConversationActivity.Companion.getMessageParamsKey());
        assertEquals("F9002", card.getHouseId());
    }
}
