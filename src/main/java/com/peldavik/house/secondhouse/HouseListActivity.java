/*
 * Second-hand house list screen built on BaseRefreshListActivity. Request parameters come from
 * three maps: filterParams (drop-down filters or a saved demand), extraParams (search keyword,
 * community id and intent extras) and cacheParams (fast-filter tags). They are merged in that
 * order, so a later map overrides an earlier one. A full load zips the house list, the ad list and
 * the city info, plus the community and its centre when communityId is non-zero, into one map. A
 * chain of main-thread steps then reads that map. loadStage switches the paging endpoint: when a
 * filtered first stage comes back empty, the screen reloads a recommended list instead. Results
 * from the search screen (request 111) and the demand screen (request 119) arrive in
 * onActivityResult.
 */
package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.util.StringUtils;
import com.peldavik.chatuikit.conversation.ConversationViewModel;
import com.peldavik.chatuikit.data.repository.InjectorChatUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.enums.HouseDetailsFromWhere;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.CityInfo;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.CommunityCenter;
import com.peldavik.house.data.model.Demand;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.city.CityFiltersData;
import com.peldavik.house.map.MapShowHouseActivity;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.ui.refreshlist.BaseRefreshListActivity;
import com.peldavik.house.ui.view.HouseListLoadMoreFooterView;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.multibase.vm.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.urlscheme.UrlSchemeUtils;

public class HouseListActivity extends BaseRefreshListActivity<ListItem> {

    /**
     * Intent extra keys written by start() and read back in loadExtra to preselect one fast-filter
     * tag.
     */
    private static final String FAST_FILTERS_KEY_EXTRA = "params-fast-filters-key";
    private static final String FAST_FILTERS_VALUE_EXTRA = "params-fast-filters-value";

    public static final String KEY_EXTRA = "key";
    public static final String COMMUNITY_ID_EXTRA = "communityId";
    public static final String COMMUNITY_NAME_EXTRA = "communityName";
    public static final String SHOW_DEMAND_EXTRA = "showDemand";

    /**
     * 加载阶段
     * 1-加载二手房
     * 2-加载推荐房源
     */
    private int loadStage = 1;

    // 总房源数量
    private long totalCount;

    //需求提示
    private View demandHintView;

    //二手房筛选
    private FilterDropDownSelectView filterDropDownView;

    /**
     * Zero means no community is selected. Any other value makes buildDataSource also fetch the
     * community and its centre.
     */
    private int communityId;

    //列表点击防重时间戳
    private long lastItemClickTime;


    private ConversationViewModel conversationViewModel;//获取未读消息


    /**
     * Stays null until showFastScreening first runs. After that the view is set up only once.
     */
    private FastScreeningView fastScreeningView;

    private Map combineWithCommunity(ListResponse listResponse,
                                        ListResponse adListResponse,
                                        Object cityInfo,
                                        Object community,
                                        Object signCenterInfo) throws Exception {
        // mergeAdList runs before house_num is set, because it is what updates totalCount from the
        // list total. This map has no "other" key, so toListResponse gets null for it on the
        // community path.
        Map result = new HashMap();
        result.put("list", mergeAdList(listResponse, adListResponse));
        result.put("cityData", cityInfo);
        result.put("communityInfo", community);
        ((CommunityCenter) signCenterInfo).setHouse_num(totalCount + "");
        result.put("signCenterInfo", signCenterInfo);
        return result;
    }

    private void openDemandActivity(View view) {
        startActivity(new Intent(this, HouseDemandActivity.class));
    }

    /**
     * An action that is empty does nothing. Any other action is handed to UrlSchemeUtils.
     */
    private void handleAdClick(AdInfo adInfo) {
        String action = adInfo.getAction();
        if (StringUtils.isEmpty(action)) {
            return;
        }
        UrlSchemeUtils.openUrl(action, this);
    }

