package unnamed

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider

/** Short way to the provider held by [AtomicLibInit]. */
object AtomicLibProviders {
    @JvmStatic
    val provider: AtomicLibProvider?
        get() = AtomicLibInit.provider

    /** The same provider, under the name the crystal snippet listeners use. */
    @JvmStatic
    val atomicLibProvider: AtomicLibProvider?
        get() = AtomicLibInit.provider

    @JvmStatic
    val uiKitProvider: AtomicLibProvider?
        get() = AtomicLibInit.provider
}
