package com.google.android.exoplayer2.mediacodec;

/**
 * Stands in for ExoPlayer's asynchronous codec callback under its shrunk name g_2 (not served): its lock {@code a},
 * pending flush count {@code k}, shut-down flag {@code l}, the flush's completion {@code a()} and its failure {@code b}.
 */
public class g_2 {
    public final Object a = new Object();
    public long k;
    public boolean l;
    public int flushesCompleted;
    public IllegalStateException error;

    public void a() {
        flushesCompleted++;
    }

    public void b(IllegalStateException e) {
        error = e;
    }
}
