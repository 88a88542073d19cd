/*
 * Serves AMap as both the info-window adapter and the marker-click listener, so a tap opens the
 * window this class builds. Each getInfoWindow call inflates a fresh layout and overwrites the
 * shared fields with its views and the car's values. Those fields therefore reflect only the last
 * marker drawn.
 */
package com.syrelio.driver.module.amap;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.Car;
import com.zenmevex.utils.SpannableWrap;

/**
 * Info window for a car marker: shows the marker's snippet, or else the car's distance and duration.
 */
public class AMapPasMarkerAdapter implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {
    private Context context;
    /**
     * Set from the last Car drawn by getInfoWindow.
     */
    double distance;
    double duration;
    int mainStatus;
    TextView bubbleNumberView;
    LinearLayout bubbleMoneyLayout;

    public AMapPasMarkerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true tells the map that the click was handled here.
        marker.showInfoWindow();
        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_pas_marker, null);
        bubbleMoneyLayout = (LinearLayout) view.findViewById(R.id.ll_bubble_money);
        bubbleNumberView = (TextView) view.findViewById(R.id.tv_bubble_number);
        // A null or empty snippet selects the car text. Such markers must carry a Car object: any
        // other type fails the cast with ClassCastException, and a null object fails with
        // NullPointerException.
        if (TextUtils.isEmpty(marker.getSnippet())) {
            Car car = (Car) marker.getObject();
            distance = car.getDistance();
            duration = car.getDuration();
            mainStatus = car.getMainStatus();
            // The label depends only on whether mainStatus equals 410. The text runs label,
            // distance, unit, then duration and minutes, in two alternating colors. String.valueOf
            // keeps the decimal, so a distance of 3.5 and a duration of 12.0 show as 3.5 and 12.0.
            SpannableWrap.setText(mainStatus == 410 ? "接驾总里程" : "送驾总里程")
                    .textColor(Color.parseColor("#585E71")).append(String.valueOf(distance))
                    .textColor(Color.parseColor("#3e88f5")).append("公里\n")
                    .textColor(Color.parseColor("#585E71")).append("预计行驶")
                    .textColor(Color.parseColor("#585E71")).append(String.valueOf(duration))
                    .textColor(Color.parseColor("#3e88f5")).append("分钟").textColor(Color.parseColor("#585E71")).into(bubbleNumberView);
        } else {
            bubbleNumberView.setText(marker.getSnippet());
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null; the window comes entirely from getInfoWindow, which always returns its
        // inflated view.
        return null;
    }

}
