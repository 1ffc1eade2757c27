/*
 * Shows a paged, filterable list of houses with pull-to-refresh, load-more, filter dropdowns and a
 * collapsible header. A shared queryParams map holds the search key or community id, the filter
 * ids and the "@offset" field. loadPage turns pageIndex into that offset, sends the request
 * through RequestExecutor to requestCallback, and keeps each Call so onDestroy can cancel it.
 * Filter tabs build popups from menu data parsed in onCreate, and search results come back through
 * onActivityResult to start again at page 0. The unread count in the navigation bar is kept in
 * step by observing EventCenter from onCreate until onDestroy.
 */
package com.peldavik.house.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.peldavik.house.R;
import com.peldavik.house.api.ApiClient;
import com.peldavik.house.api.ResponseCallback;
import com.peldavik.house.config.ApiUrls;
import com.peldavik.house.event.EventCenter;
import com.peldavik.house.model.House;
import com.peldavik.house.model.MenuInfo;
import com.peldavik.house.net.RequestExecutor;
import com.peldavik.house.stats.DataTasks;
import com.peldavik.house.ui.adapter.HouseAdapter;
import com.peldavik.house.ui.popup.filter.DistrictPopup;
import com.peldavik.house.ui.popup.filter.FilterPopupWindow;
import com.peldavik.house.ui.popup.filter.MorePopup;
import com.peldavik.house.ui.popup.filter.PricePopup;
import com.peldavik.house.ui.dialog.CityPickerDialog;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.ui.view.loadmore.PullToRefreshHeaderView;
import com.peldavik.house.util.LogUtils;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.network.request.ApiRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helper listeners and runnables are built with this activity as their argument; the
 * package-visible fields and final methods are the ones reachable from them.
 */
public class HouseListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NavigationView.OnNavigationListener, Observer {

    /**
     * Passed to startActivityForResult in onSearchViewClick and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_SEARCH = 0x6f;
    private static final String TAG = "HouseListActivity";
    int pageIndex = 0;
    ListView listView;
    HouseAdapter houseAdapter;
    TextView districtTab;
    TextView priceTab;
    TextView areaTab;
    TextView moreTab;
    /**
     * Cleared wherever pageIndex is reset to 0.
     */
    boolean isLoading;
    Map<String, String> queryParams;
    /**
     * Every Call started by loadPage is appended and never removed here; onDestroy cancels them
     * all. It is created in onCreate before any load can start.
     */
    List<okhttp3.Call> requestCalls;
    LoadMoreListViewContainer loadMoreContainer;
    /**
     * Handed as it stands to MorePopup each time the "more" tab opens.
     */
    Map<String, String> filterParams;
    /**
     * Filter menus by position: 0 district, 1 area, 2 price, 3 more. It becomes an empty list if
     * parsing fails, and then the tabs only toggle their selection without opening anything.
     */
    List<MenuInfo> menuInfos;
    LinearLayout emptyLayout;
    LinearLayout headerLayout;
    RelativeLayout bottomLayout;
    PtrFrameLayout refreshLayout;
    View tipLayout;
    View headerView;
    /**
     * Bounds the header's negative top margin in scrollHeader and sets the refresh layout's top
     * margin in hideHeader; it stays 0 until it is assigned.
     */
    int headerHeight;
    private TextView tipText;
    private TextView emptyTitleText;
    private TextView emptyHintText;
    private TextView retryButton;
    private ImageView emptyIcon;
    private NavigationView navigationView;
    private TextView subtitleText;
    private GestureDetector.OnGestureListener gestureListener;
    /**
     * 手势探测器
     */
    GestureDetector gestureDetector;
    /**
     * 上次获取属性
     */
    public long lastUnreadCount;
    /**
     * 是否首次加载
     */
    boolean isFirstLoad = true;
    /**
     * Stops a quick second tap from opening a second detail screen; it is set when a detail opens
     * and cleared in onResume.
     */
    private boolean itemClickPending;
    /**
     * Measured in onCreate; only getHeaderTop uses it, and only on KitKat.
     */
    private int statusBarHeight = 0;
    /**
     * 城市选择的position
     */
    int dialogSelection;

