package com.peldavik.house.ui.view.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.peldavik.house.R;

/**
 * 房源详情页的位置地图：标出房源所在小区，点击地图打开地图找房；生命周期由所在页面转发
 */
public class HouseDetailsMapLayout extends LinearLayout {
    private static final float ZOOM = 15f;
    private final TextureMapView mapView;
    private MapClickListener mapClickListener;

    public interface MapClickListener {
        void onMapClick();
    }

    public HouseDetailsMapLayout(Context context) {
        this(context, null);
    }

    public HouseDetailsMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_house_details_map, this, true);
        mapView = findViewById(R.id.mvMap);
        mapView.getMap().setOnMapClickListener(point -> {
            if (mapClickListener != null) {
                mapClickListener.onMapClick();
            }
        });
    }

    public void setOnMapClickListener(MapClickListener listener) {
        this.mapClickListener = listener;
    }

    /**
     * 标出位置并把地图移到那里
     */
    public void setLocation(LatLonPoint point) {
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        AMap map = mapView.getMap();
        map.clear();
        map.addMarker(new MarkerOptions().position(latLng));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
    }

    public void moveToLocation(LatLonPoint point) {
        setLocation(point);
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }
}
