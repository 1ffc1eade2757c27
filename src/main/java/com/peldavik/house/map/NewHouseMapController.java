/*
 * Drives a map of new-housing projects by loading per-district counts and a house list, then
 * showing district markers or house markers depending on zoom. The house list is read from a
 * per-city file and zipped with per-house counts from the API. Each dataset is kept twice: a base
 * copy from unfiltered requests and a current copy that drawer-menu filters may narrow. mapLevel
 * records the active layer. Camera-finish events switch it, and asynchronous marker builds are
 * dropped if the level changed meanwhile. A drawn polygon or polyline further limits which house
 * markers appear.
 */
package com.peldavik.house.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONReader;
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
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.AppContext;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.CityData;
import com.peldavik.house.data.model.District_;
import com.peldavik.house.data.model.MapHouseCountResponse;
import com.peldavik.house.data.model.MarkerInfo;
import com.peldavik.house.data.model.NewHouse_;
import com.peldavik.house.newhouse.NewHouseDetailActivity;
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

public class NewHouseMapController extends AbstractMapController {
    private static final String TAG = "NewHouseMapShow";
    /**
     * A house counts as inside a drawn polyline area only when its nearest point on the line is
     * closer than this many meters.
     */
    private static final int DISTANCE_LIMIT_METERS = 500;
    /**
     * Zoom bands used by onCameraChangeFinish: below 10 nothing is shown, from 10 to under 12
     * districts are shown, and 12 or more shows houses.
     */
    private static final float DISTRICT_ZOOM = 10f;
    private static final float DEFAULT_ZOOM = 11f;
    private static final float HOUSE_ZOOM = 12f;
    /**
     * Color.parseColor reads eight hex digits as alpha then RGB. The fill is therefore the line
     * color with alpha 0x66, about 40% opacity.
     */
    private static final String FILL_COLOR = "#6669b6ec";
    private static final String LINE_COLOR = "#69b6ec";
    /**
     * The single marker-building pipeline in flight. Each new district or house build disposes it,
     * so an older build cannot add its markers after a newer one.
     */
    private Disposable mapSubscription;
    /**
     * Markers added through addMarkers. clearHouseMarkers destroys them; markers added by
     * addMarkerAndMove are not tracked here.
     */
    private ArrayList<Marker> houseMarkers;
    private MapDrawerMenuView filterMenu;
    /**
     * Fallback camera target used by refresh when CityManager returns no city coordinates.
     */
    private final LatLng defaultCenter = new LatLng(34.766422, 113.674014);
    /**
     * Set by the first initCityData call, even before city data arrives. Later refresh calls only
     * re-center and reload.
     */
    private boolean mapInitialized = false;
    /**
     * districts is the current (possibly filtered) list and starts null. baseDistricts keeps the
     * last unfiltered result for restoreAndShowHouse and districtHashCode.
     */
    private ArrayList<District_> districts, baseDistricts = new ArrayList<>();
    private ArrayList<NewHouse_> newHouses, baseNewHouses = new ArrayList<>();
    /**
     * Each flag is set true once its first result arrives. onCameraChangeFinish draws a layer only
     * after its flag is set.
     */
    private boolean districtReady, newHouseReady;
    /**
     * At most one of these is non-null, because drawing either shape removes the other.
     */
    private Polygon areaPolygon;
    private Polyline areaPolyline;
    private boolean drawLineMode;
    /**
     * 0 means nothing is shown, 1 means districts and 3 means houses. It gates which asynchronous
     * marker results are added.
     */
    private int mapLevel;
    private final FrameLayout menuContainer;
    private final DrawerLayout drawerLayout;
    /**
     * Drawer-menu parameters, added to count requests only when isBaseFilter is false.
     */
    private HashMap<String, String> filterParams;
    /**
     * Index string from the menu, passed on to the activity's filter hint.
     */
    private String filterValue;
    /**
     * When true, isPointVisible also requires a house to lie in the drawn area.
     */
    private boolean areaFilterActive;

    public NewHouseMapController(Context context, AMap map, DrawerLayout drawerLayout, FrameLayout menuContainer) {
        super(context, map);
        this.menuContainer = menuContainer;
        this.drawerLayout = drawerLayout;
        filterParams = new HashMap<>();
    }


