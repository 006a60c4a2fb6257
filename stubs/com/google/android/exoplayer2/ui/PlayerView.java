package com.google.android.exoplayer2.ui;

/**
 * Stands in for ExoPlayer's PlayerView (ExoPlayer is not served): its type, and the resize mode
 * a screen sets (4: zoom to fill).
 */
public class PlayerView {
    private int resizeMode;

    public PlayerView(android.content.Context context) {}

    public void setResizeMode(int resizeMode) { this.resizeMode = resizeMode; }

    public int getResizeMode() { return resizeMode; }
}
