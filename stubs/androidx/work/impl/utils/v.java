package androidx.work.impl.utils;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.a_2;

/** Stands in for WorkManager's WorkForegroundRunnable under its shrunk name (Google Maven only): {@code a} its own future, {@code d} the worker. */
public class v {
    public final a_2 a;
    public final ListenableWorker d;

    public v(a_2 future, ListenableWorker worker) {
        a = future;
        d = worker;
    }
}
