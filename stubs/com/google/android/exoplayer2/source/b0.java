package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.o;

/**
 * Stands in for ExoPlayer's ProgressiveMediaPeriod under its shrunk name b0 (ExoPlayer is not served):
 * its seek map y, duration z, live flag A, data type B, stream metadata r, known-length flag F, listener g
 * and prepared flag v; y() finishes preparing (no tracks to wait for here).
 */
public class b0 {
    public o y;
    public long z;
    public boolean A;
    public int B;
    public Object r;
    public boolean F;
    public Object g;
    public boolean v;

    public void y() {
        v = true;
    }
}
