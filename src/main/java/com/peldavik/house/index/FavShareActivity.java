/*
 * Shows a paged list of the user's favourites for one module, lets the user pick items, and opens
 * a share dialog for them. The module comes from the intent and chooses both the adapter and the
 * server list request. Each response passes on the main thread through refresh completion, then
 * paging state, then into the adapter, which either replaces the list on the first page or appends
 * to it. The page counter is shared state: reload resets it to zero, and it only advances when a
 * full page arrives. The selection lives in the adapter; one selected item is shared as its own
 * detail page, several as one combined list link.
 */
package com.peldavik.house.index;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.ui.view.loadmore.PullToRefreshHeaderView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.FavItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.newhouse.FavNewHouseShareAdapter;
import com.peldavik.house.secondhouse.FavHouseShareAdapter;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.utils.FormatUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收藏分享
 */
public class FavShareActivity extends BaseActivity {

    /**
     * Picks both the list request and the adapter; it falls back to second_house when the intent
     * extra is missing or empty.
     */
    private String module; // second_house|new_house|community|rent_house

    private FavShareAdapter adapter;
    /**
     * Zero-based index of the next page to request. The offset sent to the server is page times
     * the page size, so page 2 asks for items starting at 40.
     */
    private int page;
    /**
     * Raw size of the last new-house page before deleted entries are filtered out, so paging is
     * judged on what the server returned.
     */
    private int lastPageCount;

