package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.decoder.DecoderCounters;

/** Stands in for ExoPlayer's AudioRendererEventListener under its shrunk name n; a_2 is its event dispatcher. */
public interface n {
    void J1(DecoderCounters counters);

    /** The audio renderer was disabled, with its decoder counters. */
    default void F2(DecoderCounters counters) {
    }

    /** The audio decoder named was released. */
    default void g0(String decoderName) {
    }

    /** The audio codec failed. */
    default void A1(Exception error) {
    }

    final class a_2 {
        public final n b;

        public a_2(n listener) {
            b = listener;
        }
    }
}
