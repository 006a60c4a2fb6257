package com.google.android.exoplayer2.source.smoothstreaming;

/** Stands in for ExoPlayer's SmoothStreaming media source (not served): {@code c()} starts loading its manifest (counted; no network here). */
public class SsMediaSource {
    public int manifestLoads;

    public void c() {
        manifestLoads++;
    }
}
