package com.google.android.gms.measurement.internal

/** Stands in for Google Analytics' measurement flag list (shrunk name v). */
class v {
    companion object {
        /** Every flag the reader knows. */
        @JvmField
        val a: List<Any> = emptyList()
    }
}
