package com.google.android.gms.maps;

/** Stands in for Play services' SupportMapFragment (play-services-maps is not served): its map is the GoogleMap stand-in, handed to each caller at once. */
public class SupportMapFragment extends androidx.fragment.app.Fragment {
    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
