package com.google.android.exoplayer2.extractor;

/** Stands in for ExoPlayer's SeekMap under its shrunk name o (ExoPlayer is not served): i its duration in microseconds, d whether it can seek; b_2 a seek map that cannot seek. */
public interface o {
    long i();

    boolean d();

    class b_2 implements o {
        private final long durationUs;

        public b_2(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long i() {
            return durationUs;
        }

        @Override
        public boolean d() {
            return false;
        }
    }
}
