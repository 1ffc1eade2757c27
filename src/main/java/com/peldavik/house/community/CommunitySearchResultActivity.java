/*
 * Shows one community passed in the intent: cover, address, prices and auction count at the top,
 * and its houses for sale in a paged list below. Houses are fetched 20 at a time through
 * getCommunityHouses with a shared params map that carries the community id, paging, sort order
 * and chosen filters. Changing the sort or the filters restarts from the first page. Responses
 * arrive on the main thread, update the counts in onHousesLoaded, then become ListItems that
 * either replace or extend the adapter. Tapping the search box opens CommunitySearchActivity, and
 * its result reopens this screen or opens a business list.
 */
package com.peldavik.house.community;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.navigation.SearchNavigationView;
import com.peldavik.base.ui.view.navigation.SearchNavigationListener;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.AuctionCount;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.CityData;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.HotBusiness;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseListAdapter;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.dialog.BottomDialog;
import com.peldavik.house.ui.dialog.OrderSortDialog;
import com.peldavik.house.ui.view.CommunityResultBottomSelectView;
import com.peldavik.house.version.assets.CityDataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

public class CommunitySearchResultActivity extends BaseActivity implements SearchNavigationListener, AdapterView.OnItemClickListener, View.OnClickListener {

    private SearchNavigationView navigationView;
    private BaseCommunity community;
    private LoadMoreListViewContainer loadMoreContainer;
    private HouseListAdapter houseAdapter;
    private View emptyLayout;
    private TextView emptyMessage;
    private Map<String, String> params;
    /**
     * Filters last returned by the bottom select view. When non-empty, the list title uses the
     * filtered wording.
     */
    private Map<String, String> filterParams;
    /**
     * Next page to request. A value of 0 means the next load replaces the list instead of
     * appending to it.
     */
    private int pageIndex;
    /**
     * Only the latest house request is kept. A new load disposes the previous one, so an older
     * response cannot land after a newer one.
     */
    private Disposable houseDisposable;

    /**
     * Index into getOrderOptions; 0 by default.
     */
    private int orderIndex;
    private MenuData filterMenu;

    private TextView houseListTitle;

    private TextView saleHouseView;
    private CommunityResultBottomSelectView filterSelectView;
    /**
     * Time of the last accepted item click, used for the one-second debounce.
     */
    private long lastClickTime;

    private String TAG = "CommunitySearchResultActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_search_result);
        StatusBarUtil.setStatusBarStyle(this, "white");
        // Must be read before initView, because the header and top views read its fields there.
        community = getIntent().getParcelableExtra("community");

