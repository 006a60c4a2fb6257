package com.google.android.exoplayer2.source.chunk;

/**
 * Stand-in for an ExoPlayer chunk class under its shrunk name (ExoPlayer is not served); only its
 * nested callback type a_2, which the app's merged dispatcher implements, is used.
 */
public final class f_2 {
    public interface a_2 {
    }
}
