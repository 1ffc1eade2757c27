/*
 * Robolectric tests for the second-hand house list, each run against the local server started once
 * for the class. They drive the filter drop-down's popup and read back the parameters it emits,
 * check the price and area formatting, check that the compare list drops unknown houses, and check
 * that a picked community survives as search history. Most steps click a view, then idle the main
 * looper or wait through pump before asserting, because popups, server calls and database writes
 * finish after the click returns.
 */
package com.peldavik.house.secondhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.peldavik.house.JobTestSupport.pump;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.util.AppContext;
import com.peldavik.common.utilCode.util.CommonUtils;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.db.dao.SearchHistoryDao;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.R;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;
import com.peldavik.house.utils.FormatUtils;
import com.peldavik.house.version.assets.CityDataManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules the second-hand list rests on: filter and sort parameters, price and area formatting. */
@RunWith(RobolectricTestRunner.class)
public class SecondHandRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    @Before
    public void initAppContext() {
        // Robolectric gives each test a fresh application, so both helpers are initialised again
        // before every test rather than once.
        AppContext.init(RuntimeEnvironment.getApplication());
        CommonUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Walks the tree depth-first, adding the parent before its children, so matches come out in
     * layout order; callers rely on that order to index the popup's columns.
     */
    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    private static View popupContent() {
        // Only the most recently shown popup is read, so callers must open the tab first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens a tab of the drop-down and returns the lists its popup shows. */
    private static List<View> openTab(FilterDropDownSelectView filter, int tab) {
        ((ViewGroup) filter.getChildAt(0)).getChildAt(tab).performClick();
        // Idling the looper lets the popup actually show before its lists are collected.
        shadowOf(Looper.getMainLooper()).idle();
        return popupLists(filter);
    }

    private static void pick(View list, int position) {
        ListView listView = (ListView) list;
        // The view argument is null, so the position doubles as the item id.
        listView.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The city's filter (from the server) gives district, business and order parameters, and the server filters and sorts by them. */
    @Test
    public void filterAndSortParameters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterDropDownSelectView filter = new FilterDropDownSelectView(activity);
        activity.setContentView(filter);
        filter.setFilterData(CityDataManager.getInstance().loadCityFilters("4101").blockingFirst().getHouseFilter().getChildren());
        Map<String, String> params = new HashMap<>();
        // The map is cleared before copying, so it always holds the last full set the drop-down
        // reported, not a merge of earlier picks.
        filter.setOnSelectedFilterParamsChangedListener(p -> {
            params.clear();
            params.putAll(p);
        });

        // 区域 → 金水区 → 花园路, then 确定
        pick(openTab(filter, 0).get(0), 0);
        // Picking a district adds the business column, so the lists are collected again: after the
        // first pick there are at least two columns, and after the second a third.
        List<View> columns = popupLists(filter);
        pick(columns.get(1), 1);
        pick(popupLists(filter).get(2), 0);
        // The area tab commits only when 确定 is pressed, so every text view with that label in the
        // popup is clicked.
        List<View> texts = new ArrayList<>();
        collect(popupContent(), TextView.class, texts);
        for (View t : texts) {
            if ("确定".contentEquals(((TextView) t).getText())) {
                t.performClick();
            }
        }
        // 排序: 总价从低到高
        pick(openTab(filter, 4).get(0), 1);

        Map<String, String> expected = new HashMap<>();
        expected.put("district_id", "410105");
        expected.put("business_id", "1");
        expected.put("@order", "price|1");
        assertEquals(expected, params);

        List<BaseHouse> houses = ApiClient2.getInstance().getFilteredHouses(params).blockingFirst().getList();
        // Requiring more than one house makes the ordering check below compare at least one pair.
        assertTrue(houses.size() > 1);
        for (int i = 0; i < houses.size(); i++) {
            assertEquals("花园路", houses.get(i).getBusiness());
            // Prices must not decrease; the first house has nothing before it and is skipped.
            assertTrue(i == 0 || houses.get(i - 1).getPrice() <= houses.get(i).getPrice());
        }
    }

    private static List<View> popupLists(FilterDropDownSelectView filter) {
        List<View> lists = new ArrayList<>();
        collect(popupContent(), ListView.class, lists);
        return lists;
    }

    /** Prices are held in yuan and shown in ten-thousands; the unit price is whole yuan per square metre. */
    @Test
    public void priceAndAreaFormatting() {
        BaseHouse house = new BaseHouse();
        house.setPrice(1610000);
        house.setArea(78.5f);
        // 1610000 yuan divided by 10000 gives 161.0, shown with one decimal and the 万 suffix.
        assertEquals("161.0万", house.getFmtHousePrice());
        // 1610000 / 78.5 is about 20509.55, and the expected 20509 shows the fraction is cut off
        // rather than rounded.
        assertEquals("20509元/㎡", house.getFmtHouseUnitPrice());
        assertEquals("78.5㎡", house.getFmtArea());
        // 550000 / 10000 gives 55.0, with the same one-decimal form but no suffix.
        assertEquals("55.0", FormatUtils.formatTenThousand(550000));
    }

    /** Loading the compare list drops the houses the server no longer sells (here one it doesn't know) from the stored list. */
    @Test
    public void compareListDropsHousesNoLongerForSale() {
        CompareHouseManager manager = CompareHouseManager.getInstance();
        manager.addCompare(1002);
        manager.addCompare(9999);
        // The stored ids change asynchronously, so the check is asserted through pump with a time
        // limit instead of read once.
        assertTrue(pump(() -> manager.observeCompareIds().blockingFirst().containsAll(Arrays.asList(1002, 9999)), 5000));
        // 9999 is unknown to the server, so only 1002 comes back.
        List<BaseHouse> houses = manager.loadCompareHouses(Arrays.asList(1002, 9999)).blockingFirst();
        assertEquals(1, houses.size());
        assertEquals(1002, houses.get(0).getHouse_id());
        // Loading also prunes the stored ids: 9999 must disappear while 1002 stays.
        assertTrue(pump(() -> !manager.observeCompareIds().blockingFirst().contains(9999), 5000));
        assertTrue(manager.observeCompareIds().blockingFirst().contains(1002));
    }

    /** A community picked from the suggestions is kept as search history; picking the history hands back the same community. */
    @Test
    public void searchHistoryHandsBackPickedCommunity() {
        Intent intent = SearchActivity.createIntent(RuntimeEnvironment.getApplication(), "second_house", "");
        SearchActivity first = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((EditText) first.findViewById(R.id.etSearch)).setText("锦艺");
        ListView suggestions = first.findViewById(R.id.search_list);
        // Suggestions arrive from the server after typing, so the test waits until the list is
        // both visible and non-empty.
        assertTrue(pump(() -> suggestions.isShown() && suggestions.getAdapter().getCount() > 0, 10000));
        suggestions.performItemClick(null, 0, 0);
        // the pick is stored on the io scheduler: the second screen opens once it is, as a user's would
        SearchHistoryDao histories = Zhen22DataBase.getInstance(RuntimeEnvironment.getApplication()).searchHistoryDao();
        // History rows are keyed by current city, user and list type, so the same three values are
        // used to look the pick up.
        int city = Integer.parseInt(CityManager.getInstance().getCurrentCityId());
        String user = SessionManager.getInstance().getUserId();
        assertTrue(pump(() -> histories.findHistories(city, user, "second_house").blockingFirst().stream()
                .anyMatch(history -> "锦艺城".equals(history.getName())), 10000));

        // A second screen built from the same intent reads the stored history, as a returning user
        // would see it.
        SearchActivity second = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView history = second.findViewById(R.id.rvSearchHistory);
        // A one-element array holds the found chip because the lambda can only capture effectively
        // final locals.
        View[] chip = new View[1];
        assertTrue(pump(() -> {
            for (int i = 0; history.isShown() && i < history.getChildCount(); i++) {
                if ("锦艺城".contentEquals(((TextView) history.getChildAt(i)).getText())) {
                    chip[0] = history.getChildAt(i);
                }
            }
            return chip[0] != null;
        }, 10000));
        chip[0].performClick();
        // Tapping the chip finishes the screen with a result intent carrying the community's id
        // and name, the same extras the suggestion pick produced.
        Intent result = shadowOf(second).getResultIntent();
        assertEquals("103", result.getStringExtra("communityId"));
        assertEquals("锦艺城", result.getStringExtra("communityName"));
    }
}
