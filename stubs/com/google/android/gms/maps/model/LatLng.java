package com.google.android.gms.maps.model;

/** Stands in for Play services' LatLng (play-services-maps needs Google Play services' map renderer, which this host lacks): a latitude/longitude pair. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
