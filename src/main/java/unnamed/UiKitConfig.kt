package unnamed

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider

/** The UI kit's provider held by [AtomicLibInit], under the name the generic form listener uses. */
object UiKitConfig {
    @JvmStatic
    val uiKitProvider: AtomicLibProvider?
        get() = AtomicLibInit.provider
}
