package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Stands in for Firebase's ExecutorsRegistrar (firebase-common is not served): a is its lazily made background executor. */
public class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(() -> Executors.newScheduledThreadPool(1, runnable -> {
        Thread thread = new Thread(runnable, "Firebase Background");
        thread.setDaemon(true);
        return thread;
    }));

    /** Its lite executor, a scheduled one too. */
    public static final Lazy<ScheduledExecutorService> b = new Lazy<>(() -> Executors.newScheduledThreadPool(1, runnable -> {
        Thread thread = new Thread(runnable, "Firebase Lite");
        thread.setDaemon(true);
        return thread;
    }));
}
