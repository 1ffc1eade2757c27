// Stand-in for the AMap 3D map SDK (its jar needs native libraries that cannot load here): a polyline kept by its map.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final PolylineOptions options;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    /** The point of the line nearest to the given one (on a plane of degrees, as near enough for a city). */
    public LatLng getNearestLatLng(LatLng point) {
        List<LatLng> points = options.points;
        if (points.isEmpty()) {
            return null;
        }
        LatLng best = points.get(0);
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = i + 1 < points.size() ? points.get(i + 1) : a;
            double dx = b.longitude - a.longitude;
            double dy = b.latitude - a.latitude;
            double length = dx * dx + dy * dy;
            double t = length == 0 ? 0
                    : ((point.longitude - a.longitude) * dx + (point.latitude - a.latitude) * dy) / length;
            t = Math.max(0, Math.min(1, t));
            LatLng candidate = new LatLng(a.latitude + t * dy, a.longitude + t * dx);
            double ex = candidate.longitude - point.longitude;
            double ey = candidate.latitude - point.latitude;
            double distance = ex * ex + ey * ey;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = candidate;
            }
        }
        return best;
    }

    public void remove() {
        owner.remove(this);
    }
}
