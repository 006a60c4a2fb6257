package com.google.android.gms.maps;

/** Stands in for Play services' OnMapReadyCallback (play-services-maps needs Google Play services' map renderer, which this host lacks). */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
