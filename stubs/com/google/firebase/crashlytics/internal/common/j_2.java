package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Callable;

/** Stands in for Crashlytics' runnable-to-callable wrapper under its shrunk name (not served). */
public class j_2 implements Callable<Void> {
    private final Runnable a;

    public j_2(Runnable a) {
        this.a = a;
    }

    @Override
    public Void call() {
        a.run();
        return null;
    }
}
