package com.google.android.exoplayer2.source.rtsp;

/** Stands in for an ExoPlayer RTSP class under its shrunk name k_2 (not served): {@code a} is its posted step, here only counted. */
public class k_2 {
    public int runs;

    public static void a(k_2 target) {
        target.runs++;
    }
}
