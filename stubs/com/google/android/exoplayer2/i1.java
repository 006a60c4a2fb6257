package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.w;

/** Stands in for an ExoPlayer playlist class under its shrunk name i1 (not served): its listener {@code h} (a released media period, a downstream format change) and a forwarding callback a_2. */
public class i1 {
    /** Hears that a media period of a window was released. */
    public interface c_2 {
        void h(int windowIndex, w.b_2 mediaPeriodId);

        /** Hears that the downstream format of a media period changed. */
        default void d(int windowIndex, w.b_2 mediaPeriodId, com.google.android.exoplayer2.source.t mediaLoadData) {
        }
    }

    public final c_2 h;

    public i1(c_2 listener) {
        h = listener;
    }

    /** A callback of the playlist; {@code this$0} is the playlist it belongs to. */
    public static final class a_2 {
        public final i1 this$0;

        public a_2(i1 playlist) {
            this$0 = playlist;
        }
    }
}
