package androidx.work;

import com.google.common.util.concurrent.ListenableFuture;

/** Stands in for WorkManager's ListenableWorker (Google Maven only): {@code a()} is its foreground info request, and its results. */
public abstract class ListenableWorker {
    public abstract ListenableFuture<Object> a();

    public abstract static class Result {
        public static final class Retry extends Result {
        }
    }
}
