package com.google.android.exoplayer2.decoder;

/** Stands in for ExoPlayer's DecoderCounters (not served). */
public final class DecoderCounters {
}
