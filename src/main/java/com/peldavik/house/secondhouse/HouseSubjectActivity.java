/*
 * Shows a paged house list for one subject, with a header holding a cover image and four filter
 * tabs, pull-to-refresh, load-more paging of 20 houses per request, and a popup filter menu laid
 * over the list. onCreate reads the cover URL, then runs initView before initData, because loading
 * and menu setup use the views that initView creates. Every load goes through loadHouses. It
 * writes the offset into the shared filterParams map and then, on the main thread, shows the total
 * as a toast for page zero, wraps the houses as list items, ends the refresh, advances currentPage
 * and replaces or appends adapter rows. Search results and the clear button rebuild filterParams
 * and load page zero again; a menu change rebuilds filterParams and hands reloadFirstPage to the
 * shared refresh helper.
 */
package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.ui.view.loadmore.LoadMoreDefaultFooterView;
import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.house.ui.view.loadmore.LoadMoreHandler;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuTab;
import com.peldavik.base.ui.view.menu.PopupDownMenu;
import com.peldavik.base.ui.view.navigation.SearchNavigationView;
import com.peldavik.base.ui.view.navigation.SearchNavigationListener;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.CityData;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.ui.refreshlist.BaseRefreshListActivity;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;
import com.peldavik.house.ui.view.PullToRefreshDogHeaderView;
import com.peldavik.house.version.assets.CityDataManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * <pre>
 *     desc   : 房源专题列表页
 * </pre>
 */
public class HouseSubjectActivity extends BaseActivity implements View.OnClickListener, SearchNavigationListener, AdapterView.OnItemClickListener, PopupDownMenu.OnTextChangeListener, PopupDownMenu.OnMenuDismissListener, PopupDownMenu.OnMenuChangeListener {
    /**
     * Request code for the search page; onActivityResult acts only on a result that carries it.
     */
    private static final int REQUEST_SEARCH = 111;

    private static final String TAG = "HouseSubjectActivity";
    private BaseRefreshListMenu menu;
    private View errorFooter;
    private View emptyFooter;
    private ListView listView;
    private SearchNavigationView searchNavigation;
    private PtrFrameLayout ptrLayout;
    private MenuTab firstMenuTab;
    private MenuTab secondMenuTab;
    private MenuTab thirdMenuTab;
    private MenuTab fourthMenuTab;
    private LoadMoreDefaultFooterView loadMoreFooter;
    private LoadMoreListViewContainer loadMoreContainer;
    private HouseListAdapter adapter;
    private Map<String, String> filterParams;
    /**
     * Zero-based page index; the offset sent is currentPage * 20, so page 2 sends "40". It
     * advances only when a page returns exactly 20 items.
     */
    private int currentPage = 0;
    private List<Call> calls;
    private GestureDetector gestureDetector;
    /**
     * Set when a detail page is opened so that further taps do nothing; onResume clears it.
     */
    private boolean itemClickLocked;

    /**
     * Receives every touch on the list through its onTouch listener. Each callback returns false,
     * so the detector never claims an event.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is positive when the finger moves up, so it is positive only for an
            // upward drag.
            if (listView.getVisibility() == View.VISIBLE) {
                //用户上滑
                handleListScroll(distanceY);
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d("===========", "onFling: " + velocityY + "=========" + listView.getFirstVisiblePosition());
            // A positive velocityY is a downward finger fling, which scrolls the list back toward
            // its top. The overlay menu is hidden for a very fast downward fling, or for any
            // downward fling while the first visible row is under 3. Position 0 is the list
            // header.
            if (velocityY > 4000 || (listView.getFirstVisiblePosition() < 3 && velocityY > 0)) {
                //快速滚动向上
                collapseMenu();
            }
            return false;
        }
    };

    private String coverUrl;


    /**
     * 创建Header
     *
     * @return View
     */
    @NonNull
    private View createHeaderView() {
        // Inflated with no parent and then added as the list header in initView. The four tabs
        // found here are used for labels, clicks and measuring the menu position.
        View header = View.inflate(this, R.layout.house_subject_header, null);
        ImageView imageView = (ImageView) header.findViewById(R.id.subject_cover);
        // coverUrl must already be set; onCreate reads it from the intent before initView calls
        // this method.
        Glide.with(getApplicationContext()).load(coverUrl).into(imageView);
        firstMenuTab = (MenuTab) header.findViewById(R.id.menu_0);
        secondMenuTab = (MenuTab) header.findViewById(R.id.menu_1);
        thirdMenuTab = (MenuTab) header.findViewById(R.id.menu_2);
        fourthMenuTab = (MenuTab) header.findViewById(R.id.menu_3);
        return header;
    }

