package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * Stands in for Play services' SupportMapFragment (play-services-maps needs Google Play services' map renderer, which this host lacks): it draws no map, and hands its
 * one {@link GoogleMap} to each caller of {@link #getMapAsync} on the main thread.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
