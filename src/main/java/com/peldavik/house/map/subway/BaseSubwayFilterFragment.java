/*
 * Abstract map fragment that draws one subway line as a polyline on an AMap, lets the user pick a
 * line and station from a picker, and moves the camera to that choice. initView wires the map and
 * top bar, then initData calls setupMenuView before initFilters. This lets subclasses build their
 * filter menu before they load lines through setSubwayLines and selectLineAndStation. Subclasses
 * keep stationMarkers and houseMarkers filled, and drawLine clears the map and both lists whenever
 * the line changes. Taps on station markers zoom in here; every other marker's snippet is parsed
 * as MarkerInfo and handed to onMarkerClicked.
 */
package com.peldavik.house.map.subway;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.peldavik.base.ui.view.pickerview.OptionsPickerDialog;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.Community_;
import com.peldavik.house.data.model.MarkerInfo;
import com.peldavik.house.data.model.NewHouse_;
import com.peldavik.house.data.model.SubwayLine;
import com.peldavik.house.data.model.SubwayStation;
import com.peldavik.multibase.ui.BaseFragment;
import com.peldavik.multibase.view.TopBarSimple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.house.binding.FragmentBaseSubwayFilterBinding;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 地铁找房（新房、拍卖房）的公共页面：地图上画出所选线路，线路名称可切换线路和站点，右侧抽屉放筛选菜单。
 * 子类负责筛选菜单、房源数据与站点统计，以及点击房源标记后的处理。
 */
public abstract class BaseSubwayFilterFragment extends BaseFragment implements AMap.OnMarkerClickListener {
    private static final String TAG = "BaseSubwayFilter";
    /** 选中线路时的缩放级别；选中站点时放大到站点级别 */
    private static final float ZOOM_LINE = 12f;
    private static final float ZOOM_STATION = 15f;
    /** 房源统计按小区（楼盘）级别请求 */
    private static final int MAP_LEVEL_COMMUNITY = 3;
    /**
     * Type value written into every house marker's snippet; station markers carry the caller's
     * houseType instead.
     */
    private static final int TYPE_HOUSE = 1;

    private FragmentBaseSubwayFilterBinding binding;
    private AMap aMap;
    /**
     * Starts as an empty list, which setSubwayLines replaces by reference with the subclass's
     * loaded lines.
     */
    private List<SubwayLine> subwayLines = new ArrayList<>();
    private SubwayLine selectedLine;
    /**
     * A null selectedStation means the whole line is selected, which moveToSelection frames from
     * the middle station at ZOOM_LINE.
     */
    private SubwayStation selectedStation;
    /**
     * onMarkerClick recognizes station markers only by membership in this list, so every station
     * marker a subclass adds belongs here. drawLine empties the list when the line changes.
     */
    private List<Marker> stationMarkers = new ArrayList<>();
    private List<Marker> houseMarkers = new ArrayList<>();
    /**
     * Set only through selectMarker and reset to null by drawLine, because aMap.clear removes the
     * marker it points to.
     */
    private Marker selectedMarker;
    /**
     * Subclasses add their requests here through getCompositeDisposable. onDestroyView clears the
     * container, which disposes them, and the container still accepts new ones afterwards.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** 取线路数据并选中默认线路、站点，然后加载房源 */
    protected abstract void initFilters();

    /** 在筛选容器里建立筛选菜单 */
    protected abstract void setupMenuView();

    /** 按当前线路和筛选加载房源并刷新标记 */
    protected abstract void loadAndShowHouses();

    /** 点击了房源标记（站点标记由本类处理） */
    protected abstract void onMarkerClicked(MarkerInfo markerInfo, Marker marker);