    /**
     * 第一页时提示房源总数,并取出房源列表
     *
     * @param isFirst 是否是第一页
     * @param data    请求结果
     * @return 房源列表
     * @throws Exception
     */
    private List getHouseList(boolean isFirst, ListResponse data) throws Exception {
        //处理房源总数的提示
        if (isFirst) {
            //第一页
            showHouseCountToast(data.getTotal());
        }
        // The returned raw list goes to toListItems in the next map step, which treats its
        // elements as BaseHouse.
        return data.getList();
    }

    /**
     * 请求结束后,提前关闭刷新效果
     *
     * @param data List<ListItem>
     * @throws Exception
     */
    private void finishRefreshAfterLoad(List data) throws Exception {
        // Runs in the first doOnNext, before onItemsLoaded and applyListItems, so the
        // pull-to-refresh header closes before the rows change.
        finishRefresh();
    }

    private void onItemsLoaded(List data) throws Exception {
        // toListItems makes one item per house, so this size is the number of houses returned for
        // the page.
        updatePagination(data.size());
    }

    private void applyListItems(boolean isFirst, List data) throws Exception {
        showItems(data, isFirst);
    }

    /**
     * 处理滚动时筛选菜单的显示与消失
     */
    private void handleListScroll(float distance) {
        // Both values are window Y coordinates, so they can be compared directly.
        int menuY = getMenuLocationY();
        int listY = getListLocationY();
        // The first tab sits in the list header, so menuY < listY means the header tabs have
        // scrolled above the list's top edge. Only then does an upward drag bring up the overlay
        // menu; every other case hides it.
        if (distance > 0 && menuY < listY) {
            //筛选菜单已经移动到顶部，并且用户还要向上滑动
            showMenu();
        } else {
            collapseMenu();
        }
    }

    /**
     * @param data List<BaseHouse>
     * @return List<ListItem>
     */
    private List<ListItem> toListItems(List<BaseHouse> data) {
        List<ListItem> items = new ArrayList<>();
        for (BaseHouse item : data) {
            ListItem listItem = new ListItem();
            // Every house becomes a type-0 item; onItemClick opens details only for type 0.
            listItem.setType(0);
            listItem.setData(item);
            items.add(listItem);
        }
        return items;
    }


    /**
     * 从缓存中获取筛选菜单的数据进行填充
     */
    private void applyFilterMenu() {
        // When the cached city data or its filter list is missing, setupMenu is not reached. The
        // tabs then get no click listener here and menuData is left unset.
        CityData cityData = CityDataManager.getInstance().getCityData();
        if (cityData == null) {
            return;
        }
        List<MenuData> menuData = cityData.getHouseFilter();
        if (menuData == null) {
            return;
        }
        setupMenu(menuData);
    }

    /**
     * 重新加载第一页数据
     */
    private void reloadFirstPage() {
        //设置为第一页
        currentPage = 0;
        //加载数据
        loadHouses();
    }

    /**
     * 加载房源信息
     */
    private void loadHouses() {
        //页码
        filterParams.put("@offset", "" + currentPage * 20);

        //是否是第一页
        final boolean isFirst = currentPage == 0;
        //请求网络
        final HouseSubjectActivity self = this;
        // observeOn comes first, so the toast, footer and adapter updates all run on the main
        // thread. isFirst is captured when the request starts, so a page-zero load replaces rows
        // even though updatePagination changes currentPage before showItems runs. The page size of
        // 20 in the offset matches the full-page check in updatePagination. Failures are handed to
        // HttpErrorConsumer, which is given onLoadError as its callback.
        ApiClient2.getInstance().getFilteredHouses(filterParams)
                .observeOn(AndroidSchedulers.mainThread())
                .map(data -> self.getHouseList(isFirst, data))
                .map(data -> self.toListItems(data))
                .doOnNext(data -> self.finishRefreshAfterLoad(data))
                .doOnNext(data -> self.onItemsLoaded(data))
                .subscribe(data -> self.applyListItems(isFirst, data), new HttpErrorConsumer(error ->
                        self.onLoadError(error)));
    }

