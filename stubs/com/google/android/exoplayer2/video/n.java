package com.google.android.exoplayer2.video;

/** Stands in for ExoPlayer's VideoSize under its shrunk name n (not served): a video's width and height. */
public final class n {
    public final int a;
    public final int b;

    public n(int width, int height) {
        a = width;
        b = height;
    }
}
