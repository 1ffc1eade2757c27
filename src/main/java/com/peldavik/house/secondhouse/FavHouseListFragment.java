/*
 * Shows a paged, filterable list of the user's favorited houses, with a drop-down filter menu, a
 * compare-count badge, a saved-demand header and a recommendation block for the empty state. Each
 * refresh() runs the base class reload, which pages through createRequest() using the shared
 * filterParams map, and also reloads the filter menu and the recommendations. Menu selections
 * arrive through onChange(), are merged into filterParams and start a new pull-to-refresh, so
 * every later page request and the house-list screen see the same filter. All RxJava subscriptions
 * go into one lazily created CompositeDisposable that onDestroy() disposes. filterParams is
 * created in onCreate() and the views are bound in initViews(), createListHeader() and
 * bindEmptyViews(), so these must run before onResume() and the load callbacks that use them.
 */
package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.ui.view.menu.PopupDownMenu;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.auction.AuctionDetailActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.repository.HouseFavRepository;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.utils.FormatUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reuses the generic refresh fragment for BaseHouse items and listens to the drop-down menu, whose
 * selections become filter parameters.
 */
public class FavHouseListFragment extends BaseRefreshFragment<BaseHouse>
        implements PopupDownMenu.OnMenuChangeListener {

    private static final String TAG = "FavHouseListFragment";

    /**
     * Created on first use by getDisposables() and set back to null in onDestroy(), so an
     * addDisposable() call after that starts a fresh container.
     */
    private CompositeDisposable disposables;

    private HouseListMenu menuView;
    private TextView vsCountView;

    private View errorHint;
    private View emptyHint;
    private TextView emptyButton;
    private View recommendLayout;
    private LinearLayout recommendHouseList;
    private View addDemandLayout;
    private View demandHouseLayout;
    private TextView demandHouseCount;
    private View emptyAddDemandLayout;
    private View emptyDemandHouseLayout;
    private TextView emptyDemandHouseCount;
    private FavHouseListFooterView footerView;

    private HashMap<String, String> filterParams;

    protected void addDisposable(Disposable subscription) {
        getDisposables().add(subscription);
    }

    private CompositeDisposable getDisposables() {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        return this.disposables;
    }

    @Override
    protected String getEmptyTitle() {
        return "您还没有收藏房源哦";
    }

    @Override
    protected String getEmptySubtitle() {
        return "快去看房找出心仪的房子吧";
    }

    /**
     * Has two modes, chosen by hasFilterParams(). With an active filter the recommendation block
     * is shown and the button opens the house list for that filter; without one the block is
     * hidden and the button just browses. Both handlers end in openHouseList(), which passes
     * filterParams either way.
     */
    @Override
    protected void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyHint.setVisibility(View.VISIBLE);
        errorHint.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        if (hasFilterParams()) {
            emptyButton.setText("查看该类型房源");
            recommendLayout.setVisibility(View.VISIBLE);
            emptyButton.setOnClickListener(this::onViewDemandClick);
        } else {
            emptyButton.setText("浏览房源");
            recommendLayout.setVisibility(View.GONE);
            emptyButton.setOnClickListener(this::onBrowseHouseClick);
        }
    }

    /**
     * Arguments are left empty; the fragment reads nothing from them.
     */
    public static FavHouseListFragment newInstance() {
        Bundle args = new Bundle();
        FavHouseListFragment fragment = new FavHouseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The index is captured per row in showRecommendHouses(), so i always refers to a position in
     * that same list.
     */
    private void onRecommendItemClick(List list, int i, View v) {
        BaseHouse houseDesc = (BaseHouse) list.get(i);
        openHouseDetail(houseDesc);
    }

    private void onViewDemandClick(View view) {
        openHouseList();
    }

    private void onBrowseHouseClick(View view) {
        openHouseList();
    }

    /**
     * Opens the detail screen with only the house id, with none of the image geometry that
     * openHouseDetailWithAnim() adds.
     */
    private void openHouseDetail(BaseHouse houseDesc) {
        Intent intent = new Intent(getContext(), HouseDetailActivity.class);
        intent.putExtra("houseId", houseDesc.getHouse_id());
        getContext().startActivity(intent);
    }

    private void openHouseList() {
        Intent intent = new Intent(getContext(), HouseListActivity.class);
        // filterParams is a HashMap, which is Serializable, so the whole map travels in the
        // intent.
        intent.putExtra("containerFilter", true);
        intent.putExtra("filterParams", filterParams);
        startActivity(intent);
    }

    private void onVsListClick(View v) {
        openCompareList();
    }

    private void openCompareList() {
        Intent intent = new Intent(getContext(), HouseCompareListActivity.class);
        startActivity(intent);
    }

    /**
     * Gives the list to the load-more footer and also inflates one row per house into the
     * empty-state container using a throwaway adapter (null convertView and parent, so rows are
     * not recycled). removeAllViews() comes first so repeated refreshes do not stack duplicate
     * rows. For three houses, three rows are added and tapping the second opens list.get(1).
     */
    private void showRecommendHouses(final List<BaseHouse> list) {
        footerView.setRecommendHouse(list);
        recommendHouseList.removeAllViews();
        final FavHouseListAdapter adapter = new FavHouseListAdapter(getContext());
        adapter.replaceItems(list);
        int count = list.size();
        recommendLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < count; i++) {
            final View itemView = adapter.getView(i, null, null);
            // Copied into a final local because the click lambda can only capture effectively
            // final values.
            final int index = i;
            itemView.setOnClickListener(v -> onRecommendItemClick(list, index, v));
            recommendHouseList.addView(itemView);
        }
    }

    private String getPageName() {
        return "二手房收藏";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view binding or request, because createRequest(), the menu
        // builders and hasFilterParams() all read it.
        filterParams = new HashMap<>();
    }

    @Override
    protected View createLoadMoreFooter() {
        // Kept in a field so showRecommendHouses() can hand the recommendations to the footer
        // later.
        footerView = new FavHouseListFooterView(getContext());

        return footerView;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        menuView = rootView.findViewById(R.id.menu_view);
        menuView.setMenuChangeListener(this);
        vsCountView = rootView.findViewById(R.id.icon_vs_count);
        // The badge stays hidden until the compare-count stream emits its first value.
        vsCountView.setVisibility(View.GONE);
        View vsListButton = rootView.findViewById(R.id.btn_vs_list);
        vsListButton.setOnClickListener(this::onVsListClick);

        // Count updates are moved to the main thread before they touch the badge; stream errors
        // are only logged and do not reach the screen.
        addDisposable(CompareHouseManager.getInstance()
                .observeCompareCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (num) -> {
                            updateVsCount(num);
                        }, (err) -> {
                            Log.e(TAG, "initView: " + err);
                        }
                )
        );
    }

    /**
     * Zero or negative hides the badge; 1 to 99 uses the normal background; 100 and above use the
     * wider background but still show the full number, e.g. 150 shows "150".
     */
    private void updateVsCount(Integer count) {
        // Guards against counts arriving before initViews() has bound the badge.
        if (vsCountView == null) {
            return;
        }
        if (count <= 0) {
            vsCountView.setVisibility(View.GONE);
        } else if (count > 0 && count <= 99) {
            vsCountView.setVisibility(View.VISIBLE);
            vsCountView.setText(String.valueOf(count));
            vsCountView.setBackgroundResource(R.drawable.vs_count_bg);
        } else {
            vsCountView.setVisibility(View.VISIBLE);
            vsCountView.setText(String.valueOf(count));
            vsCountView.setBackgroundResource(R.drawable.vs_count_99_bg);
        }
    }

    @Override
    protected void onEmptyClick() {
    }

    /**
     * The same demand layout ids exist in the header and inside the empty layout (see
     * bindEmptyDemandViews()), so two copies of the add-demand and demand-count views are kept;
     * showDemandState() and showNoDemandState() switch both together.
     */
    @Override
    protected View createListHeader() {
        View headerView = View.inflate(getContext(), R.layout.add_demand_layout, null);
        addDemandLayout = headerView.findViewById(R.id.add_demand_layout);
        addDemandLayout.setOnClickListener(this::onAddDemandClick);
        FrameLayout.LayoutParams paramsA = (FrameLayout.LayoutParams) addDemandLayout.getLayoutParams();
        // Top margins are set to 0 so the header copy sits flush at the top of the list.
        paramsA.topMargin = 0;
        addDemandLayout.setLayoutParams(paramsA);

        demandHouseLayout = headerView.findViewById(R.id.demand_house_layout);
        demandHouseCount = headerView.findViewById(R.id.tv_demand_house_count);
        demandHouseLayout.setOnClickListener(this::onDemandHouseClick);
        FrameLayout.LayoutParams paramsB = (FrameLayout.LayoutParams) demandHouseLayout.getLayoutParams();
        paramsB.topMargin = 0;
        demandHouseLayout.setLayoutParams(paramsB);

        return headerView;
    }

    @Override
    protected BaseListAdapter<BaseHouse> createAdapter() {
        return new FavHouseListAdapter(getContext());
    }

    /**
     * Called by the base class with its empty layout; binds the empty and error hints, the shared
     * button and the recommendation container, then the empty-state demand views.
     */
    @Override
    protected void bindEmptyViews(View emptyLayout) {
        errorHint = emptyLayout.findViewById(R.id.error_hint);
        emptyHint = emptyLayout.findViewById(R.id.empty_hint);
        emptyButton = emptyLayout.findViewById(R.id.btn_empty);
        recommendLayout = emptyLayout.findViewById(R.id.recommend_layout);
        recommendHouseList = emptyLayout.findViewById(R.id.recommend_house_list);
        bindEmptyDemandViews(emptyLayout);
    }

    private void bindEmptyDemandViews(View emptyCallView) {
        emptyAddDemandLayout = emptyCallView.findViewById(R.id.add_demand_layout);
        emptyAddDemandLayout.setOnClickListener(this::onEmptyAddDemandClick);
        emptyDemandHouseLayout = emptyCallView.findViewById(R.id.demand_house_layout);
        emptyDemandHouseCount = emptyCallView.findViewById(R.id.tv_demand_house_count);
        emptyDemandHouseLayout.setOnClickListener(this::onEmptyDemandHouseClick);
    }

    private void onAddDemandClick(View view) {
        openDemandEditor();
    }

    private void onEmptyAddDemandClick(View view) {
        openDemandEditor();
    }

    private void onDemandHouseClick(View view) {
        openDemandHouseList();
    }

    private void onEmptyDemandHouseClick(View view) {
        openDemandHouseList();
    }

    /**
     * finishRefresh() runs first so the pull-to-refresh spinner stops in either case. With no
     * items the full-screen error replaces the list and the shared button is rewired to retry;
     * with items already shown only the load-more footer reports the failure, with code -1.
     */
    @Override
    protected void showErrorView(boolean isListEmpty) {
        finishRefresh();
        if (isListEmpty) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.GONE);
            errorHint.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            recommendLayout.setVisibility(View.GONE);
            emptyButton.setText("重新加载");
            emptyButton.setOnClickListener(this::onRetryClick);
        } else {
            loadMoreContainer.loadMoreError(-1, "加载失败");
        }
    }

    private void onRetryClick(View v) {
        refresh();
    }

    /**
     * The tracking agent is notified before any other work. A null item is ignored; a house with
     * sell_status 1 only shows a toast; any other house opens the detail screen using the row's
     * cover image.
     */
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        VdsAgent.onItemClick(this, adapterView, view, i, l);
        BaseHouse houseDesc = (BaseHouse) adapterView.getAdapter().getItem(i);
        if (houseDesc == null) {
            return;
        }
        if (houseDesc.getSell_status() == 1) {
            showSoldToast();
        } else {
            ImageView iv = view.findViewById(R.id.iv_house);
            openHouseDetailWithAnim(iv, houseDesc);
        }
    }

    private void showSoldToast() {
        ToastUtils.showWithIcon(getContext(), getString(R.string.icon_error), "该房源已经售出", Toast.LENGTH_SHORT);
    }

    /**
     * Only houses with sell_status 0 get the share dialog; every path returns true, so the long
     * press is always consumed. The dialog's delete button removes the house from favorites
     * through onShareCallback().
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        final BaseHouse houseDesc = (BaseHouse) adapterView.getAdapter().getItem(i);
        if (houseDesc == null) {
            return true;
        }
        if (houseDesc.getSell_status() != 0) {
            return true;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(getString(R.string.house_share_title));
        shareInfo.setQqTitle(getString(R.string.house_share_title_qq));
        // The arguments (district, business area, name, price in ten-thousands, formatted area,
        // rooms, halls) must stay in the same order as the placeholders in the house_share_context
        // string.
        shareInfo.setText(String.format(getString(R.string.house_share_context),
                houseDesc.getDistrict(),
                houseDesc.getBusiness(),
                houseDesc.getName(),
                FormatUtils.formatTenThousand(houseDesc.getPrice()),
                FormatUtils.formatArea(houseDesc.getArea()),
                houseDesc.getRooms(), houseDesc.getHalls()));
        shareInfo.setImgPath(houseDesc.getCover());
        // The share link is built from the current city code and the house id.
        shareInfo.setUrl("https://m.house-app.example/" + CityManager.getInstance().getCityCode()
                + "/house/" + houseDesc.getHouse_id());
        ShareDialog shareDialog = new ShareDialog(getContext(), shareInfo);
        shareDialog.showDeleteButton();
        shareDialog.setDeleteListener(() -> onShareCallback(houseDesc));
        // When the dialog is a Dialog it is passed to the tracking agent's showDialog; otherwise
        // show() is called directly.
        if (!((Object) shareDialog instanceof Dialog)) {
            shareDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) shareDialog);
        }
        return true;
    }

    private void onShareCallback(BaseHouse houseDesc) {
        removeFavHouse(houseDesc);
    }

    /**
     * Removes by getId(), not getHouse_id(). On success the item is removed from the adapter
     * locally with no refetch; errors are dropped by ignoreError().
     */
    private void removeFavHouse(final BaseHouse houseDesc) {
        HouseFavRepository repository = HouseFavRepository.getInstance(getContext());
        addDisposable(repository
                .removeFav(String.valueOf(houseDesc.getId()))
                .observeOn(
                AndroidSchedulers.mainThread()
                ).subscribe(
                        (num) -> {
                            refreshEmptyState(houseDesc, num);
                        },(err) -> {
                            ignoreError(err);
                        }
                )
        );
    }

    private static void ignoreError(Throwable err) throws Exception {
        // ignored
    }

    /**
     * The returned value is not read; only the local adapter changes. For example, removing the
     * last remaining item drops the count to 0, which switches to showEmptyView().
     */
    private void refreshEmptyState(BaseHouse houseDesc, String num) throws Exception {
        adapter.removeItem(houseDesc);
        if (adapter.getCount() == 0) {
            showEmptyView();
        } else {
            showListView();
        }
    }

    /**
     * True only if at least one value is non-empty. For example {"cid": ""} gives false, while
     * {"cid": "", "rooms": "3"} gives true, so a filter cleared to empty values behaves like no
     * filter.
     */
    private boolean hasFilterParams() {
        if (filterParams == null || filterParams.size() == 0) {
            return false;
        }
        boolean hasParams = false;
        for (String key : filterParams.keySet()) {
            if (StringUtils.isNotEmpty(filterParams.get(key))) {
                hasParams = true;
                break;
            }
        }
        return hasParams;
    }

    /**
     * Houses with from_type 5 open the auction detail screen with the id only. All others need the
     * cover ImageView and return silently without it; they pass its window position, its size, the
     * cover URL and isFromList to the detail screen.
     */
    private void openHouseDetailWithAnim(ImageView iv, BaseHouse houseDesc) {
        if (houseDesc.getFrom_type() == 5) {
            Intent intent = new Intent(getContext(), AuctionDetailActivity.class);
            intent.putExtra("houseId", houseDesc.getHouse_id());
            startActivity(intent);
        } else {
            if (iv == null) {
                return;
            }

            int[] location = new int[2];
            iv.getLocationInWindow(location);

            Intent intent = new Intent(getActivity(), HouseDetailActivity.class);
            intent.putExtra("location", location);
            intent.putExtra("size", new int[]{iv.getWidth(), iv.getHeight()});
            intent.putExtra("isFromList", true);
            intent.putExtra("houseId", houseDesc.getHouse_id());
            intent.putExtra("firstImgUrl", houseDesc.getCover());

            startActivity(intent);
        }
    }

    @Override
    protected int getPageSize() {
        // Also used as the limit in createRequest(), where the offset is page times this value.
        return 20;
    }

    /**
     * Requests getPageSize() items at offset page * getPageSize() (page 2 gives offset 40), then
     * flattens the list and drops deleted houses on the client side. A page can therefore hold
     * fewer than getPageSize() items even when more exist on the server.
     */
    @Override
    protected Observable<List<BaseHouse>> createRequest() {
        return ApiClient2.getInstance()
                .getFavHouseList(getPageSize(), page * getPageSize(), filterParams)
                .map(ListResponse::getList)
                .flatMap(Observable::fromIterable)
                .filter(FavHouseListFragment::isNotDeleted)
                .toList()
                .toObservable();
    }

    @Override
    protected String getRetryText() {
        return "浏览房源";
    }

    /**
     * Every list refresh, including the one started by onChange(), also reloads the filter menu
     * and the recommendations.
     */
    @Override
    public void refresh() {
        super.refresh();
        loadFilterMenus();
        loadRecommendHouses();
    }

    private void loadRecommendHouses() {
        addDisposable(ApiClient2.getInstance()
                .getBaseHouseList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (list) -> {
                            showRecommendHouses(list);
                        }, (err) -> {
                            logRecommendError(err);
                        }
                )
        );
    }

    /**
     * A house is kept only when house_deleted is exactly 0.
     */
    private static boolean isNotDeleted(BaseHouse houseDesc) throws Exception {
        return houseDesc.getHouse_deleted() == 0;
    }

    private static void logRecommendError(Throwable err) throws Exception {
        Log.e(TAG, "getRecommendHouseList: Error" + err.getMessage());
    }

    /**
     * buildFilterMenus() runs before observeOn, on whatever thread the source emits on; only
     * showFilterMenu() is moved to the main thread. Any error hides the menu.
     */
    private void loadFilterMenus() {
        addDisposable(ApiClient2.getInstance()
                .getFavFilterData()
                .map(
                        (jsonData) -> {
                            return buildFilterMenus(jsonData);
                        }
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(
                        (menuData) -> {
                            showFilterMenu(menuData);
                        }, (err) -> {
                            onLoadError(err);
                        }
                )
        );
    }

    /**
     * An empty result (from missing JSON keys) hides the menu. Otherwise the menu gets the three
     * filter menus plus the sort menu, and the current filterParams are applied again as its
     * selection.
     */
    private void showFilterMenu(List<MenuData> menuData) {
        if (menuData.size() == 0) {
            hideMenu();
        } else {
            showMenu();
            menuView.setMenuDataWithSelection(menuData, buildSortMenu());
            menuView.restoreSelectionsDelayed(filterParams);
        }
    }

    private void onLoadError(Throwable err) {
        hideMenu();
    }

    /**
     * Hiding the menu also removes the list frame's top margin so the list moves up into the space
     * the menu used.
     */
    private void hideMenu() {
        menuView.setVisibility(View.GONE);
        FrameLayout.MarginLayoutParams plp = (FrameLayout.MarginLayoutParams) ptrFrame.getLayoutParams();
        plp.topMargin = 0;
        ptrFrame.setLayoutParams(plp);
    }

    private void showMenu() {
        menuView.setVisibility(View.VISIBLE);
        FrameLayout.MarginLayoutParams plp = (FrameLayout.MarginLayoutParams) ptrFrame.getLayoutParams();
        // While the menu is visible, the list frame is pushed down by 44.5dp.
        plp.topMargin = DensityUtil.dp2px(getContext(), 44.5f);
        ptrFrame.setLayoutParams(plp);
    }

    /**
     * Both rooms and communities must be present, or no menus are built and the menu gets hidden.
     * The order is community, rooms, status; the sort menu is passed separately in
     * showFilterMenu().
     */
    private List<MenuData> buildFilterMenus(JSONObject jsonData) {
        List<MenuData> menuData = new ArrayList<>();
        if (!jsonData.containsKey("rooms") || !jsonData.containsKey("communities")) {
            return menuData;
        }
        MenuData communityMenu = buildCommunityMenu(jsonData.getJSONArray("communities"));
        menuData.add(communityMenu);
        MenuData roomMenu = buildRoomMenu(jsonData.getJSONArray("rooms"));
        menuData.add(roomMenu);
        menuData.add(buildStatusMenu());
        return menuData;
    }

    /**
     * Starts with an unrestricted item whose value is empty, then adds one item per JSONObject
     * entry (others are skipped). communityContains starts true when no cid is set, so the check
     * below only matters for an active community filter.
     */
    private MenuData buildCommunityMenu(JSONArray dataArray) {
        MenuData menuData = new MenuData();
        menuData.setKey("cid");
        menuData.setName("小区");
        menuData.setMultipleSelect(false);
        menuData.setDataType(1);
        menuData.setType(0);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("", "不限"));
        String filteredCommunityId = filterParams.get("cid");
        boolean communityContains = StringUtils.isEmpty(filteredCommunityId);
        for (Object data : dataArray) {
            if (data instanceof JSONObject) {
                JSONObject jdata = (JSONObject) data;
                String cid = jdata.getString("community_id");
                if (!communityContains && cid.equals(filteredCommunityId)) {
                    communityContains = true;
                }
                String cname = jdata.getString("name");
                menuItems.add(new MenuItem(cid, cname));
            }
        }
        // the selected community is no longer in the list, so drop it from the filter
        if (!communityContains) {
            filterParams.remove("cid");
            // onChange() with an empty map merges nothing but starts an automatic refresh, so the
            // list is reloaded without the removed cid.
            this.onChange(new HashMap<>());
        }
        menuData.setItems(menuItems);
        return menuData;
    }

    /**
     * Only Integer entries count. Room counts below 5 each get their own item keyed by the number;
     * all counts of 5 or more collapse into one item with code "5". For example [1, 2, 5, 6] gives
     * unrestricted, 1, 2 and one "5" item.
     */
    private MenuData buildRoomMenu(JSONArray dataArray) {
        MenuData menuData = new MenuData();
        menuData.setKey("rooms");
        menuData.setName("户型");
        menuData.setMultipleSelect(false);
        menuData.setDataType(1);
        menuData.setType(0);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("", "不限"));
        boolean five_room_added = false;
        for (Object data : dataArray) {
            if (data instanceof Integer) {
                String code = String.valueOf(data);
                Integer iRooms = (Integer) data;
                String label = StringUtils.toChineseNumeral(iRooms) + "室";
                if (iRooms < 5) {
                    menuItems.add(new MenuItem(code, label));
                } else if (iRooms >= 5) {
                    // five or more rooms share a single entry
                    if (!five_room_added) {
                        menuItems.add(new MenuItem("5", "五室及以上"));
                    }
                    five_room_added = true;
                }
            }
        }
        menuData.setItems(menuItems);
        return menuData;
    }

    /**
     * Offers only unrestricted (empty value) and sell_status "0", the same value that allows
     * sharing in onItemLongClick().
     */
    private MenuData buildStatusMenu() {
        MenuData menuData = new MenuData();
        menuData.setKey("sell_status");
        menuData.setName("状态");
        menuData.setMultipleSelect(false);
        menuData.setDataType(1);
        menuData.setType(0);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("", "不限"));
        menuItems.add(new MenuItem("0", "在售"));
        menuData.setItems(menuItems);
        return menuData;
    }

    /**
     * Values use field|direction, with 1 for ascending and -1 for descending according to the
     * labels; the empty value keeps the default order.
     */
    private MenuData buildSortMenu() {
        MenuData menuData = new MenuData();
        menuData.setKey("@order");
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("", "默认排序"));
        menuItems.add(new MenuItem("price|1", "总价由低到高"));
        menuItems.add(new MenuItem("price|-1", "总价由高到低"));
        menuItems.add(new MenuItem("area|1", "面积由小到大"));
        menuItems.add(new MenuItem("area|-1", "面积由大到小"));
        menuData.setItems(menuItems);
        return menuData;
    }

    /**
     * Merges with putAll, so keys missing from selectFilter keep their old values.
     * autoRefresh(false) then starts a reload whose createRequest() sees the updated map.
     */
    @Override
    public void onChange(Map<String, String> selectFilter) {
        filterParams.putAll(selectFilter);
        ptrFrame.autoRefresh(false);
    }

    /**
     * Returns the live map, not a copy, so a caller's changes affect later requests.
     */
    public HashMap<String, String> getFilterParams() {
        return filterParams;
    }

    /**
     * Disposing stops pending callbacks from reaching released views; the field is set to null so
     * getDisposables() would build a new container.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.disposables != null) {
            this.disposables.dispose();
            this.disposables = null;
        }
    }

    /**
     * Pull-to-refresh works only while the list is visible, not over the empty or error layout.
     */
    @Override
    protected boolean isPullToRefreshEnabled() {
        return listView.getVisibility() == View.VISIBLE;
    }

    protected void openDemandEditor() {
        Intent intent = new Intent(getContext(), HouseDemandActivity.class);
        // Request code 119 is matched in onActivityResult().
        startActivityForResult(intent, 119);
    }

    /**
     * After a successful demand edit, both demand view copies are updated and the demand house
     * list opens at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 119 && resultCode == Activity.RESULT_OK) {
            refreshDemandState();
            openDemandHouseList();
        }
    }

    /**
     * Page start and end for analytics follow the fragment's hidden state, using the fixed name
     * from getPageName().
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String pageName = getPageName();
        if (hidden) {
            MobclickAgent.onPageEnd(pageName);
        } else {
            MobclickAgent.onPageStart(pageName);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the demand views pick up a demand that was set or cleared on
        // another screen.
        super.onResume();
        refreshDemandState();
    }

    /**
     * The demand views are shown only when a user is logged in and the stored demand has a
     * parameter map; in every other case the add-demand prompt is shown.
     */
    private void refreshDemandState() {
        if (SessionManager.getInstance().isLoggedIn()) {
            Demand demand = SessionManager.getInstance().getDemand();
            if (demand != null && demand.getParamsMap() != null) {
                showDemandState();
                refreshDemandCount();
            } else {
                showNoDemandState();
            }
        } else {
            showNoDemandState();
        }
    }

    /**
     * Switches the header copy and the empty-state copy together, so the prompt looks the same
     * whether or not the list has items.
     */
    protected void showNoDemandState() {
        addDemandLayout.setVisibility(View.VISIBLE);
        demandHouseLayout.setVisibility(View.GONE);
        emptyAddDemandLayout.setVisibility(View.VISIBLE);
        emptyDemandHouseLayout.setVisibility(View.GONE);
    }

    protected void showDemandState() {
        addDemandLayout.setVisibility(View.GONE);
        demandHouseLayout.setVisibility(View.VISIBLE);
        emptyAddDemandLayout.setVisibility(View.GONE);
        emptyDemandHouseLayout.setVisibility(View.VISIBLE);
    }

    protected void openDemandHouseList() {
        Intent intent = new Intent(getContext(), DemandHouseListActivity.class);
        this.startActivity(intent);
    }

    /**
     * A cached count of 0 is treated as unknown and fetched from the network, so a true total of 0
     * is fetched again on each resume; any other cached value is shown directly.
     */
    private void refreshDemandCount() {
        int count = PreferenceStore.getDemandHouseCount();
        if (count == 0) {
            fetchDemandCount();
        } else {
            showDemandCount(count);
        }
    }

    /**
     * Sends the stored demand's parameters, reduces the response to its total as an int, and
     * caches it in doOnNext before switching to the main thread to show it. Errors are only
     * logged, so the count text stays unchanged.
     */
    private void fetchDemandCount() {
        addDisposable(ApiClient2.getInstance()
                .getFilteredHouses(SessionManager.getInstance().getDemand().getParamsMap())
                .map(
                        (response) -> {
                            return response.getTotal();
                        }
                )
                .map(
                        (total) -> {
                            return total.intValue();
                        }
                )
                .doOnNext(
                        (total) -> {
                            PreferenceStore.saveDemandHouseCount(total);
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (total) -> {
                            showDemandCount((int) total);
                        }, (err) -> {
                            FavHouseListFragment.logDemandCountError(err);
                        }
                )
        );
    }

    private static void logDemandCountError(Throwable err) throws Exception {
        Log.e(TAG, "getDemandHouseCountFromNet: " + err.getMessage());
    }

    /**
     * The resource template is filled with the count and parsed as HTML, then set on both the
     * header copy and the empty-state copy.
     */
    private void showDemandCount(int count) {
        String template = getResources().getString(R.string.demand_house_count);
        demandHouseCount.setText(Html.fromHtml(String.format(template, count)));
        emptyDemandHouseCount.setText(Html.fromHtml(String.format(template, count)));
    }

    @Override
    protected int getLayoutResId() {
        // The layout must provide the menu, compare badge and button ids bound in initViews(),
        // along with whatever the base class binds.
        return R.layout.fragment_house_fav_list;
    }

}
