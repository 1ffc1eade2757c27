package com.peldavik.house.newhouse;

import static com.peldavik.house.JobTestSupport.freshConversationViewModel;
import static com.peldavik.house.JobTestSupport.loadCityData;
import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pickMenu;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.JobTestSupport.signIn;
import static com.peldavik.house.JobTestSupport.viewText;
import static com.peldavik.house.web.SharedJobsTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.message.NewHouseMessageContent;
import com.peldavik.chatuikit.remote.ChatManager;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.NewHouseUpdateMsg;
import com.peldavik.house.secondhouse.HouseListMenu;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.ui.view.PostBookingHouseInfoView;

import app.urlscheme.UrlSchemeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** New houses (jobs 51 to 60) through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static NewHouseDetailActivity detail(int id) {
        NewHouseDetailActivity detail = launch(NewHouseDetailActivity.class, new Intent().putExtra("id", id));
        TextView name = detail.findViewById(R.id.name);
        assertTrue(pump(() -> name.getText().length() > 0, 10000));
        return detail;
    }

    /** Taps the row at position of a list once it shows it; what the tap started. */
    private static Intent tapRow(View list, int position) {
        RecyclerView rows = (RecyclerView) list;
        assertTrue(pump(() -> rows.getChildCount() > position, 10000));
        rows.getChildAt(position).performClick();
        return nextStarted();
    }

    /**
     * Job 52: the building detail shows the server's building, its room types by room count (a row opens that type,
     * job 54), the buildings you may like and the nearby buildings and houses (each opens its detail), the agent card
     * (calls, and for a signed-in user chats, the building attached) and the latest news, which opens the news (job 56).
     */
    @Test
    public void detailShowsBuildingFromServer() throws Exception {
        signIn();
        ChatManager.Companion.rebindAccount();
        freshConversationViewModel();
        NewHouseDetailActivity detail = detail(503);
        assertTrue(((TextView) detail.findViewById(R.id.name)).getText().toString().contains("美景麒麟湾"));
        assertTrue(((TextView) detail.findViewById(R.id.price_avg)).getText().toString().startsWith("22000"));
        // the pull-to-refresh layout holds the scrolled detail
        assertEquals(detail.findViewById(R.id.srlContent), detail.findViewById(R.id.scroll_view).getParent());
        assertTrue(pump(() -> detail.findViewById(R.id.float_ad).isShown(), 10000));
        TabLayout rooms = detail.findViewById(R.id.tab_households_instroduction);
        assertTrue(pump(() -> viewText(rooms).equals("全部(3) | 2室(1) | 3室(1) | 4室(1)"), 10000));
        rooms.getTabAt(2).select();
        assertEquals(7008, tapRow(detail.findViewById(R.id.rv_room_type), 0).getIntExtra("roomTypeId", 0));
        assertEquals(504, tapRow(detail.findViewById(R.id.rv_you_like_list), 1).getIntExtra("id", 0));
        assertEquals(502, tapRow(detail.findViewById(R.id.recommend_new_house_list), 0).getIntExtra("id", 0));
        assertEquals(1010, tapRow(detail.findViewById(R.id.recommend_house_list), 1).getIntExtra("houseId", 0));
        detail.findViewById(R.id.iv_agent_phone).performClick();
        assertEquals("tel:13800009001", nextStarted().getDataString());
        detail.findViewById(R.id.iv_agent_msg).performClick();
        Intent[] chat = new Intent[1];
        assertTrue(pump(() -> (chat[0] = nextStarted()) != null, 10000));
        assertEquals(9001L, ((TbConversation) chat[0].getSerializableExtra(ConversationActivity.Companion.getConversationParamsKey())).getTo_uid());
        assertEquals(503, ((NewHouseMessageContent) chat[0].getSerializableExtra(ConversationActivity.Companion.getMessageParamsKey())).getId());
        SessionManager.getInstance().logout(); // the next tests start signed out
        View news = detail.findViewById(R.id.new_house_dynamic);
        assertTrue(pump(() -> viewText(news).contains("美景麒麟湾 加推新楼栋"), 10000));
        news.performClick();
        assertEquals(NewHouseDynamicListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job 52: subscribing to the building's changes is stored by the server; a second tap undoes it. */
    @Test
    public void subscribeToBuildingChanges() {
        CheckBox subscribe = detail(503).findViewById(R.id.cb_subscribe_property_change);
        subscribe.performClick();
        assertTrue(pump(() -> stored("newhouse_subscribes", "newhouse_id", "503") != null, 10000));
        subscribe.performClick();
        assertTrue(pump(() -> stored("newhouse_subscribes", "newhouse_id", "503") == null, 10000));
    }

    /** Job 53: property details opened from the detail, with the building's presale licences; the advisory sign-up is accepted by the server. */
    @Test
    public void propertyDetailsAndAdvisorySignUp() {
        detail(501).findViewById(R.id.ll_property_detail).performClick();
        PropertyDetailActivity property = launch(PropertyDetailActivity.class, nextStarted());
        assertTrue(screenText(property).contains("郑州置业有限公司"));
        ((TabLayout) property.findViewById(R.id.my_tab)).getTabAt(3).select();
        ListView licences = property.findViewById(R.id.lv_preSel);
        View licence = licences.getAdapter().getView(0, null, licences);
        assertEquals("郑房预售字第2026001号", ((TextView) licence.findViewById(R.id.tv_pre_sale)).getText().toString());
        assertEquals("1#、2#", ((TextView) licence.findViewById(R.id.tv_bind_building)).getText().toString());

        property.findViewById(R.id.tool_bar_layout).findViewWithTag("booking_room").performClick();
        ViewGroup content = property.findViewById(android.R.id.content);
        View dialog = content.getChildAt(content.getChildCount() - 1);
        assertTrue(dialog instanceof PostBookingHouseInfoView);
        ((EditText) dialog.findViewById(R.id.name)).setText("张先生");
        ((EditText) dialog.findViewById(R.id.telephone)).setText("13812345678");
        dialog.findViewById(R.id.submit_btn).performClick();
        String success = property.getString(R.string.submit_success);
        assertTrue(pump(() -> success.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(dialog.getParent() == null);
    }

    /** Job 55: the album opened from the detail shows the building's pictures by type. */
    @Test
    public void albumShowsImageTypes() {
        ((TabLayout) detail(501).findViewById(R.id.my_top_tab)).getTabAt(1).select();
        Intent album = nextStarted();
        assertEquals(NewHouseAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertTrue(screenText(launch(NewHouseAlbumActivity.class, album)).contains("效果图"));
    }

    /** Job 57: a subject lists the buildings of its ids, in the order of the ids. */
    @Test
    public void subjectListsItsBuildingsInOrder() {
        Intent intent = new Intent().putIntegerArrayListExtra("ids", new ArrayList<>(Arrays.asList(502, 501)))
                .putExtra("name", "地铁沿线");
        NewHouseSubjectActivity subject = launch(NewHouseSubjectActivity.class, intent);
        ListView list = subject.findViewById(R.id.new_house_list);
        assertTrue(pump(() -> list.getAdapter().getCount() == 2, 10000));
        assertTrue(screenText(subject).contains("地铁沿线"));
        assertEquals("融创城", ((BaseNewHouse) list.getAdapter().getItem(0)).getName());
        assertEquals("建业天筑", ((BaseNewHouse) list.getAdapter().getItem(1)).getName());
    }

    /** Job 58: the living-house list shows the configured buildings; a tap opens that building. */
    @Test
    public void livingHousesOpenTheirBuilding() {
        LivingHouseIndexActivity living = launch(LivingHouseIndexActivity.class, new Intent());
        ListView list = living.findViewById(R.id.living_house_list);
        assertEquals(living.findViewById(R.id.ptr_layout), list.getParent());
        assertTrue(pump(() -> list.getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount() + 2, 10000));
        int first = list.getHeaderViewsCount();
        list.performItemClick(null, first, 0);
        assertEquals(501, nextStarted().getIntExtra("id", 0));
    }

    /** Job 60: the update messages list the server's price changes. */
    @Test
    public void updateMessagesListServerChanges() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewHouseUpdateMsgListFragment.newInstance()).commitNow();
        ListView list = host.findViewById(R.id.list_view);
        assertTrue(pump(() -> list.getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount() + 3, 10000));
        assertEquals("融创城 价格更新为 20000元/㎡",
                ((NewHouseUpdateMsg) list.getItemAtPosition(list.getHeaderViewsCount() + 1)).getChangeContent());
    }

    /** Job 51: the new-house home (url scheme) shows the server's hot buildings; its title opens the list of buildings, whose price and area picks leave the matching ones. */
    @Test
    public void homeShowsHotBuildingsAndOpensTheList() {
        Intent home = UrlSchemeUtils.getIntent("zhen22://new_house/index", RuntimeEnvironment.getApplication());
        NewHouseIndexActivity index = launch(NewHouseIndexActivity.class, home);
        ViewGroup hot = index.findViewById(R.id.hot_building_list);
        assertTrue(pump(() -> hot.getChildCount() == 2, 10000));
        assertTrue(screenText(index).contains("建业天筑"));
        index.findViewById(R.id.new_house_index_hot_building_title).performClick();
        loadCityData();
        NewHouseListActivity list = launch(NewHouseListActivity.class, nextStarted());
        ListView houses = list.findViewById(R.id.house_list);
        assertTrue(pump(() -> houses.getCount() > houses.getHeaderViewsCount() + houses.getFooterViewsCount(), 10000));
        // a row with its cover fills most of the window: the second building shows once scrolled to
        houses.setSelection(houses.getHeaderViewsCount() + 1);
        assertTrue(pump(() -> screenText(list).contains("融创城"), 5000));
        // the filter menus: 19000-23000元/㎡, then 郑东新区
        HouseListMenu menu = list.findViewById(R.id.refresh_list_menu);
        assertTrue(viewText(menu), viewText(menu).startsWith("区域 | 均价 | 类型"));
        pickMenu(menu, "price", 2);
        assertTrue(pump(() -> ids(houses).equals(Arrays.asList(502, 503)), 10000));
        pickMenu(menu, "district_id", 4);
        assertTrue(pump(() -> ids(houses).equals(Arrays.asList(502)), 10000));
    }

    private static List<Integer> ids(ListView houses) {
        List<Integer> ids = new ArrayList<>();
        for (int i = houses.getHeaderViewsCount(); i < houses.getCount() - houses.getFooterViewsCount(); i++) {
            ids.add(((BaseNewHouse) houses.getItemAtPosition(i)).getId());
        }
        return ids;
    }

    /**
     * Jobs 52, 54: signed out, the detail's 收藏 shows its word; the room types tab lists the building's types; a tap
     * shows that type's detail, whose agent bar shows the licence icon of an agent with a business licence.
     */
    @Test
    public void roomTypesOpenTheirDetail() {
        SessionManager.getInstance().logout();
        NewHouseDetailActivity detail = detail(501);
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.btn_add_fav)).getText().toString());
        TabLayout tabs = detail.findViewById(R.id.my_top_tab);
        tabs.getTabAt(2).select();
        NewHouseRoomTypeListActivity types = launch(NewHouseRoomTypeListActivity.class, nextStarted());
        ListView list = types.findViewById(R.id.room_type_list);
        assertTrue(pump(() -> list.getCount() > 0, 10000));
        list.performItemClick(null, 0, 0);
        NewHouseRoomTypeDetailsActivity type = launch(NewHouseRoomTypeDetailsActivity.class, nextStarted());
        assertTrue(pump(() -> screenText(type).contains("南北通透"), 10000));
        assertTrue(type.findViewById(R.id.ivBusinessLicence).isShown());
    }

    /** Job 56: the dynamics tab lists the building's news from the server. */
    @Test
    public void dynamicsListTheBuildingsNews() {
        TabLayout tabs = detail(501).findViewById(R.id.my_top_tab);
        tabs.getTabAt(3).select();
        NewHouseDynamicListActivity news = launch(NewHouseDynamicListActivity.class, nextStarted());
        assertTrue(pump(() -> screenText(news).contains("建业天筑 首批房源开盘"), 10000));
    }

    /** Job 59: the home's search suggests buildings by name; a pick opens that building. */
    @Test
    public void searchSuggestsAndOpensBuilding() {
        launch(NewHouseIndexActivity.class, new Intent()).openSearch();
        SearchActivity search = launch(SearchActivity.class, nextStarted());
        ((EditText) search.findViewById(R.id.etSearch)).setText("融创");
        ListView list = search.findViewById(R.id.search_list);
        assertTrue(pump(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 10000));
        list.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals(NewHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(502, detail.getIntExtra("id", 0));
    }
}
