// Stand-in for the AMap search SDK (a remote POI service): searches the local server stand-in at the system property house.server (GET /poi/search); with none set it finds nothing.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Searches go over HTTP to the server named by the system property house.server, not to AMap's
 * service. With no property set, the listener gets an empty page with code 1000. Any exception
 * from the request or the JSON gives code 1804 with an empty page. onPoiItemSearched is never
 * called here.
 */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query asked = query;
        final SearchBound near = bound;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiItem> pois = new ArrayList<>();
                int code = AMapException.CODE_AMAP_SUCCESS;
                String server = System.getProperty("house.server");
                if (server != null) {
                    try {
                        pois = search(server, asked, near);
                    } catch (Exception e) {
                        code = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
                    }
                }
                final PoiResult result = new PoiResult(asked, pois);
                final int rCode = code;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(result, rCode);
                        }
                    }
                });
            }
        }).start();
    }

    /** GET {server}/poi/search?keywords=&type=&city=&page=&size=[&lat=&lng=&radius=], answered by {"pois":[{"title":..,"lat":..,"lng":..}, ...]}. */
    private static ArrayList<PoiItem> search(String server, Query query, SearchBound bound) throws Exception {
        Uri.Builder uri = Uri.parse(server).buildUpon().appendEncodedPath("poi/search")
                .appendQueryParameter("keywords", query.keyword)
                .appendQueryParameter("type", query.type)
                .appendQueryParameter("city", query.city)
                .appendQueryParameter("page", String.valueOf(query.pageNum))
                .appendQueryParameter("size", String.valueOf(query.pageSize));
        if (bound != null) {
            uri.appendQueryParameter("lat", String.valueOf(bound.center.getLatitude()))
                    .appendQueryParameter("lng", String.valueOf(bound.center.getLongitude()))
                    .appendQueryParameter("radius", String.valueOf(bound.radius));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            JSONArray array = new JSONObject(body.toString("UTF-8")).optJSONArray("pois");
            ArrayList<PoiItem> pois = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject poi = array.getJSONObject(i);
                pois.add(new PoiItem(null, new LatLonPoint(poi.getDouble("lat"), poi.getDouble("lng")),
                        poi.optString("title"), null));
            }
            return pois;
        } finally {
            connection.disconnect();
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String keyword, String type) {
            this(keyword, type, "");
        }

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /**
         * isDistanceSort is ignored here, unlike the SDK, which sorts results by distance when it
         * is true.
         */
        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }
}
