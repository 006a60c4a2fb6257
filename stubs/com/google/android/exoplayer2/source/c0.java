package com.google.android.exoplayer2.source;

/** Stands in for ExoPlayer's ProgressiveMediaSource under its shrunk name c0 (ExoPlayer is not served): c hears the period's refreshed source info, kept here. */
public class c0 {
    public long durationUs;
    public boolean seekable;
    public boolean live;

    public void c(long durationUs, boolean seekable, boolean live) {
        this.durationUs = durationUs;
        this.seekable = seekable;
        this.live = live;
    }
}
