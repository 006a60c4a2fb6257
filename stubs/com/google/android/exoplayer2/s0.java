package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's internal player under its shrunk name s0 (not served): only its playback info update, d_2. */
public final class s0 {
    private s0() {}

    /**
     * A playback info update: the new info b, operation acks c, whether a position discontinuity
     * came (d) with its reason (e), whether a play-when-ready change came (f) with its reason (g).
     */
    public static final class d_2 {
        public j1 b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;

        public d_2(j1 playbackInfo) {
            b = playbackInfo;
        }
    }
}