    /**
     * Reads the current city's house file on the io scheduler and parses it into house objects.
     */
    private Observable<List<NewHouse_>> getNewHouseListObservable() {
        return CityDataManager.getInstance().loadNewHouseFile(CityManager.getInstance().getCurrentCityId())
                .subscribeOn(Schedulers.io())
                .map(newHouseFile -> mapNewHouseByteToNewHouses(newHouseFile));
    }

    @Override
    public void refresh() {
        // Clears all filter state and returns to the district level before anything is reloaded.
        filterValue = null;
        mapLevel = 1;
        filterParams.clear();
        if (null != filterMenu)
            filterMenu.reset();
        // load() also resets initialized, so zoom handling resumes after the camera move.
        load();
        if (mapInitialized) {
            LatLng latLng = CityManager.getInstance().getCityLatLng();
            if (latLng == null)
                latLng = defaultCenter;
            animateTo(latLng, DEFAULT_ZOOM);
            // Both datasets are reloaded unfiltered, refreshing the base copies.
            loadAllData();
        } else {
            moveToCurrentCity();
            initCityData();
        }
    }


    @Override
    public boolean onBackPressed() {
        // Returns true at house-level zoom or closer, for example 12.5, and false at 11.
        return map.getCameraPosition().zoom >= HOUSE_ZOOM;
    }

    private void onReady() {
    }

    /**
     * The menu is built before loading because createFilterMenu reads city data. Each caller
     * reaches this only after city data is set.
     */
    private void initMapViews() {
        createFilterMenu();
        loadAllData();
    }

    /**
     * Passing true makes both loads unfiltered and makes them overwrite the base copies.
     */
    private void loadAllData() {
        loadDistrictCounts(true);
        loadNewHouses(true);
    }


    /**
     * With no city data, state 0 starts a load and state 1 checks again after one second, building
     * the views once the data is there. Any other state builds nothing here.
     */
    private void initCityData() {
        // Set before city data is known, so a refresh during a pending load takes the re-center
        // path.
        mapInitialized = true;
        CityData cityData = CityDataManager.getInstance().getCityData();
        int i = CityDataManager.getInstance().getInstanceState();
        if (cityData == null) {
            if (i == 0) {
                Disposable loadSubscribe = CityDataManager.getInstance().loadCityData(CityManager.getInstance().getCurrentCityId())
                        .subscribe(cityData1 -> onCityDataLoaded(cityData1),
                                e -> logInitDataError(e));
                disposables.add(loadSubscribe);
            } else if (i == 1) {
                // Re-enters initCityData through initMapViewsIfCityDataLoaded. While the state
                // stays 1 and data is absent, this re-polls every second.
                new Handler().postDelayed(() -> initMapViewsIfCityDataLoaded(), 1000);
            }
        } else {
            initMapViews();
        }
        // Runs on every pass, whether or not the views were built.
        updateSignIcon();
        onReady();
    }

    private void logInitError(Throwable e) {
        Log.e(TAG, "initDataError: " + e.getMessage());
    }

    private void initMapViewsIfCityDataLoaded() {
        if (CityDataManager.getInstance().getCityData() == null) {
            initCityData();
        } else {
            initMapViews();
        }
    }

    @Override
    public void load() {
        clearHouseMarkers();
        clearMarkers();
        initialized = false;
        map.clear();
        areaPolygon = null;
        areaPolyline = null;
        areaFilterActive = false;
    }

    @Override
    protected void bindViews() {
        // Redraws the active layer from the stored lists without refetching. At level 0 nothing is
        // drawn.
        load();
        // Clearing the parameters means the next filtered request carries no menu parameters.
        if (null != filterParams) {
            filterParams.clear();
        }
        if (mapLevel == 1) {
            showDistrictMarkers(districts);
        } else if (mapLevel == 3) {
            showNewHouseMarkers(newHouses);
        }
    }

