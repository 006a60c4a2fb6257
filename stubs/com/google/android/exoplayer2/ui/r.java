package com.google.android.exoplayer2.ui;

/** Stands in for an ExoPlayer UI view under its shrunk name (not served): {@code i(state)} sets its shown state. */
public class r {
    public int state;

    public void i(int state) {
        this.state = state;
    }
}
