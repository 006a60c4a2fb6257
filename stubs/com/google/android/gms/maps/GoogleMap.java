/*
 * Keeps shapes, markers, listeners and camera state in plain fields and draws nothing; unlike Play
 * services' GoogleMap, it never calls its camera or map-loaded listeners.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/** Stands in for Play services' GoogleMap (play-services-maps needs Google Play services' map renderer, which this host lacks): it keeps the listeners it is given. */
public class GoogleMap {
    public final java.util.List<com.google.android.gms.maps.model.PolygonOptions> polygons = new java.util.ArrayList<>();
    public final java.util.List<Marker> markers = new java.util.ArrayList<>();
    private com.google.android.gms.maps.model.CameraPosition cameraPosition = new com.google.android.gms.maps.model.CameraPosition(15f);

    public void setCameraPosition(com.google.android.gms.maps.model.CameraPosition position) {
        cameraPosition = position;
    }

    public void clear() {
        polygons.clear();
        markers.clear();
    }

    /**
     * Returns nothing, unlike Play services, which returns the new Polygon.
     */
    public void addPolygon(com.google.android.gms.maps.model.PolygonOptions options) {
        polygons.add(options);
    }

    public Marker addMarker(com.google.android.gms.maps.model.MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public com.google.android.gms.maps.model.CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public OnInfoWindowClickListener infoWindowClickListener;
    public OnMapLoadedCallback mapLoadedCallback;
    /** Where the last camera animation went; there is no map to draw, so it ends at once. */
    public LatLng cameraTarget;
    /** The zoom the last camera animation went to, or null. */
    public Float cameraZoom;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /**
     * Play services animates over durationMs and calls onFinish later; this moves the camera at
     * once and calls onFinish before returning.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
        cameraPosition = new com.google.android.gms.maps.model.CameraPosition(cameraTarget != null ? cameraTarget : cameraPosition.target, cameraZoom != null ? cameraZoom : cameraPosition.zoom);
        if (callback != null) {
            callback.onFinish();
        }
    }
    public OnCameraIdleListener cameraIdleListener;
    public OnInfoWindowCloseListener infoWindowCloseListener;
    /** Maps positions to screen points; a test or caller may set its own. */
    public Projection projection = new Projection();

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public OnCameraMoveStartedListener cameraMoveStartedListener;

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public OnCameraMoveListener cameraMoveListener;

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        infoWindowCloseListener = listener;
    }

    public Projection getProjection() {
        return projection;
    }
}
