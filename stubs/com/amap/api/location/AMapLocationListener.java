// Stand-in for the AMap location SDK (a network location service): fix callback.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
