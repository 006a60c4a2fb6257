package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/** Stands in for Play services' MapView (play-services-maps needs Google Play services' map renderer, which this host lacks): there is no map to draw, so its map is ready at once. */
public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    /** The lifecycle calls its screen forwards (no map: nothing to start, keep or release). */
    public void onCreate(android.os.Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onSaveInstanceState(android.os.Bundle outState) {}

    public void onLowMemory() {}

    public void onDestroy() {}

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(new GoogleMap());
    }
}
