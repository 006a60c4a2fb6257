package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.source.w;

/** Stands in for ExoPlayer's AdsMediaSource (not served): the content's period id {@code n} and a callback b_2 of the source. */
public class AdsMediaSource {
    public static final w.b_2 n = new w.b_2(new Object());

    /** A callback of the ads source; {@code this$0} is the source it belongs to. */
    public static final class b_2 {
        public final AdsMediaSource this$0;

        public b_2(AdsMediaSource source) {
            this$0 = source;
        }
    }
}
