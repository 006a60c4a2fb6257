package com.zomato.ui.lib.init

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider

/** The UI library's hold on the provider the app hands to the atomic library at start. */
object UiKit {
    @JvmStatic
    val provider: AtomicLibProvider?
        get() = AtomicLibInit.provider
}
