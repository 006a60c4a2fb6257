package com.zomato.ui.atomiclib.init

/** Gives the UI kit what the app provides for network requests. */
object AtomicUiInitializer {

    /** What the app provides: the headers to send with the kit's media requests. */
    interface Provider {
        fun getRequestHeaders(): Map<String, String>
    }

    private var provider: Provider = object : Provider {
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @JvmStatic
    fun getProvider(): Provider = provider
}
