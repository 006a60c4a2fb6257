package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.e_2;

/** Stand-in for ExoPlayer's MPEG-TS extractor (ExoPlayer is not served): no media is read here. */
public final class TsExtractor implements e_2 {
}
