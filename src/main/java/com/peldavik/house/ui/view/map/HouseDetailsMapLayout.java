/*
 * Shows a map centred on one point with a marker and, below it, places of the category picked in a
 * tab row, each with its straight-line distance from that point. setLocation moves the map and
 * starts a search for the selected tab, and selecting a tab searches again around the stored
 * point. Searches run asynchronously, and searchSeq lets only the newest one update the list. The
 * host forwards its lifecycle calls to the matching methods here, which pass them to the MapView.
 */
package com.peldavik.house.ui.view.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.house.binding.ItemMapPoiQueryBinding;
import app.house.binding.LayoutHouseDetailsMapBinding;

/**
 * 详情页的位置地图：房源位置、周边配套（交通、教育、医疗、购物）列表
 */
public class HouseDetailsMapLayout extends LinearLayout implements PoiSearch.OnPoiSearchListener {

    /**
     * TABS and TYPES are parallel: tab position i searches TYPES[i], so both arrays must keep the
     * same order and length.
     */
    private static final String[] TABS = {"交通", "教育", "医疗", "购物"};
    private static final String[] TYPES = {"交通设施服务", "科教文化服务", "医疗保健服务", "购物服务"};
    /**
     * Search radius around the location, passed to SearchBound; distances in the list are shown in
     * meters.
     */
    private static final int RADIUS = 2000;

    private final LayoutHouseDetailsMapBinding binding;
    private final PoiAdapter adapter = new PoiAdapter();
    private LatLonPoint location;
    private MapClickListener mapClickListener;
    /**
     * Counts searches started; a result is applied only if no newer search began after it.
     */
    private int searchSeq;

    public interface MapClickListener {
        void onMapClick();
    }

    public HouseDetailsMapLayout(Context context) {
        this(context, null);
    }

    public HouseDetailsMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = LayoutHouseDetailsMapBinding.inflate(LayoutInflater.from(context), this, true);
        binding.mapSourceList.setLayoutManager(new LinearLayoutManager(context));
        binding.mapSourceList.setAdapter(adapter);
        // Tabs are added before the listener is attached, so the automatic selection of the first
        // added tab does not start a search.
        for (String tab : TABS) {
            binding.mapSelectTabs.addTab(binding.mapSelectTabs.newTab().setText(tab));
        }
        binding.mapSelectTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                searchPoi(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        AMap map = binding.mapView.getMap();
        map.setOnMapClickListener(latLng -> {
            if (mapClickListener != null) {
                mapClickListener.onMapClick();
            }
        });
    }

    public void setOnMapClickListener(MapClickListener listener) {
        this.mapClickListener = listener;
    }

    /**
     * 标出位置并查询当前分类的周边配套
     */
    public void setLocation(LatLonPoint point) {
        moveToLocation(point);
        // getSelectedTabPosition returns -1 when nothing is selected, and the first category is
        // used then.
        searchPoi(Math.max(0, binding.mapSelectTabs.getSelectedTabPosition()));
    }

    public void moveToLocation(LatLonPoint point) {
        // A null point leaves the map, marker and stored location unchanged.
        if (point == null) {
            return;
        }
        location = point;
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        AMap map = binding.mapView.getMap();
        // Clearing first keeps a single marker, for the newest point.
        map.clear();
        map.addMarker(new MarkerOptions().position(latLng));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    private void searchPoi(int index) {
        // Before any location is set, tab changes do nothing and the list stays as it was.
        if (location == null) {
            return;
        }
        binding.queryProgress.setVisibility(VISIBLE);
        // The keyword is empty, so the search is filtered by category alone, and only the first
        // page of 10 is requested.
        PoiSearch.Query query = new PoiSearch.Query("", TYPES[index]);
        query.setPageSize(10);
        query.setPageNum(0);
        PoiSearch search = new PoiSearch(getContext(), query);
        search.setBound(new PoiSearch.SearchBound(location, RADIUS, true));
        // Example: tab 1 then tab 2 start searches 1 and 2; if search 1 answers last, 1 != 2 and
        // its result is dropped, so the list and spinner follow tab 2.
        final int seq = ++searchSeq;
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                if (seq == searchSeq) {
                    HouseDetailsMapLayout.this.onPoiSearched(result, rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        binding.queryProgress.setVisibility(GONE);
        // A null result empties the list instead of leaving the previous category's places.
        adapter.pois = result == null ? new ArrayList<>() : result.getPois();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    public void onCreate(Bundle savedInstanceState) {
        binding.mapView.onCreate(savedInstanceState);
    }

    public void onResume() {
        binding.mapView.onResume();
    }

    public void onPause() {
        binding.mapView.onPause();
    }

    public void onDestroy() {
        binding.mapView.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        binding.mapView.onSaveInstanceState(outState);
    }

    private class PoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<PoiItem> pois = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemMapPoiQueryBinding item = ItemMapPoiQueryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row
            // root.
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemMapPoiQueryBinding item = ItemMapPoiQueryBinding.bind(holder.itemView);
            PoiItem poi = pois.get(position);
            item.poiName.setText(poi.getTitle());
            // location is non-null here because rows only come from a search, which needs a stored
            // location; the current location is used, so after moveToLocation alone, rebound rows
            // are measured from the new point.
            float distance = AMapUtils.calculateLineDistance(
                    new LatLng(location.getLatitude(), location.getLongitude()),
                    new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()));
            // Example: 1234.6 becomes 1235米.
            item.poiDistance.setText(Math.round(distance) + "米");
        }

        @Override
        public int getItemCount() {
            return pois.size();
        }
    }
}
