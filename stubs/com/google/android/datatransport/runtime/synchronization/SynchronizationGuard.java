package com.google.android.datatransport.runtime.synchronization;

/** Stands in for Google datatransport's SynchronizationGuard (not served): a critical section it runs. */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
