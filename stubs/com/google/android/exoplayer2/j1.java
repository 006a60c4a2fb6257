package com.google.android.exoplayer2;

/** Stands in for ExoPlayer's PlaybackInfo under its shrunk name j1 (not served): m is the playback suppression reason. */
public class j1 {
    /** The timeline (a), the playing period (b), the discontinuity start position (d) and the position (r), in microseconds. */
    public Timeline a = new Timeline();
    public com.google.android.exoplayer2.source.MediaSource.MediaPeriodId b;
    public long d;
    public long r;
    public int m;
    /** The playback error, or null. */
    public PlaybackException f;
    /** The playback speed and pitch. */
    public PlaybackParameters n;
}
