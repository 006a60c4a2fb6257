package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

/** Stands in for Play services' GoogleMap (play-services-maps is not served): it keeps the listeners it is given. */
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

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }
}
