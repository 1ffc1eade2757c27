// Stand-in for the AMap location SDK (a network location service): answers each start with one fixed point, from the system property house.location ("lat,lng"), else the centre of Zhengzhou.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String PROPERTY = "house.location";
    private static final String DEFAULT_POINT = "34.766422,113.674014";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        String[] point = System.getProperty(PROPERTY, DEFAULT_POINT).split(",");
        final AMapLocation location = new AMapLocation("fixed");
        location.setLatitude(Double.parseDouble(point[0].trim()));
        location.setLongitude(Double.parseDouble(point[1].trim()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
