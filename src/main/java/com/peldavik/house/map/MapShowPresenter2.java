/*
 * Drives a house-count map that switches between district, business-area and community markers by
 * zoom, and feeds a paged house list. Counts come from ApiClient2.getMapCount for each level and
 * are merged into city data, or into a community file for level 3. Unfiltered results are cached
 * as defaults, and the lists are drawn by onCameraChangeFinish or the set* callbacks when the
 * stored zoomLevel matches. All three marker renderings share businessDisposable and levelMarkers,
 * so a newer rendering cancels the pending one and replaces the previous markers. A user-drawn
 * polygon or polyline narrows community markers to that area, and filter, keyword and list-menu
 * changes rebuild the parameters used by loadHouseList. initMap, reached through refresh or
 * locateAndShow, must run before markers can appear, because it loads city data and the default
 * counts.
 */
package com.peldavik.house.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONReader;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.PopupDownMenu;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.AppContext;
import com.peldavik.house.R;
import com.peldavik.house.auction.AuctionListActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.Business_;
import com.peldavik.house.data.model.CityData;
import com.peldavik.house.data.model.CommunityCenter;
import com.peldavik.house.data.model.Community_;
import com.peldavik.house.data.model.District_;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.MapHouseCountResponse;
import com.peldavik.house.data.model.MarkerInfo;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;
import com.peldavik.house.utils.ThreadPoolUtils;
import com.peldavik.house.version.assets.CityDataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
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
import java.util.concurrent.TimeUnit;

public class MapShowPresenter2 extends AbstractMapController implements PopupDownMenu.OnMenuChangeListener {
    /**
     * Zoom bands: below 10 is level 0 (no markers), 10 to under 12.5 is level 1 (districts), 12.5
     * to under 14 is level 2 (business areas), and 14 or more is level 3 (communities). For
     * example, zoom 13 falls in level 2.
     */
    private static final float ZOOM_COMMUNITY_THRESHOLD = 14.f;
    private static final float ZOOM_BUSINESS_THRESHOLD = 12.5f;
    private static final String LOG_TAG = "MapShowPresenter";
    private static final int INITIAL_MODE = 0;
    private static final float ZOOM_DISTRICT_THRESHOLD = 10f;


    /**
     * ARGB fill for a drawn polygon and RGB stroke for a drawn polyline, both parsed with
     * Color.parseColor in drawArea.
     */
    private static final String POLYGON_FILL_COLOR = "#6669b6ec";
    private static final String POLYLINE_COLOR = "#69b6ec";
    /**
     * Distance in metres, as returned by AMapUtils.calculateLineDistance, within which a community
     * counts as lying on a drawn polyline.
     */
    private static final int LINE_NEAR_DISTANCE = 500;

    /**
     * Set by initMap; refresh uses it to choose between full initialization and a reload of the
     * default counts.
     */
    private boolean mapInitialized = false;
    /**
     * Lists currently used for drawing; they may hold filtered counts and are restored from the
     * default* copies by the reset methods.
     */
    private ArrayList<District_> districts;
    private ArrayList<Business_> businesses;
    private ArrayList<Community_> communities;

    /**
     * Counts requested without filterParams, kept so onKeywordSearch can restore the unfiltered
     * lists.
     */
    private ArrayList<District_> defaultDistricts = new ArrayList<>();
    private ArrayList<Business_> defaultBusinesses = new ArrayList<>();
    private ArrayList<Community_> defaultCommunities = new ArrayList<>();


    /**
     * True while a user-drawn area limits the community markers; the camera branches for levels 0
     * to 2 then leave the map unchanged.
     */
    private boolean hasDrawnArea;
    private Polygon drawnPolygon;
    private Polyline drawnPolyline;

    /**
     * Markers added by replaceMarkers for the current level, which clearLevelMarkers destroys. The
     * list is created lazily and stays null until the first clear.
     */
    private ArrayList<Marker> levelMarkers;
    /**
     * Holds the latest marker-building stream of any level; each show*Markers call disposes it
     * first, so only the newest rendering reaches the map.
     */
    private Disposable businessDisposable;
    /**
     * 0 = no markers, 1 = districts, 2 = business areas, 3 = communities, matching the snippet
     * type values the marker builders write.
     */
    private int zoomLevel;
    /**
     * Each flag is set once the first response for its level arrives, so the camera handler only
     * draws lists that exist.
     */
    private boolean districtsLoaded;
    private boolean businessesLoaded;
    private boolean communitiesLoaded;
    /**
     * Polling subscription from locateAndShow that waits for communities before searching by id;
     * it is disposed on the first match or in disposeAll.
     */
    private Disposable delayDisposable;
    /**
     * Returned by isEnabled and changed only through setEnabled.
     */
    private boolean interceptEnabled;
    private final FrameLayout headerContainer;
    private final BaseRefreshListMenu listMenu;
    private MapDrawerMenuView drawerMenuView;
    private final FrameLayout filterContainer;
    private final DrawerLayout drawerLayout;
    /**
     * Filters chosen in the drawer menu. They are added to map-count requests when isDefault is
     * false and copied into queryParams by searchByCommunity.
     */
    private HashMap<String, String> filterParams;
    /**
     * Parameters for loadHouseList; null until first use, then rebuilt by onChange and
     * searchByCommunity.
     */
    private Map<String, String> queryParams;
    /**
     * Drawer keyword, passed to the activity's filter hint when district counts arrive.
     */
    private String keyword;
    private int mode;
    /**
     * Zero-based page of the house list; showTotalCount advances it only when a full page came
     * back.
     */
    private int pageIndex;

    public MapShowPresenter2(Context context,
                             AMap map,
                             FrameLayout headerContainer,
                             BaseRefreshListMenu listMenu,
                             DrawerLayout drawerLayout,
                             FrameLayout filterContainer) {
        super(context, map);
        this.headerContainer = headerContainer;
        this.listMenu = listMenu;
        this.filterContainer = filterContainer;
        this.drawerLayout = drawerLayout;
        this.filterParams = new HashMap<>();
    }

