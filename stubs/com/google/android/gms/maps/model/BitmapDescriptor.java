package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Stands in for Play services' BitmapDescriptor (play-services-maps needs Google Play services' map renderer, which this host lacks): a marker image. */
public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
