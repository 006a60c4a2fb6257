package com.google.android.gms.internal.measurement

import java.util.function.Supplier

/** Stands in for Google Analytics' measurement flag holder (shrunk name zznv); flags keep their defaults. */
class zznv {
    companion object {
        @JvmField
        val b: Supplier<Any> = Supplier { r8() }
    }
}
