/*
 * Shows a map centred on a latitude/longitude passed in the intent and searches nearby points of
 * interest by category. onCreate reads the extras, sets up the map with a fixed centre marker and
 * binds seven category rows. If a "marker" extra names a category, that search starts at once.
 * Clicking a row calls searchCategory, which highlights the row, builds a PoiSearch.Query and runs
 * an async search around the location; onPoiSearched then replaces the map contents with a
 * PoiOverlay plus the centre marker. The activity forwards its own lifecycle callbacks to the
 * MapView.
 */
package com.peldavik.house.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.peldavik.house.R;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.util.LogUtils;
import com.peldavik.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener, AMap.OnMarkerClickListener, PoiSearch.OnPoiSearchListener, NavigationView.OnNavigationListener {
    private NavigationView navigationView;
    private LinearLayout bankLayout;
    private LinearLayout busLayout;
    private LinearLayout subwayLayout;
    private LinearLayout schoolLayout;
    private LinearLayout hospitalLayout;
    private LinearLayout foodLayout;
    private LinearLayout shoppingLayout;
    private MapView mapView;
    private AMap aMap;
    private Marker locationMarker;
    /**
     * Centre of every search and of the camera; built in readIntentExtras before initMap reads it.
     */
    private LatLonPoint location;
    /**
     * The most recent query; onPoiSearched compares incoming results against it and ignores
     * results for any other query.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    private ArrayList<PoiItem> poiItems;
    /**
     * Marker the user last tapped; cleared when the map is tapped or when new results are drawn.
     */
    private Marker selectedMarker;
    private Marker lastMarker;
    /**
     * Index into categoryNames and markerIcons of the highlighted category; starts at 0.
     */
    private int selectedCategory;
    private PoiOverlay poiOverlay;
    private String selectedCategoryName;
    /**
     * Icons indexed by category, in the same order as categoryNames and the indexes used in
     * onClick.
     */
    private int[] markerIcons = {
            R.drawable.ic_loupan_mark_bus,
            R.drawable.ic_loupan_mark_loudao,
            R.drawable.ic_loupan_mark_school,
            R.drawable.ic_loupan_mark_food,
            R.drawable.ic_loupan_mark_hospital,
            R.drawable.ic_loupan_mark_bank,
            R.drawable.ic_loupan_mark_shopping
    };
    /**
     * Search keywords: entry i is sent as the query text when category i is chosen, and is matched
     * against the "marker" extra in onCreate.
     */
    private String[] categoryNames = {"公交", "地铁", "学校", "餐饮", "医院", "银行", "购物"};

    /**
     * Colours the icon and label of row index green when highlight is true, black otherwise.
     * Indexes outside 0–6 match no case, so both views stay null and nothing changes.
     */
    private void highlightCategory(int index, boolean highlight) {
        TextView iconView = null;
        TextView textView = null;
        switch (index) {
            case 0:
                iconView = findViewById(R.id.t_icon_0);
                textView = findViewById(R.id.t_text_0);
                break;
            case 1:
                iconView = findViewById(R.id.t_icon_1);
                textView = findViewById(R.id.t_text_1);
                break;
            case 2:
                iconView = findViewById(R.id.t_icon_2);
                textView = findViewById(R.id.t_text_2);
                break;
            case 3:
                iconView = findViewById(R.id.t_icon_3);
                textView = findViewById(R.id.t_text_3);
                break;
            case 4:
                iconView = findViewById(R.id.t_icon_4);
                textView = findViewById(R.id.t_text_4);
                break;
            case 5:
                iconView = findViewById(R.id.t_icon_5);
                textView = findViewById(R.id.t_text_5);
                break;
            case 6:
                iconView = findViewById(R.id.t_icon_6);
                textView = findViewById(R.id.t_text_6);
                break;
        }
        if (iconView != null && textView != null) {
            int colorResId = highlight ? R.color.green : R.color.black;
            iconView.setTextColor(getResources().getColor(colorResId));
            textView.setTextColor(getResources().getColor(colorResId));
        }
    }

    /**
     * Must run after readIntentExtras, because addCenterMarker and moveCameraToLocation read
     * location. mapView.onCreate must receive the saved bundle before getMap is used.
     */
    private void initMap(Bundle bundle) {
        mapView = findViewById(R.id.map);
        mapView.onCreate(bundle);
        // The listeners and the centre marker are attached only the first time aMap is obtained,
        // while the camera move runs on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            addCenterMarker();
        }
        moveCameraToLocation();
    }

    private void findViews() {
        navigationView = findViewById(R.id.navigation);
        bankLayout = findViewById(R.id.ll_bank);
        busLayout = findViewById(R.id.ll_bus);
        subwayLayout = findViewById(R.id.ll_subway);
        schoolLayout = findViewById(R.id.ll_school);
        hospitalLayout = findViewById(R.id.ll_hospital);
        foodLayout = findViewById(R.id.ll_food);
        shoppingLayout = findViewById(R.id.ll_shopping);
    }

    private void setListeners() {
        navigationView.setOnNavigationListener(this);
        bankLayout.setOnClickListener(this);
        busLayout.setOnClickListener(this);
        subwayLayout.setOnClickListener(this);
        schoolLayout.setOnClickListener(this);
        hospitalLayout.setOnClickListener(this);
        foodLayout.setOnClickListener(this);
        shoppingLayout.setOnClickListener(this);
    }

    private void readIntentExtras() {
        // Missing extras default to 0.0, so the map then centres on latitude 0, longitude 0.
        double lat = getIntent().getDoubleExtra("lat", 0.0d);
        double lng = getIntent().getDoubleExtra("lng", 0.0d);
        location = new LatLonPoint(lat, lng);
        // Optional; when it equals one of categoryNames, it selects the category searched on
        // start.
        selectedCategoryName = getIntent().getStringExtra("marker");
    }

    private void addCenterMarker() {
        // Anchor (0.5, 0.5) puts the centre of the icon on the coordinate. aMap.clear removes this
        // marker too, so every clear in onPoiSearched is followed by a call here.
        this.aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_loupan_mark_center_new))).position(new LatLng(this.location.getLatitude(), this.location.getLongitude())));
    }

    private void moveCameraToLocation() {
        // Zoom level 15 is used for the first view and again after each successful search.
        this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.location.getLatitude(), this.location.getLongitude()), 15.0f));
    }

    /**
     * Precondition: selectedMarker is non-null. Sets its icon from markerIcons at the current
     * selectedCategory, then drops the selection.
     */
    private void restoreSelectedMarkerIcon() {
        this.selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), this.markerIcons[this.selectedCategory])));
        this.selectedMarker = null;
    }

    protected BitmapDescriptor getCurrentMarkerIcon() {
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), this.markerIcons[this.selectedCategory]));
    }

    /**
     * The old row is unhighlighted using selectedCategory before that field is overwritten with i.
     * For example, going from 2 to 5 turns row 2 black, turns row 5 green, then sets
     * selectedCategory to 5.
     */
    protected void searchCategory(int i) {
        highlightCategory(this.selectedCategory, false);
        highlightCategory(i, true);
        this.selectedCategory = i;
        // Replacing query here means results still in flight for an earlier query no longer match
        // and are discarded in onPoiSearched.
        this.query = new PoiSearch.Query(this.categoryNames[i], "", "cityid_config");
        // Only the first page of up to 15 results is requested; no later page is fetched.
        this.query.setPageSize(15);
        this.query.setPageNum(0);
        if (this.location != null) {
            this.poiSearch = new PoiSearch(this, this.query);
            this.poiSearch.setOnPoiSearchListener(this);
            // Limits results to a 2000 m circle around location; the true flag asks for results
            // sorted by distance.
            this.poiSearch.setBound(new PoiSearch.SearchBound(this.location, 2000, true));
            this.poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Builds the view shown inside a marker's info window: the marker title in 12sp black
        // text, with 10dp padding on every side.
        FontTextView textview = new FontTextView(this);
        textview.setText(marker.getTitle());
        textview.setTextColor(getResources().getColor(R.color.black));
        textview.setTextSize(12.0f);
        int dp_10 = DensityUtil.dp2px(10);
        textview.setPadding(dp_10, dp_10, dp_10, dp_10);
        return textview;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null lets the map draw its default window frame around the view from
        // getInfoContents.
        return null;
    }

    @Override
    public void onClick(View view) {
        // Each row id maps to the category index whose keyword and icon share that position.
        switch (view.getId()) {
            case R.id.ll_bus:
                searchCategory(0);
                break;
            case R.id.ll_subway:
                searchCategory(1);
                break;
            case R.id.ll_school:
                searchCategory(2);
                break;
            case R.id.ll_food:
                searchCategory(3);
                break;
            case R.id.ll_hospital:
                searchCategory(4);
                break;
            case R.id.ll_bank:
                searchCategory(5);
                break;
            case R.id.ll_shopping:
                searchCategory(6);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        readIntentExtras();
        initMap(savedInstanceState);
        findViews();
        setListeners();
        // i ends as the index of the category whose name equals the extra. With no extra, no
        // search runs and no row is highlighted.
        int i = 0;
        if (StringUtils.isNotEmpty(this.selectedCategoryName)) {
            int length = this.categoryNames.length;
            while (true) {
                if (i >= length) {
                    // unknown category name: fall back to the first category
                    i = 0;
                    break;
                }
                if (!this.categoryNames[i].equals(this.selectedCategoryName)) {
                    i++;
                } else {
                    // Match found: search that category and skip the fallback call below.
                    searchCategory(i);
                    return;
                }
            }
            searchCategory(i);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mapView.onDestroy();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping the map closes the info window of the last tapped marker.
        if (this.selectedMarker != null) {
            this.selectedMarker.hideInfoWindow();
            this.selectedMarker = null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        this.selectedMarker = marker;
        // Returning false leaves the default marker click handling to the map.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        LogUtils.debug(rCode + "");
        // Any result code other than 1000 is ignored, and the map is left as it was.
        if (rCode != 1000) {
            return;
        }

        // A result with no query clears the points and leaves only the centre marker.
        if (result == null || result.getQuery() == null) {
            aMap.clear();
            addCenterMarker();
            return;
        }

        // Results that belong to a query other than the current one are dropped.
        if (result.getQuery().equals(query)) {
            poiResult = result;
            poiItems = poiResult.getPois();
            List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();

            // When points are returned, the open selection is reset, the previous overlay removed
            // and the map cleared. The new overlay is then drawn and the camera and centre marker
            // restored.
            if (poiItems != null && poiItems.size() > 0) {
                if (selectedMarker != null) {
                    restoreSelectedMarkerIcon();
                }
                if (poiOverlay != null) {
                    poiOverlay.removeFromMap();
                }
                aMap.clear();
                poiOverlay = new PoiOverlay(this, aMap, poiItems);
                poiOverlay.addToMap();
                moveCameraToLocation();
                addCenterMarker();
            } else if (suggestionCities == null || suggestionCities.size() <= 0) {
                aMap.clear();
                addCenterMarker();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.mapView.onSaveInstanceState(bundle);
    }

    @Override
    public void onSearchViewClick() {
    }
}