    /**
     * Restores the unfiltered lists and shows only the given house. addMarkerAndMove then sets
     * initialized, so the following camera animation does not rebuild markers.
     */
    public void restoreAndShowHouse(int houseId) {
        load();
        filterParams.clear();
        newHouses = new ArrayList<>();
        newHouses.addAll(baseNewHouses);
        districts = new ArrayList<>();
        districts.addAll(baseDistricts);
        addMarkerForHouse(houseId);
    }

    private void createFilterMenu() {
        menuContainer.removeAllViews();
        // A null menu list becomes empty so the view is still created.
        List<MenuData> menu = CityDataManager.getInstance().getCityData().getMapIconFilterNewHouse();
        if (null == menu) {
            menu = new ArrayList<>();
        }
        filterMenu = new MapDrawerMenuView(context, menu, new MapDrawerMenuView.OnMenuConfirmListener() {

            @Override
            public void onConfirm(Map<String, String> params, String indexStr) {
                initialized = false;
                filterValue = indexStr;
                drawerLayout.closeDrawer(GravityCompat.END);
                filterParams.clear();
                filterParams.putAll(params);
                clearHouseMarkers();
                reloadCounts();
            }

        });
        filterMenu.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        menuContainer.addView(filterMenu);
        menuContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Set by addMarkerAndMove so that zooming to a single house does not replace its marker.
        // load and onConfirm clear it.
        if (initialized) {
            return;
        }
        float zoom = cameraPosition.zoom;
        // Example: a zoom of 9.5 sets level 0 and clears house markers. A zoom of 11 coming from
        // level 3 switches to districts. A zoom of 11 while already at level 1 returns without
        // redrawing.
        if (zoom < DISTRICT_ZOOM) {
            clearHouseMarkers();
            mapLevel = 0;
        } else if (zoom < HOUSE_ZOOM) {
            if (mapLevel == 1) {
                return;
            }
            mapLevel = 1;
            clearHouseMarkers();
            if (districtReady) {
                showDistrictMarkers(districts);
            }
        } else {
            // When already at house level, old markers stay until the new batch arrives;
            // addMarkers clears them then. Every camera finish at this level rebuilds for the new
            // bounds.
            if (mapLevel != 3) {
                clearHouseMarkers();
            }
            mapLevel = 3;
            if (newHouseReady) {
                showNewHouseMarkers(newHouses);
            }
        }
    }

    @Override
    public void onPathDrawn(Path path) {
        // The path is sampled off the main thread and each point is converted to a LatLng. Two or
        // fewer points end the chain in logPathError, and nothing is drawn.
        Disposable samplePointsSubscription = Observable.just(path)
                .observeOn(Schedulers.newThread())
                .map(this::samplePath)
                .flatMap(points -> pointsOrError(points))
                .map(this::toLatLng)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(latLngs -> drawAreaOverlay(latLngs),
                        e -> logPathError(e));
        disposables.add(samplePointsSubscription);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        clearSelection();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only untitled markers are handled here; titled markers return false and stay unconsumed.
        // The snippet JSON's type selects the action: 1 zooms into a district, 3 selects a house,
        // and 4 goes to selectMarker.
        if (StringUtils.isEmpty(marker.getTitle())) {
            MarkerInfo markerInfo = JSON.parseObject(marker.getSnippet(), MarkerInfo.class);
            int type = markerInfo.getType();
            if (type == 1) {
                animateTo(marker.getPosition(), HOUSE_ZOOM);
            } else if (type == 3) {
                selectNewHouseMarker(marker, markerInfo);
            } else if (type == 4) {
                selectMarker(marker, markerInfo);
            }
            return true;
        }
        return false;
    }