    /**
     * Stores the merged community list and draws it at once only if the camera is already at level
     * 3; otherwise onCameraChangeFinish draws it later.
     */
    private void setCommunities(ArrayList<Community_> communities) {
        this.communities = communities;
        communitiesLoaded = true;

        if (zoomLevel == 3) {
            showCommunityMarkers(communities);
        }
    }

    private void setBusinesses(ArrayList<Business_> businesses) {
        this.businesses = businesses;
        businessesLoaded = true;
        if (zoomLevel == 2) {
            showBusinessMarkers(businesses);
        }
    }


    /**
     * Copies the defaults into a new list, so later changes to communities do not touch
     * defaultCommunities itself; the elements are the same objects.
     */
    private void resetCommunities() {
        communities = new ArrayList<>();
        communities.addAll(defaultCommunities);
    }

    private void resetBusinesses() {
        businesses = new ArrayList<>();
        businesses.addAll(defaultBusinesses);
    }

    private void resetDistricts() {
        districts = new ArrayList<>();
        districts.addAll(defaultDistricts);
    }

    /**
     * Adds the built markers only if the camera is still at level 3 when they are ready.
     */
    private void onCommunityMarkersReady(List list) throws Exception {
        addMarkersForLevel(list, 3);
    }

    /**
     * The first timer emission that passes isCommunityLoaded stops the polling and runs a keyword
     * search with the community id.
     */
    private void onDelayedSearch(int cid, Long number) throws Exception {
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        onKeywordSearch(String.valueOf(cid));
    }

    /**
     * Filter for the polling timer: lets an emission through once community counts have arrived.
     */
    private boolean isCommunityLoaded(Long number) throws Exception {
        return communitiesLoaded;
    }

    /**
     * Clears the map and filters, restores the unfiltered lists, then looks for the community
     * whose id equals keyword. The keyword must be a numeric id, since matchesCommunityId parses
     * it with Integer.parseInt.
     */
    public void onKeywordSearch(String keyword) {
        load();
        filterParams.clear();
        //重置缓存数据
        resetCommunities();
        resetBusinesses();
        resetDistricts();
        searchCommunities(keyword);
    }


    private static void onMarkerError(Throwable throwable) throws Exception {
        Log.e(LOG_TAG, "createCommunityMarker: " + throwable.getMessage());
    }

    private void onInitFinished() {

    }

    /**
     * Replaces the level markers only when zoomLevel still equals level, so a result that arrives
     * after the user has zoomed to another band is dropped.
     */
    private void addMarkersForLevel(List<MarkerOptions> markers, int level) {
        if (zoomLevel == level) {
            replaceMarkers((ArrayList<MarkerOptions>) markers);
        }
    }

    private void onDistrictMarkersReady(List list) throws Exception {
        addMarkersForLevel(list, 1);
    }

    private static void ignoreDistrictError(Throwable throwable) throws Exception {

    }

