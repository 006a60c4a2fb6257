package com.google.android.exoplayer2.extractor;

/** Stands in for an ExoPlayer seek map under its shrunk name l (not served): e is the sample rate, j the number of frames. */
public class l_2 {
    public long e;
    public long j;
}
