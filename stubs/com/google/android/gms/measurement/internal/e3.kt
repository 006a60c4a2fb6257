package com.google.android.gms.measurement.internal

/** Stands in for Google Analytics' flag reader (shrunk name e3). */
interface e3 {
    fun zza(): Any
}
