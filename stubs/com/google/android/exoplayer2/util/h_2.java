package com.google.android.exoplayer2.util;

/** Stands in for ExoPlayer's Consumer under a shrunk name (not served). */
public interface h_2<T> {
    void accept(T value);
}
