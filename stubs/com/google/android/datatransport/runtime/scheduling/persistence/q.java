package com.google.android.datatransport.runtime.scheduling.persistence;

/** Stand-in for Firebase transport's shrunk SQLite event store (not served): a_2 maps a query result. */
public final class q {
    private q() {}

    public interface a_2 {
        Object apply(Object input);
    }
}
