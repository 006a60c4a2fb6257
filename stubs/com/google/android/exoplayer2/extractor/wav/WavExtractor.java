package com.google.android.exoplayer2.extractor.wav;

/** Stand-in for ExoPlayer's WavExtractor (not served): a WAV container reader; only its type is used. */
public final class WavExtractor implements com.google.android.exoplayer2.extractor.e_2 {
}
