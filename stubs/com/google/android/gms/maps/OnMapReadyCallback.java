package com.google.android.gms.maps;

/** Stands in for Play services' OnMapReadyCallback (play-services-maps is not served). */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
