package androidx.work.impl;

/** Stands in for WorkManager's WorkerWrapper under a shrunk name (Google Maven only): {@code q} its result future. */
public class m0 {
    public final androidx.work.impl.utils.futures.a_2 q = new androidx.work.impl.utils.futures.a_2();
}
