package com.google.firebase.perf.application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Stands in for Firebase Performance's AppStateMonitor under its shrunk name (not served): who asked to hear of app state changes. */
public final class a_2 {
    private static a_2 instance;
    public final List<WeakReference<?>> callbacks = new ArrayList<>();

    public static synchronized a_2 a() {
        if (instance == null) instance = new a_2();
        return instance;
    }

    public void d(WeakReference<?> callback) {
        callbacks.add(callback);
    }
}
