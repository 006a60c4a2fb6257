package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stands in for Play services' CameraUpdate (play-services-maps is not served): the target the camera moves to. */
public final class CameraUpdate {
    public final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
