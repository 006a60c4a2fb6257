package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Stands in for Play services' BitmapDescriptorFactory (play-services-maps needs Google Play services' map renderer, which this host lacks). */
public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
