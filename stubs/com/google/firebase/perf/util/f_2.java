package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

/** Stands in for Firebase Performance's Rate (not served): so many tokens per time unit. */
public final class f_2 {
    public final long tokens;
    public final long time;
    public final TimeUnit unit;

    public f_2(long tokens, long time, TimeUnit unit) {
        this.tokens = tokens;
        this.time = time;
        this.unit = unit;
    }
}