    private void selectNewHouseMarker(Marker marker, MarkerInfo markerInfo) {
        // Gives the clicked marker the selected layout, then restores the previously selected
        // marker before opening the detail screen.
        NewHouse_ newHouse = JSON.parseObject(markerInfo.getContent(), NewHouse_.class);
        View view = View.inflate(context, R.layout.map_community_select, null);
        TextView nameTextView = view.findViewById(R.id.name);
        nameTextView.setText(newHouse.getName());
        marker.setIcon(BitmapDescriptorFactory.fromView(view));
        if (tempMarker != null) { // 上个点标注恢复未选中状态
            MarkerInfo previousMarkerInfo = JSON.parseObject(tempMarker.getSnippet(), MarkerInfo.class);
            int previousId = previousMarkerInfo.getId();
            // Reselecting the same house keeps its selected look.
            if (previousId != markerInfo.getId()) {
                View previousMarkerView = View.inflate(context, R.layout.map_new_house_marker, null);
                NewHouse_ previousCommunity = JSON.parseObject(previousMarkerInfo.getContent(), NewHouse_.class);
                TextView previousNameTextView = previousMarkerView.findViewById(R.id.name);
                previousNameTextView.setText(previousCommunity.getName());
                // Only markers currently on screen are searched, so a previous marker off screen
                // keeps its selected icon.
                List<Marker> markers = map.getMapScreenMarkers();
                for (Marker eachMarker : markers) {
                    MarkerInfo markerInfo1 = JSON.parseObject(eachMarker.getSnippet(), MarkerInfo.class);
                    if (markerInfo1.getId() == previousId) {
                        eachMarker.setIcon(BitmapDescriptorFactory.fromView(previousMarkerView));
                        break;
                    }
                }
            }
        }
        tempMarker = marker;
        int id = newHouse.getId();
        openHouseDetail(id);
    }

    /**
     * Clones each district from city data so the cached list is not changed. Example: with counts
     * {5: 12}, district 5 gets 12 while district 6 keeps its cloned count. Null city data, a null
     * map or a null district list yields an empty list.
     */
    private ArrayList<District_> applyCountsToDistricts(Map<Integer, Integer> map) {
        CityData cityData = CityDataManager.getInstance().getCityData();
        if (cityData == null) {
            return new ArrayList<>();
        }
        List<District_> districtList = cityData.getDistrictList();
        if (map == null || districtList == null) {
            return new ArrayList<>();
        }
        ArrayList<District_> temp = new ArrayList<>();
        for (District_ d : districtList) {
            District_ t = d.clone();
            Integer count = map.get(t.getId());
            if (count != null) {
                t.setCount(count);
            }
            temp.add(t);
        }
        return temp;
    }

    @NonNull
    private List<NewHouse_> mapNewHouseByteToNewHouses(File file) throws FileNotFoundException {
        List<NewHouse_> list = new ArrayList<>();
        JSONReader reader = new JSONReader(new FileReader(file));
        try {
            reader.startArray();
            while (reader.hasNext()) {
                NewHouse_ sb = reader.readObject(NewHouse_.class);
                list.add(sb);
            }
            reader.endArray();
        } finally {
            reader.close();
        }
        return list;
    }

    private void openHouseDetail(int houseId) {
        Intent commentIntent = new Intent(context, NewHouseDetailActivity.class);
        commentIntent.putExtra("id", houseId);
        context.startActivity(commentIntent);
    }

    public int districtHashCode() {
        // ArrayList.hashCode combines element hashes, so the value follows the contents of the
        // unfiltered district list.
        return baseDistricts.hashCode();
    }

    private void reloadCounts() {
        loadDistrictCounts(false);
        loadNewHouses(false);
    }

    /**
     * With an area filter, a point must be inside the polygon (or near the polyline) and on
     * screen. Without one, being on screen is enough.
     */
    private boolean isPointVisible(LatLngBounds latLngBounds, LatLng point) {
        if (areaFilterActive) {
            if (areaPolygon == null && areaPolyline == null) {
                // The flag is stale once both shapes are gone. It is reset, and this call returns
                // false.
                areaFilterActive = false;
            }
            if (areaPolygon != null) {
                if (areaPolygon.contains(point) && latLngBounds.contains(point)) {
                    return true;
                }
            } else if (areaPolyline != null) {
                if (isWithinLine(point, areaPolyline) && latLngBounds.contains(point)) {
                    return true;
                }
            }
        } else {
            if (latLngBounds.contains(point)) {
                return true;
            }
        }
        return false;
    }

    private MarkerOptions buildNewHouseMarkerOptions(NewHouse_ newHouse) throws Exception {
        View markerView = View.inflate(context, R.layout.map_new_house_marker, null);
        TextView nameTextView = markerView.findViewById(R.id.name);
        nameTextView.setText(newHouse.getName());
        // Type 3 in the snippet routes clicks to selectNewHouseMarker.
        String markerInfo = toNewHouseJson(3, newHouse);
        return new MarkerOptions()
                .snippet(markerInfo)
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .position(new LatLng(newHouse.getA_lat(), newHouse.getA_lng()))
                .setFlat(true);
    }

