package com.google.android.exoplayer2;

/** Stands in for ExoPlayer's PlaybackInfo under its shrunk name j1 (not served): m is the playback suppression reason. */
public class j1 {
    public int m;
    /** The playback error, or null. */
    public PlaybackException f;
    /** The playback speed and pitch. */
    public PlaybackParameters n;
}
