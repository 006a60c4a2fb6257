package com.google.android.exoplayer2;

/** Stands in for ExoPlayer's PlaybackParameters (not served): speed and pitch. */
public class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
