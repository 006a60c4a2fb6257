package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.decoder.DecoderCounters;

/** Stands in for ExoPlayer's VideoRendererEventListener under its shrunk name m (not served); a_2 is its event dispatcher. */
public interface m {
    /** The video renderer was disabled, with its decoder counters. */
    void y2(DecoderCounters counters);

    /** The video size changed. */
    default void onVideoSizeChanged(n videoSize) {
    }

    /** The video codec failed. */
    default void w2(Exception error) {
    }

    final class a_2 {
        public final m b;

        public a_2(m listener) {
            b = listener;
        }
    }
}
