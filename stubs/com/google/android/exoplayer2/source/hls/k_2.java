package com.google.android.exoplayer2.source.hls;

/**
 * Stands in for ExoPlayer's HLS sample stream wrapper under its shrunk name (ExoPlayer is not
 * served): {@code C} marks that its tracks have ended, {@code C()} finishes preparing.
 */
public class k_2 {
    public boolean C;
    public boolean prepared;

    public void C() {
        prepared = true;
    }
}
