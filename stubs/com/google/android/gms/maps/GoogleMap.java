package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

/** Stands in for Play services' GoogleMap (play-services-maps is not served): it keeps the listeners it is given. */
public class GoogleMap {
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
