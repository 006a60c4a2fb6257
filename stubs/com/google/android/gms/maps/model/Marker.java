package com.google.android.gms.maps.model;

/** Stands in for Play services' map Marker (play-services-maps is not served); only its type is used. */
public class Marker {
}