    /**
     * 重置菜单的状态
     */
    private void resetMenuState() {
        //重置菜单
        menu.reset();
        //重置菜单文本
        updateMenuTexts(menuData);
    }

    /**
     * 更新分页信息
     */
    private void updatePagination(int size) {
        // Any non-empty page brings back the load-more footer. An empty page leaves the current
        // footer in place, and showItems adds the empty footer only for page zero.
        if (size > 0) {
            showLoadMoreFooter();
        }
        //是否已经没有数据
        boolean isEmptyData = size == 0;
        //是否还有更多的数据
        boolean hasMoreData;
        // Only a full page suggests more data. For example, 20 items on page 0 moves currentPage
        // to 1, so the next load asks for offset 20, while 7 items leave currentPage alone and
        // report that there is no more data.
        if (size == 20) {
            //可能还有更多数据
            currentPage++;
            hasMoreData = true;
        } else {
            //已经没有更多数据了
            hasMoreData = false;
        }
        loadMoreContainer.loadMoreFinish(isEmptyData, hasMoreData, false);
    }


    /**
     * 筛选菜单数据
     */
    private List<MenuData> menuData;

    /**
     * 设置筛选菜单数据
     */
    private void setupMenu(List<MenuData> menuData) {
        // The four tabs read entries 0 to 3, so a list shorter than four is ignored and any
        // earlier menuData is kept.
        if (menuData == null || menuData.size() < 4) {
            return;
        }
        // Kept for updateMenuTexts, onTextChange and onClick, which all index it by tab position.
        this.menuData = menuData;
        //1.传入菜单数据
        menu.setMenuData(menuData);
        //2.标题栏点击
        firstMenuTab.setOnClickListener(this);
        secondMenuTab.setOnClickListener(this);
        thirdMenuTab.setOnClickListener(this);
        fourthMenuTab.setOnClickListener(this);
        //3.修改标题栏的文本
        updateMenuTexts(menuData);
        //4.恢复用户之前的选择
        this.menu.restoreSelectionsDelayed((HashMap) filterParams);
    }

    /**
     * 更新菜单文本,使用各菜单的名称作为按钮文本
     *
     * @param menuData List<MenuData>
     */
    private void updateMenuTexts(List<MenuData> menuData) {
        if (menuData == null) {
            return;
        }
        // The tab order follows the list order: entry 0 labels menu_0, and so on. onTextChange and
        // onClick use the same mapping.
        firstMenuTab.setText(menuData.get(0).getName());
        secondMenuTab.setText(menuData.get(1).getName());
        thirdMenuTab.setText(menuData.get(2).getName());
        fourthMenuTab.setText(menuData.get(3).getName());
    }

    /**
     * 显示加载成功的数据
     */
    private void showItems(List<ListItem> items, boolean isFirst) {
        // A reload to page zero replaces the old rows rather than appending to them.
        if (isFirst) {
            //第一页,或者重置到第一页,需要替换数据
            listAdapterReplace(items);
            //处理是否没有数据的情况
            if (items.isEmpty()) {
                // Only an empty first page shows the empty footer; an empty later page keeps the
                // rows already loaded.
                showEmptyFooter();
            }
        } else {
            //非第一页,直接添加item
            adapter.addItems(items);
        }
    }

    private void listAdapterReplace(List<ListItem> items) {
        adapter.replaceItems(items);
    }

    /**
     * 显示底部的加载框
     */
    private void showLoadMoreFooter() {
        // At most one of the three footers is attached at a time. The other two are removed, and
        // the wanted footer is added only when it has no parent, which means it is not already
        // attached.
        listView.removeFooterView(errorFooter);
        listView.removeFooterView(emptyFooter);
        if (loadMoreFooter.getParent() == null) {
            listView.addFooterView(loadMoreFooter);
        }
    }

    /**
     * 加载失败后的处理
     */
    private void onLoadError(HttpError error) {
        //结束刷新
        finishRefresh();
        //处理首页加载失败的场景
        if (currentPage == 0) {
            // A failed first page or reload clears the rows and shows the error footer; a failed
            // later page keeps its rows and the load-more footer.
            showErrorFooter();
            listAdapterReplace(new ArrayList<>());
        } else {
            showLoadMoreFooter();
        }
        //加载更多处理加载失败
        loadMoreContainer.loadMoreError(-1, error.getMessage());
    }

