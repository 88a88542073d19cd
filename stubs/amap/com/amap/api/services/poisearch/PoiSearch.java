// Stands in for the AMap SDK: keyword search in the places table (standin.Places), within the query's
// city when it is limited to it; pages start at 1. The answer comes on the main looper with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword, category, city;
        private boolean cityLimit;
        private int pageNum = 1, pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setCityLimit(boolean limit) {
            cityLimit = limit;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) throw new AMapException("context is null");
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(() -> {
            if (listener == null) return;
            ArrayList<PoiItem> page = new ArrayList<>();
            if (query == null) {
                listener.onPoiSearched(new PoiResult(page), 1901);
                return;
            }
            List<Places.Place> found = Places.search(query.keyword, query.cityLimit ? query.city : null);
            int from = Math.max(0, query.pageNum - 1) * query.pageSize;
            for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
                Places.Place p = found.get(i);
                page.add(new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.title, p.address));
            }
            listener.onPoiSearched(new PoiResult(page), 1000);
        });
    }
}
