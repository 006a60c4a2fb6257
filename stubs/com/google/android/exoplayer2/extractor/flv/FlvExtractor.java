package com.google.android.exoplayer2.extractor.flv;

import com.google.android.exoplayer2.extractor.Extractor;

/** Stand-in for ExoPlayer's FLV extractor (ExoPlayer is not served). */
public final class FlvExtractor implements Extractor {
}
