/*
 * Keeps one process-wide AMap location client that is set up once for a single high-accuracy fix
 * with address lookup and no mock locations. getInstance creates the holder lazily under
 * double-checked locking, and requestLocation starts each fix.
 */
package com.peldavik.house.map;

import android.Manifest;
import android.content.Context;

import androidx.annotation.RequiresPermission;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationClientHolder {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * holder.
     */
    private static volatile LocationClientHolder
            instance;
    private AMapLocationClient client;

    private LocationClientHolder(Context context) {
        client = new AMapLocationClient(context);
        configureOption();
    }

    public static LocationClientHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationClientHolder.class) {
                if (instance == null) {
                    // The application context is stored, so this long-lived singleton keeps no
                    // reference to the caller's activity.
                    instance = new LocationClientHolder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void configureOption() {
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setNeedAddress(true);
        //只定位一次
        clientOption.setOnceLocationLatest(true);
        clientOption.setOnceLocation(true);
        clientOption.setWifiActiveScan(true);
        clientOption.setMockEnable(false);

        client.setLocationOption(clientOption);
    }

    /**
     * Each call sets a new wrapper as the client's only listener, so only the listener from the
     * latest call receives fixes.
     */
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void requestLocation(AMapLocationListener listener) {
        // 设置定位监听
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                listener.onLocationChanged(aMapLocation);
            }
        });
        //启动定位
        client.startLocation();
    }
}
