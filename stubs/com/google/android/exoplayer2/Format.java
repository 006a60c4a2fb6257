package com.google.android.exoplayer2;

/** Stands in for ExoPlayer's Format (not served): l is its sample MIME type. */
public class Format {
    public String l;
}