    /**
     * 显示没有数据的Footer
     */
    private void showEmptyFooter() {
        listView.removeFooterView(loadMoreFooter);
        listView.removeFooterView(errorFooter);
        if (emptyFooter.getParent() == null) {
            listView.addFooterView(emptyFooter);
        }
    }

    /**
     * 显示错误提示的Footer
     */
    private void showErrorFooter() {
        listView.removeFooterView(loadMoreFooter);
        listView.removeFooterView(emptyFooter);
        if (errorFooter.getParent() == null) {
            listView.addFooterView(errorFooter);
        }
    }

    /**
     * 显示菜单
     */
    private void showMenu() {
        menu.setVisibility(View.VISIBLE);
    }

    /**
     * 显示当前的房源总数
     *
     * @param total 房源总数
     */
    private void showHouseCountToast(long total) {
        // house_count is a format string that receives the total through String.format.
        String toast = getResources().getString(R.string.house_count);
        ToastUtils.show(this, getResources().getString(R.string.icon_correct), String.format(toast, total), Toast.LENGTH_SHORT);
    }

    /**
     * 打开房源详情
     *
     * @param view 封面
     * @param item 数据
     */
    private void openHouseDetail(ImageView view, BaseHouse item) {
        // The cover's window position and pixel size are sent with the house id and cover URL,
        // under the keys location, size, houseId and firstImgUrl, with isFromList set to true.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("size", new int[]{view.getWidth(), view.getHeight()});
        intent.putExtra("isFromList", true);
        intent.putExtra("houseId", item.getId());
        intent.putExtra("firstImgUrl", item.getCover());
        startActivity(intent);
    }

