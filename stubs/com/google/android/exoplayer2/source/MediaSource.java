package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer's MediaSource (not served on Maven Central): only its media period id. */
public interface MediaSource {

    /** Identifies a media period by the period's uid. */
    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
