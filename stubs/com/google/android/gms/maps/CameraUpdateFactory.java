package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stands in for Play services' CameraUpdateFactory (play-services-maps needs Google Play services' map renderer, which this host lacks). */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        CameraUpdate update = new CameraUpdate(latLng);
        update.zoom = zoom;
        return update;
    }

    public static CameraUpdate zoomTo(float zoom) {
        CameraUpdate update = new CameraUpdate(null);
        update.zoom = zoom;
        return update;
    }
}
