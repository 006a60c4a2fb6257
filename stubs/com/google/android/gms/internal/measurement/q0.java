package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Play services measurement class under its shrunk name (not served): its static
 * {@code e} is set once the logging backend is up; app code logs exceptions only when it is non-null.
 */
public final class q0 {
    public static Object e;

    private q0() {
    }
}
