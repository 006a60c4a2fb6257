package unnamed

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider

/** Another short way to the provider held by [AtomicLibInit]. */
object ProviderHolder {
    @JvmStatic
    val provider: AtomicLibProvider?
        get() = AtomicLibInit.provider
}
