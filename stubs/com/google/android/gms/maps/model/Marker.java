package com.google.android.gms.maps.model;

/** Stands in for Play services' map Marker (play-services-maps is not served): the options it was added with. */
public class Marker {
    public final MarkerOptions options;

    public Marker() {
        this(null);
    }

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
