package com.google.firebase.perf.transport;

/** Stands in for Firebase Performance's pending log under its shrunk name b_2 (not served): {@code a} the event builder, {@code b} the app state. */
public final class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object event, Object state) {
        a = event;
        b = state;
    }
}
