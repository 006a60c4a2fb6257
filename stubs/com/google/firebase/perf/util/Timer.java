package com.google.firebase.perf.util;

/** Stands in for Firebase Performance's timer (not served): {@code a} wall time in microseconds, {@code b} monotonic time in microseconds, both taken when made. */
public class Timer {
    public final long a;
    public final long b;

    public Timer() {
        this(System.currentTimeMillis() * 1000L, System.nanoTime() / 1000L);
    }

    public Timer(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
