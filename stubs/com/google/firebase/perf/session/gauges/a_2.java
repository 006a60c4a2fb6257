package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Stands in for Firebase Performance's gauge collector under its shrunk name (not served): {@code b} reads a gauge at a time (null: none), {@code a} keeps the readings. */
public class a_2 {
    public final ConcurrentLinkedQueue<Object> a = new ConcurrentLinkedQueue<>();
    public Object nextReading;

    public Object b(Timer timer) {
        Object reading = nextReading;
        nextReading = null;
        return reading;
    }
}
