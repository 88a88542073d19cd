// Stands in for the AMap SDK: the map of a MapView or AMapNaviView. It keeps what is added to it, its
// camera and settings, and with the my-location layer on reports the device position (standin.Position).
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.standin.Position;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    /** Polylines, polygons, circles and tile overlays, as their options. */
    private final List<Object> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean trafficEnabled, myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private final Runnable myLocationTick = this::reportMyLocation;

    public AMap(View view) {
        this.view = view;
    }

    void load() {
        handler.post(() -> {
            if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, () -> infoWindowAdapter);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        overlays.add(options);
        return new Polyline(options, overlays);
    }

    public void addPolygon(PolygonOptions options) {
        overlays.add(options);
    }

    public void addCircle(CircleOptions options) {
        overlays.add(options);
    }

    public void addTileOverlay(TileOverlayOptions options) {
        overlays.add(options);
    }

    public void clear() {
        markers.clear();
        overlays.clear();
    }

    /** The my-location dot is no overlay of this map, so keeping it changes nothing here. */
    public void clear(boolean keepMyLocationOverlay) {
        clear();
    }

    /** Every marker of the map (the stand-in draws nothing, so all count as on screen). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 250, null);
    }

    /** Moves the camera at once; listeners hear the change and its end. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        camera = update.move.apply(camera, view.getWidth(), view.getHeight());
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
        if (callback != null) callback.onFinish();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** On: reports the device position to the my-location listener at the style's interval. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        handler.removeCallbacks(myLocationTick);
        if (enabled) handler.post(myLocationTick);
    }

    private void reportMyLocation() {
        if (!myLocationEnabled) return;
        if (myLocationChangeListener != null) {
            LatLng here = Position.get();
            Location location = new Location("gps");
            location.setLatitude(here.latitude);
            location.setLongitude(here.longitude);
            location.setTime(System.currentTimeMillis());
            myLocationChangeListener.onMyLocationChange(location);
        }
        handler.postDelayed(myLocationTick, myLocationStyle.getInterval());
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }
}
