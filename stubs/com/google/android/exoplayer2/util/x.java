package com.google.android.exoplayer2.util;

/** Stands in for ExoPlayer's NetworkTypeObserver under its shrunk name x (not served): {@code c()} the network type seen last, {@code a_2} a listener of it. */
public class x {
    public int networkType;

    public int c() {
        return networkType;
    }

    public interface a_2 {
        void a(int networkType);
    }
}
