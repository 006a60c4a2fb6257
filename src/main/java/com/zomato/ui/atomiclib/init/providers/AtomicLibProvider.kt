package com.zomato.ui.atomiclib.init.providers

/** What the app provides to the UI library: its error log. */
interface AtomicLibProvider {
    fun logException(e: Throwable)
}