    /**
     * 设置加载更多
     */
    private void setupLoadMore() {
        //设置加载更多的样式
        loadMoreContainer.setLoadMoreUIHandler(loadMoreFooter);
        // The same footer view serves as both the load-more UI handler and the load-more view.
        loadMoreContainer.setLoadMoreView(loadMoreFooter);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        //默认筛选条件
        filterParams = ApiClient2.defaultLimitParams();
        //传递过来的筛选条件
        HashMap map = (HashMap) getIntent().getSerializableExtra("filterParams");
        // Entries from the launching intent override defaults that share the same keys; without
        // the extra, only the defaults are used.
        if (map != null) {
            filterParams.putAll(map);
        }
        //页码
        currentPage = 0;

        //加载筛选条件
        applyFilterMenu();
        //加载房源数据
        loadHouses();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //初始化导航
        searchNavigation = (SearchNavigationView) findViewById(R.id.navigation);
        // Through this listener the activity receives onEditTextClick, which opens the search
        // page, along with onClearClick and onLeftClick.
        searchNavigation.setNavigationListener(this);
        searchNavigation.setEditTextAsButton();
        searchNavigation.setShowBadge(true);

        //错误、空数据等提示页面
        errorFooter = View.inflate(this, R.layout.subject_load_eror_layout, null);
        emptyFooter = View.inflate(this, R.layout.subject_load_empty_layout, null);

        //下拉刷新
        ptrLayout = (PtrFrameLayout) findViewById(R.id.ptr_layout);
        //下拉刷新Header
        PullToRefreshDogHeaderView header = new PullToRefreshDogHeaderView(this);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        // A pull calls reloadFirstPage. A pull is allowed only when PtrDefaultHandler finds that
        // listView cannot scroll further up.
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reloadFirstPage();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });

        //房源列表
        listView = (ListView) findViewById(R.id.house_list);
        //HeaderView
        View listHeader = createHeaderView();
        // The header takes position 0, so list positions include it. It is added before setAdapter
        // below.
        listView.addHeaderView(listHeader);

        //房源列表Adapter
        adapter = new HouseListAdapter(this);
        listView.setAdapter(adapter);

        //手势
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch also goes to gestureDetector for the menu show and hide logic.
                // Returning false leaves the list's own scrolling and clicks unchanged.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });


        //初始化加载更多
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_container);
        // setupLoadMore uses both the container and this footer, so both are created before it is
        // called.
        loadMoreFooter = new LoadMoreDefaultFooterView(this);
        //加载更多样式设置
        setupLoadMore();

        //加载更多的事件
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer handler) {
                // Calls loadHouses with the current page, which updatePagination has already
                // advanced after the last full page.
                loadHouses();
            }
        });


        //点击事件
        listView.setOnItemClickListener(this);

        //筛选菜单
        menu = (BaseRefreshListMenu) findViewById(R.id.subject_menu);
        // The activity receives selection changes in onChange, tab label updates in onTextChange
        // and dismissals in onDismiss.
        menu.setMenuChangeListener(this);
        menu.setMenuTextChangeListener(this);
        menu.setMenuDismissListener(this);
    }

    /**
     * 获取List的坐标
     */
    private int getListLocationY() {
        int[] loc = new int[2];
        // Window coordinates, matching getMenuLocationY.
        listView.getLocationInWindow(loc);
        return loc[1];
    }

    /**
     * 获取菜单的坐标
     */
    private int getMenuLocationY() {
        //菜单在列表的Header中,取第一个菜单按钮的坐标
        int[] loc = new int[2];
        // firstMenuTab sits inside the scrolling list header, so its Y changes as the list scrolls
        // while the list's own Y stays fixed.
        firstMenuTab.getLocationInWindow(loc);
        return loc[1];
    }

    /**
     * 关闭刷新
     */
    private void finishRefresh() {
        ptrLayout.refreshComplete();
    }

    /**
     * 隐藏菜单
     */
    private void hideMenu() {
        menu.setVisibility(View.GONE);
    }

    /**
     * 折叠筛选菜单
     */
    private void collapseMenu() {
        menu.setVisibility(View.GONE);
    }

    /**
     * 根据搜索页传回的信息更新导航栏和筛选条件
     *
     * @param data Intent
     */
    private void applySearchParams(Intent data) {
        //1.获得结果
        String userInput = data.getStringExtra("key");
        String communityId = data.getStringExtra("communityId");
        // A community filter needs both the id and the name. With a key present, cid is ignored;
        // with no key, an id and a name, the list is filtered by cid and the name is shown in the
        // bar.
        String communityName = data.getStringExtra("communityName");

        //2.准备参数
        // The search starts again from the default limits and the subject's own parameters.
        filterParams = ApiClient2.defaultLimitParams();
        // Menu selections are not carried over; onActivityResult resets the menu before calling
        // this method.
        HashMap map = (HashMap) getIntent().getSerializableExtra("filterParams");
        if (map != null) {
            filterParams.putAll(map);
        }
        //清空搜索条件
        searchNavigation.clearEditText();
        //只使用其中一个条件，优先使用userInput
        if (StringUtils.isNotEmpty(userInput)) {
            //3.填写筛选条件
            filterParams.put("key", userInput);
            searchNavigation.setEditText(userInput);
        } else if (StringUtils.isNotEmpty(communityId) && StringUtils.isNotEmpty(communityName)) {
            //填写搜索条件
            searchNavigation.setEditText(communityName);
            //填写筛选条件
            filterParams.put("cid", communityId);
        }
        //页码归零
        currentPage = 0;
    }

    @Override
    public void onEditTextClick() {
        Intent intent = new Intent(this, SearchActivity.class);
        // The result comes back in onActivityResult under REQUEST_SEARCH.
        startActivityForResult(intent, REQUEST_SEARCH);
    }

    @Override
    public void onDismiss() {
        hideMenu();
    }

    /**
     * Parses a JSON array into a MenuData list, using fastjson's TypeReference to keep the generic
     * element type. A parse exception prints its stack trace and returns an empty list.
     */
    public List<MenuData> parseMenuInfo(String info) {
        Log.d(TAG, "parseMenuInfo: " + Thread.currentThread().getName());
        try {
            return JSON.parseObject(info, new TypeReference<List<MenuData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Clearing the search drops every filter, including the subject parameters from the intent,
     * resets the menu and loads page zero.
     */
    @Override
    public void onClearClick() {
        //重置筛选条件
        filterParams = ApiClient2.defaultLimitParams();
        //重置菜单
        resetMenuState();
        //重置页数
        currentPage = 0;
        //加载房源
        loadHouses();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    protected String getPageTitle() {
        return "房源专题页";
    }

    @Override
    public void onTextChange(String key, String text) {
        MenuTab actionView;
        // Finds the tab whose menuData entry has the same index and a matching key; keys that
        // match no entry are ignored.
        if (menuData.get(0).getKey().equals(key)) {
            actionView = firstMenuTab;
        } else if (menuData.get(1).getKey().equals(key)) {
            actionView = secondMenuTab;
        } else if (menuData.get(2).getKey().equals(key)) {
            actionView = thirdMenuTab;
        } else if (menuData.get(3).getKey().equals(key)) {
            actionView = fourthMenuTab;
        } else {
            return;
        }
        actionView.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful search that returns a result intent resets the menu, rebuilds
        // filterParams and loads; a cancelled search leaves the list as it is.
        if (requestCode == REQUEST_SEARCH && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //重置菜单
                resetMenuState();
                //根据搜索条件修改导航
                applySearchParams(data);
                //加载房源
                loadHouses();
            }
        }
    }

    @Override
    public void onChange(Map<String, String> selections) {
        //选择事件的筛选条件,会覆盖初始HashMap时的筛选条件
        String communityId = null;
        String key = null;
        String ids = null;
        // cid, key and ids survive because the rebuild below starts from the defaults plus the
        // menu selections. For example, old params {key=x, area=1} with selections {area=2} become
        // the defaults plus {area=2, key=x}, and any other intent parameters are dropped.
        if (this.filterParams != null) {
            communityId = filterParams.get("cid");
            key = filterParams.get("key");
            ids = filterParams.get("ids");
        }
        //隐藏筛选菜单
        hideMenu();
        this.filterParams = ApiClient2.defaultLimitParams();
        // Selections override defaults that share the same keys.
        this.filterParams.putAll(selections);
        //设置cid
        if (StringUtils.isNotEmpty(communityId)) {
            filterParams.put("cid", communityId);
        }

        if (StringUtils.isNotEmpty(key)) {
            filterParams.put("key", key);
        }

        if (StringUtils.isNotEmpty(ids)) {
            filterParams.put("ids", ids);
        }

        // reloadFirstPage sets currentPage to 0, so the filtered list starts from offset 0.
        BaseRefreshListActivity.refreshForFilter(ptrLayout, this::reloadFirstPage);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the instrumentation agent before the click is handled.
        VdsAgent.onClick(this, v);
        PopupDownMenu menu;
        List<MenuData> data;
        // Each header tab shows the overlay menu and opens the menu tab whose key matches menuData
        // at the same index. These listeners are set only in setupMenu, after menuData has been
        // assigned.
        switch (v.getId()) {
            case R.id.menu_0:
                this.menu.setVisibility(View.VISIBLE);
                menu = this.menu;
                data = menuData;
                menu.onTabClick(menu.findTab(data.get(0).getKey()));
                break;
            case R.id.menu_1:
                this.menu.setVisibility(View.VISIBLE);
                menu = this.menu;
                data = menuData;
                menu.onTabClick(menu.findTab(data.get(1).getKey()));
                break;
            case R.id.menu_2:
                this.menu.setVisibility(View.VISIBLE);
                menu = this.menu;
                data = menuData;
                menu.onTabClick(menu.findTab(data.get(2).getKey()));
                break;
            case R.id.menu_3:
                this.menu.setVisibility(View.VISIBLE);
                menu = this.menu;
                data = menuData;
                menu.onTabClick(menu.findTab(data.get(3).getKey()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_subject);
        StatusBarUtil.setStatusBarColor(this, "white");
        // onDestroy cancels each non-null call held in this list.
        calls = new ArrayList<>();
        // Built before initView, whose touch listener forwards events to this detector.
        gestureDetector = new GestureDetector(this, gestureListener);

        // Read before initView, because createHeaderView loads this URL into the cover image.
        coverUrl = getIntent().getStringExtra("cover");


        //初始化视图
        initView();
        //初始化数据并加载数据
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the calls before super.onDestroy.
        for (Call call : calls) {
            if (call != null) {
                call.cancel();
            }
        }
        super.onDestroy();
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // parent.getAdapter() includes the header and the footers, so position needs no offset.
        // Rows with no iv_house view or no item return early.
        ListItem item = (ListItem) parent.getAdapter().getItem(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_house);
        if (imageView == null) {
            return;
        }
        if (item == null) {
            return;
        }
        if (itemClickLocked) {
            return;
        }
        // Only type-0 rows, which are the houses from toListItems, open a detail page.
        if (item.getType() != 0) {
            return;
        }
        // Stays locked until onResume, which runs when this page comes back to the foreground.
        itemClickLocked = true;
        openHouseDetail(imageView, (BaseHouse) item.getData());
    }

    @Override
    protected void onResume() {
        // Unlocks item clicks once the page is visible again, for example after returning from a
        // detail page.
        itemClickLocked = false;
        super.onResume();
    }
}
