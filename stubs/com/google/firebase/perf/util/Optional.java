package com.google.firebase.perf.util;

/** Stands in for Firebase Performance's Optional (not served): {@code b()} whether a value is there, {@code a()} the value. */
public final class Optional<T> {
    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public boolean b() {
        return value != null;
    }

    public T a() {
        if (value == null) throw new IllegalStateException("No value present");
        return value;
    }
}
