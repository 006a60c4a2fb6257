package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.a_2;

/** Stands in for WorkManager's ConstraintTrackingWorker (Google Maven only) under shrunk member names: lock {@code f}, {@code g} set once its constraints changed (the work is retried), result future {@code h}. */
public class ConstraintTrackingWorker {
    public final Object f = new Object();
    public volatile boolean g;
    public final a_2 h = new a_2();
}
