package com.google.android.datatransport.runtime.scheduling.persistence

/** Stands in for Google datatransport's client-health store (shrunk name c; not served). */
interface c {
    /** Clears the stored metrics and gives the cleared count. */
    fun b(): Any?
}
