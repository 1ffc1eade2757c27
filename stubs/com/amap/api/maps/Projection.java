// Stand-in for the AMap 3D map SDK (its jar needs native libraries that cannot load here): screen to map arithmetic (256-pixel tiles, as the SDK's zoom levels).
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class Projection {
    private final View view;
    private final AMap map;

    Projection(View view, AMap map) {
        this.view = view;
        this.map = map;
    }

    /** The area the map view shows with this center and zoom. */
    public LatLngBounds getMapBounds(LatLng center, float zoom) {
        double halfLng = width() * lngPerPixel(zoom) / 2;
        double halfLat = height() * latPerPixel(center, zoom) / 2;
        return new LatLngBounds(new LatLng(center.latitude - halfLat, center.longitude - halfLng),
                new LatLng(center.latitude + halfLat, center.longitude + halfLng));
    }

    /** The point under a pixel of the map view. */
    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        return new LatLng(camera.target.latitude - (point.y - height() / 2.0) * latPerPixel(camera.target, camera.zoom),
                camera.target.longitude + (point.x - width() / 2.0) * lngPerPixel(camera.zoom));
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    private static double lngPerPixel(float zoom) {
        return 360 / (256 * Math.pow(2, zoom));
    }

    private static double latPerPixel(LatLng center, float zoom) {
        return lngPerPixel(zoom) * Math.cos(Math.toRadians(center.latitude));
    }
}