    private void onFastFilterSelected(View v, String key) {
        TextView tv = (TextView) v;

        // 检查 Tag 是否等于 "open_time2"
        if ("open_time2".equals(v.getTag())) {
            // 如果 Tag 等于 "open_time2"，进行特殊处理
            if (!tv.isSelected()) {
                cacheParams.put("open_time", "2");
                Log.d("即将开盘", "特殊化");
            } else {
                cacheParams.remove("open_time");
            }
        } else {
            // 如果 Tag 不等于 "open_time2"，根据不同的Tag处理不同的逻辑
            if ("create_time|-1".equals(v.getTag())) {
                if (tv.isSelected()) {
                    cacheParams.remove("@order");
                } else {
                    cacheParams.put("@order", "create_time|-1");
                }
            } else {
                if (tv.isSelected()) {
                    cacheParams.remove(key);
                } else {
                    cacheParams.put(key, "1");
                }
            }
        }
        // The toggle has to come after the parameter changes, or those checks would see the new
        // state.
        if (tv.isSelected()) {
            tv.setSelected(false);
        } else {
            tv.setSelected(true);
        }
        Log.e(TAG, "onFastScreeningClick: " + cacheParams.size());
        for (Map.Entry<String, String> entry : cacheParams.entrySet()) {
            Log.e(TAG, "change: Key = " + entry.getKey() + ", Value = " + entry.getValue());
        }
        // Triggers a refresh, which rebuilds the request with the updated cacheParams.
        ptrLayout.autoRefresh(false);

    }


    /**
     * Wraps each element of the page and copies the total. The "other" list is not carried over.
     */
    private  <T> ListResponse<ListItem> toListItemResponse(ListResponse<T> listResponse) {
        List<T> wrappers = listResponse.getList();
        List<ListItem> result = toListItems(wrappers);
        ListResponse<ListItem> listItemResponse = new ListResponse<>();
        listItemResponse.setList(result);
        listItemResponse.setTotal(listResponse.getTotal());
        return listItemResponse;
    }

    /**
     * Items are tagged 1 for AdInfo and 0 for anything else, and onItemClick dispatches on these
     * types. The list is iterated directly, so it must not be null.
     */
    private  <T> List<ListItem> toListItems(List<T> wrappers) {
        List<ListItem> result = new ArrayList<>();
        for (T wrapper : wrappers) {
            ListItem listItem = new ListItem();
            listItem.setData(wrapper);
            listItem.setType(wrapper instanceof AdInfo ? 1 : 0);
            result.add(listItem);
        }
        return result;
    }

    /**
     * Same wrapping as toListItemResponse, but it also converts and keeps the "other" list.
     */
    private <T> ListResponse<ListItem> toListItemResponseWithOther(ListResponse<T> listResponse) {
        List<ListItem> wrappers = toListItems(listResponse.getList());
        List<ListItem> other = toListItems(listResponse.getOther());
        ListResponse<ListItem> result = new ListResponse<>();
        result.setList(wrappers);
        result.setOther(other);
        result.setTotal(listResponse.getTotal());
        return result;
    }

    /**
     * The keyword is always applied. The community is used only when both its id and name are
     * non-empty: the name then replaces the keyword in the search box, and the id must parse as an
     * int. Otherwise cid is dropped and communityId goes back to 0, which stops the community
     * fetches. pageIndex is reset so the next load starts over.
     */
    private void applySearchIntent(Intent data) {
        String key =data.getStringExtra(KEY_EXTRA);
        String communityId = data.getStringExtra(COMMUNITY_ID_EXTRA);
        String communityName = data.getStringExtra(COMMUNITY_NAME_EXTRA);
        extraParams.put(KEY_EXTRA, key);
        searchTopBar.setEditText(key);
        if (StringUtils.isNotEmpty(communityId) && StringUtils.isNotEmpty(communityName)) {
            searchTopBar.setEditText(communityName);
            extraParams.put("cid", communityId);
            setCommunityId(Integer.parseInt(communityId));
        } else {
            extraParams.remove("cid");
            setCommunityId(0);
        }
        pageIndex = 0;
    }

    /**
     * Passes the current filters as "demand", minus the paging and sort keys. Request code 119 is
     * handled in onActivityResult.
     */
    private void openDemandWithParams() {
        Intent intent = new Intent(this, HouseDemandActivity.class);
        HashMap<String, String> demand = new HashMap<>(filterParams);
        demand.remove("@limit");
        demand.remove("@order");
        demand.remove("@offset");
        intent.putExtra("demand", demand);
        startActivityForResult(intent, 119);
    }

    private void setCommunityId(int communityId) {
        this.communityId=communityId;
    }

