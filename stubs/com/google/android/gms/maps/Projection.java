package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.LatLng;

/** Stands in for Play services' map Projection (not served): with no map drawn, a position lands at the screen origin unless offset. */
public class Projection {
    public int offsetX;
    public int offsetY;

    public Point toScreenLocation(LatLng location) {
        return new Point(offsetX, offsetY);
    }
}
