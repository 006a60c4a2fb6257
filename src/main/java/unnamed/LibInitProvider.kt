package unnamed

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider

/** Short way to the provider held by [AtomicLibInit], as the story and card listeners name it. */
object LibInitProvider {
    @JvmStatic
    val provider: AtomicLibProvider?
        get() = AtomicLibInit.provider
}
