// Stand-in for the AMap location SDK (a network location service): a fix; error code 0 is success, no address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return 0;
    }

    public String getStreet() {
        return "";
    }
}
