/*
 * Drives a house-listing map screen. At each zoom band it shows district, business-area or
 * community markers labelled with house counts, and it loads a paged house list for a chosen
 * community or a drawn area. Counts are fetched per level (1 district, 2 business, 3 community)
 * and merged onto city data; loads made without filters are also cached as defaults.
 * onCameraChangeFinish picks the level from the zoom and draws that level's markers once its list
 * has arrived. A drawn path becomes a polygon or polyline, and the ids of the communities it
 * covers feed loadHousesForCommunity. Data appears only after refresh or locate has run
 * initLocationAndData.
 */
package com.peldavik.house.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONReader;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.PopupDownMenu;
import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * map, context, disposables, tempMarker, initialized, animateTo and the other helpers used here
 * are inherited from AbstractMapController. As a PopupDownMenu listener, this class also receives
 * house-filter menu changes through onChange.
 */
public class MapShowPresenter extends AbstractMapController implements PopupDownMenu.OnMenuChangeListener {

    private static final String TAG = "MapShowPresenter";

    /**
     * Distance in meters within which a community counts as lying on a drawn polyline; see
     * isNearPolyline.
     */
    private static final int NEARBY_METERS = 500;
    /**
     * Zoom applied when a district marker is tapped. 12.5 is the lower edge of the business band
     * in onCameraChangeFinish, so the tap lands in business mode.
     */
    private static final float DISTRICT_ZOOM = 12.5F;
    /**
     * Zoom for a tapped business marker, a located position or a single community. 14 is the lower
     * edge of the community band, where onBackPressed also returns true.
     */
    private static final float COMMUNITY_ZOOM = 14.0F;
    private static final float LINE_WIDTH = 10.0F;
    /**
     * Same RGB as STROKE_COLOR with a leading alpha byte, so the polygon fill is translucent while
     * the polyline colour is opaque.
     */
    private static final String FILL_COLOR = "#6669b6ec";
    private static final String STROKE_COLOR = "#69b6ec";
    /**
     * zoomMode values used as literals elsewhere: 0 none, 1 district, 2 business, 3 community,
     * matching the marker snippet types.
     */
    private static final int MODE_NONE = 0;

    private final BaseRefreshListMenu houseMenu;
    private final FrameLayout headerLayout;
    private final FrameLayout filterContainer;
    private final DrawerLayout drawerLayout;

    /**
     * Zero-based page of the house list. loadHouseList sends pageIndex * pageSize as the offset,
     * and onHouseCountChanged advances it only when a full page arrives.
     */
    private int pageIndex;

    /**
     * Current drawer filter. It is added to count requests when they are not default loads, and
     * copied into each new house-list request.
     */
    private HashMap<String, String> filterParams;

    private Map<String, String> requestParams;
    private MapDrawerMenuView drawerMenuView;
    private ArrayList<District_> districts;
    private ArrayList<Business_> businesses;
    private ArrayList<Community_> communities;

    /**
     * Set once the matching count list has been stored; until then onCameraChangeFinish switches
     * mode without drawing markers for that level.
     */
    private boolean communityLoaded;
    private boolean districtLoaded;
    private boolean businessLoaded;

    /**
     * Drawn selection shapes, cleared by load. When both are set, isInsideSelection uses the
     * polygon.
     */
    private Polygon areaPolygon;
    private Polyline areaPolyline;
    /**
     * Current marker level; it decides which list's markers are drawn and which late-arriving
     * marker results are kept.
     */
    private int zoomMode;
    /**
     * Markers currently drawn for the active level; created lazily by clearLevelMarkers.
     */
    private ArrayList<Marker> levelMarkers;

    /**
     * Key of the last drawer filter, handed to the activity's filter hint; refresh resets it to
     * null.
     */
    private String filterKey;
    /**
     * True while a drawn shape restricts the community markers. It also stops onCameraChangeFinish
     * from switching level below zoom 14.
     */
    private boolean areaSelecting;
    /**
     * Chooses a polyline rather than a polygon in drawAreaFromPoints.
     */
    private boolean polylineMode;
    private boolean loadingFlag;
    private int unusedCount;
    /**
     * Repeating two-second timer started by locate; disposed by retryCommunityLoad and disposeAll.
     */
    private Disposable locationDisposable;
    /**
     * Shared by the district, business and community marker pipelines, so starting any one of them
     * cancels a marker build still in flight for another level.
     */
    private Disposable businessDisposable;

    // 用于标识是否已初始化
    private boolean locationInitialized = false;

    // 默认的区域、商圈、小区
    private ArrayList<District_> defaultDistricts = new ArrayList<>();
    /**
     * Snapshots from the unfiltered load. selectCommunity copies them back into the working lists
     * so a filter left over from earlier does not hide the target community.
     */
    private ArrayList<Business_> defaultBusinesses = new ArrayList<>();
    private ArrayList<Community_> defaultCommunities = new ArrayList<>();

    /**
     * Only stores the views and creates an empty filter. Nothing is loaded until refresh or locate
     * runs initLocationAndData.
     */
    public MapShowPresenter(
            Context context,
            AMap map,
            FrameLayout headerLayout,
            BaseRefreshListMenu houseMenu,
            DrawerLayout drawerLayout,
            FrameLayout filterContainer
    ) {
        super(context, map);
        this.headerLayout = headerLayout;
        this.houseMenu = houseMenu;
        this.filterContainer = filterContainer;
        this.drawerLayout = drawerLayout;
        filterParams = new HashMap<>();
    }

    /**
     * Community marker options are kept only if the map is still in community mode when they
     * arrive.
     */
    private void onCommunityMarkersLoaded(List list) throws Exception {
        addMarkersIfMode(list, 3);
    }

    private static void logCommunityMarkerError(Throwable e) throws Exception {
        Log.e(TAG, "createCommunityMarker: " + e.getMessage());
    }

    /**
     * District marker options are applied only if the map is still in district mode.
     */
    private void onDistrictMarkersLoaded(List list) throws Exception {
        addMarkersIfMode(list, 1);
    }

    private static void ignoreDistrictError(Throwable e) throws Exception {
    }

