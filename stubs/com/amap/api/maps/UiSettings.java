// Stand-in for the AMap 3D map SDK (its jar needs native libraries that cannot load here): map gesture and control switches; there are no gestures here.
package com.amap.api.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
