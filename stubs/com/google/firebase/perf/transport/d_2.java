package com.google.firebase.perf.transport;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands in for Firebase Performance's TransportManager under its shrunk name (not served): the
 * fields its initialisation fills, the queue {@code b} of events logged before it, the executor
 * {@code i} that sends them, and {@code a(event)} / {@code c(trace, state)} that send one (here: keeps it in {@code sent}).
 */
public final class d_2 {
    public static d_2 s;

    public final ConcurrentLinkedQueue<Object> b = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean c = new AtomicBoolean(false);
    public final FirebaseApp d;
    public final Object g;
    public a_2 h;
    public final Executor i;
    public Context j;
    public com.google.firebase.perf.config.a_2 k;
    public c_2 l;
    public com.google.firebase.perf.application.a_2 m;
    public com.google.firebase.perf.v1.c_2.Builder n;
    public String o;
    public final List<Object> sent = new ArrayList<>();

    public d_2(FirebaseApp app, Object transportFactoryProvider, Executor executor) {
        this.d = app;
        this.g = transportFactoryProvider;
        this.i = executor;
        s = this;
    }

    public void a(Object event) {
        sent.add(event);
    }

    /** Logs a pending event in its app state (kept in {@code sent}). */
    public void d(Object event, Object state) {
        sent.add(event);
    }

    /** Logs a trace metric seen in the given app state (kept in {@code sent}). */
    public void c(com.google.firebase.perf.v1.j_2 trace, com.google.firebase.perf.v1.ApplicationProcessState state) {
        sent.add(trace);
    }
}
