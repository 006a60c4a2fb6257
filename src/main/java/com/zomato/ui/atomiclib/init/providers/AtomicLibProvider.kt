package com.zomato.ui.atomiclib.init.providers

/** What the app provides to the UI library: its action dispatcher and its error log. */
interface AtomicLibProvider {
    fun actionDispatcher(): ActionDispatcher?
    fun logException(e: Throwable)
}
