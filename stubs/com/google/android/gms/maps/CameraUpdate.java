package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stands in for Play services' CameraUpdate (play-services-maps needs Google Play services' map renderer, which this host lacks): the target the camera moves to. */
public final class CameraUpdate {
    public final LatLng target;
    /** The zoom it goes to, or null to keep the zoom. */
    public Float zoom;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