    /**
     * Pushes the server's total count to the activity before the page list is unwrapped.
     */
    private void applyHouseTotal(ListResponse response) throws Exception {
        showHouseTotal(response.getTotal());
    }

    /**
     * The size of the received page decides whether paging continues; see onHouseCountChanged.
     */
    private void onHouseListPageLoaded(List list) throws Exception {
        onHouseCountChanged(list.size());
    }

    /**
     * firstPage is captured before the request, so the activity can tell replacing the list from
     * appending to it.
     */
    private void onHouseListLoaded(boolean firstPage, List list) throws Exception {
        showHouseList(list, firstPage);
    }

    /**
     * With no selection, this is a plain visible-bounds test. With a selection, a point must also
     * be inside the polygon, or within 500 m of the polyline. This runs on a background thread
     * from showCommunityMarkers.
     */
    private boolean isInsideSelection(LatLngBounds bounds, LatLng lng) {
        Polygon polygon = areaPolygon;
        Polyline polyline = areaPolyline;
        if (areaSelecting) {
            if (polygon == null && polyline == null) {
                // The flag was set but both shapes are gone, so selection mode is cleared for
                // later calls; this call still falls through and returns false.
                areaSelecting = false;
            }
            if (polygon != null) {
                return (polygon.contains(lng)) && (bounds.contains(lng));
            } else {
                if (polyline != null) {
                    return (isNearPolyline(lng, polyline)) && (bounds.contains(lng));

                }
            }
            return false;
        }
        return bounds.contains(lng);
    }

    /**
     * On failure, firstPage is passed on so the activity ends the matching refresh or load-more
     * indicator.
     */
    private void onHouseListError(boolean firstPage, Throwable e) throws Exception {
        setLoading(firstPage);
    }

