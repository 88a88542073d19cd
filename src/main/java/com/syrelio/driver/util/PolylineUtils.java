/*
 * Converts between lists of LatLng points and the encoded polyline text format at five decimal
 * places. Each point is stored as its latitude and longitude difference from the previous point.
 * Each difference is zigzag-signed and written as 5-bit groups offset by 63 into printable
 * characters. Decoding reverses the steps of encoding.
 */
package com.syrelio.driver.util;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineUtils {
    public static List<LatLng> decodePolyline(String encodedPolyline) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0;
        int len = encodedPolyline.length();
        int lat = 0;
        int lng = 0;
        // Each pass reads one latitude and then one longitude, so a string that ends in the middle
        // of a value throws StringIndexOutOfBoundsException. An empty string gives an empty list.
        while (index < len) {
            // Step 1: decode latitude 解码纬度
            int shift = 0;
            int result = 0;
            while (true) {
                int b = encodedPolyline.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
                if (b < 0x20) {
                    break;
                }
            }
            // The low bit holds the sign: 1 decodes to ~0, which is -1, and 34 decodes to 17.
            int dlat = (((result & 1) != 0 ? ~(result >> 1) : (result >> 1)));
            lat += dlat;

            // Step 2: decode longitude 解码经度
            shift = 0;
            result = 0;
            while (true) {
                int b = encodedPolyline.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
                if (b < 0x20) {
                    break;
                }
            }

            int dlng = (((result & 1) != 0 ? ~(result >> 1) : (result >> 1)));
            lng += dlng;

            // The running totals are in units of 0.00001 degree, so 3850000 becomes 38.5.
            LatLng p = new LatLng(((double) lat / 1E5), ((double) lng / 1E5));
            poly.add(p);
        }

        return poly;
    }

    private static void appendEncodedValue(long value, StringBuffer result) {

        //Shift left and invert the bits of negative values
        boolean negative = value < 0;
        // Example: 17 doubles to 34 and is written as a (chunk 2 with the 0x20 flag) followed by @
        // (the remaining 1). -1 becomes ~(-2), which is 1, and is written as @.
        value = value << 1;
        if (negative) {
            value = ~value;
        }
        long r;
        //Emit 5-bit chunks starting from the lowest bits
        while (value >= 0x20) {
            //OR with 0x20 marks that more chunks follow
            r = (value & 0x1F) | 0x20;
            r += 63;
            result.append(Character.toChars((int) r));
            value >>= 5;
        }
        value += 63;
        result.append(Character.toChars((int) value));
    }

    public static String encodePolyline(List<LatLng> vertices) {//Incoming point list

        StringBuffer result = new StringBuffer();

        long lastLat = 0;
        long lastLon = 0;

        for (LatLng point : vertices) {
            long lat = Math.round(point.latitude * 1E5);//Keep 5 decimal places
            long lon = Math.round(point.longitude * 1E5);//Same as above

            // The first point is measured from 0,0, so it is written as its full scaled value.
            long dLat = lat - lastLat;//Save the difference
            long dLon = lon - lastLon;

            appendEncodedValue(dLat, result);
            appendEncodedValue(dLon, result);

            lastLat = lat;
            lastLon = lon;
        }
        return result.toString();
    }

}
