/*
 * Shows the favourites of one listing module as a paged list whose rows can be selected and
 * deleted in bulk. onCreate reads the module from the intent, builds the matching adapter and
 * calls reload. loadFavorites then fetches pages through a module-specific request. Each page is
 * mapped to FavItem rows and passed through the refresh indicator, paging state and list or error
 * views in turn. pageIndex is the shared paging state: reload resets it and updateLoadMore
 * advances it after a full page. The adapter owns the selection; the activity mirrors its size in
 * the select-all icon and delete button, and sends the selected ids to a module-specific delete
 * call.
 */
package com.peldavik.house.index;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.ui.view.loadmore.PullToRefreshHeaderView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.auction.FavAuctionHouseEditAdapter;
import com.peldavik.house.community.FavCommunityEditAdapter;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.FavItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.repository.CommunityFavRepository;
import com.peldavik.house.data.repository.HouseFavRepository;
import com.peldavik.house.newhouse.FavNewHouseEditAdapter;
import com.peldavik.house.renthouse.FavRentHouseEditAdapter;
import com.peldavik.house.secondhouse.FavHouseEditAdapter;
import com.peldavik.house.ui.activity.BaseActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavEditActivity extends BaseActivity {
    @BindView(R.id.navigation)
    NavigationView mNavigationView;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.btn_empty_action)
    TextView btnEmptyAction;
    @BindView(R.id.empty_layout)
    View emptyLayout;
    @BindView(R.id.load_more_container)
    LoadMoreListViewContainer loadMoreContainer;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_select_all)
    FontTextView tvSelectAll;
    @BindView(R.id.btn_delete_fav)
    FontTextView btnDeleteFav;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    /**
     * Created by createAdapter from moduleName; it holds both the loaded rows and the set of
     * selected ids.
     */
    private FavEditAdapter adapter;
    /**
     * Zero-based page number. Requests use offset pageIndex * 20, so page 2 starts at offset 40.
     */
    private int pageIndex;
    /**
     * Chooses the adapter, the fetch request and the delete request. It must be set before
     * initView runs.
     */
    private String moduleName;
    /**
     * Size of the last new-home page before deleted entries were filtered out; updateLoadMoreState
     * reads it so paging follows what the server returned.
     */
    private int newHouseRawCount;

    private void showDeleteFailure() {
        ToastUtils.showIconToast(FavEditActivity.this, R.string.icon_error, R.string.delete_fail, Toast.LENGTH_SHORT);
    }

    /**
     * The all-selected check must run before removeSelectedItems, which clears the selection. If
     * every row was selected, the list is about to become empty, so the empty view is shown.
     */
    private void onDeleteSuccess(String s) {
        ToastUtils.showIconToast(FavEditActivity.this, R.string.icon_correct, R.string.delete_success, Toast.LENGTH_SHORT);
        if (adapter.getSelectedIds().size() == adapter.getCount()) {
            showEmptyView();
        }
        adapter.removeSelectedItems();
    }

    private void loadFavorites() {
        // Captured before the request because updateLoadMore can increment pageIndex before
        // onLoadSuccess runs, which would make a first page look like an appended one.
        boolean isRefresh = pageIndex == 0;
        // On success, the refresh indicator stops first, then paging is updated, then rows are
        // rendered. On failure, the indicator stops and the error view matching the captured flag
        // is shown.
        addDisposable(buildFavoritesRequest()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onRefreshDone)
                .doOnError(err -> stopRefreshing())
                .doOnNext(this::updateLoadMoreState)
                .subscribe(
                        list -> onLoadSuccess(isRefresh, list),
                        err -> onLoadError(isRefresh, err)));
    }

    /**
     * Unknown module names fall through to the second-hand adapter, as buildFavoritesRequest does,
     * so the adapter always matches the row data it receives.
     */
    private FavEditAdapter createAdapter() {
        switch (moduleName) {
            case "auction_house":
                return new FavAuctionHouseEditAdapter(this);
            case "rent_house":
                return new FavRentHouseEditAdapter(this);
            case "new_house":
                return new FavNewHouseEditAdapter(this);
            case "community":
                return new FavCommunityEditAdapter(this);
            case "second_house":
            default:
                return new FavHouseEditAdapter(this);
        }
    }

    /**
     * Every branch ends in a list of FavItem built from each model's id plus the model itself,
     * which is the form the edit adapters consume.
     */
    private Observable<List<FavItem>> buildFavoritesRequest() {
        switch (moduleName) {
            case "auction_house":
                // Auction favourites use the same endpoint as second-hand houses, narrowed by a
                // house_type filter of "1".
                Map<String, String> params = new HashMap<>();
                params.put("house_type", "1");
                return ApiClient2.getInstance().getFavHouseList(getPageSize(), pageIndex * getPageSize(), params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(FavEditActivity::extractList)
                        .map(this::mapAuctionItems);
            case "rent_house":
                return ApiClient2.getInstance().getFavRents(getPageSize(), pageIndex * getPageSize())
                        .map(ListResponse::getList)
                        .map(this::mapRentItems);
            case "new_house":
                // The raw page size is recorded before entries with a non-zero deleted flag are
                // filtered out. toList then regathers the survivors into one list.
                return ApiClient2.getInstance().getNewHouseList(getPageSize(), pageIndex * getPageSize())
                        .map(ListResponse::getList)
                        .doOnNext(list -> newHouseRawCount = list.size())
                        .flatMap(Observable::fromIterable)
                        .filter(FavEditActivity::isNotDeleted)
                        .toList()
                        .toObservable()
                        .map(this::mapNewHouseItems);
            case "community":
                return ApiClient2.getInstance().getBaseCommunityList(getPageSize(), pageIndex * getPageSize())
                        .map(ListResponse::getList)
                        .map(this::mapCommunityItems);
            case "second_house":
            default:
                return loadParamsFavorites();
        }
    }

    /**
     * The second-hand filter map comes from the intent's "params" extra and is sent unchanged with
     * every page request.
     */
    private Observable<List<FavItem>> loadParamsFavorites() {
        Serializable serializableExtra = getIntent().getSerializableExtra("params");
        Map<String, String> params = (HashMap<String, String>) serializableExtra;
        return ApiClient2.getInstance().getFavHouseList(getPageSize(), pageIndex * getPageSize(), params)
                .map(ListResponse::getList)
                .map(FavEditActivity.this::mapHouseItems);
    }

    private int getPageSize() {
        return 20;
    }

    private void stopRefreshing() {
        refreshLayout.refreshComplete();
    }

    private void onRefreshDone(List<FavItem> o) throws Exception {
        stopRefreshing();
    }

    /**
     * Example: a new-home page returns 20 entries, 3 of them deleted. 17 rows are shown, but 20 is
     * passed, so another page is still offered.
     */
    private void updateLoadMoreState(List<FavItem> items) throws Exception {
        updateLoadMore("new_house".equals(moduleName) ? newHouseRawCount : items.size());
    }

    private void onLoadSuccess(boolean refresh, List<FavItem> list) throws Exception {
        showList(list, refresh);
    }

    private void onLoadError(boolean refresh, Throwable err) throws Exception {
        showLoadError(refresh);
    }

    private static List extractList(ListResponse r)  throws Exception {
        return r.getList();
    }

    private static boolean isNotDeleted(BaseNewHouse baseNewHouse) throws Exception {
        return baseNewHouse.getNewhouse_deleted() == 0L;
    }

    /**
     * Called by the adapter after each single-row toggle. The icon shows as selected only when
     * every row is selected, and delete is enabled for any non-zero count.
     */
    private void updateSelectionUi(int selectedCount) {
        ivSelectAll.setSelected(selectedCount == adapter.getCount());
        btnDeleteFav.setEnabled(selectedCount > 0);
    }

    private void onLoadMore(LoadMoreContainer handler) {
        loadFavorites();
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        ToastUtils.dismissLoading();
        showDeleteFailure();
    }

    /**
     * Installed by showEmptyView to replace a retry listener left behind by showLoadError.
     */
    private static void noOp(View v) {
        // Do nothing
    }

    /**
     * autoRefresh starts the pull-to-refresh handler, whose onRefreshBegin calls reload from page
     * 0.
     */
    private void onRetryClicked(View v) {
        refreshLayout.autoRefresh(false);
    }

    /**
     * With no rows, nothing happens. Otherwise the icon is flipped first and its new state decides
     * the action. selectAll and clearSelection do not call the count listener, so the delete
     * button is set here.
     */
    private void toggleSelectAll() {
        if (adapter.getCount() == 0) {
            return;
        }
        ivSelectAll.setSelected(!ivSelectAll.isSelected());
        if (ivSelectAll.isSelected()) {
            adapter.selectAll();
            btnDeleteFav.setEnabled(true);
        } else {
            adapter.clearSelection();
            btnDeleteFav.setEnabled(false);
        }
    }

    private List<FavItem> mapCommunityItems(List<BaseCommunity> baseCommunities) {
        List<FavItem> favItems = new ArrayList<>();
        for (BaseCommunity communityItem : baseCommunities) {
            favItems.add(new FavItem(communityItem.getId(), communityItem));
        }
        return favItems;
    }

    private List<FavItem> mapHouseItems(List<BaseHouse> list) {
        List<FavItem> items = new ArrayList<>();
        for (BaseHouse house : list) {
            items.add(new FavItem(house.getId(), house));
        }
        return items;
    }

    private List<FavItem> mapAuctionItems(List<BaseHouse> auctionList) {
        List<FavItem> items = new ArrayList<>();
        for (BaseHouse houseItem: auctionList) {
            FavItem favItem = new FavItem();
            favItem.setId(houseItem.getId());
            favItem.setData(houseItem);
            items.add(favItem);
        }
        return items;
    }

    private List<FavItem> mapNewHouseItems(List<BaseNewHouse> newHouses) {
        List<FavItem> items = new ArrayList<>();
        for (BaseNewHouse item : newHouses) {
            items.add(new FavItem(item.getId(), item));
        }
        return items;
    }

    private List<FavItem> mapRentItems(List<RentingHouse> rentItems) {
        List<FavItem> favItems = new ArrayList<>();
        for (RentingHouse item: rentItems) {
            favItems.add(new FavItem(item.getId(), item));
        }
        return favItems;
    }

    private void reload() {
        pageIndex = 0;
        loadFavorites();
    }

    /**
     * Only a full page counts as "maybe more". For example, 20 results set hasMore and move
     * pageIndex from 0 to 1, 7 results end paging, and 0 results also flag the result as empty.
     */
    private void updateLoadMore(int resultCount) {
        boolean emptyResult = resultCount == 0;
        boolean hasMore;
        if (resultCount == getPageSize()) {
            hasMore = true;
            pageIndex++;
        } else {
            hasMore = false;
        }
        loadMoreContainer.loadMoreFinish(emptyResult, hasMore, false);
    }

    /**
     * When newList is true, the rows are replaced and the empty view is shown for an empty page.
     * Otherwise the page is appended to the rows already shown.
     */
    private void showList(List<FavItem> data, boolean newList) {
        if (newList) {
            adapter.replaceItems(data);
            if (data.isEmpty()) {
                showEmptyView();
            } else {
                showListView();
            }
        } else {
            showListView();
            adapter.addItems(data);
        }
    }

    /**
     * A failed first page replaces the screen with a load-failure hint and a retry action. A
     * failed later page only marks the load-more footer as failed and keeps the existing rows.
     */
    private void showLoadError(boolean refreshing) {
        if (refreshing) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyHint.setText("加载失败");
            btnEmptyAction.setText("重新加载");
            btnEmptyAction.setOnClickListener(this::onRetryClicked);
        } else {
            loadMoreContainer.loadMoreError(-1, "加载失败");
        }
    }

    private void initView() {
        mNavigationView.setOnNavigationListener(this);

        PullToRefreshHeaderView header = new PullToRefreshHeaderView(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reload();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });
        // Needs moduleName, which is why onCreate sets it before calling initView.
        adapter = createAdapter();
        adapter.setOnSelectedCountChangedListener(this::updateSelectionUi);
        listView.setAdapter(adapter);
        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setLoadMoreHandler(this::onLoadMore);
    }

    /**
     * Returns RESULT_OK to the screen that opened this one whenever the user backs out.
     */
    @Override
    public void onNavigationBack() {
        super.onNavigationBack();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected String getPageName() {
        return "我的收藏-编辑";
    }

    protected void showListView() {
        listView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Also disables delete, because no rows remain to select. The action button is blanked and
     * given a no-op listener.
     */
    protected void showEmptyView() {
        btnDeleteFav.setEnabled(false);
        emptyLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        emptyHint.setText("暂无数据");
        btnEmptyAction.setText("");
        btnEmptyAction.setOnClickListener(FavEditActivity::noOp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_edit);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarStyle(this, "white");
        // An empty module extra falls back to second-hand favourites.
        moduleName = getIntent().getStringExtra("module");
        if (StringUtils.isEmpty(moduleName)) {
            moduleName = "second_house";
        }
        initView();
        reload();
    }

    @OnClick(R.id.iv_select_all)
    public void onIvSelectAllClicked() {
        toggleSelectAll();
    }

    @OnClick(R.id.tv_select_all)
    public void onTvSelectAllClicked() {
        toggleSelectAll();
    }

    @OnClick(R.id.btn_delete_fav)
    public void onBtnDeleteFavClicked() {
        // Nothing is selected, so no request is sent.
        if (adapter.getSelectedIds().size() == 0) {
            return;
        }
        // For example, ids [12, 34] become "12,34". Only the new-home and rental endpoints take
        // this string; the repositories take the id list itself.
        String strIds = TextUtils.join(",", adapter.getSelectedIds());
        Observable<String> request;
        switch (moduleName) {
            case "auction_house":
            case "second_house":
                request = HouseFavRepository.getInstance(this).removeFavs(adapter.getSelectedIds());
                break;
            case "new_house":
                request = ApiClient2.getInstance().deleteFavNewHouses(strIds);
                break;
            case "rent_house":
                request = ApiClient2.getInstance().deleteFavRents(strIds);
                break;
            case "community":
                request = CommunityFavRepository.getInstance(this).removeFavorites(adapter.getSelectedIds());
                break;
            default:
                request = HouseFavRepository.getInstance(this).removeFavs(adapter.getSelectedIds());
                break;
        }
        // The loading toast is dismissed by the completion or error callback; onDeleteSuccess
        // leaves it alone.
        ToastUtils.showLoading(this, "正在删除");
        addDisposable(request
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onDeleteSuccess,
                        this::onDeleteError,
                        ToastUtils::dismissLoading));
    }
}