    private boolean isWithinLine(LatLng target, Polyline areaPolyline) {
        // The comparison is strict: a nearest point 300 m away passes, while exactly 500 m does
        // not.
        return AMapUtils.calculateLineDistance(target, areaPolyline.getNearestLatLng(target)) < DISTANCE_LIMIT_METERS;
    }

    private void onDistrictMarkersReady(List<MarkerOptions> options) {
        showMarkersIfMode(options, 1);
    }

    private static void ignoreDistrictError(Throwable e) {
    }

    private void onHouseMarkersReady(List<MarkerOptions> options) {
        showMarkersIfMode(options, 3);
    }

    /**
     * Drops a finished build if the user has since zoomed to a different level.
     */
    private void showMarkersIfMode(List<MarkerOptions> options, int mode) {
        if (mapLevel == mode) {
            // RxJava 2's toList collects into an ArrayList, which this cast relies on.
            addMarkers((ArrayList<MarkerOptions>) options);
        }
    }

    private static void logMarkerError(Throwable e) {
        Log.e(TAG, "createNewHouseMarker: " + e.getMessage());
    }

    private void onCityDataLoaded(CityData data) {
        // Cached in the manager first, because createFilterMenu reads it back.
        CityDataManager.getInstance().setCityData(data);
        initMapViews();
    }


    private static void logInitDataError(Throwable e) {
        Log.e(TAG, "initData Error: ");
    }

    private static <T> ObservableSource<T> pointsOrError(List<T> points) {
        // Example: two points fail with an error, while three points are emitted one at a time.
        if (points == null || points.size() <= 2) {
            return Observable.error(new Throwable("区域过小"));
        }
        return Observable.fromIterable(points);
    }

    private void drawAreaOverlay(List<LatLng> latLngs) {
        // drawLineMode chooses between a 10 dp line and a filled polygon with no stroke.
        if (drawLineMode) {
            drawPolyline(new PolylineOptions()
                    .addAll(latLngs)
                    .color(Color.parseColor(LINE_COLOR))
                    .width(DensityUtil.dpToPx(AppContext.getContext(), 10)));
        } else {
            drawPolygon(new PolygonOptions()
                    .addAll(latLngs)
                    .fillColor(Color.parseColor(FILL_COLOR))
                    .strokeWidth(0));
        }
    }

    private static void logPathError(Throwable e) {
        Log.d(TAG, e.getMessage());
    }

    private void onDistrictsLoaded(boolean isBaseFilter, ArrayList<District_> districts) {
        if (isBaseFilter) {
            baseDistricts.clear();
            baseDistricts.addAll(districts);
        }
        ((MapShowHouseActivity) context).updateFilterHint(isBaseFilter, filterValue, sumDistrictCount(districts));
    }

    private void onNewHousesLoaded(boolean isBaseFilter, ArrayList<NewHouse_> newHouses) {
        if (isBaseFilter) {
            this.baseNewHouses.clear();
            this.baseNewHouses.addAll(newHouses);
        }
    }

    /**
     * Sets each house's count, using 0 when it is missing, then sorts the same list in place by
     * its natural order and returns it. Example: with {7: 3}, house 7 gets 3 and house 8 gets 0,
     * so hasHouseCount later excludes house 8.
     */
    private static ArrayList mergeHouseCounts(Map<Integer, Integer> map, List<NewHouse_> newHouses) {
        if (map == null || newHouses == null) {
            return new ArrayList<>();
        }
        for (NewHouse_ nh : newHouses) {
            Integer c = map.get(nh.getId());
            int count = 0;
            if (c != null) {
                count = c;
            }
            nh.setCount(count);
        }
        Collections.sort(newHouses);
        return (ArrayList) newHouses;
    }