    /**
     * Requests level-1 counts and merges them into the city's district list on an io thread. On
     * the main thread it then caches defaults, updates the filter hint and stores the list.
     * isDefault true leaves filterParams out of the request.
     */
    private void loadDistrictCounts(boolean isDefault) {
        Disposable disposable = requestMarkerCounts(1, isDefault).map(map -> buildDistrictList(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> onDistrictsLoaded(isDefault, list))
                .subscribe(list -> setDistricts(list), throwable -> onLoadError(throwable));
        disposables.add(disposable);
    }

    /**
     * Default results are copied into defaultDistricts. In either case the activity's filter hint
     * gets the keyword and the summed house count.
     */
    private void onDistrictsLoaded(boolean isDefault, ArrayList list) throws Exception {
        if (isDefault) {
            defaultDistricts.clear();
            defaultDistricts.addAll(list);
            Log.d(LOG_TAG, "requestDistrict  defaultDistrictList: " + defaultDistricts.hashCode());
            Log.d(LOG_TAG, "requestDistrict  list: " + list.hashCode() + "----" + list);
        }
        ((MapShowHouseActivity) context).updateFilterHint(isDefault, keyword, sumCounts(list));
    }

    /**
     * Only unfiltered results replace the cached business defaults.
     */
    private void cacheDefaultBusinesses(boolean isDefault, ArrayList list) throws Exception {
        if (isDefault) {
            defaultBusinesses.clear();
            defaultBusinesses.addAll(list);
        }
    }

    private void cacheDefaultCommunities(boolean isDefault, ArrayList list) throws Exception {
        if (isDefault) {
            defaultCommunities.clear();
            defaultCommunities.addAll(list);
        }
    }

    /**
     * Refetches all three levels with filterParams applied; the cached defaults are left as they
     * are.
     */
    private void reloadAllCounts() {
        loadDistrictCounts(false);
        loadBusinessCounts(false);
        loadCommunityCounts(false);
    }


    /**
     * districtsLoaded is set after the draw attempt, so the camera handler can draw this list on
     * later zoom changes.
     */
    private void setDistricts(ArrayList<District_> districts) {
        this.districts = districts;
        if (zoomLevel == 1) {
            showDistrictMarkers(districts);
        }
        districtsLoaded = true;
    }

    /**
     * Total houses across all districts; for example, counts 3, 0 and 7 give 10.
     */
    private int sumCounts(ArrayList<District_> list) {
        int total = 0;
        for (District_ d : list) {
            total += d.getCount();
        }
        return total;
    }


    private void loadBusinessCounts(boolean isDefault) {
        Disposable disposable = requestMarkerCounts(2, isDefault).map(map -> buildBusinessList(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> cacheDefaultBusinesses(isDefault, list))
                .subscribe(list -> setBusinesses(list), throwable -> onLoadError(throwable));
        disposables.add(disposable);
    }

    /**
     * zip pairs the level-3 count response with the community file parsed from disk, so the merge
     * runs once both have emitted. An error from either source ends the stream in onLoadError.
     */
    private void loadCommunityCounts(boolean isDefault) {
        Disposable disposable = Observable.zip(requestMarkerCounts(3, isDefault),
                        loadCommunityFile(),
                        (countMap, communityList) -> mergeCommunityCounts(countMap, communityList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> cacheDefaultCommunities(isDefault, list))
                .subscribe(list -> setCommunities(list), throwable -> onLoadError(throwable));
        disposables.add(disposable);
    }

    /**
     * Writes each community's count from countMap, keyed by id, and leaves communities absent from
     * the map unchanged. It then sorts by Community_'s own ordering. The parsed list is changed in
     * place and returned; a null input gives an empty list.
     */
    private static ArrayList mergeCommunityCounts(Map countMap, List communityList) throws Exception {
        if (countMap == null || communityList == null) {
            return new ArrayList<Community_>();
        }
        for (Community_ community : (List<Community_>) communityList) {
            Integer count = (Integer) countMap.get(community.getId());
            if (count != null) {
                community.setCount(count);
            }
        }
        Collections.sort(communityList);
        return (ArrayList) communityList;
    }

    /**
     * Load failures of any level are only logged, so that level keeps its previous list.
     */
    private void onLoadError(Throwable throwable) {
        Log.e(LOG_TAG, "initDataError: " + throwable.getMessage());
    }

    private static void onInitDataError(Throwable throwable) throws Exception {
        Log.e(LOG_TAG, "initData Error: ");
    }


    /**
     * A drawn path needs at least three points to enclose an area. Two or fewer end the stream
     * with an error that onDrawError logs.
     */
    private static ObservableSource<Point> checkAreaSize(List<Point> path) throws Exception {
        return path != null && path.size() > 2
                ? Observable.fromIterable(path)
                : Observable.error(new Throwable("区域过小"));
    }

    private static void onDrawError(Throwable throwable) throws Exception {
        Log.d(LOG_TAG, throwable.getMessage());
    }

    /**
     * withinRange picks the shape: either a 10 dp wide polyline whose neighbourhood is searched,
     * or a filled polygon whose inside is searched.
     */
    private void drawArea(List<LatLng> latLngs) throws Exception {
        if (withinRange) {
            drawPolyline(new PolylineOptions()
                    .addAll(latLngs)
                    .color(Color.parseColor(POLYLINE_COLOR))
                    .width(DensityUtil.dp2px(AppContext.getContext(), 10)));
        } else {
            drawPolygon(new PolygonOptions()
                    .addAll(latLngs)
                    .fillColor(Color.parseColor(POLYGON_FILL_COLOR))
                    .strokeWidth(0));
        }
    }

    /**
     * Marks an area as drawn before clearing and redrawing, so showCommunityMarkers filters
     * through isInsideArea against the new polygon.
     */
    private void drawPolygon(PolygonOptions polygonOptions) {
        hasDrawnArea = true;
        clearLevelMarkers();
        drawnPolygon = map.addPolygon(polygonOptions);
        showCommunityMarkers(communities);
    }

    private void drawPolyline(PolylineOptions polylineOptions) {
        hasDrawnArea = true;
        clearLevelMarkers();
        drawnPolyline = map.addPolyline(polylineOptions);
        showCommunityMarkers(communities);
    }

    /**
     * 拖动地图完毕时
     *
     * @param cameraPosition 位置
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // addSingleMarker sets initialized after a community search; while it is true, camera
        // moves do not switch levels, so the searched marker stays alone. load and onFilterChanged
        // clear it.
        final float zoom = cameraPosition.zoom;
        if (initialized) {
            return;
        }
        // Below zoom 10 only the level markers are removed, and an existing drawn area keeps them.
        if (zoom < ZOOM_DISTRICT_THRESHOLD) {
            if (hasDrawnArea) {
                return;
            }
            clearLevelMarkers();
            zoomLevel = 0;
        } else if (zoom < ZOOM_BUSINESS_THRESHOLD) {
            if (hasDrawnArea) {
                return;
            }
            // Redrawing is skipped when the band is unchanged, so panning within level 1 or 2
            // keeps the current markers.
            if (zoomLevel == 1) {
                return;
            }
            zoomLevel = 1;
            clearLevelMarkers();
            if (districtsLoaded) {
                showDistrictMarkers(districts);
            }
        } else if (zoom < ZOOM_COMMUNITY_THRESHOLD) {
            if (hasDrawnArea) {
                return;
            }
            if (zoomLevel == 2) {
                return;
            }
            zoomLevel = 2;
            clearLevelMarkers();
            if (businessesLoaded) {
                showBusinessMarkers(businesses);
            }
        } else {
            // Level 3 redraws on every camera change, because the visible bounds decide which
            // communities are shown. Markers are cleared at once only when entering from another
            // level.
            if (zoomLevel != 3) {
                clearLevelMarkers();
            }
            zoomLevel = 3;
            if (communitiesLoaded) {
                // The redraw is posted to the main thread to run after 100 ms. Nothing is drawn
                // until the community counts have arrived; setCommunities draws them then if the
                // level is still 3.
                new Handler().postDelayed(() -> showCommunityMarkers(communities), 100);
            }
        }
    }

    /**
     * Blocks the calling thread for 100 ms, then redraws the communities.
     */
    private void delayedRefresh() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        showCommunityMarkers(communities);
    }

    private void onBusinessMarkersReady(List markerOptionsList) throws Exception {
        addMarkersForLevel(markerOptionsList, 2);
    }

    /**
     * A community is shown only when its position is in the visible bounds and, if an area was
     * drawn, inside that area.
     */
    private boolean isCommunityInBounds(LatLngBounds bounds, Community_ community) throws Exception {
        return isInsideArea(bounds,
                new LatLng(community.getA_lat(),
                        community.getA_lng()));
    }

    private static boolean hasCount(Community_ community) throws Exception {
        return community.getCount() > 0;
    }

    /**
     * Renders the district name and count into a layout that becomes the marker bitmap. The
     * snippet carries type-1 JSON, which onMarkerClick reads to zoom into the business band.
     */
    @NonNull
    private MarkerOptions createDistrictMarker(District_ district) {
        final View view = View.inflate(context, R.layout.map_district_circle, null);
        view.findViewById(R.id.district_layout).setBackgroundResource(R.drawable.map_district_marker_auction_bg);
        ((TextView) view.findViewById(R.id.name)).setText(district.getName());
        ((TextView) view.findViewById(R.id.count)).setText(String.valueOf(district.getCount()));
        String json = toDistrictJson(1, district);
        return new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(view))
                .snippet(json)
                .position(new LatLng(district.getA_lat(), district.getA_lng()))
                .setFlat(true);
    }

    private void onHouseListError(boolean isRefresh, Throwable e) throws Exception {
        setLoadingState(isRefresh);
    }

    /**
     * The size of the page received drives paging in showTotalCount.
     */
    private void onHouseListLoaded(List list) throws Exception {
        showTotalCount(list.size());
    }

    /**
     * Reports the server's total count to the activity before the list is unwrapped.
     */
    private void onListResponse(ListResponse response) throws Exception {
        showTotal(response.getTotal());
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Uses the same layout and background as district markers; the snippet carries type 2, so a
     * tap zooms to the community band.
     */
    private MarkerOptions createBusinessMarker(Business_ business) {
        View businessView = View.inflate(context, R.layout.map_district_circle, null);
        businessView.findViewById(R.id.district_layout).setBackgroundResource(R.drawable.map_district_marker_auction_bg);
        ((TextView) businessView.findViewById(R.id.name)).setText(business.getName());
        ((TextView) businessView.findViewById(R.id.count)).setText(String.valueOf(business.getCount()));
        String json = toBusinessJson(2, business);
        return new MarkerOptions()
                .snippet(json)
                .icon(BitmapDescriptorFactory.fromView(businessView))
                .position(new LatLng(business.getA_lat(), business.getA_lng()))
                .setFlat(true);
    }

    /**
     * 按行政区展示
     *
     * @param districts 行政区
     */
    private void showDistrictMarkers(ArrayList<District_> districts) {
        // Cancels any pending rendering of any level before building the district markers.
        if (businessDisposable != null) {
            businessDisposable.dispose();
        }
        //过滤掉数量为0的
        ArrayList<District_> districtList = new ArrayList<>();
        for (District_ district : districts) {
            if (district.getCount() <= 0) {
                continue;
            }
            districtList.add(district);
        }
        // Marker views are inflated on the subscribing thread; only the finished list is delivered
        // on the main thread.
        final Disposable disposables = businessDisposable = Observable.fromIterable(districtList)
                .map(b -> createDistrictMarker(b))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDistrictMarkersReady, MapShowPresenter2::ignoreDistrictError);
        this.disposables.add(disposables);
    }

    /**
     * 按商圈展示
     *
     * @param businesses 商圈
     */
    private void showBusinessMarkers(ArrayList<Business_> businesses) {
        if (businessDisposable != null) {
            businessDisposable.dispose();
        }
        // Business areas without houses get no marker.
        ArrayList<Business_> businessList = new ArrayList<>();
        for (Business_ b : businesses) {
            if (b.getCount() <= 0) {
                continue;
            }
            businessList.add(b);
        }

        final Disposable disposables = businessDisposable = Observable.fromIterable(businessList)
                .map(b -> createBusinessMarker(b))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBusinessMarkersReady, MapShowPresenter2::ignoreError);
        this.disposables.add(disposables);
    }


