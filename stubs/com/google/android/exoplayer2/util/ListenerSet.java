package com.google.android.exoplayer2.util;

/** Stands in for ExoPlayer's ListenerSet under its real name (not served): the event sent to each listener. */
public class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }
}
