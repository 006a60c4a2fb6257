package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer's MediaSource (not served on Maven Central): only its media period id. */
public interface MediaSource {

    /** Identifies a media period by the period's uid (also a) and its ad group (-1: not an ad); a() tells whether it is an ad. */
    final class MediaPeriodId {
        public final Object periodUid;
        public final Object a;
        public final int adGroupIndex;

        public MediaPeriodId(Object periodUid) {
            this(periodUid, -1);
        }

        public MediaPeriodId(Object periodUid, int adGroupIndex) {
            this.periodUid = periodUid;
            this.a = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean a() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof MediaPeriodId && java.util.Objects.equals(periodUid, ((MediaPeriodId) other).periodUid)
                    && adGroupIndex == ((MediaPeriodId) other).adGroupIndex;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(periodUid, adGroupIndex);
        }
    }
}
