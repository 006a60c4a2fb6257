package unnamed

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider

/** The provider held by [AtomicLibInit], under the name the QR resolver's tracking uses. */
object AtomicKitConfig {
    @JvmStatic
    val providers: AtomicLibProvider?
        get() = AtomicLibInit.provider
}
