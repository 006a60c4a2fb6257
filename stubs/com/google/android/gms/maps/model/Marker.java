package com.google.android.gms.maps.model;

/** Stands in for Play services' map Marker (play-services-maps is not served); only its type is used. */
public class Marker {

    public boolean removed;

    /** Takes the marker off the map. */
    public void remove() {
        removed = true;
    }
}