        initView();
        initData();

    }

    @Override
    public void onEditTextClick() {
        Intent intent = new Intent(this, CommunitySearchActivity.class);
        // 116 is the request code that onActivityResult checks.
        startActivityForResult(intent, 116);
    }

    @Override
    public void onClearClick() {
    }

    @Override
    protected String getPageName() {
        return "小区搜索结果页";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Type 0 reopens this screen for the picked community, and type 1 opens the community list
        // for a business; any other type keeps this screen. This screen finishes after starting
        // the next one, so screens do not stack.
        if (requestCode == 116 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            int type = data.getIntExtra("type", -1);
            Intent intent;

            switch (type) {
                case 0:
                    BaseCommunity community = data.getParcelableExtra("community");
                    intent = new Intent(this, CommunitySearchResultActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("community", community);
                    intent.putExtras(bundle);
                    break;
                case 1:
                    HotBusiness business = data.getParcelableExtra("business");
                    intent = new Intent(this, CommunityListActivity.class);
                    intent.putExtra("business", business);
                    break;
                default:
                    return;
            }

            startActivity(intent);
            finish();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.filter_layout:
                // No filter menu was found for the city (see loadFilterMenu), so the button does
                // nothing.
                if (filterMenu == null) {
                    return;
                }
                // Created once and reused, so it keeps its selections between openings. It
                // receives filterParams only when it is created.
                if (filterSelectView == null) {
                    filterSelectView = new CommunityResultBottomSelectView(this, filterMenu, filterParams
                            , filters -> {
                        onFilterChanged(filters);
                    });
                }
                if(filterSelectView instanceof Dialog) {
                    VdsAgent.showDialog(filterSelectView);
                }else {
                    filterSelectView.show();
                }
                break;
            case R.id.order_layout:
                // A new dialog is built on every click, preselecting the current orderIndex.
                List<String> options = getOrderOptions();
                BottomDialog dialog = new OrderSortDialog(CommunitySearchResultActivity.this, options, orderIndex);
                dialog.setOnItemClickListener((child, position) -> {
                    onOrderSelected(child, position);
                });

                VdsAgent.showDialog(dialog);
                break;
            default:
                break;
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // ignore clicks that follow the previous one within a second
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return;
        }
        lastClickTime = time;

        // The list has a header, so the parent's adapter counts it at position 0 and returns null
        // for it; that null is skipped. Every other item comes from toListItems and holds a
        // BaseHouse.
        ListItem house = (ListItem) parent.getAdapter().getItem(position);
        if (house == null) {
            return;
        }
        int houseId = ((BaseHouse) house.getData()).getId();
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        startActivity(intent);
    }

    private void initView() {

        navigationView = (SearchNavigationView) findViewById(R.id.navigation);
        navigationView.setNavigationListener(this);
        navigationView.setEditTextAsButton();

        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_container);
        loadMoreContainer.setupDefaultFooter();
        // Each load-more asks for the page at the current pageIndex, which onHousesLoaded advances
        // after a full page.
        loadMoreContainer.setLoadMoreHandler(handler -> onLoadMore(handler));

        ListView listView = (ListView) findViewById(R.id.list_view);
        // The header is added before setAdapter, which older Android versions require.
        // createHeaderView also sets saleHouseView and houseListTitle, which onHousesLoaded writes
        // to.
        View header = createHeaderView();
        listView.addHeaderView(header);

        houseAdapter = new HouseListAdapter(this);
        listView.setAdapter(houseAdapter);
        listView.setOnItemClickListener(this);

        // Sets emptyLayout and emptyMessage for the empty and error states, so it must run before
        // any load can finish.
        setupCommunityView();

        findViewById(R.id.filter_layout).setOnClickListener(this);
        findViewById(R.id.order_layout).setOnClickListener(this);

    }

    private void initData() {
        // Runs after initView because loadHouses ends in callbacks that use views set there.
        loadFilterMenu();
        pageIndex = 0;
        params = new HashMap<>();
        loadHouses();
    }

    private void onHousesLoaded(ListResponse<BaseHouse> response) {
        long total = response.getTotal();
        // A filtered list gets the found-count title. An unfiltered list also updates the header's
        // for-sale count.
        if (filterParams != null && filterParams.size() > 0) {
            houseListTitle.setText(String.format("为你找到在售房源%d套", total));
        } else {
            saleHouseView.setText(String.format("在售%d套", total));
            houseListTitle.setText(String.format("小区在售房源%d套", total));
        }

        // The page size is 20, so a full page means more may follow and pageIndex moves on. For 45
        // houses the pages return 20, 20 and 5, ending with pageIndex 2 and more false. For
        // exactly 40, the third request returns 0 and passes empty as true.
        int count = response.getList().size();
        boolean empty = count == 0;
        boolean more = count == 20;
        if (more) {
            ++pageIndex;
        }
        loadMoreContainer.onLoadMoreFinished(empty, more, false);
    }

    private void onHousesReceived(boolean refresh, List<ListItem> houses) throws Exception {
        showHouses(houses, refresh);
    }

    private void onLoadError(boolean refresh, Throwable throwable) throws Exception {
        showLoadError(refresh);
    }

    private void showAuctionCount(AuctionCount auctionCount) {
        if (auctionCount.getList() > 0) {
            showAuctionCountText(auctionCount.getList());
        }
    }

    private void showHouses(List<ListItem> houses, boolean refresh) {
        // A refresh replaces the whole list and shows the empty layout when nothing came back. A
        // later page only adds rows.
        if (refresh) {
            houseAdapter.replaceItems(houses);
            if (houses.isEmpty()) {
                showEmpty();
            } else {
                showListState();
            }
        } else {
            showListState();
            houseAdapter.addItems(houses);
        }

    }

    private void showError(HttpError error) {
        Log.e(TAG, "showError: " + error.getMessage());
        // Called when the auction count request fails; it hides community_agent_layout.
        findViewById(R.id.community_agent_layout).setVisibility(View.GONE);
    }

    private void showListState() {
        emptyLayout.setVisibility(View.GONE);
        loadMoreContainer.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyMessage.setText("该小区暂无房源");
        loadMoreContainer.setVisibility(View.GONE);
    }

    private void showLoadError(boolean refresh) {
        // A failed first page swaps the list for the error text. A failed later page only reports
        // in the load-more footer and keeps the rows already loaded.
        if (refresh) {
            emptyLayout.setVisibility(View.VISIBLE);
            loadMoreContainer.setVisibility(View.GONE);
            emptyMessage.setText("加载失败");
        } else {
            loadMoreContainer.onLoadMoreError(-1, "加载失败");
        }
    }

    private void showAuctionCountText(int auctionCount) {
        Log.e(TAG, "auctionCount: " + auctionCount);
        findViewById(R.id.ll_head_auction_count).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.head_auction_house)).setText(auctionCount + "套");
    }

    private void onLoadMore(LoadMoreContainer handler) {
        loadHouses();
    }

    private void setFilterMenu(MenuData menu) {
        this.filterMenu = menu;
    }

    private MenuData parseMenu(String json) {
        return JSON.parseObject(json, MenuData.class);
    }

    private void onFilterChanged(Map<String, String> queryParams) {
        // Keeps the sort order, drops the old filter keys, then restarts at page 0. For example,
        // params {@order: price|1, region: x} with new filters {room: 2} become {@order: price|1,
        // room: 2}, and loadHouses then adds cid and paging.
        this.filterParams = queryParams;
        pageIndex = 0;
        String order = params.get("@order");
        params.clear();
        if (order != null) {
            params.put("@order", order);
        }
        params.putAll(filterParams);
        loadHouses();
    }

    private void onOrderSelected(View view, int position) {
        // Reselecting the current option sends no request.
        if (orderIndex == position) {
            return;
        }
        orderIndex = position;
        String order = "";
        // Positions match getOrderOptions. Position 0 (default) sends an empty order string, and 1
        // and 2 send the high-to-low and low-to-high total-price sorts.
        switch (position) {
            case 0:
                order = "";
                break;
            case 1:
                order = "price|-1";
                break;
            case 2:
                order = "price|1";
                break;
            default:
                break;
        }
        pageIndex = 0;
        params.put("@order", order);
        loadHouses();
    }

    private void loadHouses() {
        // Captured now, because onHousesLoaded runs earlier in the chain and may already have
        // advanced pageIndex by the time onHousesReceived runs.
        final boolean refresh = pageIndex == 0;
        params.put("cid", String.valueOf(community.getId()));
        params.put("@limit", String.valueOf(20));
        // The offset is page times 20; for example, pageIndex 2 gives offset 40.
        params.put("@offset", String.valueOf(pageIndex * 20));
        if (houseDisposable != null) {
            houseDisposable.dispose();
        }
        // observeOn comes before doOnNext, so count updates and adapter changes run on the main
        // thread. An exception thrown in onHousesLoaded or in the maps also reaches onLoadError.
        houseDisposable = ApiClient2.getInstance().getCommunityHouses(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    onHousesLoaded(response);
                })
                .map(ListResponse::getList)
                .map(houses -> toListItems(houses))
                .subscribe(houses -> onHousesReceived(refresh, houses), throwable -> onLoadError(refresh, throwable));
        addDisposable(houseDisposable);
    }

    private void loadAuctionCount(int communityId) {
        // showAuctionCount displays only a count above zero. Failures go through HttpErrorConsumer
        // to showError.
        addDisposable(ApiClient2.getInstance().getAuctionCount(communityId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAuctionCount, new HttpErrorConsumer(this::showError)));
    }

    private void onHeaderClick(View view) {
        openCommunityDetail();
    }

    private void onCommunityClick(View view) {
        openCommunityDetail();
    }

    private View createHeaderView() {
        View view = View.inflate(this, R.layout.community_search_result_header, null);
        view.findViewById(R.id.header_community_layout).setOnClickListener(v -> onHeaderClick(v));
        ImageView imageView = (ImageView) view.findViewById(R.id.header_image);
        TextView nameView = (TextView) view.findViewById(R.id.header_name);
        TextView addressView = (TextView) view.findViewById(R.id.header_address);
        saleHouseView = (TextView) view.findViewById(R.id.header_sale_house);
        TextView rentHouseView = (TextView) view.findViewById(R.id.header_rent_house);
        TextView priceView = (TextView) view.findViewById(R.id.header_price);
        Glide.with(getApplicationContext())
                .load(community.getImage())
                .error(R.drawable.second_house_default)
                .into(imageView);
        nameView.setText(community.getName());
        addressView.setText(community.getAddress());
        saleHouseView.setText(String.format("在售%d套", community.getHouseCount()));
        rentHouseView.setText(String.format("在租%d套", community.getRentingCount()));
        // The rent count is shown only when the city has rent houses enabled.
        if(CityManager.getInstance().isRentHouseEnabled()) {
            rentHouseView.setVisibility(View.VISIBLE);
        }else {
            rentHouseView.setVisibility(View.GONE);
        }
        // A price of 0 or less shows the no-data text instead of a per-square-metre price.
        int price = community.getAvgPrice();
        String priceText = price > 0 ? String.format("%d元/㎡", price) : "暂无数据";
        priceView.setText(priceText);
        // Kept as a field because onHousesLoaded rewrites this title after every page.
        houseListTitle = (TextView) view.findViewById(R.id.house_list_title);
        return view;
    }

    private void loadFilterMenu() {
        CityData cityData = CityDataManager.getInstance().getCityData();
        // When the city data or its community filter menu is missing, filterMenu stays null and
        // the filter button does nothing.
        if (cityData == null) {
            return;
        }
        MenuData menuData = cityData.getCommunityResultFilter();
        if (menuData == null) {
            return;
        }
        setFilterMenu(menuData);
    }

    private List<String> getOrderOptions() {
        // The order here must match the positions handled in onOrderSelected.
        List<String> options = new ArrayList<>();
        options.add("默认");
        options.add("总价由高到低");
        options.add("总价由低到高");

        return options;
    }

    private void setupCommunityView() {
        emptyLayout = findViewById(R.id.empty_layout);
        findViewById(R.id.community_layout).setOnClickListener(v -> onCommunityClick(v));
        ImageView imageView = (ImageView) findViewById(R.id.community_cover);
        TextView nameView = (TextView) findViewById(R.id.community_name);
        TextView addressView = (TextView) findViewById(R.id.community_address);
        // This local shadows the saleHouseView field, so onHousesLoaded updates only the header's
        // view, not this one.
        TextView saleHouseView = (TextView) findViewById(R.id.community_sale_house);
        TextView rentHouseView = (TextView) findViewById(R.id.community_rent_house);
        TextView priceView = (TextView) findViewById(R.id.community_price);
        // An auction count already in the passed community is shown at once. Otherwise it is
        // requested by community id.
        if (community.getAuctionCount() > 0) {
            showAuctionCountText(community.getAuctionCount());
        } else {
            loadAuctionCount(community.getId());
        }

        Glide.with(getApplicationContext())
                .load(community.getImage())
                .error(R.drawable.second_house_default)
                .into(imageView);

        nameView.setText(community.getName());
        addressView.setText(community.getAddress());
        saleHouseView.setText(String.format("在售%d套", community.getHouseCount()));
        rentHouseView.setText(String.format("在租%d套", community.getRentingCount()));
        if(CityManager.getInstance().isRentHouseEnabled()) {
            rentHouseView.setVisibility(View.VISIBLE);
        }else {
            rentHouseView.setVisibility(View.GONE);
        }
        int price = community.getAvgPrice();
        String priceText = price > 0 ? String.format("%d元/㎡", price) : "暂无数据";
        priceView.setText(priceText);
        emptyMessage = (TextView) findViewById(R.id.empty_message);
    }

    private void openCommunityDetail() {
        Intent intent = new Intent(this, CommunityDetailActivity.class);
        // The detail screen receives a new Community that holds only the id.
        Community community = new Community();
        community.setId(this.community.getId());
        intent.putExtra("community", community);
        startActivity(intent);
    }

    private List<ListItem> toListItems(List<BaseHouse> houses) {
        List<ListItem> items = new ArrayList<>();
        for (BaseHouse house : houses) {
            ListItem item = new ListItem();
            // Every row gets type 0, and onItemClick relies on each item holding a BaseHouse.
            item.setType(0);
            item.setData(house);
            items.add(item);
        }

        return items;
    }
}