    /** 页面销毁时释放子类自己的资源 */
    protected void onCleared() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_subway_filter;
    }

    @Override
    public void initView() {
        // requireView needs the fragment's view to exist, so initView has to run after the view is
        // created.
        binding = FragmentBaseSubwayFilterBinding.bind(requireView());
        // The MapView gets its onCreate before the map is used. onResume, onPause,
        // onSaveInstanceState and onDestroyView forward the rest of the lifecycle to it.
        binding.mapView.onCreate(null);
        aMap = binding.mapView.getMap();
        // This fragment handles every marker tap on the map, so onMarkerClick sees both station
        // and house markers.
        aMap.setOnMarkerClickListener(this);
        binding.topBarSimple.setTitle(getTitle());
        binding.topBarSimple.setOnIconClickListener(new TopBarSimple.IconClickListener() {
            @Override
            public void onIconLeftClick() {
                requireActivity().finish();
            }

            @Override
            public void onIconRightClick() {
                // The right icon opens the drawer from the end edge.
                getDrawerLayout().openDrawer(Gravity.END);
            }
        });
        binding.subwayLineName.setOnClickListener(v -> showLinePicker());
        // The location icon moves the camera back to the current line or station without
        // redrawing.
        binding.icLocation.setOnClickListener(v -> moveToSelection());
    }

    @Override
    public void initData() {
        // setupMenuView runs first, so the filter menu exists by the time initFilters loads lines
        // and houses.
        setupMenuView();
        initFilters();
    }

    /**
     * 站点列第 0 项是“不限”（整条线路），所以 stationIndex 比线路自己的站点下标大一；越界的线路下标不做选择。
     */
    public void selectLineAndStation(int lineIndex, int stationIndex) {
        if (subwayLines == null || lineIndex < 0 || lineIndex >= subwayLines.size()) {
            return;
        }
        selectedLine = subwayLines.get(lineIndex);
        List<SubwayStation> stations = selectedLine.getStations();
        // For a line with 10 stations, stationIndex 0 gives null (whole line), 1 gives stations[0]
        // and 10 gives stations[9]. An index of 11 or below 0 also gives null.
        selectedStation = stationIndex > 0 && stationIndex <= stations.size() ? stations.get(stationIndex - 1) : null;
        // The label is updated first, then drawLine wipes the map and markers, then the camera
        // moves. Houses are not reloaded here; showLinePicker calls loadAndShowHouses afterwards.
        binding.subwayLineName.setText(selectedLine.getName());
        drawLine();
        moveToSelection();
    }

    private void drawLine() {
        // aMap.clear removes every overlay, previous markers included, so the marker lists and
        // selectedMarker are emptied to match.
        aMap.clear();
        stationMarkers.clear();
        houseMarkers.clear();
        selectedMarker = null;
        List<LatLng> latLngs = new ArrayList<>();
        for (SubwayStation station : selectedLine.getStations()) {
            latLngs.add(new LatLng(station.getLat(), station.getLng()));
        }
        // The polyline joins the stations in list order.
        aMap.addPolyline(new PolylineOptions().addAll(latLngs).color(Color.parseColor("#FF6767")));
    }

    private void moveToSelection() {
        // With no line selected, or a line without stations, the camera stays where it is.
        if (selectedLine == null || selectedLine.getStations().isEmpty()) {
            return;
        }
        List<SubwayStation> stations = selectedLine.getStations();
        if (selectedStation == null) {
            // For a whole line, the camera centers on the station at index size/2 at ZOOM_LINE;
            // for example, index 5 of 10 or index 3 of 7.
            SubwayStation middle = stations.get(stations.size() / 2);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(middle.getLat(), middle.getLng()), ZOOM_LINE));
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selectedStation.getLat(), selectedStation.getLng()), ZOOM_STATION));
        }
    }

    private void showLinePicker() {
        // The picker reports the chosen line and station column indexes. The station index already
        // counts the "不限" entry at 0, which selectLineAndStation subtracts.
        OptionsPickerDialog picker = new OptionsPickerDialog.Builder(getContext(), (line, station, unused, v) -> {
            selectLineAndStation(line, station);
            loadAndShowHouses();
        }).setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setCancelable(true)
                .build();
        List<List<SubwayStation>> stations = new ArrayList<>();
        for (SubwayLine line : subwayLines) {
            // The station list is copied before "不限" is inserted at index 0, so the line's own
            // station list stays unchanged.
            List<SubwayStation> stationList = new ArrayList<>(line.getStations());
            stationList.add(0, new SubwayStation("不限"));
            stations.add(stationList);
        }
        // The picker is rebuilt from subwayLines on every click, so it reflects the latest
        // setSubwayLines.
        picker.setPicker(subwayLines, stations);
        picker.show();
    }

    /**
     * 站点标记：站名和周边房源数；snippet 与房源标记同样是 MarkerInfo（type 为房源类型，content 为站点）
     */
    public MarkerOptions createStationMarkerOption(SubwayStation station, int count, int houseType) {
        // The marker icon is rendered from an inflated layout through
        // BitmapDescriptorFactory.fromView after the station name and count are filled in.
        View view = View.inflate(getContext(), R.layout.map_station_circle, null);
        ((TextView) view.findViewById(R.id.name)).setText(station.getName());
        ((TextView) view.findViewById(R.id.count)).setText(String.valueOf(count));
        // The snippet id is the station's hashCode, and the whole station object is serialized as
        // content.
        return new MarkerOptions()
                .position(new LatLng(station.getLat(), station.getLng()))
                .snippet(toMarkerJson(houseType, station.hashCode(), station))
                .icon(BitmapDescriptorFactory.fromView(view));
    }

    public MarkerOptions createHouseMarkerOption(Community_ community) {
        View view = View.inflate(getContext(), R.layout.map_community_auction, null);
        ((TextView) view.findViewById(R.id.name)).setText(community.getName());
        ((TextView) view.findViewById(R.id.count)).setText(String.valueOf(community.getCount()));
        // The position comes from the community's a_lat and a_lng. The snippet carries TYPE_HOUSE,
        // the community id and the community object.
        return new MarkerOptions()
                .position(new LatLng(community.getA_lat(), community.getA_lng()))
                .snippet(toMarkerJson(TYPE_HOUSE, community.getId(), community))
                .icon(BitmapDescriptorFactory.fromView(view));
    }

    public MarkerOptions createHouseMarkerOption(NewHouse_ newHouse) {
        View view = View.inflate(getContext(), R.layout.map_new_house_marker, null);
        ((TextView) view.findViewById(R.id.name)).setText(newHouse.getName());
        // A new-house marker shows only the name, with no count.
        return new MarkerOptions()
                .position(new LatLng(newHouse.getA_lat(), newHouse.getA_lng()))
                .snippet(toMarkerJson(TYPE_HOUSE, newHouse.getId(), newHouse))
                .icon(BitmapDescriptorFactory.fromView(view));
    }

    /**
     * fastjson writes a JSON object with the keys type, id and content. onMarkerClick parses this
     * string back with MarkerInfo.class, so these key names are what that parse reads.
     */
    private static String toMarkerJson(int type, int id, Object content) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        map.put("content", content);
        return JSON.toJSONString(map);
    }

    /**
     * 站点标记放大到该站点；房源标记交给子类
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Both branches return true, which consumes the tap so AMap skips its default marker-click
        // handling.
        if (stationMarkers.contains(marker)) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), ZOOM_STATION));
            return true;
        }
        // Every marker outside stationMarkers has its snippet parsed back into MarkerInfo, which
        // is passed with the marker to the subclass.
        onMarkerClicked(JSON.parseObject(marker.getSnippet(), MarkerInfo.class), marker);
        return true;
    }

    public void selectMarker(Marker marker) {
        // This only records the marker; styling it is up to the caller, and drawLine resets it to
        // null.
        selectedMarker = marker;
    }

    /** 标记换过之后重绘地图 */
    public void updateMapView() {
        // Forces the MapView to redraw after subclasses add or replace markers.
        binding.mapView.invalidate();
    }

    public void onLoadError(Throwable throwable) {
        // Logs only the message, not the stack trace, and shows a generic failure toast.
        Log.e(TAG, "load error: " + throwable.getMessage());
        ToastUtils.show(getContext(), "加载失败");
    }

    /**
     * Always returns MAP_LEVEL_COMMUNITY (3) for subclasses to use as the map level.
     */
    public int getZoomLevel() {
        return MAP_LEVEL_COMMUNITY;
    }

    public AMap getAMap() {
        return aMap;
    }

    public DrawerLayout getDrawerLayout() {
        return binding.drawerLayout;
    }

    public FrameLayout getFilterContainer() {
        return binding.houseFilter;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public List<SubwayLine> getSubwayLines() {
        return subwayLines;
    }

    /**
     * Held by reference. Call this before selectLineAndStation, which indexes into the list.
     */
    public void setSubwayLines(List<SubwayLine> subwayLines) {
        this.subwayLines = subwayLines;
    }

    public SubwayLine getSelectedLine() {
        return selectedLine;
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    public List<Marker> getStationMarkers() {
        return stationMarkers;
    }

    /**
     * Replacing the list points onMarkerClick and drawLine at the new list object.
     */
    public void setStationMarkers(List<Marker> stationMarkers) {
        this.stationMarkers = stationMarkers;
    }

    public List<Marker> getHouseMarkers() {
        return houseMarkers;
    }

    public void setHouseMarkers(List<Marker> houseMarkers) {
        this.houseMarkers = houseMarkers;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the MapView after the fragment's own.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // binding is null if state is saved before initView ran, so the MapView is asked to save
        // only once it is bound.
        if (binding != null) {
            binding.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are disposed before MapView.onDestroy so no pending result reaches a
        // destroyed map. Subclass cleanup then runs before the base class tears down the view.
        compositeDisposable.clear();
        binding.mapView.onDestroy();
        onCleared();
        super.onDestroyView();
    }
}
