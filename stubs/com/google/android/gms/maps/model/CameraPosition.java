package com.google.android.gms.maps.model;

/** Stands in for Play services' CameraPosition (play-services-maps needs Google Play services' map renderer, which this host lacks): the map's zoom and centre. */
public final class CameraPosition {
    public final float zoom;
    public final LatLng target;

    public CameraPosition(float zoom) {
        this(null, zoom);
    }

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
