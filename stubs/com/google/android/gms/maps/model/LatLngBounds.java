package com.google.android.gms.maps.model;

/** Stands in for Play services' LatLngBounds (play-services-maps needs Google Play services' map renderer, which this host lacks): a map area. */
public final class LatLngBounds {
}
