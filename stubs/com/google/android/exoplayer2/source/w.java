package com.google.android.exoplayer2.source;

/** Stands in for an ExoPlayer media source class under its shrunk name w (not served); b_2 is its media period id. */
public class w {
    /** A media period id; {@code b} is the period's uid. */
    public static final class b_2 {
        public final Object b;

        public b_2(Object periodUid) {
            b = periodUid;
        }
    }
}