    /**
     * Builds an unhighlighted community marker with type-3 JSON; used for the single marker shown
     * after a search.
     */
    @NonNull
    private MarkerOptions createCommunityMarker(Community_ community) {
        View communityView =
                View.inflate(context, R.layout.map_community_auction, null);
        ((TextView) communityView.findViewById(R.id.name)).setText(community.getName());
        ((TextView) communityView.findViewById(R.id.count)).setText(String.valueOf(community.getCount()));
        String json = toCommunityJson(3, community);
        return new MarkerOptions()
                .snippet(json)
                .icon(BitmapDescriptorFactory.fromView(communityView))
                .position(new LatLng(community.getA_lat(), community.getA_lng()))
                .setFlat(true);
    }

    private void showCommunityMarkers(ArrayList<Community_> list) {
        if (list == null) {
            return;
        }
        //过滤掉数量为0的
        ArrayList<Community_> filteredList = new ArrayList<>();
        for (Community_ community : list) {
            if (community.getCount() <= 0) {
                continue;
            }
            filteredList.add(community);
        }

        // Bounds and the highlighted id are read here on the calling thread, before the work moves
        // to a new thread. eid is the id of the community in tempMarker, or 0 when nothing is
        // selected.
        final LatLngBounds b = currentBounds();
        final int eid = tempMarker != null ?
                //原位置高亮
                JSON.parseObject(JSON.parseObject(tempMarker.getSnippet(), MarkerInfo.class).getContent(), Community_.class).getId() : 0;

        if (businessDisposable != null) {
            businessDisposable.dispose();
        }

        // Only communities in view, and in any drawn area, that have a count become markers, and
        // take(20) caps each redraw at 20 markers.
        final Disposable disposable = businessDisposable = Observable.fromIterable(filteredList)
                .observeOn(Schedulers.newThread())
                .filter(c -> isCommunityInBounds(b, c))
                .filter(MapShowPresenter2::hasCount)
                .map(c -> createCommunityMarkerAt(eid, c))
                .take(20)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommunityMarkersReady, MapShowPresenter2::onMarkerError);
        this.disposables.add(disposable);

    }

    /**
     * Visible map bounds derived from the camera target and zoom.
     */
    private LatLngBounds currentBounds() {
        CameraPosition cameraPosition = map.getCameraPosition();
        Projection projection = map.getProjection();
        return projection.getMapBounds(cameraPosition.target, cameraPosition.zoom);
    }

    private void replaceMarkers(ArrayList<MarkerOptions> markerList) {
        clearLevelMarkers();
        // Only markers added through this method are tracked in levelMarkers, so clearLevelMarkers
        // removes exactly the level markers.
        ArrayList<Marker> markers = map.addMarkers(markerList, false);
        if (markers != null) {
            levelMarkers.addAll(markers);
        }
    }

    /**
     * Destroys only the markers this class tracked, so tempMarker and other markers stay; load, by
     * contrast, clears the whole map.
     */
    private void clearLevelMarkers() {
        if (levelMarkers == null) {
            levelMarkers = new ArrayList<>();
        }
        for (Marker m : levelMarkers) {
            m.destroy();
        }
        levelMarkers.clear();
    }

    /**
     * eid marks the community that should stay highlighted across redraws; a matching community
     * gets the select layout.
     */
    private MarkerOptions createCommunityMarkerAt(int eid, Community_ community) throws Exception {
        View communityView;
        if (eid == community.getId()) {
            //高亮
            communityView = View.inflate(context, R.layout.map_community_select, null);
        } else {
            communityView = View.inflate(context, R.layout.map_community_auction, null);
        }

        ((TextView) communityView.findViewById(R.id.name)).setText(community.getName());
        ((TextView) communityView.findViewById(R.id.count)).setText(String.valueOf(community.getCount()));
        String json = toCommunityJson(3, community);

        MarkerOptions marker = new MarkerOptions()
                .snippet(json)
                .icon(BitmapDescriptorFactory.fromView(communityView))
                .position(new LatLng(community.getA_lat(), community.getA_lng()))
                .setFlat(true);
        // The highlighted marker gets a very large z-index, which places it above the other
        // community markers; those get no z-index here.
        if (eid == community.getId()) {
            //防止覆盖
            marker = marker.zIndex(2.147483647E9f);
        }
        return marker;
    }

    /**
     * Measures metres between the point and its nearest point on the line; for example, 320 m
     * counts as near and 500 m does not.
     */
    private boolean isNearPolyline(LatLng point, Polyline polyline) {
        LatLng nearest = polyline.getNearestLatLng(point);
        return AMapUtils.calculateLineDistance(point, nearest) < LINE_NEAR_DISTANCE;
    }

    /**
     * Without a drawn area only the visible bounds count. With one, the point must also be inside
     * the polygon or near the polyline. If the flag is set but both shapes are null, the flag is
     * reset and this call returns false.
     */
    private boolean isInsideArea(LatLngBounds bounds, LatLng point) {
        if (hasDrawnArea) {
            if (drawnPolygon == null && drawnPolyline == null) {
                hasDrawnArea = false;
            }
            if (drawnPolygon != null) {
                return drawnPolygon.contains(point) && bounds.contains(point);
            } else if (drawnPolyline != null) {
                return isNearPolyline(point, drawnPolyline) && bounds.contains(point);
            }
            return false;
        } else {
            return bounds.contains(point);
        }
    }

    /**
     * Drops the keyword, filters and drawer selections, clears the map and moves the camera to the
     * city. zoomLevel 1 lets setDistricts draw the districts as soon as they arrive. The first
     * call initializes city data; later calls refetch the default counts.
     */
    @Override
    public void refresh() {
        keyword = null;
        zoomLevel = 1;
        filterParams.clear();
        if (drawerMenuView != null) {
            drawerMenuView.reset();
        }
        load();
        if (mapInitialized) {
            LatLng target = CityManager.getInstance().getCityLatLng();
            // When the city has no coordinates, the camera moves to defaultLocation.
            animateTo(target == null ? defaultLocation : target, defaultZoom);
            reloadData();
        } else {
            LatLng target = CityManager.getInstance().getCityLatLng();
            animateTo(target == null ? defaultLocation : target, defaultZoom);
            initMap();
        }
    }

    /**
     * Wires the list menu and the drawer filter from city data, then fetches unfiltered counts;
     * city data must already be present.
     */
    private void loadInitialData() {
        setupListMenu();
        setupFilterMenu();
        reloadData();
    }

    private void reloadData() {
        loadDistrictCounts(true);
        loadBusinessCounts(true);
        loadCommunityCounts(true);
    }

    /**
     * Rebuilds the drawer filter from the city's map filter data, using an empty menu when there
     * is none. Choosing filters calls onFilterChanged.
     */
    private void setupFilterMenu() {
        filterContainer.removeAllViews();
        List<MenuData> menuDataList = CityDataManager.getInstance().getCityData().getMapIconFilterHouse();
        if (menuDataList == null) {
            menuDataList = new ArrayList<>();
        }
        drawerMenuView = new MapDrawerMenuView(context, menuDataList, (filterMap, keyword) -> {
            onFilterChanged(filterMap, keyword);
        });
        drawerMenuView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        filterContainer.addView(drawerMenuView);
        filterContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the camera handler switch levels again, closes the drawer, replaces filterParams and
     * refetches all levels with the new filters.
     */
    private void onFilterChanged(Map<String, String> filterMap, String keyword) {
        initialized = false;
        this.keyword = keyword;
        drawerLayout.closeDrawer(Gravity.END);
        filterParams.clear();
        filterParams.putAll(filterMap);
        reloadAllCounts();
    }

    private void setupListMenu() {
        listMenu.setMenuChangeListener(this);
        listMenu.setMenuData(CityDataManager.getInstance().getCityData().getMapHouseFilter());
    }

    /**
     * 拖拽地图
     *
     * @param cameraPosition 地图位置
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onMapClick(LatLng latLng) {
        clearSelection();
    }

    /**
     * True when the camera is in the community band, at zoom 14 or more.
     */
    @Override
    public boolean onBackPressed() {
        return map.getCameraPosition().zoom >= ZOOM_COMMUNITY_THRESHOLD;
    }

    /**
     * The finger path is sampled to screen points on a new thread, checked for size, converted to
     * map coordinates, then drawn on the main thread.
     */
    @Override
    public void onPathDrawn(Path path) {
        final Disposable disposables = Observable.just(path)
                .observeOn(Schedulers.newThread())
                .map(this::samplePath)
                .flatMap(MapShowPresenter2::checkAreaSize)
                .map(this::toLatLng)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::drawArea, MapShowPresenter2::onDrawError);
        this.disposables.add(disposables);
    }

    /**
     * Header height is 88 dp plus a fifth of the screen height; for example, a 2000 px screen at
     * density 3 gives 264 + 400 = 664 px.
     */
    private void adjustHeaderHeight() {
        final ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = (int) (DensityUtil.dp2px(context, 88) + DensityUtil.getScreenHeight(context) * 0.2);
        headerContainer.setLayoutParams(params);
    }

    /**
     * Undoes adjustHeaderHeight by letting the header fill its parent.
     */
    public void restoreHeaderHeight() {
        final ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        headerContainer.setLayoutParams(params);
    }

    /**
     * With needCommunityAgent, the device location is used when fine-location permission is
     * granted; otherwise the camera goes to the city through moveToCurrentCity. With a nonzero
     * cid, the camera goes to the city and a 2-second poll waits for the community counts before
     * searching that id.
     */
    public void locateAndShow(boolean needCommunityAgent, int cid) {
        initMap();
        if (needCommunityAgent) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                moveToCurrentCity();
                return;
            }
            // A location result is passed to addMarker at community zoom, and a null result falls
            // back to the city.
            LocationClientHolder.getInstance(context).requestLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    VdsAgent.onLocationChanged(this, aMapLocation);
                    if (aMapLocation != null) {
                        final LatLng target = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        addMarker(target, ZOOM_COMMUNITY_THRESHOLD);
                    } else {
                        moveToCurrentCity();
                    }
                }
            });
        } else if (cid == 0) {
            moveToCurrentCity();
        } else {
            moveToCurrentCity();
            delayDisposable = Observable.timer(2, TimeUnit.SECONDS)
                    .repeat()
                    .filter(this::isCommunityLoaded)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(number -> onDelayedSearch(cid, number), MapShowPresenter2::onFindCommunityError);
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {

        // Markers with a non-empty title are left to the map's default handling. Others carry
        // MarkerInfo JSON: a district tap zooms to the business band and a business tap to the
        // community band. A community tap highlights that marker and opens its auction list, and
        // type 4 goes to selectMarker.
        if (StringUtils.isEmpty(marker.getTitle())) {
            final MarkerInfo markerInfo = JSON.parseObject(marker.getSnippet(), MarkerInfo.class);
            final int type = markerInfo.getType();
            if (type == 2) {
                animateTo(marker.getPosition(), ZOOM_COMMUNITY_THRESHOLD);
            } else if (type == 1) {
                animateTo(marker.getPosition(), ZOOM_BUSINESS_THRESHOLD);
            } else if (type == 3) {
                //原位置高亮
                showCommunitySelect(marker, markerInfo);
            } else if (type == 4) {
                selectMarker(marker, markerInfo);
            }
            return true;
        }
        return false;
    }


    private static void onFindCommunityError(Throwable throwable) throws Exception {
        Log.e(LOG_TAG, "init :findCommunity Error" + throwable.getMessage());
    }

    private static void ignoreSearchError(Throwable throwable) throws Exception {

    }

    /**
     * Scans the loaded communities on an io thread for the first id match and shows only that
     * marker. No match, or a keyword that is not an integer, ends quietly in ignoreSearchError.
     */
    private void searchCommunities(String keyword) {
        if (communities == null) {
            return;
        }
        final Disposable disposables = Observable.fromIterable(communities)
                .subscribeOn(Schedulers.io())
                .filter(c -> matchesCommunityId(keyword, c))
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCommunityMarker, MapShowPresenter2::ignoreSearchError);
        this.disposables.add(disposables);
    }


    private static boolean matchesCommunityId(String keyword, Community_ c) throws Exception {
        return Integer.parseInt(keyword) == c.getId();
    }

    private void showCommunityMarker(Community_ community) {
        addSingleMarker(createCommunityMarker(community));
    }

    private void addSingleMarker(MarkerOptions markerOptions) {
        // Setting initialized stops onCameraChangeFinish from replacing the searched marker while
        // the camera animates to it at zoom 14.
        initialized = true;
        tempMarker = map.addMarker(markerOptions);
        animateTo(tempMarker.getPosition(), ZOOM_COMMUNITY_THRESHOLD);
    }


    /**
     * Highlights the tapped community. When a different one was selected before, it finds that one
     * among the on-screen markers by its MarkerInfo id and restores its normal look. The tapped
     * marker then becomes tempMarker.
     */
    private void showCommunitySelect(Marker marker, MarkerInfo markerInfo) {
        final Community_ community = JSON.parseObject(markerInfo.getContent(), Community_.class);
        //新的
        View view = View.inflate(context, R.layout.map_community_select, null);
        ((TextView) view.findViewById(R.id.name)).setText(community.getName());
        ((TextView) view.findViewById(R.id.count)).setText(String.valueOf(community.getCount()));
        marker.setIcon(BitmapDescriptorFactory.fromView(view));
        //旧的
        if (tempMarker != null) {
            MarkerInfo info = JSON.parseObject(tempMarker.getSnippet(), MarkerInfo.class);
            int tempid = info.getId();
            if (tempid != markerInfo.getId()) {
                View tempView = View.inflate(context, R.layout.map_community_auction, null);
                final Community_ community1 = JSON.parseObject(info.getContent(), Community_.class);
                ((TextView) tempView.findViewById(R.id.name)).setText(community1.getName());
                ((TextView) tempView.findViewById(R.id.count)).setText(String.valueOf(community1.getCount()));
                for (Marker m : map.getMapScreenMarkers()) {
                    if (JSON.parseObject(m.getSnippet(), MarkerInfo.class).getId() == tempid) {
                        m.setIcon(BitmapDescriptorFactory.fromView(tempView));
                        break;
                    }
                }
            }
        }
        tempMarker = marker;
        //列表展示当前选中小区
        openAuctionList(community);
    }

    /**
     * The community id is passed as a string extra.
     */
    private void openAuctionList(Community_ community) {
        final Intent intent = new Intent(context, AuctionListActivity.class);
        intent.putExtra("communityName", community.getName());
        intent.putExtra("communityId", "" + community.getId());
        context.startActivity(intent);
    }

    /**
     * Does nothing until communities are loaded; communityId must parse as an integer.
     */
    private void loadCommunityCenter(String communityId) {
        if (communities == null) {
            return;
        }
        final int cid = Integer.parseInt(communityId);
        final Disposable disposables = ApiClient2.getInstance().getCommunityCenter(cid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openCommunityCenter, MapShowPresenter2::onCenterError);
        this.disposables.add(disposables);
    }

    /**
     * Binds the agent view only when the response holds both agent and centre data.
     */
    private void openCommunityCenter(CommunityCenter item) {
        if (item != null && item.getAuction_agent() != null && item.getCenter_data() != null) {
            ((MapShowHouseActivity) context).bindCommunityAgent(item);
        }
    }

    private static void onCenterError(Throwable throwable) throws Exception {
        Log.e(LOG_TAG, "findSignCenter Error: ");
    }

    @Override
    public boolean isEnabled() {
        return interceptEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        interceptEnabled = enabled;
    }

    /**
     * Resets the drawn-area state and removes every marker and overlay from the map, including a
     * drawn polygon or polyline.
     */
    @Override
    public void load() {
        hasDrawnArea = false;
        initialized = false;
        drawnPolygon = null;
        drawnPolyline = null;
        clearLevelMarkers();
        clearMarkers();
        removeTempMarker();
        map.clear();
    }


    /**
     * Clears the map and the list parameters, then redraws the current level from the cached lists
     * without new requests.
     */
    @Override
    public void bindViews() {
        load();
        if (queryParams != null) {
            queryParams.clear();
        }
        if (zoomLevel == 1) {
            showDistrictMarkers(districts);
        } else if (zoomLevel == 2) {
            showBusinessMarkers(businesses);
        } else if (zoomLevel == 3) {
            showCommunityMarkers(communities);
        }
    }

    public void loadHouseList() {
        final boolean isFirstPage = pageIndex == 0;

        if (queryParams == null) {
            queryParams = new HashMap<>();
        }
        queryParams.put("@limit", "" + pageSize());
        queryParams.put("@offset", "" + pageIndex * pageSize());
        queryParams.put("house_type", "1");
        final Disposable disposables = ApiClient2.getInstance()
                .getFilteredHouses(queryParams)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onListResponse)
                .map(ListResponse::getList)
                .map(this::toListItems)
                .doOnNext(this::onHouseListLoaded)
                .subscribe(listItems -> showHouses(isFirstPage, listItems), throwable -> onHouseListError(isFirstPage, throwable));
        this.disposables.add(disposables);
    }

    private void showHouses(boolean isRefresh, List list) throws Exception {
        showHouseList(list, isRefresh);
    }


    private List<ListItem> toListItems(List<BaseHouse> list) {
        List<ListItem> listItems = new ArrayList<>();
        for (BaseHouse baseRoom : list) {
            final ListItem item = new ListItem();
            item.setType(0);
            item.setData(baseRoom);
            listItems.add(item);
        }
        return listItems;
    }


    private void showTotal(long total) {
        ((MapShowHouseActivity) context).updateTotalCount(total);
    }

    private void showHouseList(List<ListItem> list, boolean isRefresh) {
        ((MapShowHouseActivity) context).setListData(list, isRefresh);
    }

    /**
     * Keeps any cid from earlier list queries while replacing the other parameters with the
     * default limits plus the menu's params.
     */
    @Override
    public void onChange(Map<String, String> params) {
        String cid = queryParams != null ? queryParams.get("cid") : null;
        queryParams = ApiClient2.defaultLimitParams();
        queryParams.putAll(params);
        if (cid != null) {
            queryParams.put("cid", cid);
        }
        ((MapShowHouseActivity) context).disableRefresh();
    }

    private void setLoadingState(boolean isRefresh) {
        ((MapShowHouseActivity) context).finishRefresh(isRefresh);
    }


    /**
     * A full page of 20 means more may follow, so pageIndex advances and the next load reads the
     * following offset. A shorter page ends paging, and 0 reports an empty list.
     */
    protected void showTotalCount(int total) {
        boolean hasMore = false;
        boolean isEmpty = total == 0;
        if (total == pageSize()) {
            pageIndex++;
            hasMore = true;
        }
        ((MapShowHouseActivity) context).setLoadMoreState(isEmpty, hasMore);
    }


    private int pageSize() {
        return 20;
    }

    /**
     * Returns the ids of communities inside the polygon, each followed by a comma, such as
     * "12,57,". The result is empty when nothing matches or data is missing.
     */
    private String communityIdsInPolygon(Polygon polygon) {
        if (communities == null) {
            return "";
        }
        if (polygon == null) {
            return "";
        }
        StringBuilder cids = new StringBuilder();
        for (Community_ community : communities) {
            if (polygon.contains(new LatLng(community.getA_lat(), community.getA_lng()))) {
                cids.append(String.valueOf(community.getId())).append(",");
            }
        }
        return cids.toString();
    }

    /**
     * Works like communityIdsInPolygon, using the 500 m rule from isNearPolyline.
     */
    private String communityIdsOnPolyline(Polyline polyline) {
        if (communities == null) {
            return "";
        }
        if (polyline == null) {
            return "";
        }
        StringBuilder cids = new StringBuilder();
        for (Community_ community : communities) {
            if (isNearPolyline(new LatLng(community.getA_lat(), community.getA_lng()), polyline)) {
                cids.append(String.valueOf(community.getId())).append(",");
            }
        }
        return cids.toString();
    }

    /**
     * Starts a fresh first-page query for one community, combining the drawer filters with its
     * cid.
     */
    public void searchByCommunity(String cid) {
        queryParams = new HashMap<>();
        queryParams.putAll(filterParams);
        queryParams.put("cid", cid);
        pageIndex = 0;
        loadHouseList();
    }

    /**
     * INITIAL_MODE is 0, so this reloads from the first page with the current queryParams.
     */
    public void reloadFirstPage() {
        pageIndex = INITIAL_MODE;
        loadHouseList();
    }

    public void clearQueryParams() {
        queryParams = null;
    }

    /**
     * Also stops the community-id poll, which is tracked apart from disposables.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
    }

    /**
     * 按级别加载房源数量
     *
     * @param isDefault 是否不带筛选条件
     */
    private Observable<Map<Integer, Integer>> requestMarkerCounts(int markerType, boolean isDefault) {
        // markerType selects 1 for districts, 2 for business areas or 3 for communities. The
        // result maps an area id to its house count.
        Map<String, String> params = new HashMap<>();
        params.put("level", String.valueOf(markerType));
        params.put("house_type", String.valueOf(1));
        if (!isDefault) {
            params.putAll(filterParams);
        }
        return ApiClient2.getInstance().getMapCount(params)
                .map(MapHouseCountResponse::getList);
    }


    /**
     * Gets the current city's community file and parses it on an io thread.
     */
    private Observable<List<Community_>> loadCommunityFile() {
        return CityDataManager.getInstance().getCommunityFileObservable(CityManager.getInstance().getCurrentCityId())
                .subscribeOn(Schedulers.io())
                .map(file -> parseCommunityFile(file));
    }


    /**
     * Returns one entry per business area of the city, with counts set from countMap by id; areas
     * missing from the map keep the count clone() returned. The result is empty when city data or
     * either input is missing.
     */
    private ArrayList<Business_> buildBusinessList(Map<Integer, Integer> countMap) {
        CityData cityData = com.peldavik.house.version.assets.CityDataManager.getInstance().getCityData();
        if (cityData == null) {
            return new ArrayList();
        }
        List<Business_> businessList = cityData.getBusinessList();
        if (countMap == null || businessList == null) {
            return new ArrayList<>();
        }
        ArrayList<Business_> returnBusinessList = new ArrayList<>();
        for (Business_ oldBusiness : businessList) {
            // Counts are set on the object returned by clone(), not on the city data's own entry.
            Business_ newBusiness = oldBusiness.clone();
            Integer count = countMap.get(newBusiness.getId());
            if (count != null) {
                newBusiness.setCount(count);
            }
            returnBusinessList.add(newBusiness);
        }
        return returnBusinessList;
    }

    /**
     * Applies the same merge as buildBusinessList to districts.
     */
    private ArrayList<District_> buildDistrictList(Map<Integer, Integer> countMap) {
        CityData cityData = com.peldavik.house.version.assets.CityDataManager.getInstance().getCityData();
        if (cityData == null) {
            return new ArrayList();
        }
        List<District_> districtList = cityData.getDistrictList();
        if (countMap == null || districtList == null) {
            return new ArrayList<>();
        }
        ArrayList<District_> returnDistrictList = new ArrayList<>();
        for (District_ oldDistrict : districtList) {
            District_ newDistrict = oldDistrict.clone();
            Integer count = countMap.get(newDistrict.getId());
            if (count != null) {
                newDistrict.setCount(count);
            }
            returnDistrictList.add(newDistrict);
        }
        return returnDistrictList;
    }

    /**
     * Streams the JSON array with JSONReader one object at a time; the reader is closed even if
     * parsing throws.
     */
    @NonNull
    private List<Community_> parseCommunityFile(File file) throws FileNotFoundException {
        List<Community_> pointList = new ArrayList<>();
        JSONReader reader = new JSONReader(new FileReader(file));
        try {
            reader.startArray();
            while (reader.hasNext()) {
                Community_ community = reader.readObject(Community_.class);
                pointList.add(community);
            }
            reader.endArray();
        } finally {
            reader.close();
        }
        return pointList;
    }

    /**
     * Produces the snippet JSON with type, id and content, which onMarkerClick and the highlight
     * code read back as MarkerInfo.
     */
    private String toMarkerJson(int type, int id, Object info) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        map.put("content", info);
        return JSON.toJSONString(map);
    }

    private void initMap() {
        // mapInitialized is set first, so later calls to refresh reload the data instead of
        // initializing again.
        mapInitialized = true;
        // Without city data, state 0 starts a load whose result is stored before counts are
        // loaded, and state 1 retries every second. Any other state loads nothing here.
        CityData cityData = com.peldavik.house.version.assets.CityDataManager.getInstance().getCityData();
        int mapStatus = CityDataManager.getInstance().getInstanceState();
        if (cityData == null) {
            if (mapStatus == 0) {
                Disposable disposable = CityDataManager.getInstance().loadCityData(CityManager.getInstance().getCurrentCityId())
                        .subscribe(this::saveCityData, MapShowPresenter2::onInitDataError);
                this.disposables.add(disposable);
            } else if (mapStatus == 1) {
                new Handler().postDelayed(this::retryInitialData, 1000);
            }
        } else {
            loadInitialData();
        }
        updateSignIcon();
        onInitFinished();
    }

    /**
     * Polls every second while the manager reports state 1; it stops once data exists or the state
     * changes.
     */
    private void retryInitialData() {
        if (CityDataManager.getInstance().getCityData() != null) {
            loadInitialData();
        } else if (CityDataManager.getInstance().getInstanceState() == 1) {
            new Handler().postDelayed(this::retryInitialData, 1000);
        }
    }

    /**
     * Stores the loaded city data first, because loadInitialData and the list builders read it
     * back from CityDataManager.
     */
    private void saveCityData(CityData cityData) throws Exception {
        CityDataManager.getInstance().setCityData(cityData);
        loadInitialData();
    }

}
