package com.google.android.exoplayer2;

/**
 * Stands in for ExoPlayer's SimpleExoPlayer (not served), with the shrunk members the app calls: {@code F()}
 * checks that it is called on the player's thread, {@code h0} is its volume.
 */
public class SimpleExoPlayer {
    public float h0 = 1f;

    public void F() {
    }

    public float getVolume() {
        return h0;
    }

    public void setVolume(float value) {
        h0 = value;
    }
}
