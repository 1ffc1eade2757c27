/*
 * Runs a paged, pull-to-refresh house list screen whose filters come from a drop-down menu and
 * whose data source is supplied by subclasses. onCreate wires the views in initView, creates the
 * three parameter maps, calls the subclass hooks initParams, loadExtra and loadData in that order,
 * then asks for a location fix. requestData merges filterParams, cacheParams, extraParams and the
 * last location, adds @limit and @offset from pageIndex, and calls requestList on the io
 * scheduler; the rest runs on the main thread. There it shows the total for a first page, hides
 * loading, advances pageIndex and fills or empties the list. A header bar above the list collapses
 * with scroll and fling gestures by changing its top margin, while a blank list header of the same
 * height keeps the first rows below it.
 */
package com.peldavik.house.ui.refreshlist;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.dialog.AlertDialog;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.house.ui.view.loadmore.LoadMoreHandler;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.ui.view.loadmore.LoadMoreUIHandler;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.PopupDownMenu;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.view.widget.SearchTopBar;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.chat.view.ConversationListActivity;
import com.peldavik.house.city.CityForceCache;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.CommunityCenter;
import com.peldavik.house.data.model.Force;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.map.LocationClientHolder;
import com.peldavik.house.secondhouse.BelongCommunitySignInfoView;
import com.peldavik.house.secondhouse.HouseListMenu;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.version.assets.CityDataManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRefreshListActivity<T> extends BaseActivity implements AdapterView.OnItemClickListener, PopupDownMenu.OnMenuChangeListener {
    protected static String TAG = "BaseRefreshListActivity";
    protected static final int CITY_REQUEST_CODE = 111;
    private static final int PAGE_SIZE = 20;
    protected LinearLayout noContentLayout;
    protected TextView tvMessage;
    protected TextView tvRemind;
    protected TextView   tvRetry;
    protected ImageView  ivNoContent;
    /**
     * Loading animation shown over the list until hideLoading; while it is visible,
     * pull-to-refresh is refused.
     */
    private   View       loadingDogLayout;

    protected PtrFrameLayout       ptrLayout;
    private   LoadMoreListViewContainer loadMoreContainer;
    protected ListView             listView;

    protected BaseListAdapter<T> adapter;
    /**
     * requestData copies filterParams, then cacheParams, then extraParams into one map, so on a
     * shared key extraParams wins over cacheParams, which wins over filterParams.
     */
    protected HashMap<String, String> filterParams;
    protected HashMap<String, String> cacheParams;
    protected HashMap<String, String> extraParams;

    protected String    keyword   = "";
    /**
     * Zero means the next request fetches the first page; reload and resetFilters set it back to
     * 0, and onPageLoaded raises it only after a full page.
     */
    protected int       pageIndex = 0;
    protected SearchTopBar searchTopBar;

    protected HouseListMenu menu;
    protected boolean paused;
    private   ViewGroup headerLayout;
    /**
     * Measured height of headerLayout, read 100 ms after initView; it sizes the placeholder and is
     * the lower bound for the header's top margin, and it changes by 140dp when the community info
     * view is shown or hidden.
     */
    protected int        headerHeight;

    private GestureDetector         gestureDetector;
    /**
     * Blank first row of the list, headerHeight tall, so that rows start below the header bar that
     * overlays the list.
     */
    protected View                  headerPlaceholder;
    private   BelongCommunitySignInfoView communityInfoView;//社区签约信息
    /**
     * Set once a menu change passes the city check and starts a refresh.
     */
    protected boolean hasFiltered = false;

    /**
     * Set to 0 when a refresh completes and to the current time on each header reset; together
     * with refreshAllowed it enforces a 600 ms pause between refreshes.
     */
    public long lastRefreshTime;
    private boolean refreshAllowed = true;
    /**
     * Subtracted from the header's top on API 19 and 20 only.
     */
    private int statusBarHeight = 0;

    //Location
    private AMapLocation location;

    /**
     * Fed every touch on the list; each callback returns false, so the ListView still scrolls on
     * its own while only onScroll and onFling move the header.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is positive when the finger moves up, so passing -distanceY pulls the
            // header up; with more than 6 items only, a 30 px upward drag lowers its top by 30,
            // clamped by moveHeader.
            if (BaseRefreshListActivity.this.listView.getVisibility() == View.VISIBLE) {
                if (BaseRefreshListActivity.this.adapter.getCount() > 6)//表里少于6个时就不动了
                    moveHeader(-distanceY);
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d(TAG, "velocityY: " + velocityY);
            int top = getHeaderTop();
            // A downward fling faster than 1000 px/s brings a partly hidden header back to 0; an
            // upward fling hides it only if the placeholder row (position 0) has already scrolled
            // out of view.
            if (velocityY > 1000 && top < 0)
                animateHeaderMargin(top, 0);
            else if (velocityY < 0 && top > -headerHeight && listView.getFirstVisiblePosition() > 0)
                animateHeaderMargin(top, -headerHeight);
            return false;
        }
    };

    /**
     * The visibility check keeps the 140dp subtraction paired with the addition in
     * showCommunityInfo, so repeated calls shrink the header only once.
     */
    public void hideBelongInfo() {
        if (communityInfoView != null && communityInfoView.getVisibility() == View.VISIBLE) {
            communityInfoView.setVisibility(View.GONE);
            adjustHeaderHeight(DensityUtil.dp2px(BaseRefreshListActivity.this, -140));
            communityInfoView.hideView();
        }
    }

    /**
     * Called once in initView; the adapter is attached to the list only later, in the delayed
     * runnable there.
     */
    protected abstract BaseListAdapter<T> createAdapter();

    /**
     * Called in onCreate after initParams and before loadData.
     */
    public abstract void loadExtra();

    protected abstract void loadData();

    protected abstract void initParams();

    /**
     * The returned view is cast to LoadMoreUIHandler in initView, so it must implement that
     * interface.
     */
    protected abstract View createLoadMoreView();

    /**
     * Passed as the selection to the menu in initTabDatas; subclasses override it to preselect
     * items.
     */
    protected MenuData getMenuData() {
        return null;
    }

    /**
     * Passed to loadMoreFinish as its third argument on every page.
     */
    protected abstract boolean hasMorePages();


    //适用于PtrFrameLayout+ListView的方式来实现的列表
    public abstract Observable<ListResponse<T>> requestList(Map<String, String> params);

    /**
     * Besides the two icons, this looks up headerLayout, which the gesture code, getHeaderTop and
     * the delayed sizing in initView all depend on.
     */
    private void initSearchBar() {
        searchTopBar = findViewById(R.id.searchTopBar);
        searchTopBar.setOnIconLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onBackPressed();
            }
        });
        searchTopBar.setOnIconRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //跳转到会话页面
                Log.d(TAG, "onClick: 跳转到会话页面");
                boolean isLogin = SessionManager.getInstance().isLoggedIn();
                // Without a session the conversation list is not opened; the user is sent to log
                // in instead.
                if (!isLogin) {//未登录
                    toLogin();//引导去登陆界面
                } else {
                    Intent intent = new Intent(context, ConversationListActivity.class);
                    startActivity(intent);
                }
            }
        });
        headerLayout = (ViewGroup) findViewById(R.id.header_layout);
    }

    /**
     * The image's drawable must be an AnimationDrawable or the cast fails; the animation starts at
     * once and keeps running until hideLoading hides the layout.
     */
    private void initLoadingDog() {
        loadingDogLayout = findViewById(R.id.loading_dog_layout);
        ImageView loadingDog = (ImageView) findViewById(R.id.loading_dog);
        AnimationDrawable drawable = (AnimationDrawable) loadingDog.getDrawable();
        drawable.start();
    }

    protected void onMapFind() {
    }

    /**
     * Reached both from a pull on the header (onRefreshBegin) and from menu changes through
     * refreshForFilter; the default starts again at the first page.
     */
    protected void onRefresh() {
        reload();
    }

    /**
     * Refreshes a list for a changed filter. autoRefresh is ignored while a refresh still shows
     * its header (its minimum loading time, then closing), which lost a quick second pick: then
     * refresh runs at once. An idle header refreshes at once too: a later start waits for the
     * header's scroll, which does not come when the header already stands there.
     */
    public static void refreshForFilter(PtrFrameLayout ptrLayout, Runnable refresh) {
        // Sampled before calling autoRefresh, because afterwards isAutoRefresh reports the request
        // just made rather than an earlier one.
        boolean headerBusy = ptrLayout.isRefreshing() || ptrLayout.isAutoRefresh();
        ptrLayout.autoRefresh(true);
        if (headerBusy || !ptrLayout.isAutoRefresh()) {
            refresh.run();
        }
    }

    @Override
    public void onChange(Map<String, String> map) {
        List<String> names = new ArrayList<>();
        names.add("key");
        names.add("cid");
        names.add("@order");
        names.add("near_subway_station");
        names.add("is_key");
        names.add("sales_tax");
        names.add("is_quality");
        names.add("urgent_sell");
        names.add("agent_claim");
        Map moreParams = collectFilterParams(names);
        filterParams = ApiClient2.defaultLimitParams();
        filterParams.putAll(moreParams);
        filterParams.putAll(map);

        // If the district belongs to a forced city switch, a dialog is shown and no refresh runs;
        // filterParams keeps the new values until the user answers.
        if (filterParams.containsKey("did") && filterParams.get("did") != null) {
            if (checkForce(filterParams.get("did"))) {
                return;
            }
        }

        hasFiltered = true;
        refreshForFilter(ptrLayout, this::onRefresh);

        Log.e(TAG, "长度: " + filterParams.size());
        for (Map.Entry<String, String> entry : filterParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Log.e(TAG, "map遍历: Key = " + key + ", Value = " + value);
        }
    }

    /**
     * The view must be a HouseListMenu; its changes come back to onChange.
     */
    private void initMenu() {
        menu = (HouseListMenu) findViewById(R.id.refresh_list_menu);
        menu.setMenuChangeListener(this);
    }


    /**
     * Cancel removes did so that later requests do not carry the district; confirming switches
     * city and closes this screen.
     */
    private void showForceDialog(final Force force) {
        AlertDialog alertDialog = new AlertDialog(this);
        VdsAgent.showDialog(alertDialog);
        alertDialog.setTitleRes(R.string.force_title);
        alertDialog.setMessage("您确定要切换到" + force.getCity_name() + "吗？");
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialogInterface, int i) {
                VdsAgent.onClick(this, dialogInterface, i);
                filterParams.remove("did"); //移除did字段
            }
        });
        alertDialog.setPositiveButton(R.string.force_sure, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialogInterface, int i) {
                VdsAgent.onClick(this, dialogInterface, i);
                switchCity(force);
            }
        });
    }

    private void switchCity(Force force) {
        // The target city id comes from getIs_force_jump, not from the current city.
        String cityId = force.getIs_force_jump();
        // The broadcast is sent only when the city really changes, and before CityManager
        // switches, while getCurrentCityId still returns the old city.
        if (!cityId.equals(CityManager.getInstance().getCurrentCityId())) {
            sendCityChangeBroadcast();
        }
        CityManager.getInstance().switchCity(cityId);
        CityManager.getInstance().saveCityName(force.getCity_name());
        CityDataManager.getInstance().refresh();
        finish();
    }

    /**
     * Local broadcast with action "ChangeCity"; only receivers registered in this process for that
     * action get it.
     */
    private void sendCityChangeBroadcast() {
        Log.d(TAG, "sendCityChangeBroadCast: ");
        Intent intent = new Intent();
        intent.setAction("ChangeCity");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * Subclasses may swap the layout, but it must hold every id that initView and the other init
     * methods look up.
     */
    protected int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are wired before the parameter maps exist, so createAdapter, createHeaderView
        // and createLoadMoreView must not read filterParams, cacheParams or extraParams.
        setContentView(getLayoutId());
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        StatusBarUtil.setStatusBarColor(BaseRefreshListActivity.this, "white");
        gestureDetector = new GestureDetector(this, gestureListener);
        initView();

        filterParams = ApiClient2.defaultLimitParams();
        cacheParams = new HashMap<>();
        extraParams = new HashMap<>();

        initParams();
        loadExtra();
        loadData();

        //获取当地location
        requestLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must run before showCommunityInfo or showCenterInfo, which use communityInfoView without a
     * null check; intents from the view are started by this activity.
     */
    public void initBelongInfo() {
        communityInfoView = findViewById(R.id.community_info_searched);
        communityInfoView.setContext(this);
        communityInfoView.setOnBelongSearchedListener(new BelongCommunitySignInfoView.OnBelongSearchedListener() {
            @Override
            public void onIndexSelected(int index) {
            }

            @Override
            public void startIntent(Intent intent) {
                startActivity(intent);
            }
        });
    }

    /**
     * The header grows by 140dp only when the view goes from GONE to VISIBLE, mirroring
     * hideBelongInfo; a second call just refreshes the shown data.
     */
    public void showCommunityInfo(Community community) {
        if (community == null) {
            return;
        }
        if (communityInfoView.getVisibility() == View.GONE) {
            communityInfoView.setVisibility(View.VISIBLE);
            adjustHeaderHeight(DensityUtil.dp2px(this, 140));
        }
        communityInfoView.setCommunityInfo(community);
    }

    public void showCenterInfo(CommunityCenter center) {
        if (center == null) {
            return;
        }
        // Updates the centre data only; visibility and header height stay as they are.
        communityInfoView.setCenterInfo(center);
    }

    /**
     * total is the size of the page just received, not the server total. Example: 20 items raise
     * pageIndex to 1 with hasMore true; 7 items leave pageIndex alone with hasMore false; 0 items
     * also set emptyData.
     */
    protected void onPageLoaded(int total) {
        boolean emptyData = (total == 0);
        boolean hasMore = false;
        if (total >= PAGE_SIZE) {
            ++pageIndex;
            hasMore = true;
        }
        loadMoreContainer.loadMoreFinish(emptyData, hasMore, hasMorePages());
    }

    /**
     * No-match state: unlike showError, the retry button is hidden.
     */
    protected void showEmpty(List<T> list) {
        noContentLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.no_content).into(ivNoContent);
        tvMessage.setText("没有找到符合条件的房源");
        tvRemind.setText("请换个搜索条件试试");
        listView.setVisibility(View.GONE);
        tvRetry.setVisibility(View.GONE);
    }

    protected void showError(Throwable throwable) {
        // A response can arrive after the activity is destroyed, so the views are left alone then.
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        noContentLayout.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(R.drawable.no_internet).into(ivNoContent);
        tvMessage.setText("数据加载失败");
        tvRemind.setText("请检查你的手机是否联网");
        tvRetry.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        // Retry calls requestData with the unchanged pageIndex, so a failed later page is fetched
        // again rather than starting over.
        tvRetry.setOnClickListener(this::onRetryClick);
    }

    protected void showCount(long total) {
        // The string resource is used as a format pattern with the total; onCountShown runs before
        // the toast.
        String success = getResources().getString(R.string.house_count);
        onCountShown(total);
        ToastUtils.showIconToast(BaseRefreshListActivity.this, getResources().getString(R.string.icon_correct), String.format(success, total), Toast.LENGTH_SHORT);
    }

    protected void onCountShown(long total) {
    }

    /**
     * A first page replaces the adapter's items, or shows the empty state when empty; later pages
     * are appended, and an empty later page adds nothing.
     */
    protected void showList(ListResponse<T> listResponse, boolean isFirstPage) {
        List<T> list = listResponse.getList();
        if (isFirstPage) {
            if (list.isEmpty()) {
                showEmpty(listResponse.getOther());
            } else {
                noContentLayout.setVisibility(View.GONE);
                adapter.replaceItems(list);
                listView.setVisibility(View.VISIBLE);
            }
        } else {
            if (noContentLayout.getVisibility() == View.VISIBLE) {
                noContentLayout.setVisibility(View.GONE);
            }
            adapter.addItems(list);
        }
    }

    /**
     * Reports the page length, not the server total, so pageIndex advances only after a full page.
     */
    private void updateItemCount(ListResponse<T> listResponse) throws Exception {
        List<T> list = listResponse.getList();
        onPageLoaded(list.size());
    }

    /**
     * Clears extraParams and the menu but keeps filterParams and cacheParams, then loads the first
     * page directly without the pull header.
     */
    public void resetFilters() {
        extraParams.clear();
        menu.reset();
        hideBelongInfo();
        pageIndex = 0;
        requestData();
    }

    public void onMenuBack() {
        onBackPressed();
    }

    /**
     * initSearchBar must run first because it finds headerLayout; the list, adapter and load-more
     * views are set up after the pull-to-refresh layout.
     */
    protected void initView() {
        initSearchBar();
        initMenu();
        initLoadingDog();

        noContentLayout = (LinearLayout) findViewById(R.id.mll_no_content);
        tvMessage = (TextView) findViewById(R.id.mtv_msg);
        tvRemind = (TextView) findViewById(R.id.mtv__msg_remind);
        tvRetry = (TextView) findViewById(R.id.mtv_retry);
        ivNoContent = (ImageView) findViewById(R.id.miv_no_content);


        boolean hasMap = isMapEnabled();
        View mapFindBtn = findViewById(R.id.icon_map_find);
        if (hasMap) {
            mapFindBtn.setVisibility(View.VISIBLE);
        } else {
            mapFindBtn.setVisibility(View.GONE);
        }
        mapFindBtn.setOnClickListener(this::onMapFindClick);

        // PtrFrameLayout
        ptrLayout = (PtrFrameLayout) findViewById(R.id.ptr_layout);
        View headerView = createHeaderView();
        // A header that does not implement PtrUIHandler fails here with a RuntimeException as the
        // screen opens, since it is also added as a UI handler.
        if (!(headerView instanceof PtrUIHandler)) {
            throw new RuntimeException("HeaderView must implements PtrUIHandler");
        }
        ptrLayout.setHeaderView(headerView);
        ptrLayout.addPtrUIHandler((PtrUIHandler) headerView);

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (loadingDogLayout != null && loadingDogLayout.getVisibility() == View.VISIBLE) {
                    return false; // listview正在加载数据时不允许重刷
                }
                long now = System.currentTimeMillis();
                if (getHeaderTop() != 0) {
                    return false;  // listview不显示完全时不允许重刷
                }
                if (!refreshAllowed) {
                    // Example: with lastRefreshTime 1000, a check at 1500 still refuses; at 1700
                    // the flag is set again, but this call still returns false and the next one
                    // may proceed.
                    if (now - lastRefreshTime > 600) {
                        refreshAllowed = true;
                    }
                    return false; // 刚刷新完之后一定时间内不允许重刷
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });

        ptrLayout.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                // 校正headerView的位置，使它显示在标题栏下方
                hideHeaderView();
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                lastRefreshTime = 0; // 0表示刷新完成
                Log.d(TAG, "onUIRefreshComplete: ");
            }

            @Override
            public void onUIReset(PtrFrameLayout frame) {
                long now = System.currentTimeMillis();
                // After a completed refresh lastRefreshTime is 0, so the difference is large and
                // refreshing stays allowed; a reset within 600 ms of the last one blocks it.
                refreshAllowed = now - lastRefreshTime >= 600; // 刚刷新完之后600毫秒内不允许重刷
                lastRefreshTime = now;
                resetHeader();
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
            }
        });

        // listview
        listView = (ListView) findViewById(R.id.house_list);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event to the ListView, so the gesture detector only
                // watches.
                return false;
            }
        });

        adapter = createAdapter();

        // loadmore
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_container);
        View loadMoreView = createLoadMoreView();
        loadMoreView.setVisibility(View.GONE);
        loadMoreContainer.setLoadMoreView(loadMoreView);
        // Casting the view to LoadMoreUIHandler requires createLoadMoreView to return a view that
        // implements it.
        loadMoreContainer.setLoadMoreUIHandler((LoadMoreUIHandler) loadMoreView);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer container) {
                BaseRefreshListActivity.this.onLoadMore();
            }
        });

        listView.setOnItemClickListener(this);
        // Waits 100 ms so headerLayout has been laid out and has a height; only then is the
        // placeholder added and the adapter attached, with the placeholder created just once.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (headerLayout == null) {
                    return;
                }
                headerHeight = headerLayout.getHeight();
                if (headerPlaceholder == null) {
                    headerPlaceholder = new View(BaseRefreshListActivity.this);
                    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
                    headerPlaceholder.setLayoutParams(layoutParams);
                }
                if (headerPlaceholder != null) {
                    listView.addHeaderView(headerPlaceholder);
                    listView.setAdapter(adapter);
                }
                // The placeholder was added just before, so resetHeader only clears the
                // container's margin and adds no second header.
                resetHeader();
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        paused = false;
        super.onResume();
    }

    protected void reload() {
        pageIndex = 0;
        requestData();
    }

    /**
     * Uses the current pageIndex, which onPageLoaded has already advanced after the last full
     * page.
     */
    protected void onLoadMore() {
        requestData();
    }

    /*重要方法，筛选、定位时在这里再加个参数*/
    protected void requestData() {
        // Captured when the request is built, so a later change to pageIndex does not alter how
        // this response is shown.
        final boolean isFirstPage = (pageIndex == 0);
        Map<String, String> params = new HashMap<>();
        params.putAll(filterParams);
        params.putAll(cacheParams);
        params.putAll(extraParams);
        if (location != null) {
            String current_latitude = String.valueOf(location.getLatitude());//获取纬度
            String current_longitude = String.valueOf(location.getLongitude());//获取经度
            params.put("current_latitude", current_latitude);
            params.put("current_longitude", current_longitude);
        }

        // @limit and @offset are added on the io thread, with the offset read from pageIndex at
        // that moment. On the main thread the total toast runs first, then hideLoading, then
        // onPageLoaded advances pageIndex, and only then does showList run. An error at any step
        // goes to showError, which also ends loading.
        Observable<ListResponse> observable = Observable.just(params)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(map -> addLimitParam(map))
                .doOnNext(map -> addOffsetParam(map))
                .map(ApiClient2::copyWithoutNulls)
                .flatMap(this::requestList)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(listResponse -> maybeShowTotal(isFirstPage, listResponse))
                .doOnNext(listResponse -> onPageDone(listResponse))
                .doOnNext(listResponse -> updateItemCount(listResponse));

        addDisposable(observable.subscribe(listResponse -> handleResult(isFirstPage, listResponse),
                throwable -> handleError(throwable)));
    }

    private void onRetryClick(View view) {
        requestData();
    }

    protected View createHeaderView() {
        return new PullToRefreshDogHeaderView(this);
    }

    private void onMapFindClick(View view) {
        onMapFind();
    }

    protected boolean isMapEnabled() {
        return false;
    }

    /**
     * Logs the thread name, which shows the limit is added on the io scheduler.
     */
    private static void addLimitParam(Map map) throws Exception {
        map.put("@limit", String.valueOf(PAGE_SIZE));
        Log.d(TAG, "requestData-" + Thread.currentThread().getName());
    }

    private void addOffsetParam(Map map) throws Exception {
        // Example: pageIndex 3 gives "60".
        map.put("@offset", String.valueOf(pageIndex * PAGE_SIZE));
    }

    /**
     * getTotal is the server's total count, shown only for a first page.
     */
    private ListResponse maybeShowTotal(boolean isFirstPage, ListResponse response) throws Exception {
        if (isFirstPage) {
            showCount(response.getTotal());
        }
        return response;
    }

    private void onPageDone(ListResponse rsp) throws Exception {
        hideLoading();
    }

    private void handleResult(boolean isFirstPage, ListResponse response) throws Exception {
        showList(response, isFirstPage);
    }

    private void handleError(Throwable error) throws Exception {
        showError(error);
    }

    /**
     * Only checks the permission and never asks for it; requests built before the first callback
     * carry no coordinates.
     */
    private void requestLocation() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationClientHolder.getInstance(context.getApplicationContext())
                .requestLocation(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        VdsAgent.onLocationChanged(this, aMapLocation);
                        BaseRefreshListActivity.this.location = aMapLocation;

                    }
                });
    }

    /**
     * Without a placeholder nothing changes; a sum of 0 updates headerHeight but leaves the
     * placeholder's height unchanged. Example: 150 px plus 140dp at 3x density (420 px) gives 570
     * px.
     */
    protected void adjustHeaderHeight(int offset) {
        if (headerPlaceholder == null)
            return;
        headerHeight += offset;
        if (headerHeight == 0)
            return;
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) headerPlaceholder.getLayoutParams();
        layoutParams.height = headerHeight;
        headerPlaceholder.setLayoutParams(layoutParams);
    }

    /**
     * Keeps the top between -headerHeight and 0. Example: headerHeight 200, top -150, distance -80
     * gives -230, clamped to -200.
     */
    private void moveHeader(float distance) {
        int top = getHeaderTop();
        top += distance;//这个distance可能是负数
        if (top > 0)
            top = 0;
        if (top < -headerHeight)
            top = -headerHeight;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
        layoutParams.topMargin = top;
        headerLayout.setLayoutParams(layoutParams);
    }

    private void animateHeaderMargin(int from, int to) {
        // The duration equals the distance, so the header moves 1 px per millisecond; -120 to 0
        // takes 120 ms.
        long duration = Math.abs(to - from);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.setTarget(headerLayout);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
                layoutParams.topMargin = value;
                headerLayout.setLayoutParams(layoutParams);
            }
        });
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    /**
     * 0 means the header bar is fully shown and -headerHeight fully hidden; on API 19 and 20 the
     * raw top includes the status bar, so its height is taken off.
     */
    private int getHeaderTop() {
        int top;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //android 不是全屏时的top还包含了状态栏的高度
            top = headerLayout.getTop();
            top -= statusBarHeight;
        } else {
            top = headerLayout.getTop();
        }
        return top;
    }

    /**
     * Called after every successful page and from showError, so the pull header closes whatever
     * the outcome.
     */
    protected void hideLoading() {
        loadingDogLayout.setVisibility(View.GONE);
        ptrLayout.refreshComplete();
    }

    /**
     * Copies only the named keys whose current values are non-empty.
     */
    private Map collectFilterParams(List<String> names) {
        Map map = new HashMap();
        for (String name : names) {
            if (StringUtils.isNotEmpty(filterParams.get(name))) {
                map.put(name, filterParams.get(name));
            }
        }
        return map;
    }

    private void resetHeader() {
        // onUIReset can arrive before the delayed setup has created the placeholder, hence the
        // guard.
        if (ptrLayout == null || listView == null || headerPlaceholder == null)
            return;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ptrLayout.getLayoutParams();
        layoutParams.topMargin = 0;
        ptrLayout.setLayoutParams(layoutParams);

        // The header count check stops a second placeholder from being added.
        if (listView.getHeaderViewsCount() == 0)
            listView.addHeaderView(headerPlaceholder);
    }

    private void hideHeaderView() {
        if (ptrLayout == null)
            return;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ptrLayout.getLayoutParams();
        layoutParams.topMargin = headerHeight;
        ptrLayout.setLayoutParams(layoutParams);

        // Removing the placeholder while the container is shifted down avoids offsetting the rows
        // twice.
        if (headerPlaceholder != null)
            listView.removeHeaderView(headerPlaceholder);
    }//hideHeaderView()




    /**
     * Returns true, after showing the switch dialog, for the first entry of the current city's
     * force-jump list whose district id equals did; a missing list or no match returns false and
     * lets the refresh go on.
     */
    private boolean checkForce(String did) {
        List<Force> forceList = CityForceCache.getInstance().getForceJumps(CityManager.getInstance().getCurrentCityId());
        if (forceList != null) {
            for (Force force : forceList) {//查找force表中是否包含能够查找当前地区的切城需求
                String dId = force.getDistrict_id();
                if (did.equals(force.getDistrict_id())) {
                    Log.e(TAG, "checkForce: 好傻逼的需求.............");
                    showForceDialog(force);
                    return true;
                }
            }
        }
        return false;
    }

    protected void clearCacheParams() {
        // The next requestData builds its map without these values.
        cacheParams.clear();
    }

    public void initTabDatas(List<MenuData> list) {
        // The selection comes from getMenuData, which is null unless a subclass overrides it.
        menu.setMenuDataWithSelection(list, getMenuData());
    }
}