    private void drawPolygon(PolygonOptions options) {
        // Removes any polyline so only one shape filters. Rebuilt markers appear only at house
        // level, because onHouseMarkersReady checks mapLevel.
        areaFilterActive = true;
        clearHouseMarkers();
        if (areaPolyline != null) {
            areaPolyline.remove();
            areaPolyline = null;
        }
        areaPolygon = map.addPolygon(options);
        showNewHouseMarkers(newHouses);
    }


    private void drawPolyline(PolylineOptions options) {
        areaFilterActive = true;
        clearHouseMarkers();
        if (areaPolygon != null) {
            areaPolygon.remove();
            areaPolygon = null;
        }
        areaPolyline = map.addPolyline(options);
        showNewHouseMarkers(newHouses);
    }

    /**
     * Level 1 asks for district counts and level 3 for house counts. Unfiltered requests send only
     * the level.
     */
    private Observable<Map<Integer, Integer>> requestHouseCounts(int level, boolean isBaseFilter) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("level", String.valueOf(level));
        if (!isBaseFilter) {
            requestParams.putAll(filterParams);
        }
        ApiClient2 client = ApiClient2.getInstance();
        Observable<MapHouseCountResponse> countResponse = client.getNewHouseCountByMapLevel(requestParams);
        return countResponse
                .map(MapHouseCountResponse::getList);
    }

    private void loadDistrictCounts(boolean isBaseFilter) {
        // Counts are mapped to districts on io. doOnNext updates the base copy and the hint before
        // onDistrictDataReady stores and possibly shows them.
        Disposable subscribe = requestHouseCounts(1, isBaseFilter)
                .map(this::applyCountsToDistricts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(districts -> onDistrictsLoaded(isBaseFilter, districts))
                .subscribe(districts -> onDistrictDataReady(districts),
                        e -> logInitError(e));
        disposables.add(subscribe);
    }

    private void resetKeyword(String newText) {
    }


    private void loadNewHouses(boolean isBaseFilter) {
        Observable<Map<Integer, Integer>> counts = requestHouseCounts(3, isBaseFilter);
        Observable<List<NewHouse_>> houses = getNewHouseListObservable();
        // zip emits once both the count response and the parsed file arrive. An error in either
        // goes to logInitError and leaves the lists unchanged.
        Disposable sub = Observable.zip(counts, houses, (m, n1) -> mergeHouseCounts(m, n1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(newHouses -> onNewHousesLoaded(isBaseFilter, newHouses))
                .subscribe(newHouses -> onNewHouseDataReady(newHouses),
                        e -> logInitError(e));
        disposables.add(sub);
    }

    private void onDistrictDataReady(ArrayList<District_> districts) {
        Log.d(TAG, "setDistrictData: " + System.currentTimeMillis());
        this.districts = districts;
        // Districts are drawn at once at district level. House data is drawn only on the next
        // camera finish, area draw or bindViews.
        if (mapLevel == 1) {
            showDistrictMarkers(districts);
        }
        districtReady = true;
    }

    private void onNewHouseDataReady(ArrayList<NewHouse_> newHouses) {
        this.newHouses = newHouses;
        newHouseReady = true;
    }

    private LatLngBounds currentBounds() {
        CameraPosition camera = map.getCameraPosition();
        // Bounds for the current camera. They are taken once per build, so filtering uses that
        // snapshot.
        return map.getProjection().getMapBounds(camera.target, camera.zoom);
    }

    /**
     * Example: counts of 4, 0 and 9 sum to 13.
     */
    private int sumDistrictCount(ArrayList<District_> districtList) {
        int count = 0;
        for (District_ mapHouseCount : districtList) {
            count += mapHouseCount.getCount();
        }
        return count;
    }

    private void clearHouseMarkers() {
        // The list is created lazily, so this is safe to call before any markers exist.
        if (houseMarkers == null) {
            houseMarkers = new ArrayList<>();
        }
        for (Marker marker : houseMarkers) {
            marker.destroy();
        }
        houseMarkers.clear();
    }

    @NonNull
    private MarkerOptions createDistrictMarkerOptions(District_ district) {
        View markerView = View.inflate(context, R.layout.map_district_circle, null);
        View layout = markerView.findViewById(R.id.district_layout);
        layout.setBackgroundResource(R.drawable.map_district_marker_new_bg);
        TextView nameTextView = markerView.findViewById(R.id.name);
        nameTextView.setText(district.getName());
        TextView countTextView = markerView.findViewById(R.id.count);
        countTextView.setText(String.valueOf(district.getCount()));
        // Type 1 in the snippet makes a click zoom to house level at this district.
        String info = toDistrictJson(1, district);
        return new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .snippet(info)
                .position(new LatLng(district.getA_lat(), district.getA_lng()))
                .setFlat(true);
    }

    @NonNull
    private MarkerOptions createNewHouseMarkerOptions(NewHouse_ newHouse) {
        View markerView = View.inflate(context, R.layout.map_new_house_marker, null);
        TextView nameTextView = markerView.findViewById(R.id.name);
        nameTextView.setText(newHouse.getName());
        String content = toNewHouseJson(3, newHouse);
        return new MarkerOptions()
                .snippet(content)
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .position(new LatLng(newHouse.getA_lat(), newHouse.getA_lng()))
                .setFlat(true);
    }

    private void showDistrictMarkers(ArrayList<District_> districts) {
        if (mapSubscription != null) {
            mapSubscription.dispose();
        }
        // Every district gets a marker; no bounds or count filter applies, unlike houses.
        mapSubscription = Observable.fromIterable(districts)
                .map(this::createDistrictMarkerOptions)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(options -> onDistrictMarkersReady(options),
                        e -> ignoreDistrictError(e));
        disposables.add(mapSubscription);
    }


    private void showNewHouseMarkers(ArrayList<NewHouse_> newHouses) {
        if (newHouses == null) {
            return;
        }
        // Bounds are read on the main thread before the work moves to a new thread.
        LatLngBounds visibleRegion = currentBounds();
        if (mapSubscription != null) {
            mapSubscription.dispose();
        }
        // Keeps visible houses with a count above zero and builds at most the first 20 in list
        // order. After mergeHouseCounts, that is the sorted order.
        mapSubscription = Observable.fromIterable(newHouses)
                .observeOn(Schedulers.newThread())
                .filter(nh -> isHouseInBounds(visibleRegion, nh))
                .filter(nh -> hasHouseCount(nh))
                .map(this::buildNewHouseMarkerOptions)
                .take(20)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(options -> onHouseMarkersReady(options),
                        e -> logMarkerError(e));
        disposables.add(mapSubscription);
    }

    private boolean isHouseInBounds(LatLngBounds visibleRegion, NewHouse_ nh) throws Exception {
        LatLng point = new LatLng(nh.getA_lat(), nh.getA_lng());
        return isPointVisible(visibleRegion, point);
    }

    private static boolean hasHouseCount(NewHouse_ nh) throws Exception {
        return nh.getCount() > 0;
    }

    private void addMarkerForHouse(int id) {
        if (newHouses == null) {
            return;
        }
        // The first house with a matching id gets a marker. With no match nothing is added.
        Disposable subscribe = Observable.fromIterable(newHouses)
                .subscribeOn(Schedulers.io())
                .filter(nh -> isHouseId(id, nh))
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mn -> addNewHouseMarker(mn),
                        e -> ignoreHouseError(e));
        disposables.add(subscribe);
    }

    private static boolean isHouseId(int id, NewHouse_ nh) throws Exception {
        return id == nh.getId();
    }

    private void addNewHouseMarker(NewHouse_ nh) {
        addMarkerAndMove(createNewHouseMarkerOptions(nh));
    }

    private static void ignoreHouseError(Throwable e) {
    }

    private void addMarkerAndMove(MarkerOptions options) {
        Marker marker = map.addMarker(options);
        animateTo(marker.getPosition(), HOUSE_ZOOM);
        // Blocks camera-finish rebuilds so the single marker stays. It is not in houseMarkers, so
        // only map.clear in load removes it.
        initialized = true;
    }

    private void addMarkers(ArrayList<MarkerOptions> markerOptions) {
        clearHouseMarkers();
        // false asks AMap not to move the camera to the added markers.
        ArrayList<Marker> addedMarkers = map.addMarkers(markerOptions, false);
        if (addedMarkers != null) {
            houseMarkers.addAll(addedMarkers);
        }
    }

}
