// Stand-in for AMap search's PoiSearch: instead of AMap's servers it searches the places file
// places.json (on the class path: name, address, lat, lng, type, city, province, district). A keyword
// matches name, address, type or district (an empty one matches all); type and city filter when given;
// a SearchBound keeps places within its radius of its centre (nearest first when asked). Pages are
// pageSize long, counted from pageNum 0. The answer (code 1000) reaches the listener on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private static JSONArray places;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored here, because the places are read from the class path and not fetched
     * through AMap's servers.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The whole search, including the first read of places.json, runs on the calling thread before
     * the answer is posted. AMap searches in the background instead. A missing or unreadable file
     * throws here rather than reaching the listener as an error code.
     */
    public void searchPOIAsyn() {
        PoiResult result = new PoiResult(query, search());
        OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onPoiSearched(result, 1000);
        });
    }

    private ArrayList<PoiItem> search() {
        JSONArray all = places();
        String keyword = lower(query.keyword);
        List<double[]> hits = new ArrayList<>(); // {index, distance}
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.optJSONObject(i);
            if (!keyword.isEmpty() && !(lower(p.optString("name")).contains(keyword)
                    || lower(p.optString("address")).contains(keyword)
                    || lower(p.optString("type")).contains(keyword)
                    || lower(p.optString("district")).contains(keyword))) continue;
            if (!lower(query.ctgr).isEmpty() && !lower(p.optString("type")).contains(lower(query.ctgr))) continue;
            if (!lower(query.city).isEmpty() && !lower(p.optString("city")).contains(lower(query.city))) continue;
            double distance = 0;
            if (bound != null && bound.center != null) {
                distance = metres(bound.center.getLatitude(), bound.center.getLongitude(),
                        p.optDouble("lat"), p.optDouble("lng"));
                if (distance > bound.radius) continue;
            }
            hits.add(new double[]{i, distance});
        }
        if (bound != null && bound.distanceSort) hits.sort(Comparator.comparingDouble(h -> h[1]));
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, query.pageNum) * query.pageSize;
        for (int i = from; i < hits.size() && i < from + query.pageSize; i++) {
            JSONObject p = all.optJSONObject((int) hits.get(i)[0]);
            // Only the location and the name are passed on. The address, type and distance matched
            // above are dropped, while AMap's PoiItem carries more than these two fields.
            page.add(new PoiItem(new LatLonPoint(p.optDouble("lat"), p.optDouble("lng")), p.optString("name")));
        }
        return page;
    }

    private static synchronized JSONArray places() {
        if (places == null) {
            try (InputStream in = PoiSearch.class.getResourceAsStream("/places.json")) {
                if (in == null) throw new IllegalStateException("places.json is not on the class path");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                places = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("PoiSearch: cannot read places.json", e);
            }
        }
        return places;
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    public static class Query {
        final String keyword;
        final String ctgr;
        final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.ctgr = ctgr;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
