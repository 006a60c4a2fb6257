package unnamed

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider

/** The UI kit's provider held by [AtomicLibInit], under the name the refund listener uses. */
object AtomicUiKit {
    @JvmStatic
    val provider: AtomicLibProvider?
        get() = AtomicLibInit.provider
}
