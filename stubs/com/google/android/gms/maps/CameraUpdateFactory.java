package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stands in for Play services' CameraUpdateFactory (play-services-maps is not served). */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }
}