    public HouseListActivity() {
        // The listener is created here, before onCreate, so the GestureDetector built in onCreate
        // already has it.
        gestureListener = new HouseListGestureListener(this);
    }

    /**
     * 读取Intent 的Extras中的数据
     */
    final void readIntentExtras() {
        // A non-empty "key" extra wins; otherwise the community id is used, with the community
        // name shown in the search box. queryParams is filled from ApiClient's base params only
        // when it is still null, so later calls keep the entries already in the map.
        Intent intent = getIntent();
        String query = intent.getStringExtra("key");
        if (queryParams == null) {
            queryParams = ApiClient.getInstance().getBaseParams();
        }
        resetTabTitles();
        // 如果传递了key
        if (StringUtils.isNotEmpty(query)) {
            queryParams.put("key", query);
            navigationView.setSearchViewText(query);
        } else {
            String cid = intent.getStringExtra("communityId");
            String cName = intent.getStringExtra("communityName");
            if (StringUtils.isNotEmpty(cName)) {
                navigationView.setSearchViewText(cName);
            }
            // Stores whatever getStringExtra returned, including null when the extra is absent.
            queryParams.put("cid", cid);
        }
        isLoading = false;
        pageIndex = 0;
    }

    private void scrollHeader(float distanceY) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
        // New margin = current header top + drag distance, clamped to [-headerHeight, 0]. Example:
        // headerHeight 120, top -100, distanceY -50 gives -150, clamped to -120, so the header is
        // fully hidden.
        int marginTop = (int) (getHeaderTop() + distanceY);
        if (marginTop > 0) {
            marginTop = 0;
        }
        if (marginTop < -headerHeight) {
            marginTop = -headerHeight;
        }
        params.topMargin = marginTop;
        headerLayout.setLayoutParams(params);
    }

    private void animateHeader(int startY, int desY) {
        // The duration in ms equals the distance in pixels, so the speed is 1 px per ms: moving
        // from -120 to 0 takes 120 ms, and equal start and end values take 0 ms.
        long duration = Math.abs(desY - startY);
        ValueAnimator va = ValueAnimator.ofInt(startY, desY);
        va.setDuration(duration);
        va.setTarget(headerLayout);
        va.addUpdateListener(new HeaderAnimatorUpdateListener(this));
        if (!va.isRunning())
            va.start();
    }

    private void showNewHouseTip(long count) {
        tipLayout.setVisibility(View.VISIBLE);
        String format = getResources().getString(R.string.new_house_tip);
        tipText.setText(String.format(format, count));
        // new Handler() binds to the calling thread's Looper, so this must run on the main thread;
        // the tip is hidden after 2000 ms.
        new Handler().postDelayed(new HideTipRunnable(this), 2 * 1000);
    }

    /**
     * 处理Tab的点击事件,当点击Refresh View的时候,定位到对应的tab来
     *
     * @param ev 触摸事件,包含点击的屏幕坐标
     */
    private void handleTabTouch(MotionEvent ev) {
        int[] districtPosition = new int[2];
        int[] pricePosition = new int[2];
        int[] areaPosition = new int[2];
        int[] morePosition = new int[2];
        districtTab.getLocationOnScreen(districtPosition);
        priceTab.getLocationOnScreen(pricePosition);
        areaTab.getLocationOnScreen(areaPosition);
        moreTab.getLocationOnScreen(morePosition);
// 判断落在哪里
        if (ev.getRawX() > districtPosition[0] && ev.getRawX() < districtPosition[0] + districtTab.getMeasuredWidth()
                && ev.getRawY() > districtPosition[1] && ev.getRawY() < districtPosition[1] + districtTab.getMeasuredHeight()) {
            districtTab.performClick();
        } else if (ev.getRawX() > pricePosition[0] && ev.getRawX() < pricePosition[0] + priceTab.getMeasuredWidth()
                && ev.getRawY() > pricePosition[1] && ev.getRawY() < pricePosition[1] + priceTab.getMeasuredHeight()) {
            priceTab.performClick();
        } else if (ev.getRawX() > areaPosition[0] && ev.getRawX() < areaPosition[0] + areaTab.getMeasuredWidth()
                && ev.getRawY() > areaPosition[1] && ev.getRawY() < areaPosition[1] + areaTab.getMeasuredHeight()) {
            areaTab.performClick();
        } else if (ev.getRawX() > morePosition[0] && ev.getRawX() < morePosition[0] + moreTab.getMeasuredWidth()
                && ev.getRawY() > morePosition[1] && ev.getRawY() < morePosition[1] + moreTab.getMeasuredHeight()) {
            moreTab.performClick();
        }
    }

    private void openHouseDetail(ImageView v, House house) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        Intent intent = new Intent(HouseListActivity.this, HouseDetailActivity.class);
        // The cover image's window position and size are passed to the detail screen along with
        // the house, its id and its cover URL.
        intent.putExtra("location", location);
        intent.putExtra("size", new int[]{v.getWidth(), v.getHeight()});
        intent.putExtra("isFromList", true);
        intent.putExtra("houseId", house.getId());
        intent.putExtra("house", house);
        intent.putExtra("firstImgUrl", house.getCover());
        startActivity(intent);
    }

    /**
     * 显示下拉列表
     *
     * @param tab    所在TextView
     * @param dialog 显示的内容
     */
    private void showDropdown(TextView tab, FilterPopupWindow dialog) {
        // The caller has already toggled the tab's selection. A selected tab turns green and its
        // popup is dismissed first if already showing, then shown again. An unselected tab turns
        // grey and its popup is dismissed.
        if (tab.isSelected()) {
            tab.setTextColor(Color.parseColor("#019b79"));
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Every dropdown is anchored under districtTab, whichever tab opened it.
            dialog.showAsDropDown(districtTab);
        } else {
            tab.setTextColor(Color.parseColor("#666666"));
            dialog.dismiss();
        }
        dialog.setTouchable(true);
        dialog.setTouchInterceptor(new DropdownTouchInterceptor(this));
    }

    private void refreshUnreadCount() {
        long count = DataTasks.getUnreadCount();
        navigationView.setUnreadCount(count);
        // The observer registered here is removed in onDestroy.
        EventCenter.getInstance().addObserver(this);
    }

    private void loadMenuInfo() {
        try {
            String data = ApiUrls.getFilterMenuJson();
            // The menu JSON's "data" array is converted by Gson into List<MenuInfo>, using the
            // Type from MenuInfoListType. Any exception during reading or parsing leaves an empty
            // list.
            JSONArray filterObject = new JSONObject(data).getJSONArray("data");
            Gson gson = new Gson();
            Type type = new MenuInfoListType(this).getType();
            menuInfos = gson.fromJson(filterObject.toString(), type);
        } catch (Exception e1) {
            e1.printStackTrace();
            menuInfos = new ArrayList<>();
        }
    }

    private void initViews() {

        // Navigation runs first because it finds headerLayout and posts the runnable that measures
        // it.
        initNavigation();
        // 2. 初始化TAB
        initFilterTabs();
        tipLayout = findViewById(R.id.no_new_house_layout);
        tipText = (TextView) findViewById(R.id.no_new_house_text);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_view);
        emptyTitleText = (TextView) findViewById(R.id.error_title_text_view);
        emptyHintText = (TextView) findViewById(R.id.error_hint_text_view);
        retryButton = (TextView) findViewById(R.id.error_retry_text_view);
        emptyIcon = (ImageView) findViewById(R.id.empty_image_view);
        bottomLayout = (RelativeLayout) findViewById(R.id.search_by_city_layout);
        findViewById(R.id.search_by_city_btn).setOnClickListener(this);
        refreshLayout = (PtrFrameLayout) findViewById(R.id.refresh_layout);
        final PullToRefreshHeaderView header = new PullToRefreshHeaderView(this);
        // The same header view is set as the pull header and also added as a UI handler, so it
        // receives the pull-state callbacks.
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new HouseListPtrHandler(this));
        refreshLayout.addPtrUIHandler(new RefreshStateListener(this));
        // 4. 初始化List View
        listView = (ListView) findViewById(R.id.list_view);
        // 事件传递给 tabs
        listView.setOnTouchListener(new ListTouchListener(this));
        houseAdapter = new HouseAdapter(this);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        loadMoreContainer.useDefaultFooter();
        // Load-more events go to HouseLoadMoreHandler; the default footer is installed just before
        // it.
        loadMoreContainer.setLoadMoreHandler(new HouseLoadMoreHandler(this));
        listView.setOnItemClickListener(this);
    }

    final int getHeaderTop() {

        // On API 19–20 the header's top includes the status bar height, so that height is
        // subtracted. Example: top 75 with a status bar of 25 gives 50. Other versions use the raw
        // top.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                ? headerLayout.getTop() - statusBarHeight
                : headerLayout.getTop();
        // 在 android 4.4 上 会有一个 status bar 的高度
    }

    private void initFilterTabs() {
        districtTab = (TextView) findViewById(R.id.district_tab_text_view);
        priceTab = (TextView) findViewById(R.id.price_tab_text_view);
        areaTab = (TextView) findViewById(R.id.area_tab_text_view);
        moreTab = (TextView) findViewById(R.id.more_tab_text_view);
        districtTab.setOnClickListener(this);
        priceTab.setOnClickListener(this);
        areaTab.setOnClickListener(this);
        moreTab.setOnClickListener(this);
    }

    private void initNavigation() {
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setSearchViewClickAble();
        navigationView.setSearchViewVisibility(View.VISIBLE);
        navigationView.setOnNavigationListener(this);
        headerLayout = (LinearLayout) findViewById(R.id.header_layout);
        // Posting delays this until after layout, when the header has a real size.
        headerLayout.post(new HeaderMeasureRunnable(this));
    }

    final void showHeader() {
        // Clears the refresh layout's top margin. headerView is added only when the list has no
        // header yet, so repeated calls don't stack headers.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
        params.topMargin = 0;
        refreshLayout.setLayoutParams(params);
        // 添加Header View more 头
        if (listView.getHeaderViewsCount() == 0)
            listView.addHeaderView(headerView);
    }

    final void hideHeader() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
        // Pushes the refresh layout down by headerHeight and removes headerView when one is set.
        params.topMargin = headerHeight;
        refreshLayout.setLayoutParams(params);
        if (headerView != null) {
            listView.removeHeaderView(headerView);
        }
    }

    final void refresh() {
        LogUtils.log(TAG, "refresh");
        // 请求出数据
        isLoading = false;
        // Starts again from the first page with the current queryParams.
        pageIndex = 0;
        loadPage();
    }

    final void loadPage() {
        // 设置分页参数
        queryParams.put("@offset", "" + pageIndex * 20);
        ApiRequest request = ApiClient.getInstance().createListRequest(queryParams);
        request.setPageIndex(pageIndex);
        okhttp3.Call call = RequestExecutor.execute(request, requestCallback);
        requestCalls.add(call);
    }

    /**
     * Used for an empty result: it shows the empty-box image, hides the list and hides the retry
     * button.
     */
    final void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(Integer.valueOf(R.drawable.ic_empty_box)).into(emptyIcon);
        emptyTitleText.setText("没有找到符合条件的房源");
        emptyHintText.setText("请换个搜索条件试试");
        listView.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    /**
     * Used for a failed load: it shows the no-network image and the retry button, which gets a new
     * RetryClickListener each time.
     */
    final void showErrorView() {
        emptyLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(Integer.valueOf(R.drawable.ic_no_network)).into(emptyIcon);
        emptyTitleText.setText("数据加载失败");
        emptyHintText.setText("请检查你的手机是否联网");
        retryButton.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        retryButton.setOnClickListener(new RetryClickListener(this));
    }

    private void resetTabTitles() {
        // Restores the price, area and district labels; the "more" tab's label is left as it is.
        priceTab.setText(R.string.price);
        areaTab.setText(R.string.area);
        districtTab.setText(R.string.city);
    }

    /**
     * Field initializers run before the constructor body, so this callback exists before onCreate
     * and before any loadPage call.
     */
    private ResponseCallback requestCallback = new HouseListResponseCallback(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a search result with RESULT_OK is handled. queryParams is replaced by an empty
        // HashMap, so earlier filters and ApiClient's base params are not carried over. The
        // literal string "null" counts as no key.
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK) {
            String key = data.getStringExtra("key");
            queryParams = new HashMap<String, String>();
            resetTabTitles();
            // 如果传递了key
            if (key != null && !key.equals("null")) {
                queryParams.put("key", key);
                navigationView.setSearchViewText(key);
            } else {
                String cid = data.getStringExtra("communityId");
                String cName = data.getStringExtra("communityName");
                if (StringUtils.isNotEmpty(cName)) {
                    navigationView.setSearchViewText(cName);
                }
                queryParams.put("cid", cid);
            }
            isLoading = false;
            pageIndex = 0;
            loadPage();
        }
    }

    @Override
    public void onClick(View v) {
        FilterPopupWindow dialog;
        // Each filter tab toggles its own selection, and if its menu exists it builds a new popup
        // and deselects and greys the other three tabs. Without enough menus only the selection
        // flips.
        switch (v.getId()) {
            case R.id.district_tab_text_view:
                // 点击切换选中否
                v.setSelected(!v.isSelected());
                // 判断状态
                if (menuInfos != null && menuInfos.size() > 0) {
                    // The district popup is given the current region ("did") and block ("bid")
                    // ids, with an empty string when either is missing.
                    String regionId = queryParams.containsKey("did") ? queryParams.get("did") : "";
                    String blockId = queryParams.containsKey("bid") ? queryParams.get("bid") : "";
                    dialog = new DistrictPopup(this, menuInfos.get(0), regionId, blockId, new DistrictSelectedListener(this));
                    showDropdown(districtTab, dialog);
                    priceTab.setSelected(false);
                    priceTab.setTextColor(Color.parseColor("#666666"));
                    areaTab.setSelected(false);
                    areaTab.setTextColor(Color.parseColor("#666666"));
                    moreTab.setSelected(false);
                    moreTab.setTextColor(Color.parseColor("#666666"));
                }
                break;
            case R.id.area_tab_text_view:
                // 点击切换选中否
                v.setSelected(!v.isSelected());
                // 判断状态
                if (menuInfos != null && menuInfos.size() > 1) {
                    // The area tab reuses PricePopup with menu 1; the price tab uses it with menu
                    // 2.
                    dialog = new PricePopup(this, menuInfos.get(1), new AreaSelectedListener(this));
                    showDropdown(areaTab, dialog);
                    districtTab.setSelected(false);
                    districtTab.setTextColor(Color.parseColor("#666666"));
                    priceTab.setSelected(false);
                    priceTab.setTextColor(Color.parseColor("#666666"));
                    moreTab.setSelected(false);
                    moreTab.setTextColor(Color.parseColor("#666666"));
                }
                break;
            case R.id.price_tab_text_view:
                // 点击切换选中否
                v.setSelected(!v.isSelected());
                // 判断状态
                if (menuInfos != null && menuInfos.size() > 2) {
                    dialog = new PricePopup(this, menuInfos.get(2), new PriceSelectedListener(this));
                    showDropdown(priceTab, dialog);
                    districtTab.setSelected(false);
                    districtTab.setTextColor(Color.parseColor("#666666"));
                    areaTab.setSelected(false);
                    areaTab.setTextColor(Color.parseColor("#666666"));
                    moreTab.setSelected(false);
                    moreTab.setTextColor(Color.parseColor("#666666"));
                }
                break;
            case R.id.more_tab_text_view:
                // 点击切换选中否
                v.setSelected(!v.isSelected());
                // The "more" tab needs a fourth menu. It does the same steps as showDropdown but
                // inline, with a 2-pixel vertical offset and its own touch interceptor.
                if (menuInfos == null || menuInfos.size() <= 3) {
                    break;
                }
                dialog = new MorePopup(this, menuInfos.get(3), filterParams, new MoreFilterSelectedListener(this));
                if (v.isSelected()) {
                    moreTab.setTextColor(Color.parseColor("#019b79"));
                    dialog.showAsDropDown(districtTab, 0, 2);
                } else {
                    moreTab.setTextColor(Color.parseColor("#666666"));
                    dialog.dismiss();
                }
                dialog.setTouchable(true);
                dialog.setTouchInterceptor(new MorePopupTouchInterceptor(this));
                districtTab.setSelected(false);
                districtTab.setTextColor(Color.parseColor("#666666"));
                priceTab.setSelected(false);
                priceTab.setTextColor(Color.parseColor("#666666"));
                areaTab.setSelected(false);
                areaTab.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.search_by_city_btn:
                // The picker opens at the last stored selection, and its listener is attached
                // after show().
                final CityPickerDialog dl = new CityPickerDialog(this, dialogSelection);
                dl.show();
                dl.setOnCitySelectedListener(new CitySelectedListener(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);
        // Order matters here: requestCalls must exist before any load, statusBarHeight before
        // getHeaderTop, and initViews before refreshUnreadCount, which uses navigationView. Menus
        // load before the first tab click can happen.
        requestCalls = new ArrayList<>();
        statusBarHeight = StatusBarUtil.getStatusBarHeight((Context) this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.blue));
        gestureDetector = new GestureDetector(this, gestureListener);
        initViews();
        refreshUnreadCount();
        loadMenuInfo();
        // The first load runs through a runnable posted on the refresh layout 150 ms after
        // creation.
        refreshLayout.postDelayed(new InitialLoadRunnable(this), 150);
    }

    @Override
    protected void onDestroy() {
        // Cancels every tracked Call, skipping null entries, then unregisters from EventCenter.
        for (okhttp3.Call call : requestCalls) {
            if (call != null) call.cancel();
        }
        EventCenter.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent's adapter is used here because once a header view is added, ListView wraps
        // the adapter and positions count the header rows.
        House obj = (House) parent.getAdapter().getItem(position);
        ImageView v = (ImageView) view.findViewById(R.id.cover_image_view);
        // Only a row with a cover image, and only while no detail is pending, opens the detail
        // screen.
        if (v != null) {
            if (!itemClickPending) {
                itemClickPending = true;
                openHouseDetail(v, obj);
            }
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onSearchViewClick() {
        startActivityForResult(new Intent(this, SearchActivity.class), REQUEST_CODE_SEARCH);
    }

    @Override
    protected void onResume() {
        // Re-enables item clicks after returning from the detail screen.
        itemClickPending = false;
        long count = DataTasks.getUnreadCount();
        // 不通知的话,触发一次
        navigationView.setUnreadCount(count);
        super.onResume();
    }

    @Override
    public void onRightClick() {
        DataTasks.openMessageCenter(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only EventCenter notifications are handled, and the count is read again from DataTasks
        // instead of taken from data.
        if (observable instanceof EventCenter) {
            long count = DataTasks.getUnreadCount();
            navigationView.setUnreadCount(count);
        }
    }
}