    /**
     * Order matters: the flag is set and the polygon is added before showCommunityMarkers, because
     * its bounds filter reads both. The ids of the enclosed communities are then gathered on a new
     * thread and handled on the main thread.
     */
    private void drawAreaPolygon(PolygonOptions options) {
        areaSelecting = true;
        clearLevelMarkers();
        areaPolygon = map.addPolygon(options);
        showCommunityMarkers(communities);
        Disposable subscription = Observable.create(this::emitPolygonCommunities).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onAreaSelected,
                        MapShowPresenter::logAreaPolygonError
                );
        disposables.add(subscription);
    }

    /**
     * parseInt throws on a non-numeric id; in findCommunityById that ends the stream in
     * ignoreSignError and nothing is selected.
     */
    private static boolean isCommunityId(String s, Community_ community) throws Exception {
        return Integer.parseInt(s) == community.getId();
    }

    /**
     * Same sequence as drawAreaPolygon, with the polyline and the 500 m nearness rule in place of
     * containment.
     */
    private void drawAreaPolyline(PolylineOptions options) {
        areaSelecting = true;
        clearLevelMarkers();
        areaPolyline = map.addPolyline(options);
        showCommunityMarkers(communities);
        Disposable subscription = Observable.create(this::emitPolylineCommunities).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onPolylineSelected,
                        MapShowPresenter::logPolylineError
                );
        disposables.add(subscription);
    }

    private static void ignoreSignError(Throwable e) throws Exception {
    }

    private static void logSignCenterError(Throwable e) throws Exception {
        Log.e(TAG, "findSignCenter Error: ");
    }

    /**
     * Header height is 88 dp plus a fifth of the screen height. If dp2px(88) gives 264 px, a 2000
     * px screen yields 264 + 400 = 664 px.
     */
    private void adjustHeaderHeight() {
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        int menuBase = DensityUtil.dp2px(context, 88);
        int extra = (int) (DensityUtil.getScreenHeight(context) * 0.2);
        params.height = menuBase + extra;
        headerLayout.setLayoutParams(params);
    }

    /**
     * Filter for the locate timer: ticks pass only once community counts have been stored.
     */
    private boolean isMapLoaded(Long l) throws Exception {
        return communityLoaded;
    }

    /**
     * Creates the list lazily, so this is also the first initialiser of levelMarkers. Each marker
     * is destroyed before the list is emptied.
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
     * Disposing the timer first makes the community lookup run once. tryCount is used here as the
     * community id.
     */
    private void retryCommunityLoad(int retryCount, Long l) throws Exception {
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
        selectCommunity(String.valueOf(retryCount));
    }

    private static void logCommunityError(Throwable e) throws Exception {
        Log.e(TAG, "init :findCommunity Error" + e.getMessage());
    }

    /**
     * With no subscribeOn, marker views are built on the calling thread. Results are posted to the
     * main thread and kept only in business mode.
     */
    private void showBusinessMarkers(ArrayList<Business_> items) {
        if (businessDisposable != null) {
            businessDisposable.dispose();
        }
        Disposable subscription = businessDisposable = Observable.fromIterable(items)
                .map(this::createBusinessMarker)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onBusinessMarkersLoaded,
                        MapShowPresenter::ignoreBusinessError
                );
        disposables.add(subscription);
    }

    /**
     * Stores the freshly loaded city data globally before refreshAllData, which reads it back from
     * CityDataManager.
     */
    private void onCityDataLoaded(CityData cityData) throws Exception {
        CityDataManager.getInstance().setCityData(cityData);
        refreshAllData();
    }

    /**
     * The selected community's id is read from tempMarker's snippet, so its marker is rebuilt with
     * the selected layout. Only communities in view or in the selection, with houses, are kept,
     * capped at pageSize. For example, 50 matching communities yield the first 20 in the list's
     * sorted order.
     */
    private void showCommunityMarkers(ArrayList<Community_> items) {
        if (items == null) {
            return;
        }
        int finalId = 0;
        LatLngBounds bounds = getMapBounds();
        if (tempMarker != null) {
            MarkerInfo data = JSON.parseObject(tempMarker.getSnippet(), MarkerInfo.class);
            finalId = JSON.parseObject(data.getContent(), Community_.class).getId();
        }
        if (businessDisposable != null) {
            businessDisposable.dispose();
        }
        // Lambdas need an effectively final copy of the selected id.
        int selectedId = finalId;
        // Filtering and marker building run on a new thread; a redraw started before this one
        // finishes is cancelled through businessDisposable.
        Disposable subscription = businessDisposable = Observable.fromIterable(items)
                .observeOn(Schedulers.newThread())
                .filter(community -> isCommunityInBounds(bounds, community))
                .filter(MapShowPresenter::hasHouses)
                .map(community -> createSelectedCommunityMarker(selectedId, community))
                .take((long) pageSize())
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onCommunityMarkersLoaded,
                        MapShowPresenter::logCommunityMarkerError
                );
        disposables.add(subscription);
    }

    private static void logInitDataError(Throwable e) throws Exception {
        Log.e(TAG, "initData Error: ");
    }

    /**
     * Builds district markers in list order and applies them only if the map is still in district
     * mode.
     */
    private void showDistrictMarkers(ArrayList<District_> items) {
        if (businessDisposable != null) {
            businessDisposable.dispose();
        }
        Disposable subscription = businessDisposable = Observable.fromIterable(items)
                .map(this::createDistrictMarker)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onDistrictMarkersLoaded,
                        MapShowPresenter::ignoreDistrictError
                );
        disposables.add(subscription);
    }

    /**
     * Clearing initialized lets camera changes drive markers again. The whole filter is replaced,
     * not merged, and the counts for all three levels are refetched with it.
     */
    private void applyDrawerFilter(Map map, String key) {
        initialized = false;
        filterKey = key;
        drawerLayout.closeDrawer(GravityCompat.END);
        filterParams.clear();
        filterParams.putAll(map);
        reloadFilters();
    }

    /**
     * Runs on the single-thread executor; after a 100 ms pause it posts the redraw to the main
     * looper, because showCommunityMarkers reads the map camera and projection.
     */
    private void delayedCommunityRefresh() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(() -> showCommunityMarkers(communities));
    }

    /**
     * Searches the loaded communities on the io scheduler and keeps only the first match; with no
     * match, no callback runs and nothing is selected.
     */
    private void findCommunityById(String id) {
        if (communities == null) {
            return;
        }
        Disposable subscription = Observable.fromIterable(communities)
                .subscribeOn(Schedulers.io())
                .filter(community -> isCommunityId(id, community))
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        community -> onCommunitySelected(community),
                        communityErr -> ignoreSignError(communityErr)
                );
        disposables.add(subscription);
    }

    /**
     * Fewer than three sampled points cannot enclose an area, so the stream errors with a "region
     * too small" message and only a log line follows.
     */
    private static ObservableSource<Point> checkAreaSize(List<Point> list) throws Exception {
        int count = list == null ? 0 : list.size();
        if (list != null && count > 2) {
            return Observable.fromIterable(list);
        } else {
            return Observable.error(new Throwable("区域过小"));
        }
    }

    /**
     * Needs loaded communities and a numeric id; the returned community center is bound to the
     * activity on the main thread.
     */
    private void loadCommunityCenter(String id) {
        if (communities != null && id != null) {
            int companyId = Integer.parseInt(id);
            Disposable subscription = ApiClient2
                    .getInstance()
                    .getCommunityCenter(companyId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::showCommunityCenter,
                            MapShowPresenter::logSignCenterError
                    );
            disposables.add(subscription);
        }
    }

    /**
     * points are map coordinates from onPathDrawn. The polyline width is given in dp and the
     * polygon has no stroke.
     */
    private void drawAreaFromPoints(List points) throws Exception {
        if (polylineMode) {
            drawAreaPolyline(new PolylineOptions().addAll(points)
                    .color(Color.parseColor(STROKE_COLOR))
                    .width(DensityUtil.dp2px(AppContext.getContext(), (int) LINE_WIDTH)));

        } else {
            drawAreaPolygon(new PolygonOptions().addAll(points)
                    .fillColor(Color.parseColor(FILL_COLOR))
                    .strokeWidth(0F));
        }
    }

    private void onAfterInit() {
    }

    private static void logAreaError(Throwable e) throws Exception {
        Log.d(TAG, e.getMessage());
    }

    /**
     * Assumes the context is MapShowHouseActivity; every activity call in this class relies on the
     * same cast.
     */
    private void showCommunityCenter(CommunityCenter center) {
        MapShowHouseActivity activity = (MapShowHouseActivity) context;
        activity.bindCommunityAgent(center);
    }

    /**
     * Only default (unfiltered) loads replace the cached business list.
     */
    private void cacheBusinessList(boolean save, ArrayList items) throws Exception {
        if (save) {
            defaultBusinesses.clear();
            defaultBusinesses.addAll(items);

        }
    }

    /**
     * Builds a comma-separated id list with a trailing comma, such as "12,35,". The visible bounds
     * are not checked, so off-screen communities are included; an empty result makes
     * onAreaSelected show a toast.
     */
    private String communityIdsInPolygon(Polygon polygon) {
        if (communities == null) {
            return "";
        }
        if (polygon == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Community_ c : communities) {
            LatLng lng = new LatLng(c.getA_lat(), c.getA_lng());
            if (polygon.contains(lng)) {
                sb.append(String.valueOf(c.getId()));
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Only default loads replace the cached community list.
     */
    private void cacheCommunityList(boolean save, ArrayList items) throws Exception {
        if (save) {
            defaultCommunities.clear();
            defaultCommunities.addAll(items);
        }
    }

    /**
     * Same format as communityIdsInPolygon, but a community counts if it lies within 500 m of the
     * drawn line.
     */
    private String communityIdsOnPolyline(Polyline polyline) {
        if (communities == null) {
            return "";
        }
        if (polyline == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Community_ c : communities) {
            LatLng lng = new LatLng(c.getA_lat(), c.getA_lng());
            if (isNearPolyline(lng, polyline)) {
                sb.append(String.valueOf(c.getId()));
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /*
     * 将 counts（Map<Integer,Integer>） 的计数赋值给 communities，然后排序
     */
    private static ArrayList mergeCommunityCounts(Map counts, List communities) throws Exception {
        // Unlike the district and business builders, this sets counts on the parsed objects
        // themselves, then sorts with Community_'s own ordering. The cast back works because
        // readCommunitiesFile returns an ArrayList. Communities missing from counts keep the count
        // read from the file.
        if (counts == null || communities == null) {
            return new ArrayList();
        }
        List<Community_> list = communities;
        for (Community_ community : list) {
            Integer count = (Integer) counts.get(community.getId());
            if (count != null) {
                community.setCount(count);
            }
        }
        Collections.sort(list);
        return (ArrayList) list;
    }

    /**
     * The current city's community file is obtained and parsed on the io scheduler.
     */
    private Observable<List<Community_>> communityObservable() {
        return CityDataManager.getInstance()
                .getCommunityFileObservable(CityManager.getInstance().getCurrentCityId())
                .subscribeOn(Schedulers.io())
                .map(this::readCommunitiesFile);
    }

    /**
     * Default loads are saved as the base district list. The activity's filter hint always gets
     * the summed count, for filtered and default loads alike.
     */
    private void onDistrictsLoaded(boolean save, ArrayList items) throws Exception {
        if (save) {
            defaultDistricts.clear();
            // 这个是基础数据
            defaultDistricts.addAll(items);
            Log.d(TAG, "requestDistrict  defaultDistrictList: " + defaultDistricts.hashCode());
            Log.d(TAG, "requestDistrict  list: " + items.hashCode() + "----" + items);
        }
        MapShowHouseActivity activity = (MapShowHouseActivity) context;
        activity.updateFilterHint(save, filterKey, sumDistrictCounts(items));
    }

    /**
     * 按层级获取房源数量
     */
    private Observable<Map<Integer, Integer>> fetchHouseCounts(int level, boolean useDefault) {
        // Because filterParams is added after the level, a "level" key inside the filter would
        // replace the requested level.
        Map<String, String> params = new HashMap<>();
        params.put("level", String.valueOf(level));
        if (!useDefault) {
            params.putAll(filterParams);
        }
        return ApiClient2.getInstance().getMapHouseCount(params)
                .map(MapHouseCountResponse::getList);
    }

    /**
     * Swaps the tapped marker to the selected layout. It then reverts the previously selected
     * marker to the normal layout, looks up its details, loads its house list and centres on it at
     * the current zoom.
     */
    private void showCommunitySelected(Marker marker, MarkerInfo data) {
        View view = View.inflate(context, R.layout.map_community_select, null);
        Community_ entity = JSON.parseObject(data.getContent(), Community_.class);
        ((TextView) view.findViewById(R.id.name)).setText(entity.getName());
        ((TextView) view.findViewById(R.id.count)).setText(String.valueOf(entity.getCount()));
        marker.setIcon(BitmapDescriptorFactory.fromView(view));

        if (tempMarker != null) {
            MarkerInfo markerInfo = JSON.parseObject(tempMarker.getSnippet(), MarkerInfo.class);
            int id = markerInfo.getId();
            if (id != data.getId()) {
                View previousView = View.inflate(context, R.layout.map_community, null);
                Community_ previousEntity = JSON.parseObject(markerInfo.getContent(), Community_.class);
                ((TextView) previousView.findViewById(R.id.name)).setText(previousEntity.getName());
                ((TextView) previousView.findViewById(R.id.count)).setText(String.valueOf(previousEntity.getCount()));
                // Only on-screen markers are searched, so a previously selected marker now out of
                // view keeps its selected icon until the next redraw.
                List<Marker> markers = map.getMapScreenMarkers();
                for (Marker item : markers) {
                    MarkerInfo info = JSON.parseObject(item.getSnippet(), MarkerInfo.class);
                    if (info.getId() == id) {
                        item.setIcon(BitmapDescriptorFactory.fromView(previousView));
                        break;
                    }
                }
            }
        }

        // tempMarker is replaced only after the previous one has been reverted, since the revert
        // reads its snippet.
        tempMarker = marker;
        adjustHeaderHeight();
        ((MapShowHouseActivity) context).restorePanel();
        ((MapShowHouseActivity) context).setCommunity(entity);
        loadCommunityCenter("" + entity.getId());
        houseMenu.reset();
        houseMenu.restoreSelectionsDelayed(filterParams);
        loadHousesForCommunity(String.valueOf(entity.getId()));
        animateTo(marker.getPosition(), map.getCameraPosition().zoom);
    }

    /**
     * Visible region for the current camera target and zoom, used to limit community markers.
     */
    private LatLngBounds getMapBounds() {
        CameraPosition cp = map.getCameraPosition();
        return map.getProjection().getMapBounds(cp.target, cp.zoom);
    }

    /**
     * Snippet type 2 makes onMarkerClick zoom to the community band.
     */
    private MarkerOptions createBusinessMarker(Business_ business) {
        View view = View.inflate(context, R.layout.map_district_circle, null);
        ((TextView) view.findViewById(R.id.name)).setText(business.getName());
        ((TextView) view.findViewById(R.id.count)).setText(String.valueOf(business.getCount()));
        String json = toBusinessJson(2, business);
        return new MarkerOptions()
                .snippet(json)
                .icon(BitmapDescriptorFactory.fromView(view))
                .position(new LatLng(business.getA_lat(), business.getA_lng()))
                .setFlat(true);
    }

    /**
     * Despite the name, this ends the activity's refresh state, passing whether it was the first
     * page.
     */
    private void setLoading(boolean load) {
        MapShowHouseActivity activity = (MapShowHouseActivity) context;
        activity.finishRefresh(load);
    }

    /**
     * Snippet type 1 makes onMarkerClick zoom into the business band.
     */
    @NonNull
    private MarkerOptions createDistrictMarker(District_ district) {
        View view = View.inflate(context, R.layout.map_district_circle, null);
        TextView nameView = view.findViewById(R.id.name);
        nameView.setText(district.getName());
        TextView countView = view.findViewById(R.id.count);
        countView.setText(String.valueOf(district.getCount()));
        String json = toDistrictJson(1, district);
        return new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(view))
                .snippet(json)
                .position(new LatLng(district.getA_lat(), district.getA_lng()))
                .setFlat(true);
    }

    /**
     * 显示房源列表
     */
    private void showHouseList(List<ListItem> items, boolean first) {
        MapShowHouseActivity activity = (MapShowHouseActivity) context;
        activity.setListData(items, first);
    }

    /**
     * 20 serves as the request limit, the offset step, the community marker cap and the full-page
     * test in onHouseCountChanged.
     */
    private int pageSize() {
        return 20;
    }

    /**
     * Drops results that arrive after the user has zoomed to another level.
     */
    private void addMarkersIfMode(List<MarkerOptions> items, int mode) {
        if (zoomMode == mode) {
            replaceMarkers((ArrayList) items);
        }
    }

    /**
     * clearLevelMarkers runs first and also guarantees levelMarkers is non-null before the addAll.
     */
    private void replaceMarkers(ArrayList<MarkerOptions> list) {
        clearLevelMarkers();
        ArrayList<Marker> markers = map.addMarkers(list, false);
        if (markers != null) {
            levelMarkers.addAll(markers);
        }
    }

    /**
     * Total houses across districts, shown in the filter hint; an empty list gives 0.
     */
    private int sumDistrictCounts(ArrayList<District_> districts) {
        int total = 0;
        for (District_ d : districts) {
            total += d.getCount();
        }
        return total;
    }

    /**
     * Setting initialized makes onCameraChangeFinish ignore the camera moves that follow, so level
     * markers do not replace this single marker.
     */
    private void addSingleMarker(MarkerOptions options) {
        initialized = true;
        tempMarker = map.addMarker(options);
        animateTo(tempMarker.getPosition(), COMMUNITY_ZOOM);
    }

    /**
     * Snippet type 3 routes a tap to showCommunitySelected.
     */
    @NonNull
    private MarkerOptions createCommunityMarker(Community_ community) {
        View view = View.inflate(context, R.layout.map_community, null);
        ((TextView) view.findViewById(R.id.name)).setText(community.getName());
        ((TextView) view.findViewById(R.id.count)).setText(String.valueOf(community.getCount()));
        String json = toCommunityJson(3, community);
        return new MarkerOptions()
                .snippet(json)
                .icon(BitmapDescriptorFactory.fromView(view))
                .position(new LatLng(community.getA_lat(), community.getA_lng()))
                .setFlat(true);
    }

    /**
     * 将 counts（Map<Integer,Integer>） 赋值给对应的 Business_.setCount(…) 字段，并返回一个新列表。
     */
    private ArrayList<Business_> buildBusinessList(Map<Integer, Integer> counts) {
        // Each business is cloned, so the shared city data is not changed by filtered counts.
        // Businesses missing from counts keep the clone's existing count, and a missing city data
        // or list yields an empty result.
        CityData cityData = CityDataManager.getInstance().getCityData();
        if (cityData == null) {
            return new ArrayList<>();
        }
        List<Business_> businesses = cityData.getBusinessList();
        if (counts == null || businesses == null) {
            return new ArrayList<>();
        }
        ArrayList<Business_> result = new ArrayList<>();
        for (Business_ b : businesses) {
            Business_ copy = b.clone();
            Integer count = counts.get(copy.getId());
            if (count != null) {
                copy.setCount(count);
            }
            result.add(copy);
        }
        return result;
    }

    /**
     * A single marker is added only for a community with houses; otherwise the list is shown
     * empty. In both cases its house list is requested.
     */
    private void onCommunitySelected(Community_ community) {
        adjustHeaderHeight();
        ((MapShowHouseActivity) context).restorePanel();
        ((MapShowHouseActivity) context).setCommunity(community);
        houseMenu.reset();
        houseMenu.restoreSelectionsDelayed(filterParams);
        if (community.getCount() > 0) {
            addSingleMarker(createCommunityMarker(community));
        } else {
            ((MapShowHouseActivity) context).showEmptyList();
        }
        loadHousesForCommunity(String.valueOf(community.getId()));
    }

    /**
     * Streams a JSON array object by object. The reader is closed in finally even when parsing
     * fails; a missing file throws before the try.
     */
    @NonNull
    private List<Community_> readCommunitiesFile(File file) throws FileNotFoundException {
        List<Community_> list = new ArrayList<>();
        JSONReader reader = new JSONReader(new FileReader(file));
        try {
            reader.startArray();
            while (reader.hasNext()) {
                Community_ e = reader.readObject(Community_.class);
                list.add(e);
            }
            reader.endArray();
        } finally {
            reader.close();
        }
        return list;
    }

    /**
     * Marker snippet JSON with type, id and content keys, which is read back as MarkerInfo when a
     * marker is tapped.
     */
    private String toMarkerJson(int type, int id, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        map.put("content", data);
        return JSON.toJSONString(map);
    }

    /**
     * 将 counts（Map<Integer,Integer>） 的计数赋值给对应区域的副本，并返回一个新列表。
     */
    private ArrayList<District_> buildDistrictList(Map<Integer, Integer> counts) {
        // Clones each district before setting its count, so the city data's own list stays
        // unchanged; districts missing from counts keep the clone's count.
        CityData cityData = CityDataManager.getInstance().getCityData();
        if (cityData == null) {
            return new ArrayList<>();
        }
        List<District_> districts = cityData.getDistrictList();
        if (counts == null || districts == null) {
            return new ArrayList<>();
        }
        ArrayList<District_> result = new ArrayList<>();
        for (District_ d : districts) {
            District_ copy = d.clone();
            Integer count = counts.get(copy.getId());
            if (count != null) {
                copy.setCount(count);
            }
            result.add(copy);
        }
        return result;
    }

    /**
     * Menus are set up first from the current city data, which must be non-null here; the three
     * count loads follow.
     */
    private void refreshAllData() {
        setupHouseMenu();
        setupDrawerMenu();
        loadAllFilters();
    }

    /**
     * Wraps each house as list item type 0.
     */
    private List<ListItem> toListItems(List<BaseHouse> items) {
        List<ListItem> list = new ArrayList<>();
        for (BaseHouse h : items) {
            ListItem item = new ListItem();
            item.setType(0);
            item.setData(h);
            list.add(item);
        }
        return list;
    }

    /**
     * 以默认条件加载区域、商圈、小区的房源数量
     */
    private void loadAllFilters() {
        // Default loads ignore filterParams and refill the cached default lists.
        loadDistrictCounts(true);
        loadBusinessCounts(true);
        loadCommunityCounts(true);
    }

    /**
     * Refetches all three levels with the current filterParams; the cached defaults are left as
     * they are.
     */
    private void reloadFilters() {
        loadDistrictCounts(false);
        loadBusinessCounts(false);
        loadCommunityCounts(false);
    }

    /**
     * City data state 0 starts a load, and state 1 polls until the data arrives; either way
     * refreshAllData runs once data exists. Setting locationInitialized makes later refresh calls
     * reload only the filters.
     */
    private void initLocationAndData() {
        // 初始化了，重置后就不需要初始化了，只需要重新加载过滤器
        locationInitialized = true;
        // With no city data, state 0 starts a load, and state 1 checks again every 1 s and runs
        // refreshAllData once the data is there.
        // Any other state leaves the data alone.
        CityData cityData = CityDataManager.getInstance().getCityData();
        int status = CityDataManager.getInstance().getInstanceState();
        if (cityData == null) {
            if (status == 0) {
                Disposable subscription = CityDataManager.getInstance().loadCityData(CityManager.getInstance().getCurrentCityId())
                        .subscribe(
                                this::onCityDataLoaded,
                                MapShowPresenter::logInitDataError
                        );
                disposables.add(subscription);
            } else if (status == 1) {
                new Handler().postDelayed(this::refreshWhenCityDataReady, 1000L);
            }
        } else {
            refreshAllData();
        }
        // The sign icon and the post-init hook run whether or not data is ready yet.
        updateSignIcon();
        onAfterInit();
    }

    /**
     * Polls once a second while the state stays 1; any other state with no data stops polling
     * silently.
     */
    private void refreshWhenCityDataReady() {
        CityDataManager manager = CityDataManager.getInstance();
        if (manager.getCityData() != null) {
            refreshAllData();
        } else if (manager.getInstanceState() == 1) {
            new Handler().postDelayed(this::refreshWhenCityDataReady, 1000L);
        }
    }

    private void logDataError(Throwable e) {
        Log.e(TAG, "initDataError: " + e.getMessage());
    }

    /**
     * Counts are fetched on io and merged onto business copies. The cache update happens on the
     * main thread before the list is stored and, in business mode, drawn.
     */
    private void loadBusinessCounts(boolean initFilters) {
        Disposable subscription = fetchHouseCounts(2, initFilters)
                .map(this::buildBusinessList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> cacheBusinessList(initFilters, list))
                .subscribe(
                        list -> onBusinessListReady(list),
                        this::logDataError
                );
        disposables.add(subscription);
    }

    /**
     * Earlier drawer views are removed first so repeated refreshes do not stack menus; a null menu
     * list becomes an empty one.
     */
    private void setupDrawerMenu() {
        filterContainer.removeAllViews();
        List<MenuData> menus = CityDataManager.getInstance().getCityData().getMapIconFilterHouse();
        if (menus == null) {
            menus = new ArrayList<>();
        }
        drawerMenuView = new MapDrawerMenuView(context, menus, (map, key) -> applyDrawerFilter(map, key));
        drawerMenuView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        filterContainer.addView(drawerMenuView);
        filterContainer.setVisibility(View.VISIBLE);
    }

    /**
     * zip waits for both the count response and the parsed community file. If either fails,
     * logDataError runs and the community list is not updated.
     */
    private void loadCommunityCounts(boolean initFilters) {
        Disposable subscription = Observable.zip(fetchHouseCounts(3, initFilters),
                        communityObservable(),
                        MapShowPresenter::mergeCommunityCounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> cacheCommunityList(initFilters, list))
                .subscribe(
                        list -> onCommunityListReady(list),
                        this::logDataError
                );
        disposables.add(subscription);
    }

    /**
     * Registers this presenter for menu changes, then fills the menu from the city data.
     */
    private void setupHouseMenu() {
        houseMenu.setMenuChangeListener(this);
        houseMenu.setMenuData(CityDataManager.getInstance().getCityData().getMapHouseFilter());
    }

    /**
     * 加载区域信息
     *
     * @param initFilters 是否是初始化，true：初始化，false，不是初始化，需要填加筛选器参数
     */
    private void loadDistrictCounts(boolean initFilters) {
        // Same pipeline as the business load, but onDistrictsLoaded also updates the filter hint
        // before the list is stored.
        Disposable subscription = fetchHouseCounts(1, initFilters)
                .map(this::buildDistrictList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> onDistrictsLoaded(initFilters, list))
                .subscribe(
                        list -> onDistrictListReady(list),
                        this::logDataError
                );
        disposables.add(subscription);
    }

    /**
     * A community 320 m from the nearest point on the line passes; one 650 m away does not.
     */
    private boolean isNearPolyline(LatLng position, Polyline polygon) {
        LatLng nearest = polygon.getNearestLatLng(position);
        return AMapUtils.calculateLineDistance(position, nearest) < NEARBY_METERS;
    }

    /**
     * Runs on the new thread set in drawAreaPolygon and emits a single id string.
     */
    private void emitPolygonCommunities(ObservableEmitter<String> emitter) throws Exception {
        emitter.onNext(communityIdsInPolygon(areaPolygon));
        emitter.onComplete();
    }

    /**
     * The list is stored even when it is not the current level, so a later zoom into business mode
     * can draw it.
     */
    private void onBusinessListReady(ArrayList<Business_> list) {
        businesses = list;
        businessLoaded = true;
        if (zoomMode == 2) {
            showBusinessMarkers(businesses);
        }
    }

    /**
     * A drawn area is not a single community, so the activity's community is cleared. The
     * comma-separated ids go out as cid.
     */
    private void onAreaSelected(String ids) throws Exception {
        if (StringUtils.isNotEmpty(ids)) {
            ((MapShowHouseActivity) context).restorePanel();
            ((MapShowHouseActivity) context).setCommunity(null);
            houseMenu.reset();
            houseMenu.restoreSelectionsDelayed(filterParams);
            loadHousesForCommunity(ids);
            return;
        }
        ToastUtils.show(context, R.string.icon_error,
                R.string.no_house_in_area, Toast.LENGTH_SHORT);
    }

    /**
     * A fresh list is made so later changes to businesses do not touch the defaults list; the
     * objects themselves are shared.
     */
    private void restoreBusinessList() {
        businesses = new ArrayList<>();
        businesses.addAll(defaultBusinesses);
    }

    private static void logAreaPolygonError(Throwable e) throws Exception {
        Log.e(TAG, "addAreaPolyline: " + e.getMessage());
    }

    /**
     * Marks community data ready, which also releases the locate timer's filter.
     */
    private void onCommunityListReady(ArrayList<Community_> list) {
        communities = list;
        communityLoaded = true;
        if (zoomMode == 3) {
            showCommunityMarkers(communities);
        }
    }

    private void emitPolylineCommunities(ObservableEmitter<String> emitter) throws Exception {
        emitter.onNext(communityIdsOnPolyline(areaPolyline));
        emitter.onComplete();
    }

    /**
     * Copies the defaults into a new list. mergeCommunityCounts on a later load changes the shared
     * objects but not this list.
     */
    private void restoreCommunityList() {
        communities = new ArrayList<>();
        communities.addAll(defaultCommunities);
    }

    /**
     * Same handling as onAreaSelected, for communities near the drawn line.
     */
    private void onPolylineSelected(String ids) throws Exception {
        if (StringUtils.isNotEmpty(ids)) {
            ((MapShowHouseActivity) context).restorePanel();
            ((MapShowHouseActivity) context).setCommunity(null);
            houseMenu.reset();
            houseMenu.restoreSelectionsDelayed(filterParams);
            loadHousesForCommunity(ids);
            return;
        }
        ToastUtils.show(
                context, R.string.icon_error,
                R.string.no_house_in_area, Toast.LENGTH_SHORT
        );
    }

    private static void logPolylineError(Throwable e) throws Exception {
        Log.e(TAG, "addAreaPolyline: " + e.getMessage());
    }

    /**
     * Unlike the other two handlers, this draws before setting the loaded flag; both happen on the
     * main thread.
     */
    private void onDistrictListReady(ArrayList<District_> list) {
        districts = list;
        if (zoomMode == 1) {
            showDistrictMarkers(districts);
        }
        districtLoaded = true;
    }

    private void onBusinessMarkersLoaded(List markers) throws Exception {
        addMarkersIfMode(markers, 2);
    }

    /**
     * New list filled from the unfiltered district snapshot.
     */
    private void restoreDistrictList() {
        districts = new ArrayList<>();
        districts.addAll(defaultDistricts);
    }

    private static void ignoreBusinessError(Throwable e) throws Exception {
    }

    /**
     * Used as a filter off the main thread, so the check relies on the area shapes read at that
     * moment.
     */
    private boolean isCommunityInBounds(LatLngBounds bounds, Community_ community) throws Exception {
        return isInsideSelection(bounds, new LatLng(community.getA_lat(), community.getA_lng()));
    }

    private void showHouseTotal(long total) {
        ((MapShowHouseActivity) context).updateTotalCount(total);
    }

    private static boolean hasHouses(Community_ community) throws Exception {
        return community.getCount() > 0;
    }

    /**
     * The selected community gets the selected layout and a very large zIndex; finalId 0 leaves
     * every community unselected unless one has id 0.
     */
    private MarkerOptions createSelectedCommunityMarker(int finalId, Community_ community) throws Exception {
        int layout = (finalId == community.getId())
                ? R.layout.map_community_select
                : R.layout.map_community;
        View view = View.inflate(context, layout, null);
        ((TextView) view.findViewById(R.id.name)).setText(community.getName());
        ((TextView) view.findViewById(R.id.count)).setText(String.valueOf(community.getCount()));
        String json = toCommunityJson(3, community);
        MarkerOptions options = new MarkerOptions()
                .snippet(json)
                .icon(BitmapDescriptorFactory.fromView(view))
                .position(new LatLng(community.getA_lat(), community.getA_lng()))
                .setFlat(true);
        if (finalId == community.getId()) {
            // 选中的小区显示在最上层
            options.zIndex(2.1474836E09F);
        }
        return options;
    }

    /**
     * Resets to district mode and clears all filters and overlays. The camera moves to the city,
     * or the default location when the city has no coordinates. The first call runs full
     * initialization; later calls only refetch counts.
     */
    @Override
    public void refresh() {
        filterKey = null;
        zoomMode = 1;
        filterParams.clear();
        if (drawerMenuView != null) {
            drawerMenuView.reset();
        }
        load();
        if (locationInitialized) {
            // 没有再进行定位
            LatLng latLng = CityManager.getInstance().getCityLatLng();
            animateTo(latLng != null ? latLng : defaultLocation, defaultZoom);
            // 如果已经定位，重新加载筛选数据
            reloadFilters();
        } else {
            LatLng latLng = CityManager.getInstance().getCityLatLng();
            animateTo(latLng != null ? latLng : defaultLocation, defaultZoom);
            initLocationAndData();
        }
    }

    /**
     * Also stops the locate timer, which is not added to the shared disposables.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
    }

    /**
     * -1 is ViewGroup.LayoutParams.MATCH_PARENT, undoing adjustHeaderHeight.
     */
    public void resetHeaderHeight() {
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        params.height = -1;
        headerLayout.setLayoutParams(params);
    }

    public void clearFilter() {
        requestParams = null;
    }

    public void loadHouseList() {
        boolean firstPage = pageIndex == 0;
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        requestParams.put("@limit", "" + pageSize());
        requestParams.put("@offset", "" + (pageIndex * pageSize()));
        Disposable subscription = ApiClient2.getInstance().getMapHouseList(requestParams)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> applyHouseTotal(response))
                .map(ListResponse::getList)
                .map(list -> toListItems(list))
                .doOnNext(list -> onHouseListPageLoaded(list))
                .subscribe(
                        list -> onHouseListLoaded(firstPage, list),
                        err -> onHouseListError(firstPage, err)
                );
        disposables.add(subscription);
    }

    /**
     * Reports true at community zoom (14 and above).
     */
    @Override
    public boolean onBackPressed() {
        CameraPosition position = map.getCameraPosition();
        return position.zoom >= 14.0F;
    }

    /**
     * Clears the map and filters and restores the default lists, so the lookup searches unfiltered
     * data; the community center is requested in parallel.
     */
    public void selectCommunity(String id) {
        load();
        filterParams.clear();
        restoreCommunityList();
        restoreBusinessList();
        restoreDistrictList();
        findCommunityById(id);
        loadCommunityCenter(id);
    }

    /**
     * map.clear removes every overlay, including drawn shapes, so the shape fields and the
     * selection flag are reset with it.
     */
    @Override
    public void load() {
        areaSelecting = false;
        initialized = false;
        areaPolygon = null;
        areaPolyline = null;
        clearLevelMarkers();
        clearMarkers();
        removeTempMarker();
        map.clear();
    }

    /**
     * Redraws the current level from the stored lists after clearing the map; the lists must
     * already be loaded for district or business mode.
     */
    @Override
    public void bindViews() {
        load();
        if (requestParams != null) {
            requestParams.clear();
        }
        if (zoomMode == 1) {
            showDistrictMarkers(districts);
        } else if (zoomMode == 2) {
            showBusinessMarkers(businesses);
        } else if (zoomMode == 3) {
            showCommunityMarkers(communities);
        }
    }

    /**
     * Initialization always runs first. With location permission, one location fix places a marker
     * at zoom 14, or falls back to the city. Without permission, the code falls through to
     * moveToCurrentCity. With locationFlag false and a non-zero tryCount, it waits for community
     * data and then selects community tryCount.
     */
    public void locate(boolean locationFlag, int tryCount) {
        initLocationAndData();
        if (locationFlag) {
            int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                LocationClientHolder.getInstance(context).requestLocation(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        VdsAgent.onLocationChanged(this, location);
                        if (location != null) {
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            addMarker(latLng, COMMUNITY_ZOOM);
                        } else {
                            moveToCurrentCity();
                        }
                    }
                });
                return;
            }
        } else {
            if (tryCount != 0) {
                moveToCurrentCity();
                // Ticks every 2 s until communities are loaded; the first tick that passes
                // disposes the timer inside retryCommunityLoad.
                locationDisposable = Observable.timer(2, TimeUnit.SECONDS)
                        .repeat()
                        .filter(this::isMapLoaded)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                l -> retryCommunityLoad(tryCount, l),
                                MapShowPresenter::logCommunityError
                        );
                return;
            }
        }
        moveToCurrentCity();
    }

    /**
     * Restarts the current request from the first page, keeping its cid and filters.
     */
    public void reloadHouses() {
        pageIndex = 0;
        loadHouseList();
    }

    /**
     * 加载小区房源列表
     */
    public void loadHousesForCommunity(String id) {
        // A new map drops any paging and menu keys from the previous request. id may be a single
        // community or a comma-separated list from an area selection.
        requestParams = new HashMap<>();
        requestParams.putAll(filterParams);
        requestParams.put("cid", id);
        pageIndex = 0;
        loadHouseList();
    }

    @Override
    public void onChange(Map<String, String> map) {
        String communityId = requestParams.get("cid");
        requestParams = ApiClient2.defaultLimitParams();
        requestParams.putAll(map);
        requestParams.put("cid", communityId);
        ((MapShowHouseActivity) context).disableRefresh();
    }

    @Override
    public void onCameraChange(CameraPosition position) {

    }

    /**
     * Example: 20 items means more may follow, so the page advances; 7 marks the last page; 0
     * marks an empty list.
     */
    protected void onHouseCountChanged(int count) {
        boolean empty = count == 0;
        boolean reachMax = count == pageSize();
        if (reachMax) {
            pageIndex++;
        }
        ((MapShowHouseActivity) context).setLoadMoreState(empty, reachMax);
    }

    /**
     * Bands: below 10 none, below 12.5 district, below 14 business, else community; zoom 13
     * selects business. Re-entering the same district or business band does nothing. Community
     * mode redraws on every move, because the visible set depends on the bounds.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        if (initialized) {
            return;
        }
        float zoom = position.zoom;
        if (zoom < 10.0F) {
            if (areaSelecting) {
                return;
            }
            clearLevelMarkers();
            zoomMode = MODE_NONE;
        } else if (zoom < 12.5F) {
            if (areaSelecting || zoomMode == 1) {
                return;
            }
            zoomMode = 1;
            clearLevelMarkers();
            if (districtLoaded) {
                showDistrictMarkers(districts);
            }
        } else if (zoom < 14.0F) {
            if (areaSelecting || zoomMode == 2) {
                return;
            }
            zoomMode = 2;
            clearLevelMarkers();
            if (businessLoaded) {
                showBusinessMarkers(businesses);
            }
        } else {
            if (zoomMode != 3) {
                clearLevelMarkers();
            }
            zoomMode = 3;
            if (communityLoaded) {
                // The redraw is sent through the single-thread executor's 100 ms delay and then
                // back to the main thread.
                ThreadPoolUtils.getSingleThreadExecutor().execute(this::delayedCommunityRefresh);
            }
        }
    }

    @Override
    public void onPathDrawn(Path path) {
        // samplePath turns the path into points off the main thread. Paths with under three points
        // stop here, and the rest are converted to map coordinates and drawn on the main thread.
        Disposable subscription = Observable.just(path)
                .observeOn(Schedulers.newThread())
                .map(this::samplePath)
                .flatMap(MapShowPresenter::checkAreaSize)
                .map(this::toLatLng)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> drawAreaFromPoints(list),
                        MapShowPresenter::logAreaError
                );
        disposables.add(subscription);
    }

    @Override
    public void onMapClick(LatLng lng) {
        // Any tap on empty map clears the current selection.
        clearSelection();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Level markers carry a JSON snippet and no title; titled markers return false to the
        // map's default handling. Type 1 zooms to the business band, type 2 to the community band,
        // type 3 selects the community, and type 4 goes to selectMarker.
        if (StringUtils.isEmpty(marker.getTitle())) {
            MarkerInfo info = JSON.parseObject(marker.getSnippet(), MarkerInfo.class);
            switch (info.getType()) {
                case 1:
                    animateTo(marker.getPosition(), DISTRICT_ZOOM);
                    break;
                case 2:
                    animateTo(marker.getPosition(), COMMUNITY_ZOOM);
                    break;
                case 4:
                    selectMarker(marker, info);
                    break;
                case 3:
                    showCommunitySelected(marker, info);
                default:
            }
            return true;
        } else {
            return false;
        }
    }
}
