package com.google.android.gms.maps.model;

/** Stands in for Play services' map Marker (play-services-maps needs Google Play services' map renderer, which this host lacks): position, title, its info window state and the options it was added with. */
public class Marker {
    /** The options the marker was added with, if any. */
    public final MarkerOptions options;
    private LatLng position;
    private String title;
    private boolean infoWindowShown;
    public float anchorU;
    public float anchorV;

    public Marker() {
        this(null);
    }

    public Marker(MarkerOptions options) {
        this.options = options;
        if (options != null) position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setInfoWindowAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean removed;

    /** Takes the marker off the map. */
    public void remove() {
        removed = true;
    }
}
