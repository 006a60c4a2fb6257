package com.google.android.gms.internal.measurement

/** Stands in for a Google Analytics measurement flag set (shrunk name r8). */
class r8(private val value: Long = 0L) {
    /** The flag's value. */
    fun y(): Long = value
}
