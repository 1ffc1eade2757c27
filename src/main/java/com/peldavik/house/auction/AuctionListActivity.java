/*
 * Shows a paged list of auction houses under a cover banner, with a search bar, a drop-down
 * filter, pull-to-refresh and load-more. Every load goes through loadPage, which merges
 * filterParams and searchParams into one request. On the main thread it then shows a count toast
 * for a first page, converts houses to ListItems, advances pageIndex after a full page, and fills
 * or appends to the adapter. The list footer shows one of four views: load-more, empty,
 * search-empty or error. When logged in, each resume queries whether the list's community ("cid")
 * is followed, and the search-empty footer offers follow and unfollow.
 */
package com.peldavik.house.auction;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.ui.view.loadmore.LoadMoreDefaultFooterView;
import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.house.ui.view.loadmore.LoadMoreHandler;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.view.widget.SearchTopBar;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.chat.view.ConversationListActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.city.CityFiltersData;
import com.peldavik.house.data.repository.CommunityFavRepository;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.secondhouse.HouseListAdapter;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.ui.view.PullToRefreshDogHeaderView;
import com.peldavik.house.ui.refreshlist.BaseRefreshListActivity;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.house.webview.WebViewActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "HouseSubjectActivity";
    private HouseListAdapter adapter;
    private ListView listView;
    private Map<String, String> filterParams;
    /**
     * Search terms ("key", "cid") from the launch intent or the search screen. They are merged
     * over filterParams on each request.
     */
    private Map<String, String> searchParams = new HashMap();
    private LoadMoreDefaultFooterView footerView;
    private SearchTopBar searchTopBar;
    private FilterDropDownSelectView filterView;
    private PtrFrameLayout ptrLayout;
    private LoadMoreListViewContainer loadMoreContainer;
    /**
     * Zero-based page to request next. It is reset to 0 to reload and advanced only after a full
     * page of 20.
     */
    private int pageIndex = 0;
    private View searchEmptyView;
    private TextView concernedText;
    private TextView concernText;
    private String coverUrl;
    /**
     * Time of the last accepted item click in ms. It starts at 0, so the first click is always
     * taken.
     */
    private long lastClickTime;
    /**
     * Chooses the empty footer: search-empty when true, plain empty otherwise.
     */
    private boolean isFromSearch;

    public void onNavigateBack() {
        onBackPressed();
    }

    @Override
    protected String getPageTitle() {
        return "房源专题页";
    }

    private static final int REQUEST_CODE_SEARCH = 111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from openSearch's SearchActivity that carries data replaces the
        // search. It then reloads from the first page, since applySearchIntent resets pageIndex.
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK) {
            if (data != null) {
                applySearchIntent(data);
                loadPage();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_list);
        StatusBarUtil.setStatusBarStyle(this, "white");
        // initView must run first: initData writes into searchTopBar, and loadPage needs the
        // adapter and ptrLayout that initView creates.
        initView();
        initData();
    }


    private void initData() {
        Intent intent = getIntent();
        String key = intent.getStringExtra("key");
        String communityId = intent.getStringExtra("communityId");
        String communityName = intent.getStringExtra("communityName");
        coverUrl = intent.getStringExtra("cover");
        isFromSearch = intent.getBooleanExtra("isFromSearch", false);

        // filterParams is still null at first launch, so defaults are made here before anything is
        // put into it.
        if (filterParams == null) filterParams = ApiClient2.createDefaultFilterParams();
        if (StringUtils.isNotEmpty(key)) {
            searchParams.put("key", key);
            searchTopBar.setEditText(key);
        }
        if (StringUtils.isNotEmpty(communityId) && StringUtils.isNotEmpty(communityName)) {
            // When both a key and a community are given, the bar ends up showing the community
            // name, because this call comes second.
            searchTopBar.setEditText(communityName);
            searchParams.put("cid", communityId);
        }

        // Extra filter params from the caller are merged into the filters; loadPage adds the search
        // terms after them, so a "key" or "cid" set above overrides theirs.
        HashMap searchParam = (HashMap<String, String>) getIntent().getSerializableExtra("filterParams");
        if (searchParam != null) filterParams.putAll(searchParam);

        pageIndex = 0;
        loadFilters();
        loadPage();
    }

    private void initView() {
        searchTopBar = findViewById(R.id.searchTopBar);
        searchTopBar.setOnIconLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onBackPressed();
            }
        });
        searchTopBar.setOnRlEditClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openSearch();
            }
        });
        searchTopBar.setOnIconRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // open chat page
                Log.d(TAG, "onClick: 跳转到会话页");
                // Chat needs a session; logged-out users are sent to login instead.
                if (!SessionManager.getInstance().isLoggedIn()) {
                    startLogin();
                } else {
                    Intent intent = new Intent(context, ConversationListActivity.class);
                    startActivity(intent);
                }

            }
        });
        searchTopBar.setIconRightVisibility(View.VISIBLE);
        searchTopBar.setOnClearClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                clearSearch();
            }
        });
        // The three footers are inflated once and swapped in and out of listView by the
        // show*Footer methods.
        errorView = View.inflate(this, R.layout.subject_load_eror_layout, null);
        emptyView = View.inflate(this, R.layout.subject_load_empty_layout, null);
        searchEmptyView = View.inflate(this, R.layout.subject_search_empty_layout, null);

        concernText = searchEmptyView.findViewById(R.id.concern);
        concernedText = searchEmptyView.findViewById(R.id.concerned);
        concernText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Following needs a session. Unfollowing does not check it, because concernedText
                // only becomes visible after a logged-in status query or add.
                if (SessionManager.getInstance().isLoggedIn()) {
                    addFavorite();
                } else startLogin();
            }
        });
        concernedText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                cancelFavorite();
            }
        });

        ptrLayout = (PtrFrameLayout) findViewById(R.id.ptr_layout);

        // header
        final PullToRefreshDogHeaderView header = new PullToRefreshDogHeaderView(this);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reloadFirstPage();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when listView is scrolled to its top, so pulling
                // mid-list just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });

        listView = (ListView) findViewById(R.id.auction_list);
        View headerView = createHeaderView();
        // The header takes list position 0. onItemClick relies on the header row giving a null
        // item.
        listView.addHeaderView(headerView);
        adapter = new HouseListAdapter(this);
        listView.setAdapter(adapter);

        // footer
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_container);

        footerView = new LoadMoreDefaultFooterView(this);
        // The same footerView serves as both the load-more view and its UI handler.
        bindLoadMoreFooter();

        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer handler) {
                // Load-more calls loadPage with the pageIndex already advanced by the last full
                // page.
                loadPage();
            }
        });

        listView.setOnItemClickListener(this);

        filterView = findViewById(R.id.filter_view);
        filterView.setOnSelectedFilterParamsChangedListener(new FilterDropDownSelectView.FilterParamsListener() {
            @Override
            public void onParamsChanged(@NotNull Map<String, String> params) {
                // The new selection replaces every filter entry, including "@offset". After this,
                // parseCommunityId returns -1 unless the search or the new params carry "cid".
                filterParams.clear();
                filterParams.putAll(params);
                BaseRefreshListActivity.refreshForFilter(ptrLayout, AuctionListActivity.this::reloadFirstPage);
            }
        });

    }

    private View errorView;
    private View emptyView;

    private void reloadFirstPage() {
        // Restarting at offset 0 makes loadPage treat the result as a refresh that replaces the
        // adapter data.
        pageIndex = 0;

        loadPage();
    }

    private void loadPage() {
        Map<String, String> params = new HashMap<>();
        // The offset is written into filterParams itself, so it stays there until the next load or
        // filter change. For example, pageIndex 2 gives "@offset" = "40".
        filterParams.put("@offset", "" + pageIndex * 20);
        params.putAll(filterParams);
        // searchParams goes in last, so its "key" and "cid" win over same-named filter entries.
        params.putAll(searchParams);
        // isRefresh is fixed here because onPageLoaded advances pageIndex before showList runs.
        // Reading pageIndex later would turn a full first page into an append.
        boolean isRefresh = pageIndex == 0;

        // observeOn comes before the maps, so the toast, footer and adapter updates all run on the
        // main thread. The steps run in order: count toast (first page only), conversion, end of
        // pull refresh, footer and paging update, then rendering.
        addDisposable(ApiClient2.getInstance().getAuctionHouseList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .map(listResponse -> extractList(isRefresh, listResponse))
                .map(list -> toListItems(list))
                .doOnNext(list -> stopRefreshAfterLoad(list))
                .doOnNext(list -> onPageLoaded(list))
                .subscribe(list -> showList(isRefresh, list),
                        new HttpErrorConsumer(error -> onLoadError(error))));
    }

    private List extractList(boolean isRefresh, ListResponse listResponse) throws Exception {
        if (isRefresh) {
            // Only a first page shows the total, so the toast appears once per refresh and not on
            // each load-more.
            long total = listResponse.getTotal();

            showHouseCountToast(total);
        }

        return listResponse.getList();
    }

    private void stopRefreshAfterLoad(List list) throws Exception {
        finishRefresh();
    }

    private void onPageLoaded(List list) throws Exception {
        updateFooterState(list.size());
    }

    private void showList(boolean isRefresh, List list) throws Exception {
        renderList(list, isRefresh);
    }

    private List<ListItem> toListItems(List<BaseHouse> list) {
        List<ListItem> houses = new ArrayList<>();
        for (BaseHouse h : list) {
            ListItem item = new ListItem();
            // Every row is type 0 with the BaseHouse as its data; onItemClick casts it back.
            item.setType(0);
            item.setData(h);
            houses.add(item);
        }

        return houses;
    }

    private void updateFooterState(int size) {
        // Any non-empty page swaps in the load-more footer. An empty page leaves the footer choice
        // to renderList.
        if (size > 0) {
            showLoadMoreFooter();
        }
        boolean isEmpty = size == 0;
        boolean isHasMore = false;
        // 20 matches the page size used in loadPage's offset, so a full page means more may
        // follow. For example, 20 items on page 0 set pageIndex to 1 and the next load asks for
        // offset 20, while 13 items end paging.
        if (size == 20) {
            pageIndex++;
            isHasMore = true;
        }
        loadMoreContainer.loadMoreFinish(isEmpty, isHasMore, false);
    }

    private void renderList(List<ListItem> houses, boolean isRefresh) {
        // A refresh replaces the adapter data and a later page is appended. An empty refresh picks
        // its footer by isFromSearch.
        if (isRefresh) {
            adapter.setData(houses);
            if (houses.isEmpty()) {
                if (isFromSearch) {
                    showSearchEmptyFooter();
                } else {
                    showEmptyFooter();
                }
            }

        } else {
            adapter.addData(houses);
        }
    }

    private void onCoverClick(View view) {
        openHelpPage();
    }

    private void openHelpPage() {
        WebViewActivity.start(context, H5UrlBuilder.getFpfUrl());
    }

    @NonNull
    private View createHeaderView() {
        View headerView = View.inflate(this, R.layout.auction_list_header, null);
        ImageView coverView = headerView.findViewById(R.id.auction_cover);
        if (StringUtils.isEmpty(coverUrl)) {
            coverView.setImageResource(R.drawable.auction_list_banner);
        } else {
            Glide.with(getApplicationContext()).load(coverUrl).into(coverView);
        }
        coverView.setOnClickListener(view -> onCoverClick(view));
        return headerView;
    }

    private void showConcernTip() {
        // The flag is stored before the tip is shown, so onConcernSuccess skips the tip on later
        // follows while the stored flag holds.
        PreferenceStore.setConcernTipShown();

        findViewById(R.id.concern_tip_layout).setVisibility(View.VISIBLE);
    }

    private void showConcernState(Boolean concerned) {
        // Exactly one of the two texts is visible at a time.
        if (concerned) {
            concernedText.setVisibility(View.VISIBLE);
            concernText.setVisibility(View.GONE);
        } else {

            concernText.setVisibility(View.VISIBLE);
            concernedText.setVisibility(View.GONE);
        }
    }

    /**
     * Community that the follow calls act on, refreshed by parseCommunityId. It is -1 when the
     * list has no "cid".
     */
    private int communityId;
    /**
     * Favorite id from the last status query or add; cancelFavorite removes by it.
     */
    private String favId;

    private void loadConcernStatus() {
        communityId = parseCommunityId();

        CommunityFavRepository repository = CommunityFavRepository.getInstance(this);

        // The id is stored before being mapped to a boolean, and a non-empty id means the
        // community is followed. An error shows the unfollowed state.
        addDisposable(repository.queryFavoriteId(communityId)
                .doOnNext(this::setFavId)
                .map(StringUtils::isNotEmpty)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showConcernState, this::onConcernStatusError));

    }

    /**
     * Each show*Footer removes the other three footers and adds its own only when it has no
     * parent, so repeated calls never add a view twice.
     */
    private void showLoadMoreFooter() {
        listView.removeFooterView(errorView);
        listView.removeFooterView(emptyView);
        listView.removeFooterView(searchEmptyView);
        if (footerView.getParent() == null) listView.addFooterView(footerView);
    }

    private void showEmptyFooter() {
        listView.removeFooterView(footerView);
        listView.removeFooterView(errorView);
        listView.removeFooterView(searchEmptyView);
        if (emptyView.getParent() == null) listView.addFooterView(emptyView);
    }

    private void showErrorFooter() {
        listView.removeFooterView(footerView);
        listView.removeFooterView(emptyView);
        listView.removeFooterView(searchEmptyView);
        if (errorView.getParent() == null) listView.addFooterView(errorView);
    }

    private void showSearchEmptyFooter() {
        listView.removeFooterView(footerView);
        listView.removeFooterView(errorView);
        listView.removeFooterView(emptyView);
        if (searchEmptyView.getParent() == null) {
            listView.addFooterView(searchEmptyView);
        }
    }

    private void showHouseCountToast(long total) {
        String countStr = getResources().getString(R.string.house_count);
        // For example, a total of 35 is put into the house_count format string as the toast text.
        String msg = String.format(countStr, total);
        ToastUtils.show(this, getResources().getString(R.string.icon_correct), msg, Toast.LENGTH_SHORT);
    }

    private void finishRefresh() {
        ptrLayout.refreshComplete();
    }

    /**
     * Search terms go into searchParams, kept apart from filterParams, so clearSearch can drop
     * them without touching the filters. A picked community comes with its keyword; both are kept,
     * as initData keeps them from the launch intent, and the bar shows the community name.
     */
    private void applySearchIntent(Intent intent) {
        String key = intent.getStringExtra("key");
        String communityId = intent.getStringExtra("communityId");
        String communityName = intent.getStringExtra("communityName");
        isFromSearch = intent.getBooleanExtra("isFromSearch", false);

        if (filterParams == null) filterParams = ApiClient2.createDefaultFilterParams();
        // Old terms are dropped first, so a search without a community also removes an earlier
        // "cid".
        searchParams.clear();
        if (StringUtils.isNotEmpty(key)) {
            searchParams.put("key", key);
            searchTopBar.setEditText(key);
        }
        if (StringUtils.isNotEmpty(communityId) && StringUtils.isNotEmpty(communityName)) {
            searchTopBar.setEditText(communityName);
            searchParams.put("cid", communityId);
        }

        pageIndex = 0;
    }

    public void openSearch() {
        String keyword = searchTopBar.getEditText();
        // Passes the current bar text and the "auction_house" type. The result comes back through
        // onActivityResult with REQUEST_CODE_SEARCH.
        Intent intent = SearchActivity.createIntent(context, "auction_house", keyword);
        intent.putExtra("isShowHot", false);
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
    }

    public void clearSearch() {
        // Only the search terms are dropped. The filters stay, and loadPage rewrites "@offset" to
        // 0.
        searchParams.clear();
        pageIndex = 0;

        loadPage();
    }

    private void bindLoadMoreFooter() {
        loadMoreContainer.setLoadMoreUIHandler(footerView);
        loadMoreContainer.setLoadMoreView(footerView);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        long now = System.currentTimeMillis();

        // ignore clicks within 500 ms of the previous one
        if (now - lastClickTime < 500) return;

        lastClickTime = now;

        // parent.getAdapter() wraps the header and footers, so position counts the header. Header
        // and footer rows give a null item and are ignored.
        ListItem item = (ListItem) parent.getAdapter().getItem(position);
        if (item == null) return;

        BaseHouse houseItem = (BaseHouse) item.getData();

        Intent intent = new Intent(this, AuctionDetailActivity.class);
        intent.putExtra("houseId", houseItem.getId());
        startActivity(intent);
    }

    private void addFavorite() {
        communityId = parseCommunityId();

        // The follow button stays disabled until the request completes or fails. onConcernFinally
        // runs on completion only, so onConcernError re-enables it too.
        concernText.setEnabled(false);
        StatisticEventManager.getInstance().trackEvent("click_add_community_fav", null);
        CommunityFavRepository repository = CommunityFavRepository.getInstance(this);
        // For each returned id, favId is stored and the add is tracked with the community id
        // before the UI switches to followed.
        addDisposable(repository.addFavorite(communityId)
                .doOnNext(this::setFavId)
                .doOnNext(this::trackAddConcern)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConcernSuccess, this::onConcernError, this::onConcernFinally));
    }

    /**
     * The "cid" the list is loaded with: the search's (initData, applySearchIntent), else the filters'.
     * Returns -1 when neither has one. Integer.parseInt throws for a non-numeric "cid".
     */
    private int parseCommunityId() {
        communityId = -1;
        String cid = searchParams.get("cid");
        if (cid == null && filterParams != null) cid = filterParams.get("cid");
        if (cid != null) communityId = Integer.parseInt(cid);
        return communityId;
    }

    private void cancelFavorite() {
        CommunityFavRepository repository = CommunityFavRepository.getInstance(this);
        // On success the UI switches to unfollowed. Errors are only logged, so the followed state
        // stays shown.
        addDisposable(repository.removeFavorite(favId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCancelConcernSuccess, AuctionListActivity::logDeleteError));
    }

    private void onFilterDataLoaded(CityFiltersData filtersData) throws Exception {
        applyFilterData(filtersData);
    }

    private void applyFilterData(CityFiltersData filtersData) {
        // Only the auction branch of the city's filters feeds the drop-down.
        filterView.setFilterData(filtersData.getAuctionFilter().getChildren());
    }

    private void onLoadError(HttpError error) {
        ptrLayout.refreshComplete();
        // pageIndex 0 means the first page failed, since it only advances after a full page; the
        // list is then cleared and the error footer shown. A failed later page keeps its rows and
        // the load-more footer.
        if (pageIndex == 0) {
            showErrorFooter();
            adapter.setData(new ArrayList<>());
        } else {
            showLoadMoreFooter();
        }
        loadMoreContainer.loadMoreError(-1, error.getMessage());
    }

    private void logNetworkError(HttpError error) {
        Log.e("网络错误", error.getMessage());
    }

    private void loadFilters() {
        // Filters are loaded for the current city. A failure is only logged.
        CityDataManager.getInstance().loadCityFilters(CityManager.getInstance().getCurrentCityId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFilterDataLoaded, new HttpErrorConsumer(this::logNetworkError));
    }

    private void setFavId(String id) {
        this.favId = id;
    }

    private void onConcernFinally() throws Exception {
        concernText.setEnabled(true);
    }

    private void trackAddConcern(String id) throws Exception {
        Map<String, String> param = new HashMap<>();
        // Uses the communityId field that addFavorite set just before the request.
        param.put("communityId", String.valueOf(communityId));
        StatisticEventManager.getInstance().trackEvent("add_community_fav", param);
    }

    private void onConcernSuccess(String result) throws Exception {
        showConcernState(true);
        ToastUtils.show(getApplicationContext(), getString(R.string.icon_correct), "关注成功", Toast.LENGTH_SHORT);

        if (!PreferenceStore.isConcernTipShown()) showConcernTip();
    }

    private void onConcernError(Throwable o) throws Exception {
        concernText.setEnabled(true);
    }

    private void onCancelConcernSuccess(String result) throws Exception {
        showConcernState(false);
        ToastUtils.show(getApplicationContext(), getString(R.string.icon_correct),
                "取消关注成功", Toast.LENGTH_SHORT);
    }

    private static void logDeleteError(Throwable e) throws Exception {
        Log.e(TAG, "deleteConcern Error: " + e);
    }

    private void onConcernStatusError(Throwable e) throws Exception {
        Log.d(TAG, "getFavShort-error: " + e.getMessage());
        // A failed status query shows the follow button, as if the community were not followed.
        showConcernState(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rechecked on each resume, so returning from login or another screen refreshes the follow
        // state. Logged-out users keep the layout's default.
        if (SessionManager.getInstance().isLoggedIn()) loadConcernStatus();
    }
}
