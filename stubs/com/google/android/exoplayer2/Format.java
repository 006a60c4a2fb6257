package com.google.android.exoplayer2;

/** Stands in for ExoPlayer's Format (not served): l is its sample MIME type, q x r its width and height (-1 when unknown). */
public class Format {
    public String l;
    public int q = -1;
    public int r = -1;
}
