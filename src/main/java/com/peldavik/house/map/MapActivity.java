/*
 * Shows an AMap map centred on a coordinate taken from the launching intent, searches for places
 * of one chosen category within a fixed radius of that point, and can also overlay center markers
 * built from locally held center data. Category taps and an optional intent keyword go through
 * searchCategory, which runs an asynchronous PoiSearch; onPoiSearched keeps only the answer to the
 * latest query and replaces the PoiMarkerOverlay markers. Every marker carries a JSON snippet
 * whose type field (0 for places, 1 for centers) lets onMarkerClick and the info window adapter
 * tell them apart. Tapping a center marker selects it and opens a detail panel, shrinking the map
 * container so the map sits above the panel. loadCenterMarkers must run before the sign icon
 * toggles the center markers on.
 */
package com.peldavik.house.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.agent.AgentListActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.CenterMarkerInfo;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.MarkerInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.version.assets.CityDataManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图界面
 */


public class MapActivity extends BaseActivity implements View.OnClickListener,
        AMap.OnMapClickListener,
        AMap.OnMarkerClickListener,
        PoiSearch.OnPoiSearchListener{

    private static final String TAG = "MapActivity";

    /**
     * Returns the fixed page name string this activity reports to BaseActivity.
     */
    @Override
    protected String getPageName() {
        return "地图页面";
    }

    private View signIcon;
    private FrameLayout centerInfoLayout;
    private MapView mapView;
    private FrameLayout mapContainer;
    private NavigationView navigationView;
    private LinearLayout bankLayout;
    private LinearLayout busLayout;
    private LinearLayout subwayLayout;
    private LinearLayout schoolLayout;
    private LinearLayout hospitalLayout;
    private LinearLayout foodLayout;
    private LinearLayout shoppingLayout;
    private List<Marker> markers;
    /**
     * Center marker currently drawn with the selected icon, or null; selectMarker and the
     * blank-map handler keep at most one selected.
     */
    private Marker selectedMarker;
    private AMap aMap;
    private List<CenterMarkerInfo> centerMarkerInfos;
    /**
     * Location marker; addLocationMarker removes the previous one before adding a new one, so only
     * one is on the map.
     */
    private Marker tempMarker;
    private Marker currentMarker;
    /**
     * Search centre and camera target; initLocationFromIntent always builds it, so it is non-null
     * from onCreate onward.
     */
    private LatLonPoint location;
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    private ArrayList<PoiItem> poiItems;
    /**
     * Markers of the latest successful place search; replaced as a whole in onPoiSearched.
     */
    private PoiMarkerOverlay poiOverlay;
    /**
     * Place marker whose info window is open, remembered so a blank-map tap or a new result set
     * can hide or reset it.
     */
    private Marker clickedMarker;
    /**
     * Category name passed in the "marker" intent extra; when it is not empty, onCreate starts a
     * search for it.
     */
    private String keyword;

    /**
     * Created lazily by addCenterMarkers or clearCenterMarkers, so either can be called first.
     */
    private List<Marker> centerMarkers;

    @Override
    public void onExtraAction() {
    }

    /**
     * Back action of the navigation bar, whose listener bindListeners sets to this activity.
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }


    /**
     * Radius in metres of the place search bound around location.
     */
    private static final int SEARCH_RADIUS = 2000;

    //关键字、图标、索引
    private int[] categoryIcons = {
            R.drawable.icon_bus,
            R.drawable.icon_subway,
            R.drawable.icon_school,
            R.drawable.icon_food,
            R.drawable.icon_hospital,
            R.drawable.icon_bank,
            R.drawable.icon_shopping
    };

    /**
     * Indexed together with categoryIcons by categoryIndex, so both arrays must keep the order
     * used by onClick and setCategoryColor: 0 bus through 6 shopping.
     */
    private String[] categoryNames = new String[]{
        "公交", "地铁", "学校", "餐饮", "医院", "银行", "购物"
    };


    /**
     * Currently highlighted category; it starts at 0, so the first searchCategory call
     * un-highlights the bus entry even if it was never selected.
     */
    private int categoryIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        StatusBarUtil.setStatusBarColor(this, "white");

        // Location and keyword must be read before initMap, which places the location marker and
        // moves the camera to that point.
        initLocationFromIntent();
        initMap(savedInstanceState);
        initView();
        bindListeners();
        // Only prepares the grouped center data and the sign icon's visibility; no center marker
        // is added until the sign icon is tapped.
        loadCenterMarkers();

        if (StringUtils.isNotEmpty(keyword)) {
            // A keyword that matches no name falls back to index 0 (bus); for example "医院" matches
            // index 4 and searches hospitals.
            int index = 0;
            for (int i = 0; i < categoryNames.length; i++) {
                if (categoryNames[i].equals(keyword)) {
                    index = i;
                    break;
                }
            }
            searchCategory(index);
        }
    }

    /**
     * 初始化地图界面点击事件
     */
    private void initView() {
        // Runs after initMap, so the views looked up here are still null while the map is being
        // set up; they are used only by later callbacks.
        centerInfoLayout = findViewById(R.id.sign_center_layout);
        centerInfoLayout.setOnClickListener(v -> MapActivity.onSignCenterClick(v));

        navigationView = findViewById(R.id.navigation);
        bankLayout = findViewById(R.id.bank);
        busLayout = findViewById(R.id.bus);
        subwayLayout = findViewById(R.id.subway);
        schoolLayout = findViewById(R.id.school);
        hospitalLayout = findViewById(R.id.hospital);
        foodLayout = findViewById(R.id.food);
        shoppingLayout = findViewById(R.id.shopping);
        signIcon = findViewById(R.id.sign_icon);
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        // The seven category rows share this activity as click listener; onClick maps each view id
        // to a category index.
        navigationView.setOnNavigationListener(this);

        bankLayout.setOnClickListener(this);
        busLayout.setOnClickListener(this);
        subwayLayout.setOnClickListener(this);
        schoolLayout.setOnClickListener(this);
        hospitalLayout.setOnClickListener(this);
        foodLayout.setOnClickListener(this);
        shoppingLayout.setOnClickListener(this);
        signIcon.setOnClickListener(v -> onSignIconClick(v));
    }

    /**
     * 初始化地图
     */
    private void initMap(Bundle savedInstanceState) {
        // 获取地图控件引用
        mapContainer = findViewById(R.id.map_container);
        // The MapView is created in code and added to the container, so its lifecycle is forwarded
        // by this activity in onResume, onPause, onDestroy and onSaveInstanceState.
        mapView = new MapView(this);
        mapContainer.addView(mapView);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        // aMap is null on every onCreate of a new instance, so the UI settings, listeners and
        // adapter are set once per map.
        if (aMap == null) {
            aMap = mapView.getMap();
            // 关闭俯仰手势
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            //关闭旋转手势
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            //关闭缩放按钮
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            // AMap keeps a single map-click listener, so this lambda, set last, is the one that
            // handles blank-map taps. It hides the POI info window (onMapClick), clears the selected
            // center marker and hides the center panel.
            aMap.setOnMapClickListener(latLng -> onMapBlankClick(latLng));

            // Custom info windows are given only to markers whose snippet type is 0, the place
            // markers; other types get no custom view from this adapter.
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }

                @Override
                public View getInfoWindow(Marker marker) {
                    // Every marker that can open an info window has to carry a parseable
                    // MarkerInfo snippet, because getType is read without a null check.
                    MarkerInfo markerInfo = JSON.parseObject(marker.getSnippet(), MarkerInfo.class);
                    if (markerInfo.getType() == 0) {//基本信息窗
                        return createInfoWindow(markerInfo);
                    }
                    return null;
                }
            });

            // Only the location marker exists at this point; place and center markers are added
            // later by search results and the sign icon.
            addLocationMarker();
        }
        // Starts at zoom 15 on the intent coordinate; with no lat/lng extras this is (0, 0).
        moveCameraToLocation();
    }

    /**
     * Hides any open place info window through onMapClick, then restores the normal icon on the
     * selected center marker and closes the center panel.
     */
    private void onMapBlankClick(LatLng latLng) {
        onMapClick(latLng);
        if (selectedMarker != null) {
            selectedMarker.setIcon(createMarkerIcon(false));
        }
        selectedMarker = null;
        hideCenterInfo();
    }


    /**
     * 加载中心数据
     */
    void loadCenterMarkers() {
        // Reads all centers from CityDataManager, merges those sharing a coordinate, and stores
        // the merged list in centerMarkerInfos for addCenterMarkers.
        CityDataManager centerDataManager = CityDataManager.getInstance();
        List<CenterInfo> centerInfos = centerDataManager.getCenterInfos();
        List<CenterMarkerInfo> centerMarkerInfos = groupCentersByPosition(centerInfos);

        // With no centers the sign icon is made invisible, so center markers can't be toggled on;
        // INVISIBLE keeps its layout space.
        signIcon.setVisibility(centerMarkerInfos.size() <= 0 ? View.INVISIBLE : View.VISIBLE);
        this.centerMarkerInfos = centerMarkerInfos;
    }

    /**
     * 按坐标合并中心数据，同一坐标的中心放在同一个marker中
     */
    private List<CenterMarkerInfo> groupCentersByPosition(List<CenterInfo> centerInfos) {
        // Null input gives an empty list, which in loadCenterMarkers hides the sign icon.
        if (centerInfos == null) return new ArrayList<>();
        // LatLng is the key, so two centers merge only when both latitude and longitude are
        // exactly equal.
        Map<LatLng, List<CenterInfo>> map = new HashMap<>();

        List<CenterMarkerInfo> markerInfos = new ArrayList<>();
        for (CenterInfo centerInfo : centerInfos) {
            // For example three centers, two at (30.1, 120.2) and one elsewhere, give two entries:
            // one holding a list of two centers and one holding a single center.
            LatLng key = new LatLng(centerInfo.getA_lat(), centerInfo.getA_lng());
            if (map.containsKey(key)) {
                List<CenterInfo> value = map.get(key);
                value.add(centerInfo);
            } else {
                List<CenterInfo> value = new ArrayList<>();
                value.add(centerInfo);
                map.put(key, value);
            }
        }

        // One CenterMarkerInfo per distinct coordinate; output order follows HashMap iteration,
        // not the input order.
        for (Map.Entry<LatLng, List<CenterInfo>> entry : map.entrySet()) {
            LatLng key = entry.getKey();
            CenterMarkerInfo markerInfo = new CenterMarkerInfo();
            markerInfo.setA_lat(key.latitude);
            markerInfo.setA_lng(key.longitude);
            markerInfo.setCenterInfoList(entry.getValue());
            // Each list holds at least one center, so get(0) is safe; the marker's cover comes
            // from the first center at that spot.
            markerInfo.setCover(entry.getValue().get(0).getCover());
            markerInfos.add(markerInfo);
        }
        return markerInfos;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Passes the click to the VdsAgent instrumentation before the click is handled.
        VdsAgent.onClick(this, v);
        int categoryIndex = 0;

        switch (v.getId()) {
            case R.id.bus:
                categoryIndex = 0;
                break;
            case R.id.subway:
                categoryIndex = 1;
                break;
            case R.id.school:
                categoryIndex = 2;
                break;
            case R.id.food:
                categoryIndex = 3;
                break;
            case R.id.hospital:
                categoryIndex = 4;
                break;
            case R.id.bank:
                categoryIndex = 5;
                break;
            case R.id.shopping:
                categoryIndex = 6;
                break;
            // Views other than the seven category rows return here without searching or changing
            // the highlight.
            default:
                return;
        }
        //切换周边设施搜索关键字
        searchCategory(categoryIndex);
    }


    /**
     * 根据关键字索引，搜索周边设施
     */
    protected void searchCategory(int categoryIndex) {
        //改变icon颜色
        setCategoryColor(this.categoryIndex, false);
        // The previous category is un-highlighted before the field is overwritten; tapping the
        // current category again just re-highlights it and searches once more.
        setCategoryColor(categoryIndex, true);

        //搜索
        this.categoryIndex = categoryIndex;
        // categoryIndex must be between 0 and 6, the length of categoryNames; other values throw
        // here.
        String categoryName = categoryNames[categoryIndex];
        // The category name is the search keyword and the city is empty; only the first page of up
        // to 15 results is requested.
        poiQuery = new PoiSearch.Query(categoryName, "");
        poiQuery.setPageSize(15);
        poiQuery.setPageNum(0);
        // poiQuery is replaced even when no search is started, so any result that arrives later
        // for an older query fails the equality check in onPoiSearched.
        if (location != null) {
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            // The bound is a 2000 m circle around location; the final true argument is the
            // PoiSearch.SearchBound flag for sorting by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(location, SEARCH_RADIUS, true));
            //异步搜索
            poiSearch.searchPOIAsyn();
        }
    }


    private static void onSignCenterClick(View view) {

    }

    /**
     * Builds the JSON snippet read back as MarkerInfo in onMarkerClick and selectMarker: type, the
     * id used to detect a repeat tap, and the whole CenterMarkerInfo as content, which
     * showCenterInfo parses again.
     */
    String buildMarkerSnippet(int type, CenterMarkerInfo markerInfo) {
        Map<String, Object> snippet = new HashMap<>();
        snippet.put("type", type);
        snippet.put("id", markerInfo.getId());
        snippet.put("content", markerInfo);
        return JSON.toJSONString(snippet);
    }


    /**
     * Each category has a text label and an icon that are both TextViews, so both are coloured
     * with setTextColor; an index outside 0 to 6 leaves both null and changes nothing.
     */
    private void setCategoryColor(int categoryIndex, boolean isSelected) {
        TextView txt = null;
        TextView txt2 = null;
        switch (categoryIndex) {
            case 0:
                txt = findViewById(R.id.bus_text);
                txt2 = findViewById(R.id.bus_icon);
                break;

            case 1:
                txt = findViewById(R.id.subway_text);
                txt2 = findViewById(R.id.subway_icon);
                break;
            case 2:
                txt = findViewById(R.id.school_text);
                txt2 = findViewById(R.id.school_icon);
                break;
            case 3:
                txt = findViewById(R.id.food_text);
                txt2 = findViewById(R.id.food_icon);
                break;
            case 4:
                txt = findViewById(R.id.hospital_text);
                txt2 = findViewById(R.id.hospital_icon);
                break;
            case 5:
                txt = findViewById(R.id.bank_text);
                txt2 = findViewById(R.id.bank_icon);
                break;
            case 6:
                txt = findViewById(R.id.shopping_text);
                txt2 = findViewById(R.id.shopping_icon);
                break;
        }
        if (txt != null && txt2 != null) {
            if (isSelected) {
                txt.setTextColor(getResources().getColor(R.color.theme_green));
                txt2.setTextColor(getResources().getColor(R.color.theme_green));
            } else {
                txt.setTextColor(getResources().getColor(R.color.text_normal));
                txt2.setTextColor(getResources().getColor(R.color.text_normal));
            }
        }
    }


    /**
     * AMap's MapView needs these activity lifecycle calls forwarded to manage its rendering and
     * resources.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    /**
     * 根据选中状态生成中心marker图标
     */
    BitmapDescriptor createMarkerIcon(boolean isSelected) {
        // Decodes a new bitmap for each call; selectMarker and the blank-map handler swap between
        // the normal and selected center icons with it.
        return BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                        getResources(),
                        isSelected ? R.drawable.icon_sign_center_selected : R.drawable.icon_sign_center));
    }

    /**
     * Handles a tap on a center marker: a second tap on the selected one deselects it and closes
     * the panel; any other tap moves the selection and opens the panel for the tapped marker.
     */
    protected void selectMarker(Marker marker, MarkerInfo info) {
        if (selectedMarker != null) {//取消之前选中的marker
            Marker lastMarker = selectedMarker;
            // The selection is compared by the id stored in each snippet, not by Marker identity.
            MarkerInfo markerInfo = JSON.parseObject(lastMarker.getSnippet(), MarkerInfo.class);
            // Matching ids count as a tap on the same marker: the panel closes and the tapped
            // marker's icon is reset.
            if (markerInfo.getId() == info.getId()) {
                hideCenterInfo();
                selectedMarker = null;
                marker.setIcon(createMarkerIcon(false));
                return;
            } else {
                lastMarker.setIcon(createMarkerIcon(false));
            }
        }
        // The new selection is recorded before showCenterInfo, because the posted
        // adjustCenterLayout recentres the camera on selectedMarker.
        selectedMarker = marker;
        //设置被点击的marker的图标
        marker.setIcon(createMarkerIcon(true));
        //显示簽約中心Layout信息
        showCenterInfo(info.getContent());
    }

    /**
     * Closes the center panel and gives the map its full height back; the GONE check returns early
     * if it is already hidden.
     */
    public void hideCenterInfo() {
        if (centerInfoLayout.getVisibility() == View.GONE) return;
        ViewGroup.LayoutParams layoutParams = mapContainer.getLayoutParams();
        // MATCH_PARENT undoes the fixed height that adjustCenterLayout set while the panel was
        // shown.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mapContainer.setLayoutParams(layoutParams);
        centerInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the panel from the marker's content JSON each time; removeAllViews ensures only the
     * newly tapped marker's view is shown.
     */
    public void showCenterInfo(String markerInfoJSON) {
        centerInfoLayout.setVisibility(View.VISIBLE);
        centerInfoLayout.removeAllViews();
        CenterMarkerInfo centerMarkerInfo = JSON.parseObject(markerInfoJSON, CenterMarkerInfo.class);
        View view = createCenterView(centerMarkerInfo);
        centerInfoLayout.addView(view);
        // Posted to run after layout, when the new view's measured height is known.
        view.post(() -> adjustCenterLayout(view));
    }

    /**
     * Sizes the map container to the space the panel leaves free and then recentres on the
     * selected marker.
     */
    private void adjustCenterLayout(View centerInfoSign) {
        int centerSignHeight = centerInfoSign.getMeasuredHeight();
        int screenHeight = DensityUtil.getScreenHeight(this);
        // For example a 1920 px screen and a 600 px panel give a 1320 px map container; the layout
        // is updated only when the height changes.
        int height = screenHeight - centerSignHeight;
        ViewGroup.LayoutParams layoutParams = mapContainer.getLayoutParams();
        if (layoutParams.height != height) {
            layoutParams.height = height;
            mapContainer.setLayoutParams(layoutParams);
        }
        keepSelectedMarkerCentered();
    }

    /**
     * Moves instantly to the selected marker while keeping the current zoom, so it stays in view
     * after the map is resized.
     */
    private void keepSelectedMarkerCentered() {
        if (selectedMarker != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedMarker.getPosition(), aMap.getCameraPosition().zoom));
        }
    }

    /**
     * Chooses the layout from how many centers share the coordinate: two or more use the
     * two-center layout, which shows only the first two; one uses the single-center layout with
     * its agents.
     */
    private View createCenterView(CenterMarkerInfo centerMarkerInfo) {
        List<CenterInfo> centerInfoList = centerMarkerInfo.getCenterInfoList();
        if (centerInfoList.size() > 1) {
            // Both centers are captured as finals for the click listeners attached below.
            final CenterInfo centerInfo1 = centerInfoList.get(0);
            final CenterInfo centerInfo2 = centerInfoList.get(1);
            View view = View.inflate(this, R.layout.map_two_sign_center_layout, null);
            ImageView centerCover = view.findViewById(R.id.center_cover);
            if (StringUtils.isEmpty(centerInfo1.getCover())) {
                centerCover.setVisibility(View.GONE);
            } else {
                centerCover.setVisibility(View.VISIBLE);
                Glide.with(this).load(centerInfo1.getCover()).into(centerCover);
            }
            TextView centerName = view.findViewById(R.id.center_name);
            centerName.setText(centerInfo1.getName());
            TextView centerAddr = view.findViewById(R.id.center_address);
            centerAddr.setText(centerInfo1.getAddress());

            TextView centerDescTitle = view.findViewById(R.id.center_desc_title);
            TextView centerDesc = view.findViewById(R.id.center_desc);
            centerDesc.setText(centerInfo1.getDesc());
            View centerArrow = view.findViewById(R.id.center_arrow);

            TextView centerName2 = view.findViewById(R.id.center_name_2);
            centerName2.setText(centerInfo2.getName());
            TextView centerAddr2 = view.findViewById(R.id.center_address_2);
            centerAddr2.setText(centerInfo2.getAddress());

            TextView centerDescTitle2 = view.findViewById(R.id.center_desc_title_2);
            TextView centerDesc2 = view.findViewById(R.id.center_desc_2);
            centerDesc2.setText(centerInfo2.getDesc());
            View centerArrow2 = view.findViewById(R.id.center_arrow_2);

            // Tapping the first center's title expands its description and collapses the second's.
            view.findViewById(R.id.center_desc_title_layout)
                    .setOnClickListener(v -> MapActivity.showCenterDesc(centerDesc, centerArrow, centerDescTitle, centerInfo1, centerDesc2, centerArrow2, centerDescTitle2, centerInfo2, v));

            // Passes the same views in swapped order, so the second center's description opens and
            // the first's collapses.
            view.findViewById(R.id.center_desc_title_2_layout)
                    .setOnClickListener(v -> showSecondCenterDesc(centerDesc2, centerArrow2, centerDescTitle2, centerInfo2, centerDesc, centerArrow, centerDescTitle, centerInfo1, v));

            view.findViewById(R.id.center_phone).setOnClickListener(v -> callFirstCenter(centerInfo1, v));
            view.findViewById(R.id.center_phone_2).setOnClickListener(v -> callSecondCenter(centerInfo2, v));
            return view;
        } else {
            // groupCentersByPosition never builds an empty list, so this branch always has one
            // center to show.
            final CenterInfo centerInfo1 = centerInfoList.get(0);
            View view = View.inflate(this, R.layout.map_sign_center_layout, null);
            ImageView centerCover = view.findViewById(R.id.center_cover);
            if (StringUtils.isEmpty(centerInfo1.getCover())) {
                centerCover.setVisibility(View.GONE);
            } else {
                centerCover.setVisibility(View.VISIBLE);
                Glide.with(this).load(centerInfo1.getCover()).into(centerCover);
            }

            AgentNameLayout centerName = view.findViewById(R.id.center1Name);
            centerName.setAgentName(centerInfo1.getName());
            centerName.setBrandName(centerInfo1.getBrand_name());
            centerName.setIconLicenceVisible(centerInfo1.getHas_business_licence());
            centerName.setCenterId(String.valueOf(centerInfo1.getId()));

            TextView centerAddr = view.findViewById(R.id.center_address);
            centerAddr.setText(centerInfo1.getAddress());

            TextView centerDesc = view.findViewById(R.id.center_desc);
            // When the stored description is the placeholder "暂无数据", a built-in introduction that
            // starts with the center's name is shown instead.
            String intro = "暂无数据".equals(centerInfo1.getDesc()) ? centerInfo1.getName()+"签约中心已成立，预计服务人员将达到30+，服务周边5km范围片区，秉承客户第一的服务理念，为客户更好更省的实现买房置业需求。":centerInfo1.getDesc();
            centerDesc.setText(intro);

            view.findViewById(R.id.center_phone).setOnClickListener(v -> callCenterAgent(centerInfo1,v));

            FontTextView centerDescTitle = view.findViewById(R.id.center_desc_title);
            centerDescTitle.setOnClickListener(v -> MapActivity.this.toggleDescription(centerDesc, centerDescTitle,  v));
            HouseAgent agent_business = centerInfo1.getBusiness_agent();
            HouseAgent agent_ex = centerInfo1.getExploration_agent();
            HouseAgent agent_look = centerInfo1.getLook_agent();

            RelativeLayout rlBusiness = view.findViewById(R.id.rl_business);
            RelativeLayout rlLook = view.findViewById(R.id.rl_look);
            RelativeLayout rlEx = view.findViewById(R.id.rl_ex);

            LinearLayout llContainer =  view.findViewById(R.id.ll_center_agent);
            FontTextView agentNum =  view.findViewById(R.id.agent_num);
            FontTextView topAgentNum =  view.findViewById(R.id.top_agent_num);
            FontTextView checkAll =  view.findViewById(R.id.check_all);


            // Counts the agents actually shown; an agent is shown only when it is non-null and its
            // id is not "0".
            int agents = 0;
            if (agent_business!=null&&!agent_business.getId().equals("0")) {
                ++agents;
                rlBusiness.setVisibility(View.VISIBLE);
                CircleImageView agentCover3 = view.findViewById(R.id.agent2_cover);
                ImageView agentIcon3 = view.findViewById(R.id.iv_tag2);

                FontTextView agentName3 = view.findViewById(R.id.name2);

                Glide.with(this).load(agent_business.getPhoto()).into(agentCover3);
                Glide.with(this).load(R.drawable.business_logo).into(agentIcon3);
                agentCover3.setOnClickListener(v -> onBusinessAgentClick(agent_business, v));
                agentName3.setText(agent_business.getName());
            }

            if (agent_ex!=null&&!agent_ex.getId().equals("0")) {
                ++agents;
                rlEx.setVisibility(View.VISIBLE);
                CircleImageView agentCover2 = view.findViewById(R.id.agent3_cover);
                ImageView agentIcon2 = view.findViewById(R.id.iv_tag3);
                FontTextView agentName2 = view.findViewById(R.id.name3);
                Glide.with(this).load(agent_ex.getPhoto()).into(agentCover2);
                Glide.with(this).load(R.drawable.camera_logo).into(agentIcon2);
                agentCover2.setOnClickListener(v -> onExplorationAgentClick(agent_ex, v));
                agentName2.setText(agent_ex.getName());
            }

            if (agent_look!=null&&!agent_look.getId().equals("0")) {
                ++agents;
                rlLook.setVisibility(View.VISIBLE);
                CircleImageView agentCover1 = view.findViewById(R.id.agent_cover);
                ImageView agentIcon1 = view.findViewById(R.id.iv_tag);
                FontTextView agentName1 = view.findViewById(R.id.name);
                Glide.with(this).load(agent_look.getPhoto()).into(agentCover1);
                Glide.with(this).load(R.drawable.look_logo).into(agentIcon1);
                agentCover1.setOnClickListener(v -> onLookAgentClick(agent_look, v));
                agentName1.setText(agent_look.getName());
            }
            // With no agent shown, the whole agent block is hidden and the count texts and the
            // "check all" listener are left unset.
            if(agents==0){
                llContainer.setVisibility(View.GONE);
            }else {
                agentNum.setText(centerInfo1.getAgent_num());
                // Fills the top_agent_num string resource with the center's community agent value.
                topAgentNum.setText(getResources().getString(R.string.top_agent_num, centerInfo1.getCommunity_agent()));
                checkAll.setOnClickListener(v -> openAgentList(centerInfo1,v));
            }

            return view;
        }
    }

    /**
     * Static bridge used by the first title's click listener; it forwards every argument
     * unchanged.
     */
    public static void showCenterDesc(TextView centerDesc, View centerArrow, TextView centerDescTitle, CenterInfo centerInfo1, TextView centerDesc2, View centerArrow2, TextView centerDescTitle2, CenterInfo centerInfo2, View v) {
        showFirstCenterDesc(centerDesc, centerArrow, centerDescTitle, centerInfo1, centerDesc2, centerArrow2, centerDescTitle2, centerInfo2, v);
    }

    /**
     * Opens the agent list with the center's id under "centerId" and the CenterInfo object itself
     * under "from_center".
     */
    private void openAgentList(CenterInfo centerInfo, View view) {
        Intent intent = new Intent(this, AgentListActivity.class);
        intent.putExtra("centerId",centerInfo.getId());
        intent.putExtra("from_center",centerInfo);
        startActivity(intent);
    }

    /**
     * One flag for the whole activity, not per view. The toggle follows the shown panel's own
     * description visibility.
     */
    private boolean expanded = false;

    /**
     * Toggles on the description's current visibility, so each panel view flips on its own; the
     * title's right-hand arrow shows down when collapsed and up when open.
     */
    private void toggleDescription(TextView centerDesc, FontTextView centerDescTitle, View v) {
        if(centerDesc.getVisibility() == View.VISIBLE){
            centerDesc.setVisibility(View.GONE);
            centerDescTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.arrow_down),null);
            expanded = false;
        }else {
            centerDesc.setVisibility(View.VISIBLE);
            centerDescTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.arrow_up),null);
            expanded = true;
        }
    }

    /**
     * All three call methods dial the center's contract number; the tapped view is unused.
     */
    private void callCenterAgent(CenterInfo centerInfo, View v) {
        dialPhone(centerInfo.getContract_tel());
    }

    private void callFirstCenter(CenterInfo centerInfo, View v) {
        dialPhone(centerInfo.getContract_tel());
    }

    private void callSecondCenter(CenterInfo centerInfo, View v) {
        dialPhone(centerInfo.getContract_tel());
    }


    /**
     * Acts only when the first description passed in is hidden; it shows that one and hides the
     * other. Tapping an already open title does nothing.
     */
    private static void showFirstCenterDesc(TextView centerDesc, View centerArrow, TextView centerDescTitle, CenterInfo centerInfo1, TextView centerDesc2, View centerArrow2, TextView centerDescTitle2, CenterInfo centerInfo2, View v) {
        if (centerDesc.getVisibility() == View.GONE) {
            centerDesc.setVisibility(View.VISIBLE);
            centerArrow.setVisibility(View.GONE);
            // The open center's title gets a trailing colon and the collapsed one does not.
            centerDescTitle.setText(centerInfo1.getName() + "简介：");

            centerDesc2.setVisibility(View.GONE);
            centerArrow2.setVisibility(View.VISIBLE);
            centerDescTitle2.setText(centerInfo2.getName() + "简介");
        }
    }

    /**
     * Same steps as showFirstCenterDesc; its caller passes the second center's views first.
     */
    private static void showSecondCenterDesc(TextView centerDesc, View centerArrow, TextView centerDescTitle, CenterInfo centerInfo1, TextView centerDesc2, View centerArrow2, TextView centerDescTitle2, CenterInfo centerInfo2, View v) {
        if (centerDesc.getVisibility() == View.GONE) {
            centerDesc.setVisibility(View.VISIBLE);
            centerArrow.setVisibility(View.GONE);
            centerDescTitle.setText(centerInfo1.getName() + "简介：");

            centerDesc2.setVisibility(View.GONE);
            centerArrow2.setVisibility(View.VISIBLE);
            centerDescTitle2.setText(centerInfo2.getName() + "简介");
        }
    }



    /**
     * Adds one marker per grouped center using the data prepared by loadCenterMarkers; calling it
     * twice without clearCenterMarkers adds duplicates.
     */
    public void addCenterMarkers() {
        if(centerMarkers==null){
            centerMarkers = new ArrayList<>();
        }
        for (CenterMarkerInfo markerInfo : centerMarkerInfos) {
            // Snippet type 1 routes taps to selectMarker; the maximum zIndex draws center markers
            // above place and location markers.
            MarkerOptions options = new MarkerOptions()
                    .position(markerInfo.getLatLng())
                    .icon(createMarkerIcon(false))
                    .snippet(buildMarkerSnippet(1, markerInfo))
                    .zIndex(Float.MAX_VALUE);
            Marker marker = aMap.addMarker(options);
            centerMarkers.add(marker);
        }
    }

    /**
     * The selection is dropped without resetting its icon because every center marker is destroyed
     * right after.
     */
    public void clearCenterMarkers() {
        selectedMarker = null;
        if(centerMarkers==null){
            centerMarkers = new ArrayList<>();
        }
        for (Marker marker : centerMarkers) {
            marker.destroy();
        }
        centerMarkers.clear();
    }

    /**
     * Animates to the point at the given zoom, unlike the instant moveCamera used elsewhere.
     */
    public void animateCameraTo(LatLng latLng, float zoomLevle) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevle);
        aMap.animateCamera(cameraUpdate);
    }

    private void onSignIconClick(View view) {
        toggleSignCenter();
    }

    /**
     * The sign icon's selected state records whether center markers are shown: selected means
     * shown, so a tap clears them, otherwise it adds them and zooms out to the city.
     */
    private void toggleSignCenter() {
        if (signIcon.isSelected()) {
            clearCenterMarkers();
            hideCenterInfo();
        } else {
            addCenterMarkers();
            LatLng latLng = CityManager.getInstance().getCityLatLng();
            // Zoom 11 on the current city's centre shows far more area than the zoom 15 used for
            // the intent location.
            animateCameraTo(latLng, 11f);
        }
        // Flipped after the branch, so the branch always sees the state from before the tap.
        signIcon.setSelected(!signIcon.isSelected());
    }

    /**
     * Missing "lat" or "lng" extras default to 0, so location is always created, possibly at (0,
     * 0).
     */
    private void initLocationFromIntent() {
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        location = new LatLonPoint(lat, lng);
        keyword = getIntent().getStringExtra("marker");

    }

    /**
     * Zoom 15 is used both at start-up and after each non-empty search result.
     */
    private void moveCameraToLocation() {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15);
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * Anchor (0.5, 0.5) puts the icon's centre on the coordinate; the icon is decoded on every
     * call.
     */
    private void addLocationMarker() {
        MarkerOptions markerOptions = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location))).position(new LatLng(location.getLatitude(), location.getLongitude()));
        if (currentMarker != null) {
            currentMarker.remove();
        }
        currentMarker = aMap.addMarker(markerOptions);
    }

    private void onBusinessAgentClick(HouseAgent agent, View v) {
        openAgentDetail(agent);
    }

    private void onExplorationAgentClick(final HouseAgent agent, View v) {
        openAgentDetail(agent);
    }

    private void onLookAgentClick(HouseAgent agent, View v) {
        openAgentDetail(agent);
    }

    /**
     * Opens the agent detail screen with the agent's id and name; all three agent avatars route
     * here.
     */
    private void openAgentDetail(HouseAgent agent) {
        AgentDetailActivity.start(context, agent.getId(),agent.getName());
    }


    /**
     * 在地图上标记一组数据
     */
    private class PoiMarkerOverlay {

        /**
         * Shadows the activity's aMap field with the map passed to the constructor.
         */
        private AMap aMap;
        private List<PoiItem> poiItems;
        /**
         * Markers added by addMarkers, in the same order as poiItems, so a marker's index matches
         * its POI index.
         */
        private ArrayList<Marker> markers = new ArrayList<>();

        public PoiMarkerOverlay(AMap amap, List<PoiItem> pois) {
            aMap = amap;
            poiItems = pois;
        }

        /**
         * Builds bounds that include every POI's coordinate.
         */
        private LatLngBounds buildBounds() {
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (int i = 0; i < poiItems.size(); i++) {
                b.include(new LatLng(poiItems.get(i).getLatLonPoint().getLatitude(),
                        poiItems.get(i).getLatLonPoint().getLongitude()));
            }
            return b.build();
        }


        /**
         * The snippet marks the marker as type 0 with the POI title as content, which the info
         * window adapter shows.
         */
        private MarkerOptions createMarkerOptions(int index) {
            PoiItem item = poiItems.get(index);

            MarkerInfo markerInfo = new MarkerInfo();
            markerInfo.setType(0);
            markerInfo.setContent(item.getTitle());

            return new MarkerOptions()
                    .position(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()))
                    .snippet(JSON.toJSONString(markerInfo))
                    .icon(createPoiIcon());

        }

        /**
         * Adds one marker per POI and attaches the PoiItem as the marker's object.
         */
        public void addMarkers() {
            Marker marker;
            for (int i = 0; i < poiItems.size(); i++) {
                MarkerOptions markerOptions = createMarkerOptions(i);
                marker = aMap.addMarker(markerOptions);
                marker.setObject(poiItems.get(i));
                markers.add(marker);
            }
        }

        /**
         * Linear search by equals; returns -1 when the marker was not added by this overlay.
         */
        public int indexOfMarker(Marker marker) {
            for (int i = 0; i < markers.size(); i++) {
                if (markers.get(i).equals(marker)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Returns null for an index outside the list instead of throwing, so a -1 from
         * indexOfMarker is handled.
         */
        public PoiItem getPoiItem(int index) {
            if (index < 0 || index >= poiItems.size()) {
                return null;
            }
            return poiItems.get(index);
        }

        /**
         * Removes the markers from the map but leaves them in the markers list.
         */
        public void removeMarkers() {
            for (Marker marker : markers) {
                marker.remove();
            }
        }
    }

    /**
     * Icon for the category in categoryIndex at the time the marker is created.
     */
    protected BitmapDescriptor createPoiIcon() {
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), categoryIcons[categoryIndex]));
    }

    /**
     * Hides the open place info window, if any, and forgets the clicked marker.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (clickedMarker != null) {
            clickedMarker.hideInfoWindow();
            clickedMarker = null;
        }
    }

    /**
     * Returns true when the tap is fully handled here, and false to let the map run its default
     * marker handling, which opens the info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        MarkerInfo markerInfo = JSON.parseObject(marker.getSnippet(), MarkerInfo.class);
        // A snippet that parses to null is consumed with no further action.
        if (markerInfo == null) {
            return true;
        }
        // Center markers are selected here and get no info window.
        if (markerInfo.getType() == 1) {//定制化Marker
            selectMarker(marker, markerInfo);
            return true;
        }
        // Remembered so a blank-map tap or new results can hide or reset it.
        clickedMarker = marker;
        return false;
    }


    /**
     * Handles the asynchronous search answer; failure codes leave the existing markers untouched.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Only the answer to the latest poiQuery is used; results from a superseded search
                // are dropped.
                if (!result.getQuery().equals(poiQuery)) {// 是否是同一条
                    return;
                }
                poiResult = result;
                poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                List<SuggestionCity> suggestionCities = poiResult
                        .getSearchSuggestionCitys();
                if (poiItems != null && poiItems.size() > 0) {
                    // Restores the clicked marker's icon and clears the reference before its
                    // overlay is replaced.
                    if (clickedMarker!=null) {
                        resetPoiIcon();
                    }

                    // The old overlay's markers are removed before the new ones are added, so only
                    // one result set is on the map.
                    if (poiOverlay != null) {
                        poiOverlay.removeMarkers();
                    }
                    poiOverlay = new PoiMarkerOverlay(aMap, poiItems);
                    poiOverlay.addMarkers();

                    //回到当前位置
                    moveCameraToLocation();

                } else if (suggestionCities != null
                        && suggestionCities.size() > 0) {
                    // When the service offers suggestion cities, nothing is changed, and the
                    // location marker is not re-added.
                    return;
                } else {
                    // An empty result with no suggestions clears the previous markers.
                    if (poiOverlay != null) {
                        poiOverlay.removeMarkers();
                    }
                }
            } else {
                if (poiOverlay != null) {
                    poiOverlay.removeMarkers();
                }
            }
            // Replaces the location marker after every handled result, including empty ones.
            addLocationMarker();
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Uses the current category's icon; clickedMarker must be non-null, which onPoiSearched checks
     * before calling.
     */
    private void resetPoiIcon() {
        clickedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), categoryIcons[categoryIndex])));
        clickedMarker = null;
    }


    /**
     * Builds the type 0 info window showing the marker's content text.
     */
    private View createInfoWindow(MarkerInfo markerInfo) {
        View view = View.inflate(this, R.layout.default_info_window, null);
        TextView title = view.findViewById(R.id.info_title);
        title.setText(markerInfo.getContent());
        // The view is inflated without a parent, so WRAP_CONTENT layout params are set explicitly
        // to size it to its text.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Hands the number to PhoneCallHelper with the activity's context.
     */
    private void dialPhone( String markerInfo) {
        PhoneCallHelper.INSTANCE.callPhone(context,markerInfo);
    }

}
