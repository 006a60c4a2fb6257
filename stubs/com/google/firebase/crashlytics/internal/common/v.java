package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.f_2;

/** Stands in for Crashlytics' non-fatal logging task under its shrunk name (not served): records the error with its time and thread. */
public class v implements Runnable {
    public final f_2.Controller a;
    public final long b;
    public final Throwable c;
    public final Thread d;

    public v(f_2.Controller controller, long time, Throwable error, Thread thread) {
        this.a = controller;
        this.b = time;
        this.c = error;
        this.d = thread;
    }

    @Override
    public void run() {
        a.nonFatals.add(c);
    }
}
