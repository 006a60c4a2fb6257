package com.google.android.gms.tasks;

/** Stands in for Play services' Tasks under its shrunk name h (the served jar names it Tasks): {@code e} makes a task completed with a result, {@code d} one failed with an exception. */
public final class h_2 {
    public static <T> Task<T> e(T result) {
        return Tasks.forResult(result);
    }

    public static <T> Task<T> d(Exception exception) {
        return Tasks.forException(exception);
    }
}
