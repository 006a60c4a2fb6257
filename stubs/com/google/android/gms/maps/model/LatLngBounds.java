package com.google.android.gms.maps.model;

/** Stands in for Play services' LatLngBounds (play-services-maps is not served): a map area. */
public final class LatLngBounds {
}
