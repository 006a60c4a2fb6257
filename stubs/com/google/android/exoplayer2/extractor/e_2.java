package com.google.android.exoplayer2.extractor;

/** Stands in for ExoPlayer's Extractor under a shrunk name (not served); only its type is used. */
public interface e_2 {
}
