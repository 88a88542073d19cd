// Stands in for the AMap SDK: the small table of places (province, city, district adCode, POIs) that
// reverse geocoding, POI search and location fixes answer from.
package com.amap.api.standin;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class Places {
    public static final class Place {
        public final String id, province, city, district, adCode, title, address;
        public final double lat, lng;

        Place(String province, String city, String district, String adCode, String title, String address, double lat, double lng) {
            this.id = adCode + "-" + title;
            this.province = province;
            this.city = city;
            this.district = district;
            this.adCode = adCode;
            this.title = title;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }

        public float distanceTo(double latitude, double longitude) {
            return AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(latitude, longitude));
        }
    }

    private static final List<Place> TABLE = Arrays.asList(
            new Place("福建省", "厦门市", "思明区", "350203", "厦门站", "厦禾路900号", 24.4688, 118.1155),
            new Place("福建省", "厦门市", "思明区", "350203", "中山路步行街", "中山路", 24.4560, 118.0830),
            new Place("福建省", "厦门市", "思明区", "350203", "厦门大学", "思明南路422号", 24.4380, 118.0970),
            new Place("福建省", "厦门市", "思明区", "350203", "莲坂", "嘉禾路", 24.4870, 118.1290),
            new Place("福建省", "厦门市", "湖里区", "350206", "厦门高崎国际机场", "高崎南五路", 24.5440, 118.1280),
            new Place("福建省", "厦门市", "湖里区", "350206", "五缘湾湿地公园", "五缘湾道", 24.5190, 118.1760),
            new Place("浙江省", "杭州市", "西湖区", "330106", "断桥残雪", "北山街", 30.2597, 120.1513),
            new Place("浙江省", "杭州市", "西湖区", "330106", "浙江大学玉泉校区", "浙大路38号", 30.2640, 120.1240),
            new Place("浙江省", "杭州市", "上城区", "330102", "杭州东站", "天城路1号", 30.2910, 120.2130),
            new Place("北京市", "北京市", "东城区", "110101", "北京站", "毛家湾胡同甲13号", 39.9030, 116.4270),
            new Place("北京市", "北京市", "东城区", "110101", "王府井", "王府井大街", 39.9146, 116.4110),
            new Place("上海市", "上海市", "黄浦区", "310101", "人民广场", "人民大道", 31.2317, 121.4752),
            new Place("上海市", "上海市", "黄浦区", "310101", "外滩", "中山东一路", 31.2400, 121.4900));

    private Places() {
    }

    /** The place of the table nearest to the point. */
    public static Place nearest(double lat, double lng) {
        return byDistance(TABLE, lat, lng).get(0);
    }

    /** The places of one district, nearest to the point first. */
    public static List<Place> inDistrict(String adCode, double lat, double lng) {
        List<Place> found = new ArrayList<>();
        for (Place p : TABLE) {
            if (p.adCode.equals(adCode)) found.add(p);
        }
        return byDistance(found, lat, lng);
    }

    /** Places whose title or address holds the keyword; with a city ("厦门" or "厦门市"), only those of it. */
    public static List<Place> search(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) return found;
        for (Place p : TABLE) {
            boolean inCity = city == null || city.isEmpty() || p.city.startsWith(city) || p.adCode.equals(city);
            if (inCity && (p.title.contains(keyword) || p.address.contains(keyword))) found.add(p);
        }
        return found;
    }

    private static List<Place> byDistance(List<Place> places, double lat, double lng) {
        List<Place> sorted = new ArrayList<>(places);
        sorted.sort(Comparator.comparingDouble(p -> p.distanceTo(lat, lng)));
        return sorted;
    }
}
