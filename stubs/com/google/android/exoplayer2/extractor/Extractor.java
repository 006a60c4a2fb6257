package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer's Extractor (ExoPlayer is not served): a container-format reader. */
public interface Extractor {
}
