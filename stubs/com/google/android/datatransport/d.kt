package com.google.android.datatransport

/** Stands in for Google datatransport's Transformer (shrunk name d; not served): turns an event into bytes. */
interface d<T, U> {
    fun apply(t: T): U
}
