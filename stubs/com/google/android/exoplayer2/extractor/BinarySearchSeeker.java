package com.google.android.exoplayer2.extractor;

/** Stands in for ExoPlayer's BinarySearchSeeker (not served): its time converter. */
public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
