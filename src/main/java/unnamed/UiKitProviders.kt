package unnamed

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider

/** Short way to the UI kit's provider held by [AtomicLibInit]. */
object UiKitProviders {
    @JvmStatic
    val atomicLibProvider: AtomicLibProvider?
        get() = AtomicLibInit.provider
}