    @BindView(R.id.navigation)
    NavigationView mNavigationView;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.empty_layout)
    View emptyLayout;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.btn_empty_action)
    TextView btnEmptyAction;
    @BindView(R.id.load_more_container)
    LoadMoreListViewContainer loadMoreContainer;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;

    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_select_all)
    FontTextView tvSelectAll;
    @BindView(R.id.btn_share_fav)
    FontTextView btnShareFav;

    @Override
    protected String getPageTitle() {
        return "我的收藏-分享";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_share);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarStyle(this, "white");

        module = getIntent().getStringExtra("module");
        if (StringUtils.isEmpty(module)) {
            module = "second_house";
        }

        // The adapter and its listeners must exist before the first request, since responses go
        // straight into the adapter.
        initView();
        reload();
    }

    private void initView() {
        mNavigationView.setOnNavigationListener(this);

        PullToRefreshHeaderView header = new PullToRefreshHeaderView(this);
        refreshLayout.setHeaderView(header);
        // The header is registered both as the visible header and as a UI handler so it can follow
        // the pull and refresh states.
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reload();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh only starts when the list cannot scroll further up, so a
                // downward drag in the middle of the list still scrolls it.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });

        adapter = createAdapter();
        // Only single-item taps in the adapter report through this listener; select-all and clear
        // update the footer controls in toggleSelectAll instead.
        adapter.setSelectionListener(this::onSelectionChanged);
        listView.setAdapter(adapter);
        loadMoreContainer.useDefaultFooter();
        // Load more requests the current page, which updateLoadMoreState has already moved forward
        // after a full page.
        loadMoreContainer.setLoadMoreHandler(this::onLoadMore);
    }

    private FavShareAdapter createAdapter() {
        // Only new_house gets its own adapter; second_house, community, rent_house and any other
        // value use the second-hand house adapter.
        switch (module) {
            case "new_house":
                return new FavNewHouseShareAdapter(this);
            case "second_house":
            default:
                return new FavHouseShareAdapter(this);
        }
    }

    private void reload() {
        // Resetting to page 0 makes the next response replace the whole list instead of appending.
        page = 0;
        loadData();
    }

    private void loadData() {
        // Captured before the request because onPageLoaded advances page before onDataLoaded runs;
        // reading page later would make a first-page result look like an appended one.
        boolean firstPage = page == 0;
        // The steps run in this order before the subscriber: stop the refresh header, update
        // paging, then fill the list. The disposable is handed to the base activity.
        addDisposable(buildDataSource().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onRefreshResponse)
                .doOnNext(this::onPageLoaded)
                .subscribe(items -> onDataLoaded(firstPage, items),
                        error -> onLoadError(firstPage, error)));
    }

    private Observable<List<FavItem>> buildDataSource() {
        switch (module) {
            case "second_house":
                // Second-hand houses and any unknown module use the filtered list driven by the
                // intent's params.
                return buildParamsDataSource();
            case "new_house":
                // Deleted new houses are dropped one at a time and the rest are collected back
                // into a single list. A page of 20 with 3 deleted shows 17, while lastPageCount
                // stays 20.
                return ApiClient2.getInstance()
                        .getNewHouseList(getPageSize(), page * getPageSize())
                        .map(ListResponse::getList)
                        .doOnNext(list -> lastPageCount = list.size())
                        .flatMap(Observable::fromIterable)
                        .filter(FavShareActivity::isNotDeleted)
                        .toList()
                        .toObservable()
                        .map(this::toNewHouseItems);
            case "community":
                return ApiClient2.getInstance()
                        .getBaseCommunityList(getPageSize(), page * getPageSize())
                        .map(ListResponse::getList)
                        .map(this::toCommunityItems);
            case "rent_house":
                return ApiClient2.getInstance()
                        .getFavRents(getPageSize(), page * getPageSize())
                        .map(ListResponse::getList)
                        .map(this::toRentingHouseItems);
            default:
                return buildParamsDataSource();
        }
    }

    private Observable<List<FavItem>> buildParamsDataSource() {
        //noinspection unchecked
        HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra("params");
        // Filter parameters come from the launching intent and are sent with every page request of
        // this list.
        return ApiClient2.getInstance()
                .getFavHouseList(getPageSize(), page * getPageSize(), params)
                .map(ListResponse::getList)
                .map(this::toHouseItems);
    }

    private void onRefreshResponse(List<FavItem> items) throws Exception {
        // Runs for every successful page, load-more pages as well as pull-to-refresh ones.
        completeRefresh();
    }

    private void onPageLoaded(List<FavItem> items) throws Exception {
        // New-house pages use the pre-filter count so that deleted entries do not end paging
        // early; the other modules use the converted list's size.
        updateLoadMoreState(module.equals("new_house") ? lastPageCount : items.size());
    }

    private void onDataLoaded(boolean refresh, List<FavItem> items) throws Exception {
        updateList(items, refresh);
    }

    private void onLoadError(boolean refresh, Throwable error) throws Exception {
        // The refresh header must also be stopped on failure, or it would stay in its refreshing
        // state.
        completeRefresh();
        showLoadError(refresh);
    }

    private static boolean isNotDeleted(BaseNewHouse house) throws Exception {
        // Zero means not deleted; any other value removes the entry.
        return house.getNewhouse_deleted() == 0;
    }

    private void updateLoadMoreState(int itemCount) {
        boolean isEmpty = itemCount == 0;
        // Only an exactly full page means more may follow. With 20 items page moves from 0 to 1;
        // with 7 items paging ends and page stays unchanged.
        boolean hasMore = itemCount == getPageSize();
        if (hasMore) {
            page++;
        }
        loadMoreContainer.loadMoreFinish(isEmpty, hasMore, false);
    }

    private int getPageSize() {
        // Fixed page size of 20. It is both the request limit and the full-page test in
        // updateLoadMoreState.
        return 20;
    }

    private void completeRefresh() {
        refreshLayout.refreshComplete();
    }

    /**
     * Each converter wraps the model together with its id, so the adapter can select and look up
     * items by id whatever the module's model type.
     */
    private List<FavItem> toHouseItems(List<BaseHouse> houses) {
        List<FavItem> items = new ArrayList<>();
        for (BaseHouse house : houses)
            items.add(new FavItem(house.getId(), house));
        return items;
    }

    private List<FavItem> toNewHouseItems(List<BaseNewHouse> houses) {
        List<FavItem> items = new ArrayList<>();
        for (BaseNewHouse house : houses)
            items.add(new FavItem(house.getId(), house));
        return items;
    }

    private List<FavItem> toCommunityItems(List<BaseCommunity> communities) {
        List<FavItem> items = new ArrayList<>();
        for (BaseCommunity community : communities)
            items.add(new FavItem(community.getId(), community));
        return items;
    }

    private List<FavItem> toRentingHouseItems(List<RentingHouse> houses) {
        List<FavItem> items = new ArrayList<>();
        for (RentingHouse house : houses)
            items.add(new FavItem(house.getId(), house));
        return items;
    }

    private void updateList(List<FavItem> items, boolean replaced) {
        // A first-page result replaces everything and decides between the list and the empty view;
        // later pages only append and always show the list.
        if (replaced) {
            adapter.replaceItems(items);
            if (items.isEmpty()) {
                showEmptyView();
            } else {
                showListView();
            }
        } else {
            showListView();
            adapter.addItems(items);
        }
    }

    protected void showListView() {
        listView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        emptyHint.setText("暂无数据");
        btnEmptyAction.setText("");
        // Replacing the listener drops any retry handler set by showLoadError, so the empty-state
        // button does nothing here.
        btnEmptyAction.setOnClickListener(FavShareActivity::onEmptyActionClick);
    }

    private void showLoadError(boolean fatal) {
        // Only a first-page failure takes over the screen with a retry button; a failed load-more
        // shows the error in the footer and keeps the loaded items.
        if (fatal) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyHint.setText("加载失败");
            btnEmptyAction.setText("重新加载");
            btnEmptyAction.setOnClickListener(this::onRetryClick);
        } else {
            loadMoreContainer.loadMoreError(-1, "加载失败");
        }
    }

    private void onRetryClick(View view) {
        // Starts the refresh through the pull layout, which calls onRefreshBegin and so reload().
        refreshLayout.autoRefresh(false);
    }

    // The empty-state button has no action when there is simply no data
    private static void onEmptyActionClick(View view) {
    }

    private void onLoadMore(LoadMoreContainer container) {
        loadData();
    }

    private void onSelectionChanged(int count) {
        // The select-all icon shows as selected only when every loaded item is selected, for
        // example 5 of 5; the share button needs at least one.
        ivSelectAll.setSelected(count == adapter.getCount());
        btnShareFav.setEnabled(count > 0);
    }

    @Override
    public void onNavigationBack() {
        super.onNavigationBack();
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.iv_select_all)
    public void onIvSelectAllClicked() {
        toggleSelectAll();
    }

    @OnClick(R.id.tv_select_all)
    public void onTvSelectAllClicked() {
        toggleSelectAll();
    }

    private void toggleSelectAll() {
        // There is nothing to select in an empty list, so the icon is left unchanged.
        if (adapter.getCount() == 0) return;

        // The icon's state is flipped first, and the new state then decides whether the adapter
        // selects everything or clears it.
        ivSelectAll.setSelected(!ivSelectAll.isSelected());
        if (ivSelectAll.isSelected()) {
            adapter.selectAll();
            btnShareFav.setEnabled(true);
        } else {
            adapter.clearSelection();
            btnShareFav.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_share_fav)
    public void onBtnShareFavClicked() {
        int count = adapter.getSelectedIds().size();
        // No selection means nothing to share.
        if (count == 0) return;

        // A single selection is shared as that item's own detail page. The loop finds its model
        // among the loaded items, and if the id is no longer there nothing is shared.
        if (count == 1) {
            int selectedId = adapter.getSelectedIds().get(0);
            for (FavItem item : adapter.getFavItems()) {
                if (item.getId() == selectedId) {
                    shareItem(item);
                    return;
                }
            }
            return;
        }

        List<Integer> ids = adapter.getSelectedIds();
        ShareInfo shareInfo = new ShareInfo();
        // Ids are joined in selection order, so ids 12 and 34 become "12,34" in the link.
        String textPart = TextUtils.join(",", ids);
        // This local shadows the field: new houses use the newhouse path segment and every other
        // module uses house.
        String module = this.module.equals("new_house") ? "newhouse" : "house";
        if (this.module.equals("new_house")) {
            shareInfo.setText("我分享了" + ids.size() + "套新房楼盘，快去看看吧");
        } else {
            shareInfo.setText("我分享了" + ids.size() + "套二手房，快去看看吧");
        }

        // The nickname appears unencoded in the title but is percent-encoded with Uri.encode for
        // the query string.
        String nickname = SessionManager.getInstance().getUser().getNickname();
        String url = "https://m.housing.example/%s/%s-share?ids=%s&nickname=%s";
        // Placeholders are filled in this order: city sub-name, path segment, joined ids, encoded
        // nickname.
        url = String.format(url, CityManager.getInstance().getCitySubName(),
                module, textPart, Uri.encode(nickname));
        shareInfo.setUrl(url);
        shareInfo.setTitle(nickname + "分享的" + ids.size() + "套房源");
        shareInfo.setImgPath("http://file.housing.example/app/share_logo_200_200.jpg");
        new ShareDialog(this, shareInfo).show();
    }

    private void shareItem(FavItem item) {
        // The model is cast according to the module, so items must carry BaseNewHouse data for
        // new_house and BaseHouse data otherwise.
        boolean isNewHouse = module.equals("new_house");
        if (isNewHouse) {
            BaseNewHouse newHouse = (BaseNewHouse) item.getData();
            shareNewHouse(newHouse);
        } else {
            BaseHouse house = (BaseHouse) item.getData();
            shareHouse(house);
        }
    }

    private void shareHouse(BaseHouse house) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(getString(R.string.house_share_title));
        shareInfo.setQqTitle(getString(R.string.house_share_title_qq));
        // The string resource's placeholders are filled in this order: district, business area,
        // name, price via formatTenThousand, area, rooms, halls.
        shareInfo.setText(String.format(
                getString(R.string.house_share_context),
                house.getDistrict(),
                house.getBusiness(),
                house.getName(),
                FormatUtils.formatTenThousand(house.getPrice()),
                FormatUtils.formatArea(house.getArea()),
                house.getRooms(),
                house.getHalls()));
        shareInfo.setImgPath(house.getCover());
        // The detail link uses house_id, not the id used for selection.
        String url = "https://m.housing.example/" + CityManager.getInstance().getCitySubName
                () + "/house/" + house.getHouse_id();
        shareInfo.setUrl(url);

        new ShareDialog(this, shareInfo).show();
    }

    private void shareNewHouse(BaseNewHouse newHouse) {
        ShareInfo shareInfo = new ShareInfo();
        // A comma is appended to the district name before it goes into the title format.
        String districtPart = newHouse.getDistrict_name() + ",";
        String title = String.format(getString(R.string.new_house_share_title),
                newHouse.getName(), districtPart);
        shareInfo.setTitle(title);
        shareInfo.setQqTitle(title);
        shareInfo.setText(String.format(
                getString(R.string.new_house_share_context),
                newHouse.getPrice_avg(),
                newHouse.getHouse_type(),
                newHouse.getAddress()));
        shareInfo.setImgPath(newHouse.getTitlepic());
        // New-house links pass the id as a query parameter on the detail path.
        String url = "https://m.housing.example/" + CityManager.getInstance().getCitySubName() +
                "/new-house/detail?id=" + newHouse.getId();
        shareInfo.setUrl(url);

        new ShareDialog(this, shareInfo).show();
    }

}
