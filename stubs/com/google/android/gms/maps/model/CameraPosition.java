package com.google.android.gms.maps.model;

/** Stands in for Play services' CameraPosition (play-services-maps is not served): the map's zoom. */
public final class CameraPosition {
    public final float zoom;

    public CameraPosition(float zoom) {
        this.zoom = zoom;
    }
}
