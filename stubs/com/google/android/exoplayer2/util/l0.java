package com.google.android.exoplayer2.util;

/** Stands in for ExoPlayer's Util under its shrunk name l0 (not served): j clamps a value into [min, max]; {@code a} is the device's SDK level. */
public final class l0 {
    public static final int a = android.os.Build.VERSION.SDK_INT;

    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
