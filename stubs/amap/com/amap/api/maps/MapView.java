// Stands in for the AMap SDK: the map view, a plain View holding its AMap.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /** The map counts as loaded once the main looper runs after onCreate. */
    public void onCreate(Bundle savedInstanceState) {
        map.load();
    }

    // Nothing is drawn, so pausing, resuming and saving keep no state of their own.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Takes everything off the map. */
    public void onDestroy() {
        map.clear();
    }
}
