/*
 * Shows one subway line on the map with house counts near its stations, and switches marker layers
 * by zoom. A load zips house counts with the city's community file, and countHouses then sums, on
 * an io thread, the houses of communities within 2 km of each station. When the camera stops below
 * zoom 11, overlays are hidden; from 11 up to 14, per-station count circles show; at 14 or more,
 * station markers and up to 20 visible community markers show. Tapping a community highlights it
 * and pages its houses, 20 at a time, into the hosting SubwayMapHouseActivity.
 */
package com.peldavik.house.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONReader;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.PopupDownMenu;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.Community_;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.MapHouseCountResponse;
import com.peldavik.house.data.model.MarkerInfo;
import com.peldavik.house.data.model.SubwayLine;
import com.peldavik.house.data.model.SubwayStation;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;
import com.peldavik.house.version.assets.CityDataManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubwayMapPresenter
        extends AbstractMapController
        implements PopupDownMenu.OnMenuChangeListener {

    private static final String TAG = "SubwayMapShowPresenter";

    // 区县级别
    private static final float ZOOM_DISTRICT = 11;
    // 站点级别
    private static final float ZOOM_STATION = 14;

    /**
     * 地铁marker的类型
     */
    static final int TYPE_STATION_MARKER = 5;

    /**
     * 地铁站点的图标类型
     */
    static final int TYPE_STATION_CIRCLE = 6;

    // 搜索的所有小区
    private ArrayList<Community_> communities;
    // 排序后的小区（小区数量返回前为空：相机可能先停下）
    private ArrayList<Community_> sortedCommunities = new ArrayList<>();

    /**
     * Replaced by the merged list only on refresh loads (the initial one), not on filter reloads.
     */
    private ArrayList<Community_> selectedCommunities = new ArrayList<>();

    /**
     * adjustMenuHeight shrinks this container when a community is selected, and resetMenuHeight
     * returns it to full height.
     */
    private final FrameLayout listContainer;
    // marker后面的线
    private Polyline linePolyline;
    // 小区楼盘marker
    private ArrayList<Marker> clusterMarkers;
    // 区县级别marker
    private ArrayList<Marker> districtMarkers;
    // 地铁站点marker
    private ArrayList<Marker> stationMarkers;
    // 地铁线路
    private SubwayLine line;
    private final FrameLayout drawerContainer;
    private final DrawerLayout drawerLayout;
    private final BaseRefreshListMenu listMenu;
    /**
     * Drawer filters: sent with count requests except on refresh loads, copied into list queries
     * by setCommunityFilter, and restored into the list menu on community taps.
     */
    private HashMap<String, String> filterParams;

    /**
     * 查询房源列表请求的请求参数
     */
    private Map<String, String> queryParams;
    private MapDrawerMenuView drawerMenuView;

    public SubwayMapPresenter(Context context,
                              AMap map,
                              FrameLayout menu,
                              BaseRefreshListMenu listMenu,
                              DrawerLayout drawerLayout,
                              FrameLayout drawerContainer,
                              SubwayLine line,
                              SubwayStation station) {
        super(context, map);
        this.listContainer = menu;
        this.listMenu = listMenu;
        this.line = line;
        this.drawerContainer = drawerContainer;
        this.drawerLayout = drawerLayout;

        this.filterParams = new HashMap<>();

        // Must exist before initData, whose load ends in countHouses. It is written from the io
        // thread in countStationHouses and read on the main thread in showDistrictMarkers.
        this.stationCounts = new ConcurrentHashMap<>();

        initData();

        // The line and camera move happen at once, not waiting for the asynchronous community load
        // started above.
        drawSubwayLine(station);
    }

    private void hideStationMarkers() {
        setStationMarkersVisible(false);
    }

    private void reloadCommunities() {
        loadCommunityCounts(true);
    }

    private void initData() {
        initFilterMenu();
        initDrawerMenu();
        // A refresh load: counts are requested without drawer filters, and the result also seeds
        // selectedCommunities.
        reloadCommunities();
    }

    /**
     * Rebuilds the drawer from the city's map icon filter list; a null list gives an empty menu.
     * Each confirmed choice goes to onFilterChanged.
     */
    private void initDrawerMenu() {
        drawerContainer.removeAllViews();

        List<MenuData> menuList = CityDataManager.getInstance()
                .getCityData()
                .getMapIconFilterHouse();

        if (menuList == null) {
            menuList = new ArrayList<>();
        }

        drawerMenuView = new MapDrawerMenuView(
                context,
                menuList,
                (map, keyword) -> SubwayMapPresenter.this.onFilterChanged(map, keyword)
        );
        drawerMenuView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        drawerContainer.addView(drawerMenuView);
        drawerContainer.setVisibility(View.VISIBLE);
    }

    private void initFilterMenu() {
        // Changes in this menu arrive in onChange.
        listMenu.setMenuChangeListener(this);
        listMenu.setMenuData(CityDataManager.getInstance()
                .getCityData()
                .getMapHouseFilter());
    }

    /**
     * Houses per station of the current line. Each community within 2 km adds its count, so a
     * community near two stations counts for both.
     */
    private Map<SubwayStation, Integer> stationCounts;

    private void collectCommunityCount(CopyOnWriteArrayList<Community_> noHouseCommunities, Community_ c) throws Exception {
        countStationHouses(c, noHouseCommunities);
    }

    /**
     * The list from toList is ignored; only the communities gathered near the stations are passed
     * on.
     */
    private void onCommunitiesCollected(CopyOnWriteArrayList<Community_> foundCommunities, List<Community_> communities) throws Exception {
        onHousesCounted(foundCommunities);
    }

    private static void logCountError(Throwable throwable) throws Exception {
        Log.e(TAG, "countHouse: Error" + throwable);
    }

    private MarkerOptions createCommunityMarker(int selected, Community_ community) throws Exception {
        return buildCommunityMarker(community, selected);
    }

    private static void logMarkerError(Throwable throwable) throws Exception {
        Log.e(TAG, "createCommunityMarker: " + throwable.getMessage());
    }

    private boolean isCommunityInBounds(LatLngBounds bounds, Community_ community) throws Exception {
        return inBounds(bounds, new LatLng(community.getA_lat(), community.getA_lng()));
    }

    private static boolean hasHouses(Community_ community) throws Exception {
        return community.getCount() > 0;
    }

    private void onTotalLoaded(ListResponse listResponse) throws Exception {
        updateTotalHouseCount(listResponse.getTotal());
    }

    private void onPageLoaded(List<ListItem> listItems) throws Exception {
        onPageCount(listItems.size());
    }

    private void onListLoaded(boolean refresh, List<ListItem> list) throws Exception {
        showListItems(list, refresh);
    }

    /**
     * On failure the refresh state is finished with the same flag as on success, and no items are
     * shown.
     */
    private void onListError(boolean refresh, Throwable throwable) throws Exception {
        setLoading(refresh);
    }

    /**
     * 当使用筛选功能时
     */
    private void onFilterChanged(Map<String, String> map, String keyword) {
        initialized = false;
        // Shown later by showFilterHint together with the summed house count.
        this.keyword = keyword;
        // Closes the drawer, replaces every filter, then reloads counts with the filters applied
        // (refresh false); that path ends in countHouses and new markers.
        drawerLayout.closeDrawer(Gravity.END);
        filterParams.clear();
        filterParams.putAll(map);
        reloadStats();
    }

    private String keyword;

    // 合并所有小区
    private static ArrayList mergeCounts(Map<Integer, Integer> countsMap, List<Community_> communities) throws Exception {
        // countsMap maps community id to house count. A community with no entry keeps its existing
        // count; then only counts above zero are kept, sorted by Community_'s natural order.
        // Example: counts {7:3} with communities 7 and 8 (8 at count 0) give a list holding only
        // 7, with count 3.
        if (countsMap == null || communities == null) {
            return new ArrayList();
        }

        ArrayList<Community_> noNullCommunities = new ArrayList<>();

        for (Community_ community : communities) {
            Integer count = countsMap.get(community.getId());
            if (count != null) {
                community.setCount(count);
            }
            if (community.getCount() > 0) {
                noNullCommunities.add(community);
            }
        }

        Collections.sort(noNullCommunities);

        return noNullCommunities;
    }


    private void updateSelectedCommunities(boolean refresh, ArrayList<Community_> cs) throws Exception {
        if (refresh) {
            selectedCommunities.clear();
            selectedCommunities.addAll(cs);
        }
    }

    private void setCommunities(ArrayList<Community_> cs) throws Exception {
        this.communities = cs;
    }

    private void onCommunitiesReady(ArrayList<Community_> cs) throws Exception {
        // The list is already stored in communities by the step before, and countHouses reads it
        // from there.
        countHouses();
    }

    /**
     * 小区楼盘的点击事件
     */
    private void onCommunityMarkerClick(Marker marker, MarkerInfo markerInfo) {
        // 选中小区的布局
        View cView = View.inflate(context, R.layout.map_community_select, null);

        // The marker's snippet content is parsed as a Community_ to get the name and count for the
        // selected layout.
        Community_ community = JSON.parseObject(markerInfo.getContent(),
                Community_.class);

        ((TextView) cView.findViewById(R.id.name)).setText(community.getName());
        ((TextView) cView.findViewById(R.id.count)).setText(community.getCount() + "");

        // The tapped marker now shows the selected layout.
        marker.setIcon(BitmapDescriptorFactory.fromView(cView));

        // tempMarker is the previous selection. If it is another community, the plain layout is
        // restored on the marker with that id, found by matching snippet ids among the markers on
        // screen only.
        Marker temp = tempMarker;
        if (temp != null) {
            MarkerInfo oldInfo = JSON.parseObject(temp.getSnippet(),
                    MarkerInfo.class);

            int id = oldInfo.getId();
            if (id != markerInfo.getId()) {
                // 非选中小区的布局
                View composeView = View.inflate(context,
                        R.layout.map_community,
                        null);
                Community_ oldCommunity = JSON.parseObject(oldInfo.getContent(),
                        Community_.class);
                ((TextView) composeView.findViewById(R.id.name)).setText(oldCommunity.getName());
                ((TextView) composeView.findViewById(R.id.count)).setText(oldCommunity.getCount() + "");

                List<Marker> markers = map.getMapScreenMarkers();
                for (Marker mk : markers) {
                    MarkerInfo mki = JSON.parseObject(mk.getSnippet(),
                            MarkerInfo.class);
                    if (mki.getId() == id) {
                        mk.setIcon(BitmapDescriptorFactory.fromView(composeView));
                        break;
                    }
                }
            }
        }

        // Remembered so that the next tap and loadClusterMarkers know which community is selected.
        tempMarker = marker;

        // The list container is shortened before the panel opens.
        adjustMenuHeight();

        // 显示侧边面板
        ((SubwayMapHouseActivity) context).showPanel();

        // 更新列表布局上方的TextView
        ((SubwayMapHouseActivity) context).updateCommunityHeader(community);

        // 菜单重置
        listMenu.reset();
        // 恢复筛选菜单的状态
        listMenu.restoreSelectionsDelayed(filterParams);
        // 设置过滤器
        setCommunityFilter(community.getId() + "");
        // 移动地图,让选中的小区marker为地图的中心点
        animateTo(marker.getPosition(), map.getCameraPosition().zoom);
    }


    /**
     * Old community markers are always destroyed first. New ones are added only if the zoom is
     * still 14 or more when this asynchronous result arrives.
     */
    private void showClusterMarkers(List<MarkerOptions> cs) {
        clearClusterMarkers();
        // 只有当地图缩放的比例大于等于14时才展示小区marker
        if (map.getCameraPosition().zoom >= ZOOM_STATION) {
            ArrayList<Marker> markers = map.addMarkers((ArrayList<MarkerOptions>) cs, false);

            // 将添加的markers保存起来，下次重绘地图时需要将原来地图上的markers优先清除
            if (markers == null) {
                return;
            }
            if (clusterMarkers == null) {
                clusterMarkers = new ArrayList<>();
            }
            clusterMarkers.addAll(markers);
        }
    }


    private int sumCounts(ArrayList<Community_> cs) {
        int total = 0;
        for (Community_ c : cs) {
            total += c.getCount();
        }
        return total;
    }

    private void onInitDataError(Throwable throwable) {
        Log.e(TAG, "initDataError: " + throwable.getMessage());
    }

    private void setLoading(boolean refresh) {
        ((SubwayMapHouseActivity) context).finishRefresh(refresh);
    }

    private void showListItems(List<ListItem> list, boolean refresh) {
        ((SubwayMapHouseActivity) context).showHouseList(list, refresh);
    }

    private int pageSize() {
        return 20;
    }

    /**
     * 地铁站点的点击事件
     */
    private void onStationMarkerClick(MarkerInfo markerInfo) {
        // Centers on the tapped circle's station at station zoom; when the camera stops there,
        // community markers take over.
        SubwayStation station = JSON.parseObject(markerInfo.getContent(),
                SubwayStation.class);
        animateTo(new LatLng(station.getLat(), station.getLng()), ZOOM_STATION);
    }


    @Override
    public void refresh() {
    }

    /**
     * Back presses are never consumed here.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Reverses adjustMenuHeight.
     */
    public void resetMenuHeight() {
        ViewGroup.LayoutParams lp = listContainer.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        listContainer.setLayoutParams(lp);
    }

    /**
     * Destroys every tracked marker, drops the selection, then clears the map. The polyline
     * reference is only nulled, since map.clear removes the line itself.
     */
    @Override
    public void load() {
        linePolyline = null;
        clearStationMarkers();
        clearClusterMarkers();
        clearDistrictMarkers();
        removeTempMarker();
        map.clear();
    }

    @Override
    protected void bindViews() {
    }

    /**
     * Page 0 makes loadPage treat the result as a refresh of the list.
     */
    public void resetPaging() {
        page = 0;
        loadPage();
    }

    /**
     * Builds a new query from the drawer filters plus the community id under cid, then loads its
     * first page.
     */
    public void setCommunityFilter(String cid) {
        queryParams = new HashMap<>();
        queryParams.putAll(filterParams);
        queryParams.put("cid", cid);
        page = 0;
        loadPage();
    }

    /**
     * A full page moves page forward so the next loadPage asks for the next offset; a short page
     * leaves it. Example: 20 items move page from 0 to 1 (next offset 20), while 7 items keep page
     * at 0. The activity is told whether the page was empty and whether it was full.
     */
    protected void onPageCount(int count) {
        boolean noMore = count == pageSize();
        if (noMore) {
            page++;
        }
        ((SubwayMapHouseActivity) context).finishLoadMore(count == 0, noMore);
    }

    public void clearCommunityFilter() {
        // The next loadPage starts from an empty query map.
        queryParams = null;
    }

    /**
     * Recomputes stationCounts from scratch for the current line. Each community is checked
     * against every station on an io thread and gathered once into withoutHouseCommunities if near
     * any station. The result goes to onHousesCounted on the main thread. Reads communities, so a
     * load must have set it.
     */
    private void countHouses() {
        Log.d(TAG, "countHouseStart: " + System.currentTimeMillis());

        stationCounts.clear();

        CopyOnWriteArrayList<Community_> withoutHouseCommunities = new CopyOnWriteArrayList<>();

        Observable<Community_> o3 = Observable.fromIterable(communities);

        Disposable d = o3.subscribeOn(Schedulers.io())
                .doOnNext(c -> collectCommunityCount(withoutHouseCommunities, c))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cList -> onCommunitiesCollected(withoutHouseCommunities, cList),
                        throwable -> logCountError(throwable));
        disposables.add(d);
    }

    /**
     * Sorts the communities near the line for loadClusterMarkers, then redraws the layer that fits
     * the zoom. Example: zoom 12.5 rebuilds the count circles, 15 rebuilds community markers, and
     * 10 draws neither.
     */
    private void onHousesCounted(CopyOnWriteArrayList<Community_> foundCommunities) {
        sortedCommunities = new ArrayList<>(foundCommunities);
        Collections.sort(sortedCommunities);

        float zoom = map.getCameraPosition().zoom;
        if (zoom < ZOOM_STATION && zoom >= ZOOM_DISTRICT) {
            clearDistrictMarkers();
            showDistrictMarkers();
        } else if (zoom >= ZOOM_STATION) {
            loadClusterMarkers();
        }
        ((SubwayMapHouseActivity) context).showFilterHint(keyword, sumCounts(sortedCommunities));
        Log.d(TAG, "countHouseEnd: " + System.currentTimeMillis());
    }

    /**
     * Distances are straight-line meters. Example: a community of 4 houses 1.5 km from station A
     * and 2.5 km from B adds 4 to A only. Counts are keyed by SubwayStation equality, and contains
     * uses Community_ equality to add each community to the list only once.
     */
    private void countStationHouses(Community_ community, CopyOnWriteArrayList<Community_> withoutHouseCommunities) {
        LatLng cLocation = new LatLng(community.getA_lat(), community.getA_lng());

        for (SubwayStation station : line.getStations()) {
            LatLng loc = new LatLng(station.getLat(), station.getLng());
            float distance = AMapUtils.calculateLineDistance(cLocation, loc);
            if (distance <= 2000) {
                // 2km内的小区
                if (stationCounts.containsKey(station)) {
                    Integer count = stationCounts.get(station);
                    stationCounts.put(station, count + community.getCount());
                } else {
                    stationCounts.put(station, community.getCount());
                }

                if (withoutHouseCommunities.contains(community)) {
                    continue;
                }
                withoutHouseCommunities.add(community);
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (zoomDisposable != null) {
            zoomDisposable.dispose();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Below 11 and from 11 up to 14, station markers are hidden after the branch; at 14 or
        // more the early return keeps them visible. Example: zoom 12 clears community markers,
        // shows or rebuilds the circles and hides stations.
        float zoom = position.zoom;

        if (zoom < ZOOM_DISTRICT) {
            clearClusterMarkers();
            hideDistrictMarkers();
        } else if (zoom >= ZOOM_DISTRICT && zoom < ZOOM_STATION) {
            clearClusterMarkers();
            showDistrictOrCluster();
        } else {
            loadClusterMarkers();
            hideDistrictMarkers();
            showStationMarkers();
            return;
        }
        hideStationMarkers();
    }

    @Override
    public void onPathDrawn(Path path) {

    }

    /**
     * The latest community marker build; disposed on every camera move and before each new build.
     */
    private Disposable zoomDisposable;

    @Override
    public void onChange(Map<String, String> params) {
        // Expects queryParams to be set, as by setCommunityFilter. The cid is kept while the query
        // restarts from the default limit params plus the new filters; no page is loaded here.
        String s = queryParams.get("cid");
        queryParams = ApiClient2.defaultLimitParams();
        queryParams.putAll(params);
        queryParams.put("cid", s);
        ((SubwayMapHouseActivity) context).stopPullRefresh();
    }

    public void loadPage() {
        // Page 0 marks a refresh. Example: page 2 sends @limit 20 and @offset 40. On the main
        // thread the response reports its total, becomes items of type 0, updates paging in
        // onPageCount, then goes to the activity.
        boolean noRefresh = page == 0;

        if (queryParams == null) {
            queryParams = new HashMap<>();
        }

        queryParams.put("@limit", pageSize() + "");
        queryParams.put("@offset", page * pageSize() + "");

        Disposable disposable = ApiClient2.getInstance()
                .getFilteredHouses(queryParams)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(listResponse -> onTotalLoaded(listResponse))
                .map(ListResponse::getList)
                .map(baseHouses -> toListItems(baseHouses))
                .doOnNext(listItems -> onPageLoaded(listItems))
                .subscribe(list -> SubwayMapPresenter.this.onListLoaded(noRefresh, list),
                        throwable -> SubwayMapPresenter.this.onListError(noRefresh, throwable));
        disposables.add(disposable);
    }

    private List<ListItem> toListItems(List<BaseHouse> list) {
        List<ListItem> listItems = new ArrayList<>();
        for (BaseHouse baseHouse : list) {
            ListItem listItem = new ListItem();
            listItem.setType(0);
            listItem.setData(baseHouse);
            listItems.add(listItem);
        }
        return listItems;
    }

    /**
     * The selected id comes from tempMarker's snippet and is 0 when nothing is selected. Bounds
     * are read on the calling thread; filtering and marker building run on a new thread. Only the
     * first 20 matches in sorted order are kept.
     */
    private void loadClusterMarkers() {
        LatLngBounds bounds = currentMapBounds();

        int selected = 0;
        Marker temp = tempMarker;
        if (temp != null) {
            MarkerInfo markerInfo = JSON.parseObject(temp.getSnippet(),
                    MarkerInfo.class);
            Community_ community = JSON.parseObject(markerInfo.getContent(),
                    Community_.class);
            selected = community.getId();
        }

        if (zoomDisposable != null) {
            zoomDisposable.dispose();
        }

        // The lambda below needs an effectively final copy.
        int finalSelected = selected;
        zoomDisposable =
                Observable.fromIterable(sortedCommunities)
                        .observeOn(Schedulers.newThread())
                        .filter(community -> isCommunityInBounds(bounds, community))
                        .filter(SubwayMapPresenter::hasHouses)
                        .map(community -> createCommunityMarker(finalSelected, community))
                        .take(20)
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showClusterMarkers, SubwayMapPresenter::logMarkerError);
        disposables.add(zoomDisposable);
    }

    private boolean inBounds(LatLngBounds bounds, LatLng latLng) {
        return bounds.contains(latLng);
    }

    private void reloadStats() {
        // A filter reload: counts are requested with the drawer filters, and selectedCommunities
        // is left unchanged.
        loadCommunityCounts(false);
    }

    private void adjustMenuHeight() {
        // 格式化高度
        ViewGroup.LayoutParams lp = listContainer.getLayoutParams();
        // 88 dp in pixels plus a fifth of the screen height, cut to an int. Example: if 88 dp is
        // 264 px on a 2000 px screen, 264 + 400 = 664.
        lp.height = (int) (DensityUtil.dp2px(context, 88) + DensityUtil.getScreenHeight(context) * 0.2);
        listContainer.setLayoutParams(lp);
    }

    private void loadCommunityCounts(boolean refresh) {
        // zip waits for both level-3 counts and the community file, then mergeCounts keeps the
        // communities with houses. On the main thread the list is stored before countHouses runs.
        // An error from either source is only logged, and earlier data stays.
        Disposable disposable =
                Observable.zip(requestStats(3, refresh),
                        communityObservable(),
                        (initialCountsMap, communities) -> mergeCounts(initialCountsMap, communities))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(list -> updateSelectedCommunities(refresh, list))
                        .doOnNext(list -> setCommunities(list))
                        .subscribe(list -> onCommunitiesReady(list),
                                throwable -> onInitDataError(throwable));
        disposables.add(disposable);
    }

    private void clearClusterMarkers() {
        // A null list means no community markers were ever added.
        if (clusterMarkers == null) {
            return;
        }
        // 清除楼盘小区Marker
        for (Marker marker : clusterMarkers) {
            marker.destroy();
        }
        clusterMarkers.clear();
    }

    /**
     * 当地图的缩放比例在[ZOOM_DISTRICT,ZOOM_STATION)时，显示区县的marker
     */
    private void showDistrictOrCluster() {
        // districtMarkers为null或者里面没有元素时显示
        if (districtMarkers == null || districtMarkers.size() == 0) {
            // On first entry to this range, or after clearDistrictMarkers emptied the list,
            // circles are built from stationCounts; otherwise the existing ones are shown again.
            showDistrictMarkers();
        } else {
            setDistrictMarkersVisible(true);
        }
    }

    private void setDistrictMarkersVisible(boolean visible) {
        if (districtMarkers == null) {
            return;
        }
        for (Marker marker : districtMarkers) {
            marker.setVisible(visible);
        }
    }

    /**
     * 隐藏区县级别的marker
     */
    private void hideDistrictMarkers() {
        setDistrictMarkersVisible(false);
    }

    private void clearDistrictMarkers() {
        if (districtMarkers == null) {
            return;
        }
        for (Marker marker : districtMarkers) {
            marker.destroy();
        }
        districtMarkers.clear();
    }

    /**
     * 在区县级别时展示每个站点的marker
     */
    private void showDistrictMarkers() {
        // One circle per station in stationCounts; a station with no community within 2 km has no
        // entry and gets no circle. Old circles are not removed here, so a rebuild must clear them
        // first.
        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        for (SubwayStation station : stationCounts.keySet()) {
            markerOptions.add(buildStationMarker(station, stationCounts.get(station)));
        }

        ArrayList<Marker> markers = map.addMarkers(markerOptions, false);

        // 将添加的markers保存起来，下次重绘地图时需要将原来地图上的markers优先清除
        if (markers == null) {
            return;
        }

        if (districtMarkers == null) {
            districtMarkers = new ArrayList<>();
        }
        districtMarkers.addAll(markers);
    }


    private void setStationMarkersVisible(boolean visible) {
        if (stationMarkers == null) {
            return;
        }
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    private void clearStationMarkers() {
        if (stationMarkers == null) {
            return;
        }
        for (Marker marker : stationMarkers) {
            marker.destroy();
        }
        stationMarkers.clear();
    }

    /**
     * 显示地铁站点的marker
     */
    private void showStationMarkers() {
        setStationMarkersVisible(true);
    }

    /**
     * 绘制地铁路线的linePolyline
     */
    private void drawSubwayLine(SubwayStation station) {
        // Draws the line through the stations in list order and adds a hidden or shown name marker
        // per station by zoom. With no station given, the camera goes to the middle station at
        // district zoom; 9 stations give index 4. Needs at least one station in that case.
        PolylineOptions polyline = new PolylineOptions();

        List<SubwayStation> stations = line.getStations();

        ArrayList<LatLng> latLngs = new ArrayList<>();
        // The local list holds options only; the field with the same name gets the created markers
        // below.
        ArrayList<MarkerOptions> stationMarkers = new ArrayList<>();
        for (SubwayStation item : stations) {
            LatLng latLng = new LatLng(item.getLat(), item.getLng());
            latLngs.add(latLng);
            stationMarkers.add(new MarkerOptions()
                    .position(latLng)
                    .snippet(stationSnippet(TYPE_STATION_MARKER, item))
                    .icon(buildStationIcon(item)));
        }
        polyline.addAll(latLngs).color(Color.parseColor("#FF6767"));
        linePolyline = map.addPolyline(polyline);


        ArrayList<Marker> markers = map.addMarkers(stationMarkers, false);

        // 将添加的markers保存起来，下次重绘地图时需要将原来地图上的markers优先清除
        if (markers != null) {
            if (this.stationMarkers == null) {
                this.stationMarkers = new ArrayList<>();
            }
            this.stationMarkers.addAll(markers);
        }

        // 只有缩放比例大于等于14时显示站点marker
        if (map.getCameraPosition().zoom >= ZOOM_STATION) {
            showStationMarkers();
        } else {
            // 隐藏地铁站marker
            hideStationMarkers();
        }

        // 定位到站点
        if (station == null) {
            SubwayStation subwayStation = stations.get(stations.size() / 2);
            animateTo(new LatLng(subwayStation.getLat(), subwayStation.getLng()), ZOOM_DISTRICT);
        } else {
            animateTo(new LatLng(station.getLat(), station.getLng()), ZOOM_STATION);
        }
    }

    private Observable<List<Community_>> communityObservable() {
        // The current city's community file, read into a list on an io thread.
        return CityDataManager.getInstance()
                .getCommunityFileObservable(CityManager.getInstance().getCurrentCityId())
                .subscribeOn(Schedulers.io())
                .map(this::readCommunitiesFromFile);
    }

    @NonNull
    private List<Community_> readCommunitiesFromFile(File file) throws FileNotFoundException {
        List<Community_> communities = new ArrayList<>();

        // Objects are read from the top-level JSON array one by one, in file order.
        JSONReader reader = new JSONReader(new FileReader(file));
        reader.startArray();
        while (reader.hasNext()) {
            Community_ obj = reader.readObject(Community_.class);
            communities.add(obj);
        }
        reader.endArray();
        reader.close();
        return communities;
    }

    private void updateTotalHouseCount(long total) {
        ((SubwayMapHouseActivity) context).showHouseTotal(total);
    }

    /**
     * The selected community gets the highlighted layout and the highest z-index, so it draws
     * above overlapping markers. Snippet type 3 makes onMarkerClick send taps to
     * onCommunityMarkerClick.
     */
    private MarkerOptions buildCommunityMarker(Community_ community, int selected) {
        View composeView;
        boolean selectedCommunity = selected == community.getId();
        if (selectedCommunity) {
            composeView = View.inflate(context,
                    R.layout.map_community_select,
                    null);
        } else {
            composeView = View.inflate(context,
                    R.layout.map_community,
                    null);
        }
        ((TextView) composeView.findViewById(R.id.name)).setText(community.getName());

        ((TextView) composeView.findViewById(R.id.count)).setText(community.getCount() + "");

        String markerSnippet = toCommunityJson(3, community);
        MarkerOptions markerOption = new MarkerOptions()
                .snippet(markerSnippet)
                .icon(BitmapDescriptorFactory.fromView(composeView))
                .position(new LatLng(community.getA_lat(), community.getA_lng()))
                .setFlat(true);
        if (selectedCommunity) {
            markerOption.zIndex(Integer.MAX_VALUE);
        }
        return markerOption;
    }

    /**
     * level is sent as a string, and refresh loads leave out the drawer filters. The response list
     * maps community id to house count, which mergeCounts relies on.
     */
    private Observable<Map<Integer, Integer>> requestStats(int level, boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("level", String.valueOf(level));
        if (!refresh) {
            params.putAll(filterParams);
        }
        return ApiClient2.getInstance().getMapCount(params)
                .map(MapHouseCountResponse::getList);
    }

    private LatLngBounds currentMapBounds() {
        CameraPosition cameraPosition = map.getCameraPosition();
        // The visible bounds for the camera's current target and zoom.
        LatLngBounds bounds = map.getProjection().getMapBounds(cameraPosition.target, cameraPosition.zoom);
        return bounds;
    }

    /**
     * JSON with type, an id taken from the station's hashCode, and the station as content: the
     * fields MarkerInfo is read through in onMarkerClick.
     */
    private String stationSnippet(int type, SubwayStation station) {
        Map<String, Object> snippet = new HashMap<>();
        snippet.put("type", type);
        snippet.put("id", station.hashCode());
        snippet.put("content", station);
        return JSON.toJSONString(snippet);
    }

    /**
     * A count circle with type TYPE_STATION_CIRCLE, so tapping it zooms to the station.
     */
    private MarkerOptions buildStationMarker(SubwayStation station, int sum) {
        View composeView = View.inflate(context,
                R.layout.map_station_circle,
                null);

        ((TextView) composeView.findViewById(R.id.name)).setText(station.getName());
        ((TextView) composeView.findViewById(R.id.count)).setText(String.valueOf(sum));

        String markerSnippet = stationSnippet(TYPE_STATION_CIRCLE, station);
        MarkerOptions markerOption =
                new MarkerOptions().icon(BitmapDescriptorFactory.fromView(composeView))
                        .snippet(markerSnippet)
                        .position(new LatLng(station.getLat(), station.getLng()))
                        .setFlat(true);
        return markerOption;
    }

    private BitmapDescriptor buildStationIcon(SubwayStation station) {
        View composeView = View.inflate(context,
                R.layout.map_subway_station,
                null);
        ((TextView) composeView.findViewById(R.id.name)).setText(station.getName());
        return BitmapDescriptorFactory.fromView(composeView);
    }

    /**
     * load clears the map and drawSubwayLine draws the new line. countHouses then recounts the
     * communities already loaded against the new stations, with no new request.
     */
    public void switchSubwayLine(SubwayLine subwayLine, SubwayStation station) {
        this.line = subwayLine;
        switchLine(station);
    }

    /**
     * Zero-based page index for loadPage; 0 means the next result replaces the list.
     */
    private int page;

    /**
     * 切换地铁线路
     */
    private void switchLine(SubwayStation station) {
        load();
        drawSubwayLine(station);
        countHouses();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every marker's snippet is parsed as MarkerInfo. Type 6 zooms to the station and type 3
        // selects the community; other types, such as TYPE_STATION_MARKER, do nothing. The click
        // is consumed every time.
        MarkerInfo markerInfo = JSON.parseObject(marker.getSnippet(),
                MarkerInfo.class);

        int type = markerInfo.getType();

        if (type == TYPE_STATION_CIRCLE) {
            // 点击地铁站点marker时
            onStationMarkerClick(markerInfo);
        } else if (type == 3) {
            onCommunityMarkerClick(marker, markerInfo);
        }
        return true;
    }
}
