package com.google.android.datatransport.runtime.synchronization

/** Stands in for Google datatransport's SynchronizationGuard (shrunk name a; not served). */
interface a {
    /** Work run while the guard is held (the CriticalSection, shrunk name a). */
    interface a<T> {
        fun c(): T
    }
}
