package com.peldavik.house.secondhouse;

import static com.peldavik.house.JobTestSupport.clearLocalFavs;
import static com.peldavik.house.JobTestSupport.firstList;
import static com.peldavik.house.JobTestSupport.fromServer;
import static com.peldavik.house.JobTestSupport.latestCode;
import static com.peldavik.house.JobTestSupport.loadCityData;
import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pickFilter;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.JobTestSupport.viewText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.ui.view.menu.PopupDownMenu;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.AppContext;
import com.peldavik.common.utilCode.util.CommonUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.LoginActivity;
import com.peldavik.house.auction.AuctionListActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.FavItem;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.index.FavEditActivity;
import com.peldavik.house.index.FavShareActivity;
import com.peldavik.house.newhouse.NewHouseDetailActivity;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;
import com.peldavik.house.ui.activity.MineWatchHistoryActivity;
import com.peldavik.house.ui.activity.MyFavoriteActivity;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.house.webview.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.urlscheme.UrlSchemeUtils;

/** Second-hand houses, favourites and history through the app's screens, against the server stand-in. */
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
        // the city manager lives as long as the process: each case starts in the default city
        CityManager.getInstance().switchCity("4101");
    }

    /** What the start leaves for the favourite and history screens: the city list (module switches) and a signed-in user (seed user 1). */
    private static void signIn() {
        CityManager.getInstance().fetchCityList().blockingFirst();
        com.peldavik.house.JobTestSupport.signIn();
    }

    /** Opens zhen22://PATH through the app's url-scheme router. */
    private static Activity open(String path) throws Exception {
        Intent intent = UrlSchemeUtils.getIntent("zhen22://" + path, RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The houses (not ads) of a house list, in order. */
    private static List<BaseHouse> houses(ListView list) {
        List<BaseHouse> houses = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            Object data = item instanceof ListItem ? ((ListItem) item).getData() : item;
            if (data instanceof BaseHouse) {
                houses.add((BaseHouse) data);
            }
        }
        return houses;
    }

    /** The house ids the server keeps as the user's favourites. */
    private static Set<Integer> serverFavs() {
        Set<Integer> ids = new HashSet<>();
        for (BaseHouse house : ApiClient2.getInstance().getFavHouseList(50, 0, null).blockingFirst().getList()) {
            ids.add(house.getId());
        }
        return ids;
    }

    /** The first shown view under root of the given type whose text (or whose children's text) contains text. */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && root.isShown() && viewText(root).contains(text)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's own rows, without the load-more footer. */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Detail 1001 (url scheme second_house/detail) once its house and the block with viewId show. */
    private static Activity detail1001(int viewId) throws Exception {
        Activity detail = open("second_house/detail?house_id=1001&city_id=4101");
        assertTrue(pump(() -> detail.findViewById(viewId).isShown(), 10000));
        return detail;
    }

    /** Job 23: the detail's 带看点评 opens the agents' viewing comments of the house, as the server holds them. */
    @Test
    public void agentViewingComments() throws Exception {
        detail1001(R.id.agent_look_layout).findViewById(R.id.agent_look_all_view).performClick();
        Intent intent = nextStarted();
        assertEquals(1001, intent.getIntExtra(AgentLookCommentListActivity.EXTRA_HOUSE_ID, 0));
        intent.setClass(RuntimeEnvironment.getApplication(), AgentLookCommentListActivity.class);
        // the screen is rebuilt (as on rotation) and shows its list again
        Activity activity = Robolectric.buildActivity(AgentLookCommentListActivity.class, intent).setup().recreate().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(pump(() -> shownListText(root).contains("精装修，业主诚心出售"), 10000));
        String text = shownListText(root);
        assertTrue(text, text.contains("南北通透，采光好") && text.contains("王磊") && !text.contains("小区绿化好"));
    }

    /** Job 25: the detail's latest viewing opens the house's last seven days' viewings, counted in the title. */
    @Test
    public void sevenDayViewingHistory() throws Exception {
        detail1001(R.id.latest_week_looking_history).findViewById(R.id.latest_week_looking_history).performClick();
        Activity activity = launch(LookingHistoryActivity.class, nextStarted());
        String text = screenText(activity);
        assertTrue(text, text.contains("最近7日共2次带看") && text.contains("李娜") && text.contains("王磊") && text.contains("2025-12-06"));
    }

    /** Job 16: the detail's same-community house, recommended new house and the community's auctions open their screens. */
    @Test
    public void houseDetailOpensRecommendations() throws Exception {
        Activity detail = detail1001(R.id.auction_house_count);
        ViewGroup sameCommunity = detail.findViewById(R.id.llRecommendHouse);
        sameCommunity.getChildAt(0).performClick();
        Intent house = nextStarted();
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertTrue(Arrays.asList(1009, 1017).contains(house.getIntExtra("houseId", 0)));
        RecyclerView newHouses = detail.findViewById(R.id.recommend_new_house_list);
        assertTrue(pump(() -> newHouses.getChildCount() > 0, 10000));
        newHouses.getChildAt(0).performClick();
        Intent newHouse = nextStarted();
        assertEquals(NewHouseDetailActivity.class.getName(), newHouse.getComponent().getClassName());
        assertEquals(501, newHouse.getIntExtra("id", 0));
        detail.findViewById(R.id.auction_house_count).performClick();
        Intent auctions = nextStarted();
        assertEquals(AuctionListActivity.class.getName(), auctions.getComponent().getClassName());
        assertEquals("101", auctions.getStringExtra("communityId"));
        assertEquals("绿城百合公寓", auctions.getStringExtra("communityName"));
    }

    /** Job 27: editing the second-hand favourites: select all, delete, and the server keeps none. */
    @Test
    public void editFavouritesDeletesOnTheServer() {
        FavEditActivity activity = launch(FavEditActivity.class,
                new Intent().putExtra("module", "second_house").putExtra("params", new HashMap<String, String>()));
        ListView list = activity.findViewById(R.id.list_view);
        // the other cases may have changed the favourites: the list shows those the server keeps
        int favs = serverFavs().size();
        assertTrue(favs > 0);
        assertTrue(pump(() -> list.getAdapter() != null && rows(list) == favs, 10000));
        activity.findViewById(R.id.iv_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        activity.findViewById(R.id.btn_delete_fav).performClick();
        assertTrue(pump(() -> rows(list) == 0, 10000));
        assertEquals(0, ApiClient2.getInstance().getFavHouseList(20, 0, null).blockingFirst().getList().size());
    }

    /** Job 15: the list (url scheme second_house/list) shows the city's houses with the ad third, filters by a quick tag and opens a row's detail; picks in the filter bar's menus (two rows of 更多 at once) leave the matching houses. */
    @Test
    public void houseListPagesFiltersAndOpensDetail() throws Exception {
        HouseListActivity activity = (HouseListActivity) open("second_house/list?city_id=4101");
        ListView list = activity.findViewById(R.id.house_list);
        // the city's houses alone (the seed's 18 of Zhengzhou: one page) and the ad
        long total = ApiClient2.getInstance().getFilteredHouses(Collections.singletonMap("city_id", "4101")).blockingFirst().getTotal();
        assertTrue(pump(() -> rows(list) == Math.min(total, 20) + 1, 10000));

        find(activity.getWindow().getDecorView(), TextView.class, "急售").performClick();
        // the seed's houses of the city for urgent sale
        List<Integer> urgent = java.util.Arrays.asList(1004, 1012, 1020);
        assertTrue(pump(() -> houses(list).size() == 3, 10000));
        for (BaseHouse house : houses(list)) {
            assertTrue(house.getTitle(), urgent.contains(house.getId()));
        }
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent detail = nextStarted();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(houses(list).get(0).getId(), detail.getIntExtra("houseId", 0));

        // the city's filter bar, the quick tag still on: 100-150万, then 二室 and 三室 in the rooms menu
        FilterDropDownSelectView bar = activity.findViewById(R.id.house_list_page_filter_drop_down_view);
        assertTrue(pump(() -> viewText(bar).equals("区域 | 价格 | 户型 | 更多 | 排序"), 10000));
        pickFilter(bar, 1, "100-150万");
        assertTrue(pump(() -> houseIds(list).equals(new HashSet<>(Arrays.asList(1012, 1020))), 10000));
        pickFilter(bar, 2, "二室");
        assertTrue(pump(() -> houseIds(list).equals(new HashSet<>(Arrays.asList(1020))), 10000));
        pickFilter(bar, 2, "三室");
        assertTrue(pump(() -> houseIds(list).equals(new HashSet<>(Arrays.asList(1012, 1020))), 10000));
        // 更多: 90-120㎡ and, scrolled to its row, 满五年 are sent together on 确定
        pickFilter(bar, 3, "90-120㎡");
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(more, RecyclerView.class, "面积").scrollToPosition(1);
        assertTrue(pump(() -> find(more, TextView.class, "满五年") != null, 5000));
        for (String option : new String[]{"满五年", "确定"}) {
            TextView shown = find(more, TextView.class, option);
            (shown.hasOnClickListeners() ? shown : (View) shown.getParent()).performClick();
        }
        assertTrue(pump(() -> houseIds(list).equals(new HashSet<>(Arrays.asList(1012))), 10000));
    }

    private static Set<Integer> houseIds(ListView list) {
        Set<Integer> ids = new HashSet<>();
        for (BaseHouse house : houses(list)) {
            ids.add(house.getId());
        }
        return ids;
    }

    /** Job 16: the detail (url scheme second_house/detail) shows the house, its payments, community and agent; the favourite toggles on the server; the blocks show what the house has and hide what it lacks. */
    @Test
    public void houseDetailShowsHouseAndTogglesFavourite() throws Exception {
        signIn();
        Activity activity = open("second_house/detail?house_id=1011&city_id=4101");
        assertTrue(pump(() -> screenText(activity).contains("锦艺城 2室1厅 精装修 拎包入住"), 10000));
        String text = screenText(activity);
        assertTrue(text, text.contains("142.0万") && text.contains("张伟") && text.contains("| 锦艺城 |"));
        // the loan block: first and monthly payment
        assertTrue(text, text.contains("42.6万") && text.contains("5275元"));
        View fav = activity.findViewById(R.id.ivFav);
        fav.performClick();
        assertTrue(pump(() -> serverFavs().contains(1011) && fav.isSelected(), 10000));
        fav.performClick();
        assertTrue(pump(() -> !serverFavs().contains(1011) && !fav.isSelected(), 10000));
        // 1011 has no dynamic, look comments, prospecting agent or buying point: those blocks stay hidden
        for (int block : new int[]{R.id.looking_info_layout, R.id.agent_look_layout, R.id.agent_layout, R.id.house_detail_selling_point_layout}) {
            assertEquals(View.GONE, activity.findViewById(block).getVisibility());
        }

        // 1001 has them; the city's cost comparisons (loaded at the start) are set against its price
        loadCityData();
        assertTrue(pump(() -> CityDataManager.getInstance().hasCostCompares(), 10000));
        Activity full = open("second_house/detail?house_id=1001&city_id=4101");
        assertTrue(pump(() -> full.findViewById(R.id.agent_look_layout).isShown() && full.findViewById(R.id.auction_house_count).isShown()
                && full.findViewById(R.id.new_house_recommend_layout).isShown() && full.findViewById(R.id.float_ad).isShown()
                && screenText(full).contains("单价  11247元/㎡"), 10000));
        assertEquals("8", viewText(full.findViewById(R.id.total_looking)));
        assertEquals("12", viewText(full.findViewById(R.id.fav_count)));
        assertTrue(viewText(full.findViewById(R.id.latest_week_looking_history)).startsWith("李娜"));
        text = screenText(full);
        // tags, key values; the look comments, the prospecting agent, the buying point; community, deals, auctions
        assertTrue(text, text.contains("宅宝实勘") && text.contains("单价  11247元/㎡") && text.contains("共2条") && text.contains("带看本房6次")
                && text.contains("房屋保养良好") && text.contains("满五唯一，税费低") && text.contains("2005年") && text.contains("2.1元/㎡/月")
                && text.contains("小区成交3套") && text.contains("法拍房1套"));
        // the cost comparison at 55万: 16900元 elsewhere, 12150元 here
        assertEquals("4750元", viewText(full.findViewById(R.id.total_save)));
        assertEquals("4750元", viewText(full.findViewById(R.id.tv_detail_zhen_total_save_cost)));
        assertEquals(5, ((ViewGroup) full.findViewById(R.id.cost_list)).getChildCount());
        // the other houses of its community, the house itself left out
        assertEquals(2, ((ViewGroup) full.findViewById(R.id.llRecommendHouse)).getChildCount());
    }

    /** Job 18: the second-hand home page shows the server's icons, subjects, recommended houses and top agents; a recommended house opens its detail. */
    @Test
    public void homePageShowsServerContent() {
        Activity activity = launch(HouseIndexActivity.class, new Intent());
        ListAdapter icons = ((GridView) activity.findViewById(R.id.func_icon_layout)).getAdapter();
        RecyclerView subjects = activity.findViewById(R.id.house_subject_layout);
        assertTrue(pump(() -> screenText(activity).contains("李娜") && icons.getCount() == 8 && subjects.getAdapter().getItemCount() == 2, 10000));
        RecyclerView recommend = activity.findViewById(R.id.house_index_recommend_list);
        assertTrue(pump(() -> recommend.getChildCount() > 0, 10000)); // the recommendations come by their own request
        recommend.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001, detail.getIntExtra("houseId", 0));
    }

    /** Job 19: a subject (url scheme second_house/subject) lists the houses its filter parameters select; picks in its area and price menus leave the matching ones. */
    @Test
    public void subjectListsFilteredHouses() throws Exception {
        loadCityData();
        Activity activity = open("second_house/subject?cover=https://file.house.example/img/subject1.png&city_id=4101&rooms=2");
        ListView list = activity.findViewById(R.id.house_list);
        HashMap<String, String> twoRooms = new HashMap<>();
        twoRooms.put("rooms", "2");
        long total = ApiClient2.getInstance().getFilteredHouses(twoRooms).blockingFirst().getTotal();
        assertTrue(pump(() -> houses(list).size() == total, 10000));
        for (BaseHouse house : houses(list)) {
            assertEquals(house.getTitle(), 2, house.getRooms());
        }
        // the city's menus in the page's four tabs, the subject's rooms restored in its own: 郑东新区 (all its business areas), then 100-150万
        assertTrue(pump(() -> screenText(activity).contains("区域 | 售价 | 二室 | 更多"), 5000));
        PopupDownMenu menu = activity.findViewById(R.id.subject_menu);
        activity.findViewById(R.id.menu_0).performClick();
        View area = (View) menu.findMenu("district_id");
        ((ListView) area.findViewWithTag(0)).performItemClick(null, 4, 4);
        ((ListView) area.findViewWithTag(1)).performItemClick(null, 0, 0);
        assertTrue(pump(() -> houseIds(list).equals(new HashSet<>(Arrays.asList(1004, 1020))), 10000));
        activity.findViewById(R.id.menu_1).performClick();
        firstList((View) menu.findMenu("price")).performItemClick(null, 2, 2);
        assertTrue(pump(() -> houseIds(list).equals(new HashSet<>(Arrays.asList(1020))), 10000));
        // a keyword searched then drops those picks and keeps the subject's rooms
        ((HouseSubjectActivity) activity).onEditTextClick();
        shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("key", "锦艺"));
        assertTrue(pump(() -> houseIds(list).equals(new HashSet<>(Arrays.asList(1011))), 10000));
    }

    /** Job 20: the list's search bar opens the search; a suggested community comes back and the list shows its houses. */
    @Test
    public void searchPicksCommunityForTheList() throws Exception {
        HouseListActivity list = (HouseListActivity) open("second_house/list?city_id=4101");
        list.openSearch();
        Intent request = nextStarted();
        SearchActivity search = launch(SearchActivity.class, request);
        ((EditText) search.findViewById(R.id.etSearch)).setText("绿城");
        ListView suggestions = search.findViewById(R.id.search_list);
        assertTrue(pump(() -> suggestions.isShown() && suggestions.getAdapter().getCount() > 0, 10000));
        suggestions.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("101", result.getStringExtra("communityId"));

        shadowOf(list).receiveResult(request, Activity.RESULT_OK, result);
        ListView rows = list.findViewById(R.id.house_list);
        assertTrue(pump(() -> houses(rows).size() == 3, 10000));
        for (BaseHouse house : houses(rows)) {
            assertEquals("绿城百合公寓", house.getName());
        }
        // a plain keyword searched next leaves the community
        list.openSearch();
        shadowOf(list).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("key", "锦艺"));
        assertTrue(pump(() -> houseIds(rows).equals(new HashSet<>(Arrays.asList(1003, 1011, 1019))), 10000));
    }

    /** Job 21: a sold favourite's 找相似 (favourites list) opens the similar houses, whose hearts show the server's favourites and toggle them. */
    @Test
    public void similarHouseTogglesFavourite() {
        signIn();
        // the other cases may have deleted the favourites: the sold 1005 and 1003 are favourites again
        for (int id : new int[]{1005, 1003}) {
            ApiClient2.getInstance().addHouseFav(id).blockingFirst();
        }
        MyFavoriteActivity favourites = launch(MyFavoriteActivity.class, new Intent().putExtra("fav_type", 150));
        // the sold row's 找相似 (a row may lie below this host's small screen: the adapter's rows are read)
        View[] similar = new View[1];
        assertTrue(pump(() -> {
            ListView list = find(favourites.getWindow().getDecorView(), ListView.class, "");
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                View button = list.getAdapter().getView(i, null, list).findViewById(R.id.btn_similar_house);
                if (button != null && button.getVisibility() == View.VISIBLE) {
                    similar[0] = button;
                }
            }
            return similar[0] != null;
        }, 10000));
        similar[0].performClick();
        Intent intent = nextStarted();
        assertEquals(1005, intent.getIntExtra("houseId", 0));
        // the screen syncs the local favourites from the server; earlier cases leave some stored, and a heart shown from
        // those would take the tap before the sync writes the heart back: with none stored, the heart is the sync's own
        clearLocalFavs("1");
        Activity activity = launch(SimilarHouseActivity.class, intent);
        ViewGroup pager = activity.findViewById(R.id.viewpager);
        View[] card = new View[1];
        assertTrue(pump(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (viewText(pager.getChildAt(i)).contains("锦艺城 | 215.0万")) {
                    card[0] = pager.getChildAt(i);
                }
            }
            return card[0] != null && viewText(card[0]).contains("♥");
        }, 10000));
        card[0].findViewById(R.id.btn_fav).performClick();
        assertTrue(pump(() -> !serverFavs().contains(1003) && viewText(card[0]).contains("♡"), 10000));
    }

    /** Job 24: houses put in the compare list from their detail pages are listed there; two chosen ones open the compare page. */
    @Test
    public void compareListOpensComparePage() throws Exception {
        for (int id : new int[]{1002, 1006}) {
            Activity detail = open("second_house/detail?house_id=" + id + "&city_id=4101");
            detail.findViewById(R.id.rlVS).performClick();
            assertEquals(HouseCompareListActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        ActivityController<HouseCompareListActivity> screen = Robolectric.buildActivity(HouseCompareListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseCompareListActivity.class)).setup();
        Activity activity = screen.get();
        RecyclerView houses = activity.findViewById(R.id.house_list);
        HouseCompareListAdapter adapter = (HouseCompareListAdapter) houses.getAdapter();
        assertTrue(pump(() -> adapter.getItemCount() >= 2, 10000));
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getHouse(i).getHouse_id() == 1002 || adapter.getHouse(i).getHouse_id() == 1006) {
                houses.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                houses.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.icon_select).performClick();
            }
        }
        activity.findViewById(R.id.btn_start_vs).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString(), page.getExtras().toString().contains("/house/compare/1002,1006"));
        // the list keeps following the stored compare ids while it lives
        screen.destroy();
    }

    /**
     * Job 26: my favourites (second-hand tab, as the mine tab opens it) lists the server's favourite houses; share opens the share page.
     * Another user (13900000002, signed in with the login screen) sees none of them, and the house she adds is hers alone.
     */
    @Test
    public void favouritesListAndShare() {
        signIn();
        for (int id : new int[]{1001, 1003}) {
            ApiClient2.getInstance().addHouseFav(id).blockingFirst();
        }
        MyFavoriteActivity activity = launch(MyFavoriteActivity.class, new Intent().putExtra("fav_type", 150));
        // the rows lie below one another past this host's small screen: the list is scrolled to them, as by a finger
        assertTrue(pump(() -> {
            ListView rows = activity.findViewById(R.id.list_view);
            boolean shown = screenText(activity).contains("锦艺城") && screenText(activity).contains("215.0万");
            if (!shown && rows != null) {
                rows.scrollListBy(100);
            }
            return shown;
        }, 10000));
        // the share icon on the right of the favourites' own title bar
        NavigationView navigation = activity.getSupportFragmentManager().findFragmentById(R.id.container_layout).getView().findViewById(R.id.navigation);
        navigation.onClick(navigation);
        Intent share = nextStarted();
        assertEquals(FavShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("second_house", share.getStringExtra("module"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000002");
        login.findViewById(R.id.btn_validation_code).performClick();
        assertTrue(pump(() -> fromServer("/sms.house.example/v1/inbox?phone=13900000002").contains("code"), 5000));
        ((EditText) login.findViewById(R.id.et_validation_code)).setText(latestCode("13900000002"));
        login.findViewById(R.id.cbAgree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // the login stores her session, then finishes or (a new user) opens the profile screen
        assertTrue(pump(() -> login.isFinishing() || nextStarted() != null, 5000));
        ApiClient2.getInstance().addHouseFav(1002).blockingFirst();
        MyFavoriteActivity hers = launch(MyFavoriteActivity.class, new Intent().putExtra("fav_type", 150));
        assertTrue(pump(() -> hers.findViewById(R.id.list_view) != null && houseIds(hers.findViewById(R.id.list_view)).equals(Collections.singleton(1002)), 10000));
        signIn();
        assertFalse(serverFavs().contains(1002));
    }

    /** Job 28: sharing favourites: select two of them, share, the share panel opens with those two. */
    @Test
    public void shareSelectedFavourites() {
        signIn();
        for (int id : new int[]{1001, 1003, 1004}) {
            ApiClient2.getInstance().addHouseFav(id).blockingFirst();
        }
        FavShareActivity activity = launch(FavShareActivity.class,
                new Intent().putExtra("module", "second_house").putExtra("params", new HashMap<String, String>()));
        ListView list = activity.findViewById(R.id.list_view);
        int favs = serverFavs().size();
        assertTrue(pump(() -> rows(list) == favs, 10000));
        List<String> ids = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); ids.size() < 2; i++) {
            // the row as the list binds it (how many rows are laid out depends on the screen the earlier tests left)
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.icon_select).getVisibility() == View.VISIBLE) { // a sold house (1005) can't be picked
                row.performClick();
                ids.add(String.valueOf(((FavItem) list.getItemAtPosition(i)).getId()));
            }
        }
        activity.findViewById(R.id.btn_share_fav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareInfo shared = ReflectionHelpers.getField(find(activity.getWindow().getDecorView(), ShareDialog.class, ""), "shareInfo");
        assertTrue(shared.getTitle(), shared.getTitle().endsWith("分享的2套房源"));
        assertTrue(shared.getUrl(), shared.getUrl().contains("house-share?ids=" + String.join(",", ids) + "&"));
    }

    /** The texts of all rows of the shown list under root (a short list shows only some rows on this host's small screen). */
    private static String shownListText(View root) {
        ListView list = find(root, ListView.class, "");
        StringBuilder text = new StringBuilder();
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            rowText(list.getAdapter().getView(i, null, list), text);
        }
        return text.toString();
    }

    private static void rowText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rowText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Job 29: my footprints (as the mine tab opens it) show the houses (those just viewed on top), new houses and communities the user viewed, a tab each. */
    @Test
    public void footprintsByModule() throws Exception {
        signIn();
        // houses viewed now come first, the latest on top
        for (int id : new int[]{1004, 1009}) {
            open("second_house/detail?house_id=" + id + "&city_id=4101");
            assertTrue(pump(() -> ApiClient2.getInstance().getOwnHouseFootprints(1, 0).blockingFirst().getList().get(0).getId() == id, 10000));
        }
        MineWatchHistoryActivity activity = launch(MineWatchHistoryActivity.class, new Intent());
        View root = activity.getWindow().getDecorView();
        assertTrue(pump(() -> shownListText(root).contains("正弘国际") && shownListText(root).contains("天伦锦城"), 10000));
        List<BaseHouse> viewed = houses(find(root, ListView.class, ""));
        assertEquals(1009, viewed.get(0).getId());
        assertEquals(1004, viewed.get(1).getId());
        find(activity.findViewById(R.id.tab_layout), TextView.class, "新房").performClick();
        assertTrue(pump(() -> shownListText(root).contains("融创城"), 10000));
        find(activity.findViewById(R.id.tab_layout), TextView.class, "小区").performClick();
        assertTrue(pump(() -> shownListText(root).contains("建业壹号城邦"), 10000));
        // a tapped community opens its detail
        ListView communities = activity.getSupportFragmentManager().findFragmentByTag("community").getView().findViewById(R.id.list_view);
        int first = communities.getHeaderViewsCount();
        String name = ((BaseCommunity) communities.getItemAtPosition(first)).getName();
        communities.performItemClick(communities.getChildAt(first - communities.getFirstVisiblePosition()), first, 0);
        TextView shown = launch(CommunityDetailActivity.class, nextStarted()).findViewById(R.id.community_name);
        assertTrue(pump(() -> name.contentEquals(shown.getText()), 5000));
    }
}
