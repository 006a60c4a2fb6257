package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

/** Stands in for ExoPlayer's TrackGroup under a shrunk name (not served): {@code a} its length, {@code d} its formats. */
public final class l0 {
    public final int a;
    public final Format[] d;

    public l0(Format... formats) {
        this.d = formats;
        this.a = formats.length;
    }
}