    /**
     * Does nothing unless a logged-in user has a saved demand with a params map. When there is
     * one, filterParams is rebuilt from the default limit params plus that demand, and the list
     * refreshes.
     */
    private void applyDemandParams() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        Demand demand = SessionManager.getInstance().getDemand();
        if (demand == null) {
            return;
        }
        Map<String, String> paramsMap = demand.getParamsMap();
        if (paramsMap == null) {
            return;
        }
        filterParams = ApiClient2.defaultLimitParams();
        filterParams.putAll(paramsMap);
        ptrLayout.autoRefresh(false);
    }

    private Observable<Map<String,Object>> buildDataSource(){

        filterParams.put("@offset", "0");
        String cityId =CityManager.getInstance().getCurrentCityId();


        Map<String, String> params = new HashMap<>();
        params.putAll(filterParams);
        params.putAll(extraParams);
        params.putAll(cacheParams);

        Observable<CityInfo> cityObservable = ApiClient2.getInstance().getCityInfo(cityId);

        Observable<ListResponse<ListItem>> listResponseObservable = ApiClient2.getInstance().getFilteredHouses(params).map((listResponse)->{
           return toListItemResponseWithOther(listResponse);
        });

        Observable<ListResponse<ListItem>> adListResponseObservable = ApiClient2.getInstance().getAdInfos().map((adListResponse)->{
           return toListItemResponse(adListResponse);
        });


        // A non-zero communityId adds the community and its centre as a fourth and fifth source.
        if (communityId != 0) {
            return Observable.zip(
                    listResponseObservable,adListResponseObservable,cityObservable,
                    ApiClient2.getInstance().getCommunity(communityId),
                    ApiClient2.getInstance().getCommunityCentre(communityId),
                    (listResponse,adListResponse,cityInfo,community,signCenterInfo)->{
                      return combineWithCommunity(listResponse,adListResponse,cityInfo,community,signCenterInfo);
                    }
                   );
        }

        return Observable.zip(
                   listResponseObservable,adListResponseObservable,cityObservable,
                           (listResponse,adListResponse,cityInfo)->{

                    return combineCityAndList(listResponse,adListResponse,cityInfo);
                           }
        );

    }

    private void applyFilterData(CityFiltersData filtersData){
        filterDropDownView.setFilterData(filtersData.getHouseFilter().getChildren());
    }

    /**
     * Records the list total in totalCount. If the total is below 2, the page comes back
     * unchanged. Otherwise the first ad is inserted in place at index 2, so [A, B, C] becomes [A,
     * B, ad, C]. When there are no ads, the page is left as it is.
     */
    private List<ListItem> mergeAdList(ListResponse<ListItem> list, ListResponse<ListItem> adList) {
        totalCount = list.getTotal();
        if (list.getTotal() < 2) {
            return list.getList();
        }
        List<ListItem> listItems = adList.getList();
        List<ListItem> result = list.getList();
        if (listItems.size() > 0) {
            result.add(2, listItems.get(0));
        }
        return result;
    }


    /**
     * Avoids setting the visibility again when the hint is already visible.
     */
    private void showDemandHint() {
        if (demandHintView.getVisibility() == View.VISIBLE) {
            return;
        }
        demandHintView.setVisibility(View.VISIBLE);
    }


    /**
     * Entry point for opening the list with one fast filter preselected. A null or empty value is
     * later treated as "1".
     */
    public static void start(Context context, String fastFilterKey, String fastFilterValue) {
        Intent intent = new Intent(context, HouseListActivity.class);
        intent.putExtra(FAST_FILTERS_KEY_EXTRA, fastFilterKey);
        intent.putExtra(FAST_FILTERS_VALUE_EXTRA, fastFilterValue);
        context.startActivity(intent);
    }

    private void openHouseDetail(ImageView iv, BaseHouse house) {
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("houseId", house.getId());
        startActivity(intent);
    }

    /**
     * Despite its name, this opens the demand screen with the current filters.
     */
    private void onMapFindClick(View view) {
          openDemandWithParams();
    }




    /**
     * In stage 1, hasFilter false appends a further page. hasFilter true replaces the list, and if
     * it comes back empty the screen moves to stage 2 and reloads. In stage 2 an empty result
     * shows the empty state. Otherwise a type 6 header row is put in front of the recommended
     * houses before they replace the list.
     */
    @Override
    protected void showList(ListResponse listResponse, boolean hasFilter) {
        showListHideEmpty();
        List<ListItem> houses = listResponse.getList();
        if (loadStage == 1) {
            Log.d(TAG, "showData: 加载二手房数据，数据量：" + houses.size());
            if (!hasFilter) {
                adapter.addItems(houses);
            } else {
                if (houses.isEmpty()) {
                    loadStage = 2;
                    reload();
                } else {
                    adapter.replaceItems(houses);
                }
            }
        } else {
            Log.d(TAG, "showData: 加载推荐房源数据，数据量：" + houses.size());
            if (!hasFilter) {
                adapter.addItems(houses);
            } else {
                if (houses.size() <= 0) {
                    showEmpty(houses);
                } else {
                    ListItem header = new ListItem();
                    header.setType(6);
                    houses.add(0, header);
                    adapter.replaceItems(houses);
                }
            }
        }
        ptrLayout.refreshComplete();

    }

    /**
     * Swaps the list for the no-result panel, whose button saves the current filters as a buying
     * demand through onMapFindClick.
     */
    @Override
    protected void showEmpty(List list) {
        hideLoading();
        listView.setVisibility(View.GONE);
        noContentLayout.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext())
                .load(R.drawable.no_house)
                .into(ivNoContent);
        tvMessage.setText("没有找到想要的？");

        tvRemind.setText("把当前条件添加到买房需求，有新房源时会收到提醒");
        tvRetry.setVisibility(View.VISIBLE);
        tvRetry.setText("立即添加");
        tvRetry.setOnClickListener(this::onMapFindClick);
    }


    /**
     * Passes the current search text to the search screen. The result comes back under request
     * code 111.
     */
    public void openSearch() {
        String edit=searchTopBar.getEditText();

        Intent intent = SearchActivity.createIntent(context, "second_house",edit);
        HouseListActivity.this.startActivityForResult(intent, 111);
        hideBelongInfo();
    }

    @Override
    protected BaseListAdapter<ListItem> createAdapter() {
        return new HouseListAdapter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_list;
    }

    /**
     * The whole setup sits inside the null check, so city data from later loads never changes the
     * bar. If the city has no fast filters, the bar is hidden for good. The header height is
     * adjusted in post() because the bar only has a measured height after layout. keyword, set in
     * loadExtra, preselects the tag it names.
     */
    public void showFastScreening(CityInfo cityInfo) {
        if (fastScreeningView == null) {
            fastScreeningView = findViewById(R.id.fast_screening_view);
            fastScreeningView.setSelectMultiType(true);
            if (cityInfo==null||cityInfo.getFilterFast() == null || cityInfo.getFilterFast().isEmpty()) {
                fastScreeningView.setVisibility(View.GONE);
                return;
            }
            if (fastScreeningView.getVisibility() == View.GONE) {
                fastScreeningView.setVisibility(View.VISIBLE);
                Log.d("打印筛选===", "" + cityInfo.getFilterFast());
                fastScreeningView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 获取快速筛选组件的高度
                        int fastScreeningHeight = fastScreeningView.getHeight();
                        adjustHeaderHeight(fastScreeningHeight);
                    }
                });

            }

            fastScreeningView.setData(this, cityInfo.getFilterFast());
            fastScreeningView.setFastChangeListener(new FastScreeningView.FastChangeListener() {
                @Override
                public void onTagSelected(View v) {
                    // The view's tag string doubles as the request parameter key.
                    String key = v.getTag().toString();
                    onFastFilterSelected(v, key);
                }
            });

            fastScreeningView.setCurrentSelectedTag(keyword);


        }
    }


    /**
     * Every full load starts in stage 1. The doOnNext steps run in order on the main thread.
     * notifyTotal reads totalCount, which the zip combiner has already set. An exception in any
     * step ends up in handleLoadError.
     */
    @Override
    protected void loadData() {
        loadStage = 1;
        addDisposable( buildDataSource()
                .observeOn(AndroidSchedulers.mainThread())
                   .doOnNext( (map)->{
                       notifyTotal(map);
                   })
                .doOnNext( (map)->{
                       finishLoading(map);
                   })
                .doOnNext( (map)->{
                       updateCount(map);
                   })
                .doOnNext(  (map)->{
                        applyCityData(map);
                   })
                .doOnNext( (map)->{
                        applyCommunityData(map);
                   })
                .doOnNext(  (map)->{
                   applySignCenterData(map);
                   })
                .subscribe(
                    (map)->{
                        showListData(map);
                    },
                    (e)->{
                        handleLoadError(e);
                    })
        );
    }



    @Override
    protected View createLoadMoreView() {
        return new HouseListLoadMoreFooterView(this,(view)->{
            onFooterDemandClick(view);
        });
    }

    /**
     * Hides the empty panel before the base reset, so the list is visible again.
     */
    @Override
    public void resetFilters() {
        showListHideEmpty();
        super.resetFilters();
    }

    /**
     * Loads the drop-down filter tree for the current city. A failure is only logged.
     */
    @Override
    protected void initParams() {
        addDisposable(CityDataManager.getInstance()
                .loadCityFilters(CityManager.getInstance().getCurrentCityId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(  (cityFiltersData)->{
                     applyFilterDataAsync(cityFiltersData);
                    },
                    new HttpErrorConsumer((httpError)->{
                        showNetworkError(httpError);
                    })
        ));
    }


    @Override
    protected MenuData getMenuData() {
        MenuData menuData = new MenuData();
        menuData.setKey("@order");
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem("", "默认排序"));
        list.add(new MenuItem("price|1", "价格由低到高"));
        list.add(new MenuItem("price|-1", "价格由高到低"));
        list.add(new MenuItem("area|1", "面积由小到大"));
        list.add(new MenuItem("area|-1", "面积由大到小"));
        list.add(new MenuItem("create_time|-1", "最新发布"));
        menuData.setItems(list);
        return menuData;
    }



    /**
     * Stage 1 pages through getFilteredHouses. Stage 2 pages through getFilteredHousesByType,
     * which supplies the recommended houses.
     */
    @Override
    public Observable<ListResponse<ListItem>> requestList(Map<String, String> params) {
        if (loadStage == 1) {
            return fetchPage(params);
        } else {
            return fetchFilteredPage(params);
        }
    }

    @Override
    protected boolean hasMorePages() {
        Map<String, String> params = new HashMap<>();
        params.putAll(filterParams);
        params.remove("@limit");
        params.remove("@offset");
        params.remove("@order");
        return params.size() > 0;
    }

    @Override
    protected boolean isMapEnabled() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "二手房列表页";
    }

    /**
     * The hint is shown unless a logged-in user has a demand with a params map.
     */
    protected void refreshDemandHint() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            showDemandHint();
            return;
        }
        Demand demand = SessionManager.getInstance().getDemand();
        if (demand == null) {
            showDemandHint();
            return;
        }
        Map<String, String> paramsMap = demand.getParamsMap();
        if (paramsMap == null) {
            showDemandHint();
            return;
        }
        hideDemandHint();
    }

    private void hideDemandHint() {
        if (demandHintView.getVisibility() == View.GONE) {
            return;
        }
        demandHintView.setVisibility(View.GONE);
    }

    /**
     * Only the two lists are copied. No total is set here.
     */
    private ListResponse toListResponse(Map map) {
        ListResponse<ListItem> listResponse = new ListResponse<>();
        listResponse.setList((List<ListItem>) map.get("list"));
        listResponse.setOther((List<ListItem>) map.get("other"));
        return listResponse;
    }

    /**
     * Returns null when the community is absent or the cast fails. The ClassCastException is
     * caught and its message logged.
     */
    private Community extractCommunity(Map map) {
        Community result=null;
        Object community = map.get("communityInfo");
        if (community != null) {
            try {
                result= (Community) community;
            } catch (Exception e) {
               Log.d(TAG, e.getMessage());
            }
        }
        return result;
    }


    /**
     * Uses the totalCount field, not the map.
     */
    private void notifyTotal(Map map) throws Exception {
        showCount(totalCount);
    }

    private void finishLoading(Map map) throws Exception {
        hideLoading();
    }

    /**
     * The size counts the merged list, so it includes the inserted ad when there was one.
     */
    private void updateCount(Map map) throws Exception {
        List<ListItem> list = (List<ListItem>) map.get("list");
        int size = list.size();
        onPageLoaded(size);
    }

    private void applyCityData(Map map) throws Exception {
        CityInfo cityInfo = (CityInfo) map.get("cityData");
        showFastScreening(cityInfo);
    }

    private void applyCommunityData(Map map) throws Exception {
        Community community = extractCommunity(map);
        showCommunityInfo(community);
    }

    private void applySignCenterData(Map map) throws Exception {
        CommunityCenter signCenterInfo = (CommunityCenter) map.get("signCenterInfo");
        showCenterInfo(signCenterInfo);
    }

    private void showListData(Map map) throws Exception {
        ListResponse listResponse = toListResponse(map);
        showList(listResponse, true);
    }

    private void handleLoadError(Throwable e) throws Exception {
        showError(e);
    }

    private void onFooterDemandClick(View view) {
        startActivity(new Intent(this, HouseDemandActivity.class));
    }

    private void applyFilterDataAsync(CityFiltersData cityFiltersData) throws Exception {
        applyFilterData(cityFiltersData);
    }

    /**
     * Makes the list visible and hides the no-content panel if it is showing.
     */
    private void showListHideEmpty() {
        listView.setVisibility(View.VISIBLE);
        if (noContentLayout.getVisibility() == View.VISIBLE) {
            noContentLayout.setVisibility(View.GONE);
        }
    }

    private void showNetworkError(HttpError it) {
        Log.e("网络错误", it.getMessage());
    }

    /**
     * Builds the map used when no community is selected. It also carries the raw "other" list.
     */
    private Map combineCityAndList(ListResponse listResponse, ListResponse adListResponse, Object cityData) throws Exception {
        Map resultMap=new HashMap();

        List<ListItem> items = mergeAdList(listResponse, adListResponse);

        List<ListItem> list = (List<ListItem>) listResponse.getOther();

        resultMap.put("other",list);

        resultMap.put("list",items);

        resultMap.put("cityData",cityData);


        return resultMap;
    }

    private Observable<ListResponse<ListItem>> fetchFilteredPage(Map<String, String> params) {
        return ApiClient2.getInstance().getFilteredHousesByType(params).map(list -> {
            return toListItemResponseWithOther (list);

                });
    }

    private Observable<ListResponse<ListItem>> fetchPage(Map<String, String> params) {
        return ApiClient2.getInstance().getFilteredHouses(params).map((list)->{
            return toListItemResponseWithOther(list);
        });
    }



    /**
     * Sends a tracking event before the base class loads the next page.
     */
    @Override
    protected void onLoadMore() {
        GrowingIO.getInstance().track("house_list_loadmore", new JSONObject());
        super.onLoadMore();
    }

    @Override
    protected void onMapFind() {
        MapShowHouseActivity.launch(context, "secondHouse");
    }

    /**
     * After a filter change, one filter event is tracked and the flag is cleared, so later plain
     * refreshes are tracked as refreshes. The stage goes back to 1 before reloading.
     */
    @Override
    protected void onRefresh() {
        if (hasFiltered) {
            GrowingIO.getInstance().track("house_list_filter", new JSONObject());
            hasFiltered = false;
        } else {
            GrowingIO.getInstance().track("house_list_refresh", new JSONObject());
        }
        loadStage = 1;
        super.onRefresh();
    }

    /**
     * A search result with data re-applies the keyword and reloads. A return from the demand
     * screen refreshes the hint whatever the result code, but applies the demand only on
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            applySearchIntent(data);
            loadData();
        } else if (requestCode == 119) {
            refreshDemandHint();
            if (resultCode == Activity.RESULT_OK) {
                applyDemandParams();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After the base class handles the extra parameter change, the demand hint is refreshed.
     */
    @Override
    public void onChange(Map<String, String> extraParams) {
        super.onChange(extraParams);
        refreshDemandHint();
    }

    /**
     * Taps within 500 ms of the last accepted tap are ignored. The timestamp is updated only after
     * the null check, so tapping a null item doesn't start a new window. Type 0 marks the house as
     * seen and opens its details, type 1 opens the ad, and other types such as the type 6 header
     * do nothing.
     */
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        long timestamp = System.currentTimeMillis();
        long delta = timestamp - lastItemClickTime;
        if (delta < 500L) {
            return;
        }
        ListItem wrapper = (ListItem) parent.getAdapter().getItem(position);
        if (wrapper == null) {
            return;
        }
        lastItemClickTime = timestamp;
        int type = wrapper.getType();
        if (type == 0) {
            BaseHouse house = (BaseHouse) wrapper.getData();
            adapter.addSelected(house.getId());
            HouseDetailActivity.startByFromWhere(context, house.getId(), HouseDetailsFromWhere.FROM_HOUSE_LIST);

        } else if (type == 1) {
            AdInfo adInfo = (AdInfo) wrapper.getData();
            handleAdClick(adInfo);
        }
    }

    /**
     * The keyword defaults to "". Demand params are merged only when showDemand is set. A true
     * "containerFilter" with a filterParams extra replaces extraParams entirely, dropping the
     * keyword and any demand merged above. The community is handled after that, so cid survives. A
     * fast-filter key with no value becomes key=1 in cacheParams.
     */
    @Override
    public void loadExtra() {
        Intent intent = getIntent();
        String key=intent.getStringExtra(KEY_EXTRA);
        key=key==null?"":key;
        extraParams.put(KEY_EXTRA, key);
        searchTopBar.setEditText(key);


        String communityId = intent.getStringExtra(COMMUNITY_ID_EXTRA);
        String communityName = intent.getStringExtra(COMMUNITY_NAME_EXTRA);
        boolean showDemand = intent.getBooleanExtra(SHOW_DEMAND_EXTRA, false);
        if (filterParams == null) {
            filterParams = ApiClient2.defaultLimitParams();
        }
        //如果有选择
        Demand demand = SessionManager.getInstance().getDemand();
        if (showDemand && demand != null && demand.getParamsMap() != null) {
            extraParams.putAll(demand.getParamsMap());
        }

        //查看是否有携带筛选数据，如果有，进行替换
        if (intent.getBooleanExtra("containerFilter", false)) {
            HashMap<String, String> filterParams = (HashMap) getIntent().getSerializableExtra("filterParams");
            if (filterParams != null) {
                extraParams.clear();
                extraParams.putAll(filterParams);
            }
        }
        if (StringUtils.isNotEmpty(communityId) && StringUtils.isNotEmpty(communityName)) {
            searchTopBar.setEditText(communityName);
            extraParams.put("cid", communityId);
            if (communityId != null) {
                setCommunityId( Integer.parseInt(communityId));
            }
        }
        String  fastFilterKey= intent.getStringExtra(FAST_FILTERS_KEY_EXTRA);
        if (fastFilterKey!=null&&!fastFilterKey.isEmpty()){
            keyword=fastFilterKey;

            String fastFilterValue=intent.getStringExtra(FAST_FILTERS_VALUE_EXTRA);
            if (fastFilterValue == null || fastFilterValue.isEmpty()){
                fastFilterValue="1";
                cacheParams.put(fastFilterKey,fastFilterValue);
            }else {
                cacheParams.put(fastFilterKey,fastFilterValue);
            }


        }

        pageIndex = 0;
    }

    /**
     * Wires the drop-down filters, the demand button, the search box tap and the unread-message
     * badge.
     */
    @Override
    protected void initView() {
        super.initView();
        demandHintView = findViewById(R.id.demand_hint_layout);
        filterDropDownView = findViewById(R.id.house_list_page_filter_drop_down_view);
        filterDropDownView.setOnSelectedFilterParamsChangedListener(new FilterDropDownSelectView.FilterParamsListener() {
            @Override
            public void onParamsChanged(@NotNull Map<String, String> filterParams) {
                // Each filter change starts again in stage 1. The contents of filterParams are
                // replaced in place rather than the map itself.
                loadStage = 1;
                HouseListActivity.this.filterParams.clear();
                HouseListActivity.this.filterParams.putAll(filterParams);
                refreshForFilter(ptrLayout, HouseListActivity.this::onRefresh);
            }
        });

        findViewById(R.id.btn_add_demand_in_list).setOnClickListener(this::onMapFindClick);
        initBelongInfo();
        //获取未读消息
        conversationViewModel = new ViewModelProvider(HouseListActivity.this, InjectorChatUtils.provideConversationViewModelFactory(context)).get(TAG, ConversationViewModel.class);

        searchTopBar.setOnRlEditClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Log.d(TAG, "onClick: 点击跳转搜索");
                openSearch();
            }
        });


        //获取未读消息
        conversationViewModel.queryUnReadMsgCount();
        // Each new unread count updates the badge number on the search bar.
        conversationViewModel.getUiUnReadMessageCount().observe(this, new Observer<BaseViewModel.Resource<Integer>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<Integer> integerResource) {
                searchTopBar.setRedPointNum(integerResource.getData().intValue());
            }
        });

    }
}
