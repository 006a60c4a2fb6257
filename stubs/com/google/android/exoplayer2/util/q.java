package com.google.android.exoplayer2.util;

/** Stands in for ExoPlayer's ListenerSet (shrunk name q; not served). */
public class q {
    /** An event sent to each listener of the set. */
    public interface a_2<T> {
        void invoke(T listener);
    }
}
