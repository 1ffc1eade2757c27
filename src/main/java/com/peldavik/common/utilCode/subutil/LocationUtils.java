/*
 * Reports whether system location providers are switched on, reading LocationManager through
 * CommonUtils' application context. CommonUtils.init must run first, or getContext throws. Both
 * checks return false when no LocationManager is returned.
 */
package com.peldavik.common.utilCode.subutil;

import android.content.Context;
import android.location.LocationManager;

import com.peldavik.common.utilCode.util.CommonUtils;

/**
 * 系统定位开关
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    /**
     * 网络定位或 GPS 任一打开即为开启
     */
    public static boolean isLocationEnabled() {
        LocationManager lm = getLocationManager();
        // Either provider is enough: with GPS off but network location on, this returns true.
        return lm != null && (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    public static boolean isGpsEnabled() {
        LocationManager lm = getLocationManager();
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private static LocationManager getLocationManager() {
        return (LocationManager) CommonUtils.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
